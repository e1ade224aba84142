/*
 * Applies loader results on the main thread: code 2 shows activity.thumbnail, code 3 opens the
 * full-image dialog with id -1, and code 4 restores the unload placeholder; other codes are
 * ignored.
 */
package com.galdetia.android.pub.cert;

import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Message;

import com.galdetia.android.pub.R;

final class ResultHandler extends Handler {
	
	final TestResultActivity activity;
	
	ResultHandler(TestResultActivity activity){
		this.activity = activity;
	}
	
	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
			//加载缩略图
			case 2:
				BitmapDrawable drawable = new BitmapDrawable(activity.thumbnail);
				activity.imageView.setImageDrawable(drawable);
				break;
			//生成加载大图弹出页面
			case 3:
				activity.showDialog(-1);
				break;
			//加载未加载图片
			case 4:
				activity.imageView.setImageResource(R.drawable.unload);
				break;
		}
	}
}
