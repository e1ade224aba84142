/*
 * Puts a tapped company-name suggestion into the company input and moves the cursor to its end.
 */
package com.galdetia.android.pub.express;

import android.view.View;

final class NameSuggestionClickListener implements View.OnClickListener {

	final ExpressNameAdapter adapter;

	private final String name;

	NameSuggestionClickListener(ExpressNameAdapter expressNameAdapter,
			String name) {
		super();
		adapter = expressNameAdapter;
		this.name = name;
	}

	@Override
	public final void onClick(View v) {
		// Set before setText so the filter pass caused by this change does not look the name up
		// again.
		adapter.activity.quickSelected = true;
		adapter.activity.companyInput.setText(name);
		adapter.activity.companyInput.setSelection(adapter.activity.companyInput
				.length());
	}
}
