/*
 * Extracts error text from intercepted SLF4J logging calls: details are the last call argument as
 * text, the message is toStringSafe of the intercepted object, and extractNamed always returns the
 * fixed DEFAULT_MESSAGE. A static suppressErrors switch, set through setSuppressErrors, makes
 * extractDetails return null. This flag is volatile, so a change made on one thread is seen by
 * later reads on other threads. Name, description, logger name and default text are decoded once
 * at class load.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.error.logger;

import com.fenvetra.ee.agent.appagent.kernel.bootimpl.FastInterceptorClassRegistry.Id;
import org.apache.log4j.Logger;

/**
 * The detailed message is the last parameter.
 */
public class SLF4JLoggerMessageInterceptor extends ErrorInterceptorBase {

    private static final String NAME = decode(toChars(""));

    private static final String DESCRIPTION = decode(toChars(""));

    private static final Logger LOGGER = Logger.getLogger(decode(toChars("")));

    private static final int interceptorId = Id.SLF4JLoggerMessageInterceptor.ordinal();

    /**
     * Volatile, unlike the flags in the sibling interceptors, so a write through setSuppressErrors
     * is visible to every thread's next read.
     */
    private static volatile boolean suppressErrors = false;

    private static final String DEFAULT_MESSAGE = decode(toChars(""));

    public int getInterceptorId() {
        return interceptorId;
    }

    public String getName() {
        return NAME;
    }

    public String getDescription() {
        return DESCRIPTION;
    }

    @Override
    protected String extractDetails(Object invoked, String fqMethodName, Object[] params, int id) {
        // The length check runs first, so an empty array gives null. For params {"user {}", "bob"}
        // the details are "bob", and a null last argument gives the text "null".
        return (params.length >= 1 && !suppressErrors) ? String.valueOf(params[params.length - 1]) : null;
    }

    @Override
    protected String extractNamed(Object source, String fqMethodName, String methodName, Object[] params, int interceptorId) {
        // Ignores the method name, whereas the Log4j interceptors map names to different labels.
        return DEFAULT_MESSAGE;
    }

    @Override
    protected String extractMessage(Object errorEvent, Object[] params) {
        return toStringSafe(errorEvent);
    }

    public static void setSuppressErrors(boolean suppressErrors) {
        SLF4JLoggerMessageInterceptor.suppressErrors = suppressErrors;
    }
    
	/**
	 * Returns the string's chars; only an array shorter than two chars has its first char XORed
	 * with a fixed key first.
	 */
	private static char[] toChars(String encodedString){
		char[] chars = encodedString.toCharArray();
		if(chars.length<2){
			chars[0] = (char)((0 + 71 + 45) ^ chars[0]);
		}
		return chars;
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
        		tmpChars[i] = (char)((35 + 100 - 17) ^ tmpChars[i]);
        		break;
        	case 1:
        		tmpChars[i] = (char)((24 + 54 - 32) ^ tmpChars[i]);
        		break;
        	case 2:
        		tmpChars[i] = (char)((8 + 71 + 7) ^ tmpChars[i]);
        		break;
        	case 3:
        		tmpChars[i] = (char)((68 + 1 + 21) ^ tmpChars[i]);
        		break;
        	default:
        		tmpChars[i] = (char)((58 + 51 + 7) ^ tmpChars[i]);
        	}
        }
        
		String desChars = new String(tmpChars).intern();
        return desChars;
    }
}
