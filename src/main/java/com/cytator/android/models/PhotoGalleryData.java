package com.cytator.android.models;

/**
 * An image of the device's gallery and whether it is checked on the gallery screen.
 */
public class PhotoGalleryData {

	private String filePath = "";
	private boolean checked = false;

	public String getFilePath() {
		return filePath;
	}

	public void setFilePath(String filePath) {
		this.filePath = filePath;
	}

	public boolean isChecked() {
		return checked;
	}

	public void setChecked(boolean checked) {
		this.checked = checked;
	}
}
