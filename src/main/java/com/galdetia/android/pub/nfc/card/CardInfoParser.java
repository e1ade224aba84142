/*
 * Talks to a transit card in the card's own protocol and fills one ExpressResult. parse tries
 * IsoDep first, then NfcF, so a tag that offers both is only read as an e-purse card. readEpurse
 * sends APDUs in a fixed order, checks each answer with isOk and cuts it up at fixed offsets,
 * while readOctopus sends a single FeliCa read. The helpers turn big-endian and BCD bytes into
 * numbers, money and dates.
 */
package com.galdetia.android.pub.nfc.card;

import static com.galdetia.android.pub.nfc.reader.NfcTagReader.bytesToHex;
import static com.galdetia.android.pub.nfc.reader.NfcTagReader.hexToBytes;

import android.content.res.Resources;
import android.nfc.Tag;
import android.nfc.tech.IsoDep;
import android.nfc.tech.NfcF;
import android.os.Parcelable;

import com.galdetia.android.pub.R;
import com.galdetia.android.pub.model.ExpressResult;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Reads a transit card into an ExpressResult the way BusCardActivity shows it. State 1 is a yuan
 * e-purse card over IsoDep: mailNo the card number, remark the balance in yuan, expName the chip
 * serial, phone the version, date the validity, city the usage count, traces one map per record
 * with time, type and amount. State 2 is the Hong Kong dollar card over NfcF: remark the balance in
 * Hong Kong dollars, message the identifier (IDm), company the parameters (PMm).
 */
public final class CardInfoParser {

	/** SELECT 1PAY.SYS.DDF01, the payment system environment; some cards lack it. */
	private static final byte[] SELECT_PSE = hexToBytes("00A404000E315041592E5359532E444446303100");
	/** The e-purse application: by its file id 1001, or by the T-Union AID. */
	private static final byte[][] SELECT_EPURSE = {
			hexToBytes("00A40000021001"),
			hexToBytes("00A4040008A00000063201010500")};
	/** READ BINARY of SFI 0x15, the public information file. */
	private static final byte[] READ_INFO = hexToBytes("00B0950000");
	/** GET BALANCE of the e-purse. */
	private static final byte[] GET_BALANCE = hexToBytes("805C000204");
	/** Records of SFI 0x18 are read from 1 up to this number, the newest first. */
	private static final int MAX_RECORDS = 10;

	/** The Hong Kong dollar card's FeliCa system code. */
	private static final int OCTOPUS_SYSTEM_CODE = 0x8008;
	/** The stored purse value is the balance in tenths of a dollar plus this offset. */
	private static final int OCTOPUS_OFFSET = 350;

	private CardInfoParser() {
	}

	/**
	 * Returns null when the tag is not such a card or the read fails.
	 */
	public static ExpressResult parse(Parcelable parcelable, Resources resources) {
		Tag tag = (Tag) parcelable;
		try {
			IsoDep isoDep = IsoDep.get(tag);
			if (isoDep != null) {
				return readEpurse(tag, isoDep, resources);
			}
			NfcF nfcF = NfcF.get(tag);
			if (nfcF != null) {
				return readOctopus(tag, nfcF);
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		return null;
	}

	private static ExpressResult readEpurse(Tag tag, IsoDep isoDep, Resources resources) throws IOException {
		isoDep.connect();
		try {
			// The answer is ignored, so on cards without this environment the e-purse selection
			// below still runs.
			isoDep.transceive(SELECT_PSE);
			boolean selected = false;
			// The commands are tried in order and the first one answered with 90 00 wins; if
			// neither is, the card is not read.
			for (byte[] command : SELECT_EPURSE) {
				if (isOk(isoDep.transceive(command))) {
					selected = true;
					break;
				}
			}
			if (!selected) {
				return null;
			}
			byte[] balance = isoDep.transceive(GET_BALANCE);
			// Six bytes are the four-byte balance plus the two status bytes.
			if (!isOk(balance) || balance.length < 6) {
				return null;
			}

			ExpressResult result = new ExpressResult();
			result.setState(1);
			// The balance is in fen, so 00 00 04 D2 gives 1234, shown as 12.34.
			result.setRemark(formatMoney(toInt(balance, 0, 4)));
			result.setExpName(bytesToHex(tag.getId()).toUpperCase());

			byte[] info = isoDep.transceive(READ_INFO);
			// 30 bytes are the 28 bytes of fields listed below plus the status. A failed or
			// shorter answer leaves the number, version and dates unset but does not end the read.
			if (isOk(info) && info.length >= 30) {
				// issuer (8), application type (1), version (1), card number (10), start and end dates (4 + 4)
				result.setPhone(bytesToHex(new byte[]{info[9]}));
				result.setMailNo(bytesToHex(Arrays.copyOfRange(info, 10, 20)));
				result.setDate(formatDate(info, 20) + " 至 " + formatDate(info, 24));
			}

			List<Map<String, String>> traces = new ArrayList<Map<String, String>>();
			for (int i = 1; i <= MAX_RECORDS; i++) {
				// P1 is the record number and P2 is (0x18 << 3) | 4 = 0xC4, which names SFI 0x18.
				// Le 0 asks for up to 256 bytes.
				byte[] record = isoDep.transceive(new byte[]{0x00, (byte) 0xB2, (byte) i, (byte) ((0x18 << 3) | 4), 0x00});
				// The first failed or short answer ends the list, so a card with three records
				// gives three traces. 25 bytes are the 23 listed below plus the status.
				if (!isOk(record) || record.length < 25) {
					break;
				}
				// serial (2), overdraft limit (3), amount (4), type (1), terminal (6), date and time (7)
				if (i == 1) {
					// The serial of the newest record stands for how many times the card has been
					// used.
					result.setCity(String.valueOf(toInt(record, 0, 2)));
				}
				int type = record[9] & 0xFF;
				Map<String, String> trace = new HashMap<String, String>();
				trace.put("time", formatDate(record, 16) + " " + formatBcd(record, 20, 3, ":"));
				// Types 1 and 2 count as charges; every other type counts as spending.
				trace.put("type", resources.getString((type == 1 || type == 2)
						? R.string.card_trace_charge : R.string.card_trace_consume));
				trace.put("amount", formatMoney(toInt(record, 5, 4)));
				traces.add(trace);
			}
			result.setTraces(traces);
			return result;
		} finally {
			isoDep.close();
		}
	}

	private static ExpressResult readOctopus(Tag tag, NfcF nfcF) throws IOException {
		byte[] systemCode = nfcF.getSystemCode();
		// The system code is checked before connecting, so other FeliCa cards are turned away
		// without a read.
		if (systemCode == null || toInt(systemCode, 0, 2) != OCTOPUS_SYSTEM_CODE) {
			return null;
		}
		byte[] idm = tag.getId();
		nfcF.connect();
		try {
			// Read Without Encryption: length, code 06, IDm, one service 0x0117, one block 0.
			byte[] command = new byte[16];
			command[0] = 16;
			command[1] = 0x06;
			// The IDm is the first eight bytes of the tag id.
			System.arraycopy(idm, 0, command, 2, 8);
			command[10] = 1;
			command[11] = 0x17;
			command[12] = 0x01;
			command[13] = 1;
			command[14] = (byte) 0x80;
			command[15] = 0x00;
			byte[] response = nfcF.transceive(command);
			// length, code 07, IDm, status flags 1 and 2, block count, 16 bytes of data
			if (response == null || response.length < 29 || response[10] != 0) {
				return null;
			}
			// The first four data bytes hold the value: a stored 1350 gives 1000 tenths, shown as
			// 100.0.
			int value = toInt(response, 13, 4) - OCTOPUS_OFFSET;
			ExpressResult result = new ExpressResult();
			result.setState(2);
			result.setRemark(String.format(Locale.US, "%.1f", value / 10.0));
			result.setMessage(bytesToHex(idm).toUpperCase());
			// getManufacturer returns the PMm, which is stored in company.
			result.setCompany(bytesToHex(nfcF.getManufacturer()).toUpperCase());
			return result;
		} finally {
			nfcF.close();
		}
	}

	/** A response ends with the status words 90 00. */
	private static boolean isOk(byte[] response) {
		// Only the last two bytes are checked, so the data before them can be any length, even
		// none.
		return response != null && response.length >= 2 && response[response.length - 2] == (byte) 0x90
				&& response[response.length - 1] == 0x00;
	}

	/** Big-endian signed value of length bytes at offset. */
	private static int toInt(byte[] b, int offset, int length) {
		int value = 0;
		for (int i = 0; i < length; i++) {
			// Each byte is masked to 0..255 before it is shifted in, so 0xFF adds 255 rather than
			// -1. Four bytes whose first byte is 0x80 or more give a negative result.
			value = (value << 8) | (b[offset + i] & 0xFF);
		}
		return value;
	}

	/** Cents as yuan with two decimals: 1234 gives "12.34". */
	private static String formatMoney(int cents) {
		// Locale.US keeps the decimal point a dot whatever the device language is.
		return String.format(Locale.US, "%.2f", cents / 100.0);
	}

	/** Four BCD bytes yyyymmdd as "yyyy-mm-dd". */
	private static String formatDate(byte[] b, int offset) {
		// The year takes two bytes and the month and day one byte each, joined by hyphens.
		return formatBcd(b, offset, 2, "") + "-" + formatBcd(b, offset + 2, 1, "") + "-" + formatBcd(b, offset + 3, 1, "");
	}

	/** BCD bytes as their digits, the separator between bytes. */
	private static String formatBcd(byte[] b, int offset, int length, String separator) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < length; i++) {
			if (i > 0) {
				sb.append(separator);
			}
			// Each nibble becomes one hex digit, so a BCD byte 0x59 gives 59; with separator ":"
			// the bytes 12 34 56 give 12:34:56.
			sb.append(Integer.toHexString((b[offset + i] >> 4) & 0x0F)).append(Integer.toHexString(b[offset + i] & 0x0F));
		}
		return sb.toString();
	}
}
