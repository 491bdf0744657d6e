package com.fenvetra.ee.agent.appagent.services.snapshot.callstack;

/**
 * What the root of a call graph stands for (see {@link CallStackRoot}): the transaction's own
 * first frame, an interceptor, or a custom correlation point.
 */
public enum RootNodeType {
    ROOT,
    INTERCEPTOR,
    CUSTOM
}
