/*
 * Single no-argument callback that implementers run when told a fragment has resumed.
 */
package com.cytator.android.listeners;

public interface OnFragmentResumedListener {
	
	public void onFragmentResumed();
	
}
