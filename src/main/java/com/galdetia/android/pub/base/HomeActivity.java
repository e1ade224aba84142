/*
 * Shows the home screen as a grid whose cells, supplied by HomeGridAdapter, each open another
 * screen when tapped. onCreate stores this activity as both context and activity, sets the title
 * bar and registers this class as the grid's item click listener, so onItemClick turns the tapped
 * position into an Intent. Back presses go to the shared exit dialog instead of closing the
 * screen.
 */
package com.galdetia.android.pub.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.galdetia.android.pub.AppUtils;
import com.galdetia.android.pub.R;
import com.galdetia.android.pub.express.ExpressTabActivity;

public class HomeActivity extends Activity implements AdapterView.OnItemClickListener {
	Resources resources;
	LayoutInflater layoutInflater;
	private Context context;
	private Activity activity;

	@Override
	public void onBackPressed() {
		// Replaces the default finish-on-back with the app's exit dialog; super is not called, so
		// leaving this screen depends on that dialog.
		AppUtils.showExitDialog(activity);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.home);

		activity = this;
		context = this;
		resources = getResources();
		layoutInflater = getLayoutInflater();

		AppUtils.setTitleBarValue(this, R.id.home_titlebar, R.string.titlebar_home);

		GridView gridView = (GridView) findViewById(R.id.home_gridview);
		gridView.setAdapter(new HomeGridAdapter(this));
		gridView.setOnItemClickListener(this);
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		// Positions 0, 4 and 5 resolve through implicit actions and position 1 names
		// ExpressTabActivity directly. Positions 2 and 3 share one action and tell the target
		// which was picked through the select_type extra: 1 for position 2, 0 for position 3.
		Intent intent = new Intent();
		
		if (position == 0) {
			intent.setAction("huafuworld.intent.action.NFC_READER");
		}
		else if (position == 1) {
			intent.setClass(context, ExpressTabActivity.class);
		}
		else if (position == 2) {
			intent.setAction("huafuworld.intent.action.SELECT_TYPE");
			intent.putExtra("select_type", 1);
		}
		else if (position == 3) {
			intent.setAction("huafuworld.intent.action.SELECT_TYPE");
			intent.putExtra("select_type", 0);
		}
		else if (position == 4) {
			intent.setAction("huafuworld.intent.action.NFC_READER");
		}
		else if (position == 5) {
			intent.setAction("huafuworld.intent.action.MEET_HELPER");
		}
		
		startActivity(intent);
	}

}
