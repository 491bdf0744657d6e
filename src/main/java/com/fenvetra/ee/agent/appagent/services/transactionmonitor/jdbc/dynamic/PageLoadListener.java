/*
 * Callback that receives a page name from an interceptor.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.jdbc.dynamic;

public interface PageLoadListener {
    public void onPage(String page);
}
