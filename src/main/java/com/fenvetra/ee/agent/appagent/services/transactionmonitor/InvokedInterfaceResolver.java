/*
 * format casts the flag to ExecutionContext and takes the invoked object from its method execution
 * environment. It returns the name of the first interface on that object's runtime class that
 * passes the filters. The result is null when there is no invoked object or no interface passes.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor;

import com.fenvetra.ee.agent.appagent.entrypoint.bciengine.MethodExecutionEnvironment;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.EnabledFlag;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.config.NameFormatter;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.ExecutionContext;
import org.apache.log4j.Logger;

import java.io.Externalizable;
import java.io.Serializable;
import java.util.Map;

/**
 * Resolves a name from the first interface the invoked object
 * implements, skipping ignored interfaces.
 */
public class InvokedInterfaceResolver implements NameFormatter {

    private static final String logPrefix = decodeStrings(prepareChars(""));

    private static final String ignoredPrefix = decodeStrings(prepareChars(""));

    private static final String ignoredPackagePrefix = decodeStrings(prepareChars(""));


    private static final Logger logger = Logger.getLogger(decodeStrings(prepareChars("")));

    /**
     * Throws ClassCastException when cc is not an ExecutionContext.
     */
    public String format(EnabledFlag cc, Map<String, String> inputs) {
        MethodExecutionEnvironment mee = ((ExecutionContext) cc).getMethodExecutionEnvironment();
        if (mee.getInvokedObject() != null) {
            return findInterfaceName(mee.getInvokedObject().getClass());
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private String findInterfaceName(Class klass) {
        // getInterfaces lists only the interfaces the class declares directly, in declaration
        // order. Interfaces from superclasses or superinterfaces are never considered.
        for (Class<?> face : klass.getInterfaces()) {
            String n = face.getName();

            // skip Serializable, Externalizable and interfaces under the ignored prefixes
            if (n.startsWith(ignoredPrefix) || n.equals(Serializable.class.getName()) || n.equals(Externalizable.class.getName())
                            || n.startsWith(ignoredPackagePrefix)) {
                continue;
            }

            if (logger.isDebugEnabled()) {
                logger.debug(logPrefix + n + "");//$NON-NLS-1$
            }
            return n;
        }

        return null;
    }

	/**
	 * A one-character input has its first character XORed with 0x66; longer inputs pass through
	 * unchanged.
	 */
	private static char[] prepareChars(String s){

		char[] chars = s.toCharArray();
		if (chars.length < 2) chars[0] ^= 0x66;
		return chars;
	}

	/**
	 * XORs each character with one of five keys chosen by position modulo 5, then interns the
	 * result.
	 */
	private static String decodeStrings(char[] chars){

		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 0x5) {
				case 0x0 : key = 0x72;
					break;
				case 0x1 : key = 0x43;
					break;
				case 0x2 : key = 0x39;
					break;
				case 0x3 : key = 0x2a;
					break;
				default : key = 0x66;
					break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}


}
