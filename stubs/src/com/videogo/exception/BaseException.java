// Stand-in for the EZVIZ Open SDK's BaseException: a failed call to the camera cloud.
package com.videogo.exception;

public class BaseException extends Exception {

    public BaseException(String message) {
        super(message);
    }
}
