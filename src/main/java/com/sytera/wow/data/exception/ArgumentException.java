package com.sytera.wow.data.exception;

/**
 * Checked exception for a request whose arguments cannot be used (e.g. cannot be turned into JSON).
 */
public class ArgumentException extends Exception {

    public ArgumentException() {
    }

    public ArgumentException(String detailMessage) {
        super(detailMessage);
    }

    public ArgumentException(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
    }

    public ArgumentException(Throwable throwable) {
        super(throwable);
    }
}
