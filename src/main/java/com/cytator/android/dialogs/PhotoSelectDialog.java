/*
 * Shows a dialog without a title that offers a choice between camera and gallery. Both buttons
 * send clicks to the caller's listener, which tells them apart by view id.
 */
package com.cytator.android.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import com.cytator.android.R;

public class PhotoSelectDialog extends Dialog {
	protected Context mContext;
	private View.OnClickListener mClickListener;

	public PhotoSelectDialog(Context context, View.OnClickListener listener) {
		super(context);
		mContext = context;
		mClickListener = listener;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must precede setContentView, or Android throws when the window feature is requested.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.dlg_photo_select);

		findViewById(R.id.btnCamera).setOnClickListener(mClickListener);
		findViewById(R.id.btnGallery).setOnClickListener(mClickListener);
	}
}
