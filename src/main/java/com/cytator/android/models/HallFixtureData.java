/*
 * Hall fixture record on BaseFixtureData with a hall type code, the counts numOfElevator,
 * numOfFloor and numPerFloor, and comments. Like the other fixture records, it is read from a
 * Cursor row, written back as ContentValues under the same column names except "id", and sent as
 * JSON with its photos. Two things differ in the JSON: hallType is stored in the database but
 * never sent, and the counts are sent only when positive.
 */
package com.cytator.android.models;

import android.content.ContentValues;
import android.database.Cursor;

import java.io.Serializable;

import org.json.JSONArray;
import org.json.JSONObject;

public class HallFixtureData extends BaseFixtureData implements Serializable {
	
	/**
	 * hallType starts at HALL_TYPE_NONE, so a new record has no type until setHallType or the
	 * Cursor constructor sets one.
	 */
	public static final int HALL_TYPE_NONE = 0; 
	public static final int HALL_TYPE_LANTERN = 1;
	public static final int HALL_TYPE_STATION = 2;
	
	private int numOfElevator = 0;
	private int numOfFloor = 0;
	private int numPerFloor = 0;
	private String comments = "";
	private int hallType = HALL_TYPE_NONE;
	
	public HallFixtureData(){
		super();
	}
	
	public HallFixtureData(Cursor c){
		super();
		
		setId(c.getInt(c.getColumnIndex("id")));
		setProjectId(c.getInt(c.getColumnIndex("projectId")));
		setBankId(c.getInt(c.getColumnIndex("bankId")));
		setFixtureId(c.getString(c.getColumnIndex("fixtureId")));
		setFixtureName(c.getString(c.getColumnIndex("fixtureName")));
		setHallType(c.getInt(c.getColumnIndex("hallType")));		
		setNumOfElevator(c.getInt(c.getColumnIndex("numOfElevator")));
		setNumOfFloor(c.getInt(c.getColumnIndex("numOfFloor")));
		setNumPerFloor(c.getInt(c.getColumnIndex("numPerFloor")));
		setComments(c.getString(c.getColumnIndex("comments")));
	}

	public int getNumOfElevator() {
		return numOfElevator;
	}

	public void setNumOfElevator(int numOfElevator) {
		this.numOfElevator = numOfElevator;
	}

	public int getNumOfFloor() {
		return numOfFloor;
	}

	public void setNumOfFloor(int numOfFloor) {
		this.numOfFloor = numOfFloor;
	}

	public int getNumPerFloor() {
		return numPerFloor;
	}

	public void setNumPerFloor(int numPerFloor) {
		this.numPerFloor = numPerFloor;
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
		values.put("hallType", getHallType());		
		values.put("numOfElevator", getNumOfElevator());
		values.put("numOfFloor", getNumOfFloor());
		values.put("numPerFloor", getNumPerFloor());
		values.put("comments", getComments());
		return values;
	}

	public int getHallType() {
		return hallType;
	}

	public void setHallType(int hallType) {
		this.hallType = hallType;
	}
	
	public JSONObject getPostJSON(){
		JSONObject json = new JSONObject();
		try {
			json.put("fixture_id", getFixtureId());
			json.put("fixture_name", getFixtureName());						
			
			// A count of 0 or below leaves its key out: numOfFloor 0 sends no "num_of_floor" at
			// all, so a missing key stands for any value up to 0.
			if(getNumOfElevator() > 0){ json.put("num_of_elevator", getNumOfElevator()); }
			if(getNumOfFloor() > 0){ json.put("num_of_floor", getNumOfFloor()); }
			if(getNumPerFloor() > 0){ json.put("num_per_floor", getNumPerFloor()); }
			// Comments are sent even when empty.
			json.put("comments", getComments());
			
			// Hall Photo (JSONArray)
			JSONArray jsonArr = new JSONArray();				
			for(int i = 0; i < getPhotosList().size(); i++){
				PhotoData data = getPhotosList().get(i);
				jsonArr.put(i, data.getPostJSON(i + 1));
			}				
			// The array goes under "photo_hall_lantern" whatever hallType holds, with photos
			// numbered from 1 in list order.
			json.put("photo_hall_lantern", jsonArr);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return json;
	}	
	
}
