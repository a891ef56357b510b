/*
 * Holds one row of the tracker table, whose integer check columns come in numbered groups. The
 * static factory fills a new instance from the cursor's current row. Private helpers sum the
 * liquid, fruit, milk, lean and oil columns, and getChecksCount adds those sums to wholegrains and
 * multivitamin to give one total.
 */
package com.evdanor.itb.common.db.v5entities;

import android.database.Cursor;

public class TrackerORM {

	// table name
	public static final String TABLE_NAME = "tracker";

	// Table columns names
	public static final String COLUMN_USERID = "userid";
	public static final String COLUMN_IS_DELETED = "is_deleted";

	/**
	 * Check fields default to 0. The date and sync strings and userid start null until the factory
	 * fills them.
	 */
	public String datetime = "";
	public int fruit1 = 0;
	public int fruit2 = 0;
	public int fruit3 = 0;
	public int fruit4 = 0;
	public int fruit5 = 0;
	public int milk1 = 0;
	public int milk2 = 0;
	public int milk3 = 0;
	public int oil1 = 0;
	public int oil2 = 0;
	public int liquid1 = 0;
	public int liquid2 = 0;
	public int liquid3 = 0;
	public int liquid4 = 0;
	public int liquid5 = 0;
	public int liquid6 = 0;
	public int lean1 = 0;
	public int lean2 = 0;
	public int wholegrains = 0;
	public int multivitamin = 0;
	public String notes = "";
	public String guid = "";
	public int is_deleted = 0;
	public int sync_status = 0;
	public String sync_lastmodified;
	public String datemodified;
	public String datecreated;
	public String userid;

	// cursor to tracker
	public static TrackerORM createTrackerFromCursor(Cursor cursor) {
		TrackerORM record = new TrackerORM();

		// Every column is read by literal name with no guard, so the query must select all of
		// them. Column order does not matter.
		record.datetime = cursor.getString(cursor.getColumnIndex("datetime"));
		record.fruit1 = cursor.getInt(cursor.getColumnIndex("fruit1"));
		record.fruit2 = cursor.getInt(cursor.getColumnIndex("fruit2"));
		record.fruit3 = cursor.getInt(cursor.getColumnIndex("fruit3"));
		record.fruit4 = cursor.getInt(cursor.getColumnIndex("fruit4"));
		record.fruit5 = cursor.getInt(cursor.getColumnIndex("fruit5"));
		record.milk1 = cursor.getInt(cursor.getColumnIndex("milk1"));
		record.milk2 = cursor.getInt(cursor.getColumnIndex("milk2"));
		record.milk3 = cursor.getInt(cursor.getColumnIndex("milk3"));
		record.oil1 = cursor.getInt(cursor.getColumnIndex("oil1"));
		record.oil2 = cursor.getInt(cursor.getColumnIndex("oil2"));
		record.liquid1 = cursor.getInt(cursor.getColumnIndex("liquid1"));
		record.liquid2 = cursor.getInt(cursor.getColumnIndex("liquid2"));
		record.liquid3 = cursor.getInt(cursor.getColumnIndex("liquid3"));
		record.liquid4 = cursor.getInt(cursor.getColumnIndex("liquid4"));
		record.liquid5 = cursor.getInt(cursor.getColumnIndex("liquid5"));
		record.liquid6 = cursor.getInt(cursor.getColumnIndex("liquid6"));
		record.lean1 = cursor.getInt(cursor.getColumnIndex("lean1"));
		record.lean2 = cursor.getInt(cursor.getColumnIndex("lean2"));
		record.wholegrains = cursor.getInt(cursor.getColumnIndex("wholegrains"));
		record.multivitamin = cursor.getInt(cursor.getColumnIndex("multivitamin"));
		record.notes = cursor.getString(cursor.getColumnIndex("notes"));
		record.guid = cursor.getString(cursor.getColumnIndex("guid"));
		record.is_deleted = cursor.getInt(cursor.getColumnIndex("is_deleted"));
		record.sync_status = cursor.getInt(cursor.getColumnIndex("sync_status"));
		record.datemodified = cursor.getString(cursor.getColumnIndex("datemodified"));
		record.datecreated = cursor.getString(cursor.getColumnIndex("datecreated"));
		record.sync_lastmodified = cursor.getString(cursor.getColumnIndex("sync_lastmodified"));
		record.userid = cursor.getString(cursor.getColumnIndex("userid"));

		return record;
	}

	public int getChecksCount()
	{
		// Values are summed as stored, with no clamp to 0 or 1. Liquid1 to liquid3 at 1, fruit1 at
		// 1 and wholegrains at 1 give 5, and a stored 2 counts twice. is_deleted is not consulted,
		// so a record marked deleted still reports its total.
		return getWater() + getFruit() + getDairy() + getLeanProtein() + getOil() + wholegrains + multivitamin;
	}

	private int getWater()
	{
		// Sums all six liquid columns. The other private helpers follow the same pattern for their
		// groups, and getChecksCount is their only caller.
		return liquid1 + liquid2 + liquid3 + liquid4 + liquid5 + liquid6;
	}

	private int getFruit()
	{
		return fruit1+fruit2+fruit3+fruit4+fruit5;
	}

	private int getDairy()
	{
		return milk1+milk2+milk3;
	}

	private int getLeanProtein()
	{
		return lean1 + lean2;
	}

	private int getOil()
	{
		return oil1+oil2;
	}
}
