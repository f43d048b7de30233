/*
 * Holds one row of the banks table and converts it both ways. The cursor constructor reads the row
 * a query is positioned on, generateContentValuesFromObject gives the columns for an insert or
 * update, and getPostJSON nests the bank's cab, hall and other fixture lists under it for
 * submission. The fields start at 0, "" and -1, so a bank made with the empty constructor stays
 * without a row id, name or counts until its setters run.
 */
package com.cytator.android.models;

import android.content.ContentValues;
import android.database.Cursor;

import com.cytator.android.globals.GlobalConstant;

import java.io.Serializable;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A bank of elevators in a project. A negative count means it has not been entered yet.
 */
public class BankData implements Serializable {

	private int id = 0;
	private int projectId = 0;
	private String name = "";
	private int numOfElevator = -1;
	private int numOfRiser = -1;

	public BankData(){
		super();
	}

	/**
	 * Reads only the cursor's current row and leaves the cursor there; the caller moves it on, as
	 * the handlers' getAll loops do.
	 */
	public BankData(Cursor c){
		super();

		setId(c.getInt(c.getColumnIndex("id")));
		setProjectId(c.getInt(c.getColumnIndex("projectId")));
		setName(c.getString(c.getColumnIndex("name")));
		setNumOfElevator(c.getInt(c.getColumnIndex("numOfElevator")));
		setNumOfRiser(c.getInt(c.getColumnIndex("numOfRiser")));
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getProjectId() {
		return projectId;
	}

	public void setProjectId(int projectId) {
		this.projectId = projectId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getNumOfElevator() {
		return numOfElevator;
	}

	public void setNumOfElevator(int numOfElevator) {
		this.numOfElevator = numOfElevator;
	}

	public int getNumOfRiser() {
		return numOfRiser;
	}

	public void setNumOfRiser(int numOfRiser) {
		this.numOfRiser = numOfRiser;
	}

	/**
	 * The constant is the receiver of equals, so a null name gives false instead of throwing.
	 */
	public boolean isNoneBank() {
		return GlobalConstant.BANK_NAME_NONE.equals(getName());
	}

	/**
	 * Leaves out id, so these values never carry the row id.
	 */
	public ContentValues generateContentValuesFromObject() {
		ContentValues values = new ContentValues();
		values.put("projectId", getProjectId());
		values.put("name", getName());
		values.put("numOfElevator", getNumOfElevator());
		values.put("numOfRiser", getNumOfRiser());
		return values;
	}

	/**
	 * The bank's fields with the post JSON of each of its fixtures. Exceptions are printed and
	 * swallowed, so a partly filled object can come back.
	 */
	public JSONObject getPostJSON(List<Object> cabs, List<Object> halls, List<Object> others){
		JSONObject json = new JSONObject();
		try {
			json.put("bank_name", getName());
			json.put("num_of_elevator", getNumOfElevator());
			json.put("num_of_riser", getNumOfRiser());

			// Each list must hold objects of the cast type. A null list or a wrong element throws,
			// which ends the try, so every key after that point is absent: a bad hall element
			// leaves bank_name through cab_fixtures but no hall_fixtures or other_fixtures key.
			JSONArray cabArr = new JSONArray();
			for (Object cab : cabs) {
				cabArr.put(((CabFixtureData) cab).getPostJSON());
			}
			json.put("cab_fixtures", cabArr);

			JSONArray hallArr = new JSONArray();
			for (Object hall : halls) {
				hallArr.put(((HallFixtureData) hall).getPostJSON());
			}
			json.put("hall_fixtures", hallArr);

			JSONArray otherArr = new JSONArray();
			for (Object other : others) {
				otherArr.put(((OtherFixtureData) other).getPostJSON());
			}
			json.put("other_fixtures", otherArr);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return json;
	}
}
