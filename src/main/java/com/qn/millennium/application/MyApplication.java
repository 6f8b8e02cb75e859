/*
 * Process-wide Application object. onCreate stores it in a static field for getInstance, records
 * the screen width in pixels, and calls Api.init with itself. It also keeps a list of open
 * activities, filled through addActivity and removeActivity, and two methods finish every tracked
 * activity except the main page or the login page. aliyunLogW writes warnings to the local log,
 * turning non-string objects into JSON text with fastjson.
 */
package com.qn.millennium.application;

import android.app.Activity;
import android.app.Application;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.qn.millennium.activity.home.MainActivity;
import com.qn.millennium.activity.login.LoginNewActivity;
import com.qn.millennium.config.Api;

import java.util.ArrayList;
import java.util.List;

/**
 * 应用入口: 读取服务器地址, 保存打开的页面
 */
public class MyApplication extends Application {

    /**
     * Null until onCreate runs, so getInstance must not be called before the application is
     * created.
     */
    private static MyApplication instance;
    public static int screenWidth;
    private final List<Activity> activityList = new ArrayList<>();

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        Api.init(this);
    }

    /** 远程日志(阿里云)不可用, 写到本地日志 */
    public static void aliyunLogW(Object msg) {
        // A String is logged as it is; any other object is written as JSON text.
        Log.w("MyApplication", msg instanceof String ? (String) msg : JSON.toJSONString(msg));
    }

    public void addActivity(Activity activity) {
        // The contains check keeps each activity at most once, so adding it twice leaves a single
        // entry.
        if (!activityList.contains(activity)) activityList.add(activity);
    }

    public void removeActivity(Activity activity) {
        activityList.remove(activity);
    }

    /** 关闭除主页外的所有页面 */
    public void closeActivityExMain() {
        // The loop runs over a copy, so removing from activityList inside it does not throw
        // ConcurrentModificationException.
        for (Activity activity : new ArrayList<>(activityList)) {
            if (!(activity instanceof MainActivity)) {
                // The activity is removed before finish. A later removeActivity call for the same
                // activity then finds nothing, and List.remove just returns false.
                activityList.remove(activity);
                activity.finish();
            }
        }
    }

    /** 关闭除登录页外的所有页面 */
    public void removeAndfinishActivitiesWithOutLogin() {
        // Same pattern as closeActivityExMain: copy, then remove and finish everything that is not
        // the login page.
        for (Activity activity : new ArrayList<>(activityList)) {
            if (!(activity instanceof LoginNewActivity)) {
                activityList.remove(activity);
                activity.finish();
            }
        }
    }
}
