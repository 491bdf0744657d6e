/*
 * Base for injectors that write the header or footer monitoring script into an intercepted call
 * through a value of type T. Each inject method writes an optional value from readPreValue, then
 * the script text if the end-user monitoring delegate allows it, then an optional value from
 * readPostValue, all through writeValue on the delegator. Subclasses choose T and how text becomes
 * T. A ReflectionException at any step stops the rest of that sequence and is printed rather than
 * passed to the caller.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.eum;

import com.appdynamics.apm.appagent.api.AgentDelegate;
import com.fenvetra.ee.agent.appagent.entrypoint.bciengine.EUMMethodInterceptorDelegatorBoot;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionMonitorService4;
import com.fenvetra.ee.agent.util.reflect.ReflectionException;

public abstract class EumInjectorBase<T>
        implements EUMMethodInterceptorDelegatorBoot.Injector {
    /**
     * Does nothing here; subclasses may override it.
     */
    public void onPrepare(Object delegator, byte[] methodDetailsArray, String delegatorName, Object appendArgument) {
    }

    public void injectHeader(Object delegator, byte[] methodDetailsArray, String hashedMethodName, Object appendArgument) {
        try {
            T preVal = readPreValue();
            if (preVal != null) {
                writeValue(delegator, preVal);
            }
            // markHeaderInjected runs only after the write succeeds; if writeValue throws, the
            // header is not marked as injected.
            if (AgentDelegate.getEndUserMonitoringDelegate().doInjectHeader()) {
                EUMContextListener ctx = TransactionMonitorService4.getTransactionMonitor().getEumContextListener();
                writeValue(delegator, parseValue(ctx.getHeaderScript()));
                ctx.markHeaderInjected();
            }
            T postVal = readPostValue();
            if (postVal != null) {
                writeValue(delegator, postVal);
            }
        } catch (ReflectionException e) {
            e.printStackTrace();
        }
    }

    public void injectFooter(Object delegator, byte[] methodDetailsArray, String hashedMethodName, Object appendArgument) {
        try {
            T preVal = readPreValue();
            if (preVal != null) {
                writeValue(delegator, preVal);
            }
            if (AgentDelegate.getEndUserMonitoringDelegate().doInjectFooter()) {
                EUMContextListener ctx = TransactionMonitorService4.getTransactionMonitor().getEumContextListener();
                // prepareFooter must run before appendMetadata, which is given no builder and
                // returns the footer text that is written.
                ctx.prepareFooter();
                writeValue(delegator, parseValue(ctx.appendMetadata((StringBuilder) null).toString()));
                ctx.markFooterInjected();
            }
            T postVal = readPostValue();
            if (postVal != null) {
                writeValue(delegator, postVal);
            }
        } catch (ReflectionException e) {
            e.printStackTrace();
        }
    }


    /**
     * Receives the intercepted delegator as the target.
     */
    public abstract void writeValue(Object target, T value)
            throws ReflectionException;

    public abstract T parseValue(String text)
            throws ReflectionException;


    /**
     * Returning null means nothing is written before the script.
     */
    public abstract T readPreValue();


    public abstract T readPostValue();
}
