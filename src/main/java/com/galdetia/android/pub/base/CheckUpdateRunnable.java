/*
 * Asks a remote service whether a newer build exists, passing the app's current version code. It
 * reports the outcome to MoreActivity's handler as message 0 (update offered), 4 (no update) or 5
 * (failure). The download URL from the reply is stored on the activity for DownloadRunnable.
 */
package com.galdetia.android.pub.base;

final class  CheckUpdateRunnable implements java.lang.Runnable {

	final MoreActivity activity;

	// =================================================================================================================================
	// Ctor, base overrides
	// =================================================================================================================================

	CheckUpdateRunnable(final MoreActivity activity) {

		this.activity = activity;
	}

	// =================================================================================================================================
	// Event processing
	// =================================================================================================	================================

	@Override
	public final void run() {

		try {

			final int CURRENT_VERSION_CODE = activity.getVersionCode(activity.context);
			// The timeout is set on the helper before the service proxy is fetched, so the call
			// below runs under the 10000L limit.
			com.galdetia.rpc.client.android.ServiceClientHelper.setTimeout(10000L);
			final java.util.Map result = ((com.galdetia.sys.tool.rpc.client2.IGaldetiaSoftService) com.galdetia.rpc.client.android.ServiceClientHelper
							.getServiceObject(com.galdetia.sys.tool.rpc.client2.IGaldetiaSoftService.class))
							.getSignInList("yc", CURRENT_VERSION_CODE, "04", false);

			if (result != null) {

				// A missing or non-Boolean "isUpdate" throws on the cast or the unboxing, and the
				// catch below turns that into message 5.
				final boolean ISUPDATE = (Boolean) result.get("isUpdate");
				// Stored even when no update is offered. DownloadRunnable reads it when a download
				// starts.
				activity.versionUrl = (String) result.get("downloadURL");

				if (ISUPDATE) {

					activity.handler.sendEmptyMessage(0);

				} else {

					activity.handler.sendEmptyMessage(4);
				}

			} else {

				// 发送获取失败消息
				activity.handler.sendEmptyMessage(5);
			}

		} catch (final Exception e) {

			// An exception from the version lookup, the remote call or the reply parsing is
			// reported the same way as a null reply.
			e.printStackTrace();
			// 发送获取失败消息
			activity.handler.sendEmptyMessage(5);
		}
	}
}
