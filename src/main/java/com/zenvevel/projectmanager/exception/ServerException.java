package com.zenvevel.projectmanager.exception;

/**
 * A failure that the server reported, or an answer that could not be used, with its code.
 */
public class ServerException extends RuntimeException {

    private final int code;

    public ServerException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
