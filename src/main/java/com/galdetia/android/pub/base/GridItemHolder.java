/*
 * Caches a grid cell's label view so HomeGridAdapter skips repeated lookups.
 */
package com.galdetia.android.pub.base;

import android.widget.TextView;

final class GridItemHolder {
	final HomeGridAdapter adapter;
	TextView label;

	GridItemHolder(final HomeGridAdapter adapter) {
		this.adapter = adapter;
	}
}
