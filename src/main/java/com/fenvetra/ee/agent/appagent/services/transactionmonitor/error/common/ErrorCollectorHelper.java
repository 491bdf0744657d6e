package com.fenvetra.ee.agent.appagent.services.transactionmonitor.error.common;

import com.fenvetra.ee.agent.appagent.services.transactionmonitor.http.HttpErrorStatusRecorder;
import com.fenvetra.ee.agent.commonservices.CommonServices;
import com.fenvetra.ee.util.javaspecific.BoundedMap;
import com.fenvetra.ee.util.spi.Scheduler;
import com.fenvetra.protocol.agent.util.BackendIdentity;
import org.apache.log4j.Logger;

/**
 * Works for an {@link ErrorCollector}: it hands the HTTP error groups the collector creates the ids the controller
 * gave to each error count key (the status code of an HTTP error), so that a group finds its error id.
 */
class ErrorCollectorHelper {
    private final ErrorCollector collector;

    ErrorCollectorHelper(ErrorCollector collector, Logger logger, CommonServices commonServices, Scheduler scheduler,
            HttpErrorStatusRecorder httpErrorStatusRecorder) {
        this.collector = collector;
    }

    BoundedMap<Integer, BackendIdentity> getLookup() {
        return collector.getIdMapping();
    }
}
