/*
 * Holds a scanned contact's fields until a click, then passes them to
 * CameraResultActivity.addContact in the argument order it takes. joinAddress also builds the
 * single address line for NfcWriteContactListener.
 */
package com.galdetia.android.pub.base;

import android.view.View;

/**
 * Hands every field of the shown contact to CameraResultActivity.addContact: the mobile and the
 * fixed number as phones, the email, the postal address made of province, city, address and zip,
 * the organization, and the website and update time as notes.
 */
final class AddContactClickListener implements View.OnClickListener {
	final CameraResultActivity activity;
	private final String name;
	private final String tel;
	private final String phone;
	private final String address;
	private final String city;
	private final String zip;
	private final String prov;
	private final String url;
	private final String email;
	private final String org;
	private final String updateTime;

	/**
	 * Values are captured once, so later changes in the activity are not seen by the click.
	 */
	AddContactClickListener(final CameraResultActivity activity, final String name, final String tel,
			final String phone, final String address, final String city, final String zip,
			final String prov, final String url, final String email, final String org,
			final String updateTime) {
		this.activity = activity;
		this.name = name;
		this.tel = tel;
		this.phone = phone;
		this.address = address;
		this.city = city;
		this.zip = zip;
		this.prov = prov;
		this.url = url;
		this.email = email;
		this.org = org;
		this.updateTime = updateTime;
	}

	@Override
	public final void onClick(final View view) {
		// Phones and their types pair by index: phone goes with "mobile" and tel with "work". The
		// three nulls fill addContact parameters that this listener has no data for.
		CameraResultActivity.addContact(this.activity, new String[] { this.name },
				new String[] { this.phone, this.tel }, new String[] { "mobile", "work" },
				new String[] { this.email }, null, null, null,
				joinAddress(this.prov, this.city, this.address, this.zip), this.org,
				this.url, this.updateTime);
	}

	// 地址: the given parts, nulls left out, separated by spaces; null when none is given
	static String joinAddress(final String... parts) {
		// Empty strings are skipped as well as nulls, so spaces never double; e.g. ("P", null,
		// "A", "") gives "P A".
		StringBuilder address = new StringBuilder();

		for (String part : parts) {
			if (part != null && part.length() > 0) {
				address.append(address.length() > 0 ? " " : "").append(part);
			}
		}

		// No parts, or only null or empty ones, yield null, which callers pass on unchanged.
		return address.length() > 0 ? address.toString() : null;
	}
}
