/*
 * Opens the full image when the picture is tapped, but only after a thumbnail has replaced the
 * unload placeholder.
 */
package com.galdetia.android.pub.cert;

import android.view.View;

import com.galdetia.android.pub.R;

final class ImageClickListener implements View.OnClickListener {

	final TestResultActivity activity;
	
	private final int imageResId;
	
	ImageClickListener(TestResultActivity activity){
		this.activity = activity;
		imageResId = R.drawable.unload;
	}
	
	@Override
	public final void onClick(View v) {
		// Drawables are compared by ConstantState to tell the placeholder resource from a loaded
		// thumbnail.
		if (this.activity.imageView.getDrawable().getConstantState() != this.activity.resources.getDrawable(this.imageResId).getConstantState()  && this.activity.imageId != null){
			//如果已加载图片则开启线程,加载全屏大图
			new Thread(new FullImageLoader(this)).start();
		}
	}
}
