package com.sytera.wow.domain.exception;

/**
 * Wraps an exception for display: the message is the exception's own, or a plain default when it
 * has none.
 */
public class DefaultErrorBundle implements ErrorBundle {
    private static final String DEFAULT_ERROR_MSG = "未知错误";

    private final Exception exception;

    public DefaultErrorBundle(Exception exception) {
        this.exception = exception;
    }

    @Override
    public Exception getException() {
        return exception;
    }

    @Override
    public String getErrorMessage() {
        String message = exception != null ? exception.getMessage() : null;
        return message != null && message.length() > 0 ? message : DEFAULT_ERROR_MSG;
    }
}
