/*
 * Shows a dialog without a title that confirms deletion of a project, listing its id, date and
 * status with a single OK button. The status reads as submitted only when it equals the submitted
 * constant; any other value reads as not submitted. The OK click goes to the caller's listener,
 * and the dialog does not dismiss itself.
 */
package com.cytator.android.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.cytator.android.R;
import com.cytator.android.globals.GlobalConstant;
import com.cytator.android.models.ProjectData;

public class ProjectDeleteConfirmDialog extends Dialog {
	protected Context mContext;
	private View.OnClickListener mClickListener;

	private ProjectData projectData;

	private TextView txtProjectName, txtProjectDate, txtProjectStatus;

	public ProjectDeleteConfirmDialog(Context context, ProjectData data, View.OnClickListener listener) {
		super(context);
		mContext = context;
		mClickListener = listener;

		projectData = data;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The window feature has to be requested before the content view is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.dlg_project_delete_confirmation);

		txtProjectName = (TextView) findViewById(R.id.txtName);
		txtProjectDate = (TextView) findViewById(R.id.txtDate);
		txtProjectStatus = (TextView) findViewById(R.id.txtStatus);

		// OK is the only button wired up, and its handling lies entirely with the listener.
		findViewById(R.id.btnOK).setOnClickListener(mClickListener);

		txtProjectName.setText(projectData.getProjectId());
		txtProjectDate.setText(projectData.getDate());
		// Compares the status with the submitted constant and picks one of two string resources;
		// for example, any value other than that constant shows the not-submitted text.
		txtProjectStatus.setText(projectData.getStatus().equals(GlobalConstant.STATUS_SUBMITTED) ? mContext.getResources().getString(R.string.submitted) : mContext.getResources().getString(R.string.not_submitted)); 
	}
}
