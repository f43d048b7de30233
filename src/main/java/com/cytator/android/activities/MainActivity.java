package com.cytator.android.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.cytator.android.CYTATORApp;
import com.cytator.android.R;

/**
 * The launcher's main menu: a new request, the saved projects and the setup.
 */
public class MainActivity extends BaseActivity implements View.OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_main);

		findViewById(R.id.btnNewRequest).setOnClickListener(this);
		findViewById(R.id.btnProjects).setOnClickListener(this);
		findViewById(R.id.btnSetup).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.btnNewRequest:
				// A new request starts with no current project, or the name screen would rename
				// the last one.
				CYTATORApp.getInstance().setProjectData(null);
				CYTATORApp.getInstance().setProjectEditing(false);
				startActivity(new Intent(this, RequestActivity.class));
				break;
			case R.id.btnProjects:
				startActivity(new Intent(this, ProjectsActivity.class));
				break;
			case R.id.btnSetup:
				startActivity(new Intent(this, SetupActivity.class));
				break;
		}
	}
}
