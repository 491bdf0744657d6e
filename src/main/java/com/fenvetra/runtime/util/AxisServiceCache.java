package com.fenvetra.runtime.util;

import com.fenvetra.ee.agent.appagent.services.bciengine.templates.IAxisService;
import com.fenvetra.ee.agent.util.reflect.ReflectionException;
import org.apache.log4j.Logger;

/**
 * 
 * Cache mechanism to use when obtaining the axis service name
 * of a service invocation.
 * 
 *
 */
public class AxisServiceCache extends TypedReflector<IAxisService>
{
	private static Logger logger = Logger.getLogger(decodeString(decodeChars(""))); //$NON-NLS-1$
	
	/**
	 * Strings intended for output.
	 */
	private static final String[] strings = new String[] {
		decodeString(decodeChars("")), //$NON-NLS-1$
		decodeString(decodeChars("") )}; //$NON-NLS-1$
	
	/**
	 * The default key to use when getting the value of a cache.
	 */
	public static final String defaultKey = decodeString(decodeChars("")); //$NON-NLS-1$
	
	/**
	 * Singleton instance.
	 */
	private static AxisServiceCache instance;
	
	/**
	 * Creates a new AxisServiceCache that deals in references to IAxisService objects.
	 */
	private AxisServiceCache()
	{
		super(IAxisService.class);
	}
	
	/**
	 * Gets the single instance of the AxisServiceCache to use.
	 * 
	 * @return The single instance of the AxisServiceCache to use.
	 */
	public static AxisServiceCache getInstance()
	{
		return instance == null ? createInstance() : instance;
	}

	/**
	 * Creates a new instance of the singleton AxisServiceCache instance.
	 * This should only be called once. It is synchronized to prevent multiple threads
	 * running multiple concurrent instances of this method.
	 * 
	 * @return A new AxisServiceCache instance to use as the singleton.
	 */
	private static synchronized AxisServiceCache createInstance()
	{
		if (instance == null)
		{
			instance = new AxisServiceCache();
		}
		return instance;
	}
	
	/**
	 * Retrieves, where available, the axis service name referenced by the given axisServ instance.
	 * If no valid axis service name accessor cannot be found the default key for the cache is used.
	 * 
	 * @param axisServ The axis service instance evaluated.
	 * 
	 * @return The Axis service name for the specified axis service instance, where available.
	 */
	public String getAxisServiceName(Object axisServ)
	{
		try
		{
			if (accepts(axisServ))
			{
				String servName = ((IAxisService)axisServ).getName();
				if (logger.isDebugEnabled())
				{
					logger.debug(String.format(strings[0], axisServ, servName));
				}
				return servName;
			}
			else
			{
				return (String)getValue(axisServ, defaultKey);
			}
		}
		catch (ReflectionException e)
		{
			if (! e.isSuppressed())
			{
				logger.warn(strings[1] + e.getMessage(), e);
			}
			return ""; //$NON-NLS-1$
		}
	}


    private static char[] decodeChars(String s) 
    {

        /* Decode the string only at runtime, avoiding it in the class cpool */

        /* Use a unique key for this class */
        int key = 23;

        char[] c = s.toCharArray();
        if (c.length >= 2) {
            return c;
        }
        c[0] ^= key;
        return c;
    }

    private static String decodeString(char[] c) 
    {

        /* Decode the string only at runtime, avoiding it in the class cpool */
        int len = c.length;

        /* Use a unique key for this class */
        final int key[] = { 21, 73, 6, 28, 23 };

        for (int i = 0; i < len; i++) {
            c[i] ^= key[i % 5];
        }

        return new String(c).intern();
    }

}
