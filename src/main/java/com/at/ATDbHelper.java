/*
 * Keeps a queue of pending URL records in one SQLite table, each row holding an integer id, the
 * URL text and an integer timestamp. Records are written from ATTagOperation.getContentValue, read
 * back in ascending timestamp order as ATTagOperation objects, and removed either by id or oldest
 * first in batches. Failures raised inside the methods' try blocks are caught and reported as
 * false, an empty list, zero or null instead of being thrown.
 */
package com.at;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

public class ATDbHelper extends SQLiteOpenHelper
{
	private static final String	DATABASE_NAME		= "com.at.db";
	private static final int	DATABASE_VERSION	= 1;

	private static final String	AT_TABLE_NAME		= "tb_waitTask";

	static final String			ID					= "_id";
	static final String			URL					= "url";
	static final String			TIME_STAMPES		= "time_stamps";

	/**
	 * An INTEGER PRIMARY KEY column aliases the rowid, so SQLite assigns _id when an insert does
	 * not supply it; the NOT NULL constraints reject rows missing a URL or timestamp.
	 */
	private static final String	AT_TABLE_CREATE		= "CREATE TABLE IF NOT EXISTS " + AT_TABLE_NAME + " ("
															+ TIME_STAMPES + " INTEGER NOT NULL , " + URL + " TEXT NOT NULL , "
															+ ID + " INTEGER PRIMARY KEY " + ");";

	/**
	 * Selects a single row by its id; deleteUrl binds the id as the only argument.
	 */
	private static final String	WHERE_URL			= ID + "=?";

	/**
	 * deleteUrls, getWaitTask and getHitTimestamp depend on this ordering, so "first N rows" means
	 * the N lowest timestamps.
	 */
	private static final String	ORDER_BY			= TIME_STAMPES + " ASC";
	/**
	 * Column order fixes the cursor indices used below: 0 is id, 1 is URL, 2 is timestamp.
	 */
	private static final String[]	COLUMNS	= new String[] { ID, URL, TIME_STAMPES };

	public ATDbHelper(Context context)
	{
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db)
	{
		db.execSQL(AT_TABLE_CREATE);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
	{
	}

	public boolean insertUrl(String url)
	{
		return insertUrl(new ATTagOperation(url));
	}

	public boolean insertUrl(ATTagOperation urlInfo)
	{
		boolean result = false;
		SQLiteDatabase db = null;
		try
		{
			db = getWritableDatabase();
			db.insert(AT_TABLE_NAME, null, urlInfo.getContentValue(0));
			// result becomes true whenever no exception is thrown; the row id returned by insert
			// is not consulted.
			result = true;
		}
		catch (Exception e)
		{
		}
		return result;
	}

	public boolean deleteUrl(int id)
	{
		boolean result = false;
		SQLiteDatabase db = null;
		try
		{
			db = getWritableDatabase();
			db.delete(AT_TABLE_NAME, WHERE_URL, new String[] { Integer.toString(id) });
			// True is returned even when no row had this id, since the count of deleted rows is
			// not checked.
			result = true;
		}
		catch (Exception e)
		{
		}
		return result;
	}
	
	/**
	 * Removes up to count rows, oldest first, by walking the timestamp-ordered cursor and calling
	 * deleteUrl for each id. Example: with 5 rows and count 3, rows 1 to 3 are deleted and the
	 * loop ends; with 2 rows and count 3, moveToNext fails after the second delete and the loop
	 * breaks. A count of zero or less deletes nothing and still returns true.
	 */
	public boolean deleteUrls(int count)
	{
		boolean result = false;
		SQLiteDatabase db = getReadableDatabase();
		Cursor c = null;
		try
		{
			c = db.query(AT_TABLE_NAME, COLUMNS, null, null, null, null,ORDER_BY);
			if (c != null)
			{
				if (c.getCount() > 0)
				{
					c.moveToFirst();
					for(int index=1;index<=count;index++)
					{
						deleteUrl(c.getInt(0));
						if(!c.moveToNext())
							break;
					}
				}
				c.close();
			}

			result = true;
		}
		catch (Exception e)
		{
			if (c != null)
			{
				c.close();
			}
		}

		return result;
	}

	public boolean isOpen()
	{
		// getReadableDatabase opens or creates the database when needed, so this reports the state
		// after that call.
		SQLiteDatabase db = getReadableDatabase();
		return db.isOpen();
	}

	/**
	 * Rebuilds every stored record, oldest first, as an ATTagOperation from URL, id and timestamp;
	 * an empty table or a failed query yields an empty list, and a failure partway returns the
	 * records read so far.
	 */
	public ArrayList<ATTagOperation> getWaitTask()
	{
		SQLiteDatabase db = getReadableDatabase();
		ArrayList<ATTagOperation> firebaseTaskArray = new ArrayList<ATTagOperation>();
		Cursor c = null;

		try
		{
			c = db.query(AT_TABLE_NAME, COLUMNS, null, null, null, null, ORDER_BY);
			if (c != null)
			{
				if (c.getCount() > 0)
				{
					c.moveToFirst();
					do
					{
						firebaseTaskArray.add(new ATTagOperation(c.getString(1), c.getInt(0), c.getLong(2)));
					} while (c.moveToNext());
				}
				c.close();
			}
		}
		catch (Exception e)
		{
			if (c != null)
				c.close();
		}
		finally
		{
			if (c != null)
				c.close();
		}
		return firebaseTaskArray;
	}

	/**
	 * Closes the helper's database handle; a later getReadableDatabase or getWritableDatabase call
	 * reopens it.
	 */
	public boolean closedb()
	{
		boolean result = false;
		SQLiteDatabase db = null;
		try
		{
			db = getWritableDatabase();
			db.close();
			result = true;
		}
		catch (Exception e)
		{
		}

		return result;
	}

	/**
	 * Prints each row to standard output in storage order, since no ORDER BY is passed here.
	 */
	public void outPrintRecord()
	{
		SQLiteDatabase db = getReadableDatabase();

		try
		{
			Cursor c = db.query(AT_TABLE_NAME, COLUMNS, null, null, null, null, null);

			if ((c != null) && (c.getCount() > 0))
			{
				c.moveToFirst();
				do
				{

					System.out.println("ID=" + c.getString(0) + "\nUrl=" + c.getString(1) + "\nTimestamp ? ="
							+ c.getString(2));

				} while (c.moveToNext());
			}

			c.close();
		}
		catch (Exception e)
		{
		}
	}

	/**
	 * Counts rows by running the full query and reading the cursor's count; zero for an empty
	 * table or a failed query.
	 */
	public int getCount()
	{
		SQLiteDatabase db = getReadableDatabase();
		int count = 0;
		Cursor c = null;

		try
		{
			c = db.query(AT_TABLE_NAME, COLUMNS, null, null, null, null, ORDER_BY);

			if ((c != null) && (c.getCount() > 0))
			{
				count = c.getCount();
			}
			c.close();
		}
		catch (Exception e)
		{
			if (c != null)
				c.close();
		}
		finally
		{
			if (c != null)
				c.close();
		}
		return count;
	}

	/**
	 * Returns the timestamp text of the hitRecord-th row, counting from 1 in ascending timestamp
	 * order, or null when hitRecord is below 1 or beyond the row count. Example: with stamps 10,
	 * 20, 30 and hitRecord 2, the loop passes 10, stores 20, then stops because currentlyRecord
	 * has reached 3.
	 */
	public String getHitTimestamp(int hitRecord)
	{
		SQLiteDatabase db = getReadableDatabase();
		String timestamp = null;
		Cursor c = null;
		try
		{
			c = db.query(AT_TABLE_NAME, COLUMNS, null, null, null, null, ORDER_BY);
			if (c != null)
			{
				if (c.getCount() > 0)
				{
					c.moveToFirst();
					int currentlyRecord = 1;
					do
					{
						if (currentlyRecord == hitRecord)
							timestamp = c.getString(2);
						currentlyRecord++;

					} while (c.moveToNext() && (currentlyRecord <= hitRecord));
				}
				c.close();
			}
		}
		catch (Exception e)
		{
			if (c != null)
				c.close();
		}
		return timestamp;
	}
}
