/*
 * Fills a RequestSegmentData from a ResultSink by copying request identity, timing, thresholds and
 * business data, then turning the sink's errors into a longer summary, error details, stack traces
 * and error ids. populate drives the flow. recordThrowableErrors first resolves error ids through
 * getErrorId, which uses an ErrorCollector looked up once and cached. collectErrorInfo condenses
 * the errors into an ErrorReport, one appendErrorDetail call per error, and populateErrorFields or
 * populateErrorSummary copies that report onto the segment. Each method reads
 * AgentState.controlFlag once, and most branches and loops depend on it.
 */
package com.fenvetra.ee.agent.appagent.services.snapshot;

import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionMonitorService4;
import com.fenvetra.ee.agent.appagent.kernel.AppAgentContext;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.AgentContext;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.ErrorInfo;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionMonitorService;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.RequestSegmentHandler;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.ResultSink;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.TransactionMonitor;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.error.common.AbstractErrorInfo;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.error.common.DelegatingErrorInfo;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.error.common.ErrorCollector;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.error.common.ErrorReport;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.error.common.StackTraceErrorInfo;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.error.common.spi.ErrorType;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.error.logger.ErrorAttachment;
import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.protocol.agent.util.BoundedHashSet;
import com.fenvetra.ee.controller.api.dto.NameValuePair;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.RequestSegmentData;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.StackTrace;
import com.fenvetra.ee.util.collections.CollectionUtils;
import com.fenvetra.ee.util.string.StringUtils;
import org.apache.log4j.Logger;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public class RequestSegmentPopulator {
    private static final Logger logger;
    /**
     * Filled on the first getErrorMonitor call; volatile so other threads see the cached
     * collector, though two threads racing on the first call may each look it up.
     */
    private volatile ErrorCollector errorMonitor;
    /**
     * Used by index: [1] separates the old summary from the error name, [3] sits between position
     * and error name in detail keys, [2] and [0] are a transaction property name and value, [4]
     * and [6] go to BoundedHashSet, and [5] is appended to the report name when unresolved errors
     * were seen.
     */
    private static final String[] strings = {
        strings_decryptor.decodeString(strings_decryptor.encodeChars("")),
        strings_decryptor.decodeString(strings_decryptor.encodeChars("")),
        strings_decryptor.decodeString(strings_decryptor.encodeChars("")),
        strings_decryptor.decodeString(strings_decryptor.encodeChars("")),
        strings_decryptor.decodeString(strings_decryptor.encodeChars("")),
        strings_decryptor.decodeString(strings_decryptor.encodeChars("")),
        strings_decryptor.decodeString(strings_decryptor.encodeChars(""))
    };

    static {
        logger = Logger.getLogger(strings_decryptor.decodeString(strings_decryptor.encodeChars("")));
    }

    /**
     * With controlFlag 0 this returns true only when recordThrowableErrors found an unresolved or
     * newly reported error and error detail capture is off; every other path returns false after
     * filling error data onto the segment.
     */
    public boolean populate(
        RequestSegmentData requestSegmentData, ResultSink resultSink, TransactionMonitor monitor) {
        requestSegmentData.setAsync(resultSink.isAsync());
        requestSegmentData.setSummary(resultSink.getSummary());
        requestSegmentData.setRequestGUID(resultSink.getRequestGUID());
        requestSegmentData.setThreadID(resultSink.getThreadId());
        requestSegmentData.setThreadName(resultSink.getThreadName());
        requestSegmentData.setLocalStartTime(resultSink.getLocalStartTime());
        requestSegmentData.setCpuTimeTakenInMilliSecs(resultSink.getCpuTimeTakenInMilliSecs());
        // The summary is set above before any error step runs, because both error paths append the
        // error name to that summary instead of overwriting it.
        populateThresholds(requestSegmentData, resultSink);
        populateBusinessData(requestSegmentData, resultSink);
        // A false result means every error already had a resolved id, so the full error fields,
        // including stack traces, are written.
        if (!recordThrowableErrors(resultSink.getErrors())) {
            populateErrors(requestSegmentData, resultSink.getErrors());
            if (AgentState.controlFlag == 0) {
                return false;
            }
        }
        if (monitor.isErrorDetailCaptureEnabled()) {
            populateErrorSummary(requestSegmentData, resultSink.getErrors());
            return false;
        }
        return true;
    }

    /**
     * Returns false for a null or empty collection. With controlFlag 0, an error whose id stays
     * negative after lookup marks the result true and is skipped. Resolved throwable errors
     * without stack info get a new StackTraceErrorInfo, which is reported when its own id resolves
     * to -1.
     */
    private boolean recordThrowableErrors(Collection<ErrorInfo> errorInfos) {
        int controlFlag = AgentState.controlFlag;
        if (errorInfos != null && errorInfos.size() != 0) {
            boolean recorded = false;
            for (ErrorInfo errorInfo : errorInfos) {
                if (this.getErrorId(errorInfo) < 0L) {
                    recorded = true;
                    if (controlFlag == 0) {
                        continue;
                    }
                }
                // Precondition: a THROWABLE error that is not an AbstractErrorInfo must be a
                // DelegatingErrorInfo wrapping an ErrorAttachment, or these casts throw
                // ClassCastException.
                if (errorInfo.getErrorType() == ErrorType.THROWABLE && !(errorInfo instanceof AbstractErrorInfo)) {
                    ErrorAttachment errorAttachment = (ErrorAttachment) ((DelegatingErrorInfo) errorInfo).getWrapped();
                    if (errorAttachment.getStackInfo() == null) {
                        StackTraceErrorInfo stackTraceErrorInfo = new StackTraceErrorInfo(errorAttachment);
                        // The stack info is attached before the id lookup, so later calls for the
                        // same attachment find it non-null and neither create nor report it again.
                        errorAttachment.setStackInfo(stackTraceErrorInfo);
                        if (this.getErrorId(stackTraceErrorInfo) == -1L) {
                            this.getTransactionMonitor().getErrorConfigManager().reportError(stackTraceErrorInfo);
                            recorded = true;
                        }
                    }
                }
                if (controlFlag != 0) {
                    break;
                }
            }
            return recorded;
        }
        return false;
    }

    /**
     * Handlers run first so they can add to the sink's business data before it is read. The map
     * from getBusinessData must be non-null, since size() is called on it. An empty map stores the
     * shared empty array constant instead of converting.
     */
    public void populateBusinessData(RequestSegmentData requestSegmentData, ResultSink resultSink) {
        int controlFlag = AgentState.controlFlag;
        if (resultSink.getSegmentHandlers() == null) {
            return;
        }
        for (RequestSegmentHandler requestSegmentHandler : resultSink.getSegmentHandlers()) {
            requestSegmentHandler.handleSegment(resultSink, requestSegmentData);
            if (controlFlag != 0) {
                break;
            }
        }
        Map<String, Object> map = resultSink.getBusinessData();
        if (map.size() == 0) {
            requestSegmentData.setBusinessData(NameValuePair.EMPTY_NAME_VALUE_PAIR_ARRAY);
            if (controlFlag == 0) return;
        }
        requestSegmentData.setBusinessData(NameValuePair.convertMap(map));
    }


    public ErrorCollector getErrorMonitor()
    {
        if (this.errorMonitor != null) {
            return this.errorMonitor;
        }
        // Walks the transaction monitor's error config manager to the exception filter's sender;
        // later calls return the cached field.
        this.errorMonitor = getTransactionMonitor().getErrorConfigManager().getExceptionFilter().getSender();
        return this.errorMonitor;
    }

    protected AgentContext getTransactionMonitor() {
        return TransactionMonitorService4.getTransactionMonitor();
    }

    /**
     * An id of -1 means not yet resolved: only then is the collector asked, and any answer other
     * than -1 is stored back on the ErrorInfo. Example: id -1, collector answers 42, so 42 is
     * stored and returned, and the next call returns 42 without a lookup. Other negative ids such
     * as -3 are returned as they are.
     */
    public long getErrorId(ErrorInfo errorInfo)
    {
        long erroId = errorInfo.getErrorId();

        if (erroId == -1L) {
            erroId = getErrorMonitor().getErrorId(errorInfo);
            if (erroId != -1L) {
                errorInfo.setErrorId(erroId);
            }
        }
        return erroId;
    }

    private void populateThresholds(RequestSegmentData requestSegmentData, ResultSink resultSink) {
        // Both the holder and its inner thresholds may be null; either way the segment keeps
        // whatever thresholds it already had.
        if ((resultSink.getThresholds() == null) || (resultSink.getThresholds().getThresholds() == null)) {
            return;
        }
        requestSegmentData.setWarningThreshold(resultSink.getThresholds().getThresholds().getSlowThresholdForDisplay());
        requestSegmentData.setCriticalThreshold(resultSink.getThresholds().getThresholds().getVerySlowThresholdForDisplay());
    }

    /**
     * Summary-only error path: collects with unresolved errors included, then stops without
     * touching the segment unless the report has non-empty attributes.
     */
    public void populateErrorSummary(RequestSegmentData requestSegmentData, Collection<ErrorInfo> errors) {
        int controlFlag = AgentState.controlFlag;
        ErrorReport errorReport = collectErrorInfo(errors, true);
        if (errorReport == null)
            return;
        if ((errorReport.getAttributes() == null) || (errorReport.getAttributes().isEmpty())) {
            return;
        }
        // A non-empty summary keeps its text and gains the separator and report name, e.g. "GET
        // /a" becomes "GET /a" + separator + "A "; an empty summary is simply replaced by the
        // name.
        if (!StringUtils.isEmpty(requestSegmentData.getSummary())) {
            String separator = strings[1];
            StringBuilder stringBuilder = new StringBuilder(requestSegmentData.getSummary().length() + separator.length() + errorReport.getName().length());
            stringBuilder.append(requestSegmentData.getSummary()).append(separator).append(errorReport.getName());
            requestSegmentData.setSummary(stringBuilder.toString());
            if (controlFlag != 0) {
                requestSegmentData.setSummary(errorReport.getName());
            }
        } else {
            requestSegmentData.setSummary(errorReport.getName());
        }
        requestSegmentData.setErrorOccured(true);
        // Copies the report attributes into a fresh map so the positional entries below can be
        // added without changing the report's own map.
        HashMap hashMap = new HashMap();
        Map<String, String> map = errorReport.getAttributes();
        if (map != null) {
            hashMap.putAll(map);
        }
        // Without attributes, each error is listed by its position and name
        if (map == null || controlFlag != 0) {
            int index = 1;
            for (ErrorInfo errorInfo : errors) {
                // Keys take the form of a 1-based position, the separator constant and the error
                // name, e.g. 1 + separator + "Timeout", with the error message as the value.
                StringBuilder sc = new StringBuilder().append(index).append(strings[3]);
                hashMap.put(sc.append(errorInfo.getName()).toString(), errorInfo.getMessage());
                ++index;
                if (controlFlag != 0) {
                    break;
                }
            }
        }
        requestSegmentData.setErrorDetails(NameValuePair.convertMap(hashMap));
        // Round-tripping through a map means an existing property with the same name is replaced
        // rather than duplicated.
        Map<String, Object> map2 = NameValuePair.convertNameValuePairsToMap(requestSegmentData.getTransactionProperties());
        map2.put(strings[2], strings[0]);
        requestSegmentData.setTransactionProperties(NameValuePair.convertMap(map2));
    }

    public void populateErrors(RequestSegmentData requestSegmentData, Collection<ErrorInfo> errors)
    {
        populateErrorsFromCollection(requestSegmentData, errors);
    }

    /**
     * Unlike the summary path, unresolved errors are left out here because includeUnresolved is
     * false.
     */
    private void populateErrorsFromCollection(RequestSegmentData requestSegmentData, Collection<ErrorInfo> errorInfos) {
        ErrorReport errorReport = collectErrorInfo(errorInfos, false);
        populateErrorFields(requestSegmentData, errorReport, errorInfos);
    }

    private void populateErrorFields(RequestSegmentData requestSegmentData, ErrorReport errorReport, Collection<ErrorInfo> errorInfos) {
        int controlFlag = AgentState.controlFlag;
        if (errorReport == null)
            return;
        // Unlike populateErrorSummary, this continues when stack traces exist even if there are no
        // attributes.
        if ((errorReport.getAttributes() == null || errorReport.getAttributes().isEmpty()) && errorReport.getStackTraces() == null) {
            return;
        }
        if (!StringUtils.isEmpty(requestSegmentData.getSummary())) {
            String separator = strings[1];
            StringBuilder stringBuilder = new StringBuilder(requestSegmentData.getSummary().length() + separator.length() + errorReport.getName().length());
            stringBuilder.append(requestSegmentData.getSummary()).append(separator).append(errorReport.getName());
            requestSegmentData.setSummary(stringBuilder.toString());
            if (controlFlag != 0) {
                requestSegmentData.setSummary(errorReport.getName());
            }
        } else {
            requestSegmentData.setSummary(errorReport.getName());
        }
        requestSegmentData.setErrorOccured(true);
        requestSegmentData.setErrorDetails(NameValuePair.convertMap(errorReport.getAttributes()));
        // With controlFlag 0, stack traces are copied and the labelled block is left, so the
        // details set just above stay as they are. Without stack traces the rebuilt map replaces
        // them, adding positional entries only when attributes are null.
        details: {
            if (errorReport.getStackTraces() != null) {
                requestSegmentData.setStackTraces((StackTrace[])CollectionUtils.toArray(errorReport.getStackTraces(), new StackTrace[errorReport.getStackTraces().size()]));
                if (controlFlag == 0) {
                    break details;
                }
            }
            HashMap hashMap = new HashMap();
            Map<String, String> map = errorReport.getAttributes();
            if (map != null) {
                hashMap.putAll(map);
            }
            if (map == null || controlFlag != 0) {
                int index = 1;
                for (ErrorInfo errorInfo : errorInfos) {
                    StringBuilder sc = new StringBuilder().append(index).append(strings[3]);
                    hashMap.put(sc.append(errorInfo.getName()).toString(), errorInfo.getMessage());
                    ++index;
                    if (controlFlag != 0) {
                        break;
                    }
                }
            }
            requestSegmentData.setErrorDetails(NameValuePair.convertMap(hashMap));
        }
        // The array is sized to the report's id set and filled in its iteration order, unboxing
        // each Long.
        long[] errorIds = new long[errorReport.getIds().size()];
        int position = 0;
        for (Long id : errorReport.getIds()) {
            errorIds[position++] = id;
            if (controlFlag != 0) {
                break;
            }
        }
        requestSegmentData.setErrorIDs(errorIds);
    }

    /**
     * Returns ErrorReport.EMPTY for null input or when no error gets through. With controlFlag 0,
     * an id of -3 with includeUnresolved marks the name suffix and bypasses the filters. Without
     * includeUnresolved, negative ids are dropped. Throwable errors are dropped outside the .NET
     * agent when their stack info is missing, or when it is unresolved and includeUnresolved is
     * false.
     */
    private ErrorReport collectErrorInfo(Collection<ErrorInfo> errorInfos, boolean includeUnresolved) {
        int controlFlag = AgentState.controlFlag;
        if (errorInfos == null)
            return ErrorReport.EMPTY;
        HashMap hashMap = new HashMap(errorInfos.size());
        // The set collects the ids of included errors and becomes the report's id collection; it
        // is built with these fixed arguments and two string constants.
        BoundedHashSet boundedHashSet = new BoundedHashSet(2, 40, strings[4], strings[6]);
        StringBuilder stringBuilder = new StringBuilder();
        ErrorReport errorReport = null;
        boolean appendSuffix = false;
        for (ErrorInfo errorInfo : errorInfos) {
            long errorId = errorInfo.getErrorId();
            // -3 marks an unresolved error, recorded here so the suffix constant is appended to
            // the report name after the loop.
            if (errorId == -3L && includeUnresolved) {
                appendSuffix = true;
            }
            if (!(errorId == -3L && includeUnresolved) || controlFlag != 0) {
                if (errorId < 0L && !includeUnresolved && controlFlag == 0) {
                    continue;
                }
                if (errorInfo.getErrorType() == ErrorType.THROWABLE && !(errorInfo instanceof AbstractErrorInfo)) {
                    StackTraceErrorInfo stackTraceErrorInfo = ((ErrorAttachment)((DelegatingErrorInfo)errorInfo).getWrapped()).getStackInfo();
                    if (!AppAgentContext.getInstance().isDotNetAppAgent()
                        && (stackTraceErrorInfo == null || stackTraceErrorInfo.getErrorId() == -1L && !includeUnresolved && controlFlag == 0)) {
                        continue;
                    }
                }
            }
            // The report is created only on the first included error, so a collection where every
            // error was filtered out falls through to EMPTY.
            boundedHashSet.add(errorId);
            if (errorReport == null) {
                errorReport = new ErrorReport();
            }
            this.appendErrorDetail(hashMap, stringBuilder, errorInfo, errorReport, includeUnresolved);
            // Each included message is followed by a space, so messages "A" and "B" give the name
            // "A B " before any suffix.
            stringBuilder.append(" ");
            if (controlFlag != 0) {
                break;
            }
        }
        if (errorReport != null && boundedHashSet.size() != 0) {
            if (appendSuffix) {
                stringBuilder.append(strings[5]);
            }
            errorReport.setName(stringBuilder.toString());
            errorReport.setAttributes(hashMap);
            errorReport.setIds(boundedHashSet);
            return errorReport;
        }
        return ErrorReport.EMPTY;
    }

    /**
     * Always appends the message to the name builder. For an ErrorAttachment wrapper with stack
     * info, an id of -3 stores the error's details under its key, and any other negative id is
     * ignored unless includeUnresolved is set. Otherwise the stack trace is added under that id,
     * and with controlFlag 0 no details are stored. Errors of any other kind always store their
     * details.
     */
    private void appendErrorDetail(Map<String, String> map, StringBuilder stringBuilder, ErrorInfo errorInfo, ErrorReport errorReport, boolean includeUnresolved) {
        int controlFlag = AgentState.controlFlag;
        stringBuilder.append(errorInfo.getMessage());
        if (errorInfo instanceof DelegatingErrorInfo && ((DelegatingErrorInfo)errorInfo).getWrapped() instanceof ErrorAttachment) {
            ErrorAttachment errorAttachment = (ErrorAttachment)((DelegatingErrorInfo)errorInfo).getWrapped();
            StackTraceErrorInfo stackTraceErrorInfo = errorAttachment.getStackInfo();
            if (stackTraceErrorInfo != null) {
                long id = stackTraceErrorInfo.getErrorId();
                if (id == -3L) {
                    String string = errorInfo.getDetails();
                    map.put(errorInfo.getKey(), string);
                    return;
                }
                if (id < 0L && !includeUnresolved) {
                    return;
                }
                errorReport.addStackTrace(id, errorAttachment.getStackTrace());
            }
            // An attachment with no stack info still stores its details when its count equals -3.
            if ((stackTraceErrorInfo == null || controlFlag != 0) && errorAttachment.getCount() == -3L) {
                String string = errorInfo.getDetails();
                map.put(errorInfo.getKey(), string);
            }
            if (controlFlag == 0) return;
        }
        String string = errorInfo.getDetails();
        map.put(errorInfo.getKey(), string);
    }

    // Decodes the class's obfuscated string constants
    private static class strings_decryptor {
        /**
         * Returns the string's characters; a one-character string has its only character XORed
         * with 99 first.
         */
        public static char[] encodeChars(String string) {
            char[] chars = string.toCharArray();
            if (chars.length < 2) {
                chars[0] = (char)(chars[0] ^ 99);
            }
            return chars;
        }

        /**
         * XORs each character in place with a five-value key picked by index modulo 5, so index 5
         * reuses the key of index 0. Interning means equal results share one String instance.
         */
        public static String decodeString(char[] chars) {
            int length = chars.length;
            for (int index = 0; length > index; index++) {
                chars[index] = (char)(chars[index] ^ switch (index % 5) {
                    case 0 -> (char)64;
                    case 1 -> (char)93;
                    case 2 -> (char)97;
                    case 3 -> (char)70;
                    default -> (char)99;
                });
            }
            return new String(chars).intern();
        }
    }
}
