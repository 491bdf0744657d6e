package com.fenvetra.ee.agent.appagent.services.transactionmonitor.http;

import com.fenvetra.ee.agent.util.reflect.ReflectionException;
import com.fenvetra.ee.agent.util.reflect.ReflectionUtil;
import org.apache.log4j.Logger;

import java.net.MalformedURLException;
import java.net.URL;

/**
 * Reads the exit call of a request of the Ning async HTTP client, by reflection in the
 * application's class loader.
 */
class NingRequestHelper {

    // The client's request member that gives its full URL; hidden in this build, so it stays empty.
    private static final String URL_ACCESSOR = "";

    private NingRequestHelper() {
    }

    /** The exit call to the URL of the request; null when it can't be read. */
    static ExitCallInfo2 createExitCallInfo(Logger logger, Object request) {
        try {
            Object url = ReflectionUtil.invokeMethod(request, URL_ACCESSOR);
            if (url != null) {
                return ExitCallFactory.create(new URL(url.toString()));
            }
        } catch (ReflectionException e) {
            if (!e.isSuppressed()) {
                logger.warn(e.getMessage(), e.getCause());
            }
        } catch (MalformedURLException e) {
            if (logger.isDebugEnabled()) {
                logger.debug(e.getMessage(), e);
            }
        }
        return null;
    }
}
