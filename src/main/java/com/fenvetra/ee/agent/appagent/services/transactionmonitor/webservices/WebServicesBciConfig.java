/*
 * Configures instrumentation for web service entry points, exit points and Axis services. The
 * constructor builds an InstrumentationEngine, registers one servlet name as a SERVLET call, and
 * binds the exit point and Axis interceptor classes. install then adds the exit point, Axis and
 * entry bindings in one registration session and commits them. The entry interceptor class is
 * bound into the boot registry only inside bindEntryPointcut, during install. Match strings, log
 * fragments and the logger name are decoded once at class load with a five-key XOR cycle.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.webservices;

import com.fenvetra.ee.agent.appagent.entrypoint.bciengine.InterceptorClassRegistryBoot;
import com.fenvetra.ee.agent.appagent.services.bciengine.BciEngineException;
import com.fenvetra.ee.agent.appagent.services.bciengine.InstrumentationEngine;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.InstrumentationContext;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.InterceptorBinding;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.MethodMatcher;
import com.fenvetra.ee.agent.appagent.services.snapshot.SnapshotContext;
import com.fenvetra.ee.controller.api.constants.CallType;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.StringMatch;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.StringMatchType;
import org.apache.log4j.Logger;

public class WebServicesBciConfig
{
    private static final Logger logger;
    /**
     * Each instance gets its own engine, and only install and the bind methods add to it.
     */
    private final InstrumentationEngine delegate;
    public static final String servletName;
    public static final String exitPointMatchAttribute;
    public static final String axisMatchAttribute;
    public static final String exitPointMatchValue;
    public static final String axisMatchValue;
    public static final String entryMatchAttribute;
    public static final String entryMatchValue;
    private static final String[] decodedStrings;
    
    public WebServicesBciConfig(final InstrumentationContext instrumentationContext, final SnapshotContext snapshotContext) {
        super();
        this.delegate = new InstrumentationEngine(WebServicesBciConfig.logger, instrumentationContext);
        // decodedStrings[1] is the description for the servlet registration; index 0 is the suffix
        // used when install fails.
        snapshotContext.registerTypedCall(WebServicesBciConfig.servletName, CallType.SERVLET, WebServicesBciConfig.decodedStrings[1]);
        InterceptorClassRegistryBoot.bindClass(WebServiceExitPointInterceptor.class.getName(), WebServiceExitPointInterceptor.class);
        InterceptorClassRegistryBoot.bindClass(AxisServiceInterceptor.class.getName(), AxisServiceInterceptor.class);
    }
    
    /**
     * Adds the bindings in a fixed order. A BciEngineException aborts the remaining bind calls and
     * skips commitRegistration, and it is logged rather than rethrown.
     */
    public void install() {
    	try {
    		this.delegate.beginRegistration();
    		this.bindExitPointPointcut();
    		this.bindAxisPointcut();
    		this.bindEntryPointcut();
    		this.delegate.commitRegistration();
    	}
    	catch (BciEngineException ex) {
    		ex.log(WebServicesBciConfig.logger, this.getClass().getSimpleName() + WebServicesBciConfig.decodedStrings[0]);
    	}
    }
    
    private void bindEntryPointcut() {
        // The class is registered in the boot registry before its binding is created and added, so
        // it is already registered when addInterceptorBinding runs.
        InterceptorClassRegistryBoot.bindClass(WebServiceEntryInterceptor.class.getName(), WebServiceEntryInterceptor.class);
        final MethodMatcher methodMatcher = new MethodMatcher(WebServicesBciConfig.entryMatchAttribute, new StringMatch(StringMatchType.EQUALS, WebServicesBciConfig.entryMatchValue));
        final InterceptorBinding interceptorBinding = new InterceptorBinding(methodMatcher, WebServiceEntryInterceptor.class);
        this.delegate.addInterceptorBinding(interceptorBinding);
    }
    
    private void bindAxisPointcut() {
        // Exact EQUALS match of axisMatchValue on axisMatchAttribute, routed to
        // AxisServiceInterceptor.
        final MethodMatcher methodMatcher = new MethodMatcher(WebServicesBciConfig.axisMatchAttribute, new StringMatch(StringMatchType.EQUALS, WebServicesBciConfig.axisMatchValue));
        final InterceptorBinding interceptorBinding = new InterceptorBinding(methodMatcher, AxisServiceInterceptor.class);
        this.delegate.addInterceptorBinding(interceptorBinding);
    }
    
    private void bindExitPointPointcut() {
        // Exact EQUALS match of exitPointMatchValue on exitPointMatchAttribute, routed to
        // WebServiceExitPointInterceptor. install adds this binding first.
        final MethodMatcher methodMatcher = new MethodMatcher(WebServicesBciConfig.exitPointMatchAttribute, new StringMatch(StringMatchType.EQUALS, WebServicesBciConfig.exitPointMatchValue));
        final InterceptorBinding interceptorBinding = new InterceptorBinding(methodMatcher, WebServiceExitPointInterceptor.class);
        this.delegate.addInterceptorBinding(interceptorBinding);
    }
    
    static {
        exitPointMatchValue = decode(toXorChars(""));
        servletName = decode(toXorChars(""));
        axisMatchAttribute = decode(toXorChars(""));
        axisMatchValue = decode(toXorChars(""));
        exitPointMatchAttribute = decode(toXorChars(""));
        entryMatchAttribute = decode(toXorChars(""));
        entryMatchValue = decode(toXorChars(""));
        decodedStrings = new String[] { decode(toXorChars("")), decode(toXorChars("")) };
        // The logger is initialized last; the constructor needs it to create the engine.
        logger = Logger.getLogger(decode(toXorChars("")));
    }
    
    // Applies the extra XOR step to single-character constants.
    private static char[] toXorChars(final String s) {
        final char[] charArray = s.toCharArray();
        if (charArray.length < 2) {
            // A one-character array is XORed with '>', the same character as this class's index-4
            // key in decode.
            charArray[0] ^= '>';
        }
        return charArray;
    }
    
    // Reverses the rolling XOR encoding of string constants.
    private static String decode(final char[] array) {
        // XORs each character in place with a key chosen by n % 5. For example, position 3 takes
        // 'r' and position 9 takes '>' from the default branch.
        int length = array.length;
        int n = 0;
        while (length > n) {
            char c;
            switch (n % 5) {
                case 0: {
                    c = '.';
                    break;
                }
                case 1: {
                    c = 'I';
                    break;
                }
                case 2: {
                    c = ' ';
                    break;
                }
                case 3: {
                    c = 'r';
                    break;
                }
                default: {
                    c = '>';
                    break;
                }
            }
            array[n] ^= c;
            length = array.length;
            ++n;
        }
        return new String(array).intern();
    }
}
