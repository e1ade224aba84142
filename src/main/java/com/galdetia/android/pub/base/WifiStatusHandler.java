/*
 * Turns Wi-Fi status codes for CameraResultActivity into short toasts. Code 0 says connecting has
 * started; -1 to -4 cover Wi-Fi not turning on, a timeout while turning it on, an unknown security
 * type and a missing password. Any other code is ignored.
 */
package com.galdetia.android.pub.base;

final class  WifiStatusHandler extends android.os.Handler {

	final CameraResultActivity activity;

	// Message handler
	WifiStatusHandler(final CameraResultActivity activity) {
		
		this.activity = activity;
	}
	
	@Override
	public final void handleMessage(final android.os.Message msg) {
		
		// Only msg.what is read; obj and the arg fields are not used.
		switch (msg.what) {                                   
	        case -1:
	        	android.widget.Toast.makeText(activity.context, "WIFI不能被开启!", android.widget.Toast.LENGTH_SHORT).show();
	            break;
	        case -2:
	        	android.widget.Toast.makeText(activity.context, "开启WIFI超时!", android.widget.Toast.LENGTH_SHORT).show();
	            break;
	        case 0:
	        	android.widget.Toast.makeText(activity.context, "正在连接到网络...", android.widget.Toast.LENGTH_SHORT).show();
	            break;
	        case -3:
	        	android.widget.Toast.makeText(activity.context, "网络加密类型未知", android.widget.Toast.LENGTH_SHORT).show();
	            break;
	        case -4:
	        	android.widget.Toast.makeText(activity.context, "密码不存在!", android.widget.Toast.LENGTH_SHORT).show();
	            break;
	        default:
	            break;
    	}
	}
}
