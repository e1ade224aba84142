/*
 * Turns an NFC intent into listener callbacks. readIntent reports the tag's UID and tech list,
 * then passes on any NDEF messages. For tags without them, it reads MIFARE Classic sectors and
 * asks CardInfoParser for card details. The static hex helpers join and convert block bytes.
 * setListener must be called before readIntent, because every callback goes through that single
 * field.
 */
package com.galdetia.android.pub.nfc.reader;

import android.content.Intent;
import android.content.res.Resources;
import android.nfc.FormatException;
import android.nfc.NdefMessage;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.nfc.tech.MifareClassic;
import android.os.Parcelable;
import android.util.Log;

import com.galdetia.android.pub.nfc.card.CardInfoParser;

import java.io.IOException;
import java.nio.charset.Charset;

import org.ndeftools.Message;

public class NfcTagReader {

    private static final String TAG = NfcTagReader.class.getSimpleName();

    /**
     * Maps an uppercase hex digit to 0 to 15 by its position in the digit string; hexToBytes
     * upper-cases its input first, so lowercase digits map too.
     */
    private static byte hexCharToByte(char c) {
        return (byte) "0123456789ABCDEF".indexOf(c);
    }

    /**
     * Writes each byte as two lowercase hex digits, masking with 0xFF so negative bytes print
     * unsigned; {0x0A, (byte) 0xFF} gives "0aff".
     */
    public static String bytesToHex(byte[] b) {
        String result = "";
        for (int i = 0; i < b.length; i++) {
            String hex = Integer.toHexString(b[i] & 0xFF);
            if (hex.length() == 1) {
                hex = '0' + hex;
            }
            result += hex;
        }
        return result;
    }

    /**
     * Reads pairs of digits into bytes, high digit first: "0aff" becomes {0x0A, 0xFF}. An odd
     * trailing digit is dropped, and null or empty input returns null rather than an empty array.
     */
    public static byte[] hexToBytes(String hex) {
        if ((hex != null) && !hex.equals("")) {
            hex = hex.toUpperCase();
            int len = (hex.length() / 2);
            char[] hexChars = hex.toCharArray();
            byte[] b = new byte[len];
            for (int i = 0; i < len; i++) {
                b[i] = (byte) (hexCharToByte(hexChars[(i * 2)]) << 4 | hexCharToByte(hexChars[(i * 2 + 1)]));
            }
            return b;
        }
        return null;
    }

    /**
     * Public and mutable, so changing it affects every later MIFARE decode.
     */
    public static String CHARSET_NAME = "gbk";

    /**
     * Authenticates sectors 1 to 14 with the default key A and dumps the data blocks of each
     * sector that accepts it. Returns {uid hex, decoded text}, with empty text if no sector was
     * read, or null if the tag is not MIFARE Classic or an I/O error occurs.
     */
    private static String[] readMifareSectors(final Tag tag) {
        MifareClassic mfc = MifareClassic.get(tag);
        if (mfc != null) {
            StringBuilder sb = new StringBuilder();
            try {
                mfc.connect();
                boolean auth = false;
                int sectorAddress;
                for (int j = 1; j < 15; j++) {
                    sectorAddress = j;

                    // A sector that rejects the key is skipped silently, so the text covers only
                    // readable sectors, in sector order.
                    auth = mfc.authenticateSectorWithKeyA(sectorAddress, MifareClassic.KEY_DEFAULT);
                    if (auth) {
                        int blockAddress = mfc.sectorToBlock(sectorAddress);// 块地址
                        int count = mfc.getBlockCountInSector(j);
                        // the last block of each sector (the trailer) is skipped
                        for (int i = 0; i < count - 1; i++) {
                            // read the block
                            byte[] block = mfc.readBlock(blockAddress + i);
                            sb.append(bytesToHex(block));
                        }
                    }
                }
                String data;
                // The hex round trip only joins the blocks; an empty builder yields null here,
                // hence the empty-string fallback.
                byte[] bytes = hexToBytes(sb.toString());
                if (bytes != null) {
                    data = new String(bytes, Charset.forName(CHARSET_NAME));
                } else {
                    data = "";
                }

                return new String[]{bytesToHex(tag.getId()), data};

            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                try {
                    mfc.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

        }
        return null;
    }

    /**
     * onTechList fires first whenever a tag is present, then onNdefMessage if NDEF messages came
     * with the intent; only when that extra is absent does it try a MIFARE read and call
     * onCardInfo.
     */
    public final void readIntent(final Intent intent, final Resources resources) {
        boolean hadNdef = true;

        Log.d(TAG, "Read intent");
        Parcelable[] rawMessages = intent.getParcelableArrayExtra(NfcAdapter.EXTRA_NDEF_MESSAGES);
        Parcelable tagP = intent.getParcelableExtra(NfcAdapter.EXTRA_TAG);
        Tag tag = (Tag) tagP;
        if (tag != null) {
            final String uid = bytesToHex(tag.getId());
            final String[] techList = tag.getTechList();
            this.listener.onTechList(uid, techList);
        }
        // A present but empty NDEF array keeps hadNdef true, so nothing beyond onTechList fires.
        if (rawMessages != null) {
            NdefMessage messages[] = new NdefMessage[rawMessages.length];
            for (int i = 0; i < rawMessages.length; i++) {
                messages[i] = (NdefMessage) rawMessages[i];
            }

            if (messages.length > 0) {
                try {
                    final Message m = new Message(messages);
                    this.listener.onNdefMessage(m);
                } catch (FormatException e) {
                    // malformed NDEF data is ignored
                }
            }
        } else {
            hadNdef = false;
        }

        if (!hadNdef) {
            if (tag != null) {
                String[] techList = tag.getTechList();
                if (techList != null) {
                    for (String tech : techList) {
                        if (tech.equals(MifareClassic.class.getName())) {
                            String[] uidAndData = readMifareSectors(tag);
                            if (uidAndData != null) {
                                this.listener.onMifareData(uidAndData[0], uidAndData[1]);
                            }
                        }
                    }
                }

                // Requested for every non-NDEF tag, whether or not a MIFARE read happened or
                // succeeded; the raw parcelable is passed, not the cast Tag.
                this.listener.onCardInfo(CardInfoParser.parse(tagP, resources));
            }
        }
    }

    private NfcReadListener listener;

    public final void setListener(final NfcReadListener listener) {
        this.listener = listener;
    }
}
