/*
 * Reads and writes the banks table through the SQLiteDatabase held by the base class. insert,
 * update and delete map one BankData through its ContentValues, and the five-argument getAll turns
 * any query into BankData objects. The project filters and createNewBankWithName are built on that
 * getAll. A null argument makes each writer return 0 or false without touching the database.
 */
package com.cytator.android.models.handlers;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.cytator.android.globals.GlobalConstant;
import com.cytator.android.models.BankData;
import com.cytator.android.sqlite.CustomSQLiteHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Class that will handle all DB transactions for banks
 */
public class BankDataHandler extends AbstractDataSource<BankData> {

  // Database fields
  public static final String TABLE_NAME = "banks";
  public static final String COLUMN_ID = "id";

  public BankDataHandler( CustomSQLiteHelper dbHelper, SQLiteDatabase database ) {
    super( database );
  }

  @Override
  public long insert( BankData data ) {
    if( data == null )
      return 0;
    ContentValues values = data.generateContentValuesFromObject();
    return mDatabase.insert( TABLE_NAME, null, values );
  }

  @Override
  public boolean delete( BankData data ) {
    if( data == null )
      return false;
    // Matches the row id only; true when any row was removed.
    return mDatabase.delete( TABLE_NAME, COLUMN_ID + " = " + data.getId(), null ) != 0;
  }

  @Override
  public boolean update( BankData data ) {
    if( data == null )
      return false;
    ContentValues args = data.generateContentValuesFromObject();
    // Rewrites every column but id of the row whose id equals data.getId(); false when no row
    // matched.
    return mDatabase.update( TABLE_NAME, args, COLUMN_ID + " = " + data.getId(), null ) != 0;
  }

  @Override
  public List<BankData> getAll() {
    return getAll( null, null, null, null, null );
  }

  public BankData generateObjectFromCursor( Cursor res ) {
    if( res == null )
      return null;
    return new BankData( res );
  }

  @Override
  public List<BankData> getAll( String clause, String[] whereArgs, String groupBy, String having, String orderBy ) {
    List<BankData> dataList = new ArrayList<BankData>();
    Cursor res = mDatabase.query( TABLE_NAME, null, clause, whereArgs, groupBy, having, orderBy );

    if( res != null && res.moveToFirst() ) {
      while( !res.isAfterLast() ) {
        BankData data = generateObjectFromCursor( res );
        dataList.add( data );
        res.moveToNext();
      }
    }
    // The cursor is closed even when it was empty, and the list comes back empty rather than null
    // when nothing matched.
    if( res != null )
      res.close();
    return dataList;
  }

  /**
   * Returns the banks of one project ordered by id ascending. The "none" bank is listed only when
   * withNoneBank is true.
   */
  public List<BankData> getAll( int projectId, boolean withNoneBank ) {
    if( withNoneBank )
      return getAll( "projectId = ?", new String[] { "" + projectId }, null, null, "id asc" );
    // The project id is bound as a string argument. For project 7 without the none bank, the
    // arguments are "7" and the none-bank name, and the <> test drops only that name.
    return getAll( "projectId = ? AND name <> ?", new String[] { "" + projectId, GlobalConstant.BANK_NAME_NONE }, null, null, "id asc" );
  }

  /**
   * The project's stored bank of that name, or else a new unsaved one (id 0) for the caller to
   * insert.
   */
  public BankData createNewBankWithName( int projectId, String name ) {
    List<BankData> banks = getAll( "projectId = ? AND name = ?", new String[] { "" + projectId, name }, null, null, "id asc" );
    // When several rows share the name, the lowest id wins because of the id asc order; nothing is
    // inserted here.
    if( banks.size() > 0 )
      return banks.get( 0 );
    BankData bankData = new BankData();
    bankData.setProjectId( projectId );
    bankData.setName( name );
    return bankData;
  }
}
