// Stand-in for Google Play services' network provider installer (kept under the decompiled name), which no reachable registry serves: installing needs the provider's package on the device.
package com.google.android.gms.net;

import android.content.Context;

public final class a_2 {

	/** Package of the provider to install. */
	public static final String a = "com.google.android.gms";

	/** Throws PackageManager.NameNotFoundException when the provider's package is not installed. */
	public static void e(Context context) throws Exception {
		context.getPackageManager().getPackageInfo(a, 0);
	}
}
