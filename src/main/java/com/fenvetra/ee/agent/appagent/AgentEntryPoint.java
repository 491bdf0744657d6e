package com.fenvetra.ee.agent.appagent;

import com.fenvetra.ee.agent.appagent.kernel.AgentInitContext;
import com.fenvetra.ee.agent.appagent.kernel.JavaAgent;
import com.fenvetra.ee.controller.api.constants.AgentType;

import java.io.File;
import java.lang.instrument.Instrumentation;
import java.net.URISyntaxException;
import java.security.CodeSource;

/**
 * The Java agent's start: named as Premain-Class in the agent jar's manifest. It finds the
 * directory the agent was installed in, creates the JavaAgent and hands it the Instrumentation.
 */
public class AgentEntryPoint {

    public static boolean reTransformSupported;

    private static String baseInstallDirectory;
    private static String agentInstallDirectory;
    private static Thread mainThread;
    private static JavaAgent javaAgent;

    public static void premain(String agentArgs, Instrumentation instrumentation) {
        mainThread = Thread.currentThread();
        reTransformSupported = instrumentation != null && instrumentation.isRetransformClassesSupported();
        baseInstallDirectory = findJarDirectory();
        agentInstallDirectory = baseInstallDirectory;
        try {
            JavaAgent agent = new JavaAgent();
            javaAgent = agent;
            agent.initialize(agentInstallDirectory, agentArgs, new AgentInitContext(instrumentation), AgentType.APP_AGENT);
        } catch (Throwable t) {
            System.err.println("Java agent failed to start: " + t);
            t.printStackTrace();
        }
    }

    /**
     * The directory of the jar that holds this class, or the working directory when it can't be told.
     */
    private static String findJarDirectory() {
        try {
            CodeSource codeSource = AgentEntryPoint.class.getProtectionDomain().getCodeSource();
            if (codeSource != null && codeSource.getLocation() != null) {
                File location = new File(codeSource.getLocation().toURI());
                File dir = location.isFile() ? location.getParentFile() : location;
                return dir.getAbsolutePath();
            }
        } catch (URISyntaxException e) {
            System.err.println("Java agent install directory not found: " + e);
        }
        return new File(".").getAbsolutePath();
    }

    public static ClassLoader getAgentClassLoader() {
        return AgentEntryPoint.class.getClassLoader();
    }

    public static Object getJavaAgent() {
        return javaAgent;
    }

    public static String getAgentInstallDirectory() {
        return agentInstallDirectory;
    }

    public static String getBaseInstallDirectory() {
        return baseInstallDirectory;
    }

    public static Thread getMainThread() {
        return mainThread;
    }
}
