/*
 * Reopens a saved query result when a history row is clicked. It parses the JSON stored with the
 * record into an ExpressDetail, publishes it through the static MyExpressActivity.query_data and
 * starts ExpressResultActivity. No network request is made, and the parsing follows the same steps
 * as QueryTask.fetchResult.
 */
package com.galdetia.android.pub.express;

import android.content.Intent;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.galdetia.android.pub.model.ExpressDetail;
import com.galdetia.android.pub.model.ExpressHistory;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class QueryClickListener implements View.OnClickListener {

	final ExpressHistoryActivity activity;

	private final ExpressHistory history;

	QueryClickListener(ExpressHistoryActivity expressHistoryActivity,
			ExpressHistory record) {
		super();
		activity = expressHistoryActivity;
		history = record;
	}

	@Override
	public final void onClick(View v) {
		String json = history.getResultJsonStr();
		// Records with null or empty stored JSON are ignored, and the click does nothing.
		if (json != null && !json.equals("")) {
			try {
				ExpressDetail data = new ExpressDetail();
				JSONObject object = new JSONObject(json);
				// getString throws JSONException for any missing key, so all eleven keys must be
				// present or nothing is shown.
				String status = object.getString("status"), message = object
						.getString("message"), errCode = object
						.getString("errCode"), dataStr = object
						.getString("data"), html = object.getString("html"), mailNo = object
						.getString("mailNo"), expTextName = object
						.getString("expTextName"), expSpellName = object
						.getString("expSpellName"), update = object
						.getString("update"), cache = object.getString("cache"), ord = object
						.getString("ord");
				// Response fields go into setters with other names: status into id, message into
				// name, mailNo into time, expTextName into status, and so on; QueryTask reads them
				// back through the same pairs.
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

				// The data field holds a JSON array in string form, so it is parsed a second time.
				JSONArray array = new JSONArray(dataStr);
				int len = array.length();
				// Traces are set only for a non-empty array, so an empty array leaves the detail
				// without traces.
				if (len > 0) {
					List<Map<String, String>> traces = new ArrayList<Map<String, String>>();
					for (int i = 0; i < len; i++) {
						String arrayString = array.getString(i);
						// Each element is read as a string and reparsed, so every element must be
						// an object with time and context keys.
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
				// query_data is set before the result screen is started.
				MyExpressActivity.query_data = data;
				Intent resultIntent = new Intent(activity.context,
						ExpressResultActivity.class);
				activity.startActivity(resultIntent);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}
}
