package com.fenvetra.ee.util.security.credentialstore;

import java.security.GeneralSecurityException;

/**
 * A password could not be hashed or recovered.
 */
public class PasswordHashException extends GeneralSecurityException {

    public PasswordHashException(String message) {
        super(message);
    }

    public PasswordHashException(String message, Throwable cause) {
        super(message, cause);
    }
}
