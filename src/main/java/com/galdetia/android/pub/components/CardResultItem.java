/*
 * A vertical layout for a transit card read result, built in code rather than inflated: six text
 * lines, a bold records title and a nested vertical layout for transaction rows. Callers fill the
 * lines through the setters, add record views one at a time, and hide the lines or the records
 * section that a card lacks.
 */
package com.galdetia.android.pub.components;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 公交卡读取结果: 卡号、余额、序号、版本、生效日期、使用次数和交易记录. The serial, version,
 * validity and usage lines are shown exactly as given, since the caller puts the label in the text.
 */
public class CardResultItem extends LinearLayout {

	private TextView cardNumberText;
	private TextView balanceText;
	private TextView serialText;
	private TextView versionText;
	private TextView validityText;
	private TextView usageText;
	private TextView recordsTitle;
	private LinearLayout recordsLayout;

	public CardResultItem(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	// 构建各行信息和记录列表
	private void init(Context context) {
		// 8 dp in pixels, truncated: density 1.5 gives 12 and density 2 gives 16.
		int padding = (int) (8 * context.getResources().getDisplayMetrics().density);
		setOrientation(VERTICAL);
		setPadding(padding, padding, padding, padding);

		// The order of the addLine calls is the top-to-bottom order on screen.
		cardNumberText = addLine(context, 18);
		cardNumberText.setTypeface(Typeface.DEFAULT_BOLD);
		balanceText = addLine(context, 18);
		serialText = addLine(context, 16);
		versionText = addLine(context, 16);
		validityText = addLine(context, 16);
		usageText = addLine(context, 16);

		recordsTitle = addLine(context, 16);
		recordsTitle.setText("交易记录");
		recordsTitle.setTypeface(Typeface.DEFAULT_BOLD);
		// Top padding only, to set the title apart from the usage line above it.
		recordsTitle.setPadding(0, padding, 0, 0);

		recordsLayout = new LinearLayout(context);
		recordsLayout.setOrientation(VERTICAL);
		// The records get their own layout so that clearRecords can empty them without touching
		// the title or the info lines.
		addView(recordsLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
	}

	// 添加一行文字
	private TextView addLine(Context context, int textSize) {
		// Every line is black, full width and as tall as its text.
		TextView text = new TextView(context);
		text.setTextColor(Color.BLACK);
		text.setTextSize(textSize);
		addView(text, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		return text;
	}

	// 卡号
	public void setCardNumber(String cardNumber) {
		// Only the card number and the balance get a label prefix; a null value shows as "null"
		// through string concatenation.
		cardNumberText.setText("卡号: " + cardNumber);
	}

	// 余额
	public void setBalance(String balance) {
		// Called again, it replaces the text rather than appending to it.
		balanceText.setText("余额: " + balance);
	}

	// 序号
	public void setSerialInfo(String serialInfo) {
		serialText.setText(serialInfo);
	}

	// 版本
	public void setVersionInfo(String versionInfo) {
		versionText.setText(versionInfo);
	}

	// 生效日期
	public void setValidityInfo(String validityInfo) {
		validityText.setText(validityInfo);
	}

	// 使用次数
	public void setUsageInfo(String usageInfo) {
		usageText.setText(usageInfo);
	}

	// 清空交易记录
	public void clearRecords() {
		// Only the record rows are removed; the title stays as it was.
		recordsLayout.removeAllViews();
	}

	// 添加一条交易记录
	public void addRecord(View record) {
		// Rows appear in the order they are added, below earlier ones.
		recordsLayout.addView(record);
	}

	public void hideValidityInfo() {
		// GONE frees the line's space as well as hiding it; nothing here makes it visible again.
		validityText.setVisibility(View.GONE);
	}

	public void hideUsageInfo() {
		// GONE frees the line's space; no method here shows it again.
		usageText.setVisibility(View.GONE);
	}

	// 隐藏交易记录及其标题
	public void hideRecords() {
		// Both parts are hidden together, so no title is left without rows beneath it.
		recordsTitle.setVisibility(View.GONE);
		recordsLayout.setVisibility(View.GONE);
	}
}
