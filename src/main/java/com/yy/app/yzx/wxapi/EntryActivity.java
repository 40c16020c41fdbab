/*
 * Handles callbacks from the WeChat SDK without showing any screen. onCreate passes the launching
 * intent to a new WeChat API object, with this activity as handler, and then finishes. onReq and
 * onResp only log the request type, or the response type and error code.
 */
package com.yy.app.yzx.wxapi;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class EntryActivity extends Activity implements IWXAPIEventHandler {

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		WXAPIFactory.createWXAPI(this, null).handleIntent(getIntent(), this);
		// Finishing right after dispatch closes the activity as soon as it is opened.
		finish();
	}

	@Override
	public void onReq(BaseReq req) {
		Log.i("java_WX_Req", "type:" + req.getType());
	}

	@Override
	public void onResp(BaseResp resp) {
		Log.i("java_WX_Resp", "type:" + resp.getType() + ",errCode:" + resp.errCode);
	}
}
