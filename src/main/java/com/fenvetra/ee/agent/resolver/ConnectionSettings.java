package com.fenvetra.ee.agent.resolver;

import com.fenvetra.ee.agent.resolver.ControllerInfo.ControllerInfoMemento.ValidField;
import com.fenvetra.ee.util.httpclient.TrustManagerShouldDoDefaultValidation;
import com.fenvetra.ee.util.javaspecific.MutableFlag;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * The agent's connection settings by name, as its config file gives them, each overridden by a
 * system property of the same name; all settings go on to the agent's property manager. The names
 * of the controller info's settings are hidden in this build, so no setting fills a field here.
 */
public class ConnectionSettings {

    private final Map<String, String> properties;

    private final Map<ValidField, String> controllerFields = new HashMap<ValidField, String>();

    public ConnectionSettings(Map<String, String> properties) {
        this.properties = Collections.unmodifiableMap(new HashMap<String, String>(properties));
    }

    /** All settings, by name. */
    public Map<String, String> getProperties() {
        return properties;
    }

    /** The controller info that these settings give, each field missing where no setting names it. */
    public ControllerInfoResolver getControllerInfo() {
        String validation = controllerFields.get(ValidField.TRUST_MANAGER_VALIDATION);
        Boolean defaultValidation = validation == null ? null : MutableFlag.parse(validation);
        return new ControllerInfoResolver(controllerFields.get(ValidField.CONTROLLER_HOST), controllerFields.get(ValidField.CONTROLLER_PORT),
                controllerFields.get(ValidField.SSL_ENABLED), controllerFields.get(ValidField.KEYSTORE_FILENAME),
                controllerFields.get(ValidField.KEYSTORE_PASSWORD), controllerFields.get(ValidField.USE_ENCRYPTED_CREDENTIALS),
                controllerFields.get(ValidField.SECURE_CREDENTIAL_STORE_NAME), controllerFields.get(ValidField.SECURE_CREDENTIAL_PASSWORD),
                controllerFields.get(ValidField.USE_SSL_CLIENT_AUTH), controllerFields.get(ValidField.ASYMMETRIC_KEYS_STORE_NAME),
                controllerFields.get(ValidField.ASYMMETRIC_KEYS_STORE_PASSWORD), controllerFields.get(ValidField.ASYMMETRIC_KEY_PASSWORD),
                defaultValidation == null ? TrustManagerShouldDoDefaultValidation.UNSPECIFIED
                        : defaultValidation.booleanValue() ? TrustManagerShouldDoDefaultValidation.TRUE : TrustManagerShouldDoDefaultValidation.FALSE);
    }
}
