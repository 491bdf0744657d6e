/*
 * Builds the warn and alert limits for each request counter type from ThresholdSettings and
 * publishes them through a single volatile map reference. initThresholds runs once at class
 * initialisation and can be called again to reload the settings; it fills a fresh map and only
 * then swaps the reference. getWarnLimit and getAlertLimit read whichever map was published last.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.common;

import org.apache.log4j.Logger;

import java.util.HashMap;
import java.util.Map;

public class ThresholdRegistry
{
    private static final String loggerName = xorDecode(toXorChars(""));
    private static final Logger log = Logger.getLogger(xorDecode(toXorChars("")));

    /**
     * The map is never changed after it is assigned, so a reader sees either the whole old map or
     * the whole new one.
     */
    private static volatile Map<RequestCounter.Type, IndexedHandle> thresholds = new HashMap<RequestCounter.Type, IndexedHandle>();

    static
    {
        initThresholds();
    }

    public static void initThresholds()
    {
        Map<RequestCounter.Type, IndexedHandle> newThresholds = new HashMap<RequestCounter.Type, IndexedHandle>();

        // Each IndexedHandle takes the warn limit first, read back through getCount, and the alert
        // limit second, read back through getIndex.
        newThresholds.put(RequestCounter.Type.SLOW, new IndexedHandle(ThresholdSettings.getSlowWarnLimit(), ThresholdSettings.getSlowAlertLimit()));
        newThresholds.put(RequestCounter.Type.STALL, new IndexedHandle(ThresholdSettings.getStallWarnLimit(), ThresholdSettings.getStallAlertLimit()));
        // ABANDONED uses the same stall warn and alert limits as STALL.
        newThresholds.put(RequestCounter.Type.ABANDONED, new IndexedHandle(ThresholdSettings.getStallWarnLimit(), ThresholdSettings.getStallAlertLimit()));
        // The diagnostic alert limit comes from the setting's getValue, not from a plain limit
        // getter.
        newThresholds.put(RequestCounter.Type.DIAGNOSTIC, new IndexedHandle(ThresholdSettings.getDiagnosticWarnLimit(), ThresholdSettings.getDiagnosticAlertSetting().getValue() ));
        newThresholds.put(RequestCounter.Type.ERROR, new IndexedHandle(ThresholdSettings.getErrorWarnLimit(), ThresholdSettings.getErrorAlertLimit()));
        newThresholds.put(RequestCounter.Type.THROWABLE, new IndexedHandle(ThresholdSettings.getThrowableWarnLimit(), ThresholdSettings.getThrowableAlertLimit()));
        newThresholds.put(RequestCounter.Type.HOTSPOT, new IndexedHandle(ThresholdSettings.getHotspotWarnLimit(), ThresholdSettings.getHotspotAlertLimit() ));

        if (log.isDebugEnabled())
        {
            log.debug(loggerName + newThresholds);
        }

        //Make it visible for all threads
        thresholds = newThresholds;
    }

    private ThresholdRegistry()
    {
        //Static class -no public instantiation required
    }

    static int getWarnLimit(RequestCounter.Type type)
    {
        return thresholds.get(type).getCount();
    }

    static int getAlertLimit(RequestCounter.Type type)
    {
        return thresholds.get(type).getIndex();
    }

    private static char[] toXorChars(String loggerClassname)
    {
        char[] val = loggerClassname.toCharArray();
        if (val.length < 2)
        {
            val[0] = (char) (val[0] ^ 11);
        }
        return val;
    }

    /**
     * Each character is XORed with a key chosen by its position modulo 5, and the resulting string
     * is interned.
     */
    private static String xorDecode(char[] data)
    {
        for (int i = 0, m = data.length; i < m; i++)
        {
            int k = -1;
            switch (i % 5)
            {
                case 0:
                    k = 14;
                    break;
                case 1:
                    k = 35;
                    break;
                case 2:
                    k = 88;
                    break;
                case 3:
                    k = 19;
                    break;
                case 4:
                    k = 11;
                    break;
            }
            data[i] = (char) (data[i] ^ k);
        }
        return new String(data).intern();
    }
}
