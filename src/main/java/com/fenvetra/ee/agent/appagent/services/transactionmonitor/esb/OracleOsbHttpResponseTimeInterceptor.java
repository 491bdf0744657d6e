/*
 * Resolves the destination of an outbound HTTP call made by an ESB transport, for use by the
 * HttpUrlConnectionExitInterceptor tracking flow this class extends. resolveExitCallInfo reads a
 * connection object from a field of the intercepted target, follows a two-step field path from it
 * to a java.net.URL, and builds ExitCallInfo2 from that URL's parts. Any failure on that path is
 * logged and turns into a null result. The name, description, logger category and field names are
 * all produced once at class load by running literals through XorChars and then decodeString.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.esb;

import com.fenvetra.ee.agent.appagent.kernel.bootimpl.FastInterceptorClassRegistry;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.http.ExitCallInfo2;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.http.HttpUrlConnectionExitInterceptor;
import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.ee.agent.util.reflect.ReflectionUtil;
import org.apache.log4j.Logger;

import java.net.URL;

public class OracleOsbHttpResponseTimeInterceptor extends HttpUrlConnectionExitInterceptor {

	/**
	 * Returns a fresh copy of the input's characters. Only when the input has fewer than two
	 * characters is the first one XORed with 28 before decodeString sees it.
	 */
	private static char[] XorChars(String xorString){
		char[] charString = xorString.toCharArray();
		if( charString.length < 2 )
			charString[0] = (char)((int)charString[0]^28);
		return charString;
	}

	/**
	 * XORs each character in place with a key chosen by its position modulo 5 (108, 18, 4, 95,
	 * 28). For example, index 7 gives 7 % 5 = 2, so key 4. The result is interned, so equal
	 * constants share one instance.
	 */
	private static String decodeString( char[] encodedString ){
		for( int i=0, length = encodedString.length; i<length; ++i ){
			int xorByte;
			switch( i%5 ){
			case 0:
				xorByte = 108;
				break;
			case 1:
				xorByte = 18;
				break;
			case 2:
				xorByte = 4;
				break;
			case 3:
				xorByte = 95;
				break;
			default:
				xorByte = 28;
				break;
			
			}
			encodedString[i] = (char)((int)encodedString[i]^xorByte);
		}
		return new String(encodedString).intern();
	}

	
	private static final String name = decodeString(XorChars(""));
	private static final String description = decodeString(XorChars(""));

	private static final int interceptorId = FastInterceptorClassRegistry.Id.OracleOSBHTTPResponseTimeInterceptor.ordinal();

	private static Logger log = Logger.getLogger(decodeString(XorChars("")));

	/**
	 * Index 0 names the target's field holding the connection; index 1 prefixes the error log.
	 */
	private static final String[] strings = {
/*  00 */ decodeString(XorChars("")) ,
/*  01 */ decodeString(XorChars(""))
	};



	/**
	 * Field path walked in order from the connection object down to the URL.
	 */
	private static final String[] fieldNames = new String[]{decodeString(XorChars("")),
			decodeString(XorChars("")) };
	@Override
	protected ExitCallInfo2 resolveExitCallInfo(Object target, String className, String methodName, Object[] params) {
		
		final boolean continueFlag = AgentState.toggleFlag;

		try	{
			// A missing field, a value that is not a URL, or a null URL all end in the catch
			// below.
			Object connection = ReflectionUtil.getFieldValue(target, strings[0], true); 
			URL httpUrl = (URL) ReflectionUtil.getNestedValue(connection, fieldNames);
			
			// getPort is -1 when the URL has no explicit port, and getQuery is null when there is
			// no query.
			ExitCallInfo2 exitCallInfo = new ExitCallInfo2(httpUrl.getProtocol(), httpUrl.getHost(), httpUrl.getPort(), httpUrl, httpUrl.getQuery());

			return exitCallInfo;
		} catch (Exception e) {
			log.error( strings[1] + e);
			log.debug(e);
		}
		
		if(AgentState.counter != 0)
		{
			AgentState.toggleFlag = !continueFlag;
		}
		
		// Null tells the caller that no exit call information could be built for this call.
		return null;

	}

	public int getInterceptorId() {
		return interceptorId;
	}

	public String getName() {
		return name;
	}

	public String getDescription() {
		return description;
	}

}
