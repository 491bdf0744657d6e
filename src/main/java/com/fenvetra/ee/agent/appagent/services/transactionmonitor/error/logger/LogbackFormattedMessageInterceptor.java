/*
 * Creates error events for Logback calls that carry a formatted message, but only while the
 * current transaction's error-tracking flags report a pending error. createErrorEvent checks
 * suppression, a transaction context and that flag, clears the flag, and then defers to the base
 * class. Details come from invoking a method, named by a decoded constant, on the first call
 * argument through reflection. The message is a name read from the logger, and extractNamed always
 * returns the same constant. A static suppressErrors switch, set through setSuppressErrors, turns
 * off both event creation and detail extraction.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.error.logger;

import com.fenvetra.ee.agent.appagent.kernel.bootimpl.FastInterceptorClassRegistry.Id;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.ErrorInfo;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionContext;
import com.fenvetra.ee.agent.util.reflect.ReflectionException;
import com.fenvetra.ee.agent.util.reflect.ReflectionUtil;

public class LogbackFormattedMessageInterceptor extends ErrorInterceptorBase {
    /**
     * Constants are decoded straight from the literal's chars, with no toChars step as in the
     * sibling interceptors.
     */
    private final static String DESCRIPTION = decode("".toCharArray());
    private final static String NAME = decode("".toCharArray());
    private final static String[] MESSAGES = new String[]{
    	decode("".toCharArray()),
    	decode("".toCharArray()), 
    	decode("".toCharArray())
    };
    private final static int interceptorId = Id.LogbackFormattedMessageInterceptor.ordinal();
    private static boolean suppressErrors = false;

    @Override
    protected String extractDetails(Object evt, String methodName, Object[] methodArgs, int id) {
        // Null for suppression, an empty argument array or a null first argument, so the
        // reflective call below always has a target.
        if (suppressErrors || methodArgs.length <= 0 || methodArgs[0] == null) {
            return null;
        }

        try {
            // The method named by MESSAGES[1] is invoked on the first argument, and its result is
            // cast to String.
            return (String) ReflectionUtil.invokeMethod(methodArgs[0], MESSAGES[1]);
        } catch (ReflectionException re) {
            // A reflection failure is logged at error level and yields null details.
            LOGGER.error(MESSAGES[0], re);
            return null;
        }
    }

    @Override
    protected String extractNamed(Object evt, String methodName, String fileName, Object[] methodArgs, int lineNumber) {
        // Returns the same constant whatever the call, ignoring every argument.
        return MESSAGES[2];
    }

    @Override
    protected ErrorInfo createErrorEvent(TransactionContext txContext, String fileName, String className,
            Object logger, String loggerType, String level, Object[] methodArgs, int methodId) {

        // A missing transaction context means there are no tracking flags to consult, so no event
        // is made.
        if (suppressErrors || txContext == null) {
            return null;
        }
        final TrackingFlags tracker = txContext.getErrorTracking();
        // Without a reported error on this transaction the call creates nothing, so a Logback call
        // alone never produces an event.
        if (!tracker.isReported()) {
            return null;
        }
        
        // clear the flag before creating the event
        tracker.setReported(false);
        // Because the flag is cleared first, one reported error yields at most one event here,
        // even when the base call returns null or throws.
        return super.createErrorEvent(txContext, fileName, className, logger, loggerType, level, methodArgs, methodId);
    }

    @Override
    protected String extractMessage(Object logger, Object[] methodArgs) {
        // The message is the name ClassNames.readName gives for the logger object.
        return ClassNames.readName(logger);
    }

    public int getInterceptorId() {
        return interceptorId;
    }

    public String getName() {
        return NAME;
    }

    public String getDescription() {
        return DESCRIPTION;
    }

    public static void setSuppressErrors(boolean suppressErrors) {
        LogbackFormattedMessageInterceptor.suppressErrors = suppressErrors;
    }
	
    /**
     * XORs each char in place with one of five fixed keys chosen by index mod 5, then returns the
     * interned result.
     */
    private static String decode(char[] chars) {
    	char[] tmpChars = chars;
        for(int i=0,length = tmpChars.length;i<length;i++){
        	switch(i%5){
        	case 0:
        		tmpChars[i] = (char)((19 + 72 + 24) ^ tmpChars[i]);
        		break;
        	case 1:
        		tmpChars[i] = (char)((67 + 15 - 15) ^ tmpChars[i]);
        		break;
        	case 2:
        		tmpChars[i] = (char)((1 + 84 + 14) ^ tmpChars[i]);
        		break;
        	case 3:
        		tmpChars[i] = (char)((7 + 128 - 21) ^ tmpChars[i]);
        		break;
        	default:
        		tmpChars[i] = (char)((120 - 137 + 26) ^ tmpChars[i]);
        	}
        }
        
		String desChars = new String(tmpChars).intern();
        return desChars;
    }
}
