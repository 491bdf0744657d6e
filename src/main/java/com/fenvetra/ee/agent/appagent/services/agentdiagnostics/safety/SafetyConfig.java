/*
 * Single shared holder of the safety settings, created in a static initializer: limit, threshold,
 * and the enabled and degraded flags, all volatile. registerListener subscribes it to the limit
 * and threshold properties. servicePropertyChanged parses the new values with the defaults as
 * fallbacks. Turning the threshold off, or raising a positive threshold, flushes pending errors
 * through the facade's sink. reset restores the defaults and marks the config degraded when
 * retransformation is unsupported.
 */
package com.fenvetra.ee.agent.appagent.services.agentdiagnostics.safety;

import com.fenvetra.ee.agent.appagent.AgentEntryPoint;
import com.fenvetra.ee.agent.appagent.kernel.spi.IConfigManager;
import com.fenvetra.ee.agent.appagent.kernel.spi.ServicePropertyListener;
import com.fenvetra.ee.util.string.StringUtils;
import org.apache.log4j.Logger;

public class SafetyConfig implements ServicePropertyListener {
    private static Logger log = Logger.getLogger(xorDecodeString(xorDecodeChars("")));

    private static final SafetyConfig instance;

    public static SafetyConfig getInstance() {
        return instance;
    }

    static {
        instance = new SafetyConfig();
    }

    /**
     * Threshold value meaning safety is off; hasThreshold treats it, like zero, as having no
     * threshold.
     */
    public static final int DISABLED = -1;
    public static final int DEFAULT_LIMIT = 5;
    public static final int DEFAULT_THRESHOLD = 500;
    public static final boolean ENABLED_DEFAULT = true;
    public static final boolean DEGRADED_DEFAULT = false;

    public static final String limitProperty = xorDecodeString(xorDecodeChars(""));
    public static final String thresholdProperty = xorDecodeString(xorDecodeChars(""));
    private static final String[] names;

    static {
        @SuppressWarnings({"UnnecessaryLocalVariable"})
        final String[] tmp = new String[5];
        tmp[0] = xorDecodeString(xorDecodeChars(""));
        tmp[1] = xorDecodeString(xorDecodeChars(""));
        tmp[2] = xorDecodeString(xorDecodeChars(""));
        tmp[3] = xorDecodeString(xorDecodeChars(""));
        tmp[4] = xorDecodeString(xorDecodeChars(""));
        names = tmp;
    }

    //default to DEFAULT unless user changes
    protected volatile int limit = DEFAULT_LIMIT;
    protected volatile int threshold = DEFAULT_THRESHOLD;
    private volatile boolean enabled = ENABLED_DEFAULT;
    private volatile boolean degraded = DEGRADED_DEFAULT;

    /**
     * degraded is set only here and nothing in this class clears it, so once true it stays true
     * across resets.
     */
    void reset() {
        limit = DEFAULT_LIMIT;
        if (!isReTransformSupported()) {
            degraded = true;
        }
        threshold = DEFAULT_THRESHOLD;
        enabled = ENABLED_DEFAULT;
    }

    void registerListener(IConfigManager configManager) {
        final String[] keys = {limitProperty, thresholdProperty};
        configManager.registerConfigPropertyChangeListener(names[0], keys, this);
    }

    public boolean isReTransformSupported() {
        return AgentEntryPoint.reTransformSupported;
    }

    /**
     * Properties are matched by name alone and serviceName is ignored. A new limit is stored with
     * no range check.
     */
    public void servicePropertyChanged(String serviceName, String name, String value) {
        if (name.equals(limitProperty)) {
            limit = StringUtils.parseInt(value, DEFAULT_LIMIT);
            log.info(names[4] + limit);
            return;
        }
        if (name.equals(thresholdProperty)) {
            int newThreshold = StringUtils.parseInt(value, DEFAULT_THRESHOLD);
            // Only a change from a positive threshold to DISABLED turns enabled off. Setting
            // DISABLED when the threshold is already not positive falls through to the plain
            // assignment and leaves enabled unchanged.
            if ((newThreshold == DISABLED) && (0 < threshold)) {
                //user has elected to turn off safety mechanisms
                log.info(names[3]);
                threshold = newThreshold;
                enabled = false;

                resetSafety();
                return;
            }
            // Raising a positive threshold, for example from 500 to 1000, flushes; lowering it,
            // for example from 500 to 100, only assigns. This method never sets enabled back to
            // true; only reset does.
            if (newThreshold > threshold && 0 < threshold) {
                log.info(names[1]);
                threshold = newThreshold;

                resetSafety();
                return;
            }
            threshold = newThreshold;
            log.info(names[2] + threshold);
        }
    }

    /**
     * Requires ErrorReportingFacade.init to have run, since getSink returns the sink that init
     * creates.
     */
    protected void resetSafety() {
        //flush out any pending errors
        ErrorReportingFacade.getSink().flush();
    }

    public int getThreshold() {
        return threshold;
    }

    public boolean hasThreshold() {
        return threshold > 0;
    }

    public int getLimit() {
        return limit;
    }

    public boolean hasLimit() {
        return limit > 0;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isDegraded() {
        return degraded;
    }

    /**
     * Unlike the property path, disable leaves enabled unchanged.
     */
    public void disable() {
        threshold = DISABLED;
        resetSafety();
    }

	private static char[] xorDecodeChars(String string) {
		final char[] ca = string.toCharArray();
		if (ca.length < 2)
			ca[0] ^= 15;
		return ca;
	}

	@SuppressWarnings({"ControlFlowStatementWithoutBraces"})
	private static String xorDecodeString(final char[] ca) {
		for(int i = 0, leti = ca.length; i < leti; i++)
			ca[i] ^= (char)((i % 5) == 0 ? 2 : (i % 5) == 1 ? 54 : (i % 5) == 2 ? 34 : (i % 5) == 3 ? 44 : 15);
		return new String(ca).intern();
	}
}
