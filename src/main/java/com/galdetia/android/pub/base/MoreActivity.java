/*
 * Runs the "more" screen: a list plus the update workflow. checkUpdate shows a spinner and starts
 * CheckUpdateRunnable. downloadApk streams the package to apkPath and posts progress codes to
 * handler, which handles them on the UI thread. Cancelling is cooperative: the dialog cancel
 * listeners set checkCancelled or downloadCancelled, and the download loop reads its flag before
 * each chunk. onCreateDialog builds two prompts: dialog 0, whose positive button is handled by
 * DownloadDialogClickListener, and dialog 1, whose button is handled by MarketLaunchClickListener.
 */
package com.galdetia.android.pub.base;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ListView;

import com.galdetia.android.pub.AppUtils;
import com.galdetia.android.pub.R;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class MoreActivity extends Activity {
	/**
	 * Created lazily by checkUpdate and reused on later checks, so its cancel listener is attached
	 * only once.
	 */
	ProgressDialog checkDialog = null;
	ProgressDialog downloadDialog = null;
	/**
	 * Cleared at the start of each checkUpdate and set through setCheckCancelled.
	 */
	boolean checkCancelled = false;
	/**
	 * Read before each chunk in downloadApk. Setting it stops the loop after the current chunk
	 * without sending message 3.
	 */
	boolean downloadCancelled = false;
	Context context;
	Resources resources;
	private Activity activity;
	String versionUrl = "";
	String apkPath = "";
	Handler handler = new UpdateCheckHandler(this);
	private ListView listView;
	private AdapterView.OnItemClickListener itemClickListener = new MoreItemClickListener(this);
	DialogInterface.OnCancelListener checkCancelListener = new UpdateCancelListener(this);
	DialogInterface.OnCancelListener downloadCancelListener = new DownloadCancelFlagListener(this);

	/**
	 * Reads the versionCode of the package named by the given context, using this activity's
	 * PackageManager.
	 */
	final int getVersionCode(Context context) {
		PackageInfo packageInfo = null;

		try {
			packageInfo = getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES);
		}
		catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}

		return packageInfo.versionCode;
	}

	// Reports to the handler: 1 = total size, 2 = bytes read so far, 3 = finished, negative = error
	static void downloadApk(MoreActivity activity, String apkUrl) {
		BufferedInputStream bufferedInputStream = null;
		InputStream inputStream = null;
		FileOutputStream fileOutputStream = null;

		try {
			HttpURLConnection connection = (HttpURLConnection) new URL(apkUrl).openConnection();
			// Only the connect timeout is set; reads use the connection's default timeout.
			connection.setConnectTimeout(5000);

			if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
				activity.handler.sendEmptyMessage(-2);
			}
			else {
				int contentLength = connection.getContentLength();
				// A missing or zero Content-Length reports -3 before any file is created, since
				// the progress messages count against this total.
				if (contentLength <= 0) {
					activity.handler.sendEmptyMessage(-3);
				}
				else {
					Message message = new Message();
					message.obj = contentLength;
					message.what = 1;
					activity.handler.sendMessage(message);

					File apkFile = new File(activity.apkPath);
					// Creates the package-named folder from apkPath if needed; an existing file at
					// that path is overwritten.
					apkFile.getParentFile().mkdirs();
					fileOutputStream = new FileOutputStream(apkFile);
					inputStream = connection.getInputStream();
					bufferedInputStream = new BufferedInputStream(inputStream);

					byte[] buffer = new byte[1024];
					boolean finished = false;
					int downloaded = 0;
					// Each chunk of up to 1024 bytes is written, then reported as a running total.
					// For a 3000-byte file the progress messages carry 1024, 2048 and 3000,
					// followed by message 3 at the end of the stream.
					while (!finished && !activity.downloadCancelled) {
						int read = bufferedInputStream.read(buffer);
						if (read != -1) {
							fileOutputStream.write(buffer, 0, read);
							downloaded += read;
							Message progressMessage = new Message();
							progressMessage.what = 2;
							progressMessage.obj = downloaded;
							activity.handler.sendMessage(progressMessage);
						}
						else {
							activity.handler.sendEmptyMessage(3);
							finished = true;
						}
					}
				}
			}
		}
		catch (IOException e) {
			e.printStackTrace();
			activity.handler.sendEmptyMessage(-1);
		}
		finally {
			// The streams close in this order. An error on any of them skips the rest and reports
			// -1, which can arrive after a 3 was already sent.
			try {
				if (fileOutputStream != null) {
					fileOutputStream.close();
				}
				if (bufferedInputStream != null) {
					bufferedInputStream.close();
				}
				if (inputStream != null) {
					inputStream.close();
				}
			}
			catch (IOException e) {
				e.printStackTrace();
				activity.handler.sendEmptyMessage(-1);
			}
		}
	}

	/**
	 * Opens the downloaded file through a file Uri with the package-archive MIME type so that the
	 * system installer handles it. A failure to start it is only logged.
	 */
	static void installApk(MoreActivity activity) {
		try {
			Intent intent = new Intent();
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.setAction(Intent.ACTION_VIEW);
			intent.setDataAndType(Uri.fromFile(new File(activity.apkPath)), "application/vnd.android.package-archive");
			activity.startActivity(intent);
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Must run on the UI thread because it creates and shows a dialog. The flag is cleared on each
	 * call, so a cancel during an earlier check does not stop this one.
	 */
	static void checkUpdate(MoreActivity activity) {
		if (activity.checkDialog == null) {
			activity.checkDialog = new ProgressDialog(activity.context);
			activity.checkDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			activity.checkDialog.setMessage("\u6b63\u5728\u68c0\u67e5,\u8bf7\u7a0d\u5019...");
			activity.checkDialog.setCanceledOnTouchOutside(false);
			activity.checkDialog.setOnCancelListener(activity.checkCancelListener);
		}
		activity.checkDialog.show();
		activity.checkCancelled = false;
		new Thread(new CheckUpdateRunnable(activity)).start();
	}

	static void setCheckCancelled(MoreActivity activity) {
		activity.checkCancelled = true;
	}

	@Override
	public void onBackPressed() {
		AppUtils.showExitDialog(activity);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.more);

		resources = getResources();

		activity = this;
		context = this;
		// Fixed here and read by both downloadApk and installApk: the external storage root, then
		// a folder named after the package, then the file name.
		apkPath = Environment.getExternalStorageDirectory() + "/" + getPackageName() + "/yicha.apk";

		AppUtils.setTitleBarValue(this, R.id.more_titlebar, R.string.titlebar_more);

		listView = (ListView) findViewById(R.id.more_listview);
		listView.setAdapter(new MoreListAdapter(this));
		listView.setOnItemClickListener(itemClickListener);
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog = null;

		// Only ids 0 and 1 are built; any other id returns null.
		if (id == 0) {
			AlertDialog.Builder builder = new AlertDialog.Builder(context);
			dialog = builder.setTitle("\u63d0\u793a").setMessage("\u53d1\u73b0\u65b0\u7684\u7248\u672c,\u662f\u5426\u8981\u4e0b\u8f7d?").setPositiveButton("\u4e0b\u8f7d", new DownloadDialogClickListener(this)).setNegativeButton("\u53d6\u6d88", null).create();
		}
		else if (id == 1) {
			AlertDialog.Builder builder = new AlertDialog.Builder(context);
			dialog = builder.setTitle("\u63d0\u793a").setMessage("\u60a8\u5f53\u524d\u5df2\u7ecf\u662f\u6700\u65b0\u7248\u672c").setPositiveButton("\u7ed9\u6211\u4eec\u8bc4\u5206", new MarketLaunchClickListener(this)).create();
		}

		return dialog;
	}
}
