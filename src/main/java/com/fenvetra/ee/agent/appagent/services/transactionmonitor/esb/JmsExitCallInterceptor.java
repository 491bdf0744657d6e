/*
 * Writes a correlation header onto the first argument of an intercepted JMS call and records the
 * call as a JMS exit point. onMethodBegin normally hands straight to AbstractExitPointMonitor.
 * When the transaction monitor is disabled, it first writes a disabled-state header through
 * onTransactionStart with no transaction. The other overrides give the base monitor a JmsExitCall2
 * target, the JMS exit type, always-true switches, the header write and a detail string read back
 * from the argument. Member names, the logger name and log texts come from decode(prepare(...)) in
 * the static block, which the language runs before any instance exists.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.esb;

import com.fenvetra.ee.agent.appagent.entrypoint.bciengine.MethodExecutionEnvironment;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.exitcall.ExitCallSource;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.exitcall.ExitCallCorrelator;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.AbstractExitPointMonitor;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionMonitorService4;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionContext3;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.CallContext;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.jms.JmsDestination;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.jms.JmsExitCall2;
import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.ee.agent.util.reflect.ReflectionFlags;
import com.fenvetra.ee.agent.util.reflect.ReflectionUtil;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.SnapshotExitCall;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.TransactionExitPointType;
import org.apache.log4j.Logger;

public class JmsExitCallInterceptor extends AbstractExitPointMonitor {
	static Logger log;
	/**
	 * Read once when each instance is built, so a later change of the logger's level does not
	 * reach the debug lines in onTransactionStart; log is already set because static
	 * initialization precedes instance field initializers.
	 */
	boolean debugLog = log.isDebugEnabled();

    public static final String name;

    private static final String displayLabel;

    /**
     * Filled by the static block: entries 1 and 2 name reflected methods, entry 5 is the header
     * key, and entries 0, 3, 4 and 6 are log texts.
     */
    private static final String[] strings;

    static {
        String[] values = new String[7];
        displayLabel = decode(prepare(""));
        name = decode(prepare(""));
        values[0] = decode(prepare(""));
        values[1] = decode(prepare(""));
        values[2] = decode(prepare(""));
        values[3] = decode(prepare(""));
        values[4] = decode(prepare(""));
        values[5] = decode(prepare(""));
        values[6] = decode(prepare(""));
        strings = values;
        log = Logger.getLogger(decode(prepare("")));
    }

    @Override
    public String getName() {
        return name;
    }
    
    public String getDescription() {
        return name;
    }
    
    @Override
	public void onMethodBegin(MethodExecutionEnvironment eventContext) {
        // While monitoring is disabled the header is still written, as
        // ExitCallCorrelator.disabledHeader() because the transaction is null; the base handling
        // then runs only if AgentState.controlFlag is nonzero.
        if(TransactionMonitorService4.getTransactionMonitor().isDisabled())
        {
        	// only pass correlation data on, without a transaction
    		onTransactionStart(eventContext, null);
            if(AgentState.controlFlag == 0)
                return;
        }
        
        super.onMethodBegin(eventContext);
	}
    
    @Override
    protected boolean isTrackingEnabled(){
    	return true;
    }

	@Override
	protected boolean isMonitoringEnabled() {
		return true;
	}

	@Override
	protected boolean shouldResolveBackend() {
		return true;
	}

	@Override
	protected ExitCallSource findExitCallTarget(MethodExecutionEnvironment eventContext, CallContext callContext) {
		return new JmsExitCall2(eventContext, new JmsDestination(this));
	}

	@Override
	protected void onTransactionStart(MethodExecutionEnvironment callContext, TransactionContext3 transactionInfo) {
		try{
			if(debugLog) log.debug(strings[3]+callContext);
			Object paramValues = callContext.getInvokedObject();

	        // With no invoked object nothing is written; otherwise the first parameter becomes the
	        // object that receives the header, and an empty parameter array throws into the catch
	        // below.
	        if(paramValues==null){
	        	return;
	        }else{
	        	paramValues = callContext.getParamValues()[0];
	        }
	
	        String messageContextField;
	
	        // A live transaction yields a header built from it and its current node; a null one,
	        // as passed from onMethodBegin, yields the disabled header.
	        if (transactionInfo != null){
	        	messageContextField = ExitCallCorrelator.buildHeader(transactionInfo, transactionInfo.getTransactionNode());
	        } else {
	            messageContextField = ExitCallCorrelator.disabledHeader();
	        }
	
	        // set the correlation header on the first argument
	        ReflectionUtil.invokeMethod(paramValues, strings[2], ReflectionFlags.STRING_STRING_PARAMS, new Object[]{strings[5], messageContextField});
	
	        if(debugLog) log.debug(strings[4]+messageContextField+"");
		}catch(Exception e){
			e.printStackTrace();
		   	log.warn(strings[6],e);
		}
	}
	
    @Override
    protected void onExitCallEnd(MethodExecutionEnvironment callContext, SnapshotExitCall exitCall) {
    	// Calls a no-argument method on the first parameter and stores the result as the detail
    	// string; a non-String result fails the cast and is, like a reflection failure, only
    	// logged as a warning.
    	try{
	    	Object paramValues = ReflectionUtil.invokeMethod((Object) callContext.getParamValues()[0],strings[1]);
	            exitCall.setDetailString((String) paramValues);
	    }catch(Exception e){
	    	log.warn(strings[0],e);
		}
	}

	@Override
	protected TransactionExitPointType getExitPointType() {
		return TransactionExitPointType.JMS;
	}

    /**
     * Returns the string's characters, XORing the first one with 0x39 when there are fewer than
     * two.
     */
    private static char[] prepare(String value) {
        char[] chars = value.toCharArray();
        if (chars.length < 2) {
            chars[0] ^= 0x39;
        }
        return chars;
    }

    /**
     * Overwrites the array in place, XORing each character with one of five keys chosen by index
     * mod 5 (positions 0, 5 and 10 share a key), and returns the interned string.
     */
    private static String decode(char[] chars) {
        for (int index = 0; index < chars.length; index++) {
            int key;
            switch (index % 5) {
                case 0:
                    key = 60;
                    break;
                case 1:
                    key = 83;
                    break;
                case 2:
                    key = 6;
                    break;
                case 3:
                    key = 80;
                    break;
                default:
                    key = 57;
                    break;
            }
            chars[index] = (char) (chars[index] ^ key);
        }
        return new String(chars).intern();
    }
}
