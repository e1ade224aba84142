/*
 * Receives results from an NFC tag read: NDEF messages, the tag's UID and tech list, MIFARE
 * Classic sector text, and parsed card info.
 */
package com.galdetia.android.pub.nfc.reader;

import com.galdetia.android.pub.model.ExpressResult;

import org.ndeftools.Message;

public interface NfcReadListener {

    void onNdefMessage(Message message);

    void onCardInfo(ExpressResult result);

    void onTechList(String uid, String[] techList);

    void onMifareData(String uid, String data);
}
