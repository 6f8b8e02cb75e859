/*
 * Implements every DownloadFileListener callback, including both onProgress overloads, with an
 * empty body, so start, progress, finish and failure events are ignored.
 */
package com.qn.millennium.downfile;

public class BatchDownLoadFileListener implements DownloadFileListener {
    @Override
    public void onFinish(String path) {

    }

    @Override
    public void onFail(String errInfo) {

    }

    @Override
    public void onProgress(int progress) {

    }

    @Override
    public void onStart() {

    }

    @Override
    public void onProgress(int currentSize, String fileName, long downId, long totalSize) {

    }
}
