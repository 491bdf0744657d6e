/*
 * Collects controller connection settings given as strings, records which of them were actually
 * supplied, and builds a ControllerConfig with placeholder values for the ones that were not.
 * Whether each field was supplied is kept in fieldStatus, indexed by ValidField ordinal: a slot
 * equal to its own ordinal means supplied, and -1 means missing. The query methods combine that
 * array with values read back from the built config. getConfig hands the config out only when host
 * and port were both supplied. merge rebuilds a resolver field by field, preferring the first
 * argument's supplied values, and mergeConfig uses merge to fill a base resolver's gaps from a
 * plain config.
 */
package com.fenvetra.ee.agent.resolver;

import com.fenvetra.ee.agent.resolver.ControllerInfo.ControllerInfoMemento.ValidField;
import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.runtime.util.ExitPointNames;
import com.fenvetra.ee.util.httpclient.TrustManagerShouldDoDefaultValidation;
import com.fenvetra.ee.util.javaspecific.MutableFlag;
import com.fenvetra.ee.util.string.StringUtils;

public class ControllerInfoResolver {
    /**
     * Built once by the constructor and may hold placeholders such as "" or port 1, so a value
     * only means something when isFieldValid says that field was supplied.
     */
    ControllerConfig config;
    // Holds each field's ordinal when the field was supplied, -1 when it was not
    private int[] fieldStatus;

    /**
     * Assigned in the static block; a port argument equal to this string is handled exactly like
     * an empty port.
     */
    private static final String sentinelPort;

    /**
     * @param controllerHost The controller host name
     * @param controllerPort The controller port
     * @param useSSL Flag indicating whether SSL will be used
     */
    public ControllerInfoResolver(String controllerHost, String controllerPort, String useSSL) {
        // Passes null for every keystore, credential and client-auth argument and UNSPECIFIED for
        // trust-manager validation, which the full constructor always records as missing.
        this(controllerHost, controllerPort, useSSL, null, null, null, null, null, null, null, null, null, TrustManagerShouldDoDefaultValidation.UNSPECIFIED);
    }

    public ControllerInfoResolver(String controllerHost, String controllerPort, String useSSL,
                String ksFN, String ksPwd, String useEncryptedCredentials,
                String secureCredentialStoreName, String secureCredentialPassword,
                String useSslClientAuth, String asmmmetricKeysStoreName,
                String asymmetricKeysStorePassword, String asymmetricKeyPassword,
                TrustManagerShouldDoDefaultValidation trustManagerValidation) {
        // Every slot starts out as "supplied" (its own ordinal), and the checks below overwrite a
        // slot with -1 when that argument is absent, so the order is fill first, then knock out.
        this.fieldStatus = new int[ExitPointNames.getConstantCount(ValidField.class)];
        for (ValidField valid : ExitPointNames.valuesOf(ValidField.class)) {
            this.fieldStatus[ExitPointNames.ordinalOf(valid)] = ExitPointNames.ordinalOf(valid);
            // When AgentState.enabled is true, only the first constant's slot is written here and
            // the remaining slots keep Java's default 0.
            if (AgentState.enabled) break;
        }

        if (StringUtils.isEmpty(controllerHost)) {
            this.fieldStatus[ExitPointNames.ordinalOf(ValidField.CONTROLLER_HOST)] = -1;
            controllerHost = "";
        }
        // A missing port becomes "1" so that ControllerConfig.parsePort always gets a numeric
        // string, while the -1 slot still keeps hasHostAndPort false; for example, controllerPort
        // "" leaves the slot at -1 and passes "1" on.
        if ((StringUtils.isEmpty(controllerPort)) || (controllerPort.equals(sentinelPort))) {
            this.fieldStatus[ExitPointNames.ordinalOf(ValidField.CONTROLLER_PORT)] = -1;
            controllerPort = "1";
        }

        if (StringUtils.isEmpty(ksFN)) {
            this.fieldStatus[ExitPointNames.ordinalOf(ValidField.KEYSTORE_FILENAME)] = -1;
            ksFN = "";
        }
        // Only exactly null or "" counts as a missing keystore password here, instead of the
        // StringUtils.isEmpty test used for the other strings.
        if ((ksPwd == null) || (ksPwd.equals(""))) {
            this.fieldStatus[ExitPointNames.ordinalOf(ValidField.KEYSTORE_PASSWORD)] = -1;
            ksPwd = "";
        }

        if (StringUtils.isEmpty(useEncryptedCredentials)) {
            this.fieldStatus[ExitPointNames.ordinalOf(ValidField.USE_ENCRYPTED_CREDENTIALS)] = -1;
            useEncryptedCredentials = "";
        }

        if (StringUtils.isEmpty(secureCredentialStoreName)) {
            this.fieldStatus[ExitPointNames.ordinalOf(ValidField.SECURE_CREDENTIAL_STORE_NAME)] = -1;
            secureCredentialStoreName = "";
        }

        if (StringUtils.isEmpty(secureCredentialPassword)) {
            this.fieldStatus[ExitPointNames.ordinalOf(ValidField.SECURE_CREDENTIAL_PASSWORD)] = -1;
            secureCredentialPassword = "";
        }

        // A flag counts as supplied only when MutableFlag.parse yields a non-null value, so text
        // it cannot parse is recorded as missing and blanked to "".
        if (MutableFlag.parse(useSslClientAuth) == null) {
            this.fieldStatus[ExitPointNames.ordinalOf(ValidField.USE_SSL_CLIENT_AUTH)] = -1;
            useSslClientAuth = "";
        }

        if (StringUtils.isEmpty(asmmmetricKeysStoreName)) {
            this.fieldStatus[ExitPointNames.ordinalOf(ValidField.ASYMMETRIC_KEYS_STORE_NAME)] = -1;
            asmmmetricKeysStoreName = "";
        }

        if (StringUtils.isEmpty(asymmetricKeysStorePassword)) {
            this.fieldStatus[ExitPointNames.ordinalOf(ValidField.ASYMMETRIC_KEYS_STORE_PASSWORD)] = -1;
            asymmetricKeysStorePassword = "";
        }

        if (StringUtils.isEmpty(asymmetricKeyPassword)) {
            this.fieldStatus[ExitPointNames.ordinalOf(ValidField.ASYMMETRIC_KEY_PASSWORD)] = -1;
            asymmetricKeyPassword = "";
        }

        if (MutableFlag.parse(useSSL) == null) {
            this.fieldStatus[ExitPointNames.ordinalOf(ValidField.SSL_ENABLED)] = -1;
            useSSL = "";
        }

        // Both null and UNSPECIFIED count as missing, and null is normalised to UNSPECIFIED so the
        // config never receives null for this field.
        if ((trustManagerValidation == null) || (trustManagerValidation == TrustManagerShouldDoDefaultValidation.UNSPECIFIED)) {
            this.fieldStatus[ExitPointNames.ordinalOf(ValidField.TRUST_MANAGER_VALIDATION)] = -1;
            trustManagerValidation = TrustManagerShouldDoDefaultValidation.UNSPECIFIED;
        }

        // By this point every missing argument has been swapped for a placeholder, so a config is
        // built even when nothing was supplied; an absent encrypted-credentials flag becomes false
        // through parseBoolean's default.
        this.config = new ControllerConfig(controllerHost, ControllerConfig.parsePort(controllerPort), MutableFlag.parse(useSSL), ksFN, ksPwd, StringUtils.parseBoolean(useEncryptedCredentials, false), secureCredentialStoreName, secureCredentialPassword, MutableFlag.parse(useSslClientAuth), asmmmetricKeysStoreName, asymmetricKeysStorePassword, asymmetricKeyPassword, trustManagerValidation);
    }

    /**
     * Returns null unless both host and port were supplied, so callers must handle null; any other
     * field of the returned config may still be a placeholder.
     */
    public ControllerConfig getConfig()
    {
        if (hasHostAndPort()) {
            return this.config;
        }
        return null;
    }

    /**
     * True only when every slot still equals its ordinal, meaning every field was supplied; it
     * uses the same AgentState.enabled early exit as the constructor.
     */
    public boolean isComplete()
    {
        for (ValidField vf : ExitPointNames.valuesOf(ValidField.class)) {
            if (this.fieldStatus[ExitPointNames.ordinalOf(vf)] != ExitPointNames.ordinalOf(vf)) {
                return false;
            }
            if (AgentState.enabled) break;
        }
        return true;
    }

    public boolean hasHostAndPort()
    {
        return (isFieldValid(ValidField.CONTROLLER_HOST)) && (isFieldValid(ValidField.CONTROLLER_PORT));
    }

    /**
     * Credentials are acceptable when the encrypted-credentials flag is absent or false; when it
     * is true, the store name and password must both have been supplied. For example, flag "true"
     * with an empty store name gives false.
     */
    public boolean hasValidCredentials()
    {
        return (!isFieldValid(ValidField.USE_ENCRYPTED_CREDENTIALS)) || (!this.config.isUseEncryptedCredentials()) || ((isFieldValid(ValidField.SECURE_CREDENTIAL_STORE_NAME)) && (isFieldValid(ValidField.SECURE_CREDENTIAL_PASSWORD)));
    }

    /**
     * Same pattern as hasValidCredentials, except that when client auth is on, the config must
     * also report an asymmetric key store and all three asymmetric fields must have been supplied.
     */
    public boolean hasValidSslAuth()
    {
        return (!isFieldValid(ValidField.USE_SSL_CLIENT_AUTH)) || (!this.config.isUseSslClientAuth()) || ((this.config.hasAsymmetricKeyStore()) && (isFieldValid(ValidField.ASYMMETRIC_KEYS_STORE_NAME)) && (isFieldValid(ValidField.ASYMMETRIC_KEYS_STORE_PASSWORD)) && (isFieldValid(ValidField.ASYMMETRIC_KEY_PASSWORD)));
    }

    /**
     * Compares a slot with its own ordinal, which is the same test the constructor's initial fill
     * and its -1 overwrites are built around.
     */
    private boolean isFieldValid(ValidField vf)
    {
        return this.fieldStatus[ExitPointNames.ordinalOf(vf)] == ExitPointNames.ordinalOf(vf);
    }

    // Fields supplied by left win; fields missing there are taken from right
    public static ControllerInfoResolver merge(ControllerInfoResolver left, ControllerInfoResolver right) {
        // A null left returns right as it is, with no merging or rebuilding.
        if (left == null) return right;
        // First pass: copy each field left supplied and use the constructor's own "missing" inputs
        // otherwise (mostly "", null for the two flags, UNSPECIFIED for trust validation), so the
        // rebuilt resolver marks those fields missing again.
        String host = (left.isFieldValid(ValidField.CONTROLLER_HOST)) ? left.config.getHost() : "";
        // The port goes back to string form because the constructor re-parses it with
        // ControllerConfig.parsePort.
        String port = (left.isFieldValid(ValidField.CONTROLLER_PORT)) ? String.valueOf(left.config.getPort()) : "";
        String useSSL = (left.isFieldValid(ValidField.SSL_ENABLED)) ? MutableFlag.format(left.config.isSslEnabled()) : null;
        String ksFN = (left.isFieldValid(ValidField.KEYSTORE_FILENAME)) ? left.config.getKeyStoreFile() : "";
        String ksPwd = (left.isFieldValid(ValidField.KEYSTORE_PASSWORD)) ? left.config.getKeyStorePassword() : "";
        String useEncryptedCredentials = (left.isFieldValid(ValidField.USE_ENCRYPTED_CREDENTIALS)) ? String.valueOf(left.config.isUseEncryptedCredentials()) : "";
        String secureCredentialStoreName = (left.isFieldValid(ValidField.SECURE_CREDENTIAL_STORE_NAME)) ? left.config.getSecureCredentialStoreName() : "";
        String secureCredentialPassword = (left.isFieldValid(ValidField.SECURE_CREDENTIAL_PASSWORD)) ? left.config.getSecureCredentialPassword() : "";
        String useSslClientAuth = (left.isFieldValid(ValidField.USE_SSL_CLIENT_AUTH)) ? MutableFlag.format(left.config.isUseSslClientAuth()) : null;
        String asymmetricKeysStoreName = (left.isFieldValid(ValidField.ASYMMETRIC_KEYS_STORE_NAME)) ? left.config.getAsymmetricKeysStoreName() : "";
        String asymmetricKeysStorePassword = (left.isFieldValid(ValidField.ASYMMETRIC_KEYS_STORE_PASSWORD)) ? left.config.getAsymmetricKeysStorePassword() : "";
        String asymmetricKeyPassword = (left.isFieldValid(ValidField.ASYMMETRIC_KEY_PASSWORD)) ? left.config.getAsymmetricKeyPassword() : "";
        TrustManagerShouldDoDefaultValidation trustManagerValidation = (left.isFieldValid(ValidField.TRUST_MANAGER_VALIDATION)) ? left.config.getTrustManagerValidation() : TrustManagerShouldDoDefaultValidation.UNSPECIFIED;

        // Second pass: only the gaps left open by left are taken from right, and only when right
        // supplied that field; a field missing in both keeps its placeholder.
        if (!left.isFieldValid(ValidField.CONTROLLER_HOST) && right.isFieldValid(ValidField.CONTROLLER_HOST)) {
            host = right.config.getHost();
        }
        if (!left.isFieldValid(ValidField.CONTROLLER_PORT) && right.isFieldValid(ValidField.CONTROLLER_PORT)) {
            port = String.valueOf(right.config.getPort());
        }
        if (!left.isFieldValid(ValidField.SSL_ENABLED) && right.isFieldValid(ValidField.SSL_ENABLED)) {
            useSSL = MutableFlag.format(right.config.isSslEnabled());
        }
        if (!left.isFieldValid(ValidField.KEYSTORE_FILENAME) && right.isFieldValid(ValidField.KEYSTORE_FILENAME)) {
            ksFN = right.config.getKeyStoreFile();
        }
        if (!left.isFieldValid(ValidField.KEYSTORE_PASSWORD) && right.isFieldValid(ValidField.KEYSTORE_PASSWORD)) {
            ksPwd = right.config.getKeyStorePassword();
        }
        if (!left.isFieldValid(ValidField.USE_ENCRYPTED_CREDENTIALS) && right.isFieldValid(ValidField.USE_ENCRYPTED_CREDENTIALS)) {
            useEncryptedCredentials = String.valueOf(right.config.isUseEncryptedCredentials());
        }
        if (!left.isFieldValid(ValidField.SECURE_CREDENTIAL_STORE_NAME) && right.isFieldValid(ValidField.SECURE_CREDENTIAL_STORE_NAME)) {
            secureCredentialStoreName = right.config.getSecureCredentialStoreName();
        }
        if (!left.isFieldValid(ValidField.SECURE_CREDENTIAL_PASSWORD) && right.isFieldValid(ValidField.SECURE_CREDENTIAL_PASSWORD)) {
            secureCredentialPassword = right.config.getSecureCredentialPassword();
        }
        if (!left.isFieldValid(ValidField.USE_SSL_CLIENT_AUTH) && right.isFieldValid(ValidField.USE_SSL_CLIENT_AUTH)) {
            useSslClientAuth = MutableFlag.format(right.config.isUseSslClientAuth());
        }
        if (!left.isFieldValid(ValidField.ASYMMETRIC_KEYS_STORE_NAME) && right.isFieldValid(ValidField.ASYMMETRIC_KEYS_STORE_NAME)) {
            asymmetricKeysStoreName = right.config.getAsymmetricKeysStoreName();
        }
        if (!left.isFieldValid(ValidField.ASYMMETRIC_KEYS_STORE_PASSWORD) && right.isFieldValid(ValidField.ASYMMETRIC_KEYS_STORE_PASSWORD)) {
            asymmetricKeysStorePassword = right.config.getAsymmetricKeysStorePassword();
        }
        if (!left.isFieldValid(ValidField.ASYMMETRIC_KEY_PASSWORD) && right.isFieldValid(ValidField.ASYMMETRIC_KEY_PASSWORD)) {
            asymmetricKeyPassword = right.config.getAsymmetricKeyPassword();
        }
        if (!left.isFieldValid(ValidField.TRUST_MANAGER_VALIDATION) && right.isFieldValid(ValidField.TRUST_MANAGER_VALIDATION)) {
            trustManagerValidation = right.config.getTrustManagerValidation();
        }
        // The result's validity flags are recomputed from the merged values, not copied from
        // either input.
        return new ControllerInfoResolver(host, port, useSSL, ksFN, ksPwd, useEncryptedCredentials, secureCredentialStoreName, secureCredentialPassword, useSslClientAuth, asymmetricKeysStoreName, asymmetricKeysStorePassword, asymmetricKeyPassword, trustManagerValidation);
    }

    /**
     * Turns override into a resolver and passes it as the right side, so base's supplied fields
     * win and override only fills base's gaps; the result is null when neither side has both host
     * and port. Boolean getters come back as non-empty strings such as "false", so override's
     * encrypted-credentials flag always counts as supplied.
     */
    public static ControllerConfig mergeConfig(ControllerInfoResolver base, ControllerConfig override) {
        return merge(base, new ControllerInfoResolver(override.getHost(), String.valueOf(override.getPort()), MutableFlag.format(override.isSslEnabled()), override.getKeyStoreFile(), override.getKeyStorePassword(), String.valueOf(override.isUseEncryptedCredentials()), override.getSecureCredentialStoreName(), override.getSecureCredentialPassword(), MutableFlag.format(override.isUseSslClientAuth()), override.getAsymmetricKeysStoreName(), override.getAsymmetricKeysStorePassword(), override.getAsymmetricKeyPassword(), override.getTrustManagerValidation()))
        .getConfig();
    }

    static
    {
        // Builds sentinelPort by XORing each char with one of five keys chosen by index mod 5,
        // then interning the result.
        char[] chars = "".toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 101;
                    break;
                case 1:
                    key = 68;
                    break;
                case 2:
                    key = 15;
                    break;
                case 3:
                    key = 48;
                    break;
                default:
                    key = 15;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        sentinelPort = new String(chars).intern();
    }
}
