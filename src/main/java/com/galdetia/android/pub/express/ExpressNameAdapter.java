/*
 * Supplies company-name suggestions for the company input. Each background filter pass queries the
 * company database for the typed text, each row shows the _name column, and tapping a row puts
 * that name into the input through NameSuggestionClickListener. The shared quickSelected flag lets
 * a text change caused by a tap skip the next lookup.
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

final class ExpressNameAdapter extends CursorAdapter implements Filterable {

	final MyExpressActivity activity;

	public ExpressNameAdapter(MyExpressActivity myExpressActivity,
			Context context) {
		super(context, null);
		activity = myExpressActivity;
	}

	@Override
	public final void bindView(View view, Context context, Cursor cursor) {
		TextView name = (TextView) view;
		String text = cursor.getString(cursor
				.getColumnIndex("_name"));
		name.setText(text);
		// A new listener is made on every bind because a recycled row must carry the name of the
		// cursor row it now shows.
		name.setOnClickListener(new NameSuggestionClickListener(this,
				text));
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
		if (!activity.quickSelected) {
			return activity.companyDatabase.queryCompanies(
					(String) constraint, "single");
		}
		if (activity.quickSelected) {
			// The flag is one-shot: clearing it here means the next typed change queries again,
			// while this pass returns null instead of a cursor.
			activity.quickSelected = false;
		}
		return null;
	}

}
