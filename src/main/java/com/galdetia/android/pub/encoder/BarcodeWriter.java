/*
 * Wraps zxing's MultiFormatWriter so callers get a BitMatrix for any supported format through one
 * method.
 */
package com.galdetia.android.pub.encoder;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

import java.util.Map;

/**
 * 生成条码的位矩阵, 由zxing的MultiFormatWriter按格式选择具体的编码器.
 */
public final class BarcodeWriter {

	/**
	 * Returns the code as a matrix of the given size, true for a dark module. The hints carry
	 * the character set, for example UTF-8 for Chinese text.
	 */
	public BitMatrix encode(String contents, BarcodeFormat format, int width, int height,
			Map<EncodeHintType, ?> hints) throws WriterException {
		// A new MultiFormatWriter for each call keeps no state between calls; a format it has no
		// encoder for makes it throw.
		return new MultiFormatWriter().encode(contents, format, width, height, hints);
	}
}
