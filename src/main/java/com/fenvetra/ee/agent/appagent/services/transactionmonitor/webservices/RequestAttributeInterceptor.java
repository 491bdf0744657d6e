/*
 * Interceptor that, at the start of a tracked method, turns the call's arguments into name/object
 * pairs for a StringMatcher. The called method name s1 is compared with entries of strings to
 * choose a branch: a Map argument, an object read by reflection through either an iterator field
 * or a list field, or a name/value argument pair. Every pair goes through recordAttribute. That
 * method skips some names, reads a string field from the object, trims it after the first colon
 * and hands both to the matcher. Nothing runs at method end.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.webservices;

import com.fenvetra.ee.agent.appagent.kernel.bootimpl.FastInterceptorClassRegistry;
import com.fenvetra.ee.agent.appagent.services.bciengine.BaseInterceptor;
import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.ee.agent.util.reflect.ReflectionException;
import com.fenvetra.ee.agent.util.reflect.ReflectionUtil;
import org.apache.log4j.Logger;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class RequestAttributeInterceptor extends BaseInterceptor
{
	private static final char[] password = { 83, 42, 99, 123,  60};

	private static final Logger logger = Logger.getLogger(
			decrypt((chars(""))));
	/**
	 * Serves both as the skip test (transform) and as the final match target; the no-argument
	 * constructor uses the shared WebServiceNameCache instance.
	 */
	private final StringMatcher nameMatcher;

	public RequestAttributeInterceptor()
	{
		this(WebServiceNameCache.getInstance());
	}

	public RequestAttributeInterceptor(StringMatcher stringmatcher)
	{
		nameMatcher = stringmatcher;
	}

	public Object onMethodBeginTracked(Object object, String s, String s1, Object aobj[], int i)
	{
		// Read once, so every branch sees the same value. When it is true, each loop stops after
		// its first entry, and control falls through to the later name checks instead of
		// returning.
		boolean tracking = AgentState.trackingEnabled;
		Map.Entry entry;
		try
		{
			// Map branch: each entry's key must be a String name and its value is the object to
			// inspect. A null argument array or a null first argument ends the call.
			if (s1.equals(strings[7]))
			{
				if ( (aobj == null) || (aobj[0] == null))
					return null;

				Map map = (Map)aobj[0];
				for (Iterator iterator = map.entrySet().iterator(); iterator.hasNext();)
				{
					entry = (Map.Entry)iterator.next();
					recordAttribute( (String)entry.getKey(), entry.getValue());
					if (tracking) {
						break;
					}
				}
				if (tracking) {
					;
				} else {
					return null;
				}
			}
			if (s1.equals(strings[11]))
			{
				if ( (aobj == null) || (aobj[0] == null))
					return null;
				// When the first argument has the method named strings[9], pairs come from its
				// iterator field; otherwise they come from its list field. With tracking on, the
				// list field is also read after the iterator.
				if (ReflectionUtil.findMethod(aobj[0], strings[9]) != null)
				{
					collectIterator(aobj[0]);
					if (tracking) {
						collectList(aobj[0]);
					}
				}
				else
				{
					collectList(aobj[0]);
				}
				if (tracking) {
					;
				} else {
					return null;
				}
			}
			// Argument-pair branch: the first argument is the name and the second is the object.
			if (s1.equals(strings[8]))
			{
				recordParams(aobj);
			}
		}
		catch (Throwable t)
		{
			// A suppressed reflection failure returns without logging. Any other Throwable is
			// logged with message strings[10], and the method returns null on every path.
			if (t instanceof ReflectionException)
			{
				if (((ReflectionException)t).isSuppressed())
				{
					return null;
				}
				logger.error(strings[10], t);
				if (!tracking) {

					return null;
				}
			}
			logger.error(strings[10], t);
		}
		return null;
	}

	public void onMethodEndTracked(Object obj, Object obj1, String s, String s1, Object aobj[], Throwable throwable, Object obj2, int i)
	{
	}

	public int getInterceptorId()
	{
		return FastInterceptorClassRegistry.Id.CastorClassDescriptorResolverInterceptor.ordinal();
	}

	public String getName()
	{
		return strings[6];
	}

	public String getDescription()
	{
		return strings[12];
	}

	private void collectIterator(Object obj)
			throws ReflectionException
	{
		boolean tracking = AgentState.trackingEnabled;
		// The field named strings[2] must hold a non-null Iterator, or the loop fails on hasNext.
		for (Iterator iterator = (Iterator)ReflectionUtil.getFieldValue(obj, strings[2]); iterator.hasNext();)
		{

			Object obj1 = iterator.next();
			// Each element is both the source of its name, read through getFirstFieldValue with
			// the two candidate field names, and the object passed on.
			recordAttribute( (String)ReflectionUtil.getFirstFieldValue ( obj1, new String[]
					{ strings[1], strings[0] } ), obj1);
			if (tracking)
				break;
		}

	}

	private void collectList(Object obj)
			throws ReflectionException
	{
		boolean tracking = AgentState.trackingEnabled;
		// Same walk as collectIterator, but over the List held in the field named strings[3].
		List list = (List)ReflectionUtil.getFieldValue(obj, strings[3]);
		for (java.util.Iterator iterator1 = list.iterator(); iterator1.hasNext();)
		{

			Object obj2 = iterator1.next();
			recordAttribute( (String)ReflectionUtil.getFirstFieldValue ( obj2, new String[]
					{ strings[1], strings[0] } ), obj2);
			if (tracking)
				break;
		}

	}

	private void recordParams(Object aobj[])
			throws ReflectionException
	{
		// Needs at least two arguments, both non-null; the first is cast to String.
		if ( (aobj == null) || (aobj.length < 2))
			return;
		if ( (aobj[0] == null) || (aobj[1] == null))
		{
			return;
		}
		else
		{
			recordAttribute( (String)aobj[0], aobj[1]);
			return;
		}
	}

	private boolean recordAttribute(String s, Object obj)
			throws ReflectionException
	{
		// Names that start with strings[4], or for which nameMatcher.transform returns non-null,
		// are skipped and return false.
		if ( (s.startsWith(strings[4])) || (nameMatcher.transform(s) != null))
			return false;
		// A null field value also returns false without consulting the matcher.
		String s1 = (String)ReflectionUtil.getFieldValue(obj, strings[5]);
		if (s1 == null) {
			return false;
		}
		// Keeps only the text after the first colon, so "ns:Order" becomes "Order"; a value with
		// no colon is used whole.
		int i = s1.indexOf(':');

		if (i != -1)
			s1 = s1.substring(i + 1);
		return nameMatcher.matches(s, s1);
	}

	/**
	 * The engine is asked for the arguments only; the end hook and the return value are declined,
	 * consistent with the empty onMethodEndTracked.
	 */
	public boolean shouldPassParamsToOnMethodBegin()
	{
		return true;
	}

	public boolean shouldCallOnMethodEnd()
	{
		return false;
	}

	public boolean shouldPassReturnValueToOnMethodEnd()
	{
		return false;
	}

	/**
	 * Thirteen interned names, indices 0 to 12, each built by chars and then decrypt. The methods
	 * refer to them only by index, so their order must not change.
	 */
	private static final String[] strings = { decrypt(
			(chars(""))),
			decrypt((chars(""))),
			decrypt((chars(""))),
			decrypt((chars(""))),
			decrypt((chars(""))),
			decrypt((chars(""))),
			decrypt((chars(
					""))),
			decrypt(
					(chars(""))),
			decrypt((chars(""))),
			decrypt((chars(""))),
			decrypt((chars(""))),
			decrypt((chars(""))),
			decrypt(
					(chars(""))) };

	/**
	 * Converts the literal to a char array; when it has fewer than two characters, the first one
	 * is XORed with 60 before decrypt applies the key.
	 */
	private static final char[] chars(String password) {
		char[] chars = password.toCharArray();

		if (chars.length < 2) {
			chars[0] ^= 60;
			return chars;
		}

		return chars;
	}

	/**
	 * XORs each character in place with password[i % 5], then returns the result as an interned
	 * String.
	 */
	private static final String decrypt(char[] chars) {
		int j = chars.length;
		for (int i = 0; i < j; i++) {
			chars[ i ] ^= password[ i % 5 ];
		}

		return new String(chars).intern();
	}
}
