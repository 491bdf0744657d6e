/*
 * Holds the process-wide end-user monitoring settings in static fields and updates them by two
 * paths: single property changes through servicePropertyChanged, and full configuration responses
 * through handleResponse. register must run first, because it stores the rule handler that both
 * paths call and subscribes the single instance as a listener. Both paths rebuild the rendered
 * script from the stored template, key and URLs. The active flag is the conjunction of the
 * configuration switch and the service switch. matchesRequest filters requests by the exclude and
 * include servlet rules taken from the last response.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.eum;

import com.fenvetra.ee.agent.appagent.kernel.AppAgentContext;
import com.fenvetra.ee.agent.appagent.kernel.RequestHandler;
import com.fenvetra.ee.agent.appagent.kernel.spi.IConfigManager;
import com.fenvetra.ee.agent.appagent.kernel.spi.ServicePropertyListener;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionContext2;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.http.request.HttpRequestInfo;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.http.servlet.ServletMatchRuleMatcher;
import com.fenvetra.ee.controller.api.dto.ApplicationConfiguration;
import com.fenvetra.ee.controller.api.dto.EUMConfiguration;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.http.servlet.ServletMatchRule;
import com.fenvetra.ee.rest.controller.request.ConfigChangeRequest;
import com.fenvetra.runtime.util.SystemProperties;
import com.fenvetra.runtime.util.TemplateException;
import com.fenvetra.ee.util.collections.CollectionUtils;
import com.fenvetra.ee.util.collections.CollectionUtils;
import com.fenvetra.ee.util.reflect.ClassLoaderLookup;
import com.fenvetra.ee.util.string.StringUtils;
import org.apache.log4j.Logger;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class EumConfigManager
        implements ServicePropertyListener, RequestHandler {

    private static final Logger log = Logger.getLogger(decodeString(xorToChars("")));
    /**
     * Single listener instance; every setting lives in static fields, so the getters answer the
     * same on any reference.
     */
    private static final EumConfigManager instance = new EumConfigManager();
    /**
     * Starts as true only when the named system property is present at class load; a later
     * property change overwrites it.
     */
    public static boolean eumEnabled = SystemProperties.getProperty(decodeString(xorToChars(""))) != null;
    /**
     * With serviceEnabled starting true and configEnabled false, monitoring stays inactive until a
     * response enables it.
     */
    private static boolean configEnabled = false;
    private static boolean serviceEnabled = true;
    private static boolean eumActive = false;
    /**
     * Written by property changes and read through the getters.
     */
    private static volatile boolean headerEnabled = true;
    private static volatile boolean footerEnabled = true;
    private static volatile boolean autoInjectEnabled = false;
    private static final String[] defaultFrameworks = new String[]{
            decodeString(xorToChars("")),
            decodeString(xorToChars("")),
            decodeString(xorToChars("")),
            decodeString(xorToChars(""))
    };
    /**
     * The reference is replaced as a whole on each change, to the defaults or to the new list.
     */
    private static volatile List<String> frameworkList = CollectionUtils.toList(defaultFrameworks);
    /**
     * Timestamp of the last applied response, echoed back in handleRequest.
     */
    private static long lastModified;
    private static String injectedJsTemplate;
    private static String cloudAppKey;
    private static String beaconUrl;
    private static String jsUrl;
    private static String externalJsUrl;
    private static String accountName = decodeString(xorToChars(""));
    private static String globalAccountName;
    private static String eumScript;
    private static EumInstrumentationRegistrar ruleHandler;
    private static ServletMatchRule[] excludeRules;
    private static ServletMatchRule[] includeRules;
    public static final ServletMatchRuleMatcher servletMatcher = new ServletMatchRuleMatcher(null);
    private static volatile boolean attached = false;
    private static EumSettingsHolder frameworkNames = new EumSettingsHolder();
    private static EumBeaconTracker beaconTracker = new EumBeaconTracker();

    public static EumConfigManager getInstance() {
        return instance;
    }

    /**
     * A system property, when set, wins over the version derived from the agent's display name.
     */
    String getVersionString() {
        com.fenvetra.ee.util.version.Version v = new com.fenvetra.ee.util.version.Version(AppAgentContext.getInstance().getDisplayName());
        return SystemProperties.getProperty(stringTable[38], v.toString());
    }

    /**
     * Subscribes to eleven property keys under one subsystem name, and to data changes under this
     * class's name. Calling any update before this leaves ruleHandler null, and both update paths
     * dereference it.
     */
    public static void register(IConfigManager configManager, EumInstrumentationRegistrar ruleHandler) {
        configManager.registerConfigPropertyChangeListener(stringTable[19], new String[]{stringTable[5], stringTable[13], stringTable[4], stringTable[7], stringTable[16], stringTable[10], stringTable[6], stringTable[12], stringTable[9], stringTable[11], stringTable[15]}, instance);

        configManager.registerConfigDataChangeListener(ClassLoaderLookup.getClassName(EumConfigManager.class), instance);
        EumConfigManager.ruleHandler = ruleHandler;
    }

    /**
     * The script exists only after a cloud application key is known, so before that this logs an
     * error and returns null.
     */
    public String getEumScript() {
        if (eumScript == null) {
            log.error(stringTable[0]);
        }
        return eumScript;
    }

    public boolean isEumActive() {
        return eumActive;
    }

    public boolean isHeaderEnabled() {
        return headerEnabled;
    }

    public boolean isFooterEnabled() {
        return footerEnabled;
    }

    public List<String> getFrameworkList() {
        return frameworkList;
    }

    public boolean isAutoInjectEnabled() {
        return autoInjectEnabled;
    }

    /**
     * Example: configEnabled true and serviceEnabled false make the flag false. A log line is
     * written only on a change.
     */
    private void updateActive() {
        boolean newActive = configEnabled && serviceEnabled;
        if (eumActive != newActive) {
            eumActive = newActive;
            log.info(stringTable[1] + isEumActive());
        }
    }

    private void setConfigEnabled(boolean enabled) {
        configEnabled = enabled;
        updateActive();
    }

    private void setServiceEnabled(boolean enabled) {
        serviceEnabled = enabled;
        updateActive();
    }

    /**
     * A null or empty array falls back to the default frameworks.
     */
    private void setFrameworkList(String[] frameworks) {
        if ((frameworks == null) || (frameworks.length <= 0)) {
            frameworkList = CollectionUtils.toList(defaultFrameworks);
            log.info(stringTable[2] + CollectionUtils.toDisplayString((Object) defaultFrameworks));
            return;
        }
        frameworkList = CollectionUtils.toList(frameworks);
        log.info(stringTable[3] + CollectionUtils.toDisplayString((Object) frameworks));
    }

    /**
     * The log shows at most the first 80 characters, so a 200-character template logs its first
     * 80.
     */
    private void setInjectedJsTemplate(String template) {
        if (StringUtils.isEqual(template, injectedJsTemplate)) {
            return;
        }
        injectedJsTemplate = template;
        log.info(stringTable[18] + template.substring(0, Math.min(template.length(), 80)) + stringTable[17]);
    }

    /**
     * Same compare, assign and log pattern as the URL and account-name setters below; comparing
     * via StringUtils.isEqual keeps repeated identical responses from logging again.
     */
    private void setCloudAppKey(String key) {
        if (StringUtils.isEqual(key, cloudAppKey)) {
            return;
        }
        cloudAppKey = key;
        log.info(stringTable[37] + key);
    }

    private void setBeaconUrl(String beaconUrl) {
        if (StringUtils.isEqual(beaconUrl, EumConfigManager.beaconUrl)) {
            return;
        }
        EumConfigManager.beaconUrl = beaconUrl;
        log.info(stringTable[40] + beaconUrl);
    }

    private void setJsUrl(String jsUrl) {
        if (StringUtils.isEqual(jsUrl, EumConfigManager.jsUrl)) {
            return;
        }
        EumConfigManager.jsUrl = jsUrl;
        log.info(stringTable[39] + jsUrl);
    }

    private void setExternalJsUrl(String externalJsUrl) {
        if (StringUtils.isEqual(externalJsUrl, EumConfigManager.externalJsUrl)) {
            return;
        }
        EumConfigManager.externalJsUrl = externalJsUrl;
        log.info(stringTable[28] + externalJsUrl);
    }

    private void setGlobalAccountName(String globalAccountName) {
        if (StringUtils.isEqual(globalAccountName, EumConfigManager.globalAccountName)) {
            return;
        }
        EumConfigManager.globalAccountName = globalAccountName;
        log.info(stringTable[20] + globalAccountName);
    }

    public boolean isAttached() {
        return attached;
    }

    /**
     * A no-op when the value is unchanged.
     */
    private void setAttached(boolean attached) {
        if (EumConfigManager.attached == attached) {
            return;
        }
        EumConfigManager.attached = attached;
    }

    /**
     * Reload happens only when the configuration is enabled and attached; any other mix refreshes.
     * Example: enabled true with automatic false refreshes.
     */
    private void applyConfiguration(EUMConfiguration config) {
        if ((config.isEnabled()) && (attached)) {
            log.info(stringTable[26]);
            ruleHandler.reload();
        } else {
            log.info(stringTable[25]);
            ruleHandler.refresh();
        }
    }

    public EumBeaconTracker getBeaconTracker() {
        return beaconTracker;
    }

    public long getLastModified() {
        return lastModified;
    }

    /**
     * Dispatches on the key. Unparsable values fall back to true for the service, header and
     * footer flags and to false for the eum and auto-inject flags. Only the service flag feeds
     * updateActive. Keys not listed here go to ruleHandler with a null subsystem.
     */
    public void servicePropertyChanged(String subSystemName, String key, String newValue) {
        log.info(stringTable[14] + key + stringTable[8] + newValue + "");
        if (key.equals(stringTable[5])) {
            setServiceEnabled(StringUtils.parseBoolean(newValue, true));
        } else if (key.equals(stringTable[13])) {
            eumEnabled = StringUtils.parseBoolean(newValue, false);
        } else if (key.equals(stringTable[4])) {
            headerEnabled = StringUtils.parseBoolean(newValue, true);
        } else if (key.equals(stringTable[7])) {
            footerEnabled = StringUtils.parseBoolean(newValue, true);
        } else if (key.equals(stringTable[16])) {
            setFrameworkList(StringUtils.split(newValue));
        } else if (key.equals(stringTable[10])) {
            setCloudAppKey(newValue);
        } else if (key.equals(stringTable[6])) {
            setBeaconUrl(newValue);
        } else if (key.equals(stringTable[12])) {
            setJsUrl(newValue);
        } else if (key.equals(stringTable[9])) {
            setExternalJsUrl(newValue);
        } else if (key.equals(stringTable[11])) {
            accountName = newValue;
        } else if (key.equals(stringTable[15])) {
            autoInjectEnabled = StringUtils.parseBoolean(newValue, false);
        } else {
            ruleHandler.servicePropertyChanged(null, key, newValue);
        }
        // Runs after every key, including keys that do not feed the script.
        generateScript();
    }

    /**
     * Does nothing until a cloud key is known. If the template fails to render, the script becomes
     * an empty string, so getEumScript then returns "" rather than null.
     */
    private void generateScript() {
        if (cloudAppKey == null) {
            return;
        }
        try {
            eumScript = com.fenvetra.ee.agent.EumScriptBuilder.getInstance().renderScript(
                    com.fenvetra.ee.agent.EumScriptBuilder.getInstance().createScriptConfig(injectedJsTemplate, cloudAppKey, beaconUrl, jsUrl, externalJsUrl, accountName));
        } catch (TemplateException e) {
            log.error(stringTable[27], e);
            eumScript = "";
        }
    }

    public void handleRequest(ConfigChangeRequest request) {
        if (request.isResetRequested()) {
            // A reset sends -1 instead of the last applied timestamp.
            request.setLastModifiedTimestamp(-1L);
        } else {
            request.setLastModifiedTimestamp(lastModified);
        }
    }

    /**
     * Applies a response in order: flags and strings, the script, attachment, a reload or refresh,
     * the rules, the timestamp, the include and exclude rules, then the framework names. A
     * response with no application configuration returns before any of this, so the timestamp
     * stays unchanged; its warning is logged only when debug is enabled.
     */
    public void handleResponse(ConfigChangeRequest response) {
        ApplicationConfiguration applicationConfiguration = response.getApplicationConfiguration();
        if (applicationConfiguration == null) {
            if (log.isDebugEnabled()) {
                log.warn(stringTable[21]);
            }
            return;
        }
        EUMConfiguration config = applicationConfiguration.getEumConfiguration();

        // Set first so that isEumActive further down reflects this response.
        setConfigEnabled(config.isEnabled());
        setInjectedJsTemplate(config.getInjectedJSTemplate());
        setCloudAppKey(config.getEumCloudApplicationKey());
        setBeaconUrl(config.getEumBeaconUrl());
        setJsUrl(config.getEumJSUrl());
        setExternalJsUrl(config.getExternalJSFetchURL());
        setGlobalAccountName(config.getGlobalAccountName());
        generateScript();

        setAttached(config.isAutomatic());
        applyConfiguration(config);

        if (isEumActive()) {
            log.info(stringTable[22]);

            ruleHandler.updateInjectionRules(config.getInjectionRules());
            ruleHandler.updateParserRules(config.getParsingRules());
        } else {
            log.info(stringTable[23]);
            ruleHandler.updateInjectionRules(null);
            ruleHandler.updateParserRules(null);
        }
        // Recorded only after the rule updates, so handleRequest reports it from the next request
        // on.
        lastModified = applicationConfiguration.getLastModificationTimestamp();


        // Empty arrays are stored as null, so matchesRequest has one case for having no rules.
        if ((config.getIncludeRules() == null) || (config.getIncludeRules().length <= 0)) {
            includeRules = null;
        } else {
            log.info(stringTable[24] + CollectionUtils.toDisplayString(includeRules));
            includeRules = config.getIncludeRules();
        }
        if ((config.getExcludeRules() == null) || (config.getExcludeRules().length <= 0)) {
            excludeRules = null;
        } else {
            log.info(stringTable[24] + CollectionUtils.toDisplayString(excludeRules));
            excludeRules = config.getExcludeRules();
        }
        // Framework names come from one field of the response, split and normalized below.
        setFrameworkNames(StringUtils.split(config.getFrameworksToEnableAttributeInjection(), ""));
    }

    /**
     * Normalizes each name in place, then collects the names into a set, so names equal after
     * normalizing count once. The holder is updated before ruleHandler applies it.
     */
    private void setFrameworkNames(String[] names) {
        Set<String> frameworks = new HashSet<>();
        for (int i = 0; i < names.length; i++) {
            names[i] = StringUtils.normalize(names[i]);
            frameworks.add(names[i]);
        }
        frameworkNames.update(frameworks);
        ruleHandler.applyMatchedRules(frameworkNames);
    }

    public EumSettingsHolder getFrameworkNames() {
        return frameworkNames;
    }

    /**
     * Exclude rules win: any exclude match returns false before include rules are checked. When
     * include rules are present, only a match returns true. With no rules at all, every request
     * passes. Without a context or request info, the result is true only when both rule sets are
     * absent. Example: exclude null and include [A]: a request matching A gives true, any other
     * gives false.
     */
    public boolean matchesRequest(TransactionContext2 txContext) {
        if ((txContext == null) || (txContext.getRequestInfo() == null)) {
            if (((includeRules == null) || (includeRules.length == 0)) && ((excludeRules == null) || (excludeRules.length == 0))) {
                if (log.isDebugEnabled()) {
                    log.debug(stringTable[35]);
                }
                return true;
            }
            if (log.isDebugEnabled()) {
                log.debug(stringTable[29]);
            }
            return false;
        }
        HttpRequestInfo requestInfo = txContext.getRequestInfo();
        if (excludeRules != null) {
            for (ServletMatchRule rule : excludeRules) {
                if (servletMatcher.matchesRequest(requestInfo, rule, stringTable[33])) {
                    if (log.isDebugEnabled()) {
                        log.debug(stringTable[32]);
                    }
                    return false;
                }
            }
            if (log.isDebugEnabled()) {
                log.debug(stringTable[34]);
            }
        }
        if (includeRules != null) {
            for (ServletMatchRule rule : includeRules) {
                if (servletMatcher.matchesRequest(requestInfo, rule, stringTable[33])) {
                    if (log.isDebugEnabled()) {
                        log.debug(stringTable[31]);
                    }
                    return true;
                }
            }
            if (log.isDebugEnabled()) {
                log.debug(stringTable[30]);
            }
            return false;
        }
        if (log.isDebugEnabled()) {
            log.debug(stringTable[36]);
        }
        return true;
    }

    public static String getGlobalAccountName() {
        return globalAccountName;
    }

    /**
     * Log messages and property keys, referenced by index throughout this class.
     */
    private static final String[] stringTable = {
            decodeString(xorToChars("")),
            decodeString(xorToChars("")),
            decodeString(xorToChars("")),
            decodeString(xorToChars("")),
            decodeString(xorToChars("")),
            decodeString(xorToChars("")),
            decodeString(xorToChars("")),
            decodeString(xorToChars("")),
            decodeString(xorToChars("")),
            decodeString(xorToChars("")),
            decodeString(xorToChars("")),
            decodeString(xorToChars("")),
            decodeString(xorToChars("")),
            decodeString(xorToChars("")),
            decodeString(xorToChars("")),
            decodeString(xorToChars("")),
            decodeString(xorToChars("")),
            decodeString(xorToChars("")),
            decodeString(xorToChars("")),
            decodeString(xorToChars("")),
            decodeString(xorToChars("")),
            decodeString(xorToChars("")),
            decodeString(xorToChars("")),
            decodeString(xorToChars("")),
            decodeString(xorToChars("")),
            decodeString(xorToChars("")),
            decodeString(xorToChars("")),
            decodeString(xorToChars("")),
            decodeString(xorToChars("")),
            decodeString(xorToChars("")),
            decodeString(xorToChars("")),
            decodeString(xorToChars("")),
            decodeString(xorToChars("")),
            decodeString(xorToChars("")),
            decodeString(xorToChars("")),
            decodeString(xorToChars("")),
            decodeString(xorToChars("")),
            decodeString(xorToChars("")),
            decodeString(xorToChars("")),
            decodeString(xorToChars("")),
            decodeString(xorToChars(""))
    };

    // Helpers that decode the XOR-obfuscated string constants.
    private static char[] xorToChars(String string) {
        char[] chars = string.toCharArray();
        if (chars.length < 2) {
            chars[0] = ((char) (chars[0] ^ 0x45));
        }
        return chars;
    }

    private static String decodeString(char[] chars) {
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 84;
                    break;
                case 1:
                    key = 60;
                    break;
                case 2:
                    key = 53;
                    break;
                case 3:
                    key = 20;
                    break;
                case 4:
                default:
                    key = 69;
            }
            chars[i] = ((char) (chars[i] ^ key));
        }
        return new String(chars).intern();
    }
}
