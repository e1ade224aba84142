/*
 * Supplies tracking-number suggestions for the number input from stored query history. Each
 * background filter pass looks up the typed text with queryByMailNo, each row shows the mail
 * number followed by the company name, and tapping a row fills both inputs through
 * MailNoSuggestionClickListener. The shared pendingQuery flag, set by that tap, makes the filter
 * pass caused by the filled-in text skip its lookup.
 */
package com.galdetia.android.pub.express;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CursorAdapter;
import android.widget.Filterable;
import android.widget.TextView;

import com.galdetia.android.pub.R;

final class MailNoAdapter extends CursorAdapter implements Filterable {

	final MyExpressActivity activity;

	public MailNoAdapter(MyExpressActivity myExpressActivity, Context context) {
		super(context, null);
		activity = myExpressActivity;
	}

	@Override
	public final void bindView(View view, Context context, Cursor cursor) {
		TextView number = (TextView) view;
		String mailNo = cursor.getString(cursor
				.getColumnIndex("_mailno"));
		String expTextName = cursor.getString(cursor
				.getColumnIndex("_exptextname"));
		// For example, a row with _mailno "123" and _exptextname "X" shows "123 X".
		number.setText(mailNo + " " + expTextName);
		number.setOnClickListener(new MailNoSuggestionClickListener(this, mailNo,
				expTextName));
	}

	@Override
	public final View newView(Context context, Cursor cursor, ViewGroup parent) {
		final LayoutInflater inflater = LayoutInflater.from(context);
		final TextView view = (TextView) inflater.inflate(
				R.layout.myexpress_select, null);
		return view;
	}

	@Override
	public final Cursor runQueryOnBackgroundThread(CharSequence constraint) {
		// Text set by picking a suggestion skips one lookup
		if (!activity.pendingQuery) {
			return activity.expressDatabase.queryByMailNo((String) constraint);
		}
		if (activity.pendingQuery) {
			// The flag is one-shot: it is cleared so the next edit performs a normal lookup, and
			// this pass returns null instead of a cursor.
			activity.pendingQuery = false;
		}
		return null;
	}

}
