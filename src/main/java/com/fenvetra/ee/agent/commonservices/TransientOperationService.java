package com.fenvetra.ee.agent.commonservices;

import com.fenvetra.ee.controller.api.constants.TransientOperationConstants.SESSION_TYPE;
import com.fenvetra.ee.events.TransientEventData;
import com.fenvetra.ee.events.TransientOperationEvent;

import java.util.List;
import java.util.Set;

/**
 * Handles the transient operations of one session type (log tailing, JMX browsing, ...) that the
 * controller starts on the agent: runs them, holds the session, and gives back the results.
 */
public interface TransientOperationService {

    SESSION_TYPE getSessionType();

    /** Runs one operation at once; the result, or null where it has none yet. */
    TransientEventData handleOperation(TransientOperationEvent operation);

    /** Runs the operations at once; their results, or null where none were given. */
    Set<TransientEventData> handleOperations(Set<TransientOperationEvent> operations);

    /** Runs the operations later; their results go to the callback. */
    void scheduleOperations(Set<TransientOperationEvent> operations, TransientResultCallback callback);

    void scheduleOperation(TransientOperationEvent operation, TransientResultCallback callback);

    /** Cleans up what the session left between two of its runs. */
    void onSessionCleanup(String sessionId);

    void stopSession(String sessionId);

    /** The session that runs now, or null. */
    String getSessionId();

    boolean isActive();

    /** The results gathered since the last call, or null where no session runs. */
    List<TransientEventData> collectResults();
}
