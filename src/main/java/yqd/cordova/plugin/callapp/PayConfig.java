/*
 * Constants for the payment setup: the app id sent with each payment request and the platform key
 * used to verify payment result signatures. It also holds the app's display name and eight
 * numbered ware ids.
 */
package yqd.cordova.plugin.callapp;

public class PayConfig {
	public static final String APP_ID = "YOUR_APP_ID";  // 应用Id

	public static final String PLATP_KEY = "YOUR_PLATFORM_PUBLIC_KEY"; // 爱贝交易验证公钥

    public static final String APP_NAME = "缘中秀"; // 应用名
	
	public static final int WARES_ID_1 = 1; // 商品Id
	public static final int WARES_ID_2 = 2; // 商品Id
	public static final int WARES_ID_3 = 3; // 商品Id
	public static final int WARES_ID_4 = 4; // 商品Id
	public static final int WARES_ID_5 = 5; // 商品Id
	public static final int WARES_ID_6 = 6; // 商品Id
	public static final int WARES_ID_7 = 7; // 商品Id
	public static final int WARES_ID_8 = 8; // 商品Id

}
