/*
 * Holds a process-wide enabled flag that follows changes to one config property. registerListener
 * subscribes this object to that property under the service name in strings[1].
 * servicePropertyChanged then parses each new value and stores it, and isEnabled returns the
 * current value to any caller.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor;

import com.fenvetra.ee.agent.appagent.kernel.spi.IConfigManager;
import com.fenvetra.ee.agent.appagent.kernel.spi.ServicePropertyListener;
import com.fenvetra.ee.util.string.StringUtils;
import org.apache.log4j.Logger;

public class MonitoringEnabledListener implements ServicePropertyListener {

    private static Logger log;

    /**
     * Property configuring the transaction monitoring.
     */
    public static final String propertyName;

    /**
     * Equals the initial value of enabled, so monitoring is on until a change arrives.
     */
    public static final boolean defaultEnabled = true;

    /**
     * Index 0 prefixes the info line logged on a change, and index 1 is the service name used when
     * registering.
     */
    private static final String[] strings;

    static {
        String[] messages = new String[2];
        propertyName = MonitoringEnabledListener.decode(MonitoringEnabledListener.prepare(""));
        messages[0] = MonitoringEnabledListener.decode(MonitoringEnabledListener.prepare(""));
        messages[1] = MonitoringEnabledListener.decode(MonitoringEnabledListener.prepare(""));
        strings = messages;

        log = Logger.getLogger(MonitoringEnabledListener.decode(MonitoringEnabledListener.prepare("")));
    }

    /**
     * Volatile, so isEnabled callers on other threads see a new value without locking.
     */
    private static volatile boolean enabled = true;

    public void registerListener(IConfigManager configMgr) {
        configMgr.registerConfigPropertyChangeListener(strings[1],
                new String[]{propertyName}, this);
    }

    public void servicePropertyChanged(
            String serviceName, String propertyName, String newValue) {
        // Changes to any other property are ignored.
        if (propertyName.equals(MonitoringEnabledListener.propertyName)) {
            boolean newEnabled = StringUtils.parseBoolean(newValue, true);
            // Logs and writes only on a real change, so repeated equal values produce no log
            // lines.
            if (MonitoringEnabledListener.enabled != newEnabled) {
                MonitoringEnabledListener.log.info(strings[0] + newEnabled);
                MonitoringEnabledListener.enabled = newEnabled;
            }
        }
    }

    public static boolean isEnabled() {
        return enabled;
    }
    /**
     * Arrays of two or more chars pass through unchanged; a one-char array has its char XORed with
     * 52 before decode.
     */
    private static char[] prepare(String value) {
        char[] chars = value.toCharArray();

        if (chars.length < 2) {
            chars[0] = (char) (chars[0] ^ 52);
        }

        return chars;
    }

    /**
     * XORs the array in place with xorKey of each position mod 5 and returns the interned result.
     */
    private static String decode(char[] chars) {
        int length = chars.length;
        char[] cp = chars;

        short n = 0;
        while (length > n) {
            char e = cp[n];
            cp[n] = (char) (e ^ MonitoringEnabledListener.xorKey(n % 5));
            length = cp.length;
            ++n;
        }

        String decoded = new String(cp);
        return decoded.intern();
    }
    /**
     * Callers pass n % 5, so k is 0 to 4; position 4 uses the default value.
     */
    private static int xorKey(int k) {
        switch (k) {
            case 0:
                return 26;
            case 1:
                return 12;
            case 2:
                return 3;
            case 3:
                return 125;
        }
        return 52;
    }
}
