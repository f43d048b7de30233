/*
 * Shows a dialog without a title that offers Edit, Delete, Submit and Cancel for a project. The
 * header shows the project id, the date and a status label derived from the submitted constant.
 * All four buttons report to the single listener passed in, which tells them apart by view id and
 * handles dismissal. This dialog's view ids differ from those in the delete dialogs, because it
 * uses its own layout.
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

public class ProjectOperationDialog extends Dialog {
	protected Context mContext;
	private View.OnClickListener mClickListener;

	private ProjectData projectData;

	private TextView txtProjectName, txtProjectDate, txtProjectStatus;

	public ProjectOperationDialog(Context context, ProjectData data, View.OnClickListener listener) {
		super(context);
		mContext = context;
		mClickListener = listener;

		projectData = data;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must run before setContentView, because Android rejects feature requests once content is
		// set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.dlg_project_detail_operations);

		txtProjectName = (TextView) findViewById(R.id.txtProjectName);
		txtProjectDate = (TextView) findViewById(R.id.txtProjectDate);
		txtProjectStatus = (TextView) findViewById(R.id.txtProjectStatus);

		// Every action, including Cancel, goes to the caller's listener. Nothing here closes the
		// dialog.
		findViewById(R.id.btnEdit).setOnClickListener(mClickListener);
		findViewById(R.id.btnDelete).setOnClickListener(mClickListener);
		findViewById(R.id.btnSubmit).setOnClickListener(mClickListener);
		findViewById(R.id.btnCancel).setOnClickListener(mClickListener);

		txtProjectName.setText(projectData.getProjectId());
		txtProjectDate.setText(projectData.getDate());
		// Shows the submitted text only when the status equals the constant, and the not-submitted
		// text for any other status.
		txtProjectStatus.setText(projectData.getStatus().equals(GlobalConstant.STATUS_SUBMITTED) ? mContext.getResources().getString(R.string.submitted) : mContext.getResources().getString(R.string.not_submitted)); 
	}
}
