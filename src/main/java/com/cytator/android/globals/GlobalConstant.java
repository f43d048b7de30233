/*
 * Shared constants for the app: a log tag, a quote option value that code can change at run time,
 * result, status and answer strings, integer codes for quote items and photo types, and helpers
 * that build storage paths. The path helpers nest, so getPhotoFilePath calls getPhotoDirPath,
 * which calls getHomeDirPath, and changing the home path moves every other path with it.
 */
package com.cytator.android.globals;

import android.os.Environment;

public class GlobalConstant {

	public static final String TAG = "MadQuickQuote";
	/**
	 * Not final, so this starts at 1 but is a single value shared by every reader and writer in
	 * the process.
	 */
	public static int QUOTE_OPTION = 1;
	
	public static final String RESULT_OK = "ok";
	public static final String STATUS_SUBMITTED = "submitted";

	public static final String HOME_DIR = ".MadQuickQuote";
	public static final String PHOTO_DIR = "photos";
	
	/**
	 * Paths are joined with plain "/" and have no trailing slash, e.g. getPhotoFilePath("a.jpg")
	 * gives "<data dir>/data/com.cytator.android/photos/a.jpg".
	 */
	public static final String getHomeDirPath(){
		return Environment.getDataDirectory() + "/data/com.cytator.android" ; 
	}
	
	public static final String getPhotoDirPath(){
		return String.format("%s/%s", getHomeDirPath(), PHOTO_DIR);
	}
	
	public static final String getPhotoFilePath(String fileName){
		return String.format("%s/%s", getPhotoDirPath(), fileName);
	}
	
	public static final String getCameraTempFilePath(){
		// The temp file sits in the home directory, not the photos directory, and its name is
		// fixed, so every call gives the same path.
		return String.format("%s/%s", getHomeDirPath(), "camera_temp.jpg");
	}
	
	public static final int QUOTE_ITEM_CAB_FIXTURE = 1;
	public static final int QUOTE_ITEM_HALL_FIXTURE = 2;
	public static final int QUOTE_ITEM_OTHER_FIXTURE = 3;
	
	public static final String BANK_NAME_NONE = "none";	
	
	public static final String OPTION_YES = "yes";
	public static final String OPTION_NO = "no";
	/**
	 * Same text as PROJECT_TYPE_DO_NOT_KNOW, so a stored "do not know" cannot show which of the
	 * two constants it came from.
	 */
	public static final String OPTION_DONT_KNOW = "do not know";
	
	public static final String VOLTAGE_24 = "24 V";
	public static final String VOLTAGE_120 = "120 V";
	
	public static final String PROJECT_TYPE_MODERNIZATION = "modernization";
	public static final String PROJECT_TYPE_FIXTURE_UPGRADE_ONLY = "fixture upgrade only";
	public static final String PROJECT_TYPE_DO_NOT_KNOW = "do not know";
	
	public static final String OPEN_TYPE_CO = "center opening";
	public static final String OPEN_TYPE_SSO = "single side opening";		
	
	public static final int PHOTO_TYPE_CAB_CO = 1;
	public static final int PHOTO_TYPE_CAB_SSO = 2;
	public static final int PHOTO_TYPE_HALL_STATION = 3;
	public static final int PHOTO_TYPE_HALL_LANTERN = 4;
	public static final int PHOTO_TYPE_OTHER = 5;

}
