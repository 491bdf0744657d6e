/*
 * Registers servlet instrumentation with the BCI engine. Construction registers the entry and exit
 * names as servlet-typed calls on the snapshot context, binds three interceptor classes by name,
 * and creates a private InstrumentationEngine. instrument() then opens a registration on that
 * engine, adds three exact-name matchers (each tied to one interceptor), adds entry rules through
 * the inherited addEntryRules, and commits. Every constant is decoded once in the static
 * initializer, which assigns messages and the logger last.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.webservices;

import com.fenvetra.ee.agent.appagent.entrypoint.bciengine.InterceptorClassRegistryBoot;
import com.fenvetra.ee.agent.appagent.services.bciengine.BciEngineException;
import com.fenvetra.ee.agent.appagent.services.bciengine.InstrumentationEngine;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.InstrumentationContext;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.InterceptorBinding;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.MethodMatcher;
import com.fenvetra.ee.agent.appagent.services.snapshot.SnapshotContext;
import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.ee.controller.api.constants.CallType;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.StringMatch;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.StringMatchType;
import org.apache.log4j.Logger;

public class ServletRulesInstaller extends AbstractRulesRegistrar {

    private static final Logger logger;
    public static final String servletEntryName;
    public static final String servletExitName;

    // Matching rules
    private static final String fieldMatchKey;
    private static final String fieldMatchValue;
    private static final String entryMatchKey;
    private static final String exitMatchKey;
    private static final String entryMatchValue;
    private static final String exitMatchValue;
    /**
     * Engine that receives all bindings made by instrument(). It is built from the same context
     * that is passed to the superclass.
     */
    private final InstrumentationEngine delegate;
    private static final String[] messages;

    static {
        // Fills messages: index 0 is the label given to both registered typed calls, and index 1
        // is the suffix of the failure log line.
        String[] texts = new String[2];
        fieldMatchKey = decode(prepare(""));
        servletEntryName = decode(prepare(""));
        fieldMatchValue = decode(prepare(""));
        entryMatchValue = decode(prepare(""));
        exitMatchValue = decode(prepare(""));
        entryMatchKey = decode(prepare(""));
        exitMatchKey = decode(prepare(""));
        servletExitName = decode(prepare(""));
        texts[0] = decode(prepare(""));
        texts[1] = decode(prepare(""));
        messages = texts;
        // The static block finishes before any constructor runs, so logger is already set when the
        // constructor passes it to the new engine.
        logger = Logger.getLogger(decode(prepare("")));
    }

    /**
     * Constructs the rule installer with the help of the supplied context.
     *
     * @param c               the instrumentation context
     * @param snapshotContext the context the servlet entry points are registered with
     */
    public ServletRulesInstaller(InstrumentationContext c,
                                 SnapshotContext snapshotContext) {
        super( c);
        // The tracking level is read once, at the start. The shared counter is incremented at the
        // end only when that level is nonzero.
        int tracking = AgentState.trackingLevel;
        this.delegate = new InstrumentationEngine(logger, c);
        // The entry and exit names are registered with the same call type and the same label,
        // messages[0].
        snapshotContext.registerTypedCall(servletEntryName, CallType.SERVLET, messages[0]);
        snapshotContext.registerTypedCall(servletExitName, CallType.SERVLET, messages[0]);
        // Each interceptor class is bound under its fully qualified name.
        // ServletBindingInterceptor is bound again inside addBindingRule, so each instrument()
        // call rebinds it.
        InterceptorClassRegistryBoot.bindClass(WasJaxRpcInterceptor.class.getName(), WasJaxRpcInterceptor.class);
        InterceptorClassRegistryBoot.bindClass(ServletMethodInterceptor.class.getName(), ServletMethodInterceptor.class);
        InterceptorClassRegistryBoot.bindClass(ServletBindingInterceptor.class.getName(), ServletBindingInterceptor.class);
        if(tracking != 0) {
            AgentState.trackingCount++;
        }
    }

    /**
     * Do servlet instrumentation rules.
     */
    public void instrument() {
        // If any step throws BciEngineException, commitRegistration is skipped. The error is then
        // logged with this class's simple name followed by messages[1], and is not rethrown.
        try {
            delegate.beginRegistration();
            // method rules
            addClassRule();
            addMethodRule();
            //binding
            addBindingRule();
            // addEntryRules is inherited from AbstractRulesRegistrar and gets the same entry and
            // exit names that the constructor registered on the snapshot context.
            addEntryRules(ServletRulesInstaller.servletEntryName, servletExitName);
            delegate.commitRegistration();
        }
        catch(BciEngineException e) {
            e.log(logger, this.getClass().getSimpleName() + messages[1]);
        }
    }

    @Override
    protected Logger getLogger() {
        return logger;
    }

    /**
     * Binds ServletMethodInterceptor to methods whose exit key exactly equals exitMatchValue.
     */
    private void addMethodRule() {
        MethodMatcher matcher =
                new MethodMatcher(exitMatchKey, new StringMatch(StringMatchType.EQUALS, exitMatchValue));
        InterceptorBinding binding = new InterceptorBinding(matcher,
                ServletMethodInterceptor.class);
        delegate.addInterceptorBinding(binding);
    }

    /**
     * Binds WasJaxRpcInterceptor through a method matcher on the entry key with an exact match on
     * entryMatchValue.
     */
    private void addClassRule() {
        MethodMatcher matcher =
                new MethodMatcher(entryMatchKey, new StringMatch(StringMatchType.EQUALS, entryMatchValue));
        InterceptorBinding binding = new InterceptorBinding(matcher,
                WasJaxRpcInterceptor.class);
        delegate.addInterceptorBinding(binding);
    }

    private void addBindingRule() {

        InterceptorClassRegistryBoot.bindClass(ServletBindingInterceptor.class.getName(), ServletBindingInterceptor.class);
        // Binds ServletBindingInterceptor to methods whose field key exactly equals
        // fieldMatchValue.
        MethodMatcher matcher =
                new MethodMatcher(fieldMatchKey, new StringMatch(StringMatchType.EQUALS, fieldMatchValue));
        InterceptorBinding binding = new InterceptorBinding(matcher,
                ServletBindingInterceptor.class);
        delegate.addInterceptorBinding(binding);
    }

    // Flips the first character of texts shorter than two characters.
    private static char[] prepare(String s) {
        char[] chars = s.toCharArray();
        if (chars.length < 2) {
            chars[0] ^= 2;
        }
        return chars;
    }

    // Undoes the position-keyed XOR applied to the stored text.
    private static String decode(char[] chars) {
        // Works in place on the array from prepare, cycling through five XOR keys by index, then
        // returns an interned String.
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 52;
                    break;
                case 1:
                    key = 77;
                    break;
                case 2:
                    key = 28;
                    break;
                case 3:
                    key = 13;
                    break;
                default:
                    key = 2;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars).intern();
    }
}
