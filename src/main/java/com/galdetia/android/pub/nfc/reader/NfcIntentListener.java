/*
 * Callback for handing a received Android Intent to whoever handles NFC events.
 */
package com.galdetia.android.pub.nfc.reader;

import android.content.Intent;

public interface NfcIntentListener {
    public void onIntent(final Intent intent);
}
