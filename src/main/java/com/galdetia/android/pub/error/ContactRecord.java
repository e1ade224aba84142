package com.galdetia.android.pub.error;

import java.util.List;

/**
 * 一个联系人: VCardWriter 把它写成 vCard 文本。
 * Lists may be null, and null or empty values in them are left out of the card.
 */
public final class ContactRecord {
	/** 姓名 */
	public String displayName;
	/** 电话: PhoneNumberEntry */
	public List<PhoneNumberEntry> phoneNumbers;
	/** 邮箱和地址: ContactDataEntry, told apart by type */
	public List<ContactDataEntry> dataEntries;
	/** 网址 */
	public List<String> webSites;
	/** 单位 */
	public String company;
	/** 职务 */
	public String title;
	/** 备注 */
	public List<String> notes;
	/** 分组 */
	public List<String> groups;
}
