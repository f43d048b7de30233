package com.cytator.android.models;

import android.content.ContentValues;
import android.database.Cursor;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * A photo of a fixture. quoteId is the fixture's id, type one of the PHOTO_TYPE constants, and
 * fileURL what the server answered for the uploaded file ("" until it is uploaded).
 */
public class PhotoData implements Serializable {

	private int id = 0;
	private int quoteId = 0;
	private String fileName = "";
	private String fileURL = "";
	private int type = 0;
	private int isRearEntrance = 0;

	public PhotoData(){
		super();
	}

	/**
	 * Reads the cursor's current row, so every named column must be in its projection.
	 */
	public PhotoData(Cursor c){
		super();

		setId(c.getInt(c.getColumnIndex("id")));
		setQuoteId(c.getInt(c.getColumnIndex("quoteId")));
		setFileName(c.getString(c.getColumnIndex("fileName")));
		setFileURL(c.getString(c.getColumnIndex("fileURL")));
		setType(c.getInt(c.getColumnIndex("type")));
		setIsRearEntrance(c.getInt(c.getColumnIndex("isRearEntrance")));
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getQuoteId() {
		return quoteId;
	}

	public void setQuoteId(int quoteId) {
		this.quoteId = quoteId;
	}

	public String getFileName() {
		return fileName;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	public String getFileURL() {
		return fileURL;
	}

	public void setFileURL(String fileURL) {
		this.fileURL = fileURL;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public int getIsRearEntrance() {
		return isRearEntrance;
	}

	public void setIsRearEntrance(int isRearEntrance) {
		this.isRearEntrance = isRearEntrance;
	}

	/**
	 * Leaves out id, so these values never carry the row id.
	 */
	public ContentValues generateContentValuesFromObject() {
		ContentValues values = new ContentValues();
		values.put("quoteId", getQuoteId());
		values.put("fileName", getFileName());
		values.put("fileURL", getFileURL());
		values.put("type", getType());
		values.put("isRearEntrance", getIsRearEntrance());
		return values;
	}

	/**
	 * The photo's number within its fixture and the URL the server gave it.
	 */
	public JSONObject getPostJSON(int number){
		JSONObject json = new JSONObject();
		try {
			json.put("photo_number", number);
			json.put("photo_url", getFileURL());
		} catch (Exception e) {
			e.printStackTrace();
		}
		return json;
	}
}
