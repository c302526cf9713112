/*
 * A checked exception, because it extends Exception, so any method that throws it must declare it.
 * Its four constructors pass the message and the cause straight to Exception.
 */
package com.sytera.wow.data.exception;

public class DataUnMappedException extends Exception {

    public DataUnMappedException() {
    }

    public DataUnMappedException(String detailMessage) {
        super(detailMessage);
    }

    public DataUnMappedException(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
    }

    public DataUnMappedException(Throwable throwable) {
        super(throwable);
    }
}
