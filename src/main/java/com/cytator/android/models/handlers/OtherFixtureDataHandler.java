/*
 * Maps OtherFixtureData objects to and from rows of the otherfixtures table through the database
 * given to the constructor. Objects become ContentValues through generateContentValuesFromObject
 * for insert and update. Query results are turned back into objects one cursor row at a time with
 * generateObjectFromCursor. Every list-returning read closes its cursor before returning, while
 * rawQuery hands its open cursor to the caller.
 */
package com.cytator.android.models.handlers;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.cytator.android.models.OtherFixtureData;
import com.cytator.android.sqlite.CustomSQLiteHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Class that will handle all DB transactions
 */
public class OtherFixtureDataHandler extends AbstractDataSource<OtherFixtureData> {

  // Database fields
  public static final String TABLE_NAME = "otherfixtures";
  public static final String COLUMN_ID = "id";

  /**
   * Used only by truncateTable; all other operations go straight to mDatabase.
   */
  private CustomSQLiteHelper mDbHelper;

  public OtherFixtureDataHandler( CustomSQLiteHelper dbHelper, SQLiteDatabase database ) {
    super( database );
    mDbHelper = dbHelper;
  }

  public void truncateTable() {
    mDbHelper.truncateTable( mDatabase, OtherFixtureDataHandler.TABLE_NAME );
  }

  @Override
  public long insert( OtherFixtureData data ) {
    // Null gives 0, which callers can tell apart from the -1 that SQLiteDatabase.insert returns on
    // failure.
    if( data == null )
      return 0;
    ContentValues values = data.generateContentValuesFromObject();
    return mDatabase.insert( TABLE_NAME, null, values );
  }

  @Override
  public boolean delete( OtherFixtureData data ) {
    if( data == null )
      return false;
    // True only when a row with this id existed; id 4, for example, runs "id = 4".
    return mDatabase.delete( TABLE_NAME, COLUMN_ID + " = " + data.getId(), null ) != 0;
  }

  public void delete( String clause, String[] whereArgs ) {
    // The arguments bind to ? placeholders in the clause, and a null clause empties the table.
    mDatabase.delete( TABLE_NAME, clause, whereArgs );
  }

  @Override
  public boolean update( OtherFixtureData data ) {
    if( data == null )
      return false;
    ContentValues args = data.generateContentValuesFromObject();
    return mDatabase.update( TABLE_NAME, args, COLUMN_ID + " = " + data.getId(), null ) != 0;
  }

  @Override
  public List<OtherFixtureData> getAll() {
    List<OtherFixtureData> dataList = new ArrayList<OtherFixtureData>();
    Cursor res = mDatabase.query( TABLE_NAME, null, null, null, null, null, null );

    if( res != null && res.moveToFirst() ) {
      while( !res.isAfterLast() ) {
        OtherFixtureData data = generateObjectFromCursor( res );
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

  public OtherFixtureData generateObjectFromCursor( Cursor res ) {
    if( res == null )
      return null;
    return new OtherFixtureData( res );
  }

  @Override
  public List<OtherFixtureData> getAll( String clause, String[] whereArgs, String groupBy, String having, String orderBy ) {
    List<OtherFixtureData> dataList = new ArrayList<OtherFixtureData>();
    // Each argument passes straight to SQLiteDatabase.query, where null means no filter, grouping
    // or ordering; all columns are returned.
    Cursor res = mDatabase.query( TABLE_NAME, null, clause, whereArgs, groupBy, having, orderBy );

    if( res != null && res.moveToFirst() ) {
      while( !res.isAfterLast() ) {
        OtherFixtureData data = generateObjectFromCursor( res );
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
    // Returns the rows for the given bankId, so 5 gives "bankId=5", in ascending id order, as
    // plain Objects.
    Cursor res = mDatabase.query( TABLE_NAME, null, "bankId=" + bankId, null, null, null, "id asc" );
    if( res != null && res.moveToFirst() ) {
      while( !res.isAfterLast() ) {
        OtherFixtureData data = generateObjectFromCursor( res );
        dataList.add( data );
        res.moveToNext();
      }
    }
    if( res != null )
      res.close();
    return dataList;
  }

}
