/*
 * Displays one decoded result, which is text, contact, SMS, phone, URL or Wi-Fi, read from the
 * static AppUtils.currentOrder, and adds two action buttons below it. onCreate picks the branch
 * from resultType and the second button from the select_type extra: 1 offers making a barcode and
 * 0 offers writing NFC. The static helpers carry out the actions for click listeners by building
 * intents, copying text or connecting to Wi-Fi and posting the result to the handler. The context,
 * activity and resources fields are set at the start of onCreate, and createButton,
 * startIntentSafely and the helpers that reach system services depend on them.
 */
package com.galdetia.android.pub.base;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Email;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.text.ClipboardManager;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;

import com.galdetia.android.pub.AppUtils;
import com.galdetia.android.pub.R;
import com.galdetia.android.pub.camera.ContactExtras;
import com.galdetia.android.pub.components.QueryResultItem;
import com.galdetia.android.pub.error.ContactDataEntry;
import com.galdetia.android.pub.error.ContactRecord;
import com.galdetia.android.pub.error.PhoneNumberEntry;
import com.galdetia.android.pub.error.PubException;
import com.galdetia.android.pub.error.VCardEncoder;
import com.galdetia.android.pub.error.VCardWriter;
import com.galdetia.android.pub.model.ExpressInfo;
import com.galdetia.android.pub.util.WifiConnector;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class CameraResultActivity extends Activity { 
	/**
	 * Parallel arrays: the name at each position maps to the type value at the same position, so
	 * both arrays must keep the same length and order.
	 */
	private static final String[] emailTypeNames = { "home", "work" };
	private static final int[] emailTypeValues = { Email.TYPE_HOME, Email.TYPE_WORK };
	/**
	 * Names are tried in this order and the first prefix match wins.
	 */
	static final String[] phoneTypeNames = { "home", "work", "mobile", "fax", "pager", "main" };
	static final int[] phoneTypeValues = { Phone.TYPE_HOME, Phone.TYPE_WORK, Phone.TYPE_MOBILE, Phone.TYPE_FAX_WORK, Phone.TYPE_PAGER, Phone.TYPE_MAIN };
	static final String[] addressTypeNames = { "home", "work", "mobile" };
	static final int[] addressTypeValues = { Email.TYPE_HOME, Email.TYPE_WORK, Email.TYPE_MOBILE };

	Context context;	
	private Activity activity; 
	private Resources resources;
	private QueryResultItem resultItem; 	
	private LinearLayout resultLayout; 	

	/**
	 * Stays -1 unless AppUtils.currentOrder is present, which is why the branches below read
	 * currentOrder without a null check.
	 */
	int resultType = -1;
	/**
	 * Read from the select_type extra: 1 selects the barcode button, 0 the NFC button, and -1
	 * means it was not given.
	 */
	private int selectType = -1;	
	String rawContent = "";	
	/**
	 * onCreate indexes these captions by position, for example 0 for copy, 1 for NFC, 5 for SMS
	 * and 8 for barcode, so reordering changes the button captions.
	 */
	private String[] buttonLabels = new String[] { "复制到剪切板", "写入NFC信息",
			"添加联系人", "打开链接", "拨打电话", "发送短信", "加入网络", "安装应用程序","生成二维码"};
	
	//----------------------------------------------------------------------------------------
	// Функция: Сведения о сопоставлении типов
	private static int matchTypeIndex(String s, String[] typeNames, int[] typeValues){		
		// Returns the matching type value, not its position. Only prefixes in lower case or full
		// upper case match: "WORK_FAX" gives Phone.TYPE_WORK from the "work" entry, while
		// mixed-case "Work" matches nothing and gives -1, as null does.
		if (s != null) {
			for (int i = 0; i < typeNames.length; i++) {
				String typeName = typeNames[i];
				
				if (s.startsWith(typeName) || 
					s.startsWith(typeName.toUpperCase(Locale.ENGLISH))) {
					return typeValues[i];
				}
			}
		}
		
		return -1;
	}
	//----------------------------------------------------------------------------------------
	//----------------------------------------------------------------------------------------
	// Функция: Обработать сообщения Wifi обратно
	Handler handler = new WifiStatusHandler(this);
	//----------------------------------------------------------------------------------------	
	//----------------------------------------------------------------------------------------
	// Функция: Конструируем кнопки нажатия
	private Button createButton() {
		//определение размера кнопки
		float textSize   = resources.getDimensionPixelSize(R.dimen.make_barcode_button_textSize);
		// The density scale, such as 2.0. Dividing the pixel dimension by it gives
		// density-independent units for setTextSize, e.g. 32 px at 2.0 gives 16.
		float ratio      = AppUtils.getScreenDensity(activity);
		LinearLayout.LayoutParams layoutParam; 
		
		//定义button
		Button button = new Button(context);
		button.setTextColor(Color.WHITE);
		button.setBackgroundResource(R.drawable.btn_default);
		button.setFocusable(true); 
		button.setClickable(true);
		button.setTextSize(textSize / ratio);
		layoutParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
               LinearLayout.LayoutParams.WRAP_CONTENT);
		
		// Five density-independent pixels of spacing, e.g. 10 px at density 2.0, truncated to
		// whole pixels.
		layoutParam.topMargin = (int)(5 * ratio);  
		button.setLayoutParams(layoutParam);
		
		return button;
	}
	// Функция: open intent
	final void startIntentSafely(Intent intent) {
		// A null intent is ignored silently.
		if (intent != null) {
			// Every intent started here gets this flag, so the target opens as its own document in
			// recents.
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);

			try {				
				this.startActivity(intent);
			} catch (ActivityNotFoundException e) {
				// When no installed app handles the intent, a dialog with an OK button is shown
				// instead of a crash; this needs the context field set by onCreate.
				AlertDialog.Builder dialog = new AlertDialog.Builder(context);

				dialog.setTitle(R.string.dialog_title_info);
				dialog.setMessage(R.string.msg_intent_failed);
				dialog.setPositiveButton(R.string.button_ok, null);
				dialog.show();
			}
		}
	}
	// Поместить определенное содержание
	private static void putNonEmptyExtra(Intent intent, String key, String value) {
		// Null and empty values are both skipped, so the target never receives an empty extra.
		if (value != null && value.length() > 0) {
			intent.putExtra(key, value);
		}
	}
	// Скопировать текст в буфер обмена
	static void copyToClipboard(CameraResultActivity activity, String text) {
		((ClipboardManager) activity.context.getSystemService(Context.CLIPBOARD_SERVICE)).setText(text);
	}
	// Отправить SMS
	static void sendSms(CameraResultActivity activity, String number, String body) {
		// The recipient travels in the smsto URI, and the text goes in the sms_body extra only
		// when it is non-empty.
		String uri = "smsto:" + number;
		Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse(uri));
		putNonEmptyExtra(intent, "sms_body", body);
		intent.putExtra("compose_mode", true);
		activity.startIntentSafely(intent);
	}
	// Подключиться к Wifi, результат передается обработчику
	static void connectWifi(CameraResultActivity activity, String ssid, String password, String type) {
		// All three values must be non-null and the SSID non-empty, otherwise nothing happens and
		// no message reaches the handler.
		if (ssid != null && password != null && type != null && !ssid.equals("")) {
			int result = WifiConnector.connect(
					(WifiManager) activity.context.getSystemService(Context.WIFI_SERVICE), ssid, password, type);
			// The connector's integer result becomes the message code, so the handler decides how
			// success or failure is reported.
			activity.handler.sendEmptyMessage(result);
		}
	}
	// Добавить контакт
	static void addContact(CameraResultActivity activity, String[] names, String[] phoneNumbers,
			String[] phoneTypes, String[] addresses, String[] addressTypes, String note,
			String imHandle, String postal, String company, String firstNote, String secondNote) {
		// Opens the system insert-or-edit contact screen with the fields as extras; only the first
		// entry of names is used.
		Intent intent = new Intent(Intent.ACTION_INSERT_OR_EDIT, ContactsContract.Contacts.CONTENT_URI);
		intent.setType("vnd.android.cursor.item/contact");
		putNonEmptyExtra(intent, "name", names != null ? names[0] : null);
		
		// Numbers past the length of ContactExtras.PHONE_KEYS are dropped, and a null array gives
		// a count of zero.
		int phoneCount = Math.min(phoneNumbers != null ? phoneNumbers.length : 0, ContactExtras.PHONE_KEYS.length);
		for (int i = 0; i < phoneCount; i++) {
			putNonEmptyExtra(intent, ContactExtras.PHONE_KEYS[i], phoneNumbers[i]);
			// A type is attached only when one exists at the same position and matches a known
			// name; otherwise the number is sent without a type.
			if (phoneTypes != null && i < phoneTypes.length) {
				int type = matchTypeIndex(phoneTypes[i], phoneTypeNames, phoneTypeValues);
				if (type >= 0) {
					intent.putExtra(ContactExtras.PHONE_TYPE_KEYS[i], type);
				}
			}
		}
		
		// Addresses use the same capping and type matching as phones, with the address keys and
		// names.
		int addressCount = Math.min(addresses != null ? addresses.length : 0, ContactExtras.ADDRESS_KEYS.length);
		for (int i = 0; i < addressCount; i++) {
			putNonEmptyExtra(intent, ContactExtras.ADDRESS_KEYS[i], addresses[i]);
			if (addressTypes != null && i < addressTypes.length) {
				int type = matchTypeIndex(addressTypes[i], addressTypeNames, addressTypeValues);
				if (type >= 0) {
					intent.putExtra(ContactExtras.ADDRESS_TYPE_KEYS[i], type);
				}
			}
		}
		
		// заметки собираются из нескольких строк
		StringBuilder notes = new StringBuilder();
		// The order is firstNote, secondNote, then note, joined by newlines with nulls skipped,
		// e.g. "a", null, "b" gives "a\nb".
		for (String part : new String[] { firstNote, secondNote, note }) {
			if (part != null) {
				if (notes.length() > 0) {
					notes.append('\n');
				}
				notes.append(part);
			}
		}
		if (notes.length() > 0) {
			putNonEmptyExtra(intent, "notes", notes.toString());
		}
		
		putNonEmptyExtra(intent, "im_handle", imHandle);
		putNonEmptyExtra(intent, "postal", postal);
		putNonEmptyExtra(intent, "company", company);
		activity.startIntentSafely(intent);
	}
	// структура карты
	static String buildVCard(String name, String title, String company, String phone,
			String email, String address, String url, String note, String group) {		
		// Builds a one-contact vCard string and returns null if the writer throws a PubException,
		// so callers must handle null.
		VCardWriter writer = new VCardWriter();
				
		ContactRecord contact = new ContactRecord();
		contact.displayName = name;  
		contact.title = title;
		contact.company = company;
		
		//список телефонов		
		if (contact.phoneNumbers == null) {
			// The record's phone list is created only when absent, so entries already in it are
			// kept.
			contact.phoneNumbers = new ArrayList();
		}
		
		//Добавить номер телефона
		PhoneNumberEntry phoneNumberEntry = new PhoneNumberEntry();
		phoneNumberEntry.type = -1;
		
		//В номере остаются только цифры и '+' в начале
		StringBuilder subPhoneNumber = new StringBuilder();
		
	    // phone must be non-null here because trim is called on it directly.
	    String trimText = phone.trim();	    	
        int length = trimText.length();
        for (int i = 0; i < length; i++) {
          char c = trimText.charAt(i);
      
          // Keeps digits, and a '+' only in first position after trimming, e.g. " +86 (10) 123-4 "
          // becomes "+86101234" before formatting.
          if (('0' <= c && c <= '9') || (i == 0 && c == '+')) {
        	  subPhoneNumber.append(c);
          }
        }
		
		phoneNumberEntry.number = VCardEncoder.formatPhoneNumber(subPhoneNumber.toString());	// Номер телефона		
		phoneNumberEntry.label = "";		// метка  
		// This is the only number added, and it is marked primary.
		phoneNumberEntry.primary = true;		// Предпочитаемый phone
		contact.phoneNumbers.add(phoneNumberEntry);
		
		//добавить адрес, почту и сайт		  
		contact.dataEntries = new ArrayList();
		// The address entry is added before the email entry, and each gets an empty label.
		contact.dataEntries.add(new ContactDataEntry(2, address, ""));		
		contact.dataEntries.add(new ContactDataEntry(1, email, ""));
		contact.webSites = new ArrayList();
		// The URL is added even when null, and the same holds for note and group below.
		contact.webSites.add(url);

		//заметки		
	    List notes   = new ArrayList();
	    notes.add(note);	    
     	contact.notes = notes;
     	
     	//Храните группу
	    List groups = new ArrayList();
	    groups.add(group);
	    contact.groups = groups;
		
		
		String res = null;
		
		//Завершение сборки карты
		try {
			res = writer.write(contact);			
		} catch (PubException pubException) {
			pubException.printStackTrace();   
		}
		
		return res;
	}
	// Открыть создание штрихкода
	static void makeBarcode(CameraResultActivity activity, String content) {
		// Null or empty content does nothing; otherwise the content and the current resultType go
		// to the barcode action as extras and the activity is started directly.
		if (content != null && !content.equals("")) {
			Intent intent = new Intent();
			intent.setAction("huafuworld.intent.action.MAKE_BARCODE");
			intent.putExtra("write_content", content);
			intent.putExtra("select_content_type", activity.resultType);
			activity.startActivity(intent);
		}
	}
	// Открыть запись NFC
	static void writeNfc(CameraResultActivity activity, String content) {
		// Uses the same extras as makeBarcode but a different action.
		if (content != null && !content.equals("")) {
			Intent intent = new Intent();
			intent.setAction("huafuworld.intent.action.NFC_WRITER");
			intent.putExtra("write_content", content);
			intent.putExtra("select_content_type", activity.resultType);
			activity.startActivity(intent);
		}
	}
	// Набрать номер
	static void dial(CameraResultActivity activity, String uri) {
		// The string is parsed as given, so it needs its scheme, such as tel:, for the dialer to
		// read the number.
		activity.startIntentSafely(new Intent(Intent.ACTION_DIAL, Uri.parse(uri)));
	}
	// Открыть ссылку
	static void openUrl(CameraResultActivity activity, String uri) {
		// Any URI string goes to ACTION_VIEW as is, and the failure dialog appears when no app can
		// open it.
		activity.startIntentSafely(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)));
	}
	//----------------------------------------------------------------------------------------
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        //начинать скрывать титул
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
  
		//установить содержимое
		setContentView(R.layout.camera_result);
        
		//ресурсы для сохранения
		context = this;
		// createButton and startIntentSafely need these fields, so they are filled before any
		// button is built.
		activity   = this;
		resources  = this.getResources();	
		
		//установить заголовок
		AppUtils.setTitleBarValue(this, R.id.camera_result_titlebar, R.string.titlebar_camera_result);

		resultItem   = (QueryResultItem)findViewById(R.id.parse_info_item);
		resultLayout = (LinearLayout)findViewById(R.id.camera_result_lin);		

		Intent intent = getIntent();		

		selectType = intent.getIntExtra("select_type", -1); 
		
		if (AppUtils.currentOrder != null) {
			//получить данные $type			
			resultType = AppUtils.currentOrder.getType();			
		}
         
		rawContent = intent.getStringExtra("rawContent");	
		
		// The screen closes only when all four inputs are missing; if some are present but
		// resultType is outside 0 to 5, the layout stays with no content and no buttons.
		if ((selectType == -1) && (AppUtils.currentOrder == null) &&
			(resultType == -1) && (rawContent == null)) {
			this.finish();
		} else {
			// Один текст
			if (resultType == 0) {
				// Text branch: shows the text, a copy button, and a second button chosen by
				// selectType.
				String data = AppUtils.currentOrder.getText();
				
				resultItem.setTitle(resources.getString(R.string.titlebar_select_type_text));
				resultItem.setContent(data);			
				
				//添加功能按钮				
				Button button1 = createButton();
				button1.setText(buttonLabels[0]);
				// The listener keeps the text captured here.
				button1.setOnClickListener(new CopyClickListener(this, data));	
				
				Button button2 = this.createButton();
				
				if (selectType == 1)  {		// Поделиться
					button2.setText(buttonLabels[8]);
					button2.setOnClickListener(new MakeBarcodeTextListener(this));

				} else if (selectType == 0) {		// Запись
					button2.setText(buttonLabels[1]);				
					button2.setOnClickListener(new NfcWriteTextListener(this, data));
				}

				resultLayout.addView(button1);
				resultLayout.addView(button2);		
				
			// контакт	
			} else if (resultType == 1) {
				resultItem.setTitle(resources.getString(R.string.titlebar_select_type_contact));
				StringBuilder mContents = new StringBuilder();
				
				// contact must be non-null. Each field below becomes a labelled line only when
				// present, in a fixed order.
				ExpressInfo contact = AppUtils.currentOrder.getContact();
				
				String name  = contact.getName();			// Имя
				String email = contact.getEmail();			// Почта
				String url   = contact.getWebsite();			// Блог (сайт)
			    String phone = contact.getPhone();			// телефон
			    String tel = contact.getTel();			// FIXED_PHONE_NUMBER
			    String prov    = contact.getProvince();		// provincial
				String city    = contact.getCity();		// city
				String address = contact.getAddress();		// адрес
				String org     = contact.getOrg();		// организация
				String updateTime= contact.getUpdateTime();		// updateTime
				String zip     = contact.getZip();		// zip code
				
				if (name != null) {
					mContents.append(resources.getString(R.string.result_contact_1)).append(name).append("\n");
				}
				
				if (email != null) {
					mContents.append(resources.getString(R.string.result_contact_2)).append(email).append("\n");
				}
				
				if (url != null) {
					mContents.append(resources.getString(R.string.result_contact_3)).append(url).append("\n");
				}
				
				if (tel != null) {
					mContents.append(resources.getString(R.string.result_contact_4)).append(tel).append("\n");
				}		     			
				
				if(prov != null){
					mContents.append(resources.getString(R.string.result_contact_5)).append(prov).append("\n");
				}
				
				if (address != null) {
					mContents.append(resources.getString(R.string.result_contact_6)).append(address).append("\n");
				}	
			    
				if (org != null) {
					mContents.append(resources.getString(R.string.result_contact_7)).append(org).append("\n");
				}
				
				if (updateTime != null) {
					mContents.append(resources.getString(R.string.result_contact_8)).append(updateTime).append("\n");
				}	
				
				if (zip != null) {
					mContents.append(resources.getString(R.string.result_contact_9)).append(zip).append("\n");
				}	
								
				// trim removes the final newline, e.g. "Name: A\n" becomes "Name: A"; with no
				// fields present the content is empty.
				resultItem.setContent(mContents.toString().trim());
								
				//добавить кнопку
				Button button1 = this.createButton();
				
				button1.setText(buttonLabels[2]);
				// The listener also gets phone and city, which are not shown in the text above.
				button1.setOnClickListener(new AddContactClickListener(this, name, tel, phone, address, city,
						 zip, prov, url, email, org, updateTime));				
				
				Button button2 = this.createButton();
				if (selectType == 1) {  //分享
					button2.setText(buttonLabels[8]);
					button2.setOnClickListener(new MakeBarcodeContactListener(this));					
				} else if (selectType == 0) {  //录入
					button2.setText(buttonLabels[1]);
					// The NFC listener gets a smaller set of fields than the add-contact listener.
					button2.setOnClickListener(new NfcWriteContactListener(this, name, email, tel, url, address, prov, org, zip));
				}
				
				resultLayout.addView(button1);
				resultLayout.addView(button2);						

			
			// short message
			} else if (resultType == 2) {
				resultItem.setTitle(resources.getString(R.string.titlebar_select_type_sms));
				StringBuilder mContents = new StringBuilder();
				
				// SMS branch: the number and the body each become a labelled line when present,
				// and both go to the send listener.
				String sms = AppUtils.currentOrder.getSms();
				String sms_content = AppUtils.currentOrder.getSmsContent();
				
				if (sms != null) {  
					mContents.append(resources.getString(R.string.result_sms_1)).append(sms).append("\n");  
				}			
				
				if (sms_content != null) {  
					mContents.append(resources.getString(R.string.result_sms_2)).append(sms_content).append("\n");
				}				
				
				resultItem.setContent(mContents.toString().trim());
				
				//Добавить функциональную кнопку
				Button button1 = this.createButton();
				button1.setText(buttonLabels[5]);
				button1.setOnClickListener(new SendSmsListener(this, sms, sms_content));
				
				Button button2 = this.createButton();
				if (selectType == 1) { //分享
					button2.setText(buttonLabels[8]);
					button2.setOnClickListener(new MakeBarcodeSmsListener(this));						
				} else if (selectType == 0) { //录入
					button2.setText(buttonLabels[1]);
					button2.setOnClickListener(new NfcWriteSmsListener(this));
				}
							
				resultLayout.addView(button1);
				resultLayout.addView(button2);	
			
			
			// телефон
			} else if (resultType == 3) {
				resultItem.setTitle(resources.getString(R.string.titlebar_select_type_tel));
				StringBuilder mContents = new StringBuilder();
				
				// Phone branch: the call listener receives the number as read, which may be null.
				String number = AppUtils.currentOrder.getTel();
				
				if (number != null) {  
					mContents.append(resources.getString(R.string.result_tel_1)).append(number).append("\n");
				}				
				
				resultItem.setContent(mContents.toString().trim());

			    //Добавить функциональную кнопку
				Button button1 = this.createButton();
				button1.setText(buttonLabels[4]);
				button1.setOnClickListener(new DialListener(this, number));
				
				Button button2 = this.createButton();
				if (selectType == 1) {  //分享
					button2.setText(buttonLabels[8]);
					button2.setOnClickListener(new MakeBarcodeTelListener(this));					
				} else if (selectType == 0) {  //录入
					button2.setText(buttonLabels[1]);
					button2.setOnClickListener(new NfcWriteTelListener(this));
				}
				
				resultLayout.addView(button1);
				resultLayout.addView(button2);			

				
			// Веб-сайты	
			} else if (resultType == 4) {
				resultItem.setTitle(resources.getString(R.string.titlebar_select_type_url));
				StringBuilder mContents = new StringBuilder();
				
				// URL branch: follows the phone branch but with an open-link button.
				String url = AppUtils.currentOrder.getUrl();
				
				if (url != null) {  
					mContents.append(resources.getString(R.string.result_url_1)).append(url).append("\n");
				}				
				
				resultItem.setContent(mContents.toString().trim());
			
			    //Добавить функциональную кнопку
				Button button1 = this.createButton();
				button1.setText(buttonLabels[3]);
				button1.setOnClickListener(new OpenUrlListener(this, url));
				
				Button button2 = this.createButton();
				if (selectType == 1) {  //分享
					button2.setText(buttonLabels[8]);
					button2.setOnClickListener(new MakeBarcodeUrlListener(this));					
				} else if (selectType == 0) {  //录入
					button2.setText(buttonLabels[1]);
					button2.setOnClickListener(new NfcWriteUrlListener(this));
				}
				
				resultLayout.addView(button1);
				resultLayout.addView(button2);

				
			// WIFI
			} else if (resultType == 5) {
				resultItem.setTitle(resources.getString(R.string.titlebar_select_type_wifi));
				StringBuilder mContents = new StringBuilder();
				
				// Wi-Fi branch: the connect listener receives the SSID, password and type, and
				// connectWifi ignores the request unless all three are present.
				String wifiSSID     = AppUtils.currentOrder.getWifiSsid();		//wifi SSID
				String wifiPassword = AppUtils.currentOrder.getWifiPassword();		//wifi пароль	
				String wifiType     = AppUtils.currentOrder.getWifiType();			//Тип wifi	
							
				if (wifiSSID != null) {  
					mContents.append(resources.getString(R.string.result_wifi_1)).append(wifiSSID).append("\n");
				}
				
				if (wifiPassword != null) {  
					mContents.append(resources.getString(R.string.result_wifi_2)).append(wifiPassword).append("\n");
				}
				
				if (wifiType != null) {  
					mContents.append(resources.getString(R.string.result_wifi_3)).append(wifiType).append("\n");
				}
				
				resultItem.setContent(mContents.toString().trim());
			
			    //网络连接
				Button button1 = this.createButton();
				button1.setText(buttonLabels[6]);
				button1.setOnClickListener(new ConnectWifiListener(this, wifiSSID, wifiPassword, wifiType));
				
				Button button2 = this.createButton();
				if (selectType == 1) {  //分享
					button2.setText(buttonLabels[8]);
					button2.setOnClickListener(new MakeBarcodeWifiListener(this));					
				} else if (selectType == 0) {  //录入
					button2.setText(buttonLabels[1]);
					button2.setOnClickListener(new NfcWriteWifiListener(this));
				}
				
				resultLayout.addView(button1);
				resultLayout.addView(button2);
			}			
		}		
    }   
}
