package com.pridatec.cricscore.ServiceClient;

import android.os.Handler;
import android.os.Looper;

import com.pridatec.cricscore.Utils.Constant;

import java.util.concurrent.Executor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The two Retrofit clients, each built once: getClient for the app's own content, getMatchClient
 * for the match and IPL data. Callbacks run on the main thread.
 */
public class ApiClient {

    private static Retrofit retrofit, matchRetrofit;

    public static synchronized Retrofit getClient() {
        if (retrofit == null) {
            retrofit = build(Constant.BASE_URL);
        }
        return retrofit;
    }

    public static synchronized Retrofit getMatchClient() {
        if (matchRetrofit == null) {
            matchRetrofit = build(Constant.MATCH_BASE_URL);
        }
        return matchRetrofit;
    }

    private static Retrofit build(String baseUrl) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(new Executor() {
                    @Override
                    public void execute(Runnable runnable) {
                        new Handler(Looper.getMainLooper()).post(runnable);
                    }
                })
                .build();
    }
}
