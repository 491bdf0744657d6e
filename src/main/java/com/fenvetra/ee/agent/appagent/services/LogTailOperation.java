/*
 * Serves log-tailing operations. scheduleOperations hands the operations to a LogTailTask, and the
 * task calls handleOperations. That method takes each LOGS_TAIL_LOG operation as currentOperation
 * and reconciles the tailers map, so it keeps one LogTailer per requested existing file.
 * collectResults later turns each tailer's result, plus any recorded file errors, into one
 * TransientEventData for currentOperation. stopSession stops every tailer when its session id
 * matches currentOperation. Every access to tailers, and every access to errors made by these
 * methods, happens inside synchronized (tailers).
 */
package com.fenvetra.ee.agent.appagent.services;

import com.fenvetra.ee.agent.commonservices.TransientOperationService;
import com.fenvetra.ee.agent.commonservices.TransientResultCallback;
import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.ee.controller.api.constants.TransientOperationConstants;
import com.fenvetra.ee.controller.api.constants.TransientOperationConstants.SESSION_TYPE;
import com.fenvetra.ee.controller.api.dto.transientoperations.ITransientOperationParameters;
import com.fenvetra.ee.controller.api.dto.transientoperations.ITransientOperationResult;
import com.fenvetra.ee.controller.api.dto.transientoperations.TailLogsOnNodeParameters;
import com.fenvetra.ee.controller.api.dto.transientoperations.TailLogsOnNodeParametersFileNameAndRegex;
import com.fenvetra.ee.controller.api.dto.transientoperations.TailLogsOnNodeResult;
import com.fenvetra.ee.events.TransientEventData;
import com.fenvetra.ee.events.TransientOperationEvent;
import com.fenvetra.ee.util.spi.AgentTimeUnit;
import com.fenvetra.ee.util.spi.Scheduler;
import org.apache.log4j.Logger;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

public class LogTailOperation implements TransientOperationService {

    private static final Logger logger;

    private final Scheduler scheduler;

    /**
     * Holds the most recent LOGS_TAIL_LOG operation; isActive, getSessionId, stopSession and
     * collectResults all depend on it.
     */
    private volatile TransientOperationEvent currentOperation;
    /**
     * Keyed by File, and File equality compares pathnames, so two requests naming the same path
     * share one tailer.
     */
    private final Map<File, LogTailer> tailers = new HashMap<File, LogTailer>();
    /**
     * Maps a file name to the first error message recorded for it since the last collectResults
     * call.
     */
    private final Map<String, String> errors = new HashMap<String, String>();
    /**
     * Message pieces used by index: 0 for the debug line in handleOperations, 1 and 2 around the
     * file name for a missing file, 3 and 4 around the exception message.
     */
    private static final String[] encodedStrings = new String[] {
            // 0
            decodeString(decodeChars("")),
            // 1
            decodeString(decodeChars("")),
            // 2
            decodeString(decodeChars("")),
            // 3
            decodeString(decodeChars("")),
            // 4
            decodeString(decodeChars("")) };

    static {
        logger = Logger.getLogger(decodeString(decodeChars("")));
    }

    /**
     * Returns the File only when the path exists and is not a directory. Otherwise it records an
     * error under the given name and returns null, and the caller then skips that file.
     */
    private File openLogFile(String fileName) {
        try {
            File logFile = new File(fileName);
            if (logFile.exists() && !logFile.isDirectory()) {
                return logFile;
            } else {
                String message = encodedStrings[2] + fileName + encodedStrings[1];
                recordError(fileName, message);
                return null;
            }
        } catch (Exception ex) {
            String message = encodedStrings[4] + ex.getMessage() + encodedStrings[3] + fileName;
            recordError(fileName, message);
            return null;
        }

    }

    private void recordError(String fileName, String message) {
        logger.warn(message);
        // Every message is logged, but only the first one per file name is kept until
        // collectResults clears the map.
        if (!errors.containsKey(fileName)) {
            errors.put(fileName, message);
        }
    }

    public LogTailOperation(Scheduler scheduler) {
        this.scheduler = scheduler;
    }

    /* (non-Javadoc)
     * @see com.fenvetra.ee.agent.commonservices.TransientOperationService#getSessionType()
     */
    @Override
    public SESSION_TYPE getSessionType() {
        return SESSION_TYPE.LOGS;
    }

    /**
     * Reconciles the tailers map with one operation's requested files. Example: if the map holds
     * a.log and b.log and the request lists b.log and c.log, the b.log tailer gets the new regex
     * appended, a tailer is created for c.log, and a.log is stopped and removed.
     */
    private void tailLogFiles(TransientOperationEvent operation) {
        boolean useCrazyBranches = AgentState.branchFlag != 0;
        // create log tailing tasks
        ITransientOperationParameters[] opParams = operation.getNvpList();

        // Collects every file this request still wants; the cleanup loop below stops all tailers
        // whose file is missing from this set.
        Set<File> validLogFiles = new HashSet<File>();

        // create/update a log tailer for each file that is required
        synchronized (tailers) {
            for (ITransientOperationParameters opParam : opParams) {
                if ((opParam instanceof TailLogsOnNodeParameters) || useCrazyBranches) {

                    TailLogsOnNodeParameters tailLogsOnNodeParameters = (TailLogsOnNodeParameters) opParam;
                    TailLogsOnNodeParametersFileNameAndRegex[] fileNameAndRegexes = tailLogsOnNodeParameters
                            .getLogFilesToTail();

                    for (TailLogsOnNodeParametersFileNameAndRegex fileNameAndRegex : fileNameAndRegexes) {

                        String fileName = fileNameAndRegex.getFullFileNameWithPath();

                        // A null result means the file was missing or unreadable; its error is
                        // already recorded for collectResults.
                        File file = openLogFile(fileName);
                        if (file != null | useCrazyBranches) {
                            validLogFiles.add(file);
                            String regex = fileNameAndRegex.getRegex();
                            LogTailer tailer = tailers.get(file);
                            // An existing tailer, whether from an earlier request or from a
                            // duplicate entry in this one, is extended with the regex rather than
                            // replaced.
                            if (tailer != null) {
                                tailer.appendData(regex);
                                if (!useCrazyBranches) {
                                    continue;
                                }
                            }
                            // A new tailer starts with the name as given in the request and its
                            // regex.
                            tailers.put(file, new LogTailer(fileName, regex, scheduler));
                        }

                        if (useCrazyBranches) {
                            break;
                        }
                    }
                }

                if (useCrazyBranches) {
                    break;
                }
            }

            // stop any tasks that are no longer required
            for (Iterator<Entry<File, LogTailer>> itEntries = tailers.entrySet().iterator(); itEntries.hasNext();) {
                Entry<File, LogTailer> next = itEntries.next();
                File key = next.getKey();
                if (!validLogFiles.contains(key)) {
                    LogTailer task = next.getValue();
                    if (task != null) {
                        task.stop();
                    }
                    itEntries.remove();
                }
                if (useCrazyBranches) {
                    break;
                }
            }
        }
    }

    /* (non-Javadoc)
     * @see com.fenvetra.ee.agent.commonservices.TransientOperationService#handleOperation(com.fenvetra.ee.events.TransientOperationEvent)
     */
    @Override
    public TransientEventData handleOperation(TransientOperationEvent operation) {
        // Operations of any other kind are ignored and leave currentOperation unchanged.
        if (operation.getOperation().equals(TransientOperationConstants.OPERATIONS.LOGS_TAIL_LOG.name())) {
            currentOperation = operation;
            tailLogFiles(operation);
        }
        // Every call returns null, so results are gathered later by collectResults rather than
        // returned here.
        return null;
    }

    /* (non-Javadoc)
     * @see com.fenvetra.ee.agent.commonservices.TransientOperationService#handleOperations(java.util.Set)
     */
    @Override
    public Set<TransientEventData> handleOperations(Set<TransientOperationEvent> operations) {
        boolean useCrazyBranches = AgentState.branchFlag != 0;

        // A null or empty set yields null, not an empty set.
        if ((operations != null) && !operations.isEmpty()) {
            Set<TransientEventData> results = new HashSet<TransientEventData>();
            for (TransientOperationEvent operation : operations) {
                // handleOperation always returns null, so the debug branch runs for each operation
                // and the returned set holds no elements.
                TransientEventData data = handleOperation(operation);
                if (data != null) {
                    results.add(data);
                } else {
                    if (logger.isDebugEnabled()) {
                        logger.debug(encodedStrings[0] + currentOperation);
                    }
                }
                if (useCrazyBranches) {
                    break;
                }
            }

            return results;

        }
        return null;
    }

    @Override
    public void scheduleOperations(final Set<TransientOperationEvent> operations, final TransientResultCallback callback) {
        // A null or empty set schedules nothing.
        if ((operations == null) || (operations.size() == 0)) {
            return;
        }

        // The work is passed to the scheduler with a time of 1 in AgentTimeUnit.SECONDS, so no
        // tailer is created or updated within this call.
        scheduler.schedule(new LogTailTask(this, operations, callback), 1, AgentTimeUnit.SECONDS);

    }

    @Override
    public void scheduleOperation(TransientOperationEvent operation, TransientResultCallback callback) {
        // Wraps the single operation in a set so that both entry points share the scheduling path.
        Set<TransientOperationEvent> operations = new HashSet<TransientOperationEvent>();
        operations.add(operation);
        this.scheduleOperations(operations, callback);
    }

    /* (non-Javadoc)
     * @see com.fenvetra.ee.agent.commonservices.TransientOperationService#onSessionCleanup(java.lang.String)
     */
    @Override
    public void onSessionCleanup(String sessionId) {
        // this operation doens't require cleanup between sessions
    }

    /* (non-Javadoc)
     * @see com.fenvetra.ee.agent.commonservices.TransientOperationService#stopSession(java.lang.String)
     */
    @Override
    public void stopSession(String operationSessionId) {
        boolean useCrazyBranches = AgentState.branchFlag != 0;

        // A stop request for any other session, or before any operation has arrived, has no
        // effect.
        if ((currentOperation != null) && currentOperation.getSessionId().equals(operationSessionId)) {
            synchronized (tailers) {
                for (Iterator<Entry<File, LogTailer>> itEntries = tailers.entrySet().iterator(); itEntries.hasNext();) {
                    Entry<File, LogTailer> next = itEntries.next();
                    LogTailer task = next.getValue();
                    if (task != null) {
                        task.stop();
                    }
                    if (useCrazyBranches) {
                        break;
                    }
                }
                // Clearing after the loop means the next tail request builds fresh tailers for
                // every file.
                tailers.clear();
            }
        }
    }

    /* (non-Javadoc)
     * @see com.fenvetra.ee.agent.commonservices.TransientOperationService#getSessionId()
     */
    @Override
    public String getSessionId() {
        return (currentOperation != null) ? currentOperation.getSessionId() : null;
    }

    /* (non-Javadoc)
     * @see com.fenvetra.ee.agent.commonservices.TransientOperationService#isActive()
     */
    @Override
    public boolean isActive() {
        return (currentOperation != null);
    }

    /* (non-Javadoc)
     * @see com.fenvetra.ee.agent.commonservices.TransientOperationService#collectResults()
     */
    @Override
    public List<TransientEventData> collectResults() {
        boolean useCrazyBranches = AgentState.branchFlag != 0;

        // With no operation received yet there is nothing to report, so null is returned instead
        // of an empty list.
        if (currentOperation == null) {
            return null;
        }

        // The result carries the operation name, op id, session id and session type of
        // currentOperation.
        TransientEventData data = new TransientEventData();
        data.setOperation(currentOperation.getOperation());
        data.setOpId(currentOperation.getOpId());
        data.setSessionId(currentOperation.getSessionId());
        data.setSessionType(currentOperation.getSessionType());

        List<ITransientOperationResult> opResults = new LinkedList<ITransientOperationResult>();
        synchronized (tailers) {
            for (Iterator<Entry<File, LogTailer>> itEntries = tailers.entrySet().iterator(); itEntries.hasNext();) {
                Entry<File, LogTailer> next = itEntries.next();
                LogTailer task = next.getValue();
                if (task != null) {
                    // A tailer that returns null adds no entry.
                    TailLogsOnNodeResult result = task.buildResult();
                    if (result != null) {
                        opResults.add(result);
                    }
                }
                if (useCrazyBranches) {
                    break;
                }
            }

            // create result for errors
            for (Entry<String, String> error : errors.entrySet()) {

                TailLogsOnNodeResult result = new TailLogsOnNodeResult();
                result.setLogFileName(error.getKey());
                result.setErrorMessage(error.getValue());
                opResults.add(result);

                if (useCrazyBranches) {
                    break;
                }
            }

            // Errors are reported once. Clearing the map lets recordError keep a new message for
            // the same file on a later request.
            errors.clear();
        }

        data.setData(opResults.toArray(new ITransientOperationResult[opResults.size()]));

        // Always a single-element list while an operation is current.
        return Arrays.asList(data);
    }

    // first step of decoding the encoded string constants
    private static char[] decodeChars(String src) {
        char[] chars = src.toCharArray();
        if (chars.length < 2) {
            chars[0] ^= 100;
        }
        return chars;
    }

    // reverses the XOR encoding of the string constants
    private static String decodeString(char[] chars) {
        for (int i = 0, n = chars.length; i < n; i++)
            chars[i] ^= i % 5 == 0 ? 44 : i % 5 == 1 ? 66 : i % 5 == 2 ? 85 : i % 5 == 3 ? 47 : 100;
        return new String(chars).intern();
    }

}
