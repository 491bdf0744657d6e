package com.fenvetra.ee.util.keystore;

/**
 * Where the agent's client key for the controller is kept and how to open it.
 */
public class KeyStoreCredentials {

    private final String keyStoreDir;
    private final String alias;
    private final String keyPassword;
    private final String keyStoreType;

    public KeyStoreCredentials(String keyStoreDir, String alias, String keyPassword, String keyStoreType) {
        this.keyStoreDir = keyStoreDir;
        this.alias = alias;
        this.keyPassword = keyPassword;
        this.keyStoreType = keyStoreType;
    }
}
