/*
 * Maps HallFixtureData objects to and from rows of the hallfixtures table, using the database
 * passed to the constructor and held by the base class. Each write converts the object to
 * ContentValues via generateContentValuesFromObject. Each read queries, walks the cursor from the
 * first row to past the last, builds one object per row and closes the cursor. Rows are matched by
 * id for single-object delete and update, and truncateTable hands the table name to the helper.
 */
package com.cytator.android.models.handlers;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.cytator.android.models.HallFixtureData;
import com.cytator.android.sqlite.CustomSQLiteHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Class that will handle all DB transactions
 */
public class HallFixtureDataHandler extends AbstractDataSource<HallFixtureData> {

  // Database fields
  public static final String TABLE_NAME = "hallfixtures";
  /**
   * Key column concatenated into the WHERE clause of delete and update.
   */
  public static final String COLUMN_ID = "id";

  private CustomSQLiteHelper mDbHelper;

  public HallFixtureDataHandler( CustomSQLiteHelper dbHelper, SQLiteDatabase database ) {
    super( database );
    mDbHelper = dbHelper;
  }

  public void truncateTable() {
    mDbHelper.truncateTable( mDatabase, HallFixtureDataHandler.TABLE_NAME );
  }

  @Override
  public long insert( HallFixtureData data ) {
    if( data == null )
      return 0;
    ContentValues values = data.generateContentValuesFromObject();
    return mDatabase.insert( TABLE_NAME, null, values );
  }

  @Override
  public boolean delete( HallFixtureData data ) {
    if( data == null )
      return false;
    return mDatabase.delete( TABLE_NAME, COLUMN_ID + " = " + data.getId(), null ) != 0;
  }

  public void delete( String clause, String[] whereArgs ) {
    mDatabase.delete( TABLE_NAME, clause, whereArgs );
  }

  @Override
  public boolean update( HallFixtureData data ) {
    // A null object is reported as not updated, without a database call.
    if( data == null )
      return false;
    ContentValues args = data.generateContentValuesFromObject();
    // Every value from the object is written to the row with the matching id; true if any row
    // changed.
    return mDatabase.update( TABLE_NAME, args, COLUMN_ID + " = " + data.getId(), null ) != 0;
  }

  @Override
  public List<HallFixtureData> getAll() {
    List<HallFixtureData> dataList = new ArrayList<HallFixtureData>();
    Cursor res = mDatabase.query( TABLE_NAME, null, null, null, null, null, null );

    // On an empty table moveToFirst is false, so an empty list is returned.
    if( res != null && res.moveToFirst() ) {
      while( !res.isAfterLast() ) {
        HallFixtureData data = generateObjectFromCursor( res );
        dataList.add( data );
        res.moveToNext();
      }
    }
    if( res != null )
      res.close();
    return dataList;
  }

  public Cursor rawQuery( String clause ) {
    return mDatabase.rawQuery( clause, null );
  }

  /**
   * Reads the cursor's current row; a null cursor gives null.
   */
  public HallFixtureData generateObjectFromCursor( Cursor res ) {
    if( res == null )
      return null;
    return new HallFixtureData( res );
  }

  @Override
  public List<HallFixtureData> getAll( String clause, String[] whereArgs, String groupBy, String having, String orderBy ) {
    List<HallFixtureData> dataList = new ArrayList<HallFixtureData>();
    Cursor res = mDatabase.query( TABLE_NAME, null, clause, whereArgs, groupBy, having, orderBy );

    if( res != null && res.moveToFirst() ) {
      while( !res.isAfterLast() ) {
        HallFixtureData data = generateObjectFromCursor( res );
        dataList.add( data );
        res.moveToNext();
      }
    }
    if( res != null )
      res.close();
    return dataList;
  }

  public List<Object> getAll( int bankId ) {
    List<Object> dataList = new ArrayList<Object>();
    // bankId goes into the clause as text, so 12 becomes "bankId=12", and the results come back as
    // a List<Object> sorted by id.
    Cursor res = mDatabase.query( TABLE_NAME, null, "bankId=" + bankId, null, null, null, "id asc" );
    if( res != null && res.moveToFirst() ) {
      while( !res.isAfterLast() ) {
        HallFixtureData data = generateObjectFromCursor( res );
        dataList.add( data );
        res.moveToNext();
      }
    }
    if( res != null )
      res.close();
    return dataList;
  }

}
