package com.fenvetra.ee.controller.api.dto;

import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.http.servlet.ServletMatchRule;

public class EUMConfiguration {

    private String eumBeaconUrl;

    private String eumCloudApplicationKey;

    private String eumJSUrl;

    private ServletMatchRule[] excludeRules;

    private String externalJSFetchURL;

    private String frameworksToEnableAttributeInjection;

    private String globalAccountName;

    private ServletMatchRule[] includeRules;

    private String injectedJSTemplate;

    private EUMInjectionRule[] injectionRules;

    private EUMParserRule[] parsingRules;

    private boolean automatic;

    private boolean enabled;

    public String getEumBeaconUrl() {
        return eumBeaconUrl;
    }

    public String getEumCloudApplicationKey() {
        return eumCloudApplicationKey;
    }

    public String getEumJSUrl() {
        return eumJSUrl;
    }

    public ServletMatchRule[] getExcludeRules() {
        return excludeRules;
    }

    public String getExternalJSFetchURL() {
        return externalJSFetchURL;
    }

    public String getFrameworksToEnableAttributeInjection() {
        return frameworksToEnableAttributeInjection;
    }

    public String getGlobalAccountName() {
        return globalAccountName;
    }

    public ServletMatchRule[] getIncludeRules() {
        return includeRules;
    }

    public String getInjectedJSTemplate() {
        return injectedJSTemplate;
    }

    public EUMInjectionRule[] getInjectionRules() {
        return injectionRules;
    }

    public EUMParserRule[] getParsingRules() {
        return parsingRules;
    }

    public boolean isAutomatic() {
        return automatic;
    }

    public boolean isEnabled() {
        return enabled;
    }

    /**
     * @return end user monitoring switched off, as it is until the controller enables it
     */
    public static EUMConfiguration getDefaultValue() {
        EUMConfiguration config = new EUMConfiguration();
        config.enabled = false;
        config.injectionRules = new EUMInjectionRule[0];
        config.parsingRules = new EUMParserRule[0];
        return config;
    }
}
