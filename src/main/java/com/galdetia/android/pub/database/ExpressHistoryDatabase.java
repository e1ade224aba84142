/*
 * Keeps the history of looked-up shipments in the express_history table of db_record: status, mail
 * number, company name, a remark and the stored result text. open() must run before any other
 * call, since it sets the database handle and creates the table when it is absent. The update and
 * lookup methods find rows by the pair of mail number and company name, and deleteById finds them
 * by _id. Write methods return false only when SQLite throws, not when no row matched. Methods
 * that return a Cursor hand it to the caller to close.
 */
package com.galdetia.android.pub.database;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import com.galdetia.android.pub.model.ExpressHistory;

import java.util.ArrayList;
import java.util.List;

final public class ExpressHistoryDatabase {

	private Context context;
	private String databaseName = "db_record";
	private String tableName = "express_history";

	private boolean opened = false;
	private SQLiteDatabase database = null;

	public ExpressHistoryDatabase(Context context) {
		this.context = context;
	}

	/**
	 * A new instance does nothing with the file until this runs. opened is set even if CREATE
	 * TABLE fails, because that error is caught separately.
	 */
	public final void open() {
		try {
			database = context.openOrCreateDatabase(databaseName, Context.MODE_PRIVATE, null);
			StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ");
			sql.append(tableName);
			sql.append(" (_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
					"_status VARCHAR(255)," +
					"_mailno VARCHAR(255)," +
					"_exptextname VARCHAR(255)," +
					"_remark VARCHAR(255)," +
					"_resultjsonstr LONGTEXT)");
			try {
				database.execSQL(sql.toString());
			} catch (SQLException e) {
				e.printStackTrace();
			}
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
	
	public final boolean insertHistory(ExpressHistory history) {
		boolean result = true;
		StringBuilder sql = new StringBuilder("INSERT INTO ");
		sql.append(tableName).append(" (_status, _mailno, _exptextname, _remark,");
		sql.append(" _resultjsonstr) VALUES (?, ?, ?, ?, ?)");
		// Each value goes through String.valueOf, so a null field is saved as the text "null";
		// AUTOINCREMENT fills _id.
		Object[] args = { String.valueOf(history.getStatus()), String.valueOf(history.getMailNo()),
				String.valueOf(history.getExpTextName()), String.valueOf(history.getRemark()),
				String.valueOf(history.getResultJsonStr()) };
		try {
			database.execSQL(sql.toString(), args);
		} catch (SQLException e) {
			e.printStackTrace();
			result = false;
		}
		return result;
	}
	
	/**
	 * The id is bound as text; the INTEGER primary key applies numeric affinity, so "5" still
	 * matches row 5.
	 */
	public final boolean deleteById(String id) {
		boolean result = true;
		StringBuilder sql = new StringBuilder("DELETE FROM ");
		sql.append(tableName).append(" WHERE ");
		sql.append("_id=?");
		try {
			database.execSQL(sql.toString(), new Object[] { String.valueOf(id) });
		} catch (SQLException e) {
			e.printStackTrace();
			result = false;
		}
		return result;
	}
	
	/**
	 * Removes every history row but keeps the table.
	 */
	public final boolean deleteAll() {
		boolean result = true;
		StringBuilder sql = new StringBuilder("DELETE FROM ");
		sql.append(tableName);
		try {
			database.execSQL(sql.toString());
		} catch (SQLException e) {
			e.printStackTrace();
			result = false;
		}
		return result;
	}
	
	/**
	 * Changes the remark on every row whose mail number and company name both match exactly; a
	 * call that matches no row still returns true.
	 */
	public final boolean updateRemark(String remark, String expNo, String expName) {
		boolean result = true;
		StringBuilder sql = new StringBuilder("UPDATE ");
		sql.append(tableName).append(" SET ");
		sql.append("_remark=? WHERE ");
		sql.append("_mailno=? AND ");
		sql.append("_exptextname=?");
		Object[] args = { String.valueOf(remark), String.valueOf(expNo), String.valueOf(expName) };
		try {
			database.execSQL(sql.toString(), args);
		} catch (SQLException e) {
			e.printStackTrace();
			result = false;
		}
		return result;
	}
	
	/**
	 * Uses the same row key as updateRemark and changes status and stored result in one statement.
	 */
	public final boolean updateStatusAndResult(String status, String expNo, String expName, String resultJsonStr) {
		boolean result = true;
		StringBuilder sql = new StringBuilder("UPDATE ");
		sql.append(tableName).append(" SET _status=?, ");
		sql.append("_resultjsonstr=? WHERE ");
		sql.append("_mailno=? AND ");
		sql.append("_exptextname=?");
		Object[] args = { String.valueOf(status), String.valueOf(resultJsonStr), String.valueOf(expNo),
				String.valueOf(expName) };
		try {
			database.execSQL(sql.toString(), args);
		} catch (SQLException e) {
			e.printStackTrace();
			result = false;
		}
		return result;
	}

	/**
	 * Returns "" when both keys are null or no row matches; if only one key is null, it is
	 * searched as the text "null". When several distinct remarks exist, the loop keeps the last
	 * one read, and a SQL NULL remark comes back as null.
	 */
	public final String getRemark(String expNo, String expName) {
		String remark = "";
		if(expNo == null && expName == null) {
			return "";
		}
		StringBuilder sql = new StringBuilder("SELECT DISTINCT ");
		sql.append("_remark FROM ");
		sql.append(tableName).append(" WHERE ");
		sql.append("_mailno=? ");
		sql.append("AND _exptextname=?");
		try {
			Cursor cursor= database.rawQuery(sql.toString(),
					new String[] { String.valueOf(expNo), String.valueOf(expName) });
			if (cursor != null && cursor.moveToFirst()) {
				do {
					remark = cursor.getString(cursor.getColumnIndex("_remark"));
				} while (cursor.moveToNext());
			}
			if (cursor != null) cursor.close();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return remark;
	}
	
	@SuppressWarnings({ "rawtypes", "unchecked" })
	public final List queryAll() {
		List list = new ArrayList();
		Cursor cursor = null;
		StringBuilder sql = new StringBuilder("SELECT DISTINCT ");
		sql.append("_id, _status, _mailno, _exptextname, _remark, _resultjsonstr FROM ");
		sql.append(tableName).append(" ORDER BY _id DESC");
		try {
			cursor = database.rawQuery(sql.toString(), null);

			if (cursor != null && cursor.moveToFirst()) {
				do {
					String id = cursor.getString(cursor.getColumnIndex("_id"));
					String status = cursor.getString(cursor.getColumnIndex("_status"));
					String mailNo = cursor.getString(cursor.getColumnIndex("_mailno"));
					String expTextName = cursor.getString(cursor.getColumnIndex("_exptextname"));
					String remark = cursor.getString(cursor.getColumnIndex("_remark"));
					String resultJsonStr = cursor.getString(cursor.getColumnIndex("_resultjsonstr"));
					ExpressHistory history = new ExpressHistory();
					history.setId(id);
					history.setStatus(status);
					history.setMailNo(mailNo);
					history.setExpTextName(expTextName);
					history.setRemark(remark);
					history.setResultJsonStr(resultJsonStr);
					list.add(history);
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
	
	/**
	 * Substring match on the mail number, so "123" finds "A12345". Returns only _id, _mailno and
	 * _exptextname, or null on error.
	 */
	public final Cursor queryByMailNo(String mailNo) {
		StringBuilder sql = new StringBuilder();
		sql.append("SELECT DISTINCT ");
		sql.append("_id, _mailno, _exptextname FROM ");
		sql.append(tableName).append(" WHERE ");
		sql.append("_mailno LIKE ?");
		try {
			return database.rawQuery(sql.toString(), new String[] { "%" + mailNo + "%" });
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Returns true only when exactly one distinct row has this exact mail number and a company
	 * name containing expName. Example: no rows makes moveToFirst false and two rows make
	 * moveToNext true, so both give false.
	 */
	public final boolean exists(String mailNo, String expName) {
		boolean result = false;
		StringBuilder sql = new StringBuilder();
		sql.append("SELECT DISTINCT ");
		sql.append("_mailno, _exptextname FROM ");
		sql.append(tableName).append(" WHERE ");
		sql.append("_mailno=? AND ");
		sql.append("_exptextname LIKE ?");
		try {
			Cursor cursor =  database.rawQuery(sql.toString(),
					new String[] { String.valueOf(mailNo), "%" + expName + "%" });
			if(cursor != null) {
				boolean b = cursor.moveToFirst();
				// b stays true only when a first row exists and there is no second one.
				b = b& !cursor.moveToNext();
				if(b) result = true;
				cursor.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}
}
