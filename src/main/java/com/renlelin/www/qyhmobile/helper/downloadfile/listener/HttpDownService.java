/*
 * Retrofit service that streams a file body from an absolute URL; the RANGE header lets a caller
 * ask for a byte range so a download can resume.
 */
package com.renlelin.www.qyhmobile.helper.downloadfile.listener;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface HttpDownService {
    String HOST = "http://app.example/files/";

    @Streaming
    @GET
    Observable<ResponseBody> download(@Header("RANGE") String start, @Url String url);
}
