/*
 * Entry screen for the project list. On first creation it adds ProjectsListFragment as the root
 * back-stack entry tagged project_list. After recreation the fragment manager restores it, so it
 * is found again by that tag for currentFragment.
 */
package com.cytator.android.activities;

import android.os.Bundle;

import com.cytator.android.R;
import com.cytator.android.fragments.ProjectsListFragment;

public class ProjectsActivity extends BaseActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_fragment);

		if (savedInstanceState == null) {
			currentFragment = ProjectsListFragment.newInstance();
			getSupportFragmentManager().beginTransaction().addToBackStack(null).add(R.id.fragmentContent, currentFragment, "project_list").commit();
		} else {
			currentFragment = getSupportFragmentManager().findFragmentByTag("project_list");
		}
	}
}
