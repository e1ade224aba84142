/*
 * Builds the external storage root path, ending in a slash, once at class load.
 */
package com.galdetia.android.pub;

import android.os.Environment;

final public class AppPaths {
	public static final String externalPath = Environment.getExternalStorageDirectory() + "/";
	
}
