/*
 * Links a cloned message context back to the context it was cloned from. Beginning the call
 * records nothing. When the intercepted clone method ends, the new context taken from its first
 * argument is written by reflection into a field of the returned context object. Both should…
 * methods return true so that this end callback runs and receives the returned object. All field
 * names and log text come from the strings table, which the static block at the bottom fills at
 * class load.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.esb;

import com.fenvetra.ee.agent.appagent.kernel.bootimpl.FastInterceptorClassRegistry;
import com.fenvetra.ee.agent.appagent.services.bciengine.BaseInterceptor;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.webservices.WebServiceNameResolver;
import org.apache.log4j.Logger;

public class SynapseContextCloneInterceptor extends BaseInterceptor {

	/**
	 * Copies the input; only when it has fewer than two characters is the first one XORed with
	 * 126.
	 */
	private static char[] toXorChars(String xorString){
		char[] charString = xorString.toCharArray();
		if( charString.length < 2 )
			charString[0] = (char)((int)charString[0]^126);
		return charString;
	}

	/**
	 * XORs each character in place with the key for its position modulo 5 (112, 11, 27, 124, 126)
	 * and interns the result.
	 */
	private static String decodeString( char[] encodedString ){
		for( int i=0, length = encodedString.length; i < length; ++i ){
			int xorByte;
			switch( i%5 ){
			case 0:
				xorByte = 112;
				break;
			case 1:
				xorByte = 11;
				break;
			case 2:
				xorByte = 27;
				break;
			case 3:
				xorByte = 124;
				break;
			default:
				xorByte = 126;
				break;
			
			}
			encodedString[i] = (char)((int)encodedString[i] ^ xorByte);
		}
		return new String(encodedString).intern();
	}
	
	
	private static final int interceptorId = FastInterceptorClassRegistry.Id.SynapseContextCloneInterceptor.ordinal();
	private static final String name = decodeString(toXorChars(""));
	private static final String description =decodeString(toXorChars(""));
	
	private static final Logger log = Logger.getLogger(decodeString( toXorChars("") ));
	
  /**
   * Asks for the end-of-method callback, which is where all the work of this interceptor happens.
   */
  @Override
  public boolean shouldCallOnMethodEnd() {
    return true;
  }

  @Override
  public boolean shouldPassReturnValueToOnMethodEnd() {
    return true;
  }
  
  /**
   * No state is needed from the start of the call, so null is handed on to the end callback.
   */
  @Override
  public Object onMethodBeginTracked(Object msgCtx, String className, String methodName, Object[] params, int tid) {
    return null;
  }
  
  @Override
  public void onMethodEndTracked(Object msgCtx, Object returnVal, String className, String methodName, Object[] params, Throwable ex, Object returnedMsgContext,
      int tid) {
    // Without a first argument there is no new context to store, so nothing is linked.
    if (params == null || params.length < 1) {
      return;
    }
    
    Object newMsgCtx = params[0];
    if (newMsgCtx == null) {
      return;
    }

    Object old = returnedMsgContext;
    // Store the context passed in on the returned object
    WebServiceNameResolver.setFieldValue(old, strings[0], newMsgCtx);
    // Logging both hash codes lets a debug log match the new context to the returned one.
    if (log.isDebugEnabled()) {
      log.debug(strings[1] + newMsgCtx.hashCode() + strings[2] + old.hashCode());
    }
  }
  
  public int getInterceptorId() {
    return interceptorId;
  }
  
  public String getName() {
    return name;
  }
  
  public String getDescription() {
    return description;
  }
  /**
   * Index 0 is the field name written on the returned context; indexes 1 and 2 are the pieces of
   * the debug message.
   */
  private final static String[] strings;

	static {
		String[] ss = new String[3];
		String stringValue = "";
		String decodedString = decodeString(toXorChars(stringValue));
		ss[0] = decodedString;
		stringValue = "";
		decodedString = decodeString(toXorChars(stringValue));
		ss[1] = decodedString;
		stringValue = "";
		decodedString = decodeString(toXorChars(stringValue));
		ss[2] = decodedString;
		strings = ss;
	}
}
