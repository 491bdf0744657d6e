/*
 * Holds the agent's error-detection settings and applies them when a new ErrorConfiguration
 * arrives or a watched service property changes. applyConfiguration pushes exception ignore rules,
 * stack trace limits and logger settings into the ErrorReporter, the StackTraceFormatter, the
 * CustomLoggerRegistrar and static helpers, then rebuilds the HTTP error code and redirect page
 * arrays. The HttpErrorStatusRecorder and ErrorReporter built in the constructor read values back
 * from this object through the ErrorConfigProvider methods. The volatile fields are the state
 * shared between whichever thread applies configuration and the threads that read it. Error
 * reports are passed on to the ErrorReporter.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.error.common;

import com.fenvetra.ee.agent.appagent.kernel.spi.IConfigManager;
import com.fenvetra.ee.agent.appagent.kernel.spi.ServicePropertyListener;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.InstrumentationContext;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.TransactionMonitor;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.ErrorInfo;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.ResettableMetrics;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.ErrorConfigProvider;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.http.HttpErrorStatusRecorder;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionMonitorService4;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.AgentContext;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.error.StackTraceFormatter;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.error.http.ErrorRule;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.error.http.HttpErrorCode;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.error.http.HttpErrorKey;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.error.logger.ErrorInterceptorBase;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.error.logger.CustomLoggerRegistrar;
import com.fenvetra.protocol.agent.util.BatchEntry;
import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.ee.controller.api.dto.ErrorConfiguration;
import com.fenvetra.ee.controller.api.dto.ErrorRedirectPage;
import com.fenvetra.ee.controller.api.dto.HttpErrorReturnCode;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.StringMatch;
import org.apache.log4j.Logger;
import com.fenvetra.ee.agent.commonservices.CommonServices;
import com.fenvetra.ee.util.collections.CollectionUtils;
import com.fenvetra.ee.util.string.StringUtils;
import com.fenvetra.ee.util.spi.Scheduler;

import java.util.ArrayList;

public class ErrorConfigManager
implements ResettableMetrics,
ServicePropertyListener,
ErrorConfigProvider {
    static Logger log;
    public static final String IGNORE_LOGGER_NAMES_PROPERTY;
    public static final String HTTP_ERROR_CODES_PROPERTY;
    private final CustomLoggerRegistrar loggerConfig;
    private final ErrorReporter exceptionFilter;
    private final HttpErrorStatusRecorder requestFilter;
    private final StackTraceFormatter stackTraceLimiter;
    /**
     * Replaced as a whole array by applyErrorCodes rather than edited in place, so a reader of
     * getHttpErrorCodes gets either the old set or the new one; it starts empty and is never set
     * to null.
     */
    private volatile HttpErrorCode[] httpErrorCodes;
    private volatile ErrorRule[] redirectPages;
    /**
     * Stays true until the first applied configuration sets it from
     * isMarkTransactionAsErrorOnErrorMessageLog.
     */
    private volatile boolean markTransactionAsError = true;
    /**
     * Cached result of updateHasActiveCodes, recomputed whenever httpErrorCodes changes, so
     * hasHttpErrorCodes does no scanning.
     */
    private volatile boolean hasActiveCodes;
    /**
     * The default of 50 holds until a value under the key messages[9] parses; it is returned by
     * getMaxErrorDetailsPerCode.
     */
    private volatile int captureLimit = 50;
    /**
     * String form of the last configuration applied in full, which applyConfiguration compares
     * against to skip repeats.
     */
    private volatile String lastConfig;
    private static final String[] messages;

    static {
        String[] values = new String[16];
        HTTP_ERROR_CODES_PROPERTY = decodeString(decodeChars(""));
        IGNORE_LOGGER_NAMES_PROPERTY = decodeString(decodeChars(""));
        values[0] = decodeString(decodeChars(""));
        values[1] = decodeString(decodeChars(""));
        values[2] = decodeString(decodeChars(""));
        values[3] = decodeString(decodeChars(""));
        values[4] = decodeString(decodeChars(""));
        values[5] = decodeString(decodeChars(""));
        values[6] = decodeString(decodeChars(""));
        values[7] = decodeString(decodeChars(""));
        values[8] = decodeString(decodeChars(""));
        values[9] = decodeString(decodeChars(""));
        values[10] = decodeString(decodeChars(""));
        values[11] = decodeString(decodeChars(""));
        values[12] = decodeString(decodeChars(""));
        values[13] = decodeString(decodeChars(""));
        values[14] = decodeString(decodeChars(""));
        values[15] = decodeString(decodeChars(""));
        messages = values;
        log = Logger.getLogger(ErrorConfigManager.decodeString(ErrorConfigManager.decodeChars("")));
    }

    public ErrorConfigManager(InstrumentationContext context, IConfigManager configManager, CommonServices commonServices, AgentContext agentContext, Scheduler scheduler) {
        // The recorder gets this object as its provider, and the same recorder is passed to the
        // ErrorReporter below, so both work with one instance.
        this.requestFilter = new HttpErrorStatusRecorder(this, agentContext);
        this.loggerConfig = new CustomLoggerRegistrar(context, configManager);
        this.loggerConfig.registerInterceptors();
        // Empty arrays rather than null, so the getters can be used before any configuration
        // arrives.
        this.httpErrorCodes = new HttpErrorCode[0];
        this.redirectPages = new ErrorRule[0];
        this.stackTraceLimiter = StackTraceFormatter.getInstance();
        this.exceptionFilter = new ErrorReporter(configManager, commonServices, scheduler, agentContext, this.requestFilter);
        // All four listeners use the same service id from messages[14]; servicePropertyChanged
        // tells them apart by key.
        configManager.registerConfigPropertyChangeListener(messages[14], IGNORE_LOGGER_NAMES_PROPERTY, this);
        configManager.registerConfigPropertyChangeListener(messages[14], HTTP_ERROR_CODES_PROPERTY, this);
        configManager.registerConfigPropertyChangeListener(messages[14], messages[8], this);
        configManager.registerConfigPropertyChangeListener(messages[14], messages[9], this);
        // Computed here so that hasHttpErrorCodes reflects HttpErrorCode's default codes even
        // before the first applyConfiguration.
        this.updateHasActiveCodes();
    }

    private static void ignoreLoggers(String[] loggers) {
        ErrorInterceptorBase.setIgnoredPrefixes(loggers);
    }

    /**
     * Resumes the ErrorReporter; stop does nothing, so reports keep being forwarded after stop is
     * called.
     */
    public void start() {
        this.exceptionFilter.resume();
    }

    public void stop() {
    }

    public void reset() {
        this.exceptionFilter.reset();
    }

    @Override
    public void reportError(ErrorInfo info) {
        // Null reports are dropped here, while onTransactionEnd forwards its argument without this
        // check.
        if (info == null) {
            return;
        }
        this.exceptionFilter.reportError(info);
    }

    @Override
    public void onTransactionEnd(ErrorInfo info) {
        this.exceptionFilter.reportError(info);
    }

    public HttpErrorStatusRecorder getRequestFilter() {
        return this.requestFilter;
    }

    @Override
    public HttpErrorCode[] getHttpErrorCodes() {
        return this.httpErrorCodes;
    }

    @Override
    public ErrorRule[] getRedirectPages() {
        return this.redirectPages;
    }

    public void applyConfiguration(ErrorConfiguration config) {
        if (config == null) {
            return;
        }
        // Configurations are compared by their toString text, so two objects with equal text count
        // as the same and only the first is applied.
        String configText = config.toString();
        if (!configText.equals(this.lastConfig)) {
            this.applyIgnoreRules(config);
            this.applyErrorCodes(config);
            this.applyRedirectPages(config);
            // Recorded only after all three steps return; if one throws, lastConfig keeps its old
            // value and the same configuration is applied again on the next call.
            this.lastConfig = configText;
        }
    }

    private void applyRedirectPages(ErrorConfiguration config) {
        int n = AgentState.ud;
        ErrorRedirectPage[] configPages = config.getErrorRedirectPages();
        // A missing or empty page list resets the rules to an empty array, never to null.
        if (configPages == null || configPages.length == 0) {
            this.redirectPages = new ErrorRule[0];
            return;
        } else {
            ArrayList<ErrorRule> mergedRules = new ArrayList<ErrorRule>();
            ErrorRedirectPage[] pages = configPages;
            int count = pages.length;
            for (int i = 0; i < count; ++i) {
                ErrorRedirectPage page = pages[i];
                // Disabled pages are left out entirely, unlike applyErrorCodes, which keeps
                // disabled codes in its array.
                if (!page.isDisable()) {
                    mergedRules.add(new ErrorRule(page.getName(), page.getMatch()));
                }
                if (n != 0) break;
            }
            if (mergedRules.size() > 0) {
                log.info(messages[15] + mergedRules);
            }
            this.redirectPages = (ErrorRule[])CollectionUtils.toArray(mergedRules, new ErrorRule[mergedRules.size()]);
            return;
        }
    }

    private void applyErrorCodes(ErrorConfiguration config) {
        HttpErrorReturnCode code;
        HttpErrorReturnCode[] codes = config.getHttpErrorReturnCodes();
        TransactionMonitor tm = TransactionMonitorService4.getTransactionMonitor();
        BatchEntry minValue = null;
        BatchEntry maxValue = null;
        // With cross-app correlation on, the thresholds start at the default code instance's
        // bounds, so configured codes can only widen that range; otherwise they start null and are
        // set only by enabled codes.
        if (TransactionMonitorService4.isCrossAppCorrelationEnabled()) {
            minValue = new BatchEntry(HttpErrorCode.getInstance().getLowerBound());
            maxValue = new BatchEntry(HttpErrorCode.getInstance().getUpperBound());
        }
        ArrayList<HttpErrorCode> mergedCodes = new ArrayList<HttpErrorCode>();
        if (codes != null) {
            int n = AgentState.ud;
            int count = codes.length;
            for (int i = 0; i < count; ++i) {
                code = codes[i];
                // Only enabled codes widen the range; for example, with correlation off, enabled
                // codes 400-499 and 500-599 give thresholds of 400 and 599.
                if (!code.isDisable()) {
                    if (minValue == null || code.getLowerBound() < minValue.getValue()) {
                        minValue = new BatchEntry(code.getLowerBound());
                    }
                    if (maxValue == null || code.getUpperBound() > maxValue.getValue()) {
                        maxValue = new BatchEntry(code.getUpperBound());
                    }
                }
                // Every code, disabled or not, is copied into the new array with its disable flag
                // kept.
                mergedCodes.add(new HttpErrorCode(code.getName(), code.getLowerBound(), code.getUpperBound(), code.isDisable()));
                if (n != 0) break;
            }
        }
        this.httpErrorCodes = (HttpErrorCode[])CollectionUtils.toArray(mergedCodes, new HttpErrorCode[mergedCodes.size()]);
        // If no code is enabled and correlation is off, both thresholds passed here are null.
        this.requestFilter.setThresholds(minValue, maxValue);
        // Must come after httpErrorCodes is assigned above, because it scans that field.
        this.updateHasActiveCodes();
        if (mergedCodes.size() > 0) {
            log.info(messages[6] + mergedCodes);
        }
    }

    /**
     * Sends each setting to its owner: exception class and message patterns to the ErrorReporter,
     * frame and line limits to StackTraceUtils and the StackTraceFormatter, logger settings to the
     * registrar and ErrorInterceptorBase, and the remaining settings to ErrorSettings.
     */
    private void applyIgnoreRules(ErrorConfiguration config) {
        String[] exceptionNames = config.getIgnoreExceptions();
        String exceptions = CollectionUtils.toDisplayString(exceptionNames);
        log.info(messages[4] + exceptions);
        StringMatch[] messageRules = config.getIgnoreExceptionMsgPatterns();
        String messagePatterns = CollectionUtils.toDisplayString(messageRules);
        log.info(messages[3] + messagePatterns);
        this.exceptionFilter.registerPatterns(exceptionNames, messageRules);
        int depthLimit = config.getMaxFramesInRootCause();
        // The frame limit is set on the static StackTraceUtils, so it applies to the whole process
        // rather than to this manager alone.
        StackTraceUtils.setDepthLimit(depthLimit);
        log.info(messages[1] + depthLimit);
        int lineCount = config.getStackTraceLineLimit();
        this.stackTraceLimiter.setMaxDepth(lineCount);
        log.info(messages[5] + lineCount);
        this.loggerConfig.configure(config.getCustomerLoggerDefinitions());
        String[] loggerNames = config.getIgnoreLoggerNames();
        String loggerNameList = CollectionUtils.toDisplayString(loggerNames);
        log.info(messages[2] + loggerNameList);
        ErrorConfigManager.ignoreLoggers(loggerNames);
        ErrorSettings.apply(config);
        // Logger message patterns are registered only while capture of logger error and fatal
        // messages is on; when it is off, registerMatches is not called.
        if (config.isCaptureLoggerErrorAndFatalMessages()) {
            String patterns = CollectionUtils.toDisplayString(config.getIgnoreLoggerMsgPatterns());
            log.info(messages[0] + patterns);
            this.exceptionFilter.registerMatches(config.getIgnoreLoggerMsgPatterns());
        }
        this.markTransactionAsError = config.isMarkTransactionAsErrorOnErrorMessageLog();
    }

    public ErrorReporter getExceptionFilter() {
        return this.exceptionFilter;
    }

    @Override
    public void servicePropertyChanged(String serviceID, String key, String value) {
        int n = AgentState.ud;
        log.info(messages[10] + key + messages[11] + value + "");
        // The key held in IGNORE_LOGGER_NAMES_PROPERTY sets the stack trace formatter's max depth;
        // a value that does not parse keeps the current depth.
        if (key.equals(IGNORE_LOGGER_NAMES_PROPERTY)) {
            this.stackTraceLimiter.setMaxDepth(StringUtils.parseInt(value, this.stackTraceLimiter.getMaxDepth()));
            if (n == 0) return;
        }
        if (key.equals(HTTP_ERROR_CODES_PROPERTY)) {
            // A null or empty value leaves the HTTP codes unchanged; any other value is handed to
            // HttpErrorCode.parseConfig.
            if (value == null) return;
            if (value.length() <= 0) return;
            value = StringUtils.defaultIfNull(value, HttpErrorCode.getDefaultCodes());
            HttpErrorCode.parseConfig(value);
            if (n == 0) return;
        }
        if (key.equals(messages[9])) {
            // A value that does not parse keeps the current capture limit.
            this.captureLimit = StringUtils.parseInt(value, this.captureLimit);
            if (n == 0) return;
        }
        if (key.equals(messages[8])) {
            if (StringUtils.isEmpty(value)) return;
            // An empty value is ignored, an unparsable one becomes 500, and zero or a negative
            // number only logs a warning; for example, "0" warns and leaves the registration limit
            // as it was.
            int limit = StringUtils.parseInt(value, 500);
            if (limit <= 0) {
                log.warn(messages[13]);
                return;
            }
            ErrorCollector.setRegistrationLimit(limit);
            if (n == 0) return;
        }
        // Reached by a key that matches none of the branches above; when n is zero, each matching
        // branch returns before this point.
        log.warn(messages[12] + key + messages[7]);
    }

    @Override
    public boolean isMarkTransactionAsError() {
        return this.markTransactionAsError;
    }

    @Override
    public int getMaxErrorDetailsPerCode() {
        return this.captureLimit;
    }

    @Override
    public boolean hasHttpErrorCodes() {
        return this.hasActiveCodes;
    }

    /**
     * Becomes true as soon as one configured code is enabled; otherwise it falls back to
     * HttpErrorCode.hasDefaultActiveCodes, so an empty or all-disabled list can still report
     * active codes.
     */
    private void updateHasActiveCodes() {
        int n = AgentState.ud;
        boolean hasActive = false;
        if (this.httpErrorCodes != null) {
            HttpErrorCode[] codes = this.httpErrorCodes;
            int count = codes.length;
            for (int i = 0; i < count; ++i) {
                HttpErrorCode code = codes[i];
                if (code.isEnabled()) {
                    hasActive = true;
                    if (n == 0) break;
                }
                if (n != 0) break;
            }
        }
        if (!hasActive) {
            hasActive = HttpErrorCode.hasDefaultActiveCodes();
        }
        this.hasActiveCodes = hasActive;
    }

    @Override
    public HttpErrorKey createErrorKey(int statusCode) {
        // Hands the status code to the ErrorReporter and returns the key it gives back.
        return this.exceptionFilter.getHttpErrorAt(statusCode);
    }

    public CustomLoggerRegistrar getLoggerConfig() {
        return this.loggerConfig;
    }

    /**
     * For an input shorter than two characters, XORs the first character with 81 before
     * decodeString's pass.
     */
    private static char[] decodeChars(String encoded) {
        char[] chars = encoded.toCharArray();
        if (chars.length < 2) {
            chars[0] = (char) (chars[0] ^ 81);
        }
        return chars;
    }

    /**
     * XORs each character in place with a key chosen by its position modulo 5 (86, 39, 28, 45 and
     * 81 for remainders 0 to 4), then interns the result so equal constants share one String.
     */
    private static String decodeString(char[] chars) {
        int n;
        int length = chars.length;
        for (n = 0; n < length; ++n) {
            chars[n] = (char)(chars[n] ^ (n % 5 != 0 ? n % 5 != 1 ? n % 5 != 2 ? n % 5 != 3 ? 81 : 45 : 28 : 39 : 86));
        }
        String decoded = new String(chars);
        decoded = decoded.intern();
        return decoded;
    }
}
