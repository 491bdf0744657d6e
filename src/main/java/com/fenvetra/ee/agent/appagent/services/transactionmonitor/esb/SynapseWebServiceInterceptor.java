/*
 * Handles web service entry points that arrive through an ESB, on top of the WebServiceInterceptor
 * flow. When prepareEntryPoint runs with no current transaction, it reads a service name from the
 * first argument through a reflective keyed call. It then unregisters that name on the transaction
 * monitor. attachEntryPoint runs the parent's attachment first and then handles only
 * ServiceCallData flags. The two-entry strings table and the logger are decoded in the static
 * block at the end of the class.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.esb;

import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionMonitorService4;
import com.fenvetra.ee.agent.appagent.kernel.bootimpl.FastInterceptorClassRegistry;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.AgentContext;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionContext;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionMonitorService;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.EnabledFlag;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.PropertyMap;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.webservices.ServiceCallData;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.webservices.WebServiceInterceptor;
import com.fenvetra.ee.agent.util.reflect.ReflectionException;
import com.fenvetra.ee.agent.util.reflect.ReflectionFlags;
import com.fenvetra.ee.agent.util.reflect.ReflectionUtil;
import org.apache.log4j.Logger;

public class SynapseWebServiceInterceptor extends WebServiceInterceptor {
	private static final int interceptorId = FastInterceptorClassRegistry.Id.SynapseWebServiceInterceptor.ordinal();

	/**
	 * Copies the input; only when it has fewer than two characters is the first one XORed with 38.
	 */
	private static char[] toXorChars(String xorString){
		char[] charString = xorString.toCharArray();
		if( charString.length < 2 )
			charString[0] = (char)((int)charString[0]^38);
		return charString;
	}

	/**
	 * XORs each character in place with the key for its position modulo 5 (54, 64, 79, 98, 38) and
	 * interns the result.
	 */
	private static String decodeString( char[] encodedString ){
		for( int i=0, length = encodedString.length; i<length; ++i ){
			int xorByte;
			switch( i%5 ){
			case 0:
				xorByte = 54;
				break;
			case 1:
				xorByte = 64;
				break;
			case 2:
				xorByte = 79;
				break;
			case 3:
				xorByte = 98;
				break;
			default:
				xorByte = 38;
				break;
			
			}
			encodedString[i] = (char)((int)encodedString[i]^xorByte);
		}
		return new String(encodedString).intern();
	}

	private static final String name = decodeString( toXorChars("") );
	private static final String description = decodeString( toXorChars(""));

	/**
	 * Resolved when each instance is built, and read on each entry point to check for a current
	 * transaction.
	 */
	private final AgentContext sessionContext = TransactionMonitorService4.getTransactionMonitor();

	
	public int getInterceptorId() {
		return interceptorId;
	}

	public String getName() {
		return name;
	}

	public String getDescription() {
		return description;
	}

	@Override
	protected void prepareEntryPoint(
			TransactionContext txc,
			Object endpoint,
			String className, 
			String methodName, 
			Object[] params) {
			// Only acts when no transaction is already active on this thread. A null name from the
			// lookup skips the unregister.
			if(sessionContext.getCurrentTransaction() == null) {
				String resourceID = extractServiceName(params[0]); 
				if (resourceID != null) {
					sessionContext.unregisterName(resourceID);
				}
			} 		
		}
	
  private static final String[] strings;
  private static final Logger log;

	/**
	 * Calls the keyed method named by strings[1] on the message context with PropertyMap.KEY_ARGS.
	 * A ReflectionException is logged as a warning and yields null.
	 */
	private String extractServiceName(Object msgCtx) {
		String svName = null;

		try
		{
			svName = (String)ReflectionUtil.invokeMethod(msgCtx, strings[1], ReflectionFlags.STRING_PARAM, PropertyMap.KEY_ARGS );
			
		} catch(ReflectionException ex) {
			log.warn(strings[0],ex);
		}
		return svName;
	
	}

	@Override
	protected void attachEntryPoint(TransactionContext txc, String resourceID, EnabledFlag eflag) {
		// The parent's attachment always runs first; a null flag or one of another EnabledFlag
		// type stops here.
		super.attachEntryPoint(txc, resourceID, eflag);
		if (eflag == null) {
			return;
		}
		if (eflag instanceof ServiceCallData == false) {
			return;
		}
		ServiceCallData wsEFlag = (ServiceCallData)eflag;
		wsEFlag.getServiceParameters();
	}
	static {
		// Fills strings before the logger; both are final and are assigned only in this block.
		String[] values = new String[2];
		String encoded = "";
		String decoded = decodeString(toXorChars(encoded));
		values[0] = decoded;
		encoded = "";
		decoded = decodeString(toXorChars(encoded));
		values[1] = decoded;
		strings = values;
		Logger logger = Logger.getLogger(decodeString(toXorChars("")));
		log = logger;
	}

}
