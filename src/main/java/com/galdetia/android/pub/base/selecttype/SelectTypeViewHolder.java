/*
 * Caches a menu row's icon, label and arrow views so SelectTypeAdapter avoids findViewById when a
 * row view is reused.
 */
package com.galdetia.android.pub.base.selecttype;

import android.widget.ImageView;
import android.widget.TextView;

/** Select type view holder. */
final class SelectTypeViewHolder {

	ImageView iconView;
	TextView textView;
	ImageView arrowView;

	final SelectTypeAdapter adapter;

	SelectTypeViewHolder(SelectTypeAdapter adapter) {
		this.adapter = adapter;
	}
}
