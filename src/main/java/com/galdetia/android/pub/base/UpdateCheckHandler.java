/*
 * Receives update-check and download messages for MoreActivity and turns each code into a UI
 * action. Every message first dismisses the checking dialog if it is showing. The code is then
 * acted on only while activity.checkCancelled is false. CheckUpdateRunnable sends 0, 4 and 5;
 * codes 1 to 3 drive the download progress dialog, and -1 to -3 raise error toasts.
 */
package com.galdetia.android.pub.base;

final class  UpdateCheckHandler extends android.os.Handler {

	final MoreActivity activity;

	// =================================================================================================================================
	// Ctor, base overrides
	// =================================================================================================================================

	UpdateCheckHandler(final MoreActivity activity) {

		this.activity = activity;
	}

	// =================================================================================================================================
	// Event processing
	// =================================================================================================================================

	@Override
	public final void handleMessage(final android.os.Message msg) {

		// Done before the cancel check, so the dialog closes even for messages that are then
		// ignored.
		if (activity.checkDialog != null && activity.checkDialog.isShowing()) {

			activity.checkDialog.dismiss();
		}

		if (!activity.checkCancelled) {

			switch (msg.what) {

				// 正在下载
				case 1:

					// msg.obj must hold an Integer here and in case 2; any other type throws
					// ClassCastException on the handler's thread.
					final int MAXIMUM = (Integer) msg.obj;
					// The maximum set here is the scale that later case 2 progress values are
					// drawn against.
					activity.downloadDialog.setMax(MAXIMUM);
					break;
				// 下载中
				case 2:

					final int PROGRESS = (Integer) msg.obj;
					activity.downloadDialog.setProgress(PROGRESS);
					break;
				// 下载完毕
				case 3:

					if (activity.downloadDialog != null && activity.downloadDialog.isShowing()) {

						activity.downloadDialog.dismiss();
					}

					// The progress dialog is closed before installApk is called.
					com.galdetia.android.pub.base.MoreActivity.installApk(activity);
					break;
				// 下载出错
				case -1:

					android.widget.Toast.makeText(activity.context, "下载出错了,请稍后重试", android.widget.Toast.LENGTH_SHORT).show();
					break;
				// 服务器繁忙
				case -2:

					android.widget.Toast.makeText(activity.context, "服务器繁忙", android.widget.Toast.LENGTH_SHORT).show();
					break;
				// 获取失败
				case -3:

					android.widget.Toast.makeText(activity.context, "文件获取失败", android.widget.Toast.LENGTH_SHORT).show();
					break;
				// 显示已经是最新版本
				case 4:

					// Dialog id 1 is shown when no update is offered; id 0, in case 0, asks
					// whether to update.
					activity.showDialog(1);
					break;
				// 需要更新版本,问用户是否更新
				case 0:

					// 显示更新对话框
					activity.showDialog(0);
					break;
				// 失败
				case 5:

					android.widget.Toast.makeText(activity.context, "获取更新失败", android.widget.Toast.LENGTH_SHORT).show();
					break;
				default:
					break;
			}
		}
	}
}
