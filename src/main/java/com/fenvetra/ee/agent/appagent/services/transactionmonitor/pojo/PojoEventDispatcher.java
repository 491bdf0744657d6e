/*
 * Forwards an intercepted method event to the interceptor bindings registered for a hook type in
 * the transaction monitor's instrumentation context. When a binding's configurable is a
 * MethodMatchPoint, dispatchToHook hands the call data to
 * InfoPointInterceptor.recordInfoPointMetrics. Other configurables only produce a trace message
 * when trace logging is on. AgentState.flowFlag changes how many bindings are visited.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.pojo;

import com.fenvetra.ee.agent.appagent.services.bciengine.spi.BciConfigurable;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.InterceptorBinding;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionMonitorService4;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.CallContext;
import com.fenvetra.protocol.agent.util.AgentState;
import org.apache.log4j.Logger;

class PojoEventDispatcher {

    /**
     * Three trace message fragments set by the static initializer and used by dispatchToHook.
     */
    private static final String[] strings;

    // decodes the obfuscated log message parts
    static {
        String[] s = new String[3];
        StringBuilder sb = new StringBuilder("");
        char[] c = sb.toString().toCharArray();
        // Each character is XORed with a repeating five-character key before interning; the same
        // loop runs for each of the three entries.
        for (int i = 0, l = c.length; l > i; i++) {
            c[i] = (char) (c[i] ^ "\r\"\u001CXM".charAt(i % 5));
        }
        s[0] = new String(c).intern();
        sb = new StringBuilder("");
        c = sb.toString().toCharArray();
        for (int i = 0, l = c.length; l > i; i++) {
            c[i] = (char) (c[i] ^ "\r\"\u001CXM".charAt(i % 5));
        }
        s[1] = new String(c).intern();
        sb = new StringBuilder("");
        c = sb.toString().toCharArray();
        for (int i = 0, l = c.length; l > i; i++) {
            c[i] = (char) (c[i] ^ "\r\"\u001CXM".charAt(i % 5));
        }
        s[2] = new String(c).intern();
        strings = s;
    }

    static void dispatchEvent(int hookType,
                              Object ret, String className, String methodName, Object[] args,
                              Throwable exception, Object retI, int configVersion, CallContext context,
                              Logger log) {
        // The flag is read once, so the whole dispatch sees one value even if AgentState.flowFlag
        // changes during it.
        final boolean flag = AgentState.flowFlag != 0;
        InterceptorBinding[] hooks = TransactionMonitorService4.getTransactionMonitor().getInstrumentationContext().getInstrumentedMethod(hookType).getBindings();
    
        // With the flag zero, a single binding is dispatched directly and the method returns; with
        // more bindings, each is dispatched in array order, and an empty array dispatches nothing.
        if (hooks.length == 1) {
            dispatchToHook(ret, className, methodName, args, exception, retI, configVersion, context, hooks[0], log);
            if (!flag) return;
        }
    
    
        InterceptorBinding[] all = hooks;
        int length = all.length;
        
        int i = 0;
        while (i < length) {
            dispatchToHook(ret, className, methodName, args, exception, retI, configVersion, context, all[i], log);
            i++;
            if (flag) break;
        }
        return;
    }

    private static void dispatchToHook(Object ret, String className, String methodName,
                                       Object[] args, Throwable exception, Object retI, int configVersion,
                                       CallContext context, InterceptorBinding binding,
                                       Logger log) {
        // With AgentState.flowFlag zero, a MethodMatchPoint is handled by recordInfoPointMetrics
        // alone. Any other configurable, and a MethodMatchPoint when the flag is nonzero, reaches
        // the trace message, which includes the configurable's class.
        BciConfigurable h = binding.getConfigurable();

        if (h instanceof MethodMatchPoint) {
            InfoPointInterceptor.recordInfoPointMetrics((MethodMatchPoint) h, ret,
                className, methodName, args, exception, retI, configVersion, context);
            if (AgentState.flowFlag == 0) return;

        }
        if (log.isTraceEnabled()) {
            log.trace(strings[1] + h.getClass() + strings[2] + strings[0]);
        }
    }
}
