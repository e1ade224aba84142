/*
 * Runnable that reports an unknown network encryption type as a fixed short toast.
 */
package com.galdetia.android.pub.base.meethelper;

import android.widget.Toast;

/**
 * Shows a short toast through the owner's lookup context when run.
 */
final class UnknownEncryptionToast implements Runnable {
    final WifiConnectTask owner;

    UnknownEncryptionToast(WifiConnectTask task) {
        owner = task;
    }

    public final void run() {
        // Toast.makeText needs a thread with a Looper, such as the UI thread.
        Toast.makeText(owner.lookup.context, "网络加密类型未知", Toast.LENGTH_SHORT).show();
    }
}
