/*
 * Copies the number tapped in a choice dialog into the SMS screen's number field and closes the
 * dialog. Since which indexes numbers, the dialog must list its items in the same order as that
 * array.
 */
package com.galdetia.android.pub.base.selecttype;

import android.content.DialogInterface;

/** Dialog click listener. */
final class SmsNumberDialogListener implements DialogInterface.OnClickListener {

	final SmsInfoActivity activity;
	private final String[] numbers;

	SmsNumberDialogListener(SmsInfoActivity activity, String[] numbers) {
		this.activity = activity;
		this.numbers = numbers;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		activity.phoneNumberEdit.setText(numbers[which]);
		dialog.dismiss();
	}

}
