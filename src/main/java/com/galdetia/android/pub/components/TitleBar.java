/*
 * Draws a coloured bar at least 48 dp high with one bold white title centred in it. The title is
 * set from a string resource after the bar is created.
 */
package com.galdetia.android.pub.components;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 标题栏, 居中显示每个界面的标题.
 */
public class TitleBar extends LinearLayout {

	private TextView titleText;

	public TitleBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	// 构建标题文字
	private void init(Context context) {
		float density = context.getResources().getDisplayMetrics().density;
		setOrientation(HORIZONTAL);
		setGravity(Gravity.CENTER);
		setBackgroundColor(0xff2d6db5);
		// At density 3.0 the bar is at least 144 pixels tall; larger content can still make it
		// taller.
		setMinimumHeight((int) (48 * density));

		titleText = new TextView(context);
		titleText.setTextColor(Color.WHITE);
		titleText.setTextSize(20);
		titleText.setTypeface(Typeface.DEFAULT_BOLD);
		titleText.setGravity(Gravity.CENTER);
		// Keeps a long title on one line instead of making the bar taller.
		titleText.setSingleLine(true);
		addView(titleText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
	}

	// 设置标题
	public void setTitle(int resId) {
		titleText.setText(resId);
	}
}
