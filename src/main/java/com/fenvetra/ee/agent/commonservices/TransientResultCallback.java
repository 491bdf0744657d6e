package com.fenvetra.ee.agent.commonservices;

import com.fenvetra.ee.controller.api.constants.TransientOperationConstants.SESSION_TYPE;
import com.fenvetra.ee.events.TransientEventData;

import java.util.Set;

/**
 * Takes the results of transient operations that ran later than they were asked for.
 */
public interface TransientResultCallback {

    void onResults(SESSION_TYPE sessionType, Set<TransientEventData> results);
}
