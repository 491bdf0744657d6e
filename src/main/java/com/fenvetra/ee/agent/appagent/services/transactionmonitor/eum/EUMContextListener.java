package com.fenvetra.ee.agent.appagent.services.transactionmonitor.eum;

import com.fenvetra.ee.agent.appagent.services.transactionmonitor.http.request.RequestAccessor;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.http.request.RequestDataProvider;

/**
 * The end user monitoring state of the request on the current thread: started by a filter or
 * the first servlet, it decides whether the header and footer scripts go into the page and
 * supplies the metadata that they carry.
 */
public interface EUMContextListener {

    void startContext(EUMConstants.ContextInitType initType);

    void initContext(Object request, Object response, RequestAccessor accessor, RequestDataProvider helper);

    void endContext();

    boolean isValidTransaction();

    boolean isActive();

    boolean isHeaderInjected();

    void markHeaderInjected();

    void skipHeaderInjection();

    boolean isFooterInjected();

    void markFooterInjected();

    void prepareFooter();

    String getHeaderScript();

    StringBuilder appendMetadata(StringBuilder sb);

    String getGuid();
}
