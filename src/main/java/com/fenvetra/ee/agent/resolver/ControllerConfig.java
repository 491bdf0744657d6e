package com.fenvetra.ee.agent.resolver;

import com.fenvetra.ee.util.httpclient.TrustManagerShouldDoDefaultValidation;

/**
 * How the agent reaches its controller: host and port, SSL with the keystore that holds the
 * trusted certificates, encrypted credentials, and SSL client authentication with the store of the
 * agent's own key.
 */
public class ControllerConfig {

    private final String host;
    private final int port;
    private final Boolean sslEnabled;
    private final String keyStoreFile;
    private final String keyStorePassword;
    private final boolean useEncryptedCredentials;
    private final String secureCredentialStoreName;
    private final String secureCredentialPassword;
    private final Boolean useSslClientAuth;
    private final String asymmetricKeysStoreName;
    private final String asymmetricKeysStorePassword;
    private final String asymmetricKeyPassword;
    private final TrustManagerShouldDoDefaultValidation trustManagerValidation;

    public ControllerConfig(String host, int port, Boolean sslEnabled, String keyStoreFile, String keyStorePassword,
                            boolean useEncryptedCredentials, String secureCredentialStoreName, String secureCredentialPassword,
                            Boolean useSslClientAuth, String asymmetricKeysStoreName, String asymmetricKeysStorePassword,
                            String asymmetricKeyPassword, TrustManagerShouldDoDefaultValidation trustManagerValidation) {
        this.host = host;
        this.port = port;
        this.sslEnabled = sslEnabled;
        this.keyStoreFile = keyStoreFile;
        this.keyStorePassword = keyStorePassword;
        this.useEncryptedCredentials = useEncryptedCredentials;
        this.secureCredentialStoreName = secureCredentialStoreName;
        this.secureCredentialPassword = secureCredentialPassword;
        this.useSslClientAuth = useSslClientAuth;
        this.asymmetricKeysStoreName = asymmetricKeysStoreName;
        this.asymmetricKeysStorePassword = asymmetricKeysStorePassword;
        this.asymmetricKeyPassword = asymmetricKeyPassword;
        this.trustManagerValidation = trustManagerValidation;
    }

    /**
     * @return the port, or 0 when the text is not a number
     */
    public static int parsePort(String port) {
        try {
            return Integer.parseInt(port.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public String getHost() {
        return host;
    }

    public int getPort() {
        return port;
    }

    public boolean isSslEnabled() {
        return sslEnabled != null && sslEnabled.booleanValue();
    }

    public boolean isKeyStoreEnabled() {
        return keyStoreFile != null && keyStoreFile.length() > 0;
    }

    public String getKeyStoreFile() {
        return keyStoreFile;
    }

    public String getKeyStorePassword() {
        return keyStorePassword;
    }

    public boolean isUseEncryptedCredentials() {
        return useEncryptedCredentials;
    }

    public String getSecureCredentialStoreName() {
        return secureCredentialStoreName;
    }

    public String getSecureCredentialPassword() {
        return secureCredentialPassword;
    }

    public boolean isUseSslClientAuth() {
        return useSslClientAuth != null && useSslClientAuth.booleanValue();
    }

    public boolean hasAsymmetricKeyStore() {
        return asymmetricKeysStoreName != null && asymmetricKeysStoreName.length() > 0;
    }

    public String getAsymmetricKeysStoreName() {
        return asymmetricKeysStoreName;
    }

    public String getAsymmetricKeysStorePassword() {
        return asymmetricKeysStorePassword;
    }

    public String getAsymmetricKeyPassword() {
        return asymmetricKeyPassword;
    }

    public TrustManagerShouldDoDefaultValidation getTrustManagerValidation() {
        return trustManagerValidation;
    }

    /** Host, port and SSL, with no passwords. */
    public String toString() {
        return "ControllerConfig[host=" + host + ", port=" + port + ", ssl=" + isSslEnabled() + ", keystore=" + keyStoreFile
                + ", clientAuth=" + isUseSslClientAuth() + "]";
    }
}
