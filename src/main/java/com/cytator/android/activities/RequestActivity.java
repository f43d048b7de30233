/*
 * Entry screen for the request flow. On first creation it adds RequestProjectNameFragment as the
 * root back-stack entry tagged request_name. After recreation the restored fragment is found by
 * that tag for currentFragment.
 */
package com.cytator.android.activities;

import android.os.Bundle;

import com.cytator.android.R;
import com.cytator.android.fragments.RequestProjectNameFragment;

public class RequestActivity extends BaseActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_fragment);

		if (savedInstanceState == null) {
			currentFragment = RequestProjectNameFragment.newInstance();
			getSupportFragmentManager().beginTransaction().addToBackStack(null).add(R.id.fragmentContent, currentFragment, "request_name").commit();
		} else {
			currentFragment = getSupportFragmentManager().findFragmentByTag("request_name");
		}
	}
}
