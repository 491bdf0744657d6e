/*
 * Joins an incoming correlation id, read through the invoked object, to the monitor when the
 * method begins, and ends the correlation when it returns. onMethodBeginTracked reads a field of
 * the invoked object. If that object's type name contains strings[2], the id is read from it;
 * otherwise it is read from the invoked object itself. A String id is passed to monitor.correlate
 * only when no transaction is active. onMethodEndTracked, enabled by shouldCallOnMethodEnd, calls
 * endCorrelation for any non-null invoked object.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.esb;

import com.fenvetra.ee.agent.appagent.kernel.bootimpl.FastInterceptorClassRegistry;
import com.fenvetra.ee.agent.appagent.services.bciengine.BaseInterceptor;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionMonitorService4;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.AgentContext;
import com.fenvetra.ee.agent.util.reflect.ReflectionException;
import com.fenvetra.ee.agent.util.reflect.ReflectionUtil;
import org.apache.log4j.Logger;

public class SynapseServerWorkerCorrelationInterceptor extends BaseInterceptor {

    /**
     * Obtained at construction and used for the transaction check, correlate and endCorrelation.
     */
    private final AgentContext monitor = TransactionMonitorService4.getTransactionMonitor();

    private static final String name;

    private static final String description;

    private static final String[] strings;

    private static final int interceptorId;

    private static final Logger log;

    static {
        String[] values = new String[5];
        name = decode(prepare(""));
        description = decode(prepare(""));
        values[0] = decode(prepare(""));
        values[1] = decode(prepare(""));
        values[2] = decode(prepare(""));
        values[3] = decode(prepare(""));
        values[4] = decode(prepare(""));
        strings = values;
        interceptorId = FastInterceptorClassRegistry.Id.SynapseServerWorkerCorrelationInterceptor.ordinal();
        log = Logger.getLogger(decode(prepare("")));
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

    public SynapseServerWorkerCorrelationInterceptor(){
    }
    
    public boolean shouldCallOnMethodEnd(){
    	return true;
    }

    public Object onMethodBeginTracked(Object invokedObject, String className,
                                       String methodName, Object[] paramValues, int bciClassHash) {
    	boolean correlated = false;

        if (invokedObject != null) {
            try {
                 // This field must be non-null for any correlation to happen, even when the id
                 // ends up being read from the invoked object itself.
                 Object serverManager = ReflectionUtil.getFieldValue(invokedObject,
                		 strings[3]);

                if (serverManager != null) {
                	// read the correlation id from the nested object when its class matches
                	if (ReflectionUtil.getTypeName(serverManager).contains(strings[2])){
                		invokedObject = serverManager;
                	}
                	
                	Object correlationId = ReflectionUtil
                	                .getFieldValue(invokedObject, strings[4]);

                	if (log.isDebugEnabled()) {
                			log.debug(strings[1] + correlationId);
                	}
                	// The instanceof test also rejects null, and correlation is attempted only
                	// outside a transaction.
                	if (correlationId != null && correlationId instanceof String
                				&& !monitor.isInTransaction()
                )		{
                				correlated = monitor.correlate((String) correlationId);
                }
                }
            } catch (ReflectionException e) {
                // Reflection failures are logged only at debug level and leave correlated false.
                if (log.isDebugEnabled()) {
                    log.debug(strings[0], e);
                }
            }
        }
        
        // The state is a boxed byte 1 when correlate returned true, and null otherwise, including
        // every failure path.
        return correlated ? (byte) 1 : null;
    }

	public void onMethodEndTracked(Object invokedObject,
							 Object returnValue, String className, String methodName, Object[] paramValues,
							 Throwable thrownException, Object state, int bciClassHash) {
		// A null invoked object does nothing; otherwise endCorrelation runs whether or not the
		// begin hook correlated, since the state argument is not checked.
		if(invokedObject==null){
		
		}else{
			monitor.endCorrelation();
		}
	}

    /**
     * Returns the characters, XORing the first with 0x47 when the string has fewer than two.
     */
    private static char[] prepare(String value) {
        char[] chars = value.toCharArray();
        if (chars.length < 2) {
            chars[0] ^= 0x47;
        }
        return chars;
    }

    /**
     * Overwrites the array in place, XORing each character with the key picked by index mod 5,
     * then returns the interned string.
     */
    private static String decode(char[] chars) {
        for (int index = 0; index < chars.length; index++) {
            int key;
            switch (index % 5) {
                case 0:
                    key = 72;
                    break;
                case 1:
                    key = 111;
                    break;
                case 2:
                    key = 3;
                    break;
                case 3:
                    key = 103;
                    break;
                default:
                    key = 71;
                    break;
            }
            chars[index] = (char) (chars[index] ^ key);
        }
        return new String(chars).intern();
    }
}
