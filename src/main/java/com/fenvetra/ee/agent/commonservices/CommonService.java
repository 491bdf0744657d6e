package com.fenvetra.ee.agent.commonservices;

/**
 * A started service that reports what it has gathered at once when asked, before its next
 * regular report.
 */
public interface CommonService {

    void forceReport();
}
