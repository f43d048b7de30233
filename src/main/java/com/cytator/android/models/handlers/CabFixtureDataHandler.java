/*
 * Maps CabFixtureData objects to and from rows of the cabfixtures table through the database given
 * to the constructor. Writes turn an object into ContentValues with
 * generateContentValuesFromObject. Reads query the table, walk the cursor, build each object from
 * the current row with generateObjectFromCursor and close the cursor before returning. Single-row
 * delete and update find the row by its id column.
 */
package com.cytator.android.models.handlers;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.cytator.android.models.CabFixtureData;
import com.cytator.android.sqlite.CustomSQLiteHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Class that will handle all DB transactions for cab fixture data
 */
public class CabFixtureDataHandler extends AbstractDataSource<CabFixtureData> {

  // Database fields
  public static final String TABLE_NAME = "cabfixtures";
  public static final String COLUMN_ID = "id";

  private CustomSQLiteHelper mDbHelper;

  public CabFixtureDataHandler( CustomSQLiteHelper dbHelper, SQLiteDatabase database ) {
    super( database );
    mDbHelper = dbHelper;

  }

  public void truncateTable() {
    mDbHelper.truncateTable( mDatabase, CabFixtureDataHandler.TABLE_NAME );
  }

  @Override
  public long insert( CabFixtureData data ) {
    if( data == null )
      return 0;
    ContentValues values = data.generateContentValuesFromObject();
    return mDatabase.insert( TABLE_NAME, null, values );
  }

  @Override
  public boolean delete( CabFixtureData data ) {
    if( data == null )
      return false;
    // The id is concatenated into the clause, so id 7 gives "id = 7"; true means at least one row
    // was removed.
    return mDatabase.delete( TABLE_NAME, COLUMN_ID + " = " + data.getId(), null ) != 0;
  }

  /**
   * The count of deleted rows is dropped, and a null clause removes every row.
   */
  public void delete( String clause, String[] whereArgs ) {
    mDatabase.delete( TABLE_NAME, clause, whereArgs );
  }

  @Override
  public boolean update( CabFixtureData data ) {
    if( data == null )
      return false;
    ContentValues args = data.generateContentValuesFromObject();
    return mDatabase.update( TABLE_NAME, args, COLUMN_ID + " = " + data.getId(), null ) != 0;
  }

  @Override
  public List<CabFixtureData> getAll() {
    List<CabFixtureData> dataList = new ArrayList<CabFixtureData>();
    Cursor res = mDatabase.query( TABLE_NAME, null, null, null, null, null, null );

    if( res != null && res.moveToFirst() ) {
      while( !res.isAfterLast() ) {
        CabFixtureData data = generateObjectFromCursor( res );
        dataList.add( data );
        res.moveToNext();
      }
    }
    // Closing comes only after the loop, because each object is read from the cursor's current
    // row.
    if( res != null )
      res.close();
    return dataList;
  }

  /**
   * Runs the SQL unchanged with no bound arguments; the returned cursor stays open for the caller
   * to close.
   */
  public Cursor rawQuery( String clause ) {

    return mDatabase.rawQuery( clause, null );
  }

  public CabFixtureData generateObjectFromCursor( Cursor res ) {
    if( res == null )
      return null;
    return new CabFixtureData( res );
  }

  @Override
  public List<CabFixtureData> getAll( String clause, String[] whereArgs, String groupBy, String having, String orderBy ) {
    List<CabFixtureData> dataList = new ArrayList<CabFixtureData>();
    Cursor res = mDatabase.query( TABLE_NAME, null, clause, whereArgs, groupBy, having, orderBy );

    if( res != null && res.moveToFirst() ) {
      while( !res.isAfterLast() ) {
        CabFixtureData data = generateObjectFromCursor( res );
        dataList.add( data );
        res.moveToNext();
      }
    }
    if( res != null )
      res.close();
    return dataList;
  }

  /**
   * Filters by concatenation, so bankId 3 gives "bankId=3", with rows ordered by id ascending.
   */
  public List<Object> getAll( int bankId ) {
    List<Object> dataList = new ArrayList<Object>();
    Cursor res = mDatabase.query( TABLE_NAME, null, "bankId=" + bankId, null, null, null, "id asc" );
    if( res != null && res.moveToFirst() ) {
      while( !res.isAfterLast() ) {
        CabFixtureData data = generateObjectFromCursor( res );
        dataList.add( data );
        res.moveToNext();
      }
    }
    if( res != null )
      res.close();
    return dataList;
  }
}
