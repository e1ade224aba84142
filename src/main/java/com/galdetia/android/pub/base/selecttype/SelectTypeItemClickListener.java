/*
 * Maps each row of the content-type menu to the screen that collects that kind of content and
 * passes the activity's selectType on as "select_type". Only position 1 opens the system contact
 * picker for a result, with request code 1. Positions beyond 6 do nothing.
 */
package com.galdetia.android.pub.base.selecttype;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

final class SelectTypeItemClickListener implements AdapterView.OnItemClickListener {

	final SelectTypeActivity activity;

	SelectTypeItemClickListener(SelectTypeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Start the action.
		Intent intent = new Intent();
		// UrlInfoActivity and WifiInfoActivity finish at once when this extra is missing.
		intent.putExtra("select_type", activity.selectType);

		// Positions are matched by number, so this order must follow the label array that
		// SelectTypeAdapter shows.
		if (position == 0) {
			intent.setAction("huafuworld.intent.action.TEXT_INFO");
			activity.startActivity(intent);
		}
		else if (position == 1) {
			intent.setAction(Intent.ACTION_PICK);
			intent.setType("vnd.android.cursor.dir/contact");
			activity.startActivityForResult(intent, 1);
		}
		else if (position == 2) {
			intent.setAction("huafuworld.intent.action.SMS_INFO");
			activity.startActivity(intent);
		}
		else if (position == 3) {
			intent.setAction("huafuworld.intent.action.TEL_INFO");
			activity.startActivity(intent);
		}
		else if (position == 4) {
			intent.setAction("huafuworld.intent.action.URL_INFO");
			activity.startActivity(intent);
		}
		else if (position == 5) {
			intent.setAction("huafuworld.intent.action.WIFI_INFO");
			activity.startActivity(intent);
		}
		else if (position == 6) {
			intent.setAction("huafuworld.intent.action.APP_LIST");
			activity.startActivity(intent);
		}
	}

}
