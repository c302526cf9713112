package com.sytera.wow.ui.bean;

/**
 * Outcome of validating a form: valid, or not with a message.
 */
public class ValidationResult {

    private final boolean valid;
    private final String message;

    public ValidationResult() {
        this(true, null);
    }

    public ValidationResult(boolean valid, String message) {
        this.valid = valid;
        this.message = message;
    }

    public boolean isValid() {
        return valid;
    }

    public String getMessage() {
        return message;
    }
}
