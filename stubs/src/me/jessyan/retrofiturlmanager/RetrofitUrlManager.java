// Stand-in for the RetrofitUrlManager library: an OkHttp interceptor that sends a request with a
// "Domain-Name: NAME" header to the base URL put for NAME, and other requests to the global domain.
package me.jessyan.retrofiturlmanager;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Invocation;
import retrofit2.http.GET;
import retrofit2.http.POST;

public class RetrofitUrlManager {

    public static final String DOMAIN_NAME = "Domain-Name";

    private static final RetrofitUrlManager INSTANCE = new RetrofitUrlManager();

    private final Map<String, HttpUrl> domains = new ConcurrentHashMap<>();
    private final Set<HttpUrl> notChange = ConcurrentHashMap.newKeySet();
    private volatile HttpUrl globalDomain;

    public static RetrofitUrlManager getInstance() {
        return INSTANCE;
    }

    public void putDomain(String name, String url) {
        domains.put(name, HttpUrl.get(url));
    }

    public void setGlobalDomain(String url) {
        globalDomain = HttpUrl.get(url);
    }

    public String setUrlNotChange(String url) {
        notChange.add(HttpUrl.get(url));
        return url;
    }

    public OkHttpClient.Builder with(OkHttpClient.Builder builder) {
        return builder.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                return chain.proceed(redirect(chain.request()));
            }
        });
    }

    private Request redirect(Request request) {
        String name = request.header(DOMAIN_NAME);
        HttpUrl base;
        if (name != null) {
            base = domains.get(name);
        } else if (notChange.contains(request.url())) {
            base = null;
        } else {
            base = globalDomain;
        }
        Request.Builder builder = request.newBuilder().removeHeader(DOMAIN_NAME);
        if (base != null) {
            builder.url(rebase(request, base));
        }
        return builder.build();
    }

    private static HttpUrl rebase(Request request, HttpUrl base) {
        HttpUrl url = request.url();
        List<String> segments = new ArrayList<>(base.encodedPathSegments());
        if (segments.get(segments.size() - 1).isEmpty()) {
            segments.remove(segments.size() - 1);
        }
        List<String> own = url.encodedPathSegments();
        segments.addAll(own.subList(own.size() - relativeSize(request), own.size()));
        StringBuilder path = new StringBuilder();
        for (String segment : segments) {
            path.append('/').append(segment);
        }
        return url.newBuilder().scheme(base.scheme()).host(base.host()).port(base.port())
                .encodedPath(path.length() == 0 ? "/" : path.toString()).build();
    }

    // Path segments written in the Retrofit method's own relative URL; the ones before them are the base path.
    private static int relativeSize(Request request) {
        int size = request.url().pathSize();
        Invocation invocation = request.tag(Invocation.class);
        if (invocation == null) {
            return size;
        }
        for (Annotation annotation : invocation.method().getAnnotations()) {
            String relative = null;
            if (annotation instanceof GET) {
                relative = ((GET) annotation).value();
            } else if (annotation instanceof POST) {
                relative = ((POST) annotation).value();
            }
            if (relative != null && !relative.isEmpty() && !relative.startsWith("/")) {
                return Math.min(size, relative.split("\\?", 2)[0].split("/", -1).length);
            }
        }
        return size;
    }
}
