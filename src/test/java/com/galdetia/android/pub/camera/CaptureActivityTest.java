/*
 * Drives the scanning screen under Robolectric with synthetic camera frames. startScanner launches
 * CaptureActivity with the capture intent and fires surfaceCreated on the preview's fake holder,
 * which gets the camera previewing. Each test then feeds NV21 frames built by qrFrame through the
 * shadow camera's preview callback and checks what follows: the result screen, the stored history
 * record, and the beep, vibration and torch. The tests share default SharedPreferences,
 * ShadowToneGenerator's played tones and the static AppUtils.currentOrder.
 */
package com.galdetia.android.pub.camera;

import static com.galdetia.android.pub.Screens.records;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.hardware.Camera;
import android.preference.PreferenceManager;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.galdetia.android.pub.AppUtils;
import com.galdetia.android.pub.R;
import com.galdetia.android.pub.model.HistoryRecord;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.ShadowToneGenerator;
import org.robolectric.shadows.ShadowVibrator;

import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CaptureActivityTest {

	/** An NV21 preview frame of the camera's preview size showing a QR code of text (dark = 0). */
	private static byte[] qrFrame(Camera camera, String text) throws Exception {
		// The frame is built at the camera's own preview size, since the callback reads it as a
		// frame of that size.
		Camera.Size size = camera.getParameters().getPreviewSize();
		// Encoding straight to width by height gives one matrix cell per pixel, so the luma plane
		// is copied with no scaling. The UTF-8 hint lets the mixed-script text of the first test
		// survive encoding.
		BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size.width, size.height,
				Collections.singletonMap(EncodeHintType.CHARACTER_SET, "UTF-8"));
		// NV21 is a full-size Y plane followed by interleaved V/U at quarter size, so for a
		// 640x480 preview the frame holds 307200 + 153600 = 460800 bytes.
		byte[] frame = new byte[size.width * size.height * 3 / 2];
		for (int y = 0; y < size.height; y++) {
			for (int x = 0; x < size.width; x++) {
				// The luma index is y*width+x; dark modules become 0 and light ones 255.
				frame[y * size.width + x] = (byte) (matrix.get(x, y) ? 0 : 255);
			}
		}
		// Every chroma byte is set to 128, the neutral value, so the frame is pure grey and only
		// the luma carries the code.
		for (int i = size.width * size.height; i < frame.length; i++) {
			frame[i] = (byte) 128;
		}
		return frame;
	}

	/** Opens the scanner as the main tab's camera button does and lets its surface appear. */
	private static ActivityController<CaptureActivity> startScanner() {
		// setup() runs create, start and resume, but no surface exists yet.
		ActivityController<CaptureActivity> controller = Robolectric.buildActivity(CaptureActivity.class,
				new Intent("huafuworld.intent.action.CAPTURE")).setup();
		SurfaceView view = controller.get().findViewById(R.id.capture_preview);
		ShadowSurfaceView.FakeSurfaceHolder holder = (ShadowSurfaceView.FakeSurfaceHolder) view.getHolder();
		// Robolectric never creates the surface itself, so every registered callback gets
		// surfaceCreated by hand; the isPreviewing check in the first test depends on it.
		for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
			callback.surfaceCreated(holder);
		}
		return controller;
	}

	@Test
	public void scannedQrCodeOpensResultScreenAndLeavesRecord() throws Exception {
		ActivityController<CaptureActivity> controller = startScanner();
		CaptureActivity activity = controller.get();
		Camera camera = activity.camera;
		ShadowCamera shadowCamera = shadowOf(camera);
		assertTrue(shadowCamera.isPreviewing());

		// A frame without a code changes nothing.
		shadowCamera.invokePreviewCallback(new byte[qrFrame(camera, "x").length]);
		assertNull(shadowOf(activity).getNextStartedActivity());
		assertFalse(activity.isFinishing());

		// Mixing CJK, ASCII and digits tests the UTF-8 path from the frame through to the intent
		// extra and the record.
		String text = "扫描测试 hello 123";
		shadowCamera.invokePreviewCallback(qrFrame(camera, text));

		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals("huafuworld.intent.action.CAMERA_RESULT", next.getAction());
		assertEquals(text, next.getStringExtra("rawContent"));
		// The result intent and the static AppUtils.currentOrder both carry type 0, so the scan
		// leaves global state behind.
		assertEquals(0, next.getIntExtra("select_type", -1));
		assertEquals(Integer.valueOf(0), AppUtils.currentOrder.getType());
		assertEquals(text, AppUtils.currentOrder.getText());
		assertTrue(activity.isFinishing());
		// Defaults: beep on, vibrate and torch off.
		assertEquals(1, ShadowToneGenerator.getPlayedTones().size());
		assertFalse(shadowOf(activity.getSystemService(android.os.Vibrator.class)).isVibrating());
		assertFalse(Camera.Parameters.FLASH_MODE_TORCH.equals(camera.getParameters().getFlashMode()));

		// Pausing must hand the camera back.
		controller.pause();
		assertTrue(shadowCamera.isReleased());

		// History is read only after the pause.
		List<?> records = records(0);
		assertEquals(1, records.size());
		HistoryRecord record = (HistoryRecord) records.get(0);
		assertEquals(text, record.getContent());
		assertEquals(1, record.getActionType());
		assertEquals("QR_CODE", record.getCodeType());
		// The date is stored as epoch milliseconds in a string and must fall within the last
		// minute.
		assertTrue(System.currentTimeMillis() - Long.parseLong(record.getDate()) < 60000);
	}

	@Test
	public void scannerHonoursTheThreeSettings() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		// commit() writes synchronously, so all three values are in place before the activity
		// reads them at launch.
		PreferenceManager.getDefaultSharedPreferences(context).edit()
				.putBoolean("preferences_front_light", true)
				.putBoolean("preferences_play_beep", false)
				.putBoolean("preferences_vibrate", true).commit();

		CaptureActivity activity = startScanner().get();
		Camera camera = activity.camera;
		// The torch is already on before any frame arrives.
		assertEquals(Camera.Parameters.FLASH_MODE_TORCH, camera.getParameters().getFlashMode());

		// A single decoded frame must both stay silent and vibrate.
		shadowOf(camera).invokePreviewCallback(qrFrame(camera, "http://example.com/"));
		assertTrue(ShadowToneGenerator.getPlayedTones().isEmpty());
		ShadowVibrator vibrator = shadowOf(activity.getSystemService(android.os.Vibrator.class));
		assertTrue(vibrator.isVibrating());
	}
}
