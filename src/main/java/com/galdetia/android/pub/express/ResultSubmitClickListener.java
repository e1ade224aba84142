/*
 * Saves the remark typed into the result screen's dialog. The trimmed text is shown in remarkField
 * and written to the database for the current mail number and company; on success it is read back
 * into activity.remark.
 */
package com.galdetia.android.pub.express;

import android.content.DialogInterface;
import android.widget.EditText;

final class ResultSubmitClickListener implements DialogInterface.OnClickListener {

	final ExpressResultActivity activity;

	private final EditText editText;

	ResultSubmitClickListener(ExpressResultActivity expressResultActivity,
			EditText editText) {
		super();
		activity = expressResultActivity;
		this.editText = editText;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		String remark = editText.getText().toString().trim();
		// The field is updated before the write, so it shows the new text even if updateRemark
		// fails.
		activity.remarkField.setValue(remark);
		boolean result = activity.database.updateRemark(remark, activity.mailNo, activity.companyName);
		if (result) {
			activity.remark = activity.database.getRemark(activity.mailNo, activity.companyName);
		}
	}
}
