/*
 * Lists the ContactsContract.Intents.Insert extra keys in slot order, so a contact with up to
 * three phones and three emails can be filled by looping over a value array and the matching key
 * arrays at the same index. A fourth value has no key, and index 3 would be out of bounds.
 */
package com.galdetia.android.pub.camera;

import android.provider.ContactsContract;

/**
 * 添加联系人时使用的Intent附加键.
 * Each type array is paired by index with the value array above it: the first phone number goes
 * under PHONE with its type under PHONE_TYPE, the second under SECONDARY_PHONE, and so on.
 */
public final class ContactExtras {

	// 电话号码
	public static final String[] PHONE_KEYS = {
		ContactsContract.Intents.Insert.PHONE,
		ContactsContract.Intents.Insert.SECONDARY_PHONE,
		ContactsContract.Intents.Insert.TERTIARY_PHONE
	};

	// 电话类型
	public static final String[] PHONE_TYPE_KEYS = {
		ContactsContract.Intents.Insert.PHONE_TYPE,
		ContactsContract.Intents.Insert.SECONDARY_PHONE_TYPE,
		ContactsContract.Intents.Insert.TERTIARY_PHONE_TYPE
	};

	// 邮箱地址: addContact puts the postal address under POSTAL itself, and its address types
	// (home 1, work 2, mobile 4) are Email.TYPE_* values
	public static final String[] ADDRESS_KEYS = {
		ContactsContract.Intents.Insert.EMAIL,
		ContactsContract.Intents.Insert.SECONDARY_EMAIL,
		ContactsContract.Intents.Insert.TERTIARY_EMAIL
	};

	// 邮箱类型
	public static final String[] ADDRESS_TYPE_KEYS = {
		ContactsContract.Intents.Insert.EMAIL_TYPE,
		ContactsContract.Intents.Insert.SECONDARY_EMAIL_TYPE,
		ContactsContract.Intents.Insert.TERTIARY_EMAIL_TYPE
	};

	/**
	 * Private constructor: only the static arrays are used, so no instance is ever made.
	 */
	private ContactExtras() {
	}
}
