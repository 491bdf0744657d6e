/*
 * Adds a correlation value to the object returned by an intercepted ESB HTTP method, so that the
 * outgoing request carries it. Only the end callback does work, which is why both should… methods
 * return true. The value comes from the current transaction via ExitCallNameResolver when one
 * exists. Otherwise it is read from a field of the invoked object and fetched from there through a
 * reflective keyed call. It is then set on the returned object with a reflective two-String call.
 * The strings table, filled by the static block at the bottom, supplies every member name and log
 * message.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.esb;

import com.fenvetra.ee.agent.appagent.kernel.bootimpl.FastInterceptorClassRegistry;
import com.fenvetra.ee.agent.appagent.services.bciengine.BaseInterceptor;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.AgentContext;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionContext3;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionMonitorService;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.PropertyMap;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.exitcall.ExitCallNameResolver;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.exitcall.ExitPointResolver;
import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.ee.agent.util.reflect.ReflectionException;
import com.fenvetra.ee.agent.util.reflect.ReflectionFlags;
import com.fenvetra.ee.agent.util.reflect.ReflectionUtil;
import org.apache.log4j.Logger;

public class SynapseHttpDecorator extends BaseInterceptor {
	private static final int interceptorId = FastInterceptorClassRegistry.Id.SynapseHttpDecorator.ordinal();

	/**
	 * Copies the input; only when it has fewer than two characters is the first one XORed with 55.
	 */
	private static char[] toXorChars(String xorString){
		char[] charString = xorString.toCharArray();
		if( charString.length < 2 )
			charString[0] = (char)((int)charString[0]^55);
		return charString;
	}

	/**
	 * XORs each character in place with the key for its position modulo 5 (28, 105, 97, 6, 55) and
	 * interns the result.
	 */
	private static String decodeString( char[] encodedString ){
		for( int i=0, length = encodedString.length; i<length; ++i ){
			int xorByte;
			switch( i%5 ){
			case 0:
				xorByte = 28;
				break;
			case 1:
				xorByte = 105;
				break;
			case 2:
				xorByte = 97;
				break;
			case 3:
				xorByte = 6;
				break;
			default:
				xorByte = 55;
				break;
			
			}
			encodedString[i] = (char)((int)encodedString[i]^xorByte);
		}
		return new String(encodedString).intern();
	}

	private static final String description = decodeString(toXorChars(""));
	private static final String name = decodeString(toXorChars(""));

	private static final Logger log = Logger.getLogger(decodeString( toXorChars("") ));

	/**
	 * Taken from the transaction monitor when each instance is built, and used to read the current
	 * transaction on every call.
	 */
	private final AgentContext sessionContext = com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionMonitorService4
			.getTransactionMonitor();
	/**
	 * Turns a transaction into the correlation value to send.
	 */
	private final ExitPointResolver nameResolver = new ExitCallNameResolver();

	@Override
	public boolean shouldCallOnMethodEnd() {
		return true;
	}

	@Override
	public boolean shouldPassReturnValueToOnMethodEnd() {
		return true;
	}

	@Override
	public Object onMethodBeginTracked(
			Object thisObj,
			String className, 
			String methodName, 
			Object[] params, 
			int tid) {
		//No need of onMethodBegin interception
		return null;
	}
	/**
	 * Sets the correlation value of the current transaction, or the one found on
	 * the invoked object, on the object returned by the intercepted method.
	 * 
	 * @param state the value returned by onMethodBeginTracked
	 * @param thisObj the object upon which the intercepted method was called
 	 * @param className The name of the class that declares this method
	 * @param methodName The name of the method that this interceptor is intercepting
	 * @param params The parameters passed into the intercepted method. 
	 * @param ex If the intercepted method threw an exception, this parameter will indicate
	 * 			what exception was thrown. If no exception was thrown, null is presented.
	 * @param returnedObj the value returned by the intercepted method
	 * @param tid the tracking id of the call
	 */
	@Override
	public void onMethodEndTracked(
			Object state, 
			Object thisObj,
			String className, 
			String methodName, 
			Object[] params, 
			Throwable ex,
			Object returnedObj, 
			int tid) {
		
		// Read once at entry, so later decisions use the value the flag had when the call started.
		final int interruptFlag = AgentState.continueFlag;
		boolean debugEnabled = log.isDebugEnabled();
		Object conn = returnedObj;
		// Without a returned object there is nothing to decorate, so a warning is logged and the
		// call stops.
		if (conn == null) {
			String resource = strings[14];
			log.warn(resource);
			return;
		}
		String correlGuid = null;
		TransactionContext3 txc = sessionContext.getCurrentTransaction();
		lookup: {
			// An active transaction takes priority, and its resolved name becomes the correlation
			// value.
			if (txc != null) {
				correlGuid = nameResolver.resolveName(txc);
				if (debugEnabled) {
					log.debug(strings[4] + correlGuid
							+ strings[1]);
				}
			} else {
				try {
					// With no transaction, the value is looked for on a field of the invoked
					// object instead.
					Object ssvcoreGuid = ReflectionUtil.getFieldValue(thisObj, strings[11]);
					if (ssvcoreGuid == null) {
						log.warn(strings[8]);
						// If the field is null and the flag read at entry was zero, the labelled
						// block is left with no correlation value.
						if(interruptFlag == 0) {
							break lookup;
						}
					}
					// Calls a keyed lookup on the field's object with PropertyMap.KEY_ARGS, and
					// casts the result to String.
					correlGuid = (String) ReflectionUtil.invokeMethod(ssvcoreGuid,
							strings[10],
							ReflectionFlags.STRING_PARAM,
							PropertyMap.KEY_ARGS);
					if (debugEnabled) {
						log.debug(strings[2] + correlGuid
								+ strings[12]
								+ ssvcoreGuid.hashCode());
					}
				} catch (ReflectionException e) {
					// Suppressed reflection errors are not logged, which keeps repeated failures
					// quiet.
					if(e.isSuppressed() == false) {
						log.warn(strings[3], e);
					}
				}
			}
		}
		if (correlGuid != null) {
			try {
				// Sets the pair (strings[5], correlation value) on the returned object. On success
				// the method returns before the final debug message.
				ReflectionUtil.invokeMethod(conn,
						strings[6],
						ReflectionFlags.STRING_STRING_PARAMS,
						new String[] { strings[5],
								correlGuid });
				if(debugEnabled) {
					log.debug(strings[13] + correlGuid + strings[0] );
				}
				return;
			} catch (ReflectionException e) {
				if(e.isSuppressed() == false) {
					log.warn(strings[9], e);
				}
				// A zero entry flag ends the call here; otherwise the call falls through to the
				// closing debug message.
				if(interruptFlag == 0) {
					return;
				}
			}
		}
		// Reached when no correlation value was found, or after a failed set while the entry flag
		// was non-zero.
		if(debugEnabled) {
			log.debug(strings[7]);
		}
	}
	
	private static final String[] strings;

	public int getInterceptorId() {
		return interceptorId;
	}

	public String getName() {
		return name;
	}

	public String getDescription() {
		return description;
	}

	static {
		String[] ss = new String[15];
		String stringValue = "";
		String decodedString = decodeString(toXorChars(stringValue));
		ss[0] = decodedString;
		stringValue = "";
		decodedString = decodeString(toXorChars(stringValue));
		ss[1] = decodedString;
		stringValue = "";
		decodedString = decodeString(toXorChars(stringValue));
		ss[2] = decodedString;
		stringValue = "";
		decodedString = decodeString(toXorChars(stringValue));
		ss[3] = decodedString;
		stringValue = "";
		decodedString = decodeString(toXorChars(stringValue));
		ss[4] = decodedString;
		stringValue = "";
		decodedString = decodeString(toXorChars(stringValue));
		ss[5] = decodedString;
		stringValue = "";
		decodedString = decodeString(toXorChars(stringValue));
		ss[6] = decodedString;
		stringValue = "";
		decodedString = decodeString(toXorChars(stringValue));
		ss[7] = decodedString;
		stringValue = "";
		decodedString = decodeString(toXorChars(stringValue));
		ss[8] = decodedString;
		stringValue = "";
		decodedString = decodeString(toXorChars(stringValue));
		ss[9] = decodedString;
		stringValue = "";
		decodedString = decodeString(toXorChars(stringValue));
		ss[10] = decodedString;
		stringValue = "";
		decodedString = decodeString(toXorChars(stringValue));
		ss[11] = decodedString;
		stringValue = "";
		decodedString = decodeString(toXorChars(stringValue));
		ss[12] = decodedString;
		stringValue = "";
		decodedString = decodeString(toXorChars(stringValue));
		ss[13] = decodedString;
		stringValue = "";
		decodedString = decodeString(toXorChars(stringValue));
		ss[14] = decodedString;
		strings = ss;
	}
}
