/*
 * Callback that receives the photos chosen from a gallery as a list of PhotoGalleryData items.
 */
package com.cytator.android.listeners;

import com.cytator.android.models.PhotoGalleryData;

import java.util.List;

public interface OnGalleryPhotoSelectedListener {
	
	public void onPhotoSelected(List<PhotoGalleryData> list);
	
}
