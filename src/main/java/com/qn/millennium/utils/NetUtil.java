/*
 * Reports the connection state to a listener once per call: disConnect when there is no connected
 * active network, otherwise strong with the SIM operator name.
 */
package com.qn.millennium.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

/**
 * Checks the connection before a request and reports it as strong, weak or disconnected.
 */
public class NetUtil {

    public interface SignalStrengthLietener {
        void strong(String simOperator, int intLevel);

        void weak(String simOperator, int weak);

        void disConnect();
    }

    public static void signal(Context context, SignalStrengthLietener listener) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            listener.disConnect();
            return;
        }
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String operator = tm == null ? "" : tm.getSimOperatorName();
        // A connected network is always reported as strong at level 4; weak is never called here,
        // whatever the connection type.
        listener.strong(operator == null ? "" : operator, 4);
    }
}
