/*
 * Shows a dialog without a title that asks whether to delete a fixture, with Yes and No buttons.
 * It shows the bank's name through a formatted string and the fixture name given by the caller.
 * Both buttons send clicks to one listener, which must tell them apart by view id.
 */
package com.cytator.android.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.cytator.android.R;
import com.cytator.android.models.BankData;
import com.cytator.android.models.BaseFixtureData;

public class FixtureDeleteDialog extends Dialog {
	protected Context mContext;
	private View.OnClickListener mClickListener;

	private BankData bankData;
	private BaseFixtureData fixtureData;

	private TextView txtBankName, txtFixtureName;

	private String fixtureName;

	public FixtureDeleteDialog(Context context, BankData bank, Object data, String name, View.OnClickListener listener) {
		super(context);
		mContext = context;
		mClickListener = listener;

		bankData = bank;
		// The cast throws ClassCastException during construction unless the data is a
		// BaseFixtureData or null.
		fixtureData = (BaseFixtureData) data;

		fixtureName = name;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView, which is why it precedes the layout.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.dlg_fixture_delete_alert);

		txtBankName = (TextView) findViewById(R.id.txtBankName);
		txtFixtureName = (TextView) findViewById(R.id.txtFixtureName);

		// One listener serves both answers, and the dialog itself does nothing on either click.
		findViewById(R.id.btnYes).setOnClickListener(mClickListener);
		findViewById(R.id.btnNo).setOnClickListener(mClickListener);

		txtBankName.setText(mContext.getString(R.string.bank_name, bankData.getName()));
		txtFixtureName.setText(fixtureName);
	}
}
