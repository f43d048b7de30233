/*
 * Callback interface that hands over a captured photo's URI and temporary file name.
 */
package com.cytator.android.listeners;

import android.net.Uri;

public interface OnCameraPhotoTakenListener {
	
	public void onCameraPhotoTaken(Uri uri, String tempFileName);
	
}
