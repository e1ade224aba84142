/*
 * Stores courier companies as name and code pairs in the express_company table of the db_record
 * database file, which the other database helpers also open. Call open() first: it opens or
 * creates the file, makes the table if it is missing and sets the handle every other method uses.
 * Lookups return a raw Cursor that the caller must close, and close() releases the handle.
 */
package com.galdetia.android.pub.database;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import com.galdetia.android.pub.model.ExpressCompany;

final public class CompanyDatabase {

	private Context context;
	private String databaseName = "db_record";
	private String tableName = "express_company";

	private boolean opened = false;
	private SQLiteDatabase database = null;

	public CompanyDatabase(Context context) {
		this.context = context;
	}

	/**
	 * opened becomes true even if CREATE TABLE fails, because that error is caught inside; it
	 * stays false only when the file itself can't be opened.
	 */
	public final void open() {
		try {
			database = context.openOrCreateDatabase(databaseName, Context.MODE_PRIVATE, null);
			StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ");
			sql.append(tableName);
			sql.append(" (_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
					"_name VARCHAR(255)," +
					"_code VARCHAR(255))");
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
	
	public final boolean insertCompany(ExpressCompany company) {
		boolean result = true;
		StringBuilder sql = new StringBuilder("INSERT INTO ");
		sql.append(tableName).append(" (_name, _code) VALUES (?, ?)");
		// String.valueOf turns a null name or code into the text "null" rather than a SQL NULL.
		Object[] args = { String.valueOf(company.getName()), String.valueOf(company.getCode()) };
		try {
			database.execSQL(sql.toString(), args);
		} catch (SQLException e) {
			e.printStackTrace();
			result = false;
		}
		return result;
	}

	/**
	 * method "all" lists every row; "single" matches key as a substring of name or code, so key
	 * "ab" finds "xaby". A null method throws before the query runs, and a query error returns
	 * null.
	 */
	public final Cursor queryCompanies(String key, String method) {
		StringBuilder sql = new StringBuilder();
		String[] args = null;
		if(method.equals("all")) {
			sql.append("SELECT DISTINCT ");
			sql.append("_id, _name, _code FROM ");
			sql.append(tableName);
		} else if(method.equals("single")) {
			sql.append("SELECT DISTINCT ");
			sql.append("_id, _name, _code FROM ");
			sql.append(tableName).append(" WHERE ");
			sql.append("_name LIKE ? OR _code LIKE ?");
			args = new String[] { "%" + key + "%", "%" + key + "%" };
		}
		try {
			return database.rawQuery(sql.toString(), args);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

}
