package com.fenvetra.ee.agent.resolver;

/**
 * Where the agent finds its controller, as the resolver records it.
 */
public class ControllerInfo {

    /**
     * What the resolver remembers of the controller info it was given.
     */
    public static class ControllerInfoMemento {

        /** The fields of the controller info, each either given or missing. */
        public enum ValidField {
            CONTROLLER_HOST,
            CONTROLLER_PORT,
            SSL_ENABLED,
            KEYSTORE_FILENAME,
            KEYSTORE_PASSWORD,
            USE_ENCRYPTED_CREDENTIALS,
            SECURE_CREDENTIAL_STORE_NAME,
            SECURE_CREDENTIAL_PASSWORD,
            USE_SSL_CLIENT_AUTH,
            ASYMMETRIC_KEYS_STORE_NAME,
            ASYMMETRIC_KEYS_STORE_PASSWORD,
            ASYMMETRIC_KEY_PASSWORD,
            TRUST_MANAGER_VALIDATION
        }
    }
}
