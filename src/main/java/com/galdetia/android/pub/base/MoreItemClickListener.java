/*
 * Dispatches taps on the "more" list by row position. Rows 0, 1, 3 and 4 open other screens
 * through implicit intents with custom action strings, and row 2 runs an update check. Positions
 * follow the order of MoreListAdapter's label array, so reordering that resource changes what each
 * row does.
 */
package com.galdetia.android.pub.base;

import com.galdetia.android.pub.AppUtils;

final class  MoreItemClickListener implements android.widget.AdapterView.OnItemClickListener {

	final MoreActivity activity;

	// =================================================================================================================================
	// Ctor, base overrides
	// =================================================================================================================================

	MoreItemClickListener(final MoreActivity activity) {
		
		this.activity = activity;
	}
	
	// =================================================================================================================================
	// Event processing
	// =================================================================================================================================

	@Override
	public final void onItemClick(final android.widget.AdapterView<?> parent, final android.view.View view, final int position, final long id) {
		
		// Switches on position rather than id. MoreListAdapter returns the position as the id, so
		// the two agree.
		switch (position) {

		case 0:
			activity.startActivity(new android.content.Intent("huafuworld.intent.action.HISTROY_RECORD"));
			break;
		case 1:
			activity.startActivity(new android.content.Intent("huafuworld.intent.action.FEEDBACK"));
			break;
		case 2:
			// Network state is checked first, so no update check starts while offline. The user
			// gets a toast asking them to check network settings instead.
			if (AppUtils.isNetworkAvailable(activity.context)) {

				com.galdetia.android.pub.base.MoreActivity.checkUpdate(activity);

			} else {

				android.widget.Toast.makeText(activity.context, "请检查您的网络设置", android.widget.Toast.LENGTH_SHORT).show();
			}
			break;
		case 3:
			activity.startActivity(new android.content.Intent("huafuworld.intent.action.HELP"));
			break;
		case 4:
			activity.startActivity(new android.content.Intent("huafuworld.intent.action.ABOUT"));
			break;
		// Positions past 4 do nothing.
		default:
			break;
		}
	}
}
