package com.galdetia.android.pub.base;

import android.support.v4.view.ViewPager;

final class HelpPageChangeListener implements ViewPager.OnPageChangeListener {
	final HelpActivity activity;

	HelpPageChangeListener(final HelpActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onPageScrollStateChanged(final int state) {
		// Dragging past the last page closes the help screen
		if (this.activity.currentPage == this.activity.pages.size() - 1) {
			// A drag that starts on the last page finishes the activity.
			if (state == ViewPager.SCROLL_STATE_DRAGGING) {
				this.activity.finish();
			}
		}
	}

	@Override
	public final void onPageScrolled(final int position,
			final float positionOffset, final int positionOffsetPixels) {
	}

	@Override
	public final void onPageSelected(final int position) {
		// currentPage must follow the selected page, since the close check compares it with the
		// last index.
		this.activity.currentPage = position;
	}
}
