/*
 * Intercepts the start of an incoming web-service call and decides whether to start tracked entry
 * work for it. onMethodBeginTracked resolves a data-gatherer config by index, gathers a value from
 * the call through MethodDataMatcher, extracts a matching string from that value with
 * WebServiceReflector2, and asks the transaction monitor whether that string is matched. Only when
 * every step yields a result does it run the inherited POJO entry logic and wrap that result with
 * the match flag; otherwise it returns null. The name, description, logger name and messages are
 * all built by decodeString during class initialization.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.webservices;

import com.fenvetra.ee.agent.appagent.kernel.bootimpl.FastInterceptorClassRegistry;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionMonitorService4;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.MethodDataMatcher;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.pojo.PojoEntryPoint;
import com.fenvetra.protocol.agent.util.ByteFlags;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.MethodInvocationDataGathererConfig;
import com.fenvetra.ee.util.string.StringUtils;
import org.apache.log4j.Logger;

public class HttpEntryInterceptor extends PojoEntryPoint {

    /**
     * Identity reported to the interceptor registry: the ordinal of the SOAP incoming constant, so
     * it shifts if constants in that enum are reordered.
     */
    private static final int interceptorId = FastInterceptorClassRegistry.Id.SOAPIncomingInterceptor.ordinal();

    private static final String name;
    private static final String description;

    private static final Logger logger = Logger.getLogger(decodeString(prepareChars("")));

    /**
     * Debug and warning messages for indexes 0 to 6, except index 4, which is the second argument
     * passed to findMatchingValue; the static block at the end of the class fills them.
     */
    private static final String[] strings = new String[7];


    public int getInterceptorId() {
        return interceptorId;
    }

    @Override
    public Object onMethodBeginTracked(
            Object invokedObject,
            String className,
            String methodName,
            Object[] params,
            int dataGathererConfigIndex) {

        // A missing config makes the method return null below without gathering anything.
        final MethodInvocationDataGathererConfig dataGathererConfig = DataGathererConfigAdapter.findConfig(dataGathererConfigIndex);
        if (logger.isDebugEnabled()) {
            logger.debug( strings[ 3 ] );
            logger.debug( strings[ 1 ] + dataGathererConfig);
    }
        if (dataGathererConfig != null) {
            final Object value = MethodDataMatcher.gatherValue(invokedObject, className, methodName, params, null, dataGathererConfig);
            if (logger.isDebugEnabled()) {
            	logger.debug( strings[ 5 ] + value);
        }
            if (value != null) {
            	try {
	                String matchStr = WebServiceReflector2.findMatchingValue(value, strings[ 4 ]);
	                if (logger.isDebugEnabled()) {
	                	logger.debug( strings[ 2 ] + matchStr + "");
	                }
	                // An empty match string ends the work here: no entry is started and null is
	                // returned.
	                if (!StringUtils.isEmpty(matchStr)) {
						boolean isInternal = TransactionMonitorService4.getTransactionMonitor().isMatched(matchStr);
	
						if (logger.isDebugEnabled()) {
			                logger.debug( strings[ 6 ] );
			            }
							
	                    // The inherited entry result and the isInternal flag are combined into one
	                    // returned object.
	                    return ByteFlags.wrapFlag(super.onMethodBeginTracked(invokedObject, className, methodName, params, dataGathererConfigIndex),
	                            isInternal);
	                } else {
	                    return null;
	                }
            	} catch( Throwable t ) {
                    // Any Throwable from gathering, reflection or matching is logged with its
                    // stack trace and turned into null rather than thrown out of this callback.
                    logger.warn( strings[ 0 ], t );
            		return null;
            	}
            } else {
                return null;
            }
        } else {
            return null;
        }
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    
private static char[] prepareChars(String in) {
        char[] chars = in.toCharArray();
        if(chars.length < 2) {
            chars[0] ^= 111;
        }
        return chars;
    }

/**
 * Each char is XORed with one of five keys chosen by index mod 5, so index 7 takes the case 2 key
 * (24); the result is interned, so equal decoded strings share one instance.
 */
private static String decodeString(char[] chars) {
for(int i = 0; i < chars.length; i++) {
char c = chars[i];
switch(i % 5) {
case 0: chars[i] = (char)(c ^ 124);
break;
case 1: chars[i] = (char)(c ^ 109);
break;
case 2: chars[i] = (char)(c ^ 24);
break;
case 3: chars[i] = (char)(c ^ 67);
break;
default: chars[i] = (char)(c ^ 111);
break;
}
}
return (new String(chars)).intern();
}

    static {
        // The strings array already exists here because static initializers run in textual order
        // and it is declared earlier.
        description = decodeString(prepareChars(""));
        name = decodeString(prepareChars(""));
        strings[ 0 ] = decodeString(prepareChars(""));
        strings[ 1 ] = decodeString(prepareChars(""));
        strings[ 2 ] = decodeString(prepareChars(""));
        strings[ 3 ] = decodeString(prepareChars(""));
        strings[ 4 ] = decodeString(prepareChars(""));
        strings[ 5 ] = decodeString(prepareChars(""));
        strings[ 6 ] = decodeString(prepareChars(""));
    }
}
