/*
 * Runs a tracking query off the main thread. doInBackground downloads the URL given as the first
 * parameter, decodes it as GBK and parses the JSON into an ExpressDetail, keeping the raw text in
 * activity.resultJsonStr. On the main thread, onPostExecute publishes the result through
 * MyExpressActivity.query_data and shows the server message when status is "0". For any other
 * status it saves the result to history, clears the inputs and opens ExpressResultActivity.
 * Progress dialog 0 is shown before the work and dismissed afterwards through publishProgress.
 */
package com.galdetia.android.pub.express;

import android.content.Intent;
import android.os.AsyncTask;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.galdetia.android.pub.model.ExpressDetail;
import com.galdetia.android.pub.model.ExpressHistory;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class QueryTask extends AsyncTask<String, Integer, ExpressDetail> {

	final MyExpressActivity activity;

	QueryTask(MyExpressActivity myExpressActivity) {
		super();
		activity = myExpressActivity;
	}

	/**
	 * Returns null when nothing was read, for example after a network error. It returns a partly
	 * filled detail when JSON parsing stops midway, because data is created before parsing begins.
	 */
	private ExpressDetail fetchResult(String... params) {
		URL url = null;
		HttpURLConnection conn = null;
		InputStreamReader isr = null;
		BufferedReader br = null;
		StringBuffer buffer = new StringBuffer();
		try {
			url = new URL(params[0]);
			conn = (HttpURLConnection) url.openConnection();
			conn.setUseCaches(false);
			// Connect timeout of 10 seconds (10000 ms); no read timeout is set here.
			conn.setConnectTimeout(1000 * 10);
			conn.connect();
			InputStream in = conn.getInputStream();
			// The response body is decoded as GBK, not UTF-8.
			isr = new InputStreamReader(in, Charset.forName("gbk"));
			br = new BufferedReader(isr);
			String line;
			while ((line = br.readLine()) != null) {
				// readLine drops line breaks, so the lines are joined directly.
				buffer.append(line);
			}
		} catch (MalformedURLException e) {
			// Each failure is only logged, and whatever was already read into buffer is still
			// parsed below.
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				if (conn != null) {
					conn.disconnect();
				}
				if (br != null) {
					br.close();
				}
				if (isr != null) {
					isr.close();
				}
			} catch (IOException e1) {
				e1.printStackTrace();
			} catch (Exception e2) {
				e2.printStackTrace();
			}
		}
		ExpressDetail data = null;
		// Kept on the activity because onPostExecute saves this raw text with the history record.
		// It is written on the background thread and read only after the task finishes.
		activity.resultJsonStr = buffer.toString().trim();
		// Empty output leaves data null, so onPostExecute only dismisses the dialog.
		if (!activity.resultJsonStr.equals("")) {
			try {
				data = new ExpressDetail();
				JSONObject object = new JSONObject(activity.resultJsonStr);
				// Every key must exist, because getString throws on a missing one.
				String status = object.getString("status"), message = object
						.getString("message"), errCode = object
						.getString("errCode"), dataStr = object
						.getString("data"), html = object.getString("html"), mailNo = object
						.getString("mailNo"), expTextName = object
						.getString("expTextName"), expSpellName = object
						.getString("expSpellName"), update = object
						.getString("update"), cache = object.getString("cache"), ord = object
						.getString("ord");
				// Same mapping as in QueryClickListener: status into id, message into name, mailNo
				// into time and expTextName into status.
				data.setId(status);
				data.setName(message);
				data.setPhone(errCode);
				data.setAddress(html);
				data.setTime(mailNo);
				data.setStatus(expTextName);
				data.setState(expSpellName);
				data.setRemark(update);
				data.setExpName(cache);
				data.setCode(ord);

				JSONArray array = new JSONArray(dataStr);
				int len = array.length();
				if (len > 0) {
					List<Map<String, String>> traces = new ArrayList<Map<String, String>>();
					for (int i = 0; i < len; i++) {
						String arrayString = array.getString(i);
						JSONObject ob = new JSONObject(arrayString);
						String time = ob.getString("time");
						String context = ob.getString("context");
						Map<String, String> td = new HashMap<String, String>();
						td.put("time", time);
						td.put("context", context);
						traces.add(td);
					}
					data.setTraces(traces);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return data;
	}

	@Override
	protected final ExpressDetail doInBackground(String... params) {
		return fetchResult(params);
	}

	@Override
	protected final void onPostExecute(ExpressDetail result) {
		// Dismisses the progress dialog whatever the result is, including null.
		publishProgress(2);
		if (result != null) {
			// Stored before any branch, so a status of "0" still replaces query_data.
			MyExpressActivity.query_data = result;
			// These getters return status, mailNo and expTextName as they were mapped in
			// fetchResult.
			String status = result.getId();
			String mailNo = result.getTime();
			String expTextName = result.getStatus();
			if (status != null) {
				// Status "0" shows the message field as a toast and stays on the query screen with
				// the inputs unchanged.
				if (status.equals("0")) {
					String message = result.getName();
					Toast.makeText(activity.context, message, Toast.LENGTH_SHORT)
							.show();
				} else {
					// recordSaved chooses between inserting a new history row and updating the
					// stored row with the new status and raw JSON, passing mailNo and expTextName.
					if (!activity.recordSaved) {
						ExpressHistory record = new ExpressHistory();
						record.setMailNo(mailNo);
						record.setExpTextName(expTextName);
						record.setRemark(null);
						record.setStatus(status);
						record.setResultJsonStr(activity.resultJsonStr);
						activity.expressDatabase.insertHistory(record);
					} else {
						activity.expressDatabase.updateStatusAndResult(status, mailNo, expTextName,
								activity.resultJsonStr);
					}
					// The inputs and company code are cleared only for a non-"0" status, just
					// before the result screen opens.
					activity.company_code = "";
					activity.companyInput.setText("");
					activity.numberInput.setText("");
					Intent resultIntent = new Intent(activity.context,
							ExpressResultActivity.class);
					activity.startActivity(resultIntent);
				}
			} else {
				// A result with no status shows a failure toast, but query_data has already been
				// replaced.
				Toast.makeText(activity.context, "查询失败", Toast.LENGTH_SHORT).show();
			}
		}
	}

	@Override
	protected final void onPreExecute() {
		// Shows dialog 0 through onProgressUpdate before doInBackground starts.
		publishProgress(1);
	}

	// 1 shows the progress dialog, 2 dismisses it
	@Override
	protected final void onProgressUpdate(Integer... values) {
		int v = values[0];
		if (v == 1) {
			activity.showDialog(0);
		} else if (v == 2) {
			activity.dismissDialog(0);
		}
	}
}
