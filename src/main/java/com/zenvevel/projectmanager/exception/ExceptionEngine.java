/*
 * Maps any Throwable from a request onto an ApiException by type. The checks run in order and the
 * first match wins, and anything that matches none ends up as UNKNOWN.
 */
package com.zenvevel.projectmanager.exception;

import com.google.gson.JsonParseException;

import org.json.JSONException;

import java.io.IOException;
import java.text.ParseException;

import retrofit2.HttpException;

/**
 * Turns any failure of a request into an ApiException with a code that the presenters switch on.
 */
public class ExceptionEngine {

    public static final int UNKNOWN = 0;
    public static final int NETWORK = 3;

    public static ApiException handleException(Throwable e) {
        // An ApiException passes through unchanged, so handling the same error twice keeps its
        // code and message.
        if (e instanceof ApiException) {
            return (ApiException) e;
        } else if (e instanceof ServerException) {
            // A ServerException keeps its own code and message.
            return new ApiException(e, ((ServerException) e).getCode(), e.getMessage());
        } else if (e instanceof HttpException) {
            // The HTTP status goes into the message only; for example, a 500 response gives code
            // UNKNOWN with 500 in brackets.
            return new ApiException(e, UNKNOWN, "服务器异常(" + ((HttpException) e).code() + ")");
        } else if (e instanceof JsonParseException || e instanceof JSONException
                || e instanceof ParseException) {
            return new ApiException(e, UNKNOWN, "解析错误");
        } else if (e instanceof IOException) {
            // Any remaining IOException, such as a failed connection or a timeout, gets code
            // NETWORK.
            return new ApiException(e, NETWORK, "请检查网络设置");
        }
        return new ApiException(e, UNKNOWN, "未知错误");
    }
}
