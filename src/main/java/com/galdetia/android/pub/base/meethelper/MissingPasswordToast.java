/*
 * Runnable that shows a fixed short toast saying the password does not exist, using the owning
 * task's lookup context.
 */
package com.galdetia.android.pub.base.meethelper;

import android.widget.Toast;

/**
 * Same as UnknownEncryptionToast, but with a different fixed message.
 */
final class MissingPasswordToast implements Runnable {
    final WifiConnectTask owner;

    MissingPasswordToast(WifiConnectTask task) {
        owner = task;
    }

    public final void run() {
        // Toast.makeText needs a thread with a Looper, such as the UI thread.
        Toast.makeText(owner.lookup.context, "密码不存在!", Toast.LENGTH_SHORT).show();
    }
}
