/*
 * Renders a barcode image from text passed in the launching intent and lets the user save it as a
 * PNG or share it. onCreate reads the write_content and select_content_type extras, wires the
 * three buttons to one shared click listener and starts generation on a background thread. The
 * runnables, the Handler and the listener each receive this activity and work on its
 * package-visible fields, such as barcodeBitmap, saved, filePath and fileName. The static helpers
 * do the encoding, storage check and share intent, so those helper classes can call them with the
 * activity as an argument.
 */
package com.galdetia.android.pub.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.galdetia.android.pub.AppUtils;
import com.galdetia.android.pub.R;
import com.galdetia.android.pub.database.RecordDatabase;
import com.galdetia.android.pub.encoder.BarcodeWriter;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class MakeBarcodeActivity extends Activity {

	ImageView barcodeImage;
	Button saveButton;
	Button shareButton;
	Button backButton;
	TextView barcodeText;
	String content;
	private int contentType;
	int barcodeWidth;
	int barcodeHeight;
	RecordDatabase barcodeHelper;
	Context context;
	Resources resources;
	/**
	 * Stays null until generation stores an image; saveBitmap returns -1 while it is null.
	 */
	Bitmap barcodeBitmap = null;
	/**
	 * Starts false for each new activity and is set only through markSaved.
	 */
	boolean saved = false;
	String filePath = "";
	String fileName = "";
	Handler handler = new BarcodeHandler(this);
	private View.OnClickListener clickListener = new BarcodeClickListener(this);

	Runnable saveTask = new SaveBarcodeRunnable(this);
	Runnable shareTask = new ShareBarcodeRunnable(this);
	private Runnable generateTask = new BarcodeGenerateRunnable(this);

	/**
	 * Returns 0 on success, -1 when there is no bitmap, -2 when the file cannot be opened and -3
	 * on a write error. filePath and fileName are joined directly, so filePath must end with a
	 * separator: "/a/b/" and "x.png" give /a/b/x.png. The data is always PNG at quality 100,
	 * whatever extension fileName has.
	 */
	final int saveBitmap(String filePath, String fileName) {
		int state = 0;

		if (barcodeBitmap != null) {
			File fileDir = new File(filePath);
			if (!fileDir.exists()) {
				// The result of mkdirs is not checked; a directory that could not be made shows up
				// as the -2 from opening the stream.
				fileDir.mkdirs();
			}

			File jpegFile = new File(filePath + fileName);

			BufferedOutputStream bufferedOutputStream = null;

			try {
				bufferedOutputStream = new BufferedOutputStream(new FileOutputStream(jpegFile));

				if (barcodeBitmap.compress(Bitmap.CompressFormat.PNG, 100, bufferedOutputStream)) {
					bufferedOutputStream.flush();
				}
			}
			catch (FileNotFoundException e) {
				e.printStackTrace();
				state = -2;
			}
			catch (IOException e) {
				e.printStackTrace();
				state = -3;
			}
			finally {
				// A failure while closing is only logged and does not change the returned state.
				try {
					if (bufferedOutputStream != null) {
						bufferedOutputStream.close();
					}
				}
				catch (IOException e) {
					e.printStackTrace();
				}
			}

		}
		else {
			state = -1;
		}

		return state;
	}

	static void shareBarcode(MakeBarcodeActivity activity, String subject, String text, String chooserTitle, Uri imageUri) {
		// Sends the image as a stream extra with a generic image MIME type, wrapped in a chooser
		// so the user picks the receiving app.
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("image/*");
		intent.putExtra(Intent.EXTRA_SUBJECT, subject);
		intent.putExtra(Intent.EXTRA_TEXT, text);
		intent.putExtra(Intent.EXTRA_STREAM, imageUri);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		activity.startActivity(Intent.createChooser(intent, chooserTitle));
	}

	static boolean isSdCardMounted() {
		return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
	}

	/**
	 * Encodes the text with BarcodeWriter, passing the character set as the only hint, then turns
	 * the BitMatrix into an ARGB_8888 bitmap. It returns null when encoding throws
	 * WriterException. The bitmap size comes from the matrix, not from the requested width and
	 * height.
	 */
	static Bitmap encodeBitmap(String barcodeText, BarcodeFormat barcodeFormat, int desiredWidth, int desiredHeight, String encode) {
		Map<EncodeHintType, Object> hints = new HashMap<EncodeHintType, Object>(1);
		hints.put(EncodeHintType.CHARACTER_SET, encode);
		BarcodeWriter barcodeWriter = new BarcodeWriter();
		BitMatrix bitMatrix = null;

		try {
			bitMatrix = barcodeWriter.encode(barcodeText, barcodeFormat, desiredWidth, desiredHeight, hints);
		}
		catch (WriterException e) {
			e.printStackTrace();
		}

		if (bitMatrix != null) {
			int width = bitMatrix.getWidth();
			int height = bitMatrix.getHeight();
			int[] pixels = new int[width * height];

			for (int y = 0; y < height; y++) {
				// Pixels are stored row by row: module (x, y) lands at y * width + x, so with
				// width 200 the point (3, 2) is index 403. Set modules are black and all others
				// white.
				int offset = y * width;
				for (int x = 0; x < width; x++) {
					pixels[offset + x] = bitMatrix.get(x, y) ? Color.BLACK : Color.WHITE;
				}
			}
			Bitmap barcodeBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
			barcodeBitmap.setPixels(pixels, 0, width, 0, 0, width, height);

			return barcodeBitmap;
		}
		else {
			return null;
		}
	}

	static void markSaved(MakeBarcodeActivity activity) {
		activity.saved = true;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.make_barcode);

		context = this;
		resources = getResources();

		Intent intent = getIntent();
		content = intent.getStringExtra("write_content");
		contentType = intent.getIntExtra("select_content_type", -1);

		// Closes at once only when the content is empty and no type was given. finish does not end
		// onCreate, so the else branch is what keeps the views from being set up in that case.
		if (content.equals("") && contentType == -1) {
			finish();
		}
		else {
			AppUtils.setTitleBarValue(this, R.id.make_barcode_titlebar, R.string.titlebar_make_barcode);

			barcodeImage = (ImageView) findViewById(R.id.make_barcode_image);
			saveButton = (Button) findViewById(R.id.make_barcode_save);
			shareButton = (Button) findViewById(R.id.make_barcode_share);
			backButton = (Button) findViewById(R.id.make_barcode_back);
			barcodeText = (TextView) findViewById(R.id.make_barcode_text);

			saveButton.setOnClickListener(clickListener);
			shareButton.setOnClickListener(clickListener);
			backButton.setOnClickListener(clickListener);

			// BarcodeGenerateRunnable runs on a new thread, so barcodeBitmap can still be null
			// when a button is first pressed.
			new Thread(generateTask).start();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Any exception while checking or closing the helper is logged and swallowed, so onDestroy
		// always completes.
		try {
			if (barcodeHelper.isOpened()) {
				barcodeHelper.close();
			}
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}
}
