/*
 * Turns a decoded code or tag Result into an ExpressOrder. zxing's own parser classifies the text,
 * and the branch for the returned ParsedResult subtype copies its fields into the order and sets
 * the numeric type. The class keeps no state, so parse calls are independent, and first reduces
 * zxing's string arrays to one value or null.
 */
package com.galdetia.android.pub.parser;

import com.galdetia.android.pub.model.ExpressInfo;
import com.galdetia.android.pub.model.ExpressOrder;
import com.google.zxing.Result;
import com.google.zxing.client.result.AddressBookParsedResult;
import com.google.zxing.client.result.ParsedResult;
import com.google.zxing.client.result.SMSParsedResult;
import com.google.zxing.client.result.TelParsedResult;
import com.google.zxing.client.result.URIParsedResult;
import com.google.zxing.client.result.WifiParsedResult;

/**
 * 解析扫描或读取到的内容.
 * The raw text is classified by zxing's result parsers: 1 contact (vCard, MECARD), 2 SMS
 * ("SMSTO:num:body"), 3 tel ("TEL:num"), 4 URL, 5 WiFi ("WIFI:S:..;T:..;P:..;"). Everything else is
 * type 0 text holding the raw text.
 */
public final class ResultParser {

	private ResultParser() {
	}

	public static ExpressOrder parse(Result result) {
		ExpressOrder order = new ExpressOrder();
		// Written fully qualified because this class has the same simple name as the zxing class.
		ParsedResult parsed = com.google.zxing.client.result.ResultParser.parseResult(result);

		if (parsed instanceof AddressBookParsedResult) {
			// 联系人
			AddressBookParsedResult book = (AddressBookParsedResult) parsed;
			ExpressInfo contact = new ExpressInfo();
			contact.setName(first(book.getNames()));
			// The first number is the one shown; a second one is kept as the mobile phone.
			String[] numbers = book.getPhoneNumbers();
			contact.setTel(first(numbers));
			// Example: a MECARD with TEL:a;TEL:b gives tel a and phone b, and any third number is
			// dropped.
			if (numbers != null && numbers.length > 1) {
				contact.setPhone(numbers[1]);
			}
			contact.setEmail(first(book.getEmails()));
			contact.setAddress(first(book.getAddresses()));
			contact.setWebsite(first(book.getURLs()));
			contact.setOrg(book.getOrg());
			contact.setTitle(book.getTitle());
			contact.setNote(book.getNote());
			order.setType(1);
			order.setContact(contact);
		} else if (parsed instanceof SMSParsedResult) {
			// 短信
			SMSParsedResult sms = (SMSParsedResult) parsed;
			order.setType(2);
			// Only the first recipient is kept, and it is null when the form names none.
			order.setSms(first(sms.getNumbers()));
			order.setSmsContent(sms.getBody());
		} else if (parsed instanceof TelParsedResult) {
			// 电话
			order.setType(3);
			order.setTel(((TelParsedResult) parsed).getNumber());
		} else if (parsed instanceof URIParsedResult) {
			// 网址
			order.setType(4);
			order.setUrl(((URIParsedResult) parsed).getURI());
		} else if (parsed instanceof WifiParsedResult) {
			// WIFI
			WifiParsedResult wifi = (WifiParsedResult) parsed;
			order.setType(5);
			order.setWifiSsid(wifi.getSsid());
			// An empty "P:;" (the forms write it for open networks) is kept as "": the join button
			// needs a password and the connector tells an open network or a missing one from it.
			order.setWifiPassword(wifi.getPassword() != null ? wifi.getPassword() : "");
			// Passed on unchanged. WifiConnector matches it against its own words, so a value such
			// as WPA2-EAP reaches its unknown-type case.
			order.setWifiType(wifi.getNetworkEncryption());
		} else {
			// 文本
			order.setType(0);
			// Any other subtype, such as a geo or calendar result, also lands here with the
			// unmodified raw text.
			order.setText(result.getText());
		}

		return order;
	}

	// 取第一个值
	private static String first(String[] values) {
		// A null array and an empty array both give null.
		return (values == null || values.length == 0) ? null : values[0];
	}
}
