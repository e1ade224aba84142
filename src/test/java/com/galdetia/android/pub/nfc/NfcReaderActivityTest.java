/*
 * Drives NfcReaderActivity with the intents the system sends for each kind of tag, then checks
 * which screen it opens and what history it logs. Three nested shadows play the card side:
 * ScriptedIsoDep replays queued answers in order, ScriptedNfcF gives one fixed response and keeps
 * the last command, and ProductTag lets only sector 1 authenticate. ndefIntent and techIntent wrap
 * a mock Tag in a launch intent, read() starts the activity with it, and assertRecord checks the
 * history entry a read leaves. clear() resets the shared static state before each test.
 */
package com.galdetia.android.pub.nfc;

import static com.galdetia.android.pub.Screens.records;
import static com.galdetia.android.pub.Screens.texts;
import static com.galdetia.android.pub.nfc.reader.NfcTagReader.bytesToHex;
import static com.galdetia.android.pub.nfc.reader.NfcTagReader.hexToBytes;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.nfc.NdefMessage;
import android.nfc.NdefRecord;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.nfc.tech.IsoDep;
import android.nfc.tech.MifareClassic;
import android.nfc.tech.Ndef;
import android.nfc.tech.NfcA;
import android.nfc.tech.NfcF;
import android.nfc.tech.TagTechnology;
import android.os.Bundle;
import android.widget.TextView;

import com.galdetia.android.pub.AppUtils;
import com.galdetia.android.pub.R;
import com.galdetia.android.pub.base.BusCardActivity;
import com.galdetia.android.pub.cert.TestResultActivity;
import com.galdetia.android.pub.model.HistoryRecord;

import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowBasicTagTechnology;
import org.robolectric.shadows.ShadowIsoDep;
import org.robolectric.shadows.ShadowNfcAdapter;
import org.robolectric.shadows.ShadowToast;

/** The NFC reader screen: NDEF tags, transit cards and product tags, each to its screen. */
@RunWith(org.robolectric.RobolectricTestRunner.class)
@Config(shadows = { NfcReaderActivityTest.ScriptedIsoDep.class, NfcReaderActivityTest.ScriptedNfcF.class,
		NfcReaderActivityTest.ProductTag.class })
public class NfcReaderActivityTest {

	// UID of every mock tag made by tag(); a read logs it as "04a10b3c", and the product-tag test
	// gets it back as objectCode.
	static final byte[] ID = { 0x04, (byte) 0xA1, 0x0B, 0x3C };

	/** The card's answers, in the order the reader asks. */
	@Implements(IsoDep.class)
	public static class ScriptedIsoDep extends ShadowIsoDep {
		/**
		 * Static, so it is shared by every IsoDep the reader opens during a test; tests fill it
		 * before calling read, and clear() empties it between tests.
		 */
		static ArrayDeque<byte[]> script = new ArrayDeque<>();

		@Implementation
		protected void __constructor__(Tag tag) {
			// Installed at construction, so any IsoDep made from a tag answers from this deque in
			// order.
			setTransceiveResponseQueue(script);
		}
	}

	/** A FeliCa card answering every read with one block. */
	@Implements(NfcF.class)
	public static class ScriptedNfcF extends ShadowBasicTagTechnology {
		/**
		 * Holds only the argument of the latest transceive, which otherwiseCardsAndTags compares
		 * after the read.
		 */
		static byte[] command;
		/**
		 * Returned for every command, whatever was sent.
		 */
		static byte[] response;

		@Implementation
		protected byte[] transceive(byte[] data) {
			command = data;
			return response;
		}
	}

	/** A MIFARE Classic tag whose first sector opens with the default key. */
	@Implements(MifareClassic.class)
	public static class ProductTag extends ShadowBasicTagTechnology {
		@Implementation
		protected boolean authenticateSectorWithKeyA(int sector, byte[] key) {
			// The key argument is ignored: authentication succeeds for sector 1 with any key and
			// fails for all others.
			return sector == 1;
		}

		@Implementation
		protected byte[] readBlock(int block) {
			// Every block reads the same 16 bytes: "GD-0001" in the platform charset, padded with
			// zero bytes.
			return Arrays.copyOf("GD-0001".getBytes(), 16);
		}
	}

	@Before
	public void clear() {
		// Static fields of AppUtils outlive a test; without clearing them, the null checks on
		// currentResult could see an earlier test's result.
		AppUtils.currentOrder = null;
		AppUtils.currentResult = null;
		ScriptedIsoDep.script.clear();
		// Declares the NFC feature for the test device; withoutAdapterSaysSo then removes the
		// hardware itself.
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_NFC, true);
	}

	static Tag tag(int[] techs, Bundle... extras) {
		// One extras Bundle per technology, matched by index, so callers pass as many Bundles as
		// techs.
		return Tag.createMockTag(ID, techs, extras, 0);
	}

	/** What the system sends for an NDEF tag (NFC-A, NDEF, 137 bytes) holding one record. */
	static Intent ndefIntent(NdefRecord record) {
		Bundle ndef = new Bundle();
		// Becomes the tag size "137" that assertRecord expects, while NFC_A plus NDEF gives the
		// tag type "NfcA,Ndef".
		ndef.putInt(Ndef.EXTRA_NDEF_MAXLENGTH, 137);
		ndef.putInt(Ndef.EXTRA_NDEF_TYPE, Ndef.TYPE_2);
		Intent intent = new Intent(NfcAdapter.ACTION_NDEF_DISCOVERED);
		// The empty Bundle belongs to NFC_A and the ndef Bundle to NDEF, in the same order as the
		// techs.
		intent.putExtra(NfcAdapter.EXTRA_TAG, tag(new int[] { TagTechnology.NFC_A, TagTechnology.NDEF }, new Bundle(), ndef));
		// The message rides in the intent beside the tag, as a single-record array.
		intent.putExtra(NfcAdapter.EXTRA_NDEF_MESSAGES, new NdefMessage[] { new NdefMessage(record) });
		return intent;
	}

	static Intent techIntent(Tag tag) {
		Intent intent = new Intent(NfcAdapter.ACTION_TECH_DISCOVERED);
		intent.putExtra(NfcAdapter.EXTRA_TAG, tag);
		return intent;
	}

	static Activity read(Intent intent) {
		// setup() runs the lifecycle through resume, so the launch intent is handled and any
		// activity it starts is already queued on the shadow.
		return Robolectric.buildActivity(NfcReaderActivity.class, intent).setup().get();
	}

	static void assertRecord(HistoryRecord record, String content) {
		// Reads are logged with action type 3; the writer test expects 4 for writes.
		assertEquals(3, record.getActionType());
		assertEquals(content, record.getContent());
		assertEquals("04a10b3c", record.getTagId());
		assertEquals("NfcA,Ndef", record.getTagType());
		assertEquals("137", record.getTagSize());
	}

	@Test
	public void textTagOpensResultAndLeavesRecord() {
		Activity reader = read(ndefIntent(NdefRecord.createTextRecord("zh", "你好 NFC")));

		Intent next = shadowOf(reader).getNextStartedActivity();
		assertEquals("huafuworld.intent.action.CAMERA_RESULT", next.getAction());
		assertEquals(1, next.getIntExtra("select_type", -1));
		assertEquals("你好 NFC", next.getStringExtra("rawContent"));
		// The order type follows the record kind: 0 for a text record here, 4 for a URI and 3 for
		// any other record in the next test.
		assertEquals(Integer.valueOf(0), AppUtils.currentOrder.getType());
		assertRecord((HistoryRecord) records(1).get(0), "你好 NFC");
	}

	@Test
	public void uriTagWhileShownOpensResult() {
		// Opened with the reader action and no tag: nothing starts, and resume enables foreground
		// dispatch for this activity.
		ActivityController<NfcReaderActivity> controller = Robolectric.buildActivity(NfcReaderActivity.class,
				new Intent("huafuworld.intent.action.NFC_READER")).setup();
		NfcReaderActivity reader = controller.get();
		ShadowNfcAdapter adapter = shadowOf(NfcAdapter.getDefaultAdapter(reader));
		assertEquals(reader, adapter.getEnabledActivity());
		assertNull(shadowOf(reader).getNextStartedActivity());

		// Later tags arrive through newIntent while the activity is shown, as foreground dispatch
		// delivers them.
		controller.newIntent(ndefIntent(NdefRecord.createUri("http://www.example.com/a")));
		Intent next = shadowOf(reader).getNextStartedActivity();
		assertEquals("huafuworld.intent.action.CAMERA_RESULT", next.getAction());
		assertEquals("http://www.example.com/a", next.getStringExtra("rawContent"));
		assertEquals(Integer.valueOf(4), AppUtils.currentOrder.getType());

		// a record neither text nor URI gives its payload as text
		controller.newIntent(ndefIntent(NdefRecord.createMime("text/plain", "TEL:10086".getBytes())));
		assertEquals("TEL:10086", shadowOf(reader).getNextStartedActivity().getStringExtra("rawContent"));
		assertEquals(Integer.valueOf(3), AppUtils.currentOrder.getType());
		// Newest first: the MIME record, read second, sits at index 0.
		List<?> records = records(1);
		assertEquals(2, records.size());
		assertRecord((HistoryRecord) records.get(0), "TEL:10086");
		assertRecord((HistoryRecord) records.get(1), "http://www.example.com/a");

		// Pausing must disable foreground dispatch for the same activity.
		controller.pause();
		assertEquals(reader, adapter.getDisabledActivity());
	}

	@Test
	public void meetTagOpensLookup() {
		String content = "MEET:WIFI:S:office;T:WPA;P:12345678;RINGO:1;TIME:2013-05-01 09:00;SUBJECT:周会;";
		Activity reader = read(ndefIntent(NdefRecord.createTextRecord("zh", content)));

		Intent next = shadowOf(reader).getNextStartedActivity();
		assertEquals("huafuworld.intent.action.MEET_LOOKUP", next.getAction());
		assertEquals(content, next.getStringExtra("content"));
		assertRecord((HistoryRecord) records(1).get(0), content);
	}

	@Test
	public void transitCardShowsBalanceAndRecords() {
		// Answers are consumed strictly in the order the reader sends commands, so inserting or
		// dropping one shifts every answer after it.
		ScriptedIsoDep.script.addAll(Arrays.asList(
				hexToBytes("6A82"), // no payment system environment
				hexToBytes("9000"), // e-purse 1001 selected
				hexToBytes("00000AD29000"), // 27.70 yuan
				hexToBytes("1010101010101010" + "01" + "02" + "00000000001234567890" + "20130101" + "20231231" + "0000" + "9000"),
				hexToBytes("0005" + "000000" + "00000064" + "06" + "112233445566" + "20130501083000" + "9000"),
				hexToBytes("0004" + "000000" + "000003E8" + "02" + "112233445566" + "20130430120000" + "9000"),
				hexToBytes("6A83"))); // no more records
		Activity reader = read(techIntent(tag(new int[] { TagTechnology.NFC_A, TagTechnology.ISO_DEP },
				new Bundle(), new Bundle())));

		// The parsed card goes to BusCardActivity through the started intent; building that
		// activity from it checks what the card screen shows.
		Intent next = shadowOf(reader).getNextStartedActivity();
		assertEquals(BusCardActivity.class.getName(), next.getComponent().getClassName());
		Activity card = Robolectric.buildActivity(BusCardActivity.class, next).setup().get();
		assertEquals("卡号: 00000000001234567890|余额: 27.70元|序号: 04A10B3C|版本: 02|"
				+ "生效: 2013-01-01 至 2023-12-31|使用: 5次|交易记录|"
				+ "2013-05-01 08:30:00|消费|1.00元|2013-04-30 12:00:00|充值|10.00元|",
				texts(card.findViewById(R.id.bus_card_result)));
	}

	@Test
	public void otherCardsAndTags() {
		// an IsoDep card without an e-purse opens nothing
		ScriptedIsoDep.script.addAll(Arrays.asList(hexToBytes("6A82"), hexToBytes("6A82"), hexToBytes("6A82")));
		Bundle[] extras = { new Bundle(), new Bundle() };
		Activity reader = read(techIntent(tag(new int[] { TagTechnology.NFC_A, TagTechnology.ISO_DEP }, extras)));
		assertNull(shadowOf(reader).getNextStartedActivity());
		// No result is stored when no e-purse was found.
		assertNull(AppUtils.currentResult);

		// the Hong Kong dollar card: a FeliCa card of system 8008, balance in tenths after 350
		Bundle felica = new Bundle();
		// System code and PMm extras of the FeliCa tag; the expected screen later shows the PMm as
		// 参数.
		felica.putByteArray(NfcF.EXTRA_SC, hexToBytes("8008"));
		felica.putByteArray(NfcF.EXTRA_PMM, hexToBytes("0120220427674EFF"));
		ScriptedNfcF.response = hexToBytes("1D07" + "04A10B3C00000000" + "0000" + "01" + "000001F4" + "000000000000000000000000");
		// The 8-byte UID here also appears inside both the scripted response and the expected
		// command.
		Tag felicaTag = Tag.createMockTag(hexToBytes("04A10B3C00000000"), new int[] { TagTechnology.NFC_F },
				new Bundle[] { felica }, 0);
		reader = read(techIntent(felicaTag));
		// Upper-cased so the comparison does not depend on the letter case bytesToHex produces.
		assertEquals("1006" + "04A10B3C00000000" + "01" + "1701" + "01" + "8000",
				bytesToHex(ScriptedNfcF.command).toUpperCase());
		Intent next = shadowOf(reader).getNextStartedActivity();
		Activity card = Robolectric.buildActivity(BusCardActivity.class, next).setup().get();
		assertEquals("卡号: 未知|余额: 15.0港元|标识: 04A10B3C00000000|参数: 0120220427674EFF|",
				texts(card.findViewById(R.id.bus_card_result)));

		// any other FeliCa system is not such a card
		felica.putByteArray(NfcF.EXTRA_SC, hexToBytes("0003"));
		AppUtils.currentResult = null;
		reader = read(techIntent(felicaTag));
		// A fresh reader activity, so only this read can have started anything.
		assertNull(shadowOf(reader).getNextStartedActivity());
	}

	@Test
	public void productTagOpensCertificateQuery() {
		Bundle nfcA = new Bundle();
		nfcA.putShort(NfcA.EXTRA_SAK, (short) 0x08);
		nfcA.putByteArray(NfcA.EXTRA_ATQA, hexToBytes("0400"));
		Activity reader = read(techIntent(tag(new int[] { TagTechnology.NFC_A, TagTechnology.MIFARE_CLASSIC },
				nfcA, new Bundle())));

		Intent next = shadowOf(reader).getNextStartedActivity();
		assertEquals(TestResultActivity.class.getName(), next.getComponent().getClassName());
		// objectCode is the lowercase UID, not the text read from the blocks.
		assertEquals("04a10b3c", next.getStringExtra("objectCode"));
		// Exactly one activity was started.
		assertNull(shadowOf(reader).getNextStartedActivity());
	}

	@Test
	public void withoutAdapterSaysSo() {
		// Set before the activity is built, so setup already runs without hardware.
		ShadowNfcAdapter.setNfcHardwareExists(false);
		Activity reader = read(ndefIntent(NdefRecord.createTextRecord("zh", "x")));
		assertEquals("本机不支持NFC功能!", ShadowToast.getTextOfLatestToast());
		// The same message goes both to a toast and to the hint view.
		assertEquals("本机不支持NFC功能!", ((TextView) reader.findViewById(R.id.nfc_reader_hint)).getText().toString());
		// Nothing is logged when there is no adapter.
		assertTrue(records(1).isEmpty());
	}
}
