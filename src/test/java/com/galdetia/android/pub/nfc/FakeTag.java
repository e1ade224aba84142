/*
 * Builds a real android.nfc.Tag with one technology and hands its INfcTag service calls to invoke
 * on this object. ndef() and blank() pick that technology and its extras. invoke appends each
 * ndefWrite message to written unless failWrite is set. After a touch, record() requires exactly
 * one message holding one record, and text() parses that record with ndeftools.
 */
package com.galdetia.android.pub.nfc;

import android.nfc.FormatException;
import android.nfc.INfcTag;
import android.nfc.NdefMessage;
import android.nfc.NdefRecord;
import android.nfc.Tag;
import android.nfc.tech.Ndef;
import android.nfc.tech.TagTechnology;
import android.os.Bundle;

import org.ndeftools.Record;
import org.ndeftools.wellknown.TextRecord;
import org.robolectric.annotation.Implements;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for a tag in the field: a real android.nfc.Tag whose NFC service is this fake, which
 * records every NDEF message written (or formatted) to it. Robolectric has no NFC device. Tests
 * using it run with @Config(shadows = FakeTag.RealTagTechnology.class).
 */
public final class FakeTag implements InvocationHandler {

	/** Replaces Robolectric's no-op connect()/close() so that they reach this fake's service. */
	@Implements(className = "android.nfc.tech.BasicTagTechnology")
	public static class RealTagTechnology {
	}

	/**
	 * Tag UID; the writer test expects it back as "04a10f" in the history record.
	 */
	public static final byte[] ID = { 0x04, (byte) 0xA1, 0x0F };

	/**
	 * Messages in the order ndefWrite reached the service; a write refused through failWrite is
	 * never added.
	 */
	public final List<NdefMessage> written = new ArrayList<>();
	public boolean failWrite;
	public final Tag tag;

	private FakeTag(int tech, Bundle extras) {
		INfcTag service = (INfcTag) Proxy.newProxyInstance(INfcTag.class.getClassLoader(),
				new Class<?>[] { INfcTag.class }, this);
		tag = new Tag(ID, new int[] { tech }, new Bundle[] { extras }, 1, 0, service);
	}

	/** An NFC Forum type 2 tag already holding NDEF. */
	public static FakeTag ndef(int maxSize, boolean writable) {
		Bundle extras = new Bundle();
		extras.putInt(Ndef.EXTRA_NDEF_MAXLENGTH, maxSize);
		extras.putInt(Ndef.EXTRA_NDEF_CARDSTATE, writable ? Ndef.NDEF_MODE_READ_WRITE : Ndef.NDEF_MODE_READ_ONLY);
		extras.putInt(Ndef.EXTRA_NDEF_TYPE, Ndef.TYPE_2);
		return new FakeTag(TagTechnology.NDEF, extras);
	}

	/** A blank tag that can only be formatted. */
	public static FakeTag blank() {
		return new FakeTag(TagTechnology.NDEF_FORMATABLE, new Bundle());
	}

	@Override
	public Object invoke(Object proxy, Method method, Object[] args) {
		// Only ndefWrite is told apart, by method name; every other service call just gets the
		// default reply below.
		if (method.getName().equals("ndefWrite")) {
			if (failWrite) {
				return -1; // ErrorCodes.ERROR_IO
			}
			// args[1] is taken as the message; the other arguments are not looked at.
			written.add((NdefMessage) args[1]);
		}
		Class<?> type = method.getReturnType();
		// A successful write, like every other call, answers 0 for int, true for boolean and null
		// for anything else.
		return type == int.class ? 0 : type == boolean.class ? true : null;
	}

	/** The only record of the only message written. */
	public NdefRecord record() {
		// Throws, listing written, when there was no write, more than one, or a message with
		// several records.
		if (written.size() != 1 || written.get(0).getRecords().length != 1) {
			throw new AssertionError("written: " + written);
		}
		return written.get(0).getRecords()[0];
	}

	/** The text of a text record, as ndeftools reads it. */
	public static String text(NdefRecord record) throws FormatException {
		return ((TextRecord) Record.parse(record)).getText();
	}
}
