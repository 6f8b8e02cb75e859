package com.qn.millennium.downfile;

/**
 * Base download callbacks: start, integer progress, success with a path, failure with an error
 * text.
 */
public interface DownloadListener {

    /**
     * 下载成功
     * @param path
     */
    void onFinish(String path);

    /**
     * 下载失败
     * @param errInfo
     */
    void onFail(String errInfo);

    /**
     * 下载进度
     * @param progress
     */
    void onProgress(int progress);

    /**
     * 下载开始
     */
    void onStart();
}
