package com.fenvetra.ee.agent;

import com.fenvetra.runtime.util.TemplateException;

/**
 * Builds the end user monitoring script that goes into the page header: the controller sends a
 * template, and the placeholders in it are filled with the application key, the beacon and
 * script URLs and the account name.
 */
public class EumScriptBuilder {

    // The placeholders of the template are hidden in this build; an empty one is not filled.
    private static final String APP_KEY_PLACEHOLDER = "";
    private static final String BEACON_URL_PLACEHOLDER = "";
    private static final String JS_URL_PLACEHOLDER = "";
    private static final String EXTERNAL_JS_URL_PLACEHOLDER = "";
    private static final String ACCOUNT_NAME_PLACEHOLDER = "";

    private static final String[] PLACEHOLDERS = {APP_KEY_PLACEHOLDER, BEACON_URL_PLACEHOLDER,
            JS_URL_PLACEHOLDER, EXTERNAL_JS_URL_PLACEHOLDER, ACCOUNT_NAME_PLACEHOLDER};

    private static final EumScriptBuilder instance = new EumScriptBuilder();

    public static EumScriptBuilder getInstance() {
        return instance;
    }

    /** The template and the values for its placeholders, in the order of PLACEHOLDERS. */
    public static class ScriptConfig {
        private final String template;
        private final String[] values;

        ScriptConfig(String template, String[] values) {
            this.template = template;
            this.values = values;
        }
    }

    public ScriptConfig createScriptConfig(String template, String cloudAppKey, String beaconUrl, String jsUrl,
                                           String externalJsUrl, String accountName) {
        return new ScriptConfig(template, new String[]{cloudAppKey, beaconUrl, jsUrl, externalJsUrl, accountName});
    }

    public String renderScript(ScriptConfig config) throws TemplateException {
        if (config.template == null) {
            throw new TemplateException("no script template");
        }
        String script = config.template;
        for (int i = 0; i < PLACEHOLDERS.length; i++) {
            if (PLACEHOLDERS[i].length() > 0) {
                script = script.replace(PLACEHOLDERS[i], config.values[i] != null ? config.values[i] : "");
            }
        }
        return script;
    }
}
