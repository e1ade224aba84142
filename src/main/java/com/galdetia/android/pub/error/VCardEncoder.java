/*
 * Formats phone numbers for vCard output with Android's PhoneNumberUtils, using China's numbering
 * rules.
 */
package com.galdetia.android.pub.error;

import android.telephony.PhoneNumberUtils;

/**
 * vCard 电话号码的格式化。
 */
public final class VCardEncoder {

	/**
	 * The class has only static methods, so no instance is ever made.
	 */
	private VCardEncoder() {
	}

	/**
	 * Groups the digits the way Chinese numbers are written, for example "13800138000" gives
	 * "138 0013 8000" and "+8613800138000" gives "+86 138 0013 8000". A number that can't be
	 * read as a phone number (an empty one, say) is returned as it is.
	 */
	public static String formatPhoneNumber(String number) {
		String formatted = PhoneNumberUtils.formatNumber(number, "CN");

		return formatted != null ? formatted : number;
	}
}
