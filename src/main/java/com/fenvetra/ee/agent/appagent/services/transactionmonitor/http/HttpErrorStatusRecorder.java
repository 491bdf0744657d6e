/*
 * Decides whether an HTTP response status becomes a reported error, and counts how often each
 * response description occurs per status code. onResponseStatus passes through a series of gates
 * in order: the 200 check, the volatile thresholds, whether the agent is enabled, whether the
 * transaction is excluded, and a per-request "already reported" flag. It then picks the first
 * matching configured HttpErrorCode, or the default mapping. If detail capture applies, it records
 * a description in the bounded per-code cache, and it finally reports a DiagErrorInfo. The request
 * flag limits each request to one report until clearRequestFlag resets it, and setThresholds may
 * change the bounds from another thread at any time.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.http;

import com.fenvetra.ee.agent.appagent.services.transactionmonitor.ErrorInfo;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionContext3;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.AgentContext;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.error.common.ErrorConfigManager;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.error.common.ErrorFactory;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.error.http.HttpErrorKey;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.error.http.HttpErrorCode;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.error.http.DiagErrorInfo;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.http.servlet.ObjectDescriber;
import com.fenvetra.protocol.agent.util.BatchEntry;
import com.fenvetra.protocol.agent.util.BoundedCache;
import com.fenvetra.ee.util.javaspecific.AtomicCounter;
import com.fenvetra.ee.util.javaspecific.BoundedMap;
import com.fenvetra.ee.util.spi.BoundedCounter;
import org.apache.log4j.Logger;

public class HttpErrorStatusRecorder {

    /**
     * Key for decodeString: character i is XORed with xorMap[i % 5], so the key repeats every five
     * characters.
     */
    private static int[] xorMap = { 123, 79, 38, 99, 37 };

    private static final Logger LOG = Logger.getLogger(decodeString(encodeChars("")));

    private static final String overflowKey = decodeString(encodeChars(""));
    private static final String[] strings = new String[]{
            decodeString(encodeChars("")),
            decodeString(encodeChars("")),
            decodeString(encodeChars("")),
            decodeString(encodeChars("")),
            decodeString(encodeChars("")),
            decodeString(encodeChars("")),
            decodeString(encodeChars(""))
    };

    // do not record error details for OK statuses
    private static final int OK_STATUS = 200;
    private final ErrorConfigManager errorHandler;
    private final AgentContext agent;
    private final BoundedMap<HttpErrorKey, HttpErrorKey> errorStatusCache;
    /**
     * Both bounds are inclusive and null means that side is open; with lower 400 and upper 599, a
     * status of 399 is skipped while 400 and 599 are processed.
     */
    private volatile BatchEntry lowerThreshold = null;
    private volatile BatchEntry upperThreshold = null;

    public HttpErrorStatusRecorder(ErrorConfigManager errorHandler, AgentContext agent) {
        this.errorHandler = errorHandler;
        this.agent = agent;

        // Holds up to 500 status-code keys, each mapped to itself, so putIfAbsent can hand back
        // the one shared instance that owns the detail counters.
        this.errorStatusCache = new BoundedCache<>(
                500,
                strings[1],
                strings[0],
                agent);
    }

    /**
     * Reports an error for the given response code, unless it is 200 or outside the configured
     * thresholds, and counts its details when detail capture applies.
     */
    public void onResponseStatus(int responseCode, Object opaqueResponse, ObjectDescriber objectDescriber) {
        // we do not need to do anything for "OK" processing.
        if (responseCode == OK_STATUS || (lowerThreshold != null && responseCode < lowerThreshold.getValue())
                || (upperThreshold != null && responseCode > upperThreshold.getValue())) {
            return;
        }
        if (!agent.getConfigurationChannel().isInitializedAndAgentEnabled()) {
            return;
        }
        TransactionContext3 tContext = agent.getCurrentTransaction();
        if (tContext != null && tContext.isExcluded()) {
            return;
        }
        // The flag is set before handler matching, so a status whose handler is ignored still uses
        // up this request's single report.
        if (agent.getRequestState().isErrorReported()) {
            return;
        }
        agent.getRequestState().setErrorReported(true);
        if (LOG.isDebugEnabled()) {
            LOG.debug(strings[6] + responseCode + "");
        }

        HttpErrorCode matchedErrorHandler = null;
        boolean isErrorStatusCode = false;
        boolean isErrorReportable = false;
        // Handlers are checked in configured order and the first match wins; an ignored match ends
        // processing with nothing reported or counted.
        for (HttpErrorCode handler : errorHandler.getHttpErrorCodes()) {
            if (handler.matches(responseCode)) {
                if (handler.isIgnored()) {
                    return;
                } else {
                    matchedErrorHandler = handler;
                    isErrorStatusCode = true;
                    isErrorReportable = handler.isReportable();
                    break;
                }
            }
        }
        // The default mapping is consulted only when no configured handler matched; if it returns
        // null, no error is reported.
        if (agent.isEnableDefaultHTTPErrorCode() && matchedErrorHandler == null) {
            matchedErrorHandler = HttpErrorCode.forStatusCode(responseCode);
            if (matchedErrorHandler != null) {
                isErrorStatusCode = true;
                isErrorReportable = matchedErrorHandler.isReportable();
            }
        }

        // Counting details is independent of the report below: it needs capture enabled and a
        // reportable handler, even if ErrorFactory later returns null.
        if (agent.isErrorDetailCaptureEnabled() && isErrorReportable) {
            recordErrorStatus(responseCode, opaqueResponse, LOG, objectDescriber);
        }

        if (matchedErrorHandler != null) {
            DiagErrorInfo errorInfo = (DiagErrorInfo) ErrorFactory.create(matchedErrorHandler, String.valueOf(responseCode));
            // A null result from the factory skips both the report and marking the transaction as
            // failed.
            if (errorInfo != null) {
                errorInfo.setStatusCode(responseCode);
                errorInfo.setStatusCodeError(isErrorStatusCode);
                errorHandler.reportError(errorInfo);
                if (tContext != null) {
                    tContext.setErrorOccurred(true);
                }
            }
        }
    }

    /**
     * Must run between requests on the same request state, otherwise every later status returns
     * early at the reported-flag check.
     */
    public void clearRequestFlag() {
        agent.getRequestState().setErrorReported(false);
    }

    public void setThresholds(BatchEntry lowerThreshold, BatchEntry upperThreshold) {
        this.lowerThreshold = lowerThreshold;
        this.upperThreshold = upperThreshold;
    }

    private void recordErrorStatus(int responseCode, Object opaqueResponse, Logger logger, ObjectDescriber descriptionGetter) {
        // A value already held by CurrentValueHolder takes priority; the response object is
        // described only when none is set, and a null description means nothing is counted.
        String value = CurrentValueHolder.getValue();

        if (value == null) {
            value = descriptionGetter.describe(logger, opaqueResponse);

            if (logger.isDebugEnabled()) {
                logger.debug(strings[4] + responseCode + strings[2] +
                        (value != null ? value : strings[5]));
            }
        } else {
            if (logger.isDebugEnabled()) {
                logger.debug(strings[3] + responseCode + strings[2] + value);
            }
        }

        if (value != null) {
            HttpErrorKey errorkey = errorStatusCache.get(new HttpErrorKey(responseCode));
            BoundedMap<String, BoundedCounter> errorStatusMap = errorkey != null
                    ? errorkey.getDetailCounts() : null;
            // When no key exists yet, a new one is created; if another thread inserted first,
            // putIfAbsent returns that thread's key, and its map is used so all counts land on one
            // instance.
            if (errorStatusMap == null) {
                errorkey = errorHandler.createErrorKey(responseCode);
                HttpErrorKey errorkeyNew = errorStatusCache.putIfAbsent(errorkey, errorkey);
                if (errorkeyNew != null) {
                    errorStatusMap = errorkeyNew.getDetailCounts();
                } else {
                    errorStatusMap = errorkey.getDetailCounts();
                }
            }

            BoundedCounter errorStatusCounter = errorStatusMap.get(value);
            if (errorStatusCounter == null) {
                // Once a code has getMaxErrorDetailsPerCode distinct descriptions, new ones are
                // counted under overflowKey; with a max of 3 and A, B and C present, D increments
                // the overflow counter, which is added as a fourth entry.
                if (errorStatusMap.size() >= errorHandler.getMaxErrorDetailsPerCode()) {
                    //replace value with hard coded type ...
                    value = overflowKey;
                    errorStatusCounter = errorStatusMap.get(overflowKey);
                }
                if (errorStatusCounter == null) {
                    errorStatusCounter = new AtomicCounter(0);
                    // putIfAbsent settles a race between threads adding the same description, so
                    // only one counter survives and this thread increments it.
                    BoundedCounter alreadyExistingValue = errorStatusMap.putIfAbsent(value, (errorStatusCounter));
                    if (alreadyExistingValue != null) {
                        errorStatusCounter = alreadyExistingValue;
                    }
                }
            }
            errorStatusCounter.increment();
        }
    }

    /**
     * Returns the live cache rather than a copy, so callers see counts as they change.
     */
    public BoundedMap<HttpErrorKey, HttpErrorKey> getErrorStatusCache() {
        return errorStatusCache;
    }

    /**
     * Only an array shorter than two characters is changed, by XORing its first character with 37;
     * longer input passes through unchanged.
     */
    private static char[] encodeChars(String source) {
        char[] values = source.toCharArray();
        if (values.length < 2) {
            values[0] ^= 37;
        }
        return values;
    }

    /**
     * Decodes in place, overwriting the passed array, and interns the result so equal strings
     * share one instance.
     */
    private static String decodeString(char[] source) {
        int size = source.length;
        for (int i = 0; i < size; i++) {
            source[i] = (char)(source[i] ^ xorMap[i % 5]);
        }
        return new String(source).intern();
    }
}
