package com.fenvetra.runtime.util;

import com.fenvetra.ee.agent.appagent.services.bciengine.templates.IAxisOperation;
import com.fenvetra.ee.agent.util.reflect.ReflectionException;
import org.apache.log4j.Logger;

import javax.xml.namespace.QName;

/**
 * 
 * Cache mechanism to use when obtaining the axis operation name
 * of an operation invocation.
 * 
 *
 */
public class AxisOperationCache extends TypedReflector<IAxisOperation>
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
	private static AxisOperationCache instance;
	
	/**
	 * Creates a new AxisOperationCache that deals in references to IAxisOperation objects.
	 */
	private AxisOperationCache()
	{
		super(IAxisOperation.class);
	}
	
	/**
	 * Gets the single instance of the AxisOperationCache to use.
	 * 
	 * @return The single instance of the AxisOperationCache to use.
	 */
	public static AxisOperationCache getInstance()
	{
		return instance == null ? createInstance() : instance;
	}

	/**
	 * Creates a new instance of the singleton AxisOperationCache instance.
	 * This should only be called once. It is synchronized to prevent multiple threads
	 * running multiple concurrent instances of this method.
	 * 
	 * @return A new AxisOperationCache instance to use as the singleton.
	 */
	private static synchronized AxisOperationCache createInstance()
	{
		if (instance == null)
		{
			instance = new AxisOperationCache();
		}
		return instance;
	}
	
	/**
	 * Retrieves, where available, the axis operation name referenced by the given axisOp instance.
	 * If no valid axis operation name accessor cannot be found the default key for the cache is used.
	 * 
	 * @param axisOp The axis operation instance evaluated.
	 * 
	 * @return The Axis operation name for the specified axis operation instance, where available.
	 */
	public Object getAxisOperationName(Object axisOp)
	{
		try
		{
			if (accepts(axisOp))
			{
				QName opName = ((IAxisOperation)axisOp).getName();
				if (logger.isDebugEnabled())
				{
					logger.debug(String.format(strings[0], axisOp, opName));
				}
				return opName;
			}
			else
			{
				return getValue(axisOp, defaultKey);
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
        int key = 21;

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
        final int key[] = { 104, 36, 117, 56, 21 };

        for (int i = 0; i < len; i++) {
            c[i] ^= key[i % 5];
        }

        return new String(c).intern();
    }
	
	
}
