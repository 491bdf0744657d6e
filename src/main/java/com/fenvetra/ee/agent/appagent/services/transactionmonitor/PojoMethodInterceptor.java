/*
 * Starts a POJO business transaction when an instrumented method begins. onMethodBeginTracked
 * creates a transaction with only its POJO types set, stamps the start time and starts the
 * processor with this interceptor. The static initializer passes each stored string through
 * stringToXorChars and then decodeString to get the description, the name, two debug fragments and
 * the logger name. It also records the registry ordinal that serves as the interceptor id.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor;

import com.fenvetra.ee.agent.appagent.kernel.bootimpl.FastInterceptorClassRegistry;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.pojo.PojoEntryPoint;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.BusinessTransactionType;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.TransactionEntryPointType;
import com.fenvetra.runtime.util.Clock;
import org.apache.log4j.Logger;

public class PojoMethodInterceptor extends PojoEntryPoint {
	private static final int interceptorId;
	private static final String name;
	private static final String description;
	private static final Logger logger;
	private static final String[] debugMessages;
	
	static {
		char[] type1= stringToXorChars("");
		description = decodeString(type1);
		
		char[] type2= stringToXorChars("");
		name = decodeString(type2);
		
		String[] tempDebugMessages= new String[2];
		
		char[] mes1= stringToXorChars("");
		tempDebugMessages[0]= decodeString(mes1);
		
		char[] mes2= stringToXorChars("");
		tempDebugMessages[1] = decodeString(mes2);
		
		debugMessages=tempDebugMessages;
		// The id is the ordinal of CustomCorrelationMarkerInterceptor in the registry enum, so
		// reordering that enum changes what getInterceptorId returns.
		interceptorId = FastInterceptorClassRegistry.Id.CustomCorrelationMarkerInterceptor.ordinal();
		logger = Logger.getLogger(decodeString(stringToXorChars("")));
	}
	
	public int getInterceptorId() {
		return interceptorId;
	}
	
	/**
	 * The debug line puts fragment 1 before the current transaction and fragment 0 before the
	 * current request.
	 */
	@Override
	public Object onMethodBeginTracked(Object callFrame, String callContext, String poolId, Object[] interceptedObjects, int nextFrameNumber) {
		if (logger.isDebugEnabled()) {
			logger.debug(debugMessages[1] + TransactionMonitorService4.getTransactionMonitor().getCurrentTransaction()
					+ debugMessages[0] + TransactionMonitorService4.getTransactionMonitor().getCurrentRequest());
		}
		// Every argument except the business transaction type and the entry point type is null.
		TransactionMonitorService4.getTransactionMonitor().createTransaction(null, null, null, null, null, null, BusinessTransactionType.POJO, TransactionEntryPointType.POJO, null);
		TransactionContext3 currentContext = TransactionMonitorService4.getTransactionMonitor().getCurrentTransaction();
		// If createTransaction leaves no current transaction, the start time and execution steps
		// are skipped.
		if (currentContext != null) {
			currentContext.setStartTime(Clock.currentTimeMillis());
			currentContext.getProcessor().startExecution(this);
		}
		// The boxed flag byte 1 is returned whether or not a context was found.
		return boxFlags((byte)1);
	}

	
	public String getName() {
		return name;
	}
	
	
	public String getDescription() {
		return description;
	}
	
	// single-character input gets an extra XOR on its first char
	private static char[] stringToXorChars(String type) {
		char[] charArray = type.toCharArray();
		if (charArray.length < 2) {
			charArray[0] ^= 67; 
		}
		return charArray;
	}

	// XOR-decodes in place with a five-value rotating key
	private static String decodeString(char[] encrypted) {
		int seed1 = 112;
		int seed2 = 54;
		int seed3 = 99;
		int seed4 = 104;
		int seed5 = 67;
		for (int j = 0; j < encrypted.length; j++) {
			switch (j % 5) {
			case 0:
				encrypted[j] = (char) (encrypted[j] ^ seed1);
				break;
			case 1:
				encrypted[j] = (char) (encrypted[j] ^ seed2);
				break;
			case 2:
				encrypted[j] = (char) (encrypted[j] ^ seed3);
				break;
			case 3:
				encrypted[j] = (char) (encrypted[j] ^ seed4);
				break;
			default:
				encrypted[j] = (char) (encrypted[j] ^ seed5);
				break;
			}
		}
		return new String(encrypted).intern();
	}
}
