/*
 * Marks the outermost JMS entry on the current thread's transaction context and, when that call
 * ends, closes any transaction still open there through the transaction demarcator.
 * onMethodBeginTracked sets the context's entry-marked flag and returns Boolean.TRUE as state only
 * for an unmarked call; calls made while the flag is set get null. onMethodEndTracked acts only on
 * non-null state, so the call that set the flag is the one that clears it and ends the
 * transaction.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.jms;

import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionMonitorService4;
import com.appdynamics.apm.appagent.api.AgentDelegate;
import com.appdynamics.apm.appagent.api.ITransactionDemarcator;
import com.fenvetra.ee.agent.appagent.kernel.bootimpl.FastInterceptorClassRegistry;
import com.fenvetra.ee.agent.appagent.services.bciengine.BaseInterceptor;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.TransactionMonitor;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionMonitorService;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionContext;
import com.fenvetra.protocol.agent.util.AgentState;
import org.apache.log4j.Level;
import org.apache.log4j.Logger;

public class JmsEntryMarkerInterceptor extends BaseInterceptor
{
    private static final Logger logger = Logger.getLogger(decodeString(stringToXorChars("")));
    private static final String[] strings = new String[]{decodeString(
            stringToXorChars("")),
            decodeString(stringToXorChars("")),
            decodeString(
                    stringToXorChars(""))};
    
    public Object onMethodBeginTracked(Object object, String methodName, String methodDescription, Object[] parameters, int alreadyCalled)
    {
        // The flag stops nested intercepted calls on the same context from being treated as new
        // entries.
        if (!TransactionMonitorService4.getTransactionMonitor().getCurrentContext().isEntryMarked()) {
            TransactionMonitorService4.getTransactionMonitor().getCurrentContext().setEntryMarked(true);
            return Boolean.TRUE;
        }
        return null;
    }
    

    public void onMethodEndTracked(Object state, Object object, String methodName, String methodDescription, Object[] parameters, Throwable exception, Object returnValue, int skipped)
    {
        // A null state means this call ran inside an already marked entry, so nothing is cleared
        // or ended.
        if (state != null) {
            TransactionMonitor txnMonitor = TransactionMonitorService4.getTransactionMonitor();
            TransactionContext ctx = txnMonitor.getCurrentContext();
            // Cleared first so the next top-level entry is marked again, even when ending the
            // transaction returns early below.
            ctx.setEntryMarked(false);
            if (ctx.getCurrentTransaction() != null) {
                ITransactionDemarcator ITransactionDemarcator = AgentDelegate.getTransactionDemarcator();
                // Without a demarcator the transaction is left open and only a debug message is
                // logged; the entry flag has already been reset.
                if (ITransactionDemarcator == null) {
                    logger.debug(strings[1]);
                    return;
                }
                // Continuation transactions end through the continuing variant, followed by the
                // originating variant only when AgentState.controlFlag is nonzero. Other
                // transactions end through the originating variant.
                if (ctx.getCurrentTransaction().isContinuation()) {
                    ITransactionDemarcator.endContinuingTransactionAndRemoveCurrentThread();
                    if (AgentState.controlFlag != 0) {
                        ITransactionDemarcator.endOriginatingTransactionAndRemoveCurrentThread();
                    }
                } else {
                    ITransactionDemarcator.endOriginatingTransactionAndRemoveCurrentThread();
                }
                // With controlFlag zero this returns right after ending the transaction.
                // Otherwise, and whenever no transaction was open, the logger is set to DEBUG
                // through the monitor.
                if (AgentState.controlFlag == 0) {
                    return;
                }
            }
            
            txnMonitor.setLogLevel(logger, Level.DEBUG);
        }
    }
    
    /**
     * Returns true unconditionally, so end handling is requested even for calls whose begin
     * returned null; onMethodEndTracked filters those out itself.
     */
    public boolean shouldCallOnMethodEnd()
    {
        return true;
    }
    
    public int getInterceptorId()
    {
        return FastInterceptorClassRegistry.Id.JMSEntryMarkerInterceptor.ordinal();
    }
    
    public String getName()
    {
        return strings[0];
    }
    
    public String getDescription()
    {
        return strings[2];
    }
    
    private static char[] stringToXorChars(String toEncode)
    {
        char[] ia = toEncode.toCharArray();
        if (ia.length < 2) {
            ia[0] = (char)(ia[0] ^ 0x60);
        }
        return ia;
    }
    
    // Reverses the XOR encoding of the string constants.
    private static String decodeString(char[] ia)
    {
        int i = 0;
        for (int length = ia.length; length > i; i++) {
            // Same modulo-5 XOR scheme as the other classes in this package, with this class's own
            // key values.
            ia[i] = ((char)(ia[i] ^ (i % 5 == 0 ? 11 : i % 5 == 1 ? 116 : i % 5 == 2 ? 56 : i % 5 == 3 ? 63 : 96)));
        }
        return new String(ia).intern();
    }
}
