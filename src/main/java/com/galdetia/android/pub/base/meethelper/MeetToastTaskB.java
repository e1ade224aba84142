package com.galdetia.android.pub.base.meethelper;

import android.widget.Toast;

/**
 * Same as MeetToastTaskA, but with a different fixed message.
 */
final class MeetToastTaskB implements Runnable {
    final WifiConnectTask owner;

    MeetToastTaskB(WifiConnectTask task) {
        owner = task;
    }

    public final void run() {
        Toast.makeText(owner.lookup.context, "密码不存在!", Toast.LENGTH_SHORT).show();
    }
}
