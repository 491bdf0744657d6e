/*
 * Web-service exit call with a fixed service name, plus a static helper that finds the target URI
 * of an intercepted call. extractUri first tries to parse the first parameter as a URI string.
 * Failing that, it reads a field from the second parameter by reflection and accepts the value
 * only when it is a java.net.URI. A null result means no URI was found.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.webservices;

import com.fenvetra.ee.agent.appagent.entrypoint.bciengine.MethodExecutionEnvironment;
import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.ee.agent.util.reflect.ReflectionException;
import com.fenvetra.ee.agent.util.reflect.ReflectionUtil;
import org.apache.log4j.Logger;

import java.net.URI;
import java.net.URISyntaxException;

public class UriParamExtractor
	extends WebServiceExitCall
{
	private static final char[] password = { 44, 52, 63, 99, 25};

	private static final Logger logger = Logger.getLogger(
			decrypt(chars("")));
	public UriParamExtractor(MethodExecutionEnvironment env, WebServiceInfo parentInfo)
	{
		super(env, parentInfo);
	}

	@Override
	protected String getServiceName()
	{
		return strings[5];
	}

	public static URI extractUri(MethodExecutionEnvironment env)
	{
		// Fewer than three parameters, or a null environment, gives null.
		if ( (env == null) || (env.getParamValues().length <= 2))
		{
			return null;
		}

		if (env.getParamValues()[0] instanceof String)
		{
			try
			{
				return new URI((String)env.getParamValues()[0]);
			}
			catch (URISyntaxException e)
			{
				// A malformed URI string is logged at error level, but only when debug logging is
				// on. With tracking off the method then returns null; otherwise it goes on to the
				// second parameter.
				if (logger.isDebugEnabled())
				{
					logger.error(env.getParamValues()[0] + strings[4]);
				}
				if (!AgentState.trackingEnabled)
				{
					return null;
				}
			}
		}
		Object orbObj = env.getParamValues()[1];
		if (orbObj != null)
		{
			try
			{
				Object uri = ReflectionUtil.getFieldValue(orbObj, strings[1]);

				// A null field value also fails instanceof, so both null and non-URI values log at
				// debug level and return null.
				if (! (uri instanceof URI))
				{
					if (logger.isDebugEnabled())
					{
						logger.debug(strings[2] + uri + strings[0]);
					}
					return null;
				}

				return (URI)uri;
			}
			catch (ReflectionException e)
			{
				// Only unsuppressed reflection failures are logged, with the parameter's class
				// name; the method then returns null.
				if (!e.isSuppressed())
				{
					logger.error(strings[3] + orbObj.getClass().getName());
				}
			}
		}
		return null;
	}

	@Override
	public boolean isEnabled()
	{
		return true;
	}

	/**
	 * Six interned names, indices 0 to 5, referred to by index in the methods above.
	 */
	private static final String[] strings = { decrypt(
			(chars(""))),
			decrypt((chars(""))),
			decrypt((chars(""))),
			decrypt((chars(""))),
			decrypt((chars(""))),
			decrypt((chars(""))) };

	/**
	 * When the literal has fewer than two characters, the first one is XORed with 25 before
	 * decrypt.
	 */
	private static final char[] chars(String password) {
		char[] chars = password.toCharArray();

		if (chars.length < 2) {
			chars[0] ^= 25;
			return chars;
		}

		return chars;
	}

	/**
	 * XORs each character in place with password[i % 5] and interns the result.
	 */
	private static final String decrypt(char[] chars) {
		int j = chars.length;
		for (int i = 0; i < j; i++) {
			chars[ i ] ^= password[ i % 5 ];
		}

		return new String(chars).intern();
	}
}
