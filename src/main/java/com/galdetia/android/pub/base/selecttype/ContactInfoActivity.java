/*
 * Shows one picked contact's details and turns the kept field values into text through
 * VCardWriter. onCreate closes the screen when the select_type extra is missing. Otherwise it
 * wires the confirm button and list adapter, then copies each non-empty value array from the
 * static AppUtils.cachedList into selectedValues. The cached list and
 * SelectTypeActivity.contactKeys are read by the same index, so entry i of one must hold the field
 * named by key i of the other, as SelectTypeActivity fills them. buildContactData walks those
 * keys, fills a ContactRecord from selectedValues and hands it to the writer.
 */
package com.galdetia.android.pub.base.selecttype;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ListView;

import com.galdetia.android.pub.AppUtils;
import com.galdetia.android.pub.R;
import com.galdetia.android.pub.error.ContactRecord;
import com.galdetia.android.pub.error.PhoneNumberEntry;
import com.galdetia.android.pub.error.PubException;
import com.galdetia.android.pub.error.VCardWriter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ContactInfoActivity extends Activity {
	Context context;
	LayoutInflater layoutInflater;
	private ListView contactListView;
	int selectType;
	
	/**
	 * Maps a field key such as phoneNumbers to its String[] of values; a key is stored only when
	 * its array is non-null and has at least one value.
	 */
	private HashMap selectedValues = new HashMap();
	
	Button confirmButton;
	
	private View.OnClickListener confirmClickListener = new ContactInfoClickListener(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.contact_info);
		layoutInflater = getLayoutInflater();
		context = this;
		// -1 stands for a missing extra; the screen closes and skips all setup.
		selectType = getIntent().getIntExtra("select_type", -1);
		
		if (selectType == -1) {
			finish();
			
			return;
		}
		
		AppUtils.setTitleBarValue(this, R.id.contact_info_titlebar, R.string.titlebar_select_type_contact);
		
		confirmButton = (Button)findViewById(R.id.contact_info_button);
		confirmButton.setOnClickListener(confirmClickListener);
		contactListView = (ListView)findViewById(R.id.contact_info_listview);
		ContactInfoAdapter adapter = new ContactInfoAdapter(this);
		contactListView.setAdapter(adapter);
		
		// As SelectTypeActivity fills them, each cached map holds exactly one key, the one at the
		// same position in contactKeys, so get(i) on both lists pairs a map with its key.
		int len = AppUtils.cachedList.size();
		for (int i = 0; i < len; i++) {
			String[] selected = (String[])((Map)AppUtils.cachedList.get(i)).get(SelectTypeActivity.contactKeys.get(i));
			
			if (selected != null && selected.length > 0) {
				selectedValues.put(SelectTypeActivity.contactKeys.get(i), selected);
			}
		}
	}
	
	/**
	 * Returns the writer's text, the literal string name is null when the display name is empty,
	 * or null when write throws PubException. Emails and addresses share the dataEntries list,
	 * while phones, web sites and notes each get their own list on the record.
	 */
	final String buildContactData() {
		String data = null;
		VCardWriter vCardWriter = new VCardWriter();
		ContactRecord contactRecord = new ContactRecord();
		List dataEntries = new ArrayList();
		
		int len = AppUtils.cachedList.size();
		for (int i = 0; i < len; i++) {
			String key = (String)SelectTypeActivity.contactKeys.get(i);
			
			if (key.equals("displayName")) {
				// Only the first name value is used; company and title below also take index 0.
				contactRecord.displayName = ((String[])selectedValues.get(SelectTypeActivity.contactKeys.get(i)))[0];
				
				// This returns before dataEntries is attached and before the writer runs, so
				// callers must compare against this exact string to detect the case.
				if (contactRecord.displayName.equals("")) {
					return "name is null";
				}
			} else if (key.equals("phoneNumbers")) {
				List phones = new ArrayList();
				String[] numbers = (String[])selectedValues.get(SelectTypeActivity.contactKeys.get(i));
				for (String number : numbers) {
					PhoneNumberEntry entry = new PhoneNumberEntry();
					entry.number = number;
					// Every number is marked primary with an empty label.
					entry.primary = true;
					entry.label = "";
					phones.add(entry);
				}
				contactRecord.phoneNumbers = phones;
			} else if (key.equals("emailValues")) {
				String[] emails = (String[])selectedValues.get(SelectTypeActivity.contactKeys.get(i));
				for (String email : emails) {
					com.galdetia.android.pub.error.ContactDataEntry entry = new com.galdetia.android.pub.error.ContactDataEntry();
					// Type 1 marks an email here, and addresses below use 2 in the same list,
					// which is how entries of the two kinds are told apart.
					entry.type = 1;
					entry.value = email;
					entry.primary = true;
					entry.label = "";
					dataEntries.add(entry);
				}
			} else if (key.equals("webSiteInfos")) {
				List urls = new ArrayList();
				String[] urlRaw = (String[])selectedValues.get(SelectTypeActivity.contactKeys.get(i));
				for (String url : urlRaw) {
					urls.add(url);
				}
				contactRecord.webSites = urls;
			} else if (key.equals("companies")) {
				contactRecord.company = ((String[])selectedValues.get(SelectTypeActivity.contactKeys.get(i)))[0];
			} else if (key.equals("titles")) {
				contactRecord.title = ((String[])selectedValues.get(SelectTypeActivity.contactKeys.get(i)))[0];
			} else if (key.equals("formatAddresses")) {
				String[] addresses = (String[])selectedValues.get(SelectTypeActivity.contactKeys.get(i));
				for (String address : addresses) {
					com.galdetia.android.pub.error.ContactDataEntry entry = new com.galdetia.android.pub.error.ContactDataEntry();
					entry.type = 2;
					entry.value = address;
					entry.primary = true;
					entry.label = "";
					dataEntries.add(entry);
				}
			} else if (key.equals("noteInfos")) {
				List notes = new ArrayList();
				String[] noteRaw = (String[])selectedValues.get(SelectTypeActivity.contactKeys.get(i));
				for (String note : noteRaw) {
					notes.add(note);
				}
				contactRecord.notes = notes;
			}
		}
		
		// Attached after the loop, so email and address entries gathered under any key order end
		// up in one list.
		contactRecord.dataEntries = dataEntries;
		
		try {
			data = vCardWriter.write(contactRecord);
		} catch (PubException e) {
			// On failure the stack trace is printed and data stays null, which is what the method
			// then returns.
			e.printStackTrace();
		}
		
		return data;
	}
}
