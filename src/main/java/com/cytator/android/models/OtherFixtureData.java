/*
 * Fixture record on BaseFixtureData holding only a quantity and comments. It is read from a Cursor
 * row, written back as ContentValues under the same column names except "id", and sent as JSON
 * whose photos go in an array under "photo_other".
 */
package com.cytator.android.models;

import android.content.ContentValues;
import android.database.Cursor;

import java.io.Serializable;

import org.json.JSONArray;
import org.json.JSONObject;

public class OtherFixtureData extends BaseFixtureData implements Serializable {
	
	private int fixtureQuantity = 0;
	private String comments = "";
	
	public OtherFixtureData(){
		super();
	}
	
	/**
	 * Every column read here must be in the query; a missing name gives index -1 and the read
	 * fails.
	 */
	public OtherFixtureData(Cursor c){
		super();
		
		setId(c.getInt(c.getColumnIndex("id")));
		setProjectId(c.getInt(c.getColumnIndex("projectId")));
		setBankId(c.getInt(c.getColumnIndex("bankId")));
		setFixtureId(c.getString(c.getColumnIndex("fixtureId")));
		setFixtureName(c.getString(c.getColumnIndex("fixtureName")));
		setFixtureQuantity(c.getInt(c.getColumnIndex("fixtureQuantity")));
		setComments(c.getString(c.getColumnIndex("comments")));						
	}	

	public int getFixtureQuantity() {
		return fixtureQuantity;
	}

	public void setFixtureQuantity(int fixtureQuantity) {
		this.fixtureQuantity = fixtureQuantity;
	}

	public String getComments() {
		return comments;
	}

	public void setComments(String comments) {
		this.comments = comments;
	}
	
	public ContentValues generateContentValuesFromObject() {
		ContentValues values = new ContentValues();
		values.put("projectId", getProjectId());
		values.put("bankId", getBankId());
		values.put("fixtureId", getFixtureId());
		values.put("fixtureName", getFixtureName());
		values.put("fixtureQuantity", getFixtureQuantity());
		values.put("comments", getComments());
		return values;
	}
	
	public JSONObject getPostJSON(){
		JSONObject json = new JSONObject();
		try {
			json.put("fixture_id", getFixtureId());
			json.put("fixture_name", getFixtureName());
			// The quantity is always sent, 0 included, where the hall record drops counts that are
			// not positive.
			json.put("fixture_quantity", getFixtureQuantity());
			json.put("comments", getComments());
			
			// Other Photo (JSONArray)
			JSONArray jsonArr = new JSONArray();				
			// Each photo is passed its one-based position, so the first in the list passes 1.
			for(int i = 0; i < getPhotosList().size(); i++){
				PhotoData data = getPhotosList().get(i);
				jsonArr.put(i, data.getPostJSON(i + 1));
			}				
			json.put("photo_other", jsonArr);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return json;
	}

}
