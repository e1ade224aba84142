/*
 * Lists PhoneNumberSelectActivity.contacts one row per contact and shows only each contact's first
 * display name. Row views are inflated once and reused through a PhoneNumberViewHolder kept in
 * each view's tag.
 */
package com.galdetia.android.pub.base.selecttype;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galdetia.android.pub.R;

import java.util.Map;

/** Phone numbers Adapter. */
final class PhoneNumberAdapter extends BaseAdapter {

	final PhoneNumberSelectActivity activity;

	PhoneNumberAdapter(PhoneNumberSelectActivity activity) {
		this.activity = activity;
	}

	@Override
	public final int getCount() {
		// The count and items are read from the activity's list on every call rather than copied.
		return activity.contacts.size();
	}

	@Override
	public final Object getItem(int position) {
		return activity.contacts.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		// Each contact map must hold a non-empty String[] under "displayName", because element 0
		// is shown.
		PhoneNumberViewHolder holder = null;
		// The view is null.
		if (convertView == null) {
			// With a null parent, the inflater ignores the layout parameters on the row layout's
			// root.
			convertView = activity.layoutInflater.inflate(R.layout.phone_number_select_item, null);
			holder = new PhoneNumberViewHolder(this);
			holder.textView = (TextView) convertView.findViewById(R.id.phone_number_select_text);
			convertView.setTag(holder);
		}
		else {
			holder = (PhoneNumberViewHolder) convertView.getTag();
		}
		// Set display name.
		holder.textView.setText(((String[]) ((Map) activity.contacts.get(position)).get("displayName"))[0]);

		return convertView;
	}

}
