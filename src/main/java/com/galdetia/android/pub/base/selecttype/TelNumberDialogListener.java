/*
 * Copies the number tapped in a choice dialog into the telephone screen's number field and closes
 * the dialog. Since position indexes numbers, the dialog must list its items in the same order as
 * that array.
 */
package com.galdetia.android.pub.base.selecttype;

import android.content.DialogInterface;

/** Dialog click listener. */
final class TelNumberDialogListener implements DialogInterface.OnClickListener {

	final TelInfoActivity activity;
	private final String[] numbers;

	TelNumberDialogListener(TelInfoActivity activity, String[] numbers) {
		this.activity = activity;
		this.numbers = numbers;
	}

	@Override
	public final void onClick(DialogInterface dialog, int position) {
		activity.phoneNumberEdit.setText(numbers[position]);
		dialog.dismiss();
	}

}
