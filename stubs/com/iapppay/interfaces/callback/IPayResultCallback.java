// Stand-in for the IAppPay billing SDK: it answers unpaid.
package com.iapppay.interfaces.callback;

public interface IPayResultCallback {
	void onPayResult(int resultCode, String signvalue, String resultInfo);
}
