package com.appdynamics.apm.appagent.api;

/**
 * Tells the page writers whether to inject the end user monitoring header and footer into the
 * current response.
 */
public interface IEndUserMonitoringDelegate {
    boolean doInjectHeader();

    boolean doInjectFooter();
}
