/*
 * Log4j interceptor variant that keeps its parent's detail extraction but takes the message from a
 * name read off the logger object. Its details come from
 * Log4jLoggerMessageInterceptor.extractDetails, so the parent's static suppressErrors switch also
 * silences this class.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.error.logger;

import com.fenvetra.ee.agent.appagent.kernel.bootimpl.FastInterceptorClassRegistry.Id;
import org.apache.log4j.Logger;

public class CommonsLog4jLoggerMessageInterceptor extends Log4jLoggerMessageInterceptor {
	private final static String NAME = decode(toChars(""));;
	private final static String DESCRIPTION = decode(toChars(""));;;
	/**
	 * Ordinal of this class's entry in the registry's Id enum, so reordering that enum changes the
	 * value getInterceptorId returns.
	 */
	private final static int interceptorId = Id.CommonsLog4jLoggerMessageInterceptor.ordinal();
	private final static Logger LOGGER = Logger.getLogger(decode(toChars("")));;;

	@Override
	protected String extractMessage(Object log, Object[] params) {
		// Where the parent uses toStringSafe on the logger, the message here is whatever
		// ClassNames.readName returns for it.
		return ClassNames.readName(log);
	}

	@Override
	protected String extractDetails(Object invoked, String fqMethodName, Object[] params, int interceptorId) {
		// Delegates unchanged: null while the parent's suppressErrors flag is set, otherwise the
		// first call argument as text.
		return super.extractDetails(invoked, fqMethodName, params, interceptorId);
	}

	@Override
	public String getName() {
		return NAME;
	}

	@Override
	public String getDescription() {
		return DESCRIPTION;
	}

	@Override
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
			chars[0] = (char)((0 + 5 + 21) ^ chars[0]);
		}
		return chars;
	}
	
    /**
     * Rewrites the array in place, XORing each char with one of five fixed keys picked by index
     * mod 5 (index 7 uses the case 2 key), then returns an interned String of the result.
     */
    private static String decode(char[] chars) {
    	char[] tmpChars = chars;
        for(int i=0,length = tmpChars.length;i<length;i++){
        	switch(i%5){
        	case 0:
        		tmpChars[i] = (char)((75 + 32 - 54) ^ tmpChars[i]);
        		break;
        	case 1:
        		tmpChars[i] = (char)((34 + 10 - 22) ^ tmpChars[i]);
        		break;
        	case 2:
        		tmpChars[i] = (char)((52 + 16 + 0) ^ tmpChars[i]);
        		break;
        	case 3:
        		tmpChars[i] = (char)((120 + 16 - 22) ^ tmpChars[i]);
        		break;
        	default:
        		tmpChars[i] = (char)((33 + 16 - 23) ^ tmpChars[i]);
        	}
        }
        
		String desChars = new String(tmpChars).intern();
        return desChars;
    }
}
