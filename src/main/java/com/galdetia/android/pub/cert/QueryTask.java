/*
 * Runs the remote verify query off the main thread and hands the result map to
 * TestResultActivity.showResult. Progress codes drive the activity's dialog 0: code 1 from
 * onPreExecute shows it and code 2 from onPostExecute dismisses it. A null result, whether
 * returned by the service or left by any caught error, shows a failure toast and finishes the
 * activity.
 */
package com.galdetia.android.pub.cert;

import android.os.AsyncTask;
import android.widget.Toast;

import com.galdetia.query.rpc.client2.IGaldetiaQueryService;
import com.galdetia.rpc.client.android.ServiceClientHelper;

import java.util.HashMap;
import java.util.Map;

final class QueryTask extends AsyncTask {
	
	final TestResultActivity activity;
	
	QueryTask(TestResultActivity activity){
		this.activity = activity;
	}
	
	/**
	 * params must hold at least six strings, passed by position to verify; remoteInfo adds the
	 * activity's function key and history flag.
	 */
	private Map queryRemote(String... params) {
		Map verify = null;
		
		Map remoteInfo = new HashMap();
		remoteInfo.put("USERID", 
				"admin_userid");
		remoteInfo.put("QUERYMODE", "03");
		remoteInfo.put("QUERYTYPE", "02");
		//不传经纬度
		remoteInfo.put("POSITION", 
				"");
		remoteInfo.put("FUNCTIONKEY", this.activity.functionKey);
		remoteInfo.put("PERMITCLIENT", "04");
		remoteInfo.put("ISRECORDHISTORY", this.activity.recordHistory);
		
		try {
			// 异步查询数据时，设置timeout为10秒
			ServiceClientHelper.setTimeout(10000L);
			IGaldetiaQueryService service = (IGaldetiaQueryService)ServiceClientHelper.getServiceObject(IGaldetiaQueryService.class);
			verify = service.verify(params[0], params[1],
					params[2], params[3], params[4], params[5], remoteInfo);
		} catch (Throwable t) {
			t.printStackTrace();
		}
		return verify;
	}
	
	@Override
	protected final Object doInBackground(Object... args) {
		// The cast works because onCreate passes a String[] as the whole varargs array.
		return queryRemote((String[])args);
	}

	@Override
	protected final void onPostExecute(Object result) {
		Map vo = (Map)result;
		this.publishProgress(new Integer[]{2});

		//生成查询结果页面
		if (vo != null) {
			TestResultActivity.showResult(this.activity, vo);
		} else {
			Toast.makeText(this.activity.context, "查询失败", Toast.LENGTH_SHORT).show();
			//结束此结果页面
			this.activity.finish();
		}
	}

	@Override
	protected final void onPreExecute() {
		this.publishProgress(new Integer[]{1});
	}

	@Override
	protected final void onProgressUpdate(Object... values) {
		Integer[] ais = (Integer[])values;
		int position = ais[0];
		if (position == 1)
			this.activity.showDialog(0);
		else if (position == 2)
			this.activity.dismissDialog(0);
	}
}
