/*
 * Exit point for web service calls whose target URI comes from the invocation's arguments.
 * onMethodBegin stores a new WebServiceUriExitCall in the exitCall field, and getWebServiceInfo
 * and createExitCallFromInfo both read that field, so they see whatever the latest begin on this
 * instance stored. When identity is configured, a call is skipped only if the invoked object holds
 * a matching child and the request class (the second parameter) has no cached name. In agent debug
 * mode the base begin runs regardless.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.webservices;

import com.fenvetra.ee.agent.appagent.entrypoint.bciengine.MethodExecutionEnvironment;
import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.ee.agent.util.reflect.ReflectionException;
import com.fenvetra.ee.agent.util.reflect.ReflectionUtil;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.exitcall.ExitCallSource;
import org.apache.log4j.Logger;

public class UriAwareWebServiceInterceptor extends AbstractExitPoint {

	private static final Logger logger = 
		Logger.getLogger(decode(toChars("")));
	
	private static final String[] strings = new String[]{
		decode(toChars("")), decode(toChars("")), 
		decode(toChars("")), decode(toChars("")), 
		decode(toChars("")), decode(toChars("")), 
	};
	
	/**
	 * Replaced on every onMethodBegin and read by the two factory methods below.
	 */
	WebServiceUriExitCall exitCall = null;

	@Override
	public void onMethodBegin(MethodExecutionEnvironment det) {
		// Agent debug mode makes a call be reported even where it would otherwise be skipped
		// below.
		boolean debug = AgentState.debugFlag != 0;
		
		exitCall = new WebServiceUriExitCall(det);
		
        if (WebServiceExitCall.isIdentityConfigured()) {
            boolean containsChild = false;
            
            try {
                // Reads the field named by strings[3] reflectively. containsChild is true only
                // when that value is non-null and its class name contains strings[5]. A reflection
                // failure leaves it false and is logged unless the exception is marked suppressed.
                Object childObj = ReflectionUtil.getFieldValue(det.getInvokedObject(), strings[3]);
                containsChild = (childObj != null) && childObj.getClass().getName().contains(strings[5]);
            } catch (ReflectionException e) {
                if (!e.isSuppressed())
                    logger.error(strings[4], e);
            }
			
			// the call is skipped when the request class has no cached name
			if (containsChild 
					&& det.getParamValues() != null
					&& det.getParamValues().length >= 2 
					&& exitCall.lookupClassName(det.getParamValues()[1].getClass()) == null) {
                if (logger.isDebugEnabled()) {
					// In the skip case the call is still reported in debug mode, but only when
					// debug logging is also enabled.
					logger.debug(strings[2]);
					if (debug)
						super.onMethodBegin(det);
				}
			} else {
				super.onMethodBegin(det);
			}
			// Outside debug mode the identity branch ends here. In debug mode, execution falls
			// through to the unconditional super call below.
			if (!debug)
				return;
        }
		
        // Reached when identity is not configured, or in debug mode.
        super.onMethodBegin(det);
	}

	@Override
	public String getName() {
		return strings[1];
	}

	public String getDescription() {
		return strings[0];
	}
	
	@Override
	protected ExitCallSource createExitCallFromInfo(MethodExecutionEnvironment det, WebServiceInfo data) {
		// Wraps the shared exitCall field rather than the data argument.
		return new UriParamExtractor(det, exitCall);
	}

	@Override
	protected WebServiceInfo getWebServiceInfo(
			MethodExecutionEnvironment environment) {
		return exitCall;
	}

    private static String decode(char[] chars) {
        int length = chars.length;
        for (int index = 0; length > index; index++) {
            int key = 0;
            switch (index % 5) {
                case 0:
                    key = 75;
                    break;
                case 1:
                    key = 81;
                    break;
                case 2:
                    key = 89;
                    break;
                case 3:
                    key = 1;
                    break;
                default:
                    key = 18;
                    break;
            }
            chars[index] ^= key;
        }
        return new String(chars).intern();
    }

    private static char[] toChars(String string) {
		char[] chars = string.toCharArray();
		if (chars.length < 2)
			chars[0] ^= 0x12;
		return chars;
	}
}
