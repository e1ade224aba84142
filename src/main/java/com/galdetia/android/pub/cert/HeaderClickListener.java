package com.galdetia.android.pub.cert;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.galdetia.android.pub.R;

/**
 * Toggles a section between VISIBLE and GONE. An INVISIBLE body matches neither
 * branch and stays as it is. The visuals match those set in createItemHeader.
 */
final class HeaderClickListener implements View.OnClickListener {
	
	final TestResultActivity activity;
	
	private final View contentView;
	private final LinearLayout headerLayout;
	private final ImageView arrowView;

	HeaderClickListener(TestResultActivity activity,View bodyView,LinearLayout headerLinearLayout,ImageView arrowView){
		this.activity = activity;
		this.contentView = bodyView;
		this.headerLayout = headerLinearLayout;
		this.arrowView = arrowView;
	}
	
	@Override
	public final void onClick(View v) {
		if (this.contentView.getVisibility() == View.VISIBLE) {
			this.contentView.setVisibility(View.GONE);
			this.headerLayout.setBackgroundResource(R.drawable.query_result_item_top_1);
			this.arrowView.setImageResource(R.drawable.arrow_up);
		} else if(this.contentView.getVisibility() == View.GONE){
			this.contentView.setVisibility(View.VISIBLE);
			this.headerLayout.setBackgroundResource(R.drawable.query_result_item_top);
			this.arrowView.setImageResource(R.drawable.arrow_down);
		}
	}
}
