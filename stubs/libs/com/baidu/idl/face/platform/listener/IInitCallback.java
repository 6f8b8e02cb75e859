// Stand-in for the Baidu face liveness SDK (com.baidu.idl.face.platform): result of the licence initialisation.
package com.baidu.idl.face.platform.listener;

public interface IInitCallback {
    void initSuccess();

    void initFailure(int errCode, String errMsg);
}
