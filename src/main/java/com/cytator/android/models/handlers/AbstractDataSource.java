package com.cytator.android.models.handlers;

import android.database.sqlite.SQLiteDatabase;

import java.util.List;

/**
 * Class that will handle all DB transactions
 */
public abstract class AbstractDataSource<T> {

  // Database fields
  protected SQLiteDatabase mDatabase;

  /**
   * Subclasses run every query against this one database handle. It is stored as given, and
   * nothing in this class opens or closes it, so the owner of the handle must keep it open while
   * the data source is in use.
   */
  public AbstractDataSource( SQLiteDatabase database ) {
    mDatabase = database;
  }

  /**
   * Method to insert a row in given table
   * 
   * @param data
   * @return the id of inserted row
   */
  public abstract long insert( T data );

  /**
   * Method to delete an object from database
   * 
   * @param data
   * @return true if deleted false otherwise
   */
  public abstract boolean delete( T data );

  /**
   * Method to update an object from database
   * 
   * @param data
   * @return true if updated false otherwise
   */
  public abstract boolean update( T data );

  /**
   * Method that gets the whole list of objects
   * 
   * @return return list of objects
   */
  public abstract List getAll();

  /**
   * Method that gets objects satisfying WHERE condition
   * 
   * @param selection
   * @param selectionArgs
   * @return return list of objects
   */
  public abstract List getAll( String selection, String[] selectionArgs, String groupBy, String having,
      String orderBy );
}
