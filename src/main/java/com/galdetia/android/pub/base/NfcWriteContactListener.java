/*
 * Builds a vCard string from contact fields captured at construction and writes it through
 * CameraResultActivity.writeNfc. The address line comes from AddContactClickListener.joinAddress.
 */
package com.galdetia.android.pub.base;

import android.view.View;

/**
 * Writes the shown contact to an NFC tag as a vCard: the organization goes in as its company, the
 * province and zip join the address.
 */
final class NfcWriteContactListener implements View.OnClickListener {
	final CameraResultActivity activity;
	private final String name;
	private final String email;
	private final String tel;
	private final String url;
	private final String address;
	private final String prov;
	private final String org;
	private final String zip;

	/**
	 * No field is checked; every value except tel reaches buildVCard as given, null included.
	 */
	NfcWriteContactListener(final CameraResultActivity activity, final String name, final String email,
			final String tel, final String url, final String address, final String prov,
			final String org, final String zip) {
		this.activity = activity;
		this.name = name;
		this.email = email;
		this.tel = tel;
		this.url = url;
		this.address = address;
		this.prov = prov;
		this.org = org;
		this.zip = zip;
	}

	/**
	 * The address joins province, address and zip in that order, skipping null or empty parts;
	 * e.g. prov "P", address null and zip "Z" give "P Z", and all three missing gives null.
	 */
	@Override
	public final void onClick(final View view) {
		// buildVCard trims the phone without a check, so a missing one is passed as empty.
		String vCard = CameraResultActivity.buildVCard(this.name, null, this.org,
				this.tel != null ? this.tel : "", this.email,
				AddContactClickListener.joinAddress(this.prov, this.address, this.zip), this.url,
				null, null);

		// The vCard is rebuilt from the same captured fields on every click, so repeated clicks
		// write identical content.
		CameraResultActivity.writeNfc(this.activity, vCard);
	}
}
