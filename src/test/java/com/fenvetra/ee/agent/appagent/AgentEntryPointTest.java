package com.fenvetra.ee.agent.appagent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.fenvetra.ee.agent.appagent.kernel.JavaAgent;

import java.io.File;

import org.junit.Test;

/**
 * Starts the Java agent as the JVM does, through premain. The start creates the JavaAgent and stops
 * inside it, where the identity resolver reads a system property whose name is a hidden string;
 * premain catches that, so the JVM and the application go on, and the agent stays disabled.
 */
public class AgentEntryPointTest {

    @Test
    public void premainCreatesTheAgentAndLeavesItDisabledWhereTheStartStops() {
        AgentEntryPoint.premain(null, null);

        Object agent = AgentEntryPoint.getJavaAgent();
        assertTrue(agent instanceof JavaAgent);
        assertSame(JavaAgent.getInstance(), agent);
        assertFalse(((JavaAgent) agent).isAgentEnabled());
        assertFalse(JavaAgent.shouldKeepAlive());

        assertSame(Thread.currentThread(), AgentEntryPoint.getMainThread());
        assertFalse(AgentEntryPoint.reTransformSupported);
        assertTrue(new File(AgentEntryPoint.getAgentInstallDirectory()).isDirectory());
        assertEquals(AgentEntryPoint.getBaseInstallDirectory(), AgentEntryPoint.getAgentInstallDirectory());
    }
}
