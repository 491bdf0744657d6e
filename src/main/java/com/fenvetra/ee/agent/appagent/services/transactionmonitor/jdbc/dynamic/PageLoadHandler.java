package com.fenvetra.ee.agent.appagent.services.transactionmonitor.jdbc.dynamic;

/**
 * Hands the driver's statement classes that the page interceptor meets to the monitor.
 */
class PageLoadHandler implements PageLoadListener {
    private final DynamicJdbcMonitor monitor;

    PageLoadHandler(DynamicJdbcMonitor monitor) {
        this.monitor = monitor;
    }

    public void onPage(String page) {
        monitor.invalidatePage(page);
    }
}
