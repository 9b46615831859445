package com.zenvevel.projectmanager.exception;

/**
 * What every request failure becomes before it reaches a subscriber: 0 unknown or server error,
 * 1 a failure the server reported, 3 no network, 2001/2002 OA failures, 1004 an empty answer.
 */
public class ApiException extends Exception {

    private final int code;

    public ApiException(Throwable cause, int code, String message) {
        super(message, cause);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
