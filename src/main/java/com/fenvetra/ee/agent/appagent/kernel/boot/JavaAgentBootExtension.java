package com.fenvetra.ee.agent.appagent.kernel.boot;

import com.fenvetra.ee.agent.appagent.kernel.JavaAgent;

/**
 * The start state of the Java agent of this JVM: premain runs from the moment the JavaAgent is
 * created until its initialize() has started the kernel. An agent started by a host process
 * (standalone, without Instrumentation) has no premain.
 */
public class JavaAgentBootExtension implements BootExtensionHandle {

    private static final JavaAgentBootExtension instance = new JavaAgentBootExtension();

    private JavaAgentBootExtension() {
    }

    public static JavaAgentBootExtension getInstance() {
        return instance;
    }

    public boolean isInPreMain() {
        JavaAgent agent = JavaAgent.getInstance();
        return agent != null && !agent.isStandalone() && !agent.isAgentEnabled();
    }
}
