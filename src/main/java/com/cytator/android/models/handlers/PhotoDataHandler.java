/*
 * Reads and writes the photos table in the same pattern BankDataHandler uses for banks. It adds
 * one query that narrows the photos to a single fixture, photo type and isRearEntrance value. A
 * null argument makes each writer return 0 or false without a database call.
 */
package com.cytator.android.models.handlers;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.cytator.android.models.PhotoData;
import com.cytator.android.sqlite.CustomSQLiteHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Class that will handle all DB transactions for photos
 */
public class PhotoDataHandler extends AbstractDataSource<PhotoData> {

  // Database fields
  public static final String TABLE_NAME = "photos";
  public static final String COLUMN_ID = "id";

  public PhotoDataHandler( CustomSQLiteHelper dbHelper, SQLiteDatabase database ) {
    super( database );
  }

  @Override
  public long insert( PhotoData data ) {
    if( data == null )
      return 0;
    ContentValues values = data.generateContentValuesFromObject();
    return mDatabase.insert( TABLE_NAME, null, values );
  }

  @Override
  public boolean delete( PhotoData data ) {
    if( data == null )
      return false;
    return mDatabase.delete( TABLE_NAME, COLUMN_ID + " = " + data.getId(), null ) != 0;
  }

  @Override
  public boolean update( PhotoData data ) {
    if( data == null )
      return false;
    ContentValues args = data.generateContentValuesFromObject();
    // Rewrites every column but id of the row with data's id; false when none matched.
    return mDatabase.update( TABLE_NAME, args, COLUMN_ID + " = " + data.getId(), null ) != 0;
  }

  @Override
  public List<PhotoData> getAll() {
    return getAll( null, null, null, null, null );
  }

  public PhotoData generateObjectFromCursor( Cursor res ) {
    if( res == null )
      return null;
    return new PhotoData( res );
  }

  @Override
  public List<PhotoData> getAll( String clause, String[] whereArgs, String groupBy, String having, String orderBy ) {
    List<PhotoData> dataList = new ArrayList<PhotoData>();
    Cursor res = mDatabase.query( TABLE_NAME, null, clause, whereArgs, groupBy, having, orderBy );

    if( res != null && res.moveToFirst() ) {
      while( !res.isAfterLast() ) {
        PhotoData data = generateObjectFromCursor( res );
        dataList.add( data );
        res.moveToNext();
      }
    }
    // The cursor is closed before returning; no match gives an empty list, never null.
    if( res != null )
      res.close();
    return dataList;
  }

  /**
   * Returns the photos of one fixture of that type and side, ordered by id ascending.
   */
  public List<PhotoData> getAll( int quoteId, int type, int isRearEntrance ) {
    // All three values are bound as strings, so quoteId 5, type t and side 0 become "5", "t" and
    // "0". The id asc order puts the lowest id first, which the gallery test relies on when it
    // treats element 0 as the first thumbnail.
    return getAll( "quoteId = ? AND type = ? AND isRearEntrance = ?",
        new String[] { "" + quoteId, "" + type, "" + isRearEntrance }, null, null, "id asc" );
  }
}
