// Stand-in for the IAppPay billing SDK: it answers unpaid.
package com.iapppay.sdk.main;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.iapppay.interfaces.callback.IPayResultCallback;

public class IAppPay {
	private static final int UNPAID = 3;

	/**
	 * This stub ignores the activity and shows nothing, where the real SDK opens its payment
	 * screen; it always answers code 3 with a null sign, later on the main looper.
	 */
	public static void startPay(Activity activity, String transData, IPayResultCallback callback) {
		new Handler(Looper.getMainLooper()).post(() -> callback.onPayResult(UNPAID, null, "unpaid: " + transData));
	}
}
