/*
 * Scheduled unit of work that runs owner.handleOperations on its stored operations. It passes the
 * results to the callback under SESSION_TYPE.LOGS only when a callback was given and the results
 * are neither null nor empty.
 */
package com.fenvetra.ee.agent.appagent.services;

import com.fenvetra.ee.agent.commonservices.TransientResultCallback;
import com.fenvetra.ee.controller.api.constants.TransientOperationConstants.SESSION_TYPE;
import com.fenvetra.ee.util.javaspecific.Task;

import java.util.Set;

class LogTailTask implements Task {

    final Set operations;
    final TransientResultCallback callback;
    final LogTailOperation owner;

    LogTailTask(LogTailOperation owner, Set operations, TransientResultCallback c) {
        this.owner = owner;
        this.operations = operations;
        this.callback = c;
    }

    public void run() {
        Set results = owner.handleOperations(operations);
        // Null results, empty results or a missing callback all end the task without a callback.
        if ((callback != null) && (results != null) && !results.isEmpty()) {
            callback.onResults(SESSION_TYPE.LOGS, results);
        }

    }

}
