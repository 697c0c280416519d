package com.seltara.crhtv.mipush;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.selnofen.main.MainActivity;
import com.umeng.analytics.MobclickAgent;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.AnalyticsFacade;
import unnamed.LogUtils;
import unnamed.PushData;
import unnamed.PushPrefs;

public class MiBroadcastReceiver extends PushMessageReceiver
{
  private static final String TAG = "MiBroadcastReceiver";
  private String mAlias;
  private String mCommand;
  private String mEndTime;
  private String mMessage;
  private String mReason;
  private String mRegId;
  private int msgId = 0;
  private long mResultCode = -1L;
  private String mStartTime;
  private String mTopic;
  private String mUserAccount;
  private PushData mPushData;

  private void processData(Context paramContext, MiPushMessage paramMiPushMessage)
  {
    MobclickAgent.onEvent(paramContext, "receive_push");

    String str = paramMiPushMessage.getContent();
    LogUtils.info(TAG, "processData: " + str);
    if (!TextUtils.isEmpty(str)) {
      Intent localIntent = new Intent();
      localIntent.setAction("dopool.player.push.tz");
      localIntent.putExtra("stringpush", str);
      localIntent.putExtra("pushtime", System.currentTimeMillis());
      paramContext.sendBroadcast(localIntent);
      HashMap localHashMap2 = new HashMap();
      localHashMap2.put("msgid", "" + (msgId + 100000));
      localHashMap2.put("clientid", PushPrefs.getClientId(paramContext));
      localHashMap2.put("position", "小米推送");
      AnalyticsFacade.sendEvent(paramContext, "push_receive_gt", localHashMap2);
    }
    else {
      Map localHashMap1 = new HashMap();
      localHashMap1.put("position", "null data");
      localHashMap1.put("clientid", PushPrefs.getClientId(paramContext));
      AnalyticsFacade.sendEvent(paramContext, "push_receive_gt", localHashMap1);
    }
  }

  @Override
  public void onCommandResult(Context paramContext, MiPushCommandMessage paramMiPushCommandMessage)
  {
    String str1 = paramMiPushCommandMessage.getCommand();
    List localList = paramMiPushCommandMessage.getCommandArguments();
    String str2;
    if ((localList != null) && (localList.size() > 0))
      str2 = (String)localList.get(0);
    else
      str2 = null;
    String str3 = null;
    if (localList != null) {
      str3 = null;
      if (localList.size() > 1) {
        str3 = (String)localList.get(1);
      }
    }
    if ("register".equals(str1)) {
      if (paramMiPushCommandMessage.getResultCode() == 0L)
        this.mRegId = str2;
    } else if ("set-alias".equals(str1)) {
      if (paramMiPushCommandMessage.getResultCode() == 0L)
        this.mAlias = str2;
    } else if ("unset-alias".equals(str1)) {
      if (paramMiPushCommandMessage.getResultCode() == 0L)
        this.mAlias = str2;
    } else if ("subscribe-topic".equals(str1)) {
      if (paramMiPushCommandMessage.getResultCode() == 0L)
        this.mTopic = str2;
    } else if ("unsubscibe-topic".equals(str1)) {
      if (paramMiPushCommandMessage.getResultCode() == 0L)
        this.mTopic = str2;
    } else if (("accept-time".equals(str1)) && 
      (paramMiPushCommandMessage.getResultCode() == 0L)) {
      this.mStartTime = str2;
      this.mEndTime = str3;
    }
  }

  @Override
  public void onNotificationMessageArrived(Context paramContext, MiPushMessage paramMiPushMessage)
  {
    this.mMessage = paramMiPushMessage.getContent();
    if (!TextUtils.isEmpty(paramMiPushMessage.getTopic()))
      this.mTopic = paramMiPushMessage.getTopic();
    else if (!TextUtils.isEmpty(paramMiPushMessage.getAlias()))
      this.mAlias = paramMiPushMessage.getAlias();
    else if (!TextUtils.isEmpty(paramMiPushMessage.getUserAccount()))
      this.mUserAccount = paramMiPushMessage.getUserAccount();
  }

  @Override
  public void onNotificationMessageClicked(Context paramContext, MiPushMessage paramMiPushMessage)
  {
    this.mMessage = paramMiPushMessage.getContent();

    LogUtils.info(TAG, "onNotificationMessageClicked: " + this.mMessage);
    if (!TextUtils.isEmpty(paramMiPushMessage.getTopic()))
      this.mTopic = paramMiPushMessage.getTopic();
    else if (!TextUtils.isEmpty(paramMiPushMessage.getAlias()))
      this.mAlias = paramMiPushMessage.getAlias();
    else if (!TextUtils.isEmpty(paramMiPushMessage.getUserAccount()))
      this.mUserAccount = paramMiPushMessage.getUserAccount();
    try
    {
      this.mPushData = ((PushData)new Gson()
              .fromJson(paramMiPushMessage.getContent(), PushData.class));
    }
    catch (Exception localException)
    {
    }
    if (this.mPushData != null) {
      Intent localIntent = new Intent(paramContext, MainActivity.class);
      localIntent.setAction("dopool.player.push.dj");
      localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      if (this.mPushData.getData() != null) {
        localIntent.putExtra("pushData", this.mPushData.getData());
      }
      if (!TextUtils.isEmpty(this.mPushData.getTitle())) {
        localIntent.putExtra("pushTitle", this.mPushData.getTitle());
      }
      if (!TextUtils.isEmpty(this.mPushData.getContent())) {
        localIntent.putExtra("pushContent", this.mPushData.getContent());
      }
      paramContext.startActivity(localIntent);
    }
  }

  @Override
  public void onReceivePassThroughMessage(Context paramContext, MiPushMessage paramMiPushMessage)
  {
    this.mMessage = paramMiPushMessage.getContent();
    if (!TextUtils.isEmpty(paramMiPushMessage.getTopic()))
      this.mTopic = paramMiPushMessage.getTopic();
    else if (!TextUtils.isEmpty(paramMiPushMessage.getAlias()))
      this.mAlias = paramMiPushMessage.getAlias();
    else if (!TextUtils.isEmpty(paramMiPushMessage.getUserAccount()))
      this.mUserAccount = paramMiPushMessage.getUserAccount();
    processData(paramContext, paramMiPushMessage);
  }

  @Override
  public void onReceiveRegisterResult(Context paramContext, MiPushCommandMessage paramMiPushCommandMessage)
  {
    String str1 = paramMiPushCommandMessage.getCommand();
    List localList = paramMiPushCommandMessage.getCommandArguments();
    String str2 = null;
    if (localList != null) {
      int i = localList.size();
      str2 = null;
      if (i > 0) {
        str2 = (String)localList.get(0);
      }
    }
    String str3 = null;
    if (localList != null) {
      int j = localList.size();
      str3 = null;
      if (j > 1) {
        str3 = (String)localList.get(1);
      }
    }
    if (("register".equals(str1)) && 
      (paramMiPushCommandMessage.getResultCode() == 0L)) {
      this.mRegId = str2;
      PushPrefs.saveRegId(paramContext, this.mRegId);
      LogUtils.debug("MiBroadcastReceiver", "regid " + this.mRegId);
    }
  }
}
