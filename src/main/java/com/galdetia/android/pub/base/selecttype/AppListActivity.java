/*
 * Shows the launchable installed apps sorted by display name, each row with its icon, label and an
 * arrow. A tap starts the barcode maker or the NFC writer with that app's store link as the
 * content. The caller must supply select_type, and the activity finishes at once without it. The
 * apps list and the labels array share indexes, so a row position picks the matching ResolveInfo
 * in both getView and onItemClick.
 */
package com.galdetia.android.pub.base.selecttype;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;

import com.galdetia.android.pub.AppUtils;
import com.galdetia.android.pub.R;

import java.util.Collections;
import java.util.List;

/**
 * Lists the installed applications that have a launcher entry, by name. The chosen one's store
 * link is passed on as content type 4, like a URL.
 */
public class AppListActivity extends Activity implements AdapterView.OnItemClickListener {
	private int selectType;
	private PackageManager packageManager;
	private List<ResolveInfo> apps;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.app_list);
		selectType = getIntent().getIntExtra("select_type", -1);

		// -1 is the default when the extra is missing; the return after finish keeps the list from
		// being built.
		if (selectType == -1) {
			finish();

			return;
		}

		AppUtils.setTitleBarValue(this, R.id.app_list_titlebar, R.string.titlebar_select_type_app);

		// 已安装的应用: one row per launcher entry, in name order
		packageManager = getPackageManager();
		Intent launcher = new Intent(Intent.ACTION_MAIN);
		launcher.addCategory(Intent.CATEGORY_LAUNCHER);
		apps = packageManager.queryIntentActivities(launcher, 0);
		// Sorting happens before the labels are built, so labels[i] and apps.get(i) always name
		// the same app.
		Collections.sort(apps, new ResolveInfo.DisplayNameComparator(packageManager));

		String[] labels = new String[apps.size()];
		for (int i = 0; i < labels.length; i++) {
			labels[i] = apps.get(i).loadLabel(packageManager).toString();
		}

		ListView listView = (ListView) findViewById(R.id.app_list_listview);
		listView.setAdapter(new ArrayAdapter<String>(this, R.layout.common_list_item, R.id.common_list_item_text, labels) {
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				// The parent sets the label; the icon and arrow are set on every call because a
				// recycled row would otherwise keep another app's icon.
				View view = super.getView(position, convertView, parent);
				((ImageView) view.findViewById(R.id.common_list_item_image)).setImageDrawable(apps.get(position).loadIcon(packageManager));
				((ImageView) view.findViewById(R.id.common_list_item_arrow)).setImageResource(R.drawable.common_list_item_arrow);

				return view;
			}
		});
		listView.setOnItemClickListener(this);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The store link, in the form MarketLaunchClickListener opens.
		String content = "market://details?id=" + apps.get(position).activityInfo.packageName;
		Intent intent = new Intent();

		// Check type.
		if (selectType == 0) {
			intent.setAction("huafuworld.intent.action.MAKE_BARCODE");
		} else if (selectType == 1) {
			intent.setAction("huafuworld.intent.action.NFC_WRITER");
		}

		intent.putExtra("write_content", content);
		// The same extra names are used whichever target action was chosen.
		intent.putExtra("select_content_type", 4);

		startActivity(intent);

		// Finishing takes the list off the back stack, so pressing back from the target skips it.
		finish();
	}
}
