/*
 * Supplies a few request values by reading fields and invoking methods on the raw request through
 * ReflectionUtil, with member names taken from REFLECTION_NAMES. Every other getter keeps its
 * inherited null-style result. getPath and getServletName read fields of a source object that
 * loadSource fetches from the request once and keeps in cachedSource. getParameter invokes a
 * method with the name and reads a field of the first element it returns, and getCount reads a
 * Long through a holder field. Reflection failures are logged as warnings and become null or -1.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.http.request;

import com.fenvetra.ee.agent.util.reflect.ReflectionException;
import com.fenvetra.ee.agent.util.reflect.ReflectionFlags;
import com.fenvetra.ee.agent.util.reflect.ReflectionUtil;
import org.apache.log4j.Logger;

/**
 * This class finds data using introspection, with knowledge of the implementation details
 * that the reflection code expects.
 */
public class ReflectiveHttpRequestInfo extends NullHttpRequestInfo
{
	/**
	 * Static Logger object.
	 */
	private static Logger LOG = Logger.getLogger(decodeChars(toXorChars("")));
	
	// resources
	private static final String[] REFLECTION_NAMES = new String[]{
			decodeChars(toXorChars("")),
			decodeChars(toXorChars("")),
			decodeChars(toXorChars("")),
			decodeChars(toXorChars("")),
			decodeChars(toXorChars("")),
			decodeChars(toXorChars("")),
			decodeChars(toXorChars("")),
			decodeChars(toXorChars("")),
			decodeChars(toXorChars("")),
			decodeChars(toXorChars(""))
	};

	public ReflectiveHttpRequestInfo()
	{
	}

	/**
	 * Returns the given parameter value.
	 *
	 * @param name  the name of the attribute
	 * @return  a value or null if not found
	 */
	@Override
	public String getParameter(String name)
	{
		String result = null;
		// Before init, or after resetActive, there is no target, so this returns null without any
		// reflection call.
		if (target == null) {
			return result;
		}

		try {
			// The invoked method must return an Object array; only its first element is read.
			Object[] entries = (Object[])ReflectionUtil.invokeMethod(request,
                                                      REFLECTION_NAMES[8],
                                                      ReflectionFlags.STRING_PARAM,
													  new Object[] {name}
                                                     );
			if (entries != null && (entries.length > 0)) {
				result = (String)ReflectionUtil.getFieldValue(entries[0], REFLECTION_NAMES[7]);
			}
		}
		catch (ReflectionException e) {
			LOG.warn(REFLECTION_NAMES[9], e);
		}
		return result;
	}

	@Override
	public String getPath()
	{
		try {
			loadSource();
			
			// Inherited getUri calls this method, so it returns the same field.
			return (String)ReflectionUtil.getFieldValue(cachedSource, REFLECTION_NAMES[1]);
		}
		catch (ReflectionException e) {
			LOG.warn(REFLECTION_NAMES[0], e);
		}
		return null;
	}

	/**
	 * Returns the servlet name.
	 *
	 * @return  the servlet name
	 */
	@Override
	public String getServletName()
	{
		try {
			loadSource();
			
			return (String)ReflectionUtil.getFieldValue(cachedSource, REFLECTION_NAMES[3]);
		}
		catch (ReflectionException e) {
			LOG.warn(REFLECTION_NAMES[4], e);
		}
		return null;
	}

	@Override
	public int getCount()
	{
		// Stays -1 when the holder field is null or reflection fails.
		int result = -1;
		try {
			Object holder = ReflectionUtil.getFieldValue(request, REFLECTION_NAMES[6]);
			if(holder != null) {
				Object value = ReflectionUtil.getFieldValue(holder, REFLECTION_NAMES[5]);
				// The Long is narrowed to int, so values outside int range wrap: 4294967297L
				// becomes 1.
				result = (new Long(((Long)value).longValue())).intValue();
			}
		} catch(ReflectionException e) {
			LOG.warn(REFLECTION_NAMES[4], e);
		}
		return result;
	}

	@Override
	public String getScheme() {
		// Returns empty strings rather than the inherited null for both scheme and server name.
		return "";
	}

	@Override
	public String getServerName() {
		return "";
	}

	/**
	 * Filled once per instance by loadSource, which fetches again only while it is still null.
	 */
	private Object cachedSource;
	private void loadSource()
			throws ReflectionException
	{
		if (cachedSource == null) {
            cachedSource = ReflectionUtil.getFieldValue(request, REFLECTION_NAMES[2]);
		}
	}

    /**
     * Same scheme as the base class, with 85 for one-character input.
     */
    private static char[] toXorChars(String original) {
        char[] endChars = original.toCharArray();
        if (endChars.length < 2) {
            endChars[0] ^= 85;
        }
        return endChars;
    }

    /**
     * Same position-modulo-5 XOR as the base class, with this class's own key values.
     */
    private static String decodeChars(char[] endChars) {
        int xorIndex = 0;
        for (int i=0, length=endChars.length; i<length; ++i) {
            switch (i % 5) {
                case 0: { xorIndex = 95;  break; }
                case 1: { xorIndex = 112;  break; }
                case 2: { xorIndex = 85;  break; }
                case 3: { xorIndex = 16;  break; }
                default:{ xorIndex = 85;  break; }
            }
            endChars[i] = (char) ((int)endChars[i] ^ xorIndex);
        }
        return (new String(endChars)).intern();
    }

}
