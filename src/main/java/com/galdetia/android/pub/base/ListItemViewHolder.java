/*
 * Caches the icon, label and arrow views of one MoreListAdapter row. It is stored as the row
 * view's tag, so a recycled row skips the findViewById lookups.
 */
package com.galdetia.android.pub.base;

final class  ListItemViewHolder {

	final MoreListAdapter adapter;
	android.widget.ImageView icon;
	android.widget.TextView label;
	android.widget.ImageView arrow;

	// =================================================================================================================================
	// Ctor, base overrides
	// =================================================================================================================================

	ListItemViewHolder(final MoreListAdapter adapter) {

		this.adapter = adapter;
	}
}
