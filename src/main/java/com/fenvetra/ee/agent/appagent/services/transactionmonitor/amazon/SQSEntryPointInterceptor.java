/*
 * POJO entry point interceptor that decides whether to begin tracking based on a value gathered
 * from the intercepted call. On method begin it reads the instrumented method's bindings and
 * gathers a value through the config of each MethodInvocationConfigHolder binding. It derives an
 * exit point name from that value through SQSMessageInspector. Only then does it delegate to the
 * PojoEntryPoint begin handler and wrap the result with the monitor's tracking mark for that name.
 * resolveEntryPoint builds gatherer configurations through a factory owned by each instance.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.amazon;

import com.fenvetra.ee.agent.appagent.kernel.bootimpl.FastInterceptorClassRegistry;
import com.fenvetra.ee.agent.appagent.services.bciengine.InstrumentedMethod;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.BciConfigurable;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.InterceptorBinding;
import com.fenvetra.ee.agent.appagent.services.bciengine.BciResolveParams;
import com.fenvetra.ee.agent.appagent.services.bciengine.EntryPointConfigResolver;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.MethodDataMatcher;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.pojo.PojoEntryPoint;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionMonitorService4;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.AgentContext;
import com.fenvetra.protocol.agent.util.ByteFlags;
import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.TransactionEntryPointType;
import org.apache.log4j.Logger;

public class SQSEntryPointInterceptor extends PojoEntryPoint implements EntryPointConfigResolver {

    private static final Logger logger = Logger.getLogger(decode(toChars("")));
    private static final String name = decode(toChars(""));
    private static final String description = decode(toChars(""));
    private static final int interceptorId = FastInterceptorClassRegistry.Id.SQSEntryPoint.ordinal();
    /**
     * Captured once per interceptor instance at construction.
     */
    private final AgentContext monitor = TransactionMonitorService4.getTransactionMonitor();
    private final MethodInvocationGathererFactory entryPointResolver = new MethodInvocationGathererFactory();
    
    
    @Override
    public Object onMethodBeginTracked(Object thisInstance_, 
                                       String className_, 
                                       String methodName_,
                                       Object[] params_,
                                       int bciContext) {
        // Read once so every binding examined in this call sees the same value.
        boolean shortCircuit = AgentState.shortCircuit;
        Object value = null;
        InstrumentedMethod bciCtx = monitor.getInstrumentationContext().getInstrumentedMethod(bciContext);
        InterceptorBinding[] interceptorBndngs = bciCtx.getBindings();
    	// A later MethodInvocationConfigHolder binding overwrites value, so the last one wins;
    	// other bindings leave it untouched. In short-circuit mode the loop stops after the first
    	// binding, matching or not, and raises the global counter that
    	// AmazonTransactionMonitor.configure reads.
    	for (InterceptorBinding binding : interceptorBndngs) {
    		BciConfigurable config = binding.getConfigurable();
    		if (config instanceof MethodInvocationConfigHolder)
    			value =  MethodDataMatcher.gatherValue(thisInstance_, className_, methodName_, 
        				params_, null, ((MethodInvocationConfigHolder) config).getConfig());
        	if (shortCircuit) {
        		AgentState.counter++;
        		break;
        	}
    	}
        // No holder binding, or a gathered null, returns null without calling the base begin
        // handler, so the call is not tracked.
        if (value == null) {
        	logger.debug(decodedStrings[1]);
			return null;
        }
        // A null name from the inspector also returns null before the base handler runs.
        String exitPointName = SQSMessageInspector.extractName(logger, value);
        if (exitPointName == null) {
        	logger.debug(decodedStrings[0]);
			return null;
        }
        
        // ByteFlags.wrapFlag combines the base begin result with whether the monitor marks this
        // name for tracking.
        boolean markedForTracking = monitor.isMarkedForTracking(exitPointName);
        return
                ByteFlags.wrapFlag(
                        super.onMethodBeginTracked(thisInstance_, className_, methodName_, params_, bciContext),
                        markedForTracking);
    }

    @Override
    public TransactionEntryPointType getEntryPointType() {
        return TransactionEntryPointType.POJO;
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
     * Each call delegates to this instance's factory to build a gatherer configuration from the
     * resolve parameters.
     */
    public BciConfigurable resolveEntryPoint(BciResolveParams rParams) {
        return entryPointResolver.createGatherer(rParams);
    }
    
    /**
     * By use, slot 0 is the missing-name debug message and slot 1 the missing-value message.
     */
    private static final String[] decodedStrings = new String[] {
        decode(toChars("")),
        decode(toChars("")),
    };

    /**
     * For input of fewer than two chars, index 0 gets an extra XOR with 0xe before decode applies
     * its own key.
     */
    private static char[] toChars(String value) {
        char[] chars = value.toCharArray();
        if (chars.length < 2) {
            chars[0] ^= 0xe;
        }
        return chars;
    }

    /**
     * XORs each char in place with a key picked by index modulo 5, then interns the result.
     */
    private static String decode(char[] chars) {
        for (int i = 0, charsLength = chars.length; i < charsLength; i++) {
            switch ((i) % 5) {
                case 0: {
                    chars[i] = (char) (chars[i] ^ 92);
                    break;
                }
                case 1: {
                    chars[i] = (char) (chars[i] ^ 116);
                    break;
                }
                case 2: {
                    chars[i] = (char) (chars[i] ^ 55);
                    break;
                }
                case 3: {
                    chars[i] = (char) (chars[i] ^ 94);
                    break;
                }
                default: {
                    chars[i] = (char) (chars[i] ^ 14);
                    break;
                }
            }
        }
        return new String(chars).intern();
    }

}
