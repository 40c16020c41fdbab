/*
 * Robolectric tests that start MainActivity and find its Cordova web view by view id 100. They
 * take the "callapp" plugin from that web view and call its execute actions directly, recording
 * each plugin result in page. The tests cover game launch data and the cancel result, failing
 * input, payment through the IAppPay stub and its result codes, and WeChat pay responses read by
 * WXPayEntryActivity.
 */
package yqd.cordova.plugin.callapp;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.yy.app.yzx.MainActivity;
import com.yy.app.yzx.wxapi.WXPayEntryActivity;

import org.apache.cordova.*;
import org.json.JSONArray;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowLog;

import java.util.*;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
	/**
	 * Each entry is "<status> <message>", where the message is JSON, so strings keep their quotes
	 * and numbers do not.
	 */
	private final List<String> page = new ArrayList<>(); // status (1 OK, 9 ERROR) and message
	private MainActivity activity;
	private CordovaWebView webView;
	private callapp plugin;

	@Before
	public void startApp() {
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		webView = ((CordovaWebViewEngine.EngineView) activity.findViewById(100)).getCordovaWebView();
		plugin = (callapp) webView.getPluginManager().getPlugin("callapp");
	}

	/**
	 * Returns execute's own boolean; results go only into page, never to the web view.
	 */
	private boolean exec(String action, String... args) throws Exception {
		return plugin.execute(action, new JSONArray(asList(args)), new CallbackContext("page", webView) {
			@Override
			public void sendPluginResult(PluginResult result) {
				page.add(result.getStatus() + " " + result.getMessage());
			}
		});
	}

	@Test
	public void appStarts() {
		assertNotNull(plugin);
		assertEquals("file:///android_asset/www/index.html", webView.getUrl());
	}

	@Test
	public void callAppStartsTheGame() throws Exception {
		assertTrue(exec("callApp", "game", "android.app.Activity", "{gameid:7,uid:42,port:9000,sessionid:'skey',"
				+ "ip:'ip',headicon:'headicon',user_img_path:'user_img_path'}"));
		// The plugin starts the game for a result, so the plain started-activity queue would not
		// hold it.
		Intent game = shadowOf(activity).getNextStartedActivityForResult().intent;
		Bundle data = game.getBundleExtra("gameData");
		assertEquals(asList(7, 42, 9000), asList(data.getInt("gameId"), data.getInt("userId"), data.getInt("port")));
		for (String key : new String[] {"skey", "ip", "headicon", "user_img_path"}) assertEquals(key, data.getString(key));
		// Nothing is answered until the game activity returns.
		assertTrue(page.isEmpty());
		// A cancel with no data must yield an OK status with the quit message.
		shadowOf(activity).receiveResult(game, Activity.RESULT_CANCELED, null);
		assertEquals(asList("1 \"退出游戏\""), page);
	}

	@Test
	public void callAppLackingAFieldAndUnknownActionFail() throws Exception {
		// Without sessionid, execute returns false, reports the JSON lookup error, and launches
		// nothing.
		assertFalse(exec("callApp", "game", "android.app.Activity", "{gameid:7,uid:42}"));
		assertNull(shadowOf(activity).getNextStartedActivity());
		assertFalse(exec("share"));
		assertEquals(asList("9 \"No value for sessionid\"", "9 \"error\""), page);
	}

	@Test
	public void payIsAnsweredUnpaid() throws Exception {
		assertTrue(exec("pay", "T1"));
		// The stub posts its callback to the main looper, so idling is needed before the unpaid
		// code 3 arrives.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(asList("9 3"), page);
		assertTrue(ShadowLog.getLogsForTag("Pay").get(0).msg.contains("transid=T1&appid=" + PayConfig.APP_ID));
	}

	@Test
	public void payResultCodes() throws Exception {
		exec("pay", "T1");
		// The looper is never idled here, so the stub's unpaid answer never lands and only these
		// three calls can add results.
		plugin.iPayResultCallback.onPayResult(4, null, "");
		plugin.iPayResultCallback.onPayResult(0, "unsigned", "");
		plugin.iPayResultCallback.onPayResult(6, null, "");
		// Three callbacks give only two entries: one OK message and one error carrying code 6.
		assertEquals(asList("1 \"\u93b4\u612c\u59db\u6d93\u5b2a\u5d1f\"", "9 6"), page);
	}

	@Test
	public void weChatPayAnswerIsRead() {
		// With an empty intent the activity still finishes and logs no response.
		assertTrue(Robolectric.buildActivity(WXPayEntryActivity.class, new Intent()).setup().get().isFinishing());
		assertTrue(ShadowLog.getLogsForTag("java_WX_Resp").isEmpty());
		PayResp resp = new PayResp();
		resp.errCode = -2;
		MMessageActV2.Args args = new MMessageActV2.Args();
		resp.toBundle(args.bundle = new Bundle());
		args.targetPkgName = "com.yy.app.yzx";
		MMessageActV2.send(activity, args);
		// The token extra is added to the captured intent so that handleIntent accepts it as
		// coming from WeChat.
		Intent fromWeChat = shadowOf(activity).getNextStartedActivity().putExtra("wx_token_key", "com.tencent.mm.openapi.token");
		assertTrue(Robolectric.buildActivity(WXPayEntryActivity.class, fromWeChat).setup().get().isFinishing());
		assertTrue(ShadowLog.getLogsForTag("java_WX_Resp").get(0).msg.endsWith("errCode:-2"));
	}
}
