/*
 * Caches a contact row's title and content views so ContactInfoAdapter avoids findViewById when a
 * row view is reused.
 */
package com.galdetia.android.pub.base.selecttype;

import android.widget.TextView;

/** View holder. */
final class ContactViewHolder
{
	final ContactInfoAdapter adapter;
	TextView titleView;
	TextView contentView;

	ContactViewHolder(ContactInfoAdapter adapter)
	{
		this.adapter = adapter;
	}
}
