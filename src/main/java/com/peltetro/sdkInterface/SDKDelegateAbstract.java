/*
 * Contract that a channel SDK delegate implements, so game code can drive login, payment, sharing,
 * invites and player reporting through one type. Wolo calls initDelegate in onCreate and then
 * forwards the other lifecycle events to it. Apart from getSDKName, no method returns a value.
 * Many methods instead report their outcome as a string through a CallFunctionInterface argument.
 */
package com.peltetro.sdkInterface;

import android.app.Activity;
import android.content.Intent;

/**
 * 渠道SDK代理的基类，游戏脚本通过它调用SDK
 */
public abstract class SDKDelegateAbstract
{
    /**
     * Public flag, false until an implementation sets it; SDKDelegateTest expects it to be true
     * after Wolo's onCreate.
     */
    public boolean isDelegateInited = false;

    public abstract void onStart();

    public abstract void onResume();

    public abstract void onPause();

    public abstract void onStop();

    public abstract void onDestroy();

    public abstract void onRestart();

    public abstract void initDelegate(Activity activity);

    public abstract void sdkDestroy();

    public abstract void setLogoutCallBackFunc(CallFunctionInterface logoutCallBackFuncObj);

    public abstract void bindLoginCallback(CallFunctionInterface callback);

    public abstract void handleIntent(Intent intent);

    public abstract void onActivityResult(int requestCode, int resultCode, Intent data);

    /**
     * For the concrete SDKDelegate, the tests expect gameExit and realgameExit to answer success
     * and to accept a null callback.
     */
    public abstract void gameExit(CallFunctionInterface callback);

    public abstract void realgameExit(CallFunctionInterface callback);

    public abstract String getSDKName();

    public abstract void doSdkLogin(CallFunctionInterface callback, float x_offset, float y_offset);

    public abstract void doSdkLogout(CallFunctionInterface callback);

    public abstract void doSdkSwitchAccount(CallFunctionInterface callback);

    public abstract void doSdkBindAccount(CallFunctionInterface callback, String server_host, String login_user, String login_passwd, String login_channel_id);

    public abstract void doSdkUserUpgrade(CallFunctionInterface callback);

    /**
     * In SDKDelegate, the callback later receives the raw pay-result string, unchanged.
     */
    public abstract void buy(GoodItemInfo goodItemInfo, CallFunctionInterface callback);

    public abstract void getSdkPriceByProductIds(CallFunctionInterface callback, String productIds);

    public abstract void showUserCenter(CallFunctionInterface callback);

    public abstract void shareToFacebook(String title, String content, String description, String url,
            CallFunctionInterface callback);

    public abstract void shareToWechat(String title, String content, String description, String url,
            CallFunctionInterface callback);

    public abstract void inviteToFacebook(String projectId, String title, String content, CallFunctionInterface callback);

    public abstract void inviteToWechat(String title, String content, CallFunctionInterface callback);

    public abstract void setNewUserGuideFinished();

    public abstract void showFloatingBar(int isShow);

    public abstract void getLocalAndCurrency(CallFunctionInterface sdkFuncObj);

    public abstract void setRoleData(RoleInfo roleInfo);

    /**
     * Every value, numeric ones included, is passed as a String.
     */
    public abstract void setUserInfo(String operate, String zoneId, String zoneName,
            String vipLevel, String level, String roleId, String rolename,
            String totalpay, String price, String type);
}
