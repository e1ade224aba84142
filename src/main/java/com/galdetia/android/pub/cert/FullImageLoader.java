/*
 * Fetches the full-size image for the activity's imageId on a background thread, decodes it into
 * activity.fullImage and posts code 3 so the handler opens the popup.
 */
package com.galdetia.android.pub.cert;

import android.graphics.Bitmap;

import com.galdetia.query.rpc.client2.IGaldetiaQueryService;
import com.galdetia.rpc.client.android.ServiceClientHelper;

final class FullImageLoader implements Runnable {
	
	final ImageClickListener listener;
	
	FullImageLoader(ImageClickListener listener){
		this.listener = listener;
	}
	
	@Override
	public final void run() {
		try {
			//异步查询数据时，设置timeout为10秒
			ServiceClientHelper.setTimeout(10000L);
			IGaldetiaQueryService service = (IGaldetiaQueryService)ServiceClientHelper.getServiceObject(IGaldetiaQueryService.class);
			//获取图片数组流
			byte[] bs = service.getImageData(this.listener.activity.imageId);
			
			// fullImage is set before code 3 is sent because onCreateDialog builds the popup from
			// it; empty or undecodable data sends nothing.
			if (bs != null) {
				//把图片流转换成图片文件
				Bitmap bm = this.listener.activity.fullImage = TestResultActivity.decodeBitmap(bs);
				//弹出窗口显示大图
				if (bm != null) 
					this.listener.activity.handler.sendEmptyMessage(3);
			}
		} catch (Throwable t) {
			t.printStackTrace();
		}
	}
}
