/*
 * Records custom exit calls whose display name and single identifying property come from the
 * transaction node. Each method that needs the name casts the node to ReflectiveNameProvider and
 * resolves it with this class's logger; recordExitCall resolves it once and passes it to the base
 * class's recordExitCallForKey. The exit point type is CUSTOM, and the runtime value, legacy cache
 * key and value array hooks all return null. Every node passed in must implement
 * ReflectiveNameProvider, or the cast throws ClassCastException.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor;

import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.TransactionNode;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.exitcall.AbstractExitCallInterceptor;
import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.TransactionExitPointType;
import org.apache.log4j.Logger;

import java.util.HashMap;
import java.util.Map;

public class CustomExitCall
	extends AbstractExitCallInterceptor
{
	/**
	 * The one key placed in the identifying properties map.
	 */
	private static final String identifyingKey = CustomExitCall.decodeString(CustomExitCall.decodeChars(""));
	private static Logger logger = Logger.getLogger(CustomExitCall.decodeString(CustomExitCall.decodeChars("")));

	@Override
	public void recordExitCall(Object invokedObject, String invokedClassName, String invokedBehaviorName, Object[] paramValues, Throwable thrown, Object returnValue, CallContext context, TransactionNode transactionNode)
	{
		int flag = AgentState.exitCallFlag;
		ReflectiveNameProvider provider = (ReflectiveNameProvider)transactionNode;
		// The resolved name is handed to the base class as the key for this call.
		recordExitCallForKey(invokedObject, invokedClassName, invokedBehaviorName, paramValues, thrown, returnValue, transactionNode, provider.resolveName(logger));
		if (AgentState.globalFlag != 0) {
			++flag;
			AgentState.exitCallFlag = flag;
		}
	}

	@Override
	protected String generateDisplayName(Object invokedObject, String invokedClassName, String invokedBehaviorName, Object[] paramValues, Throwable thrown, Object returnValue, TransactionNode transactionNode, Map<String, String> msExitCallProperties, Map<String, String> safetyNetProperties)
	{
		// Display name and identifying property resolve the same way, so both hold the same string
		// for a given node.
		ReflectiveNameProvider provider = (ReflectiveNameProvider)transactionNode;
		return provider.resolveName(logger);
	}

	@Override
	protected Map<String, String> generateIdentifyingProperties(Object invokedObject, String invokedClassName, String invokedBehaviorName, Object[] paramValues, Throwable thrown, Object returnValue, TransactionNode txnNode)
		throws Exception
	{
		int flag = AgentState.exitCallFlag;
		ReflectiveNameProvider provider = (ReflectiveNameProvider)txnNode;
		// Holds exactly one entry, identifyingKey mapped to the resolved name.
		Map idProperties = new HashMap();
		idProperties.put(identifyingKey, provider.resolveName(logger));
		if (flag != 0) {
			int globalFlag = AgentState.globalFlag;
			++globalFlag;
			AgentState.globalFlag = globalFlag;
		}
		return idProperties;
	}

	@Override
	protected TransactionExitPointType getExitPointType()
	{
		return TransactionExitPointType.CUSTOM;
	}

	/**
	 * Returns null whatever definition or object is given.
	 */
	@Override
	public String getRuntimeValue(ExitCallDefinition definition, TransactionNode txnNode, Object object)
	{
		return null;
	}

	@Override
	public String getOldFashionedCacheKey(TransactionNode txnNode, Object object)
	{
		return null;
	}

	@Override
	public String[] createValueArray()
	{
		return null;
	}

	/**
	 * A one-character input has that char XORed with 'q' here before decodeString runs.
	 */
	private static char[] decodeChars(String value) {
		char[] chars = value.toCharArray();
		if (chars.length < 2) {
			chars[0] = (char)(chars[0] ^ 'q');
		}
		return chars;
	}

	// Reverses the XOR masking applied to string constants.
	private static String decodeString(char[] chars) {
		// Each char is XORed in place with one of five keys chosen by its index modulo 5, then the
		// string is interned.
		int length = chars.length;
		for (int i = 0; i < length; ++i) {
			char c = chars[i];
			switch (i % 5) {
				case 0: {
					chars[i] = (char)(c ^ 41);
					break;
				}
				case 1: {
					chars[i] = (char)(c ^ 22);
					break;
				}
				case 2: {
					chars[i] = (char)(c ^ 112);
					break;
				}
				case 3: {
					chars[i] = (char)(c ^ 17);
					break;
				}
				default: {
					chars[i] = (char)(c ^ 113);
					break;
				}
			}
		}
		return new String(chars).intern();
	}
}
