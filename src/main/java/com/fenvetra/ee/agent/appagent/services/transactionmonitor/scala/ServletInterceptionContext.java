/*
 * Adapts a request object to the HttpRequestInfo view used by the transaction monitor, reading
 * attributes through ReflectiveRequestAttributes and RequestFieldReader. init must run first,
 * because it stores the request that every other getter reads. Only the path is cached; the remote
 * address, status code and count are read again on each call.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.scala;

import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionMonitorService4;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.ReflectiveRequestAttributes;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.http.request.HttpRequestInfo;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.http.request.NullHttpRequestInfo;
import org.apache.log4j.Logger;

public class ServletInterceptionContext extends NullHttpRequestInfo {

    private static final Logger logger;

    // the logger name is stored xor-encoded
    static {
        char[] chars = "".toCharArray();
        // Each character is XORed with a key chosen by index modulo 5; for example, index 6 uses
        // '$'.
        for (int i = 0; i < chars.length; i++) {
            chars[i] ^= (i % 5 == 0 ? '_' :
                    (i % 5 == 1 ? '$' :
                    (i % 5 == 2 ? '\t' :
                    (i % 5 == 3 ? '{' : 'z'))));
        }
        logger = Logger.getLogger(new String(chars).intern());
    }

    public ServletInterceptionContext() {
        super(ReflectiveRequestAttributes.getInstance(), TransactionMonitorService4.getTransactionMonitor());
    }

    @Override
    public HttpRequestInfo init(Object httpServletRequest, Object interceptionContext, String method) {
        request = httpServletRequest;
        label = method;
        return this;
    }

    @Override
    public String getKey() {
        // The key is the request's simple class name, while getIdentity returns the fully
        // qualified one.
        return request.getClass().getSimpleName();
    }

    @Override
    public String getIdentity() {
        return request.getClass().getName();
    }

    @Override
    public String getParameter(String param) {
        return accessor.getParameter(request, param);
    }

    @Override
    public String getServletName() {
        // Reports the accessor's method value in the servlet name slot.
        return accessor.getMethod(request);
    }

    @Override
    public String getPath() {
        // The path is read once and then reused; a null result is not cached, so it is read again
        // on the next call.
        if (cachedPath == null) {
            cachedPath = RequestFieldReader.readPath(logger, request);
        }
        return cachedPath;
    }

    @Override
    public String getScheme() {
        // Always null for this context.
        return null;
    }

    @Override
    public String getRemoteAddr() {
        return RequestFieldReader.readRemoteAddr(logger, request);
    }

    @Override
    public int getStatusCode() {
        return RequestFieldReader.readStatusCode(logger, request);
    }

    @Override
    public int getCount() {
        return RequestFieldReader.readCount(logger, request);
    }

    @Override
    public String[] getValues(String name) {
        return super.getValues(name);
    }
}
