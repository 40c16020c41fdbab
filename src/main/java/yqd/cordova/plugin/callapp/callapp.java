/*
 * A Cordova plugin that handles two JavaScript actions. "callApp" starts an activity named by the
 * caller, passes it game session data, and reports success when that activity returns. "pay"
 * starts an iAppPay payment for a transaction id and reports the outcome from the SDK's result
 * callback. Both actions store their CallbackContext in the shared callback field, so each call
 * replaces the context that any earlier pending result would report to.
 */
package yqd.cordova.plugin.callapp;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.iapppay.interfaces.callback.IPayResultCallback;
import com.iapppay.sdk.main.IAppPay;
import com.iapppay.sdk.main.IAppPayOrderUtils;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class callapp extends CordovaPlugin {
	public static final String ACTION = "callApp";
	
	public static final String ACTION_PAY = "pay";

	/**
	 * Request code for the game activity; onActivityResult matches it to recognise that activity's
	 * return.
	 */
	private final static int GameRequest = 0;
	
	private CallbackContext callback;

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		// Check which request we're responding to
		super.onActivityResult(requestCode, resultCode, data);
		// The result code and data from the game are ignored; JavaScript only learns that the game
		// exited.
		if (requestCode == GameRequest) {
			callback.success("退出游戏");
		}
	}

	@Override
	public boolean execute(String action, JSONArray args,
			CallbackContext callbackContext) throws JSONException {
		boolean ret = false;

		if (action.equals(ACTION)) {

			// Kept so onActivityResult can resolve this call later.
			callback = callbackContext;

			try {

				// the game data JSON holds the session id, so it is not logged
				Log.i("java_JSCall_InitGameData", args.getString(0) + "==" + args.getString(1));
				// Must be a fully qualified class name; if no such class exists, Class.forName
				// throws, and the catch below reports it as an error.
				String activityStr = args.getString(1); // class name of the game activity to start
	
				// The third argument is a JSON string, not an object; any missing key makes getInt
				// or getString throw, which is caught below.
				JSONObject callbackData = new JSONObject(args.getString(2));

				int gameId = callbackData.getInt("gameid");

				int userId = callbackData.getInt("uid");

				String sKey = callbackData.getString("sessionid");
				int port = callbackData.getInt("port");
				String ip = callbackData.getString("ip");
                String headicon = callbackData.getString("headicon");
                String user_img_path = callbackData.getString("user_img_path");


				Log.i("java_JSCall_InitGameData", "===>" + gameId + ", " + userId);

				Intent intent = new Intent();
				Bundle bundle = new Bundle();
				bundle.putInt("gameId", gameId);
				bundle.putInt("userId", userId);
				bundle.putInt("port", port);
				bundle.putString("skey", sKey);
				bundle.putString("ip", ip);
                bundle.putString("user_img_path", user_img_path);
                bundle.putString("headicon", headicon);

				intent.putExtra("gameData", bundle);
				intent.setClass(cordova.getActivity(), Class.forName(activityStr));
				// Passing this plugin makes Cordova deliver the activity result to its
				// onActivityResult.
				cordova.startActivityForResult(this, intent, GameRequest);
				ret = true;
	
			} catch (Exception e) {
				e.printStackTrace();
				callbackContext.error(e.getMessage());
				ret = false;
			}

		} else if (action.equals(ACTION_PAY)) {
			Log.e("java_JSCall_Pay", args.getString(0));

			// For example, an argument of "123" gives "transid=123&appid=" followed by
			// PayConfig.APP_ID.
			startPay(cordova.getActivity(), "transid=" + args.getString(0) + "&appid=" + PayConfig.APP_ID);
			
			// Stored so onPayResult can report the outcome through it.
			callback = callbackContext;
			
			ret = true;

		} else {
			// For unknown actions, Cordova gets false, and JavaScript gets the error.
			callbackContext.error("error");
			ret = false;
		}

		return ret;
	}

	IPayResultCallback iPayResultCallback = new IPayResultCallback() {

		@Override
		public void onPayResult(int resultCode, String signvalue,
				String resultInfo) {
			switch (resultCode) {
				case 0: // payment succeeded
					// Success is sent only if the signature verifies against PLATP_KEY; if the
					// check fails, no result is sent.
					boolean payState = IAppPayOrderUtils.checkPayResult(signvalue, PayConfig.PLATP_KEY);
					if (payState) {
						callback.success("\u93c0\ue219\u7caf\u93b4\u612c\u59db");
					}
					break;
				// A cancelled payment is reported through success, not error.
				case 4: // payment cancelled
					callback.success("\u93b4\u612c\u59db\u6d93\u5b2a\u5d1f");
					break;
				default:
					// Any other code is passed to JavaScript as a numeric error.
					callback.error(resultCode);
					break;
			}
			Log.d("Pay", "requestCode:" + resultCode + ",signvalue:"
					+ signvalue + ",resultInfo:" + resultInfo);
		}
	};

	/**
	 * Starts the SDK payment, routing its result to the shared iPayResultCallback.
	 */
	public void startPay(Activity activity, String transData) {
		IAppPay.startPay(activity, transData, iPayResultCallback);
	}
}
