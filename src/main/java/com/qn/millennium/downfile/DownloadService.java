/*
 * Declares Retrofit calls that each GET a caller-supplied absolute URL as a streamed ResponseBody,
 * asking for identity encoding so the body arrives uncompressed instead of being buffered whole.
 */
package com.qn.millennium.downfile;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface DownloadService {
    //另外还需要其它请求时，在这里添加即可

    //没有Streaming 注解，大文件文件，内存将直接爆掉
    @Streaming
    @GET
    @Headers({"Accept-Encoding:identity"})
    Call<ResponseBody> download(@Url String fileUrl);


    /**
     * The token goes in the Authorization header, and Retrofit repeats fileIds once per list
     * element in the query string.
     */
    @Streaming
    @GET
    @Headers({"Accept-Encoding:identity"})
    Call<ResponseBody> downFileZip(@Url String fileUrl,@Header("Authorization") String token,@Query("fileIds") List<Long> files);


    /**
     * Same as downFileZip, but the list is sent as isoIds.
     */
    @Streaming
    @GET
    @Headers({"Accept-Encoding:identity"})
    Call<ResponseBody> downISOFileZip(@Url String fileUrl,@Header("Authorization") String token,@Query("isoIds") List<Long> files);

    /**
     * pageNum is a String, so nothing here checks that it is numeric.
     */
    @Streaming
    @GET
    @Headers({"Accept-Encoding:identity"})
    Call<ResponseBody> getPdfImage(@Url String fileUrl, @Header("Authorization") String token, @Query("filePath") String files, @Query("pageNum") String pageNum);


}
