/*
 * Receives WeChat SDK results for sharing and login. onCreate builds the API client with the
 * configured app id and passes the launching intent to it, which calls back onReq or onResp here.
 * onResp shows a toast on denial, logs a successful share, forwards a successful login's code by
 * broadcast, and then closes.
 */
package com.seltara.crhtv.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.Map;

import unnamed.AnalyticsFacade;
import unnamed.AppConfig;
import unnamed.WeChatManager;

public class WXEntryActivity extends Activity
  implements IWXAPIEventHandler
{
  private IWXAPI api;

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    this.api = WXAPIFactory.createWXAPI(this, AppConfig.wxAppId, false);
    this.api.handleIntent(getIntent(), this);
    super.onCreate(savedInstanceState);
  }

  @Override
  public void onReq(BaseReq req)
  {
  }

  @Override
  public void onResp(BaseResp resp)
  {
    // The values -4, -2 and 0 are the SDK's auth-denied, user-cancel and OK codes; any other code
    // leaves the activity open.
    switch (resp.errCode) {
    case -4:
      if (resp.getType() == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX)
        showToast("啊哦，分享内容被拒绝了呢！！");
      else if (resp.getType() == ConstantsAPI.COMMAND_SENDAUTH)
        showToast("第三方登陆授权被拒绝了呢！！");
      finish();
      break;
    case -2:
      finish();
      break;
    case 0:
      if (resp.getType() == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX) {
        Map<String, String> attributes = new HashMap<>();
        attributes.put("title", "分享成功");
        attributes.put("stype", "weixin");
        AnalyticsFacade.sendEvent(this, "fun_sharefinish", attributes);
        finish();
      } else if (resp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
        // The cast holds because COMMAND_SENDAUTH results arrive as SendAuth.Resp.
        SendAuth.Resp authResp = (SendAuth.Resp)resp;
        // With no code, nothing is broadcast, but the activity still closes.
        if (authResp.code != null) {
          Intent intent = new Intent();
          intent.setAction("wxlogin");
          // The broadcast only reaches this package's receivers that hold LOGIN_PERMISSION.
          intent.setPackage(getPackageName());
          intent.putExtra("code", authResp.code);
          sendOrderedBroadcast(intent, WeChatManager.LOGIN_PERMISSION);
        }
        finish();
      }
      break;
    }
  }

  private void showToast(String message)
  {
    Toast.makeText(this, message, Toast.LENGTH_LONG).show();
  }
}
