/*
 * Extracts error text from intercepted Log4j 1 logging calls. Details are the first call argument
 * as text, falling back to a fixed default when that argument is null or its toString throws. The
 * message is toStringSafe of the logger, and extractNamed maps two method names, compared ignoring
 * case, to fixed labels. A static suppressErrors switch, set through setSuppressErrors, makes
 * extractDetails return null, and CommonsLog4jLoggerMessageInterceptor inherits that behaviour.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.error.logger;

import com.fenvetra.ee.agent.appagent.kernel.bootimpl.FastInterceptorClassRegistry.Id;
import org.apache.log4j.Logger;

public class Log4jLoggerMessageInterceptor extends ErrorInterceptorBase {
    private final static Logger LOGGER = Logger.getLogger(decode(toChars("")));
    private final static String NAME = decode(toChars(""));
    private final static String DESCRIPTION = decode(toChars(""));
    private final static String[] MESSAGES = new String[]{
    	decode(toChars("")),
    	decode(toChars("")), 
    	decode(toChars("")), 
    	decode(toChars("")), 
    	decode(toChars("")), 
    	decode(toChars(""))
    };
    private final static int interceptorId = Id.Log4jLoggerMessageInterceptor.ordinal();
    /**
     * Static and private to this class, yet it also governs the Commons subclass, because that
     * subclass delegates extractDetails here.
     */
    private static boolean suppressErrors = false;

    @Override
    protected String extractMessage(Object log, Object[] params) {
        return toStringSafe(log);
    }

    @Override
    protected String extractNamed(Object log, String fqMethodName, String methodName, Object[] params, int interceptorId) {
        // A name matching neither constant, ignoring case, yields null.
        if (methodName.equalsIgnoreCase(MESSAGES[3])) {
            return MESSAGES[4];
        } else if (methodName.equalsIgnoreCase(MESSAGES[5])) {
            return MESSAGES[2];
        } else {
            return null;
        }
    }

    @Override
    protected String extractDetails(Object invoked, String fqMethodName, Object[] params, int interceptorId) {
        // Checked before the argument is touched, so no toString runs while suppressed.
        if (suppressErrors) {
            return null;
        }

        // The first argument is taken as the logged message; non-String objects are converted
        // below.
        Object msg = params[0];
        if (msg != null) {
            if (msg instanceof String) {
				return (String) msg;
			}
            // An application object's toString may throw; any Throwable is caught and logged, and
            // the default below is returned.
            try {
                return msg.toString();
            } catch (Throwable t) {
                LOGGER.error(MESSAGES[0], t);
            }
        }

        // Reached for a null argument or a failed toString, so the details are the fixed
        // MESSAGES[1] text, never null.
        return MESSAGES[1];
    }

    public static void setSuppressErrors(boolean suppressErrors) {
        Log4jLoggerMessageInterceptor.suppressErrors = suppressErrors;
    }

    public String getName() {
        return NAME;
    }

    public String getDescription() {
        return DESCRIPTION;
    }

    public int getInterceptorId() {
        return interceptorId;
    }
    
    /**
     * Returns the string's chars; only an array shorter than two chars has its first char XORed
     * with a fixed key first.
     */
    private static char[] toChars(String encodedString){
		char[] chars = encodedString.toCharArray();
		if(chars.length<2){
			chars[0] = (char)((0 + 14 + 22) ^ chars[0]);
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
        		tmpChars[i] = (char)((66 + 37 + 0) ^ tmpChars[i]);
        		break;
        	case 1:
        		tmpChars[i] = (char)((0 + 86 + 31) ^ tmpChars[i]);
        		break;
        	case 2:
        		tmpChars[i] = (char)((65 + 4 - 33) ^ tmpChars[i]);
        		break;
        	case 3:
        		tmpChars[i] = (char)((117 + 19 - 48) ^ tmpChars[i]);
        		break;
        	default:
        		tmpChars[i] = (char)((92 + 32 - 88) ^ tmpChars[i]);
        	}
        }
        
		String desChars = new String(tmpChars).intern();
        return desChars;
    }
    
    
}
