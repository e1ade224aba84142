/*
 * Shows one row per entry of the shared AppUtils.cachedList, so cachedList,
 * SelectTypeActivity.contactLabels and contactKeys must stay aligned by index. Each row view is
 * inflated once and then reused through a ContactViewHolder kept in its tag. A row shows the label
 * at its position above the String[] stored under the key at the same position.
 */
package com.galdetia.android.pub.base.selecttype;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galdetia.android.pub.AppUtils;
import com.galdetia.android.pub.R;

import java.util.Map;

/** Contacts information Adapter. */
final class ContactInfoAdapter extends BaseAdapter {

	final ContactInfoActivity activity;

	ContactInfoAdapter(ContactInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public final int getCount() {
		// The count comes from the cached list, so the label and key lists need at least as many
		// entries.
		return AppUtils.cachedList.size();
	}

	@Override
	public final Object getItem(int position) {
		return AppUtils.cachedList.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		ContactViewHolder holder = null;

		if (convertView == null) {
			// With a null parent, the inflater ignores the layout parameters on the row layout's
			// root.
			convertView = activity.layoutInflater.inflate(R.layout.contact_info_item, null);
			holder = new ContactViewHolder(this);
			holder.titleView = (TextView) convertView.findViewById(R.id.make_barcode_init_item_title);
			holder.contentView = (TextView) convertView.findViewById(R.id.make_barcode_init_item_content);

			// Store holder.
			convertView.setTag(holder);
		}
		else {
			holder = (ContactViewHolder) convertView.getTag();
		}

		// Set title.
		holder.titleView.setText((CharSequence) SelectTypeActivity.contactLabels.get(position));

		// Set contact data.
		TextView cv = holder.contentView;
		String key = (String) SelectTypeActivity.contactKeys.get(position);
		// Each cached entry is a Map, and its value under this row's key is expected to be a
		// String[]; a null value shows as empty text.
		String[] data = (String[]) ((Map) AppUtils.cachedList.get(position)).get(key);
		String result = null;

		if (data != null && data.length > 0) {
			StringBuilder builder = new StringBuilder();
			for (String s : data) {
				builder.append(s + "\n");
			}

			// Every value is followed by a newline and trim drops the last one, so {"a", "b"}
			// becomes "a\nb".
			result = builder.toString().trim();
		}

		cv.setText(result == null ? "" : result);

		return convertView;
	}

}
