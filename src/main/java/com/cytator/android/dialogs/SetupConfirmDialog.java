/*
 * Shows a dialog with no title bar from the setup-confirm layout, and sends clicks on both of its
 * buttons, go-to-setup and cancel, to the one listener given at construction, so the caller tells
 * them apart by view id.
 */
package com.cytator.android.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import com.cytator.android.R;

public class SetupConfirmDialog extends Dialog {

	protected Context mContext;

	private View.OnClickListener mClickListener;
	
	public SetupConfirmDialog(Context context, View.OnClickListener clickListener)
	{
		super(context);
		mContext = context;
		mClickListener = clickListener;
	}
	
	 @Override
	 protected void onCreate(Bundle savedInstanceState)  {
		  super.onCreate(savedInstanceState);
		  // The no-title feature has to be requested before setContentView, because Android
		  // rejects it once content has been added.
		  requestWindowFeature(Window.FEATURE_NO_TITLE);
		  setContentView(R.layout.dlg_setup_confirm_alert);
		  
		  findViewById(R.id.btnGoToSetup).setOnClickListener(mClickListener);
		  findViewById(R.id.btnCancel).setOnClickListener(mClickListener);
		 }
}
