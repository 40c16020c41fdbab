// Stand-in for the IAppPay billing SDK: it answers unpaid.
package com.iapppay.sdk.main;

public class IAppPayOrderUtils {
	public static boolean checkPayResult(String signvalue, String key) {
		return false;
	}
}
