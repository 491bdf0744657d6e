/*
 * Represents one outgoing HTTP call as a transaction node. The constructor keeps the request info
 * built by an interceptor, looks up the matching HTTP rule through TransactionRuleLoader, and
 * caches the request's host, port, target name and query in final fields that the getters return
 * unchanged. Both constructors derive the same fields and differ only in passing start and end
 * times to the superclass.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.http;

import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.AbstractExitCallInterceptor;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.TransactionNode;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.TransactionRuleLoader;
import org.apache.log4j.Logger;

public class HttpExitCall
	extends TransactionNode
{
	private static final Logger LOG = Logger.getLogger(decodeString("".toCharArray()));

	private final ExitCallInfo2 requestInfo;

	private final HttpMatchRule exitPointInfo;

	private final String displayName3;

	private final String operationName;

	private final String category;

	private final String label;

	/**
	 * Keeps the caller's request info as it is; it must not be null, because its getters are
	 * called here.
	 */
	public HttpExitCall(AbstractExitCallInterceptor interceptor, ExitCallInfo2 requestInfo)
	{
		super(interceptor);
		this.requestInfo = requestInfo;
		this.exitPointInfo = TransactionRuleLoader.findHttpRule(this.requestInfo);
		this.displayName3 = this.requestInfo.getHost();
		this.operationName = this.requestInfo.getPort();
		this.category = this.requestInfo.getTargetName();
		this.label = this.requestInfo.getQuery();
	}

	/**
	 * Derives the same fields as the other constructor but hands explicit times to the superclass,
	 * so any new field must be set in both.
	 */
	public HttpExitCall(AbstractExitCallInterceptor interceptor, ExitCallInfo2 requestInfo, long startTime,
			long endTime)
	{
		super(interceptor, startTime, endTime);
		this.requestInfo = requestInfo;
		this.exitPointInfo = TransactionRuleLoader.findHttpRule(this.requestInfo);
		this.displayName3 = this.requestInfo.getHost();
		this.operationName = this.requestInfo.getPort();
		this.category = this.requestInfo.getTargetName();
		this.label = this.requestInfo.getQuery();
	}

	public ExitCallInfo2 getRequestInfo()
	{
		return this.requestInfo;
	}

	public String getDisplayName2()
	{
		return this.displayName3;
	}

	public String getOperationName()
	{
		return this.operationName;
	}

	public String initStartTime()
	{
		return this.category;
	}

	public HttpMatchRule getExitPointInfo()
	{
		return this.exitPointInfo;
	}

	public String getLabel()
	{
		return this.label;
	}

	// Deobfuscates a string constant with a repeating XOR key
	private static String decodeString(char[] charArray) {
		// Each character is XORed with a key picked by its index modulo five, so the key repeats
		// every five characters; index 7 gives 7 % 5 = 2 and key 0x7d.
		for (int i = 0, length = charArray.length; i < length; i++) {
			charArray[i] = (char) (charArray[i] ^ getXorKey(i));
		}
		return new String(charArray).intern();
	}

	private static char getXorKey(int index) {
		switch (index % 5) {
			case 0:
				return '\u0047';
			case 1:
				return '\u0074';
			case 2:
				return '\u007d';
			case 3:
				return '\u0041';
			default:
				return '\u002e';
		}
	}
}
