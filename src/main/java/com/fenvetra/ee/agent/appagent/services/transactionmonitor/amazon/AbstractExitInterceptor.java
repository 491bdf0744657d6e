/*
 * Base for exit-call interceptors that resolve an exit point name during the snapshot step, then
 * hand one object from the call arguments, together with that name, to a dispatch routine.
 * Subclasses supply extractTarget, dispatch and getLogger. Each call is recorded as a
 * ReflectiveSuffixContext node, served by the shared SQSExitCallHandler singleton and reported as
 * asynchronous. Begin capture is requested and end capture declined. The CUSTOM exit point type
 * and the name from getExitPointName feed name resolution.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.amazon;

import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.AbstractExitCallInterceptor;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.TransactionNode;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.exitcall.ExitCallInterceptor;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.exitcall.ExitPointResolver;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionMonitorService4;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionContext;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionContext3;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.CallContext;
import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.ee.agent.util.reflect.ReflectionException;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.SnapshotExitCall;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.TransactionExitPointType;
import org.apache.log4j.Logger;

public abstract class AbstractExitInterceptor extends AbstractExitCallInterceptor {

    @Override
    protected TransactionNode createExitCall(TransactionContext ctx, 
                                              AbstractExitCallInterceptor interceptor, 
                                              Object invocationTarget, 
                                              String className, 
                                              String methodName, 
                                              Object[] params,
                                              int callDepth) {
        // Every intercepted call becomes a ReflectiveSuffixContext built from the raw parameters;
        // addSnapshotDetails depends on this node type to copy the raw name into the snapshot.
        return new ReflectiveSuffixContext(params, this);
    }

    @Override
    protected ExitCallInterceptor createExitCallHandler(Object object, 
                                                        String className, 
                                                        String methodName,
                                                        Object[] params, 
                                                        Throwable newThrowable, 
                                                        Object returnObject, 
                                                        CallContext callContext, 
                                                        TransactionNode node) {
        // Every subclass returns the same SQSExitCallHandler instance, which
        // AmazonTransactionMonitor.configure updates with the discovery items.
        return SQSExitCallHandler.getInstance();
    }

    @Override
    protected boolean shouldCaptureCallBegin(int cleanIntfcTyp) {
        // The interface type argument is ignored: begin capture is requested for every type, and
        // end capture, just below, for none.
        return true;
    }

    @Override
    protected boolean shouldCaptureCallEnd(int cleanIntfcTyp) {
        return false;
    }

    @Override
    protected void captureSnapshot(Object target, 
                                   String className, 
                                   String methodName,
                                   Object[] args,
                                   Throwable newThrowable,
                                   Object returnVal,
                                   TransactionContext3 tc,
                                   int  callDepth) {
        // The resolver is looked up from the transaction monitor singleton on every snapshot
        // instead of being held in a field.
        ExitPointResolver exitPointResolver = TransactionMonitorService4.getTransactionMonitor().getExitCallNameResolver();
        String exitPointName;
        // Without a transaction context there is no sequence number to resolve against, so the
        // resolver's default name is used.
        if (tc == null) {
            exitPointName = exitPointResolver.getDefaultName();
        } else {
            // The cast narrows the long sequence number to int, so values past Integer.MAX_VALUE
            // wrap; for example 2147483648 becomes -2147483648.
            exitPointName = exitPointResolver.resolveName(tc, 
                                                          getExitPointType(), 
                                                          getExitPointName(), 
                                                          (int) tc.getSequenceNumber(), 
                                                          false, 
                                                          true);
            // When the global short-circuit flag is set, resolution still runs but its result is
            // replaced by the default name.
            if (AgentState.shortCircuit) {
                exitPointName = exitPointResolver.getDefaultName();                
            }
        }

        Logger logger = getLogger();
        // The guard skips building the concatenated message when debug output is off.
        if (logger.isDebugEnabled()) {
            logger.debug(decodedStrings[3] + exitPointName + "");
        }
        
        try {           
            // Null and empty argument arrays end the snapshot here with a debug message, so
            // extractTarget only ever sees at least one argument.
            if (args == null) {
            	logger.debug(decodedStrings[0]);
                return;
            }

            if (args.length == 0) {
            	logger.debug(decodedStrings[1]);
                return;
            }
            
            Object payload = extractTarget(args);
            
            dispatch(payload, exitPointName);

        } catch (Throwable e) {
        	  // Any Throwable from extraction or dispatch, including the checked
        	  // ClassNotFoundException and ReflectionException, is logged here and does not
        	  // propagate out of captureSnapshot.
        	  logger.error(decodedStrings[2], e);
        } 
    }

    // feature toggles ------------------------------------------------------------------------------------------------

    @Override
    protected boolean isEnabled() {
        return true;
    }

    @Override
    protected boolean isAsyncCall(TransactionNode node) {
        // The node is ignored and the answer follows isEnabled, which returns true here, so every
        // exit call is treated as asynchronous unless a subclass overrides isEnabled.
        return isEnabled();
    }
    
    // specific behavior ----------------------------------------------------------------------------------------------
    protected abstract Object extractTarget(Object[] args);

    /**
     * Receives the object from extractTarget and the resolved exit point name; anything it throws
     * is caught and logged by captureSnapshot. SQSExitPointInterceptor and
     * SQSSendMessageBatchExitInterceptor both extract args[0].
     */
    protected abstract void dispatch(Object target, String exitPointName) 
                                                         throws ClassNotFoundException, ReflectionException;

    // subclasses need to provide their logger instances --------------------------------------------------------------
    protected abstract Logger getLogger();
    
    @Override
    protected void addSnapshotDetails(TransactionNode node,
                                      Object target, String className, String methodName,
                                      Object[] args, Throwable newThrowable,
                                      Object returnVal, SnapshotExitCall call) {
        // Only nodes of the type made in createExitCall get a detail string; any other node leaves
        // the snapshot call unchanged.
        if (node instanceof ReflectiveSuffixContext) {
            call.setDetailString(node.getRawName());
        } 
    }
    
    @Override
    protected TransactionExitPointType getExitPointType() {
        return TransactionExitPointType.CUSTOM;
    }

    @Override
    protected String getExitPointName() {
        // The same value is passed to resolveName in captureSnapshot, so changing it changes
        // resolved names too.
        return decodedStrings[4];
    }
    

    /**
     * Filled once at class load through decodeChars. By use, slots 0 to 2 are the null-argument,
     * empty-argument and failure log messages, slot 3 is the debug prefix and slot 4 is the exit
     * point name.
     */
    private static final String[] decodedStrings = new String[] {
        new String(
            decodeChars( "".toCharArray())).intern(),
        new String(
            decodeChars( "".toCharArray())).intern(),
        new String(
            decodeChars( "".toCharArray())).intern(),
        new String(
            decodeChars( "".toCharArray())).intern(),
        new String(
            decodeChars( "".toCharArray())).intern(),
    };
    /**
     * Works in place and returns the same array: each char is XORed with one of five keys picked
     * by its index modulo 5, so index 7 takes the case 2 key and index 5 restarts at case 0.
     */
    private static char[] decodeChars(char[] chars) {
        for (int i = 0, charsLength = chars.length; i < charsLength; i++) {
            switch ((i) % 5) {
                case 0: {
                    chars[i] = (char) (chars[i] ^ 88);
                    break;
                }
                case 1: {
                    chars[i] = (char) (chars[i] ^ 10);
                    break;
                }
                case 2: {
                    chars[i] = (char) (chars[i] ^ 101);
                    break;
                }
                case 3: {
                    chars[i] = (char) (chars[i] ^ 93);
                    break;
                }
                default: {
                    chars[i] = (char) (chars[i] ^ 67);
                    break;
                }
            }
        }
        return chars;
    }
}
