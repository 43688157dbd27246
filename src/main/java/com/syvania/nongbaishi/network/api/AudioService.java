/*
 * Retrofit GET that fetches an audio file by its file_name query and returns the raw, unparsed
 * OkHttp body.
 */
package com.syvania.nongbaishi.network.api;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

public interface AudioService {

    /**
     * 下载音频文件
     *
     * @param filename
     * @return
     */
    @GET("audio-download")
    Observable<ResponseBody> downloadAudio(@Query("file_name") String filename);
}
