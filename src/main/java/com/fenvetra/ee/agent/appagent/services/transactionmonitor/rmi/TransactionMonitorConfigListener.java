/*
 * Keeps a process-wide enabled flag in step with one boolean configuration property. register
 * subscribes this listener to that single property. The config manager then calls
 * servicePropertyChanged, which parses the new value and updates the static flag. Other code reads
 * the flag through isEnabled without locking, and the flag holds defaultEnabled (true) until the
 * first notification changes it.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.rmi;

import com.fenvetra.ee.agent.appagent.kernel.spi.IConfigManager;
import com.fenvetra.ee.agent.appagent.kernel.spi.ServicePropertyListener;
import com.fenvetra.ee.util.string.StringUtils;
import org.apache.log4j.Logger;

/**
 * Tracks the enabled flag read from a boolean config property.
 */
public class TransactionMonitorConfigListener implements ServicePropertyListener {

    private static Logger logger =
        Logger.getLogger(decode(decode("")));

    public static final String propertyName = decode(decode(""));
    public static final boolean defaultEnabled = true;

    /**
     * Static and volatile, so a change written on the notification thread is visible to every
     * thread that calls isEnabled, without synchronization.
     */
    private static volatile boolean enabled = defaultEnabled;

    public void register(IConfigManager configManager) {
        configManager.registerConfigPropertyChangeListener(
            decode(decode("")),
            new String[] {propertyName},
            this);
    }

    /**
     * Notifications for other property names are ignored. defaultEnabled is passed to parseBoolean
     * as its fallback, and the flag is logged and written only when the parsed value differs from
     * the current one, so repeated identical values produce no log line.
     */
    public void servicePropertyChanged(String s, String propName, String propValue) {
        if (propName.equals(propertyName)) {
            boolean checkEnabled = StringUtils.parseBoolean(propValue, defaultEnabled);
            if (enabled != checkEnabled) {
                logger.info(decode(decode("")) + checkEnabled);
                enabled = checkEnabled;
            }
        }
    }

    public static boolean isEnabled() {
        return enabled;
    }

    /**
     * A single-character input has that char XORed with 87 before the second stage; longer inputs
     * pass through unchanged.
     */
    private static char[] decode(String en) {
        char[] chars = en.toCharArray();
        int ALGEND = 87;
        int LENEND = 2;
        if (chars.length < LENEND) {
            chars[0] ^= ALGEND;
            return chars;
        }

        return chars;
    }

    /**
     * Each char is XORed with a mask picked by its index modulo 5, so index 6 takes position 1 and
     * mask 0x67. The result is then interned.
     */
    private static String decode(char[] en) {
        char[] chars = en;
        int len = chars.length;
        final int STRDW = 5;
        for (int i = 0; i < len; i++) {
            int pos = i % STRDW;
            int mask;
            switch (pos) {
                case 0:
                    mask = 0x3C;
                    break;
                case 1:
                    mask = 0x67;
                    break;
                case 2:
                    mask = 0x44;
                    break;
                case 3:
                    mask = 0x60;
                    break;
                default:
                    mask = 0x57;
                    break;
            }
            chars[i] ^= mask;
        }

        return new String(chars).intern();
    }
}
