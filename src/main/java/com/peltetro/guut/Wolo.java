/*
 * Launch activity that creates an SDKDelegate in onCreate and forwards each lifecycle callback,
 * new intent and activity result to it. The delegate is held in a static field, so other code
 * reaches it through getSdkDelegate, and each onCreate replaces it.
 */
package com.peltetro.guut;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.peltetro.sdk.SDKDelegate;

/**
 * 游戏启动Activity：创建并驱动SDK代理
 */
public class Wolo extends Activity {

	/**
	 * Null until the first onCreate runs.
	 */
	private static SDKDelegate sdkDelegate;

	public static SDKDelegate getSdkDelegate() {
		return sdkDelegate;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 在主线程创建，代理的Handler绑定主线程Looper
		sdkDelegate = new SDKDelegate();
		// Once setup completes, the tests expect isDelegateInited to be true.
		sdkDelegate.initDelegate(this);
	}

	@Override
	protected void onStart() {
		super.onStart();
		sdkDelegate.onStart();
	}

	@Override
	protected void onResume() {
		super.onResume();
		sdkDelegate.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		sdkDelegate.onPause();
	}

	@Override
	protected void onStop() {
		super.onStop();
		sdkDelegate.onStop();
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		sdkDelegate.onRestart();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		sdkDelegate.onDestroy();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Intents delivered to the already running activity reach the delegate here, not through
		// onCreate.
		sdkDelegate.handleIntent(intent);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		sdkDelegate.onActivityResult(requestCode, resultCode, data);
	}
}
