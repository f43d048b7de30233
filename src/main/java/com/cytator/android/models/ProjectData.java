/*
 * Project record that holds the scalar answers for one quote plus lists of banks and of cab, hall
 * and other fixtures. The Cursor constructor and generateContentValuesFromObject cover only the
 * scalar fields; the four lists are filled and read through their setters and getters. For upload,
 * getProjectDataJSON builds the project JSON, adding setup data from AppPreference, and
 * getPostParams wraps a caller-supplied JSON object with sender details into RequestParams, naming
 * the file with getFileName. The JSON and parameter builders print and swallow any exception, so
 * they can return partly filled results.
 */
package com.cytator.android.models;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.loopj.android.http.RequestParams;
import com.cytator.android.preferences.AppPreference;
import com.cytator.android.utils.Utils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ProjectData implements Serializable {

	/**
	 * id comes from the "id" column and is never written to ContentValues; projectId is a separate
	 * string that also serves as the project name in posts and file names.
	 */
	private int id = 0;
	private String projectId = "";	
	private String date = "";
	/**
	 * Lists start empty, not null; getters return the live list, so adding to it changes this
	 * record, and setters replace the list outright.
	 */
	private List<BankData> banksList = new ArrayList<BankData>();
	private List<CabFixtureData> cabFixturesList = new ArrayList<CabFixtureData>();
	private List<HallFixtureData> hallFixturesList = new ArrayList<HallFixtureData>();
	private List<OtherFixtureData> otherFixturesList = new ArrayList<OtherFixtureData>();
	
	private int validated = 0;
	private String status = "";
	private String validateMsg = "";
	
	private String type = "";
	private String replacedOrReclad = "";
	private String buttonVoltage = "";
	
	/**
	 * Two distinct time strings, each persisted and sent in the JSON; getFileName uses neither and
	 * takes its time text as an argument.
	 */
	private String submittedTime = "";
	private String submitTime = "";	
	
	
	public ProjectData(){
		super();
	}
	
	/**
	 * Each column named here must be in the query, or its index is -1 and the read fails; the
	 * lists stay empty.
	 */
	public ProjectData(Cursor c){
		super();
		
		setId(c.getInt(c.getColumnIndex("id")));
		setProjectId(c.getString(c.getColumnIndex("projectId")));
		setDate(c.getString(c.getColumnIndex("date")));
		setValidated(c.getInt(c.getColumnIndex("validated")));
		setStatus(c.getString(c.getColumnIndex("status")));
		setValidateMsg(c.getString(c.getColumnIndex("validateMsg")));
		setType(c.getString(c.getColumnIndex("type")));
		setReplacedOrReclad(c.getString(c.getColumnIndex("replacedOrReclad")));
		setButtonVoltage(c.getString(c.getColumnIndex("buttonVoltage")));
		
		setSubmittedTime(c.getString(c.getColumnIndex("submittedTime")));
		setSubmitTime(c.getString(c.getColumnIndex("submitTime")));
	}
	
	public int getId() {
		return id;
	}
	
	public void setId(int id) {
		this.id = id;
	}
	
	public String getProjectId() {
		return projectId;
	}
	
	public void setProjectId(String projectId) {
		this.projectId = projectId;
	}
	
	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public List<BankData> getBanksList() {
		return banksList;
	}

	public void setBanksList(List<BankData> banksList) {
		this.banksList = banksList;
	}
	
	public List<CabFixtureData> getCabFixturesList() {
		return cabFixturesList;
	}

	public void setCabFixturesList(List<CabFixtureData> cabFixturesList) {
		this.cabFixturesList = cabFixturesList;
	}

	public List<HallFixtureData> getHallFixturesList() {
		return hallFixturesList;
	}

	public void setHallFixturesList(List<HallFixtureData> hallFixturesList) {
		this.hallFixturesList = hallFixturesList;
	}
	
	public List<OtherFixtureData> getOtherFixturesList() {
		return otherFixturesList;
	}

	public void setOtherFixturesList(List<OtherFixtureData> otherFixturesList) {
		this.otherFixturesList = otherFixturesList;
	}

	public int getValidated() {
		return validated;
	}

	public void setValidated(int validated) {
		this.validated = validated;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getValidateMsg() {
		return validateMsg;
	}

	public void setValidateMsg(String validateMsg) {
		this.validateMsg = validateMsg;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getReplacedOrReclad() {
		return replacedOrReclad;
	}

	public void setReplacedOrReclad(String replacedOrReclad) {
		this.replacedOrReclad = replacedOrReclad;
	}

	public String getButtonVoltage() {
		return buttonVoltage;
	}

	public void setButtonVoltage(String buttonVoltage) {
		this.buttonVoltage = buttonVoltage;
	}	
	
	public String getSubmittedTime() {
		return submittedTime;
	}

	public void setSubmittedTime(String submittedTime) {
		this.submittedTime = submittedTime;
	}

	public String getSubmitTime() {
		return submitTime;
	}

	public void setSubmitTime(String submitTime) {
		this.submitTime = submitTime;
	}

	public ContentValues generateContentValuesFromObject() {
		ContentValues values = new ContentValues();
		values.put("projectId", getProjectId());
		values.put("date", getDate());
		values.put("validated", getValidated());
		values.put("status", getStatus());
		values.put("validateMsg", getValidateMsg());
		values.put("type", getType());
		values.put("replacedOrReclad", getReplacedOrReclad());
		values.put("buttonVoltage", getButtonVoltage());
		
		values.put("submittedTime", getSubmittedTime());
		values.put("submitTime", getSubmitTime());
		return values;
	}	
	
	/**
	 * Sender name, company and email are read from preferences at call time, not stored on the
	 * record; "mnumber" is always empty and "sendpdf" always 1. A null json throws at the first
	 * put, which is caught, so an empty RequestParams comes back.
	 */
	public RequestParams getPostParams(Context context, JSONObject json, String submitTimeForFileName){
		RequestParams params = new RequestParams();
		try {
			params.put("projectData", json.toString());			
			params.put("projectName", getProjectId());			
			
			params.put("sender", AppPreference.getStringPrefValue(context, "key_your_name"));
			params.put("company", AppPreference.getStringPrefValue(context, "key_your_company"));			
			params.put("mnumber", "");
			
			params.put("date", getDate());
			params.put("platform", "android");
			params.put("version", Utils.getVersionName(context));

			params.put("email", AppPreference.getStringPrefValue(context, "key_your_email"));
			params.put("sendpdf", 1);			
			// A null date throws inside getFileName; the exception is caught, so "file_name" is
			// left out while the keys added before it stay.
			params.put("file_name", getFileName(submitTimeForFileName));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return params;
	}	
	
	/**
	 * Every character of the project id that is not a lowercase letter or digit becomes "_", so
	 * "Lobby 2" gives "_obby_2". Hyphens in the date become underscores, and the date must not be
	 * null. The result is "<id>_<date>_<submitTimeForFileName>".
	 */
	public String getFileName(String submitTimeForFileName){
		String fileName = getProjectId();
		String date = getDate().replace("-", "_");
		
		// A null project id throws here. The submit time below is appended unchanged, and a null
		// one becomes the text "null".
		fileName = fileName.replaceAll("[^a-z0-9]", "_");
		
		fileName  = fileName + "_" + date + "_" + submitTimeForFileName;
		return fileName;
	}	
	
	public JSONObject getProjectDataJSON(Context context){
		JSONObject json = new JSONObject();
		try {
			json.put("project_id", getProjectId());
			json.put("project_date", getDate());
			
			JSONArray summary = new JSONArray();
			// The summary holds exactly two name/value entries, and its project_name entry carries
			// projectId, so that value appears twice in the output.
			summary.put(0, getSummaryJSON("project_name", getProjectId()));
			summary.put(1, getSummaryJSON("project_date", getDate()));
			json.put("project_summary", summary);			
			
			json.put("project_validated", getValidated());
			json.put("project_status", getStatus());
			json.put("validate_msg", getValidateMsg());
			
			json.put("project_type", getType());
			json.put("replaced_or_reclad", getReplacedOrReclad());
			json.put("button_valtage", getButtonVoltage());
			
			// Setup
			json.put("setup", AppPreference.getSetupPostJSON(context));
			
			// Submit Time
			json.put("submitted_time", getSubmittedTime());
			json.put("submit_time", getSubmitTime());									
		} catch (Exception e) {
			e.printStackTrace();
		}
		return json;
	}
	
	/**
	 * Builds {"name": name, "value": value}; JSONObject.put with a null value drops the key, so a
	 * null value leaves only "name".
	 */
	public JSONObject getSummaryJSON(String name, String value){
		JSONObject json = new JSONObject();
		try {
			json.put("name", name);
			json.put("value", value);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return json;
	}	

}
