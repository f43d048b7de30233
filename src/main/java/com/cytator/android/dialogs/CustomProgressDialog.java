/*
 * Shows a progress dialog that cannot be cancelled, with a custom style and layout and a message
 * that can be changed while it is open.
 */
package com.cytator.android.dialogs;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.cytator.android.R;

public class CustomProgressDialog extends ProgressDialog {

    // Logger
    public static final String DEBUG_TAG = "CustomProgressDialog";

    // View
    private TextView progressMessage;

    // Variables
    private Context mContext;
    String mMessage;

    /**
     * The message is stored until onCreate, because the text view exists only after the layout is
     * set.
     */
    public CustomProgressDialog(Context context, String message) {
        super(context, R.style.CustomAlertDialogStyle);

        mMessage = message;
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dlg_custom_progressbar);
        // The back key cannot close this dialog, so the caller must dismiss it.
        setCancelable(false);

        progressMessage = (TextView) findViewById(R.id.progressMessage);
        progressMessage.setText(mMessage);
    }

    /**
     * Updates both the stored message and the text view created in onCreate.
     */
    public void setMessage(String message) {
        mMessage = message;
        progressMessage.setText(mMessage);
    }
}
