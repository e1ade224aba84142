package com.galdetia.android.pub.error;

/**
 * 联系人的一个电话号码。
 */
public final class PhoneNumberEntry {
	/** 号码类型 */
	public int type;
	/** 号码 */
	public String number;
	/** 标签 */
	public String label;
	/** 首选号码 */
	public boolean primary;
}
