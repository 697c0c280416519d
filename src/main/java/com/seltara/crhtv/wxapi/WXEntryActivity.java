package com.seltara.crhtv.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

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

public class WXEntryActivity extends Activity
  implements IWXAPIEventHandler
{
  private IWXAPI api;

  @Override
  protected void onCreate(Bundle paramBundle)
  {
    this.api = WXAPIFactory.createWXAPI(this, AppConfig.wxAppId, false);
    this.api.handleIntent(getIntent(), this);
    super.onCreate(paramBundle);
  }

  @Override
  public void onReq(BaseReq paramBaseReq)
  {
  }

  @Override
  public void onResp(BaseResp paramBaseResp)
  {
    switch (paramBaseResp.errCode) {
    case -4:
      if (paramBaseResp.getType() == 2)
        showToast("啊哦，分享内容被拒绝了呢！！");
      else if (paramBaseResp.getType() == 1)
        showToast("第三方登陆授权被拒绝了呢！！");
      finish();
      break;
    case -2:
      finish();
      break;
    case 0:
      if (paramBaseResp.getType() == 2) {
        Map<String, String> localHashMap = new HashMap<>();
        localHashMap.put("title", "分享成功");
        localHashMap.put("stype", "weixin");
        AnalyticsFacade.sendEvent(this, "fun_sharefinish", localHashMap);
        finish();
      } else if (paramBaseResp.getType() == 1) {
        SendAuth.Resp localResp = (SendAuth.Resp)paramBaseResp;
        if (localResp.code != null) {
          Intent localIntent = new Intent();
          localIntent.setAction("wxlogin");
          localIntent.setPackage(getPackageName());
          localIntent.putExtra("code", localResp.code);
          sendOrderedBroadcast(localIntent, null);
        }
        finish();
      }
      break;
    }
  }

  private void showToast(String paramString)
  {
    Toast.makeText(this, paramString, 1).show();
  }
}
