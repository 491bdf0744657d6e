/*
 * Builds a transaction name from the execution context that the correlation flag carries. A
 * context that is a BaseTransactionHandler is named by TransactionNameBuilder from its method
 * execution environment. Any other context takes its class name from the parent resolver's format,
 * appends SEPARATOR and the invoked method's name, and logs the result at debug level.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor;

import com.fenvetra.ee.agent.appagent.entrypoint.bciengine.MethodExecutionEnvironment;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.EnabledFlag;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.ExecutionContext;
import org.apache.log4j.Logger;

import java.util.Map;

public class ClassNameTransactionResolver extends InvokedClassNameResolver {

    private static Logger LOG = Logger.getLogger(decodeString(stringToXorChars("")));

    private static final String PREFIX = "";

    public static final String SEPARATOR = "";

    private static final String debugPrefix = decodeString(stringToXorChars(""));

    @Override
    public String format(EnabledFlag correlationContextData,
                                      Map<String, String> contextNameAppProfileProperties) {
        // The flag passed in must be an ExecutionContext; any other type fails here with a
        // ClassCastException.
        ExecutionContext context = (ExecutionContext) correlationContextData;
        MethodExecutionEnvironment env = context.getMethodExecutionEnvironment();

        // This check comes before the parent format call, so handler contexts never go through
        // class-name resolution.
        if (context instanceof BaseTransactionHandler) {
            return TransactionNameBuilder.buildTransactionName(env);
        }
        StringBuilder newName = new StringBuilder();

        String className = super.format(correlationContextData, contextNameAppProfileProperties);
        if (className.contains("")) {
            return null;
        }

        newName.append(className);
        newName.append(SEPARATOR);
        newName.append(env.getMethodName());

        // The guard keeps the debug string from being built when debug logging is off.
        if (LOG.isDebugEnabled()) {
            LOG.debug(debugPrefix + newName.toString() + "");
        }

        if (newName.length() > 0) {
            return newName.toString();
        }
        return null;
    }
	
	/**
	 * Input of two or more characters comes back as its char array unchanged; only shorter input
	 * has its first character XORed before decoding.
	 */
	private static char[] stringToXorChars(String string) {
		char[] data = string.toCharArray();
		if (data.length < 2) {
			data[0] ^= 0x11;
		}
		return data;
	}
	 
	/**
	 * XORs each character in place with one of five masks chosen by its index modulo 5, then
	 * interns the result so equal decoded strings share one instance.
	 */
	private static String decodeString(char[] chars) {
		for (int i = 0, n = chars.length; i < n; i++) {
			chars[i] ^= i % 5 == 0 ? 0x12 : i % 5 == 1 ? 0x42 : i % 5 == 2 ? 0x29 : i % 5 == 3 ? 0x2C : 0x11;
		}
		return (new String(chars)).intern();
	}
}
