/*
 * Abstract Service base that adds a toast helper keeping at most one toast on screen, plus error
 * logging that goes both to MyApplication.aliyunLogW and to Logger, prefixed with TAG.
 */
package com.qn.millennium.base;

import android.app.Service;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.orhanobut.logger.Logger;
import com.qn.millennium.application.MyApplication;

public abstract class BaseService extends Service {

    private android.widget.Toast mToast = null;
    public final String TAG = getClass().getSimpleName() + "-TAG: ";

    public void showSingleToast(CharSequence s) {
        try {
            // Cancelling the previous toast stops repeated messages from queuing up.
            if (mToast != null) {
                mToast.cancel();
            }

            // Appending "" turns a null message into the text null.
            mToast = Toast.makeText(this, s + "", Toast.LENGTH_SHORT);
            mToast.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void loge(String message) {
        try {
            MyApplication.aliyunLogW(message);
            Logger.e(TAG + " - " + (message == null ? "" : message));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Objects are logged as fastjson output; a null argument is logged as an empty JSON string.
     */
    public void loge(Object json) {
        try {
            MyApplication.aliyunLogW(json);
            Logger.e(TAG + " - " + JSON.toJSONString(json == null ? "" : json));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
