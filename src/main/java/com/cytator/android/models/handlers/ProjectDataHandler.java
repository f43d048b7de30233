/*
 * Reads and writes the projects table in the same pattern as the bank and photo handlers. It adds
 * a name check that looks only at the projectId column. A null argument makes each writer return 0
 * or false.
 */
package com.cytator.android.models.handlers;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.cytator.android.models.ProjectData;
import com.cytator.android.sqlite.CustomSQLiteHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Class that will handle all DB transactions for projects
 */
public class ProjectDataHandler extends AbstractDataSource<ProjectData> {

  // Database fields
  public static final String TABLE_NAME = "projects";
  public static final String COLUMN_ID = "id";

  public ProjectDataHandler( CustomSQLiteHelper dbHelper, SQLiteDatabase database ) {
    super( database );
  }

  @Override
  public long insert( ProjectData data ) {
    if( data == null )
      return 0;
    ContentValues values = data.generateContentValuesFromObject();
    return mDatabase.insert( TABLE_NAME, null, values );
  }

  @Override
  public boolean delete( ProjectData data ) {
    if( data == null )
      return false;
    return mDatabase.delete( TABLE_NAME, COLUMN_ID + " = " + data.getId(), null ) != 0;
  }

  @Override
  public boolean update( ProjectData data ) {
    if( data == null )
      return false;
    ContentValues args = data.generateContentValuesFromObject();
    // Rewrites every column but id, including projectId, which ProjectsTest reads back as the
    // project's name; false when no row matched.
    return mDatabase.update( TABLE_NAME, args, COLUMN_ID + " = " + data.getId(), null ) != 0;
  }

  @Override
  public List<ProjectData> getAll() {
    return getAll( null, null, null, null, null );
  }

  public ProjectData generateObjectFromCursor( Cursor res ) {
    if( res == null )
      return null;
    return new ProjectData( res );
  }

  @Override
  public List<ProjectData> getAll( String clause, String[] whereArgs, String groupBy, String having, String orderBy ) {
    List<ProjectData> dataList = new ArrayList<ProjectData>();
    // Each row becomes a ProjectData through its cursor constructor, and the cursor is closed
    // before the list returns.
    Cursor res = mDatabase.query( TABLE_NAME, null, clause, whereArgs, groupBy, having, orderBy );

    if( res != null && res.moveToFirst() ) {
      while( !res.isAfterLast() ) {
        ProjectData data = generateObjectFromCursor( res );
        dataList.add( data );
        res.moveToNext();
      }
    }
    if( res != null )
      res.close();
    return dataList;
  }

  /**
   * True when a stored project already has this name.
   */
  public boolean checkProjectIdDuplicate( String projectId ) {
    // Fetches only the id column, since only the count of matches is used. The name is bound as an
    // argument, so quotes in it need no escaping.
    Cursor res = mDatabase.query( TABLE_NAME, new String[] { COLUMN_ID }, "projectId = ?", new String[] { projectId }, null, null, null );
    // Any number of matches above zero counts as a duplicate; an empty table gives false.
    boolean found = res.getCount() > 0;
    res.close();
    return found;
  }
}
