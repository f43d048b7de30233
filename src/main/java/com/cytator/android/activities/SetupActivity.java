/*
 * Entry screen for setup. On first creation it adds SetupFragment as the root back-stack entry
 * tagged setup. After recreation the restored fragment is found by that tag for currentFragment.
 */
package com.cytator.android.activities;

import android.os.Bundle;

import com.cytator.android.R;
import com.cytator.android.fragments.SetupFragment;

public class SetupActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_fragment);

		if (savedInstanceState == null) {
			currentFragment = SetupFragment.newInstance();
			getSupportFragmentManager().beginTransaction().addToBackStack(null).add(R.id.fragmentContent, currentFragment, "setup").commit();
		} else {
			currentFragment = getSupportFragmentManager().findFragmentByTag("setup");
		}
	}
}
