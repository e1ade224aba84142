/*
 * Feeds the "more" list from two parallel resource arrays, string labels and icon drawables, both
 * loaded once in the constructor. The row count comes from the label array alone, so the icon
 * array needs at least as many entries for every row to find its icon. Rows are recycled, with a
 * ListItemViewHolder stored in the view tag.
 */
package com.galdetia.android.pub.base;

import com.galdetia.android.pub.R;

final class  MoreListAdapter extends android.widget.BaseAdapter {

	final MoreActivity activity;
	private java.lang.String[] labels;
	private android.content.res.TypedArray icons;

	// =================================================================================================================================
	// Ctor, base overrides
	// =================================================================================================================================

	MoreListAdapter(final MoreActivity activity) {
		
		this.activity = activity;
		labels = activity.resources.getStringArray(R.array.more_listview_text);
		// The TypedArray is kept for the adapter's lifetime so getView can fetch drawables by
		// index on demand.
		icons = activity.resources.obtainTypedArray(R.array.more_listview_image);
	}
	
	@Override
	public final int getCount() {
		
		return labels.length;
	}

	@Override
	public final java.lang.Object getItem(final int position) {

		return labels[position];
	}

	/**
	 * The position doubles as the id. MoreItemClickListener switches on the same position.
	 */
	@Override
	public final long getItemId(final int position) {
		
		return position;
	}

	@Override
	public final android.view.View getView(final int position, android.view.View convertView, final android.view.ViewGroup parent) {

		ListItemViewHolder holder;
		
		// A new row is inflated and its three child views are looked up once. A recycled row gets
		// them back from its tag.
		if (convertView == null) {
			
			// Inflated without a parent, so layout params declared on the layout's root are not
			// applied and the list supplies defaults.
			convertView = android.view.LayoutInflater.from(activity.context).inflate(R.layout.common_list_item, null);
			holder = new ListItemViewHolder(this);
			holder.icon = (android.widget.ImageView) convertView.findViewById(R.id.common_list_item_image);
			holder.label = (android.widget.TextView) convertView.findViewById(R.id.common_list_item_text);
			holder.arrow = (android.widget.ImageView) convertView.findViewById(R.id.common_list_item_arrow);
			convertView.setTag(holder);
			
		} else {
			
			holder = (ListItemViewHolder) convertView.getTag();
		}

		// All three views are set on every call, recycled rows included, so no content from a
		// previous position survives.
		holder.icon.setImageDrawable(icons.getDrawable(position));
		holder.label.setText(labels[position]);
		holder.arrow.setImageResource(R.drawable.common_list_item_arrow);

		return convertView;
	}
}
