/*
 * Implements the game's SDK interface with minimal behaviour. Callbacks passed in by the caller
 * are kept in static fields, so every instance shares them. Login, logout, account switch, bind
 * and buy only store their callback for later use. Exit requests answer "success" at once.
 * Purchase results reach the caller through OnPayComplete, which only delivers them if buy stored
 * a callback first. The lifecycle hooks have empty bodies, and showToast needs initDelegate to
 * have run so it has an activity to show on.
 */
package com.peltetro.sdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.widget.Toast;

import com.peltetro.sdkInterface.CallFunctionInterface;
import com.peltetro.sdkInterface.GoodItemInfo;
import com.peltetro.sdkInterface.RoleInfo;
import com.peltetro.sdkInterface.SDKDelegateAbstract;

import java.util.ArrayList;

public class SDKDelegate extends SDKDelegateAbstract
{
    /**
     * Set only by initDelegate; showToast uses it as the toast context.
     */
    private static Activity mainActivity;
 
    private static CallFunctionInterface _luaLogInFuncObj;//登录回调
    private static CallFunctionInterface _luaLogoutFuncObj;//登出回调
    private static CallFunctionInterface _luaBindAccountFuncObj;//账号绑定回调
    private static CallFunctionInterface sdkSwitchAccountLuaCallback;//切换账号回调
    private static CallFunctionInterface buyLuaCallBackFuncObj;//支付回调
    
    
    /**
     * Created without an explicit looper, so it binds to the looper of the thread that constructs
     * this delegate, and posted work runs there.
     */
    private Handler handler = new Handler();

    @Override
    public void onStart() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void onRestart() {
    }

    @Override
    public void initDelegate(Activity activity) {
    	mainActivity = activity;
    	// Sets the flag inherited from SDKDelegateAbstract, marking that the activity has been
    	// stored.
    	isDelegateInited = true;    	
    }

    @Override
    public void sdkDestroy() {
    }

    @Override
    public void setLogoutCallBackFunc(CallFunctionInterface logoutCallBackFuncObj) {
    	_luaLogoutFuncObj = logoutCallBackFuncObj;	
    	
    }

    @Override
    public void bindLoginCallback(CallFunctionInterface callback) {
    	_luaBindAccountFuncObj = callback;
    	 
    }

    @Override
    public void handleIntent(Intent intent) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    @Override
    public void gameExit(CallFunctionInterface callback) {
        // A null callback is skipped; otherwise exit completes immediately with "success".
        if (callback != null) {
            callback.callBack("success");
        }
    }

    @Override
    public void realgameExit(CallFunctionInterface callback) {
        // Behaves the same as gameExit: immediate "success", with null callbacks skipped.
        if (callback != null) {
            callback.callBack("success");
        }
    }

    @Override
    public String getSDKName() {
        return "movga";
    }

    @Override
    public void doSdkLogin(CallFunctionInterface callback, float x_offset, float y_offset) {
    	// Only stores the callback; the offsets are not used, and nothing in this class invokes
    	// the stored callback.
    	_luaLogInFuncObj = callback;
    }

    @Override
    public void doSdkLogout(CallFunctionInterface callback) {
    	// Writes the same field as setLogoutCallBackFunc, so whichever of the two runs last
    	// decides which callback is kept.
    	_luaLogoutFuncObj = callback;
    }
    

    @Override
    public void doSdkSwitchAccount(CallFunctionInterface callback) {
    	sdkSwitchAccountLuaCallback = callback;    	
    }

    @Override
    public void doSdkBindAccount(CallFunctionInterface callback, String server_host, String login_user, String login_passwd, String login_channel_id) {        
    	//此处与报班无关，请在此处调用  _luaBindAccountFuncObj.callBack(json Result)回调
    	
    }

    @Override
    public void doSdkUserUpgrade(CallFunctionInterface callback) {
        // do nothing
    }

    @Override
    public void buy(GoodItemInfo goodItemInfo, CallFunctionInterface callback) {
    	// Kept so OnPayComplete can deliver the result; a second buy overwrites it, so only the
    	// most recent purchase's callback hears about payments.
    	buyLuaCallBackFuncObj = callback;
        float priceFloat = goodItemInfo.getMoneyAmount();
        String productId = goodItemInfo.getProductId(); 
        String productName = goodItemInfo.getProductName();
        
        
		//此处调用对应的sdk接口
		
    }
    
    @Override
    public void getSdkPriceByProductIds(CallFunctionInterface callback, String productIds) {
        // The pipe is a regex metacharacter and is escaped here, so "gold|gems" splits into the
        // two ids "gold" and "gems" rather than single characters.
        String[] tmpArray = productIds.split("\\|");
        ArrayList<String> productList = new ArrayList<String>();
        for (int i = 0; i < tmpArray.length; ++i) {
            productList.add(tmpArray[i]);
        }        
        
    }
    
	
	public void OnPayComplete(String params){
		// A payment result that arrives before any buy call is dropped, because the field is still
		// null.
		if(buyLuaCallBackFuncObj != null){
			buyLuaCallBackFuncObj.callBack(params);
        }
		
	}
	
    @Override
    public void showUserCenter(CallFunctionInterface callback) {
        // do nothing
    }

    @Override
    public void shareToFacebook(String title, String content, String description, String url,
            CallFunctionInterface callback) {
    }

    @Override
    public void shareToWechat(String title, String content, String description, String url,
            CallFunctionInterface callback) {
    }

    @Override
    public void inviteToFacebook(String projectId, String title, String content, CallFunctionInterface callback) {
    }

    @Override
    public void inviteToWechat(String title, String content, CallFunctionInterface callback) {
    }

    @Override
    public void setNewUserGuideFinished() {
    }

    @Override
    public void showFloatingBar(int isShow) {
    }

	@Override
	public void getLocalAndCurrency(CallFunctionInterface sdkFuncObj) {
		
	}
    
	protected void showToast(final String message){
		// Posting moves toast creation onto the handler's thread, so callers running on other
		// threads can use this method.
		handler.post(new Runnable() {	
			@Override
			public void run() {
				Toast.makeText(mainActivity, message, Toast.LENGTH_LONG).show();
			}
		});
	}

    @Override
    public void setRoleData(RoleInfo roleInfo) {
       
        // Returns early when a kingdom is set to anything other than "0"; null or "0" fall
        // through, for example "3" returns while "0" continues.
        if (roleInfo.getKingdom() != null && !"0".equals(roleInfo.getKingdom())) {
            return;
        }      
        
    }  

	@Override
	public void setUserInfo(String operate, String zoneId, String zoneName,
			String vipLevel, String level, String roleId, String rolename,
			String totalpay, String price, String type) {
		// Only the exact string "createRole" takes the first branch; null or any other type goes
		// to the update branch, and calling equals on the literal avoids a NullPointerException.
		boolean createRole = "createRole".equals(type);
		if (createRole) {
			// 调用创建角色的方法
		} else {
			// 调用更新其余方法
		}

	}
    
}
