/*
 * Lists the device's contacts that have phone numbers so that one can be chosen. onCreate closes
 * the screen when the select_content_type extra is missing. Otherwise it hooks up the list click
 * listener, shows a spinner that cannot be cancelled, and starts loadTask on a new thread.
 * loadContacts rebuilds the contacts list as maps that hold displayName as a one-element array and
 * phoneNumber as all of that contact's numbers. The handler, the task and the click listener are
 * each built with this activity, so they share its fields.
 */
package com.galdetia.android.pub.base.selecttype;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.provider.ContactsContract;
import android.view.LayoutInflater;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ListView;

import com.galdetia.android.pub.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PhoneNumberSelectActivity extends Activity {
	ProgressDialog progressDialog = null;
	LayoutInflater layoutInflater;
	/**
	 * Each element is a Map whose keys displayName and phoneNumber both hold String[]; the list is
	 * cleared at the start of every load.
	 */
	List contacts = new ArrayList();
	ListView listView;
	PhoneNumberAdapter adapter;
	
	Handler handler = new PhoneNumberHandler(this);
	int selectContentType;
	
	private Runnable loadTask = new PhoneNumberLoadTask(this);
	
	private AdapterView.OnItemClickListener itemClickListener = new PhoneNumberItemClickListener(this);
	
	// Collects every contact that has at least one phone number.
	void loadContacts() {
		contacts.clear();
		ContentResolver contentResolver = getContentResolver();
		Cursor cursor = contentResolver.query(ContactsContract.Contacts.CONTENT_URI, null, null, null, null);
		
		if (cursor == null) {
			return;
		}
		
		try {
			if (cursor.moveToFirst()) {
				// Column positions are looked up once before the loop because they are the same
				// for every row.
				int idPos = cursor.getColumnIndex("_id");
				int namePos = cursor.getColumnIndex("display_name");
				
				do {
					String cid = cursor.getString(idPos);
					String name = cursor.getString(namePos);
					
					if (cursor.getInt(cursor.getColumnIndex("has_phone_number")) > 0) {
						Cursor phones = contentResolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, "contact_id = " + cid, null, null);
						
						if (phones != null) {
							try {
								if (phones.moveToFirst()) {
									Map contact = new HashMap();
									// The array is sized from the row count, so the do-while fills
									// every slot; three phone rows give a three-element array in
									// cursor order.
									String[] phoneNumbers = new String[phones.getCount()];
									int index = 0;
									
									do {
										phoneNumbers[index] = phones.getString(phones.getColumnIndex("data1"));
										index++;
									} while (phones.moveToNext());
									
									contact.put("displayName", new String[] {name});
									contact.put("phoneNumber", phoneNumbers);
									contacts.add(contact);
								}
							} catch (Exception e) {
								e.printStackTrace();
							} finally {
								phones.close();
							}
						}
					}
				} while (cursor.moveToNext());
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			cursor.close();
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.phone_number_select);
		layoutInflater = getLayoutInflater();
		selectContentType = getIntent().getIntExtra("select_content_type", -1);
		
		if (selectContentType == -1) {
			finish();
			
			return;
		}
		
		listView = (ListView)findViewById(R.id.phone_number_select);
		listView.setOnItemClickListener(itemClickListener);
		
		// The dialog is built only once per activity instance and is reused after that.
		if (progressDialog == null) {
			progressDialog = new ProgressDialog(this);
			progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			progressDialog.setMessage("正在加载数据");
			progressDialog.setCancelable(false);
		}
		
		progressDialog.show();
		
		new Thread(loadTask).start();
	}
}
