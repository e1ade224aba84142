/*
 * Covers the code-making flows reached from the type list. With select_type 0 the list sends
 * content to the barcode screen, and with 1 it sends it to the NFC writer. Forms are filled
 * through submit(), which returns the intent that was started, or null when the form refuses and
 * shows a toast. Contact data comes from FakeContacts, an in-memory SQLite provider registered
 * under the contacts authority before each test; it keeps every cursor so the last contact test
 * can check they were all closed. Codes are decoded with ZXing's MultiFormatReader, both from the
 * screen's bitmap and from the saved PNG.
 */
package com.galdetia.android.pub.base.selecttype;

import static com.galdetia.android.pub.Screens.open;
import static com.galdetia.android.pub.Screens.records;
import static com.galdetia.android.pub.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.galdetia.android.pub.AppPaths;
import com.galdetia.android.pub.R;
import com.galdetia.android.pub.model.ExpressInfo;
import com.galdetia.android.pub.model.ExpressOrder;
import com.galdetia.android.pub.model.HistoryRecord;
import com.galdetia.android.pub.parser.ResultParser;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

/** Issue 5: the type list, its forms, the contact and phone pickers, the app list and the barcode screen. */
@RunWith(RobolectricTestRunner.class)
public class MakeCodeTest {

	/** The system contacts provider, which Robolectric lacks: contacts and their data rows in SQLite. */
	public static final class FakeContacts extends ContentProvider {
		/**
		 * Created in onCreate, so it lasts as long as this provider instance.
		 */
		private SQLiteDatabase db;
		/** Every cursor handed out, so a test can check that the screens close them. */
		static final List<Cursor> served = new ArrayList<Cursor>();

		@Override
		public boolean onCreate() {
			// A null path gives an in-memory database, so each test's newly registered provider
			// starts with no contacts.
			db = SQLiteDatabase.create(null);
			db.execSQL("CREATE TABLE contacts (_id INTEGER PRIMARY KEY, display_name TEXT)");
			// data1 holds the value; for organizations, data4 holds the title.
			db.execSQL("CREATE TABLE data (_id INTEGER PRIMARY KEY, contact_id INTEGER, mimetype TEXT, data1 TEXT, data4 TEXT)");
			return true;
		}

		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
			// Recorded before it is returned, so a cursor that a screen never closes still gets
			// checked.
			Cursor cursor = serve(uri, projection, selection, args);
			served.add(cursor);
			return cursor;
		}

		private Cursor serve(Uri uri, String[] projection, String selection, String[] args) {
			String path = uri.getPath();
			if (path.equals("/contacts")) {
				// The contacts listing computes has_phone_number as the count of phone rows, so a
				// contact with only an email gets 0. Rows are sorted by display_name, and the
				// caller's projection and selection are ignored here.
				return db.rawQuery("SELECT _id, display_name, (SELECT COUNT(*) FROM data WHERE contact_id = contacts._id"
						+ " AND mimetype = 'vnd.android.cursor.item/phone_v2') AS has_phone_number FROM contacts ORDER BY display_name", null);
			}
			// The phones, emails and postals URIs are limited to their mimetype; any other path,
			// such as the data table, keeps only the caller's selection.
			String mimetype = path.endsWith("/phones") ? "phone_v2" : path.endsWith("/emails") ? "email_v2"
					: path.endsWith("/postals") ? "postal-address_v2" : null;
			// The caller's selection is wrapped in parentheses so an OR inside it stays under the
			// mimetype condition. Rows come back in insertion order by _id.
			return db.query("data", projection, (mimetype == null ? "" : "mimetype = 'vnd.android.cursor.item/" + mimetype + "' AND ")
					+ "(" + selection + ")", args, null, null, "_id");
		}

		@Override
		public Uri insert(Uri uri, ContentValues values) {
			// The table name is the URI path without its leading slash, so the Contacts URI writes
			// to contacts and the Data URI to data. The new row id is appended to the URI.
			return ContentUris.withAppendedId(uri, db.insert(uri.getPath().substring(1), null, values));
		}

		@Override public String getType(Uri uri) { return null; }
		@Override public int delete(Uri uri, String selection, String[] args) { return 0; }
		@Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
	}

	@Before
	public void setUp() {
		// The list is static, so it is emptied before each test.
		FakeContacts.served.clear();
		// Registering under ContactsContract.AUTHORITY makes the screens' content resolver queries
		// reach this provider.
		Robolectric.setupContentProvider(FakeContacts.class, ContactsContract.AUTHORITY);
	}

	/** Adds a contact with data rows given as mimetype, value pairs ("organization" takes "company|title"). */
	private static long addContact(String name, String... rows) {
		ContentValues contact = new ContentValues();
		contact.put("display_name", name);
		long id = ContentUris.parseId(RuntimeEnvironment.getApplication().getContentResolver()
				.insert(ContactsContract.Contacts.CONTENT_URI, contact));
		for (int i = 0; i < rows.length; i += 2) {
			ContentValues data = new ContentValues();
			data.put("contact_id", id);
			data.put("mimetype", "vnd.android.cursor.item/" + rows[i]);
			// For example "华福科技|经理" splits into data1 = 华福科技 and data4 = 经理; a value with no |
			// leaves data4 null.
			String[] values = rows[i + 1].split("\\|");
			data.put("data1", values[0]);
			data.put("data4", values.length > 1 ? values[1] : null);
			RuntimeEnvironment.getApplication().getContentResolver().insert(ContactsContract.Data.CONTENT_URI, data);
		}
		return id;
	}

	private static SelectTypeActivity typeList(int selectType) throws Exception {
		return open(new Intent("huafuworld.intent.action.SELECT_TYPE").putExtra("select_type", selectType));
	}

	/** Taps row position of a list and returns the intent the screen started. */
	private static Intent tap(Activity activity, int listId, int position) {
		ListView list = activity.findViewById(listId);
		// The row's view comes from the adapter, and position and id are equal.
		list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
		return shadowOf(activity).getNextStartedActivity();
	}

	/** Fills the fields (id, text, ...) and presses the button; returns what was sent, or null. */
	private static Intent submit(Activity form, int buttonId, Object... fields) {
		// fields must come in pairs, an Integer view id followed by its String text.
		for (int i = 0; i < fields.length; i += 2) {
			((EditText) form.findViewById((Integer) fields[i])).setText((String) fields[i + 1]);
		}
		form.findViewById(buttonId).performClick();
		// Takes the next started intent off the queue, so each submit sees only what its own click
		// started.
		return shadowOf(form).getNextStartedActivity();
	}

	private static void assertRefused(Intent sent, String toast) {
		assertNull(sent);
		assertEquals(toast, ShadowToast.getTextOfLatestToast());
	}

	private static void assertSent(Intent sent, String action, String content, int contentType) {
		assertEquals(action, sent.getAction());
		assertEquals(content, sent.getStringExtra("write_content"));
		assertEquals(contentType, sent.getIntExtra("select_content_type", -1));
	}

	/**
	 * Copies the bitmap into ARGB ints, the form RGBLuminanceSource takes.
	 */
	private static String decode(Bitmap bitmap) throws Exception {
		int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
		bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
		return decode(pixels, bitmap.getWidth(), bitmap.getHeight());
	}

	private static String decode(int[] pixels, int width, int height) throws Exception {
		// decode throws when no code is found, which fails the test.
		return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels)))).getText();
	}

	@Test
	public void eachFormChecksItsInputAndSendsItsContent() throws Exception {
		// The text limit is 100 characters: 100 pass and 101 are refused, and 100 of these
		// characters are 300 bytes in UTF-8, so the limit counts characters.
		String chars100 = "字".repeat(100);
		// Row 0 of the type list opens the text form.
		Activity text = open(tap(typeList(0), R.id.make_barcode_listview, 0));
		// Whitespace alone counts as no content.
		assertRefused(submit(text, R.id.text_info_product, R.id.text_info_body, "  "), "没有内容!");
		assertRefused(submit(text, R.id.text_info_product, R.id.text_info_body, chars100 + "a"), "长度超出!");
		assertSent(submit(text, R.id.text_info_product, R.id.text_info_body, chars100), "huafuworld.intent.action.MAKE_BARCODE", chars100, 0);
		assertTrue(text.isFinishing());

		// Row 4 is the URL form, and the URL it sends is trimmed.
		Activity url = open(tap(typeList(0), R.id.make_barcode_listview, 4));
		assertRefused(submit(url, R.id.url_info_button, R.id.url_info_edittext, ""), "没有内容!");
		assertSent(submit(url, R.id.url_info_button, R.id.url_info_edittext, " http://example.cn "), "huafuworld.intent.action.MAKE_BARCODE", "http://example.cn", 4);

		String nfc = "huafuworld.intent.action.NFC_WRITER";
		// Type list 1 sends its forms to the NFC writer; row 2 is SMS.
		Activity sms = open(tap(typeList(1), R.id.make_barcode_listview, 2));
		assertRefused(submit(sms, R.id.sms_info_product, R.id.sms_info_phonenumber, " ", R.id.sms_info_body, "hi"), "请输入电话号码!");
		// A body of 71 characters is over the 70 allowed.
		assertRefused(submit(sms, R.id.sms_info_product, R.id.sms_info_phonenumber, "10086", R.id.sms_info_body, "字".repeat(70) + "a"), "长度超出!");
		// The number is still in the field from the previous submit, and an empty body drops the
		// second colon.
		assertSent(submit(sms, R.id.sms_info_product, R.id.sms_info_body, ""), nfc, "SMSTO:10086", 2);
		assertSent(submit(sms, R.id.sms_info_product, R.id.sms_info_body, "你好"), nfc, "SMSTO:10086:你好", 2);

		Activity tel = open(tap(typeList(1), R.id.make_barcode_listview, 3));
		assertRefused(submit(tel, R.id.tel_info_product, R.id.tel_info_phonenumber, ""), "请输入电话号码!");
		assertSent(submit(tel, R.id.tel_info_product, R.id.tel_info_phonenumber, "10086"), nfc, "TEL:10086", 3);

		Activity wifi = open(tap(typeList(1), R.id.make_barcode_listview, 5));
		// The first entry is an open network.
		assertSent(submit(wifi, R.id.wifi_info_product, R.id.wifi_info_username, "home"), nfc, "WIFI:S:home;T:nopass;P:;", 5);
		((Spinner) wifi.findViewById(R.id.wifi_info_spinner)).setSelection(1);
		// Once WPA is selected, an empty network name is refused.
		assertRefused(submit(wifi, R.id.wifi_info_product, R.id.wifi_info_username, ""), "请填写WiFi帐号");
		assertSent(submit(wifi, R.id.wifi_info_product, R.id.wifi_info_username, "home", R.id.wifi_info_password, "secret"), nfc, "WIFI:S:home;T:WPA;P:secret;", 5);
	}

	@Test
	public void phonePickerOffersTheNumbersOfTheChosenContact() throws Exception {
		// 李四 has two numbers and 王五 one, while 赵六 has only an email, so two contacts can be
		// listed.
		addContact("李四", "phone_v2", "13800138000", "phone_v2", "010-12345678");
		addContact("王五", "phone_v2", "10086");
		addContact("赵六", "email_v2", "zl@example.cn");
		Activity sms = open(tap(typeList(0), R.id.make_barcode_listview, 2));
		sms.findViewById(R.id.sms_info_select).performClick();
		Intent pick = shadowOf(sms).getNextStartedActivity();
		// The picker is started for a result, with the SMS form's content type 2.
		assertEquals(2, pick.getIntExtra("select_content_type", -1));

		Activity picker = open(new Intent(pick));
		ListView list = picker.findViewById(R.id.phone_number_select);
		// The picker fills its adapter later, so the test polls for it.
		waitFor(() -> list.getAdapter() != null);
		// Only contacts with numbers are listed, in the provider's order.
		assertEquals(2, list.getAdapter().getCount());
		// Row 0 is 李四, which sorts before 王五 by display_name.
		list.performItemClick(null, 0, 0);
		assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
		// Robolectric does not pass results between activities, so the picker's result is handed
		// to the SMS form by hand.
		shadowOf(sms).receiveResult(pick, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
		// Two numbers: the choice dialog fills the field with the chosen one.
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		// Item 1 is the second phone row by _id.
		shadowOf(dialog).clickOnItem(1);
		assertEquals("010-12345678", ((EditText) sms.findViewById(R.id.sms_info_phonenumber)).getText().toString());
	}

	@Test
	public void pickedContactBecomesAVCardReadBackWithAllItsFields() throws Exception {
		// One contact with every field the vCard carries.
		long id = addContact("张三", "phone_v2", "13800138000", "phone_v2", "010-12345678", "email_v2", "zs@example.cn",
				"website", "http://zs.example.cn", "organization", "华福科技|经理", "postal-address_v2", "北京市海淀区中关村1号",
				"note", "老同学");
		SelectTypeActivity types = typeList(0);
		// Row 1 asks the system contact picker through ACTION_PICK, and its result carries the
		// chosen contact's URI.
		Intent pick = tap(types, R.id.make_barcode_listview, 1);
		assertEquals(Intent.ACTION_PICK, pick.getAction());
		shadowOf(types).receiveResult(pick, Activity.RESULT_OK,
				new Intent().setData(ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, id)));
		Activity info = open(shadowOf(types).getNextStartedActivity());

		ListView fields = info.findViewById(R.id.contact_info_listview);
		// Eight field rows, and row 1 holds both numbers, one per line.
		assertEquals(8, fields.getAdapter().getCount());
		View phones = fields.getAdapter().getView(1, null, fields);
		assertEquals("电话", ((TextView) phones.findViewById(R.id.make_barcode_init_item_title)).getText().toString());
		assertEquals("13800138000\n010-12345678", ((TextView) phones.findViewById(R.id.make_barcode_init_item_content)).getText().toString());

		Intent sent = submit(info, R.id.contact_info_button);
		assertEquals("huafuworld.intent.action.MAKE_BARCODE", sent.getAction());
		assertEquals(1, sent.getIntExtra("select_content_type", -1));
		// The sent content is parsed with the app's own ResultParser, so the test checks the round
		// trip rather than a fixed vCard text.
		ExpressOrder order = ResultParser.parse(new Result(sent.getStringExtra("write_content"), null, null, null));
		assertEquals(Integer.valueOf(1), order.getType());
		ExpressInfo card = order.getContact();
		// The title comes from the organization row's data4 and the company from its data1.
		assertEquals("张三|13800138000|010-12345678|zs@example.cn|北京市海淀区中关村1号|http://zs.example.cn|华福科技|经理|老同学",
				String.join("|", card.getName(), card.getTel(), card.getPhone(), card.getEmail(), card.getAddress(),
						card.getWebsite(), card.getOrg(), card.getTitle(), card.getNote()));

		// A contact over 600 bytes is refused; one without a name never reaches the field list.
		long longOne = addContact("长", "note", "备注".repeat(200));
		// "备注" repeated 200 times is 400 characters, or 1200 bytes in UTF-8.
		types = typeList(1);
		shadowOf(types).receiveResult(tap(types, R.id.make_barcode_listview, 1), Activity.RESULT_OK,
				new Intent().setData(ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, longOne)));
		// The field screen does open; the refusal comes when its button is pressed.
		assertRefused(submit(open(shadowOf(types).getNextStartedActivity()), R.id.contact_info_button), "内容太长了");
		long noName = addContact("", "phone_v2", "10086");
		shadowOf(types).receiveResult(tap(types, R.id.make_barcode_listview, 1), Activity.RESULT_OK,
				new Intent().setData(ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, noName)));
		// An empty display name is refused by the type list itself, so no field screen is started.
		assertRefused(shadowOf(types).getNextStartedActivity(), "未知的联系人信息");
		// Every cursor from every query above has to be closed.
		for (Cursor cursor : FakeContacts.served) {
			assertTrue(cursor.isClosed());
		}
	}

	@Test
	public void appListSendsTheStoreLinkOfTheChosenApplication() throws Exception {
		// Robolectric's package manager answers only queries it has been given, so both apps are
		// registered for the launcher intent.
		Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
		for (String[] app : new String[][] { { "com.example.weather", "Weather" }, { "com.example.atlas", "Atlas" } }) {
			ResolveInfo info = new ResolveInfo();
			info.activityInfo = new ActivityInfo();
			info.activityInfo.packageName = app[0];
			info.activityInfo.name = app[0] + ".Main";
			info.activityInfo.applicationInfo = new ApplicationInfo();
			info.activityInfo.applicationInfo.packageName = app[0];
			// The label shown in the list.
			info.nonLocalizedLabel = app[1];
			shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(launcher, info);
		}
		Activity apps = open(tap(typeList(1), R.id.make_barcode_listview, 6));
		ListView list = apps.findViewById(R.id.app_list_listview);
		// Weather's position is looked up rather than assumed.
		@SuppressWarnings("unchecked") int weather = ((ArrayAdapter<String>) list.getAdapter()).getPosition("Weather");
		// Listed by name: Atlas comes before Weather.
		assertEquals("Atlas", list.getAdapter().getItem(weather - 1));
		// Type list 1, row 6, is the app list; the chosen app's package goes into a market link
		// sent as type 4.
		assertSent(tap(apps, R.id.app_list_listview, weather), "huafuworld.intent.action.NFC_WRITER",
				"market://details?id=com.example.weather", 4);
		assertTrue(apps.isFinishing());
	}

	@Test
	public void barcodeScreenShowsSavesAndSharesTheCode() throws Exception {
		String content = "码通 http://example.cn/?q=二维码";
		// Content mixes Chinese and ASCII, so decoding it checks the character encoding as well as
		// the code.
		Activity screen = open(new Intent("huafuworld.intent.action.MAKE_BARCODE")
				.putExtra("write_content", content).putExtra("select_content_type", 0));
		ImageView image = screen.findViewById(R.id.make_barcode_image);
		// The code image is set later, so the test polls for it.
		waitFor(() -> image.getDrawable() != null);
		assertEquals(content, decode(((BitmapDrawable) image.getDrawable()).getBitmap()));

		HistoryRecord record = (HistoryRecord) records(0).get(0);
		// Showing a code records it in history with action type 2 and format QR_CODE.
		assertEquals(content + "|2|QR_CODE", record.getContent() + "|" + record.getActionType() + "|" + record.getCodeType());

		// With the card unmounted, save is refused with a toast.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
		screen.findViewById(R.id.make_barcode_save).performClick();
		assertEquals("请检查您的外置SD卡!", ShadowToast.getTextOfLatestToast());
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		screen.findViewById(R.id.make_barcode_save).performClick();
		waitFor(() -> ShadowToast.getTextOfLatestToast().startsWith("图片已保存到"));
		String saved = ShadowToast.getTextOfLatestToast();
		File folder = new File(AppPaths.externalPath + screen.getPackageName() + "/QRCodeImg");
		// The saved path is the toast text that follows its prefix.
		File file = new File(saved.substring("图片已保存到".length()));
		// Canonical files let the folders compare equal despite relative parts or links in
		// externalPath.
		assertEquals(folder.getCanonicalFile(), file.getParentFile().getCanonicalFile());
		BufferedImage png = ImageIO.read(file);
		// The PNG is read with javax.imageio, apart from Android's bitmap code.
		int[] filePixels = png.getRGB(0, 0, png.getWidth(), png.getHeight(), null, 0, png.getWidth());
		assertEquals(content, decode(filePixels, png.getWidth(), png.getHeight()));
		// A second save only repeats where the image is.
		int toasts = ShadowToast.shownToastCount();
		screen.findViewById(R.id.make_barcode_save).performClick();
		assertEquals(toasts + 1, ShadowToast.shownToastCount());
		assertEquals(saved, ShadowToast.getTextOfLatestToast());
		// Still one file, so the second click wrote nothing new.
		assertEquals(1, folder.list().length);

		screen.findViewById(R.id.make_barcode_share).performClick();
		Intent[] chooser = new Intent[1];
		// The chooser starts later, so the test polls. The array keeps what the lambda took, since
		// getNextStartedActivity removes it from the queue.
		waitFor(() -> (chooser[0] = shadowOf(screen).getNextStartedActivity()) != null);
		Intent share = chooser[0].getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND + "|image/*", share.getAction() + "|" + share.getType());
		// The stream URI points to a file that exists.
		assertTrue(new File(((Uri) share.getParcelableExtra(Intent.EXTRA_STREAM)).getPath()).isFile());

		screen.findViewById(R.id.make_barcode_back).performClick();
		assertTrue(screen.isFinishing());
	}

	@Test
	public void barcodeScreenFallsBackToGbkThenShowsTheErrorView() throws Exception {
		// 990 characters are 2970 bytes in UTF-8, over a QR code's 2953, and 1980 in GBK.
		String gbkOnly = "码".repeat(990);
		Activity gbk = open(new Intent("huafuworld.intent.action.MAKE_BARCODE")
				.putExtra("write_content", gbkOnly).putExtra("select_content_type", 0));
		ImageView image = gbk.findViewById(R.id.make_barcode_image);
		waitFor(() -> image.getDrawable() != null);
		assertEquals(gbkOnly, decode(((BitmapDrawable) image.getDrawable()).getBitmap()));

		// 1500 characters are 3000 bytes even in GBK, over 2953, so neither encoding fits.
		Activity screen = open(new Intent("huafuworld.intent.action.MAKE_BARCODE")
				.putExtra("write_content", "码".repeat(1500)).putExtra("select_content_type", 0));
		TextView error = screen.findViewById(R.id.make_barcode_text);
		waitFor(() -> error.getVisibility() == View.VISIBLE);
		assertEquals("出错啦!", error.getText().toString());
		// On error the image and the save button are hidden.
		assertEquals(View.GONE, screen.findViewById(R.id.make_barcode_image).getVisibility());
		assertEquals(View.GONE, screen.findViewById(R.id.make_barcode_save).getVisibility());
	}
}
