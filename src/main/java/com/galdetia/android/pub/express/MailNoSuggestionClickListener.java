/*
 * Fills the number and company inputs from a tapped history suggestion, using the mail number and
 * company name captured when the row was bound.
 */
package com.galdetia.android.pub.express;

import android.view.View;

final class MailNoSuggestionClickListener implements View.OnClickListener {

	final MailNoAdapter adapter;

	private final String mailNo;

	private final String expTextName;

	MailNoSuggestionClickListener(MailNoAdapter mailNoAdapter, String mailNo,
			String expTextName) {
		super();
		adapter = mailNoAdapter;
		this.mailNo = mailNo;
		this.expTextName = expTextName;
	}

	@Override
	public final void onClick(View v) {
		// Set before setText so the filter pass started by the text change skips its lookup.
		adapter.activity.pendingQuery = true;
		adapter.activity.numberInput.setText(mailNo);
		// Moves the cursor to the end of the inserted text.
		adapter.activity.numberInput.setSelection(adapter.activity.numberInput
				.length());
		adapter.activity.companyInput.setText(expTextName);
		adapter.activity.companyInput.setSelection(adapter.activity.companyInput
				.length());
	}
}
