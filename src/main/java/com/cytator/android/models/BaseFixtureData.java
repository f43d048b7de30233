package com.cytator.android.models;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Fields shared by the cab, hall and other fixtures: their row id, the project and bank they belong
 * to, and the photos gathered for submission.
 */
public class BaseFixtureData implements Serializable {

	private int id = 0;
	private int projectId = 0;
	private int bankId = 0;
	private String fixtureId = "";
	private String fixtureName = "";
	private List<PhotoData> photosList = new ArrayList<PhotoData>();

	public BaseFixtureData(){
		super();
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

	public int getBankId() {
		return bankId;
	}

	public void setBankId(int bankId) {
		this.bankId = bankId;
	}

	public String getFixtureId() {
		return fixtureId;
	}

	public void setFixtureId(String fixtureId) {
		this.fixtureId = fixtureId;
	}

	public String getFixtureName() {
		return fixtureName;
	}

	public void setFixtureName(String fixtureName) {
		this.fixtureName = fixtureName;
	}

	public List<PhotoData> getPhotosList() {
		return photosList;
	}

	public void setPhotosList(List<PhotoData> photosList) {
		this.photosList = photosList;
	}
}
