/*
 * Holds two volatile switches, enabled and flagged, that are updated from configuration change
 * events. A single instance is created at class load. register subscribes that instance to both
 * property names. servicePropertyChanged parses each new value and stores it, logging only when
 * the value actually changes. Any thread can read the switches through isEnabled and isFlagged.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.scala;

import com.fenvetra.ee.agent.appagent.kernel.spi.IConfigManager;
import com.fenvetra.ee.agent.appagent.kernel.spi.ServicePropertyListener;
import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.ee.util.string.StringUtils;
import org.apache.log4j.Logger;

public class ConfigFlagListener implements ServicePropertyListener {
    private static final Logger logger;
    private static final ConfigFlagListener instance;
    private static final String enabledProperty;
    private static final boolean DEFAULT_ENABLED = true;
    /**
     * Volatile, so a change made on the configuration thread is seen at once by instrumented
     * threads; it starts as true until a change arrives.
     */
    private volatile boolean enabled;
    private static final String flagProperty;
    private static final boolean DEFAULT_FLAGGED = false;

    private ConfigFlagListener() {
        enabled = true;
    }

    public static ConfigFlagListener getInstance() {
        return instance;
    }

    public void register(IConfigManager configManager) {
        String sa[] = {
            enabledProperty, flagProperty
        };
        // Both properties are registered under one service name, so this single listener receives
        // either change.
        configManager.registerConfigPropertyChangeListener(strings[0], sa, this);
    }

    public void servicePropertyChanged(String s, String serviceProp, String newValue) {
        if (serviceProp.equals(enabledProperty)) {
            // Passes true as the default for enabled, while the flagged branch below passes false.
            boolean newEnableState = StringUtils.parseBoolean(newValue, true);
            if (enabled != newEnableState) {
                logger.info(strings[1] + newEnableState);
                enabled = newEnableState;
            }
            if (AgentState.flowFlag==0)
                return;
        }
        if (serviceProp.equals(flagProperty)) {
            boolean newFlagState = StringUtils.parseBoolean(newValue, false);
            if (flagged != newFlagState) {
                logger.info(strings[2] + enabled);
                flagged = newFlagState;
            }
        }
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isFlagged() {
        return flagged;
    }

    /**
     * Starts as false, the Java default for an unset boolean field.
     */
    private volatile boolean flagged;

    private static final String strings[];
    static {
        String as[] = new String[3];
        flagProperty = decodeString(toXorChars(""));
        enabledProperty = decodeString(toXorChars(""));
        as[0] = decodeString(toXorChars(""));
        logger = Logger.getLogger(decodeString(toXorChars("")));
        as[1] = decodeString(toXorChars(""));
        as[2] = decodeString(toXorChars(""));
        strings = as;
        // Created last, after the logger and strings that register and servicePropertyChanged use
        // have been set.
        instance = new ConfigFlagListener();
    }

    private static char[] toXorChars(String s) {
       char[] ac = s.toCharArray();
       if(ac.length < 2)
          ac[0] ^= '&';
       return ac;
    }

    private static String decodeString(char ac[]) {
       int i = 0;
       int j;
       for(int k = (j = ac.length); j > i; i++)
          ac[i] ^= i % 5 == 0 ? '\177' : i % 5 == 1 ? '_' : i % 5 == 2 ? '<' : i % 5 == 3 ? '-' : '&';
       return (new String(ac)).intern();
    }

}
