/*
 * Receives error reports from instrumented methods and passes them to a ReporterDelegate only when
 * the agent error flag is raised and the safety config is not enabled. When the config is enabled,
 * it switches the facade into filtering mode instead. Any Throwable thrown while reporting is
 * caught and logged, so a failure here does not reach the instrumented code. The delegate and
 * config come from the constructor and can be replaced later through setters. Subclasses change
 * the policy by overriding dispatch and track.
 */
package com.fenvetra.ee.agent.appagent.services.agentdiagnostics.safety;

import com.fenvetra.ee.agent.appagent.entrypoint.bciengine.MethodExecutionEnvironment;
import org.apache.log4j.Logger;

class BaseErrorReporter implements ErrorReportSink {
    private static Logger log;

    static {
        log = Logger.getLogger(xorDecodeString(xorDecodeChars("")));
    }

    private static final String errorMessage = xorDecodeString(xorDecodeChars(""));

    protected ReporterDelegate sink;
    protected SafetyConfig config;

    public BaseErrorReporter(ReporterDelegate sink, SafetyConfig config) {
        this.sink = sink;
        this.config = config;
    }

    /**
     * When enabledPinned is true the call returns without dispatching, so the pinned calls made by
     * ErrorReportingFacade on its filter path have no effect here.
     */
    public void report(boolean enabledPinned, String className, String methodName, int id, Class e) {
        try {
            if (enabledPinned) {
                return;
            }

            dispatch(className, methodName, id, e);
        } catch (Throwable t) {
            try {
                log.error(errorMessage, t);
            } catch (Throwable t1) {
                //ignore
            }
        }
    }

    protected void track(String className, String methodName, int id) {
        //empty at this level
    }

    /**
     * The flag check comes first, and an enabled config then short-circuits to activating the
     * filter. The sink is reached only when the flag is raised and the config is disabled.
     */
    protected void dispatch(String className, String methodName, int id, Class e) {
        if (!isErrorFlagRaised()) {
            return;
        }

        if (config.isEnabled()) {
            activateFilter();
            return;
        }

        sink.report(className, methodName, id);
    }

    private void activateFilter() {
        ErrorReportingFacade.activateFilter();
    }

    protected boolean isErrorFlagRaised() {
        return AgentErrorHandler.safeIsErrorFlagRaised();
    }

    /**
     * Takes the id from SafetyUtil.getTransformationId, which yields Integer.MAX_VALUE when no id
     * is set, and passes null as the class argument.
     */
    public void report(boolean pinned, MethodExecutionEnvironment environment) {
        final int id = SafetyUtil.getTransformationId();
        report(pinned, environment.getClassName(), environment.getMethodName(), id, null);
    }

    public void setConfig(SafetyConfig config) {
        this.config = config;
    }

    void setSink(ReporterDelegate sink) {
        this.sink = sink;
    }

    /**
     * Only the delegate is reset; the config keeps its current values.
     */
    public void reset() {
        if (sink != null) {
            sink.reset();
        }
    }

    public void refresh() {
        //nothing to refresh
    }


	private static char[] xorDecodeChars(String string) {
		final char[] ca = string.toCharArray();
		if (ca.length < 2)
			ca[0] ^= 30;
		return ca;
	}

	@SuppressWarnings({"ControlFlowStatementWithoutBraces"})
	private static String xorDecodeString(final char[] ca) {
		for(int i = 0, leti = ca.length; i < leti; i++)
			ca[i] ^= (char)((i % 5) == 0 ? 71 : (i % 5) == 1 ? 84 : (i % 5) == 2 ? 91 : (i % 5) == 3 ? 18 : 30);
		return new String(ca).intern();
	}
}
