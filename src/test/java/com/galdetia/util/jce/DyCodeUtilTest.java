/*
 * Checks that DyCodeUtil.code undoes itself, and that code applied to defualtDyCode's output
 * yields the layout described below.
 */
package com.galdetia.util.jce;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class DyCodeUtilTest {

	@Test
	public void dyCodeDecodesWithCodeToItsLayout() {
		String text = "0000121112345678";
		assertNotEquals(text, DyCodeUtil.code(text));
		assertEquals(text, DyCodeUtil.code(DyCodeUtil.code(text)));

		String plain = DyCodeUtil.code(DyCodeUtil.defualtDyCode(text));
		// random length n, then (time digit, part) n-1 times, the rest of the text, the last time digit
		int n = plain.charAt(0) - '0';
		assertTrue(plain, n >= 3 && n <= 8);
		// For the 16-character text and n = 3, part is 5: two 5-character parts, then the
		// remaining 6 characters before the last digit.
		int part = text.length() / n;
		StringBuilder original = new StringBuilder(), digits = new StringBuilder();
		int pos = 1;
		for (int i = 0; i < n - 1; i++) {
			digits.append(plain.charAt(pos++));
			original.append(plain, pos, pos += part);
		}
		original.append(plain, pos, plain.length() - 1);
		digits.append(plain.charAt(plain.length() - 1));
		assertEquals(text, original.toString());
		assertTrue(digits.toString(), digits.toString().matches("[0-9]{" + n + "}"));
	}
}
