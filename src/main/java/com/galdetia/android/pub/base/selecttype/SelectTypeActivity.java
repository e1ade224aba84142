/*
 * Lets the user choose which kind of data to encode, and reads a picked contact's details into
 * shared static state. onCreate closes the screen when the select_type extra is missing, sets the
 * title for type 0 or 1, and fills the list through SelectTypeAdapter. For request code 1,
 * onActivityResult scans all contacts for the returned id. For each field it finds, it appends the
 * key to contactKeys, the label to contactLabels and a one-entry map to a new cachedList, all in
 * the same order. That list is published through AppUtils.cachedList, and the contact info screen
 * is started with the same select_type; ContactInfoActivity reads the three lists by shared index.
 */
package com.galdetia.android.pub.base.selecttype;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.view.LayoutInflater;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.galdetia.android.pub.AppUtils;
import com.galdetia.android.pub.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelectTypeActivity extends Activity {
	private ListView listView;
	Resources resources;
	LayoutInflater layoutInflater;
	int selectType;
  /**
   * fieldKeys and fieldLabels are parallel, so index n of one matches index n of the other; the
   * keys are the names that ContactInfoActivity.buildContactData switches on.
   */
  private String[] fieldKeys = {"displayName", "phoneNumbers", "emailValues", "webSiteInfos", "companies", "titles", "formatAddresses", "noteInfos"};
  private String[] fieldLabels = {"名称", "电话", "邮箱", "网址", "单位", "职务", "地址", "备注"};
  /**
   * Static, so ContactInfoActivity reads them directly. They are cleared at the start of each pick
   * and filled in step with cachedList, so contactKeys.get(i) is the only key of
   * cachedList.get(i).
   */
  public static final List contactKeys = new ArrayList();
  public static final List contactLabels = new ArrayList();

	private AdapterView.OnItemClickListener itemClickListener = new SelectTypeItemClickListener(this);
	private Context context;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.make_barcode_type);
		layoutInflater = getLayoutInflater();
		resources = getResources();
		context = this;
		
		selectType = getIntent().getIntExtra("select_type", -1);
		
		if (selectType == -1) {
			finish();
			
			return;
		}
		
		// Only types 0 and 1 set a title here, each with its own string.
		if (selectType == 0) {
			AppUtils.setTitleBarValue(this, R.id.make_barcode_type_titlebar, R.string.titlebar_make_barcode_type);
		} else if (selectType == 1) {
			AppUtils.setTitleBarValue(this, R.id.make_barcode_type_titlebar, R.string.titlebar_write_nfc_type);
		}
		
		listView = (ListView)findViewById(R.id.make_barcode_listview);
		listView.setAdapter(new SelectTypeAdapter(this));
		listView.setOnItemClickListener(itemClickListener);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		
		// request code 1: a contact was picked
		if ((requestCode == 1) && (resultCode == RESULT_OK)) {
			// parseId reads the trailing numeric id from the returned content URI, so a URI ending
			// in /42 gives the text 42, which is compared with each _id read as a string.
			String contactId = String.valueOf((int)ContentUris.parseId(intent.getData()));
			ContentResolver contentResolver = getContentResolver();
			List cachedList = null;
			// Cleared before the scan so keys from an earlier pick never mix with this one; if no
			// named match is found, both lists stay empty.
			contactKeys.clear();
			contactLabels.clear();
			Cursor cursor = contentResolver.query(ContactsContract.Contacts.CONTENT_URI, null, null, null, "display_name COLLATE LOCALIZED ASC");

			// A labeled block, so an unnamed contact can leave the whole scan at once while
			// cachedList is still null.
			readContact: {
			if (cursor.moveToFirst()) {
				int id_pos = cursor.getColumnIndex("_id");
				int name_pos = cursor.getColumnIndex("display_name");
				
			    do {
			    	String cid = cursor.getString(id_pos);
			    	
			      if (cid.equals(contactId)) {
			      	String name = cursor.getString(name_pos);
			        
			        // a contact without a name yields no result
			        if ((name == null) || (name.equals(""))) {
			          // Closed here because the break jumps past the close that follows the loop.
			          cursor.close();
			          break readContact;
			        }
			        
			        Map mapName = new HashMap();
			        // cachedList is created only once a named match is found; its null or non-null
			        // value later decides between a toast and the next screen.
			        cachedList = new ArrayList();
			        mapName.put(fieldKeys[0], new String[] {name});
			        
			        // For a found contact, the name is always entry 0 in all three lists.
			        contactKeys.add(fieldKeys[0]);
			        contactLabels.add(fieldLabels[0]);
			        cachedList.add(mapName);
			        
			        int hasPhonenumber = cursor.getInt(cursor.getColumnIndex("has_phone_number"));

			        if (hasPhonenumber > 0) {
			          Cursor phones = contentResolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, "contact_id = " + cid, null, null);
			          
			          if (phones.moveToFirst()) {
			            Map mapPhoneNumbers = new HashMap();
			            // Sized from the row count, so a contact with two numbers gets a
			            // two-element array filled in cursor order.
			            String[] phoneNumbers = new String[phones.getCount()];
			            int index = 0;
			            
			            do {
			              String phoneNumber = phones.getString(phones.getColumnIndex("data1"));
			              
			              phoneNumbers[index] = phoneNumber;
			              index++;
			            } while (phones.moveToNext());
			            
			            // A field with no rows adds nothing to any list, so later fields move to
			            // lower indexes; ContactInfoActivity matches on the key text, not on a
			            // fixed position.
			            mapPhoneNumbers.put(fieldKeys[1], phoneNumbers);
			            
			            contactKeys.add(fieldKeys[1]);
			            contactLabels.add(fieldLabels[1]);
			            cachedList.add(mapPhoneNumbers);
			          }
			          phones.close();
			        }

			        Cursor emails = contentResolver.query(ContactsContract.CommonDataKinds.Email.CONTENT_URI, null, "contact_id = " + cid, null, null);
			        
			        if (emails.moveToFirst()) {
			          Map mapEmails = new HashMap();
			          String[] emailValues = new String[emails.getCount()];
			          int index = 0;
			          
			          do {
			            String emailValue = emails.getString(emails.getColumnIndex("data1"));
			            
			            emailValues[index] = emailValue;
			            index++;
			          } while (emails.moveToNext());
			          
			          mapEmails.put(fieldKeys[2], emailValues);
			          
			          contactKeys.add(fieldKeys[2]);
			          contactLabels.add(fieldLabels[2]);
			          cachedList.add(mapEmails);
			        }
			        emails.close();

			        // Web sites and notes are read from the generic data table, filtered by mime
			        // type, with the contact id passed as a bound argument.
			        Cursor webSite = contentResolver.query(ContactsContract.Data.CONTENT_URI, new String[] { "_id", "data1" }, "contact_id=? AND mimetype='vnd.android.cursor.item/website'", new String[] { cid }, null);
			        
			        if (webSite.moveToFirst()) {
			          Map mapWebSite = new HashMap();
			          String[] webSiteInfos = new String[webSite.getCount()];
			          int index = 0;
			          
			          do {
			            String webSiteInfo = webSite.getString(webSite.getColumnIndex("data1"));

			            webSiteInfos[index] = webSiteInfo;
			            index++;
			          } while (webSite.moveToNext());
			          
			          mapWebSite.put(fieldKeys[3], webSiteInfos);
			          
			          contactKeys.add(fieldKeys[3]);
			          contactLabels.add(fieldLabels[3]);
			          cachedList.add(mapWebSite);
			        }
			        webSite.close();

			        Cursor organizations = contentResolver.query(ContactsContract.Data.CONTENT_URI, new String[] { "_id", "data1", "data4" }, "contact_id=? AND mimetype='vnd.android.cursor.item/organization'", new String[] { cid }, null);

			        // One organization query feeds two fields: data1 becomes companies and data4
			        // becomes titles, row by row. Both keys are appended together, companies
			        // first.
			        if (organizations.moveToFirst()) {
			          Map mapCompanies = new HashMap();
			          Map mapTitles = new HashMap();
			          String[] companies = new String[organizations.getCount()];
			          String[] titles = new String[organizations.getCount()];
			          int index = 0;
			          
			          do {
			            String company = organizations.getString(organizations.getColumnIndex("data1"));
			            String title = organizations.getString(organizations.getColumnIndex("data4"));
			            
			            companies[index] = company;
			            titles[index] = title;
			            index++;
			          } while (organizations.moveToNext());
			          
			          mapCompanies.put(fieldKeys[4], companies);
			          mapTitles.put(fieldKeys[5], titles);
			          
			          contactKeys.add(fieldKeys[4]);
			          contactKeys.add(fieldKeys[5]);
			          contactLabels.add(fieldLabels[4]);
			          contactLabels.add(fieldLabels[5]);
			          cachedList.add(mapCompanies);
			          cachedList.add(mapTitles);
			        }
			        organizations.close();
			        
			        // On the postal table, data1 holds the formatted address, which is the only
			        // column read.
			        Cursor adds = contentResolver.query(ContactsContract.CommonDataKinds.StructuredPostal.CONTENT_URI, null, "contact_id = " + cid, null, null);
			        
			        if (adds.moveToFirst()) {
			          Map mapAdds = new HashMap();
			          String[] addresses = new String[adds.getCount()];
			          int index = 0;
			          
			          do {
			            String address = adds.getString(adds.getColumnIndex("data1"));
			            
			            addresses[index] = address;
			            index++;
			          } while (adds.moveToNext());
			          
			          mapAdds.put(fieldKeys[6], addresses);
			          
			          contactKeys.add(fieldKeys[6]);
			          contactLabels.add(fieldLabels[6]);
			          cachedList.add(mapAdds);
			        }
			        adds.close();

			        Cursor note = contentResolver.query(ContactsContract.Data.CONTENT_URI, new String[] { "_id", "data1" }, "contact_id=? AND mimetype='vnd.android.cursor.item/note'", new String[] { cid }, null);
			        
			        if (note.moveToFirst()) {
			          Map mapNotes = new HashMap();
			          String[] noteInfos = new String[note.getCount()];
			          int index = 0;
			          
			          do {
			            String noteInfo = note.getString(note.getColumnIndex("data1"));
			            
			            noteInfos[index] = noteInfo;
			            index++;
			          } while (note.moveToNext());
			          
			          mapNotes.put(fieldKeys[7], noteInfos);
			          
			          contactKeys.add(fieldKeys[7]);
			          contactLabels.add(fieldLabels[7]);
			          cachedList.add(mapNotes);
			        }
			        note.close();
			      }
			    } while (cursor.moveToNext());
			    
			  	if (cursor.isClosed() == false) {
			  		cursor.close();
			  	}
			}
			}
			
			// Published even when null, so a failed pick also replaces whatever contact was cached
			// before.
			AppUtils.cachedList = cachedList;
			
			// null means that no contact matched the id or that the match had no name; both cases
			// end in the same toast.
			if (cachedList != null) {
        Intent intentContactInfo = new Intent();
        
        intentContactInfo.setAction("huafuworld.intent.action.CONTACT_INFO");
        // select_type is passed on because ContactInfoActivity closes itself when that extra is
        // missing.
        intentContactInfo.putExtra("select_type", selectType);
        startActivity(intentContactInfo);
			} else {
				Toast.makeText(context, "未知的联系人信息", Toast.LENGTH_SHORT).show();
			}
		}
	}
}
