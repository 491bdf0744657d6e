package com.fenvetra.ee.agent.appagent.services.transactionmonitor.webservices;

/**
 * How many path segments of a CXF service's address name its business transactions
 * (first-n-segments-in-cxf-path-name, set by CxfNamingHook).
 */
public final class CxfPathNaming {

    private static volatile int segmentCount = CxfNamingHook.DEFAULT_SEGMENT_COUNT;

    private CxfPathNaming() {
    }

    public static void setSegmentCount(int count) {
        segmentCount = count;
    }
}
