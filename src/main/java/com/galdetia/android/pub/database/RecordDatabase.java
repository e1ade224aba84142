/*
 * Keeps history records in the record table of the db_record file, grouped by an integer record
 * type, each with an action type, date, content and tag fields. open() must be called before the
 * other methods: it opens the file, creates the table when it is absent and sets the handle the
 * others use. Writes only print SQLite errors and return nothing, so a caller can't tell a failed
 * insert or delete from one that worked. Reads come back as a list of HistoryRecord, newest first.
 */
package com.galdetia.android.pub.database;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import com.galdetia.android.pub.model.HistoryRecord;

import java.util.ArrayList;
import java.util.List;

final public class RecordDatabase {

	private Context context;
	private String databaseName = "db_record";
	private String tableName = "record";

	private boolean opened = false;
	private SQLiteDatabase database = null;

	public RecordDatabase(Context context) {
		this.context = context;
	}

	public final void open() {
		try {
			database = context.openOrCreateDatabase(databaseName, Context.MODE_PRIVATE, null);
			StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ");
			sql.append(tableName);
			sql.append(" (_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
					"_recordType INTEGER(10)," +
					"_actionType INTEGER(10)," +
					"_date VARCHAR(255)," +
					"_content LONGTEXT," +
					"_tagID VARCHAR(255)," +
					"_tagType VARCHAR(255)," +
					"_tagSize VARCHAR(255)," +
					"_codeType VARCHAR(255))");
			try {
				database.execSQL(sql.toString());
			} catch (SQLException e) {
				e.printStackTrace();
			}
			// opened is set even when CREATE TABLE fails, because that error is caught just above.
			opened = true;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public final boolean isOpened() {
		return opened;
	}

	public final void close() {
		if(database != null && opened) {
			database.close();
		}
		opened = false;
	}
	
	/**
	 * The two int types are written into the SQL as digits; for example, recordType 2 and
	 * actionType 1 give "VALUES (2, 1, ?, ?, ?, ?, ?, ?)".
	 */
	public final void insertRecord(HistoryRecord record) {
		StringBuilder sql = new StringBuilder("INSERT INTO ");
		sql.append(tableName).append(" (");
		sql.append("_recordType, _actionType, _date, _content, _tagID, _tagType, _tagSize, _codeType");
		sql.append(") VALUES (");
		sql.append(record.getRecordType());sql.append(", ");
		sql.append(record.getActionType());sql.append(", ?, ?, ?, ?, ?, ?)");
		// text values are bound as parameters; null is stored as the text "null"
		Object[] args = { String.valueOf(record.getDate()), String.valueOf(record.getContent()),
				String.valueOf(record.getTagId()), String.valueOf(record.getTagType()),
				String.valueOf(record.getTagSize()), String.valueOf(record.getCodeType()) };
		try {
			database.execSQL(sql.toString(), args);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Deletes the one row with this _id; an id that matches no row changes nothing.
	 */
	public final void deleteById(int id) {
		StringBuilder sql = new StringBuilder("DELETE FROM ");
		sql.append(tableName).append(" WHERE ");
		sql.append("_id=").append(id);
		try {
			database.execSQL(sql.toString());
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Deletes every record of the given type and leaves the other types untouched.
	 */
	public final void deleteByRecordType(int recordType) {
		StringBuilder sql = new StringBuilder("DELETE FROM ");
		sql.append(tableName).append(" WHERE ");
		sql.append("_recordType=").append(recordType);
		try {
			database.execSQL(sql.toString());
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	@SuppressWarnings({ "rawtypes", "unchecked" })
	public final List queryByRecordType(int recordType) {
		List list = new ArrayList();
		Cursor cursor = null;
		StringBuilder sql = new StringBuilder("SELECT DISTINCT ");
		sql.append("_id, _actionType, _date, _content, _tagID, _tagType, _tagSize, _codeType FROM ");
		sql.append(tableName).append(" WHERE ");
		sql.append("_recordType=").append(recordType).append(" ORDER BY _id DESC");
		try {
			cursor = database.rawQuery(sql.toString(), null);

			if (cursor != null && cursor.moveToFirst()) {
				do {
					int id = cursor.getInt(cursor.getColumnIndex("_id"));
					int actionType = cursor.getInt(cursor.getColumnIndex("_actionType"));
					String date = cursor.getString(cursor.getColumnIndex("_date"));
					String content = cursor.getString(cursor.getColumnIndex("_content"));
					String tagID = cursor.getString(cursor.getColumnIndex("_tagID"));
					String tagType = cursor.getString(cursor.getColumnIndex("_tagType"));
					String tagSize = cursor.getString(cursor.getColumnIndex("_tagSize"));
					String codeType = cursor.getString(cursor.getColumnIndex("_codeType"));
					
					HistoryRecord record = new HistoryRecord();
					record.setId(id);
					record.setActionType(actionType);
					record.setDate(date);
					record.setContent(content);
					record.setTagId(tagID);
					record.setTagType(tagType);
					record.setTagSize(tagSize);
					record.setCodeType(codeType);
					list.add(record);
				} while (cursor.moveToNext());

			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				if(cursor != null) {
					cursor.close();
				}
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
		return list;
	}
}
