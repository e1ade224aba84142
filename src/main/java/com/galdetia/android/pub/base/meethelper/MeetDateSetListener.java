/*
 * Forwards the year, month and day chosen in a date picker into the MeetSetting given at
 * construction, then asks that setting to refresh its date text from those fields.
 */
package com.galdetia.android.pub.base.meethelper;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

final class MeetDateSetListener implements DatePickerDialog.OnDateSetListener {
    final MeetSetting setting;

    MeetDateSetListener(MeetSetting s) {
        setting = s;
    }

    public final void onDateSet(DatePicker view, int year, int month, int day) {
        this.setting.year = year;
        this.setting.month = month;
        this.setting.day = day;
        this.setting.updateDateText();
    }
}
