/*
 * Extracts error text from intercepted Log4j 2 logging calls for error tracking. Details come from
 * findMessage, which takes the call's last argument and, when that argument is of a type matched
 * by name, reads its text through a reflective method call. The message is toStringSafe of the
 * intercepted object, and extractNamed maps two method names to fixed labels. A static
 * suppressErrors switch, set through setSuppressErrors and shared by all instances, makes
 * extractDetails return null. Labels and the reflectively used names are decoded constants built
 * once at class load.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.error.logger;

import com.fenvetra.ee.agent.appagent.kernel.bootimpl.FastInterceptorClassRegistry.Id;
import com.fenvetra.ee.agent.util.reflect.ReflectionException;
import com.fenvetra.ee.agent.util.reflect.ReflectionUtil;
import org.apache.log4j.Logger;

public class Log4j2LoggerMessageInterceptor extends ErrorInterceptorBase {

    private static final String DESCRIPTION = decode(toChars(""));

    private static final String NAME = decode(toChars(""));

    private static final String[] MESSAGES = new String[]{
    	decode(toChars("")),
    	decode(toChars("")), 
    	decode(toChars("")), 
    	decode(toChars("")), 
    	decode(toChars("")),
    	decode(toChars("")),
    	decode(toChars(""))
    };

    private static final Logger LOGGER = Logger.getLogger(decode(toChars("")));

    private static final int interceptorId = Id.Log4j2LoggerMessageInterceptor.ordinal();

    /**
     * Static, so one setSuppressErrors call changes the behaviour of every instance.
     */
    private static boolean suppressErrors = false;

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
        // useFirst is false, so the details are the last argument: for params {level, "disk full"}
        // this returns "disk full", and an empty array yields null.
        return suppressErrors ? null : findMessage(params, false);
    }

    @Override
    protected String extractNamed(Object source, String fqMethodName, String methodName, Object[] params,
            int interceptorId) {
        // Names are compared ignoring case; a name matching neither constant yields null.
        if (methodName.equalsIgnoreCase(MESSAGES[3])) {
            return MESSAGES[1];
        } else if (methodName.equalsIgnoreCase(MESSAGES[2])) {
            return MESSAGES[0];
        }

        return null;
    }

    @Override
    protected String extractMessage(Object errorEvent, Object[] params) {
        return toStringSafe(errorEvent);
    }

    /**
     * Takes the last parameter, or the one before it when useFirst is set, as the message.
     */
    protected static String findMessage(Object[] params, boolean useFirst) {
        // Offset from the end of the array: 1 selects the last element, 2 the one before it.
        int index = useFirst ? 2 : 1;

        // Bounds the index: with useFirst set and a one-element array, 1 >= 2 fails and null is
        // returned instead of reading params[-1].
        if (params.length >= index) {
            Object msg = params[params.length - index];
            if (msg instanceof String) {
                return (String) msg;
            } else {

                // The type is matched by class name through ReflectionUtil rather than instanceof;
                // a match has its text read by invoking the method named by MESSAGES[5].
                if (msg != null && ReflectionUtil.isInstanceOf(MESSAGES[4], msg)) {
                    try {
                        // The cast assumes the reflective call returns a String.
                        return (String) ReflectionUtil.invokeMethod(msg, MESSAGES[5]);
                    } catch (ReflectionException re) {
                        // A reflection failure is logged only at debug level and gives null
                        // details instead of falling back to the argument's toString.
                        LOGGER.debug(MESSAGES[6], re);
                        // safe to fail here
                        return null;
                    }
                }
                // Any other argument, including null, goes through String.valueOf, so a null last
                // argument gives the text "null" rather than a null result.
                return String.valueOf(msg);
            }
        }

        return null;
    }

    public static void setSuppressErrors(boolean suppressErrors) {
        Log4j2LoggerMessageInterceptor.suppressErrors = suppressErrors;
    }
    
    /**
     * Returns the string's chars; only an array shorter than two chars has its first char XORed
     * with a fixed key first.
     */
    private static char[] toChars(String encodedString){
		char[] chars = encodedString.toCharArray();
		if(chars.length<2){
			chars[0] = (char)((0 + 42 + 53) ^ chars[0]);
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
        		tmpChars[i] = (char)((95 + 4 + 0) ^ tmpChars[i]);
        		break;
        	case 1:
        		tmpChars[i] = (char)((34 + 33 + 25) ^ tmpChars[i]);
        		break;
        	case 2:
        		tmpChars[i] = (char)((27 + 17 - 0) ^ tmpChars[i]);
        		break;
        	case 3:
        		tmpChars[i] = (char)((77 + 17 - 69) ^ tmpChars[i]);
        		break;
        	default:
        		tmpChars[i] = (char)((0 + 47 + 48) ^ tmpChars[i]);
        	}
        }
        
		String desChars = new String(tmpChars).intern();
        return desChars;
    }
    
}
