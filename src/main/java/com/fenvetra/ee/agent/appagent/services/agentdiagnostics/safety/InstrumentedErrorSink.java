package com.fenvetra.ee.agent.appagent.services.agentdiagnostics.safety;

import com.fenvetra.ee.agent.appagent.services.bciengine.InstrumentedMethod;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.InterceptorBinding;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionMonitorService4;
import org.apache.log4j.Logger;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The error sink where classes can be retransformed: the bindings behind an interceptor id that
 * failed are taken out, and the classes they apply to are retransformed without them.
 */
class InstrumentedErrorSink extends PlainErrorSink {
    private static final Logger log = Logger.getLogger(InstrumentedErrorSink.class);

    public void report(String className, String methodName, int id) {
        if (!logOnce(className, methodName, id)) {
            return;
        }
        if (id < 0 || id == Integer.MAX_VALUE) {
            //no woven call behind this error
            return;
        }
        InstrumentedMethod method = getBeByIndex(id);
        if (method == null) {
            return;
        }
        List<InterceptorBinding> bindings = Arrays.asList(method.getBindings());
        if (bindings.isEmpty()) {
            return;
        }
        try {
            TransactionMonitorService4.getTransactionMonitor().getInstrumentationContext()
                .updateBindings(bindings, Collections.<InterceptorBinding>emptySet(), true);
            if (log.isDebugEnabled()) {
                log.debug("Took out " + bindings.size() + " bindings of interceptor " + id);
            }
        } catch (Exception e) {
            log.error("Could not take out the bindings of interceptor " + id, e);
        }
    }
}
