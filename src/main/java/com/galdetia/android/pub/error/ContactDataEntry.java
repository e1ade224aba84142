/*
 * Holds one email or address of a contact as plain public fields; VCardWriter reads type to choose
 * EMAIL or ADR.
 */
package com.galdetia.android.pub.error;

/**
 * 联系人的一个邮箱 (type 1) 或地址 (type 2)。
 */
public final class ContactDataEntry {
	/** 1 邮箱, 2 地址 */
	public int type;
	public String value;
	/** 自定义标签 */
	public String label;
	/** 首选 */
	public boolean primary;

	/**
	 * Leaves type at 0, which VCardWriter writes as neither kind.
	 */
	public ContactDataEntry() {
	}

	public ContactDataEntry(int type, String value, String label) {
		this.type = type;
		this.value = value;
		this.label = label;
	}
}
