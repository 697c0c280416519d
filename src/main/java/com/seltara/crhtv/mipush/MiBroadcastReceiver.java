/*
 * Handles callbacks from the Xiaomi push SDK's receiver base class. Command results and message
 * metadata are recorded in instance fields, but only the registration id is persisted, through
 * PushPrefs, and only in onReceiveRegisterResult. A pass-through message is rebroadcast with its
 * raw content and a receive timestamp, and the receipt is reported to analytics. A clicked
 * notification has its content parsed as PushData JSON and opens MainActivity with the parsed
 * fields as extras.
 */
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
  /**
   * These fields hold the last value seen by this receiver instance; apart from mPushData they are
   * never read in this class.
   */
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

  private void processData(Context context, MiPushMessage message)
  {
    // This event is logged for every pass-through message, including ones with empty content.
    MobclickAgent.onEvent(context, "receive_push");

    String content = message.getContent();
    LogUtils.info(TAG, "processData: " + content);
    if (!TextUtils.isEmpty(content)) {
      Intent intent = new Intent();
      intent.setAction("dopool.player.push.tz");
      // The content is forwarded unparsed under "stringpush", and "pushtime" carries the receive
      // time in milliseconds.
      intent.putExtra("stringpush", content);
      intent.putExtra("pushtime", System.currentTimeMillis());
      context.sendBroadcast(intent);
      HashMap attributes = new HashMap();
      // The id is offset by 100000, so with msgId at 0 the attribute value is "100000".
      attributes.put("msgid", "" + (msgId + 100000));
      attributes.put("clientid", PushPrefs.getClientId(context));
      attributes.put("position", "小米推送");
      AnalyticsFacade.sendEvent(context, "push_receive_gt", attributes);
    }
    else {
      // Empty content still reports the same event name, but with position "null data" and no
      // msgid attribute.
      Map attributes = new HashMap();
      attributes.put("position", "null data");
      attributes.put("clientid", PushPrefs.getClientId(context));
      AnalyticsFacade.sendEvent(context, "push_receive_gt", attributes);
    }
  }

  @Override
  public void onCommandResult(Context context, MiPushCommandMessage message)
  {
    String command = message.getCommand();
    List<String> arguments = message.getCommandArguments();
    String firstArgument;
    // The argument list may be null or shorter than expected; any missing position becomes null
    // instead of throwing.
    if ((arguments != null) && (arguments.size() > 0))
      firstArgument = arguments.get(0);
    else
      firstArgument = null;
    String secondArgument = null;
    if (arguments != null) {
      secondArgument = null;
      if (arguments.size() > 1) {
        secondArgument = arguments.get(1);
      }
    }
    // A field changes only when the result code is 0; any other result code leaves the previous
    // value in place.
    if ("register".equals(command)) {
      if (message.getResultCode() == 0L)
        this.mRegId = firstArgument;
    } else if ("set-alias".equals(command)) {
      if (message.getResultCode() == 0L)
        this.mAlias = firstArgument;
    } else if ("unset-alias".equals(command)) {
      if (message.getResultCode() == 0L)
        this.mAlias = firstArgument;
    } else if ("subscribe-topic".equals(command)) {
      if (message.getResultCode() == 0L)
        this.mTopic = firstArgument;
    } else if ("unsubscibe-topic".equals(command)) {
      if (message.getResultCode() == 0L)
        this.mTopic = firstArgument;
    } else if (("accept-time".equals(command)) && 
      (message.getResultCode() == 0L)) {
      // accept-time is the only command that uses two arguments, storing them as the start and end
      // of the window.
      this.mStartTime = firstArgument;
      this.mEndTime = secondArgument;
    }
  }

  @Override
  public void onNotificationMessageArrived(Context context, MiPushMessage message)
  {
    this.mMessage = message.getContent();
    // Only the first non-empty of topic, alias and user account is recorded for each message.
    if (!TextUtils.isEmpty(message.getTopic()))
      this.mTopic = message.getTopic();
    else if (!TextUtils.isEmpty(message.getAlias()))
      this.mAlias = message.getAlias();
    else if (!TextUtils.isEmpty(message.getUserAccount()))
      this.mUserAccount = message.getUserAccount();
  }

  @Override
  public void onNotificationMessageClicked(Context context, MiPushMessage message)
  {
    this.mMessage = message.getContent();

    LogUtils.info(TAG, "onNotificationMessageClicked: " + this.mMessage);
    if (!TextUtils.isEmpty(message.getTopic()))
      this.mTopic = message.getTopic();
    else if (!TextUtils.isEmpty(message.getAlias()))
      this.mAlias = message.getAlias();
    else if (!TextUtils.isEmpty(message.getUserAccount()))
      this.mUserAccount = message.getUserAccount();
    try
    {
      // Any parse exception is swallowed. Gson returns null for null or empty input, so in those
      // cases nothing is launched.
      this.mPushData = new Gson()
              .fromJson(message.getContent(), PushData.class);
    }
    catch (Exception exception)
    {
    }
    if (this.mPushData != null) {
      Intent intent = new Intent(context, MainActivity.class);
      intent.setAction("dopool.player.push.dj");
      // FLAG_ACTIVITY_NEW_TASK is required because the activity is started from a receiver's
      // Context, not from an Activity.
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      // Each extra is added only when its value is non-null (data) or non-empty (title, content),
      // so a missing key means no value.
      if (this.mPushData.getData() != null) {
        intent.putExtra("pushData", this.mPushData.getData());
      }
      if (!TextUtils.isEmpty(this.mPushData.getTitle())) {
        intent.putExtra("pushTitle", this.mPushData.getTitle());
      }
      if (!TextUtils.isEmpty(this.mPushData.getContent())) {
        intent.putExtra("pushContent", this.mPushData.getContent());
      }
      context.startActivity(intent);
    }
  }

  @Override
  public void onReceivePassThroughMessage(Context context, MiPushMessage message)
  {
    this.mMessage = message.getContent();
    if (!TextUtils.isEmpty(message.getTopic()))
      this.mTopic = message.getTopic();
    else if (!TextUtils.isEmpty(message.getAlias()))
      this.mAlias = message.getAlias();
    else if (!TextUtils.isEmpty(message.getUserAccount()))
      this.mUserAccount = message.getUserAccount();
    // The message fields are recorded before processData sends the broadcast and analytics event.
    processData(context, message);
  }

  @Override
  public void onReceiveRegisterResult(Context context, MiPushCommandMessage message)
  {
    String command = message.getCommand();
    List<String> arguments = message.getCommandArguments();
    String firstArgument = null;
    if (arguments != null) {
      firstArgument = null;
      if (arguments.size() > 0) {
        firstArgument = arguments.get(0);
      }
    }
    String secondArgument = null;
    if (arguments != null) {
      secondArgument = null;
      if (arguments.size() > 1) {
        secondArgument = arguments.get(1);
      }
    }
    // This is the only place the registration id is saved. The register branch in onCommandResult
    // updates the field only.
    if (("register".equals(command)) && 
      (message.getResultCode() == 0L)) {
      this.mRegId = firstArgument;
      PushPrefs.saveRegId(context, this.mRegId);
      LogUtils.debug("MiBroadcastReceiver", "regid " + this.mRegId);
    }
  }
}
