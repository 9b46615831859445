/*
 * Wraps strings as text/plain request bodies. Null becomes an empty body, and OkHttp encodes the
 * text as UTF-8.
 */
package com.zenvevel.projectmanager.uitls;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Plain-text form parts for multipart requests.
 */
public class RequestBodyUtils {

    public static RequestBody toRequestBody(String value) {
        return RequestBody.create(MediaType.parse("text/plain"), value == null ? "" : value);
    }
}
