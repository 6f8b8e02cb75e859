/*
 * Receives broadcasts and hands the intent's "message" string extra to the static handleMessage;
 * that extra is null when the intent lacks it.
 */
package com.qn.millennium;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class MyReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        handleMessage(intent.getStringExtra("message"));
    }

    public static void handleMessage(String message) {
    }
}
