package com.galdetia.android.pub.error;

/**
 * 联系人的一个电话号码。
 */
public final class PhoneNumberEntry {
	/** ContactsContract Phone.TYPE_* (1 home, 2 mobile, 3 work, ...); other values give no type */
	public int type;
	/** 号码 */
	public String number;
	/** 自定义标签, used when type is 0 (Phone.TYPE_CUSTOM) */
	public String label;
	/** 首选号码 */
	public boolean primary;
}
