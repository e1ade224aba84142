/*
 * Fills the home grid from two parallel resource arrays, labels and icons, where entry i of each
 * belongs to cell i. Each cell is inflated once and reused through a GridItemHolder kept in the
 * view tag, and every bind sets the label and draws the icon above it.
 */
package com.galdetia.android.pub.base;

import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galdetia.android.pub.R;

final class HomeGridAdapter extends BaseAdapter {
	final HomeActivity activity;
	private String[] labels;
	private TypedArray images;

	HomeGridAdapter(final HomeActivity activity) {
		this.activity = activity;
		// The label count alone sets getCount, so the icon array must have at least as many
		// entries as there are labels.
		this.labels = this.activity.resources
				.getStringArray(R.array.home_griditem_text);
		this.images = this.activity.resources
				.obtainTypedArray(R.array.home_griditem_image);
	}

	@Override
	public final int getCount() {
		return this.labels.length;
	}

	@Override
	public final Object getItem(int position) {
		return this.labels[position];
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(final int position, final View convertView,
			final ViewGroup parent) {
		final GridItemHolder holder;
		final View view;

		if (convertView == null) {
			view = this.activity.layoutInflater
					.inflate(R.layout.gridview_item, null);
			holder = new GridItemHolder(this);
			holder.label = (TextView) view.findViewById(R.id.gridview_item_text);
			view.setTag(holder);
		} else {
			view = convertView;
			// Recycled views always carry the holder set when they were first inflated.
			holder = (GridItemHolder) view.getTag();
		}
		holder.label.setText(this.labels[position]);
		// The icon is fetched from the typed array on every bind, recycled cells included.
		final Drawable icon = this.images.getDrawable(position);
		holder.label
				.setCompoundDrawablesWithIntrinsicBounds(null, icon, null, null);
		return view;
	}
}
