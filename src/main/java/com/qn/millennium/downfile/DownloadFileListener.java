package com.qn.millennium.downfile;

/**
 * Adds a per-file progress callback carrying the file name, download id and total size.
 */
public interface DownloadFileListener extends DownloadListener{

    /**
     * 下载进度
     * @param currentSize
     * @param downId
     */
    void onProgress(int currentSize,String fileName, long downId,long totalSize);
}
