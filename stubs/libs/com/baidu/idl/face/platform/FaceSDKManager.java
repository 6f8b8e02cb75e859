// Stand-in for the Baidu face liveness SDK (com.baidu.idl.face.platform): the licence check. There is no licence
// and no face engine here, so initialize always answers initFailure.
package com.baidu.idl.face.platform;

import android.content.Context;

import com.baidu.idl.face.platform.listener.IInitCallback;

public class FaceSDKManager {
    public static final int LICENSE_FAILURE = -1;
    private static final FaceSDKManager INSTANCE = new FaceSDKManager();

    public static FaceSDKManager getInstance() {
        return INSTANCE;
    }

    /**
     * Always reports initFailure and ignores the licence, unlike the Baidu SDK, which can call
     * initSuccess.
     */
    public void initialize(Context context, String licenseID, String licenseFileName, IInitCallback callback) {
        if (callback != null) {
            callback.initFailure(LICENSE_FAILURE, "license not valid");
        }
    }
}
