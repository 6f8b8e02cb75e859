/*
 * Tracks one file download through public mutable fields: its Retrofit call, local existence flag,
 * name, size and progress both as numbers and as text, plus state, path and URL.
 */
package com.qn.millennium.bean;

import retrofit2.Call;

public class DownFileInfoBean {


    public Call downCall;

    public boolean isLocalExist;

    public String fileName;

    public long fileSize;

    public int fileDownProgress;

    public boolean showFileProgress;

    public String fileSizeStr;

    public String fileDownProgressStr;


    public String fileDownState;//下载状态
    public String fileDownSize;//已下载大小
    public String fileLocalPath;//文件下载本地地址
    public String fileDownloadUrl;//文件下载url
}
