/*
 * Opens the camera in onResume and releases it in onPause, starting the preview only when both the
 * camera and the surface exist, which hasSurface tracks. Each preview frame is decoded with zxing.
 * The first success stops frame delivery, plays an optional beep and vibration, stores a history
 * record, parses the result into AppUtils.currentOrder, and starts the camera result screen with
 * the raw text before finishing.
 */
package com.galdetia.android.pub.camera;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.hardware.Camera;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.os.Bundle;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.Window;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.galdetia.android.pub.AppUtils;
import com.galdetia.android.pub.R;
import com.galdetia.android.pub.database.RecordDatabase;
import com.galdetia.android.pub.model.HistoryRecord;
import com.galdetia.android.pub.parser.ResultParser;

import java.io.IOException;

/**
 * Shows the camera preview and decodes its frames. The first decoded code is saved as a scan
 * record, parsed into AppUtils.currentOrder and shown by the result screen; this screen then
 * finishes.
 */
public class CaptureActivity extends Activity implements SurfaceHolder.Callback,
		Camera.PreviewCallback {

	/**
	 * Null while paused; surfaceCreated checks it so that a surface arriving before onResume does
	 * not start a preview.
	 */
	Camera camera;
	private SurfaceHolder holder;
	/**
	 * Set and cleared by the surface callbacks; onResume reads it to start the preview when the
	 * surface already exists.
	 */
	private boolean hasSurface = false;
	/**
	 * One reader is reused for all frames and reset after each attempt.
	 */
	private final MultiFormatReader reader = new MultiFormatReader();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.capture);

		holder = ((SurfaceView) findViewById(R.id.capture_preview)).getHolder();
		holder.addCallback(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The camera is reopened on every resume because onPause releases it.
		camera = Camera.open();

		// The same preference names and defaults as SettingsActivity: the torch is off unless
		// preferences_front_light is set.
		SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
		if (preferences.getBoolean("preferences_front_light", false)) {
			Camera.Parameters parameters = camera.getParameters();
			parameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
			// The parameters are read, changed and written back as a whole.
			camera.setParameters(parameters);
		}

		// Frames reach onPreviewFrame once the preview runs, which waits for the surface.
		camera.setPreviewCallback(this);
		// If the surface is not ready yet, surfaceCreated starts the preview later instead.
		if (hasSurface) {
			startPreview();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (camera != null) {
			// The callback is removed before stopping and releasing, so no frame reaches
			// onPreviewFrame for a released camera.
			camera.setPreviewCallback(null);
			camera.stopPreview();
			camera.release();
			// Null tells surfaceCreated that no camera is open.
			camera = null;
		}
	}

	private void startPreview() {
		try {
			// A failure to attach the surface is only logged.
			camera.setPreviewDisplay(holder);
			camera.startPreview();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void surfaceCreated(SurfaceHolder surfaceHolder) {
		// The preview starts here only when onResume has already opened the camera.
		hasSurface = true;
		if (camera != null) {
			startPreview();
		}
	}

	@Override
	public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
		// Only the flag is cleared; the camera stays open until onPause.
		hasSurface = false;
	}

	/**
	 * Frames are NV21; their first width x height bytes are the luminance plane that zxing reads.
	 * A frame without a code is dropped and the next one is tried.
	 */
	@Override
	public void onPreviewFrame(byte[] data, Camera frameCamera) {
		// The size comes from the frame's own camera each time, so the source dimensions match the
		// buffer.
		Camera.Size size = frameCamera.getParameters().getPreviewSize();
		// Offset 0,0 with the full width and height decodes the whole frame; false means no
		// horizontal flip.
		PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, size.width, size.height,
				0, 0, size.width, size.height, false);
		try {
			Result result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
			// No further frames once a code is read.
			frameCamera.setPreviewCallback(null);
			handleDecode(result);
		} catch (ReaderException e) {
			// no code in this frame
		} finally {
			// finally runs on both success and failure, so the reader starts clean for the next
			// frame.
			reader.reset();
		}
	}

	private void handleDecode(Result result) {
		SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
		// When unset, the beep defaults to on and the vibration to off; the tone plays at volume
		// 100 for 200 ms.
		if (preferences.getBoolean("preferences_play_beep", true)) {
			new ToneGenerator(AudioManager.STREAM_NOTIFICATION, 100).startTone(ToneGenerator.TONE_PROP_BEEP, 200);
		}
		if (preferences.getBoolean("preferences_vibrate", false)) {
			((Vibrator) getSystemService(Context.VIBRATOR_SERVICE)).vibrate(200L);
		}

		// Record type 0 is the barcode history tab; action type 1 shows there as a scan.
		HistoryRecord record = new HistoryRecord();
		record.setRecordType(0);
		record.setActionType(1);
		// Milliseconds since the epoch, stored as a decimal string.
		record.setDate(String.valueOf(System.currentTimeMillis()));
		record.setContent(result.getText());
		// The zxing format name, e.g. QR_CODE.
		record.setCodeType(result.getBarcodeFormat().toString());
		try {
			RecordDatabase database = new RecordDatabase(this);
			database.open();
			database.insertRecord(record);
			database.close();
		} catch (Exception e) {
			// A failed save is only logged, so the result is still parsed and shown.
			e.printStackTrace();
		}

		// Set before startActivity, so it is already in place when the next screen is created.
		AppUtils.currentOrder = ResultParser.parse(result);

		// select_type 0 gives the result screen its write-NFC button, as for a barcode record.
		Intent intent = new Intent("huafuworld.intent.action.CAMERA_RESULT");
		intent.putExtra("select_type", 0);
		intent.putExtra("rawContent", result.getText());
		startActivity(intent);
		// Finishing ends scanning, so the back button does not return to this screen.
		finish();
	}
}
