/*
 * Builds a horizontal row of label, value and an optional blue edit mark, with no padding until
 * setPaddings is called. The value stretches between the other two, so a long value takes the
 * middle while the label and the mark keep their width.
 */
package com.galdetia.android.pub.components;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 一行两段文字: 左边是名称, 右边是值, 可以显示"编辑"提示. The edit mark is not clickable itself, so a
 * click on it reaches the listener set on the whole row.
 */
public class TextAndText extends LinearLayout {

	private TextView labelText;
	private TextView valueText;
	private TextView editText;

	public TextAndText(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	// 构建名称、值和编辑提示
	private void init(Context context) {
		setOrientation(HORIZONTAL);
		setGravity(Gravity.CENTER_VERTICAL);

		labelText = new TextView(context);
		labelText.setTextColor(Color.BLACK);
		labelText.setTextSize(16);
		addView(labelText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

		valueText = new TextView(context);
		valueText.setTextColor(Color.BLACK);
		valueText.setTextSize(16);
		// Width 0 with weight 1 gives the value all the width the label and the edit mark leave.
		addView(valueText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

		editText = new TextView(context);
		editText.setText("编辑");
		editText.setTextColor(Color.BLUE);
		editText.setTextSize(16);
		// GONE takes no space, so until showEditButton is called the value reaches the right edge.
		// No method here hides the mark again.
		editText.setVisibility(View.GONE);
		addView(editText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
	}

	// 设置名称
	public void setLabel(String label) {
		labelText.setText(label);
	}

	// 设置值
	public void setValue(String value) {
		valueText.setText(value);
	}

	// 设置值的颜色
	public void setValueColor(int color) {
		valueText.setTextColor(color);
	}

	// 显示编辑提示
	public void showEditButton() {
		editText.setVisibility(View.VISIBLE);
	}

	// 设置内边距: 左右相同, 上下分别设置
	public void setPaddings(int hSpacing, int topPadding, int bottomPadding) {
		// For example, setPaddings(12, 4, 8) gives left 12, top 4, right 12 and bottom 8, all in
		// pixels.
		setPadding(hSpacing, topPadding, hSpacing, bottomPadding);
	}
}
