/*
 * Lists stored history records of the type given by the record_type extra, following the same flow
 * as the barcode list. Records are reloaded from RecordDatabase on every resume, and the database
 * is closed on pause. A tap or the first context menu item parses the content and opens the result
 * screen with select_type 1. The context menu also offers sharing and two confirmation dialogs.
 * The dialogs' positive buttons go to RecordClearListener and RecordDeleteListener, which receive
 * this activity. selectedPosition is set from the context menu before either dialog appears.
 */
package com.galdetia.android.pub.base.histroy;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ListView;

import com.google.zxing.Result;
import com.galdetia.android.pub.AppUtils;
import com.galdetia.android.pub.R;
import com.galdetia.android.pub.parser.ResultParser;
import com.galdetia.android.pub.database.RecordDatabase;
import com.galdetia.android.pub.model.HistoryRecord;

import java.util.ArrayList;
import java.util.List;

public class HistroyRecordNFCActivity extends Activity implements
		AdapterView.OnItemClickListener {

	private ListView listView;

	LayoutInflater inflater;
	Resources resources;
	private Context context;

	NfcRecordAdapter adapter;
	RecordDatabase database;
	/**
	 * Starts empty, so the list still has a value if the load in onResume throws.
	 */
	List records = new ArrayList();

	/**
	 * Row last chosen through the context menu, read later by the delete dialog's listener.
	 */
	int selectedPosition = 0;

	/**
	 * -1 means no record_type extra arrived; onCreate then finishes the activity.
	 */
	private int recordType = -1;

	// Shows "未知" for a missing value
	static String displayValue(String value) {
		if (value == null) {
			value = "未知";
		} else if (value.equals("null")) {
			value = "未知";
		}
		return value;
	}

	private void openRecord(int position) {
		String rawContent = ((HistoryRecord) records.get(position))
				.getContent();
		// The parsed result is stored in AppUtils.currentOrder before the result screen starts; null
		// content or a null parse type opens nothing.
		if ((rawContent != null)
				&& (AppUtils.currentOrder = ResultParser.parse(new Result(
						rawContent, null, null, null))).getType() != null) {
			Intent intent = new Intent(
					"huafuworld.intent.action.CAMERA_RESULT");

			// select_type 1 separates this list's requests from the barcode list, which sends 0.
			intent.putExtra("select_type", 1);
			intent.putExtra("rawContent", rawContent);

			startActivity(intent);
		}
	}

	public boolean onContextItemSelected(MenuItem item) {
		AdapterView.AdapterContextMenuInfo menuInfo = (AdapterView.AdapterContextMenuInfo) item
				.getMenuInfo();
		// Recorded before the switch so the delete dialog, shown after the menu closes, knows the
		// row.
		this.selectedPosition = menuInfo.position;
		String content;
		Intent intent;
		switch (item.getItemId()) {
		case 0:
			openRecord(menuInfo.position);
			break;
		case 1:
			// A null content is joined as the text "null", and the attribution suffix is always
			// added.
			content = ((HistoryRecord) this.records
					.get(this.selectedPosition)).getContent()
					+ " -- 分享来自 示例应用手机客户端";
			intent = new Intent(Intent.ACTION_SEND);
			intent.setType("text/plain");
			intent.putExtra(Intent.EXTRA_SUBJECT, "分享记录");
			intent.putExtra(Intent.EXTRA_TEXT, content);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(Intent.createChooser(intent, "分享到"));
			break;
		case 2:
			// Menu 2 opens dialog 1 (delete one) and menu 3 opens dialog 0 (clear all); the ids
			// are crossed.
			showDialog(1);
			break;
		case 3:
			showDialog(0);
			break;
		}
		return super.onContextItemSelected(item);
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.histroy_record_nfc);

		this.inflater = getLayoutInflater();
		this.resources = getResources();
		this.context = this;

		// A missing extra closes the screen before the list view is looked up or given listeners.
		this.recordType = getIntent().getIntExtra("record_type", -1);
		if (this.recordType == -1) {
			finish();
		} else {
			this.listView = ((ListView) findViewById(R.id.histroy_record_nfc_list));

			this.listView.setOnItemClickListener(this);
			this.listView.setOnCreateContextMenuListener(this);
		}
	}

	public void onCreateContextMenu(ContextMenu menu, View v,
			ContextMenu.ContextMenuInfo menuInfo) {
		// Item ids 0 to 3 match the cases in onContextItemSelected.
		menu.add(0, 0, 0, "查看详情");
		menu.add(0, 1, 1, "分享记录");
		menu.add(0, 2, 2, "删除这条记录");
		menu.add(0, 3, 3, "清空全部记录");
		super.onCreateContextMenu(menu, v, menuInfo);
	}

	/**
	 * Managed dialogs are built once per id and reused on later showDialog calls.
	 */
	protected Dialog onCreateDialog(int id) {
		Dialog dialog;
		if (id == 0)
			dialog = new AlertDialog.Builder(this.context)
					.setTitle("提示").setMessage("真的要清空全部记录吗?")
					.setPositiveButton("确定", new RecordClearListener(this))
					.setNegativeButton("取消", null).create();
		else if (id == 1)
			dialog = new AlertDialog.Builder(this.context)
					.setTitle("提示").setMessage("真的要删除这条记录吗?")
					.setPositiveButton("确定", new RecordDeleteListener(this))
					.setNegativeButton("取消", null).create();
		else
			dialog = super.onCreateDialog(id);
		return dialog;
	}

	public void onItemClick(AdapterView parent, View view, int position, long id) {
		openRecord(position);
	}

	protected void onPause() {
		super.onPause();
		// Skips closing when no database was created or opening it failed.
		if ((this.database != null) && (this.database.isOpened()))
			this.database.close();
	}

	protected void onResume() {
		super.onResume();
		try {
			// A new helper is opened on each resume to pair with the close in onPause. On any
			// exception the earlier records remain in place.
			this.database = new RecordDatabase(this.context);
			this.database.open();
			this.records = this.database.queryByRecordType(this.recordType);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Rebuilding the adapter on every resume makes the list show the freshly queried records.
		this.adapter = new NfcRecordAdapter(this);
		this.listView.setAdapter(this.adapter);
	}
}
