/*
 * Forwards the hour and minute chosen in a time picker into the MeetSetting given at construction,
 * then asks that setting to refresh its time text.
 */
package com.galdetia.android.pub.base.meethelper;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

final class MeetTimeSetListener implements TimePickerDialog.OnTimeSetListener {
    final MeetSetting setting;

    MeetTimeSetListener(MeetSetting s) {
        setting = s;
    }

    public final void onTimeSet(TimePicker view, int hour, int minute) {
        this.setting.hour = hour;
        this.setting.minute = minute;
        this.setting.updateTimeText();
    }
}
