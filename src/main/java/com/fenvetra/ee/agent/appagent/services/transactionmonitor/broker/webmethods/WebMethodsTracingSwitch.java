/*
 * Holds a process-wide on/off switch for webMethods tracing that starts enabled and follows one
 * service property. servicePropertyChanged updates the flag when that property's key arrives.
 * Readers poll isEnabled through the single shared instance.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.broker.webmethods;

import com.fenvetra.ee.agent.appagent.kernel.spi.ServicePropertyListener;
import com.fenvetra.ee.util.string.StringUtils;
import org.apache.log4j.Logger;

public class WebMethodsTracingSwitch implements ServicePropertyListener
{

    private static final Logger logger;
    private static final WebMethodsTracingSwitch instance;
    private static final String propertyName;
    private static final boolean defaultEnabled = true;
    private static final String logFormat;

    static
    {
      logFormat = decodeString(toChars(""));
      propertyName = decodeString(toChars(""));
      logger = Logger.getLogger(decodeString(toChars("")));
      // The instance is created last, after the property name and log format that
      // servicePropertyChanged reads have been set.
      instance = new WebMethodsTracingSwitch();
    }
    
    protected WebMethodsTracingSwitch()
    {
       
    }

    /**
     * volatile so a change made in servicePropertyChanged is visible to other threads calling
     * isEnabled.
     */
    private volatile boolean enabled = defaultEnabled;

    public void servicePropertyChanged(String prefix, String key, String value)
    {
        // Only the key is compared; the prefix and all other keys are ignored. defaultEnabled is
        // passed to StringUtils.parseBoolean as the fallback value, and each matching update is
        // logged at info level.
        if (propertyName.equals(key))
        {
            enabled = StringUtils.parseBoolean(value, defaultEnabled);
            String logMsg = String.format(logFormat, propertyName, Boolean.valueOf(enabled));
            logger.info(logMsg);
        }

    }

    public static WebMethodsTracingSwitch getInstance()
    {
        return instance;
    }

    public boolean isEnabled()
    {
        return enabled;
    }

    // Decodes the obfuscated string constants
    private static char[] toChars(String value)
    {
      char[] chars = value.toCharArray();
      if (chars.length < 2)
        chars[0] ^= 0x44;
      return chars;
    }

    private static String decodeString(char[] chars)
    {
      for (int i = 0; i < chars.length; i++)
      {
        int key;
        switch (i % 5)
        {
        case 0:
          key = 75;
          break;
        case 1:
          key = 62;
          break;
        case 2:
          key = 63;
          break;
        case 3:
          key = 100;
          break;
        default:
          key = 68;
          break;
        }
        chars[i] = (char) (chars[i] ^ key);
      }
      return new String(chars).intern();
    }

}
