package com.fenvetra.ee.agent.util.reflect;

/**
 * The outcome of gathering a value reflectively: success, or the message that tells why it failed.
 */
public class ErrorContext {

    private boolean success = true;

    private String message;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
