/*
 * Serves the help activity's pre-built page views to a ViewPager. Each page object is the view
 * itself: instantiateItem adds the list entry to the pager and returns that same entry,
 * isViewFromObject compares by identity, and destroyItem removes the entry at that position. The
 * page count follows the activity's list size, and no pager state is saved or restored.
 */
package com.galdetia.android.pub.base;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

final class HelpPagerAdapter extends PagerAdapter {
	final HelpActivity activity;

	HelpPagerAdapter(final HelpActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void destroyItem(final View container, final int position,
			final Object object) {
		((ViewPager) container).removeView((View) this.activity.pages.get(position));
	}

	@Override
	public final void finishUpdate(final View container) {
	}

	@Override
	public final int getCount() {
		// The pager reads this count only when it lays out or is told of a data change, so edits
		// to the pages list need notifyDataSetChanged.
		return this.activity.pages.size();
	}

	@Override
	public final int getItemPosition(final Object object) {
		return super.getItemPosition(object);
	}

	@Override
	public final Object instantiateItem(final View container,
			final int position) {
		((ViewPager) container).addView((View) this.activity.pages.get(position));
		return this.activity.pages.get(position);
	}

	@Override
	public final boolean isViewFromObject(final View view, final Object object) {
		return view == object;
	}

	@Override
	public final void restoreState(final Parcelable state,
			final ClassLoader loader) {
	}

	@Override
	public final Parcelable saveState() {
		return null;
	}

	@Override
	public final void startUpdate(final View container) {
	}
}
