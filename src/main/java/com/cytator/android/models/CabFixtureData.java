/*
 * Cab fixture record built on BaseFixtureData, adding a rear entrance answer, a door opening type,
 * a similar-elevator answer and count, comments and a more-elevator answer. One constructor fills
 * it from a database Cursor row, generateContentValuesFromObject turns it back into column values
 * under the same names, and getPostJSON turns it into snake_case JSON with the base class photos
 * as an array. The Cursor constructor does not load photos itself, so the photo list holds only
 * what callers add.
 */
package com.cytator.android.models;

import android.content.ContentValues;
import android.database.Cursor;

import java.io.Serializable;

import org.json.JSONArray;
import org.json.JSONObject;

public class CabFixtureData extends BaseFixtureData implements Serializable {

	/**
	 * Fields start as "" or 0, but the Cursor constructor can overwrite the text fields with null
	 * when a column holds NULL.
	 */
	private String hasRearEntrance = "";
	private String openType = "";
	private String similarElevator = "";
	private int similarElevatorCount = 0;
	private String elevatorComments = "";
	private String moreElevator = "";
	
	public CabFixtureData(){
		super();
	}
	
	/**
	 * Columns are found by name, so the query must select every one read here; a missing name
	 * gives index -1 and the read then fails.
	 */
	public CabFixtureData(Cursor c){
		super();
		
		setId(c.getInt(c.getColumnIndex("id")));
		setProjectId(c.getInt(c.getColumnIndex("projectId")));
		setBankId(c.getInt(c.getColumnIndex("bankId")));
		setFixtureId(c.getString(c.getColumnIndex("fixtureId")));
		setFixtureName(c.getString(c.getColumnIndex("fixtureName")));
		setHasRearEntrance(c.getString(c.getColumnIndex("hasRearEntrance")));	
		setOpenType(c.getString(c.getColumnIndex("openType")));
		setSimilarElevator(c.getString(c.getColumnIndex("similarElevator")));
		setSimilarElevatorCount(c.getInt(c.getColumnIndex("similarElevatorCount")));
		setElevatorComments(c.getString(c.getColumnIndex("elevatorComments")));
		setMoreElevator(c.getString(c.getColumnIndex("moreElevator")));
	}
	
	public String getHasRearEntrance() {
		return hasRearEntrance;
	}
	public void setHasRearEntrance(String hasRearEntrance) {
		this.hasRearEntrance = hasRearEntrance;
	}
	public String getOpenType() {
		return openType;
	}
	public void setOpenType(String openType) {
		this.openType = openType;
	}
	public String getSimilarElevator() {
		return similarElevator;
	}
	public void setSimilarElevator(String similarElevator) {
		this.similarElevator = similarElevator;
	}
	public int getSimilarElevatorCount() {
		return similarElevatorCount;
	}
	public void setSimilarElevatorCount(int similarElevatorCount) {
		this.similarElevatorCount = similarElevatorCount;
	}
	public String getElevatorComments() {
		return elevatorComments;
	}
	public void setElevatorComments(String elevatorComments) {
		this.elevatorComments = elevatorComments;
	}
	public String getMoreElevator() {
		return moreElevator;
	}
	public void setMoreElevator(String moreElevator) {
		this.moreElevator = moreElevator;
	}
	
	/**
	 * The keys match the Cursor column names except "id", which is read by the constructor but not
	 * written here.
	 */
	public ContentValues generateContentValuesFromObject() {
		ContentValues values = new ContentValues();
		values.put("projectId", getProjectId());
		values.put("bankId", getBankId());
		values.put("fixtureId", getFixtureId());
		values.put("fixtureName", getFixtureName());
		values.put("hasRearEntrance", getHasRearEntrance());
		values.put("openType", getOpenType());
		values.put("similarElevator", getSimilarElevator());
		values.put("similarElevatorCount", getSimilarElevatorCount());
		values.put("elevatorComments", getElevatorComments());
		values.put("moreElevator", getMoreElevator());
		return values;
	}			
	
	/**
	 * Any exception is printed and swallowed, so the caller may get a partly filled object.
	 */
	public JSONObject getPostJSON(){
		JSONObject json = new JSONObject();
		try {
			// JSONObject.put with a null value drops the key, so a null field, as from a NULL
			// column, is missing from the output rather than sent as null.
			json.put("fixture_id", getFixtureId());
			json.put("fixture_name", getFixtureName());
			
			// Cab Features Tag
			json.put("has_rear_entrance", getHasRearEntrance());
			json.put("open_type", getOpenType());
			json.put("similar_elevator", getSimilarElevator());
			json.put("similar_elevator_count", getSimilarElevatorCount());
			json.put("elevator_comments", getElevatorComments());
			json.put("more_elevator", getMoreElevator());
			
			// Cab Photos Tag (JSONArray)
			JSONArray jsonArr = new JSONArray();				
			// Slots keep list order and each photo is passed its one-based position: three photos
			// pass 1, 2 and 3 into slots 0, 1 and 2.
			for(int i = 0; i < getPhotosList().size(); i++){
				PhotoData data = getPhotosList().get(i);
				jsonArr.put(i, data.getPostJSON(i + 1));
			}				
			json.put("photo", jsonArr);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return json;
	}


}
