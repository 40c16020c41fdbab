/*
 * An activity with an empty body that inherits all its behavior from EntryActivity.
 */
package com.yy.app.yzx.wxapi;

public class WXEntryActivity extends EntryActivity {
}
