// Stand-in for Tencent X5 / TBS (com.tencent.smtt.sdk): the X5 kernel and its QQ-browser file reader, neither of which
// is present here: no mini QQ browser (version 0), and openFileReader reports "not opened" (-1) to its callback.
package com.tencent.smtt.sdk;

import android.content.Context;

import java.util.HashMap;

public class QbSdk {
    public static int getMiniQBVersion(Context context) {
        return 0;
    }

    public static int openFileReader(Context context, String filePath, HashMap<String, String> params,
                                     ValueCallback<String> callback) {
        if (callback != null) {
            callback.onReceiveValue("-1");
        }
        return -1;
    }
}
