/*
 * Watches two sets of configuration properties: one set is handed to a ServicePropertyCounter and
 * the other to this listener. When the rule-list property changes, its value is split into class
 * and method items, each item becomes a MethodInstrumentationRule bound to MonitorInterceptor, and
 * the items are added between beginRegistration and commitRegistration on an
 * InstrumentationEngine. When the enablement property changes, or applyConfigData carries it, the
 * enabled flag is updated. The constructor must run before any of this, because it registers both
 * listeners, creates the engine and binds the interceptor class.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor;

import com.fenvetra.ee.agent.appagent.entrypoint.bciengine.InterceptorClassRegistryBoot;
import com.fenvetra.ee.agent.appagent.kernel.spi.IConfigManager;
import com.fenvetra.ee.agent.appagent.kernel.spi.ServicePropertyListener;
import com.fenvetra.ee.agent.appagent.kernel.spi.data.ConfigData;
import com.fenvetra.ee.agent.appagent.services.bciengine.BciEngineException;
import com.fenvetra.ee.agent.appagent.services.bciengine.InstrumentationEngine;
import com.fenvetra.ee.agent.appagent.services.bciengine.MethodInstrumentationRule;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.InstrumentationContext;
import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.pojo.POJOMatchType;
import com.fenvetra.ee.util.string.StringUtils;
import org.apache.log4j.Logger;

import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public class TransactionMonitorConfigListener implements ServicePropertyListener {

    private final static Logger logger = Logger.getLogger(decodeXorChars(toXorChars("")));
    /**
     * Receives the property registered first in the constructor; getRegisteredCount reports its
     * count.
     */
    private final ServicePropertyCounter configListener;
    public static final String delimiter = "";
    private final InstrumentationEngine ruleManager;
    /**
     * Starts as true; it is read through isEnabled and changed only by updateEnabled.
     */
    private final AtomicBoolean enabled;
    /**
     * Indices 4 and 5 are the property keys for the rule list and for enablement, 6 and 7 are used
     * by the constructor's registrations, and 0 to 3 prefix log messages.
     */
    private final static String[] strings = {
            decodeXorChars(toXorChars("")),
            decodeXorChars(toXorChars("")),
            decodeXorChars(toXorChars("")),
            decodeXorChars(toXorChars("")),
            decodeXorChars(toXorChars("")),
            decodeXorChars(toXorChars("")),
            decodeXorChars(toXorChars("")),
            decodeXorChars(toXorChars("")),
    };

    public TransactionMonitorConfigListener(IConfigManager configManager, InstrumentationContext context) {
        // Captures whether AgentState.checkFlag was non-zero on entry; if so, checkCounter is
        // incremented at the end of construction.
        boolean flip = AgentState.checkFlag != 0;
        configListener = new ServicePropertyCounter();
        enabled = new AtomicBoolean(true);

        //monitor configuration properties
        configManager.registerConfigPropertyChangeListener(strings[7], strings[6], (configListener));
        // Both keys are routed to this object, so servicePropertyChanged receives the rule-list
        // key and the enablement key.
        configManager.registerConfigPropertyChangeListener(strings[7], new String[]{strings[4], strings[5]}, (this));

        ruleManager = new InstrumentationEngine(logger, context);
        // Binds MonitorInterceptor under its own class name; every rule built in
        // servicePropertyChanged names this same class.
        InterceptorClassRegistryBoot.bindClass(MonitorInterceptor.class.getName(), MonitorInterceptor.class);
        if (flip) {
            AgentState.checkCounter++;
        }
    }

    /**
     * Reads only the enablement key from a full configuration snapshot and ignores the rule list.
     * A null property map or a missing key leaves the flag unchanged.
     */
    public void applyConfigData(ConfigData configData) {
        Map properties = configData.getProperties();
        if (properties != null) {
            String enablement = (String) properties.get(strings[5]);
            if (enablement != null) {
                updateEnabled(enablement);
            }
        }
    }

    @Override
    public void servicePropertyChanged(String ruleName, String key, String value) {
        boolean flip = AgentState.checkFlag != 0;
        try {
            configChange:
            {
                //if config changed
                if (key.equals(strings[4])) {
                    //delete all previous rules
                    ruleManager.beginRegistration();
                    if (StringUtils.isEmpty(key)) {
                        return;
                    }
                    //parse the rule content
                    String[] monitorMeItems = StringUtils.split(value);
                    if (logger.isDebugEnabled()) {
                        logger.debug(strings[2] + Arrays.toString(monitorMeItems));
                    }
                    //instrument each rule
                    for (String monitorMeItem : monitorMeItems) {
                        //parse and define a method instrumentation rule
                        String className = monitorMeItem.substring(0, monitorMeItem.indexOf(delimiter));
                        // The class name is everything before the first occurrence of the
                        // delimiter, and the method name starts one character after it, so the
                        // split assumes a one-character delimiter. For an item without the
                        // delimiter, indexOf returns -1 and substring throws
                        // StringIndexOutOfBoundsException, which escapes this method because only
                        // BciEngineException is caught.
                        String methodName = monitorMeItem.substring(1 + monitorMeItem.indexOf(delimiter));

                        // Matches by class using the parsed class name; every rule points to
                        // MonitorInterceptor.
                        MethodInstrumentationRule matchRule = new MethodInstrumentationRule(
                                POJOMatchType.MATCHES_CLASS,
                                className, methodName, MonitorInterceptor.class);

                        ruleManager.addInterceptorBinding(matchRule);

                        logger.info(strings[1] + className + "" + methodName);
                        // With flip set, only the first item is added before commit.
                        if (flip) {
                            break;
                        }
                    }
                    ruleManager.commitRegistration();
                    if (!flip) {
                        break configChange;
                    }
                }
                //if enabled/disabled
                if (key.equals(strings[5])) {
                    updateEnabled(value);
                }
            }
        } catch (BciEngineException e) {
            // Logged with this class's simple name rather than rethrown, so the checkFlag update
            // below still runs.
            e.log(logger, getClass().getSimpleName() + strings[3]);
        }
        if (AgentState.checkCounter != 0) {
            flip = !flip;
            AgentState.checkFlag = flip ? 1 : 0;
        }
    }


    private void updateEnabled(String control) {
        // Passes the current flag value to parseBoolean as the default.
        boolean result = StringUtils.parseBoolean(control, enabled.get());
        enabled.set(result);
        logger.info(strings[0] + enabled.get() + "");
    }

    public boolean isEnabled() {
        return enabled.get();
    }

    /**
     * Reads the count from the counter registered for the other property set.
     */
    public int getRegisteredCount() {
        return configListener.getCount();
    }

    private static char[] toXorChars(String s) {
        char[] xr = s.toCharArray();
        if (xr.length < 2) {
            xr[0] = (char) (((int) xr[0]) ^ ((int) 42));
        }
        return xr;
    }

    private static String decodeXorChars(char[] xr) {
        int offset = 0;
        int len = xr.length;
        while (offset < len) {
            char[] cArr = xr;
            cArr[offset] = (char) (((int) xr[offset]) ^ (offset % 5 == 0 ? 78 : offset % 5 == 1 ? 10 : offset % 5 == 2 ? 82 : offset % 5 == 3 ? 78 : 42));
            offset++;
        }
        return new String(xr).intern();
    }
}
