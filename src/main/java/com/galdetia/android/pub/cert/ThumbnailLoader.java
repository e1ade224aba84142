/*
 * Fetches the activity's image at the image_width by image_hight size used for its image view,
 * stores the decoded bitmap in activity.thumbnail and posts code 2 so the handler displays it.
 */
package com.galdetia.android.pub.cert;

import android.graphics.Bitmap;

import com.galdetia.android.pub.R;
import com.galdetia.query.rpc.client2.IGaldetiaQueryService;
import com.galdetia.rpc.client.android.ServiceClientHelper;

final class ThumbnailLoader implements Runnable {
	final TestResultActivity activity;
	
	ThumbnailLoader(TestResultActivity activity){
		this.activity = activity;
	}
	
	@Override
	public final void run() {
			try {
				int width = this.activity.resources.getDimensionPixelSize(R.dimen.image_width);
				int hight = this.activity.resources.getDimensionPixelOffset(R.dimen.image_hight);

				//异步查询数据时，设置timeout为10秒
				ServiceClientHelper.setTimeout(10000L);
				IGaldetiaQueryService service = (IGaldetiaQueryService) ServiceClientHelper.getServiceObject(IGaldetiaQueryService.class);
				//获取图片数组流
				byte[] bs = service.getImageData(this.activity.imageId, width, hight);
				
				// With no data or an undecodable image nothing is posted, so the unload
				// placeholder stays and ImageClickListener will not fetch the full image.
				if (bs != null) {
					//把图片流转换成图片文件
					Bitmap bm = this.activity.thumbnail = TestResultActivity.decodeBitmap(bs);
					//新的图片替换
					if (bm != null)
						this.activity.handler.sendEmptyMessage(2);
				}
			} catch (Throwable t) {
				t.printStackTrace();
			}
	}
}
