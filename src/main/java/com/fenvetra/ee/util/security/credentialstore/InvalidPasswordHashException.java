package com.fenvetra.ee.util.security.credentialstore;

/**
 * The machine does not offer what a password hash is seeded from.
 */
public class InvalidPasswordHashException extends PasswordHashException {

    public InvalidPasswordHashException(String message) {
        super(message);
    }
}
