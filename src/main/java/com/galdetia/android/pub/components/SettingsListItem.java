/*
 * Lays out a horizontal row with a setting's name on the left and a clickable switch image on the
 * right, vertically centred. Callers fill both parts through setItemText and setItemImage.
 */
package com.galdetia.android.pub.components;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galdetia.android.pub.R;

/**
 * 设置列表项: 左边是设置名称, 右边是开关图片. The image carries the id settings_list_item_image so
 * that SettingsActivity can find it and listen to its clicks.
 */
public class SettingsListItem extends LinearLayout {

	private TextView itemText;
	private ImageView itemImage;

	public SettingsListItem(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	// 构建名称和开关图片
	private void init(Context context) {
		// Ten dp in pixels for all four sides; at density 1.5 this is 15.
		int padding = (int) (10 * context.getResources().getDisplayMetrics().density);
		setOrientation(HORIZONTAL);
		setGravity(Gravity.CENTER_VERTICAL);
		setPadding(padding, padding, padding, padding);

		itemText = new TextView(context);
		itemText.setTextColor(Color.BLACK);
		itemText.setTextSize(18);
		// Zero width with weight 1 makes the name take all the space the image leaves, which keeps
		// the image at the right edge.
		addView(itemText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

		itemImage = new ImageView(context);
		itemImage.setId(R.id.settings_list_item_image);
		itemImage.setClickable(true);
		addView(itemImage, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
	}

	// 设置名称
	public void setItemText(String text) {
		itemText.setText(text);
	}

	// 设置开关图片
	public void setItemImage(int resId) {
		// resId must name a drawable; the image shows nothing until this is called.
		itemImage.setImageResource(resId);
	}
}
