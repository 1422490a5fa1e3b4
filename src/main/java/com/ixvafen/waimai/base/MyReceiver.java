/*
 * Handles broadcasts from the push SDK and branches on the intent action. Registration and
 * unrecognised actions are only logged. A received notification reads its title, alert and JSON
 * extras. It speaks the alert through MainActivity's static instance when one exists, and turns
 * the extras' flag into a local broadcast. An opened notification launches MainActivity in a new
 * task and then parses the extras.
 */
package com.ixvafen.waimai.base;

import android.annotation.TargetApi;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.ixvafen.waimai.activity.MainActivity;

import org.json.JSONObject;

public class MyReceiver extends BroadcastReceiver {
    private static final String TAG = "MyReceiver";
    private NotificationManager nm;
    public String str= "你失散多年的阿明";
    /**
     * Static, so the flag parsed from the last received notification outlives the receiver
     * instance that parsed it.
     */
    public static int type = 0;
    @Override
    public void onReceive(Context context, Intent intent) {

        if (null == nm) {
            nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        }

        Bundle bundle = intent.getExtras();

        if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
            Log.e("TAG", "JPush用户注册成功");

        } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
            Log.e("TAG", "接受到推送下来的自定义消息");
            bundle.getString("cn.jpush.android.TITLE");
            bundle.getString("cn.jpush.android.MESSAGE");
            bundle.getString("cn.jpush.android.EXTRA");
        } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
            Log.e("TAG", "接受到推送下来的通知");
            receivingNotification(context,bundle);
        } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
            Log.e("TAG", "用户点击打开了通知");
            Intent i = new Intent(context, MainActivity.class);
            // A receiver's context is not an Activity, and Android requires this flag to start an
            // activity from such a context.
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(i);
            openNotification(context,bundle);
        } else {
            Log.e("TAG", "Unhandled intent - " + intent.getAction());
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void receivingNotification(Context context, Bundle bundle){
        String title = bundle.getString("cn.jpush.android.NOTIFICATION_CONTENT_TITLE");
        Log.e("TAG", " title : " + title);
        String message = bundle.getString("cn.jpush.android.ALERT");
        Log.e("TAG", "message : " + message);
        String extras = bundle.getString("cn.jpush.android.EXTRA");
        // "flg" in the JSON extras picks the local broadcast below: 1 sends NEWFRIEND, 2 sends
        // NEWGROUP, any other value (none, or no extras) sends none.
        type=extras==null?0:JSON.parseObject(extras).getIntValue("flg");
        if(MainActivity.ImainActivity!=null){
            MainActivity.ImainActivity.speek(message);
        }
        if(type==1){//如果是添加好友，并携带type==1，则造成一个Newfriend的广播
            // LocalBroadcastManager delivers only to receivers registered with it inside this
            // app's process, not system-wide.
            Intent myfriend = new Intent("android.intent.action.NEWFRIEND");
            LocalBroadcastManager.getInstance(context).sendBroadcast(myfriend);
        }else if(type ==2){
            Intent newgroup = new Intent("android.intent.action.NEWGROUP");
            LocalBroadcastManager.getInstance(context).sendBroadcast(newgroup);
        }
        Log.e("TAG", "extras : " + extras);

    }
    private void openNotification(Context context, Bundle bundle){
        String extras = bundle.getString("cn.jpush.android.EXTRA");
        // A null or non-JSON extras string throws here and is caught and logged, so opening the
        // notification never crashes at this point.
        try {
            new JSONObject(extras).optString("myKey");
        } catch (Exception e) {
            Log.e("TAG", "Unexpected: extras is not a valid json", e);
        }
    }

}
