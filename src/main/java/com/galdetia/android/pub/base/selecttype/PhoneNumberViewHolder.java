/*
 * Caches a phone-number row's text view so PhoneNumberAdapter avoids findViewById when a row view
 * is reused.
 */
package com.galdetia.android.pub.base.selecttype;

import android.widget.TextView;

/** Phone numbers view holder. */
final class PhoneNumberViewHolder
{
	final PhoneNumberAdapter adapter;
	TextView textView;

	PhoneNumberViewHolder(PhoneNumberAdapter adapter)
	{
		this.adapter = adapter;
	}
}
