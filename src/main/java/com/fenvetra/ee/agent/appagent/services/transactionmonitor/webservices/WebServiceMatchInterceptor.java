package com.fenvetra.ee.agent.appagent.services.transactionmonitor.webservices;

import com.fenvetra.ee.agent.appagent.kernel.bootimpl.FastInterceptorClassRegistry;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionContext3;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.http.AbstractHttpInterceptor;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.http.ExitCallFactory;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.http.ExitCallInfo2;
import org.apache.log4j.Logger;

import java.net.MalformedURLException;
import java.net.URL;

/**
 * The service calls that the {@link WebServiceRulesInstaller}'s match rules bind: an HTTP exit call
 * to the URL that the call's first argument gives (a URL, or text that reads as one).
 */
public class WebServiceMatchInterceptor extends AbstractHttpInterceptor {
    private static final Logger logger = Logger.getLogger(WebServiceMatchInterceptor.class);

    @Override
    protected ExitCallInfo2 buildRequestInfo(Object invokedObject, String className, String methodName, Object[] params) {
        if (params == null || params.length == 0 || params[0] == null) {
            return null;
        }
        if (params[0] instanceof URL) {
            return ExitCallFactory.create((URL)params[0]);
        }
        try {
            return ExitCallFactory.create(new URL(params[0].toString()));
        }
        catch (MalformedURLException e) {
            if (logger.isDebugEnabled()) {
                logger.debug("no service URL in " + className + "." + methodName + ": " + params[0]);
            }
            return null;
        }
    }

    /** The matched calls take no header, so nothing is handed on to the called service. */
    @Override
    protected void captureSnapshot(Object invokedObject, String className, String methodName, Object[] params, Throwable exception, Object returnValue, TransactionContext3 transactionContext, int resultCode) {
        if (logger.isDebugEnabled()) {
            logger.debug("exit call of " + transactionContext + " at " + className + "." + methodName);
        }
    }

    @Override
    public String getName() {
        return WebServiceMatchInterceptor.class.getName();
    }

    @Override
    public String getDescription() {
        return this.getName();
    }

    @Override
    public int getInterceptorId() {
        return FastInterceptorClassRegistry.Id.WebServiceMatchInterceptor.ordinal();
    }
}
