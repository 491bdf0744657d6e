/*
 * Lets code report custom exit calls made within the current transaction. Both beginExitCall
 * overloads build a property map and pass it to executeExitCall, which creates a CustomExitCall
 * and records it for the calling thread; endExitCall then takes that call off the thread and marks
 * its outcome. Begin and end must be paired on the same thread, and a thread holds at most one
 * open exit call, so a second begin before end is logged and returns null. When the agent is
 * disabled or no transaction is current, both ends do nothing, and throwables from CustomExitCall
 * are logged rather than rethrown.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.common;

import com.fenvetra.ee.agent.appagent.entrypoint.bciengine.MethodExecutionEnvironment;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionContext3;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionMonitorService4;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.exitcall.CustomExitCall;
import com.fenvetra.protocol.agent.util.ThreadLocalHolder;
import com.fenvetra.ee.util.string.StringUtils;
import org.apache.log4j.Logger;

import java.util.HashMap;
import java.util.Map;

public class ExitCallReporter extends AgentDisabledGuard
{
	private static final Logger logger;
	/**
	 * One environment, built once per reporter, is shared by every exit call this reporter
	 * creates.
	 */
	private final MethodExecutionEnvironment environment;
	public static final String className;
	public static final String methodName;
	public static final String defaultName;
	private static final String keyName;

	/**
	 * Fills the final constants, decodedStrings and the logger before any instance exists; by
	 * usage, decodedStrings[6] or [8] with [5] frame argument errors, [1]/[3] the duplicate-begin
	 * message, [2]/[0] the error logs, [4] the no-transaction debug line and [7] the
	 * end-without-begin message.
	 */
	static
	{
		String[] decoded = new String[9];
		keyName = decodeString(toCharArray(""));
		className = decodeString(toCharArray(""));
		defaultName = decodeString(toCharArray(""));
		methodName = decodeString(toCharArray(""));
		decoded[0] = decodeString(toCharArray(""));
		decoded[1] = decodeString(toCharArray(""));
		decoded[2] = decodeString(toCharArray(""));
		decoded[3] = decodeString(toCharArray(""));
		decoded[4] = decodeString(toCharArray(""));
		decoded[5] = decodeString(toCharArray(""));
		decoded[6] = decodeString(toCharArray(""));
		decoded[7] = decodeString(toCharArray(""));
		decoded[8] = decodeString(toCharArray(""));
		decodedStrings = decoded;
		String logLabel = decodeString(toCharArray(""));
		logger = Logger.getLogger(logLabel);
    }

	/**
	 * Holds the open exit call per thread, which is what lets endExitCall find the call that
	 * beginExitCall started without the caller passing it back.
	 */
	private ThreadLocalHolder<CustomExitCall> activeExitCalls = new ThreadLocalHolder();

	public ExitCallReporter()
	{
		// Uses a fresh placeholder Object and an empty argument array, so the environment carries
		// only the class and method name constants.
		environment = new MethodExecutionEnvironment(new Object(), className, methodName, new Object[0]);
	}

	public String beginExitCall(String host, String customName, boolean backendOnly)
	{
		// A null or empty host is rejected before any agent or transaction check, so this throws
		// even when the agent is disabled.
		if (StringUtils.isEmpty(host))
		{
			throw new IllegalArgumentException(decodedStrings[6] + host + decodedStrings[5]);
		}

		if (StringUtils.isEmpty(customName))
		{
			customName = defaultName;
		}

		// Capacity 1 because the map only ever holds the single host entry.
		Map properties = new HashMap(1);

		properties.put(keyName, host);

		return executeExitCall(properties, customName, backendOnly);
	}

	public String beginExitCall(Map<String, String> properties, String customName, boolean backendOnly)
	{
		// Unlike the host overload, an empty customName is not replaced with defaultName here and
		// is passed through as given.
		if ((properties == null) || (properties.size() == 0))
		{
			throw new IllegalArgumentException(decodedStrings[8] + properties + decodedStrings[5]);
		}

		return executeExitCall(properties, customName, backendOnly);
	}

	private String executeExitCall(Map<String, String> properties, String customName, boolean backendOnly)
	{
		if (isAgentDisabled()) return null;


		TransactionContext3 txContext = getCurrentTransaction();

		if (txContext == null)
		{
			return null;
		}

		// Enforces one open exit call per thread; the existing call is logged and left untouched.
		CustomExitCall current = (CustomExitCall) activeExitCalls.get();
		if (current != null)
		{
			logger.info(decodedStrings[1] + current + decodedStrings[3]);
			return null;
		}

		CustomExitCall exitCall = new CustomExitCall(this.environment, properties, customName, backendOnly);
		// Registered before resolveDetail runs, so if resolveDetail throws, the call stays open
		// and a later endExitCall can still close it.
		this.activeExitCalls.set(exitCall);
		try
		{
			return exitCall.resolveDetail();
		}
		catch (Throwable e)
		{
			logger.error(decodedStrings[2] + txContext + decodedStrings[0] + exitCall + "", e);
		}
		return null;
	}

	public void endExitCall(boolean error, String message)
	{
		if (isAgentDisabled()) return;

		// Reads the transaction directly rather than through getCurrentTransaction, so a missing
		// transaction here is not logged.
		TransactionContext3 txContext = TransactionMonitorService4.getTransactionMonitor().getCurrentTransaction();

		if (txContext == null)
		{
			return;
		}

		CustomExitCall current = (CustomExitCall) this.activeExitCalls.get();
		if (current == null)
		{
			logger.info(decodedStrings[7]);
			return;
		}

		try
		{
			// Cleared before markError so the thread is free for the next beginExitCall even if
			// markError throws.
			this.activeExitCalls.remove();
			current.markError(error, message);
		}
		catch (Throwable e)
		{
			logger.error(decodedStrings[2] + txContext + decodedStrings[0] + current + "", e);
		}
	}

	/**
	 * Same lookup as endExitCall but logs at debug level when there is no current transaction.
	 */
	private TransactionContext3 getCurrentTransaction()
	{
		TransactionContext3 txContext = TransactionMonitorService4.getTransactionMonitor().getCurrentTransaction();
		if (txContext == null)
		{
			logger.debug(decodedStrings[4]);
		}
		return txContext;
	}
    
    /**
     * XORs each char in place with one of five key values picked by index mod 5 (index 7 uses the
     * case 2 key), so the passed array itself is changed, then returns the interned result.
     */
    private static String decodeString(char[] value) {
		for(int c = 0, j = value.length; c < j; ++c)
		{
			char[] cs = value;
			int ec = c;
			char k = cs[ec];
			switch(c % 5)
			{
				case 0:
				{
					int bk = 90;
					cs[ec] = (char)(k ^ bk);
					break;
				}
				case 1:
				{
					int bk = 53;
					cs[ec] = (char)(k ^ bk);
					break;
				}
				case 2:
				{
					int bk = 119;
					cs[ec] = (char)(k ^ bk);
					break;
				}
				case 3:
				{
					int bk = 78;
					cs[ec] = (char)(k ^ bk);
					break;
				}
				default:
				{
					int bk = 127;
					cs[ec] = (char)(k ^ bk);
				}
			}
		}
    	return new String(value).intern();
    }
    
    /**
     * When the value has a single char, that char is XORed with 0x7f here before decodeString
     * applies its own key.
     */
    private static char[] toCharArray(String value) {
		char[] bits = value.toCharArray();
    	if(bits.length < 2)
    	{
    		bits[0] ^= 0x7f;
    	}
    	return bits;
    }

	/**
	 * Strings used by this class.
	 */
	private static final String[] decodedStrings;
}
