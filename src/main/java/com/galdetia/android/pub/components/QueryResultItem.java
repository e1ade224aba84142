/*
 * Lays out a vertical box with a bold black heading over dark grey body text, both built in code
 * when the view is created from a layout, so setTitle and setContent only change the text of views
 * that already exist.
 */
package com.galdetia.android.pub.components;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 解析结果项, 上面是结果类型的标题, 下面是结果内容.
 */
public class QueryResultItem extends LinearLayout {

	private TextView titleText;
	private TextView contentText;

	public QueryResultItem(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	// 构建标题和内容
	private void init(Context context) {
		// Eight dp turned into pixels and truncated by the cast: at density 2.0 this is 16, used
		// for the outer padding and the gap above the content.
		int padding = (int) (8 * context.getResources().getDisplayMetrics().density);
		setOrientation(VERTICAL);
		setPadding(padding, padding, padding, padding);

		titleText = new TextView(context);
		titleText.setTextColor(Color.BLACK);
		titleText.setTextSize(18);
		titleText.setTypeface(Typeface.DEFAULT_BOLD);
		addView(titleText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

		contentText = new TextView(context);
		contentText.setTextColor(Color.DKGRAY);
		contentText.setTextSize(16);
		// Lets long content wrap over several lines instead of staying on one.
		contentText.setSingleLine(false);
		contentText.setPadding(0, padding, 0, 0);
		addView(contentText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
	}

	// 设置标题
	public void setTitle(String title) {
		titleText.setText(title);
	}

	// 设置内容
	public void setContent(String content) {
		contentText.setText(content);
	}
}
