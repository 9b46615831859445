package com.zenvevel.projectmanager.http;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.TimeUnit;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The one Retrofit client of the app. Requests that carry a "Domain-Name" header go to the host
 * registered under that name (OA, MB); the system property "pm.server", when set (e.g.
 * http://127.0.0.1:8080), sends every request to that server instead of the named hosts. Callbacks
 * of enqueued calls run on the main thread, as the Android platform has Retrofit do.
 */
public class Http {

    public static final String BASE_URL = "https://app.example/LCYRequest/";
    public static final String SERVER_PROPERTY = "pm.server";

    private static HttpService httpService;

    public static HttpService getHttpService() {
        if (httpService == null) {
            synchronized (Http.class) {
                if (httpService == null) {
                    RetrofitUrlManager.getInstance().putDomain("OA", HttpService.OA_DOMAIN);
                    RetrofitUrlManager.getInstance().putDomain("MB", HttpService.MB_DOMAIN);
                    OkHttpClient client = RetrofitUrlManager.getInstance().with(new OkHttpClient.Builder())
                            .addInterceptor(new ServerInterceptor())
                            .connectTimeout(15, TimeUnit.SECONDS)
                            .readTimeout(30, TimeUnit.SECONDS)
                            .build();
                    httpService = new Retrofit.Builder()
                            .baseUrl(BASE_URL)
                            .client(client)
                            .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                            .addConverterFactory(GsonConverterFactory.create())
                            .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                            .build()
                            .create(HttpService.class);
                }
            }
        }
        return httpService;
    }

    /**
     * Rewrites scheme, host and port of every request to the server of the "pm.server" setting.
     */
    static class ServerInterceptor implements Interceptor {
        @Override
        public okhttp3.Response intercept(Chain chain) throws java.io.IOException {
            Request request = chain.request();
            String server = System.getProperty(SERVER_PROPERTY);
            if (server == null || server.isEmpty()) {
                return chain.proceed(request);
            }
            HttpUrl target = HttpUrl.get(server);
            HttpUrl url = request.url().newBuilder()
                    .scheme(target.scheme()).host(target.host()).port(target.port()).build();
            return chain.proceed(request.newBuilder().url(url).build());
        }
    }
}
