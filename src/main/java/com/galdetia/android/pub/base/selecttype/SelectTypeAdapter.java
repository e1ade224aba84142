/*
 * Builds the content-type menu from two resource arrays, one of labels and one of icons, both read
 * once in the constructor. The row count follows the label array, so the icon array needs at least
 * as many entries. Row views are reused through a SelectTypeViewHolder kept in each view's tag.
 */
package com.galdetia.android.pub.base.selecttype;

import android.content.res.TypedArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.galdetia.android.pub.R;

/** Select type Adapter. */
final class SelectTypeAdapter extends BaseAdapter {

	/** Items. */
	private String[] items;
	/**
	 * Icons are looked up by the same position as the labels, so both arrays must list types in
	 * the same order.
	 */
	private TypedArray icons;

	/** Caller source. */
	final SelectTypeActivity activity;

	SelectTypeAdapter(SelectTypeActivity activity){
		this.activity = activity;

		// Init items text and icons.
		items = activity.resources.getStringArray(R.array.make_barcode_listview_text);
		icons = activity.resources.obtainTypedArray(R.array.make_barcode_listview_image);
	}

	@Override
	public final int getCount() {
		// The label array alone sets how many rows the list asks for.
		return items.length;
	}

	@Override
	public final Object getItem(int position) {
		return items[position];
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		SelectTypeViewHolder holder = null;

		if (convertView == null) {
			// With a null parent, the inflater ignores the layout parameters on the row layout's
			// root.
			convertView = activity.layoutInflater.inflate(R.layout.common_list_item, null);

			holder = new SelectTypeViewHolder(this);
			holder.iconView = (ImageView) convertView.findViewById(R.id.common_list_item_image);
			holder.textView = (TextView) convertView.findViewById(R.id.common_list_item_text);
			holder.arrowView = (ImageView) convertView.findViewById(R.id.common_list_item_arrow);

			convertView.setTag(holder);
		}
		else {
			holder = (SelectTypeViewHolder) convertView.getTag();
		}

		// Set icon drawable.
		holder.iconView.setImageDrawable(icons.getDrawable(position));

		holder.textView.setText(items[position]);
		// The arrow image is the same for every row and is set again on each bind.
		holder.arrowView.setImageResource(R.drawable.common_list_item_arrow);

		return convertView;
	}

}
