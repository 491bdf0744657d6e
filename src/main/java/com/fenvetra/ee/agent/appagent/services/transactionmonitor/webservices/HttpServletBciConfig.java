/*
 * Sets up bytecode instrumentation for servlet-based web service traffic. The constructor does
 * three things: it creates an InstrumentationEngine, registers two servlet names as SERVLET calls
 * with the snapshot context, and binds three interceptor classes into the boot registry. install
 * then adds four method-matcher-to-interceptor bindings inside one registration session. Every
 * match attribute, match value and name is a static string built once in the static initializer by
 * decode, which XORs each character with one of five keys chosen by its position. install relies
 * on the engine field that the constructor sets, so an instance must be fully constructed first.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.webservices;

import com.fenvetra.ee.agent.appagent.entrypoint.bciengine.InterceptorClassRegistryBoot;
import com.fenvetra.ee.agent.appagent.services.bciengine.BciEngineException;
import com.fenvetra.ee.agent.appagent.services.bciengine.InstrumentationEngine;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.InstrumentationContext;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.InterceptorBinding;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.MethodMatcher;
import com.fenvetra.ee.agent.appagent.services.snapshot.SnapshotContext;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.http.HttpUrlConnectionExitInterceptor;
import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.ee.controller.api.constants.CallType;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.StringMatch;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.StringMatchType;
import org.apache.log4j.Logger;

public class HttpServletBciConfig
{
    private static final Logger logger;
    public static final String servletNameC;
    /**
     * Collects the interceptor bindings for this instance. It is created with this class's logger
     * and the caller's context, and it is used by install and the four bind methods.
     */
    private final InstrumentationEngine delegate;
    public static final String servletNameA;
    public static final String jaxRpcMatchAttribute;
    public static final String servletNameB;
    public static final String exitPointMatchAttribute;
    public static final String jaxRpcMatchValue;
    public static final String httpMatchValue;
    public static final String correlationMatchValue;
    public static final String requestAttribute;
    public static final String exitPointMatchValue;
    /**
     * Log fragments: index 0 is the description passed with both servlet registrations, and index
     * 1 is the suffix appended to the class name when install fails.
     */
    private static final String[] decodedStrings;
    
    public HttpServletBciConfig(final InstrumentationContext instrumentationContext, final SnapshotContext snapshotContext) {
        super();
        int n = AgentState.flag;
        this.delegate = new InstrumentationEngine(HttpServletBciConfig.logger, instrumentationContext);
        // Both servlet names are registered with the same CallType and the same description, so
        // they are reported alike.
        snapshotContext.registerTypedCall(HttpServletBciConfig.servletNameA, CallType.SERVLET, HttpServletBciConfig.decodedStrings[0]);
        snapshotContext.registerTypedCall(HttpServletBciConfig.servletNameB, CallType.SERVLET, HttpServletBciConfig.decodedStrings[0]);
        // Each interceptor class is registered under its own fully qualified name, which pairs the
        // name string with the class object.
        InterceptorClassRegistryBoot.bindClass(WlsJaxRpcInterceptor.class.getName(), WlsJaxRpcInterceptor.class);
        InterceptorClassRegistryBoot.bindClass(WebServiceExitPointInterceptor.class.getName(), WebServiceExitPointInterceptor.class);
        InterceptorClassRegistryBoot.bindClass(WlsHttpCorrelationInterceptor.class.getName(), WlsHttpCorrelationInterceptor.class);
        // Updates the shared agent state counters.
        if (n != 0) {
            ++AgentState.counter;
        }
    }
    
    /**
     * Opens a registration session and adds the JAX-RPC, exit point, correlation and HTTP bindings
     * in that order before committing. If any step throws BciEngineException, the remaining bind
     * calls and commitRegistration are skipped. The exception is logged, not rethrown, so the
     * caller of install sees no exception.
     */
    public void install() {
        int n = AgentState.flag;
        try {
            this.delegate.beginRegistration();
            this.bindJaxRpcPointcut();
            this.bindExitPointPointcut();
            this.bindCorrelationPointcut();
            this.bindHttpPointcut();
            this.delegate.commitRegistration();
        }
        catch (BciEngineException ex) {
            // The prefix comes from getClass at runtime, so a subclass would log its own simple
            // name, followed by decodedStrings[1].
            ex.log(HttpServletBciConfig.logger, this.getClass().getSimpleName() + HttpServletBciConfig.decodedStrings[1]);
        }
        // Updates the shared agent state counters.
        if (AgentState.counter != 0) {
            ++n;
            AgentState.flag = n;
        }
    }
    
    private void bindCorrelationPointcut() {
        // Uses an exact EQUALS match of correlationMatchValue on requestAttribute.
        // bindHttpPointcut matches the same attribute against a different value, so the two
        // bindings select different methods.
        final MethodMatcher methodMatcher = new MethodMatcher(HttpServletBciConfig.requestAttribute, new StringMatch(StringMatchType.EQUALS, HttpServletBciConfig.correlationMatchValue));
        final InterceptorBinding interceptorBinding = new InterceptorBinding(methodMatcher, WlsHttpCorrelationInterceptor.class);
        this.delegate.addInterceptorBinding(interceptorBinding);
    }
    
    private void bindHttpPointcut() {
        // Same attribute as the correlation binding but compared with httpMatchValue, and routed
        // to HttpUrlConnectionExitInterceptor from the http package rather than a class in this
        // package.
        final MethodMatcher methodMatcher = new MethodMatcher(HttpServletBciConfig.requestAttribute, new StringMatch(StringMatchType.EQUALS, HttpServletBciConfig.httpMatchValue));
        final InterceptorBinding interceptorBinding = new InterceptorBinding(methodMatcher, HttpUrlConnectionExitInterceptor.class);
        this.delegate.addInterceptorBinding(interceptorBinding);
    }
    
    private void bindExitPointPointcut() {
        // Exact EQUALS match of exitPointMatchValue on exitPointMatchAttribute, routed to
        // WebServiceExitPointInterceptor.
        final MethodMatcher methodMatcher = new MethodMatcher(HttpServletBciConfig.exitPointMatchAttribute, new StringMatch(StringMatchType.EQUALS, HttpServletBciConfig.exitPointMatchValue));
        final InterceptorBinding interceptorBinding = new InterceptorBinding(methodMatcher, WebServiceExitPointInterceptor.class);
        this.delegate.addInterceptorBinding(interceptorBinding);
    }
    
    private void bindJaxRpcPointcut() {
        // Exact EQUALS match of jaxRpcMatchValue on jaxRpcMatchAttribute, routed to
        // WlsJaxRpcInterceptor. install adds this binding first.
        final MethodMatcher methodMatcher = new MethodMatcher(HttpServletBciConfig.jaxRpcMatchAttribute, new StringMatch(StringMatchType.EQUALS, HttpServletBciConfig.jaxRpcMatchValue));
        final InterceptorBinding interceptorBinding = new InterceptorBinding(methodMatcher, WlsJaxRpcInterceptor.class);
        this.delegate.addInterceptorBinding(interceptorBinding);
    }
    
    static {
        // Each constant is built once at class load. decode returns an interned string, so equal
        // constants across classes resolve to one shared instance.
        jaxRpcMatchAttribute = decode(toXorChars(""));
        exitPointMatchAttribute = decode(toXorChars(""));
        jaxRpcMatchValue = decode(toXorChars(""));
        httpMatchValue = decode(toXorChars(""));
        exitPointMatchValue = decode(toXorChars(""));
        servletNameC = decode(toXorChars(""));
        servletNameA = decode(toXorChars(""));
        requestAttribute = decode(toXorChars(""));
        servletNameB = decode(toXorChars(""));
        correlationMatchValue = decode(toXorChars(""));
        decodedStrings = new String[] { decode(toXorChars("")), decode(toXorChars("")) };
        // The logger is assigned last in this block. The constructor and install both use it, and
        // both can run only after class initialization completes.
        logger = Logger.getLogger(decode(toXorChars("")));
    }
    
    // Applies the extra XOR step to single-character constants.
    private static char[] toXorChars(final String s) {
        // Mutates and returns the array from toCharArray, which is a new copy, so the literal
        // itself is never changed. For a one-character array, that character is XORed with 'g'
        // here, and decode then applies its index-0 key 'N' on top.
        final char[] charArray = s.toCharArray();
        if (charArray.length < 2) {
            final char[] array = charArray;
            final int n = 0;
            array[n] ^= 'g';
        }
        return charArray;
    }
    
    // Reverses the rolling XOR encoding of string constants.
    private static String decode(final char[] array) {
        // Picks the key for each position by index modulo 5 from a cycle of five characters. For
        // example, position 7 gives 7 % 5 = 2 and key 'I', and position 4 falls to the default
        // branch with 'g'. Because XOR is its own inverse, applying the same keys twice restores
        // the input.
        char[] array2 = array;
        int length = array2.length;
        int n = 0;
        while (length > n) {
            final char[] array3 = array2;
            final int n2 = n;
            char c = '\0';
            switch (n % 5) {
                case 0: {
                    c = 'N';
                    break;
                }
                case 1: {
                    c = 'y';
                    break;
                }
                case 2: {
                    c = 'I';
                    break;
                }
                case 3: {
                    c = 'q';
                    break;
                }
                default: {
                    c = 'g';
                    break;
                }
            }
            array3[n2] ^= c;
            // Re-reads the length from the same array on every pass, so the loop visits each
            // character exactly once.
            length = (array2 = array).length;
            ++n;
        }
        // The array is changed in place and then copied into a new String, which is interned.
        return new String(array).intern();
    }
}
