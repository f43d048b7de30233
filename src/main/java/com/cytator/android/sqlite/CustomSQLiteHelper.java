/*
 * Opens the app's SQLite database at version 1 and, when the file is first created, runs one
 * CREATE TABLE statement per entry of a fixed array. The data handlers then read and write these
 * tables by name, and truncateTable empties one table while keeping it.
 */
package com.cytator.android.sqlite;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Creates the app's one database: the projects, their banks, the three kinds of fixture and the
 * photos. Each table has an integer primary key "id" and the columns its model reads and writes.
 */
public class CustomSQLiteHelper extends SQLiteOpenHelper {

	private static final String DATABASE_NAME = "cytator.db";
	/**
	 * onUpgrade is empty, so raising this number leaves the tables of an existing database
	 * unchanged; onCreate runs only where no database file exists yet.
	 */
	private static final int DATABASE_VERSION = 1;

	/**
	 * Column names must match the strings the models pass to getColumnIndex and ContentValues.put.
	 * projects.projectId is TEXT (checkProjectIdDuplicate and the tests store the project name
	 * there), while the other tables' projectId is INTEGER.
	 */
	private static final String[] CREATE_TABLES = {
		"CREATE TABLE projects (id INTEGER PRIMARY KEY AUTOINCREMENT, projectId TEXT, date TEXT, validated INTEGER, "
				+ "status TEXT, validateMsg TEXT, type TEXT, replacedOrReclad TEXT, buttonVoltage TEXT, "
				+ "submittedTime TEXT, submitTime TEXT)",
		"CREATE TABLE banks (id INTEGER PRIMARY KEY AUTOINCREMENT, projectId INTEGER, name TEXT, "
				+ "numOfElevator INTEGER, numOfRiser INTEGER)",
		"CREATE TABLE cabfixtures (id INTEGER PRIMARY KEY AUTOINCREMENT, projectId INTEGER, bankId INTEGER, "
				+ "fixtureId TEXT, fixtureName TEXT, hasRearEntrance TEXT, openType TEXT, similarElevator TEXT, "
				+ "similarElevatorCount INTEGER, elevatorComments TEXT, moreElevator TEXT)",
		"CREATE TABLE hallfixtures (id INTEGER PRIMARY KEY AUTOINCREMENT, projectId INTEGER, bankId INTEGER, "
				+ "fixtureId TEXT, fixtureName TEXT, hallType INTEGER, numOfElevator INTEGER, numOfFloor INTEGER, "
				+ "numPerFloor INTEGER, comments TEXT)",
		"CREATE TABLE otherfixtures (id INTEGER PRIMARY KEY AUTOINCREMENT, projectId INTEGER, bankId INTEGER, "
				+ "fixtureId TEXT, fixtureName TEXT, fixtureQuantity INTEGER, comments TEXT)",
		"CREATE TABLE photos (id INTEGER PRIMARY KEY AUTOINCREMENT, quoteId INTEGER, fileName TEXT, fileURL TEXT, "
				+ "type INTEGER, isRearEntrance INTEGER)"
	};

	public CustomSQLiteHelper(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// SQLiteOpenHelper calls onCreate only for a new database file; a statement that fails
		// throws and the ones after it do not run.
		for (String sql : CREATE_TABLES) {
			db.execSQL(sql);
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	/**
	 * Removes every row of the table.
	 */
	public void truncateTable(SQLiteDatabase db, String table) {
		// A null where clause matches every row; the table and its AUTOINCREMENT counter stay, so
		// ids given after the clear keep rising past the old ones.
		db.delete(table, null, null);
	}
}
