/*
 * Builds a Fresco image pipeline configuration whose network fetches go through the given
 * OkHttpClient, so image downloads use that client's interceptors, cookie jar and connections. The
 * caller can still adjust the configuration and build it.
 */
package com.valtefen.xsoft.x6.http;

import android.content.Context;

import com.facebook.imagepipeline.backends.okhttp3.OkHttpNetworkFetcher;
import com.facebook.imagepipeline.core.ImagePipelineConfig;

import okhttp3.OkHttpClient;

public class OkHttpImagePipelineConfigFactory {

    public static ImagePipelineConfig.Builder newBuilder(
            Context context,
            OkHttpClient okHttpClient){

        OkHttpNetworkFetcher networkFetcher = new OkHttpNetworkFetcher(okHttpClient);

        return ImagePipelineConfig.newBuilder(context)
                .setNetworkFetcher(networkFetcher);
    }
}
