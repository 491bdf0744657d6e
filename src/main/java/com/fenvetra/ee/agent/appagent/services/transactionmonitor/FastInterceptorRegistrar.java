/*
 * Sets up two built-in fast interceptors, one for Struts and one for servlets, and registers
 * method rules in an InstrumentationEngine that bind each interceptor class to the methods it
 * should wrap. bindInterceptors hands interceptor instances to the boot-level registry. start
 * opens a registration on the engine, adds one binding per interceptor and commits them. When
 * monitoring is disabled, start only logs and registers nothing. A failed commit is logged, not
 * thrown.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor;

import com.fenvetra.ee.agent.appagent.entrypoint.bciengine.FastInterceptorClassRegistryBoot;
import com.fenvetra.ee.agent.appagent.services.bciengine.BciEngineException;
import com.fenvetra.ee.agent.appagent.services.bciengine.InstrumentationEngine;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.ClassRuleSpec;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.InstrumentationContext;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.InterceptorBinding;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.MethodMatcher;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.http.servlet.ServletInterceptor;
import org.apache.log4j.Logger;

/**
 * Registers the built-in fast interceptors and the method rules that bind them.
 */
public class FastInterceptorRegistrar {
    
    /**
     * Engine created once per registrar; start's begin, add and commit calls all go through this
     * one instance.
     */
    private final InstrumentationEngine registry;

    /**
     * Filled once at class load; the methods below reach entries by fixed index, so reordering
     * entries changes which text each rule and log message uses.
     */
    private static final String[] strings = {
            decodeString(""),
            decodeString(""),
            decodeString(""),
            decodeString(""),
            decodeString(""),
            decodeString(""),
            decodeString(""),
            decodeString(""),
            decodeString(""),
            decodeString("")
    };
    
    public FastInterceptorRegistrar(Logger logger, InstrumentationContext context) {
        this.registry = new InstrumentationEngine(logger, context);
    }
    
    /**
     * Registers instances only; the rules added by start refer to the interceptor classes, so
     * instances and rules are set up by separate calls.
     */
    public void bindInterceptors() {
		FastInterceptorClassRegistryBoot.bindFastInterceptorInstance(new StrutsInterceptor());
		FastInterceptorClassRegistryBoot.bindFastInterceptorInstance(new ServletInterceptor());
	}

    
    public void start(Logger logger) {
        if (!MonitoringEnabledListener.isEnabled()) {
            logger.debug(strings[4]);
            return;
        }
        // Bindings must be added between beginRegistration and commitRegistration to be part of
        // this registration.
        registry.beginRegistration();

        registerStrutsRule();
        registerServletRule();

        // Catching here keeps start from throwing BciEngineException; the failure is only logged
        // with strings[3].
        try {
            registry.commitRegistration();
        } catch (BciEngineException e) {
            e.log( logger, strings[3] );
        }
    }

    private void registerStrutsRule() {

    	// Class rule takes one class name plus a list of three further names, and strings[6]
    	// selects the method on matching classes.
    	ClassRuleSpec classRuleSpec = new ClassRuleSpec(strings[5],
				new String[] { 
			strings[8],
			strings[7],
			strings[9]});
        MethodMatcher strutsErrorsServletMatcher = new MethodMatcher(strings[6], classRuleSpec);
        
        InterceptorBinding basicInterceptorBinding =
                new InterceptorBinding(strutsErrorsServletMatcher, StrutsInterceptor.class);

        registry.addInterceptorBinding(basicInterceptorBinding);
    }
    
    private void registerServletRule() {
    	// Same shape as the Struts rule, but its list holds a single name.
    	ClassRuleSpec classRuleSpec = new ClassRuleSpec(strings[0],
				new String[] { 
			strings[2]});
        MethodMatcher strutsErrorsServletMatcher = new MethodMatcher(strings[1], classRuleSpec);
        
        InterceptorBinding basicInterceptorBinding =
                new InterceptorBinding(strutsErrorsServletMatcher, ServletInterceptor.class);

        registry.addInterceptorBinding(basicInterceptorBinding);
    }

    /**
     * XORs each char with a key picked by its index mod 5 (101, 12, 59, 104, 96), so keys repeat
     * every five chars; for example 'A' (65) at index 0 becomes 65 ^ 101 = 36. Applying it twice
     * with the same keys gives back the input, and interning makes equal results share one
     * instance.
     */
    private static String decodeString(String str) {
        char[] src = str.toCharArray();
        for (int i = 0, len = src.length; i < len; i++) {
            char c = src[i];
            switch (i % 5) {
                case 0:
                    c ^= 101;
                    break;
                case 1:
                    c ^= 12;
                    break;
                case 2:
                    c ^= 59;
                    break;
                case 3:
                    c ^= 104;
                    break;
                default:
                    c ^= 96;
                    break;
            }
            src[i] = c;
        }
        return new String(src).intern();
    }

}
