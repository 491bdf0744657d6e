/*
 * Registers the default web-service instrumentation rules with the instrumentation engine. The
 * constructor records two servlet names as SERVLET call types in the snapshot context and binds
 * three interceptor classes by name. instrument then opens a registration, adds method-name
 * bindings for WebServicesEntryInterceptor and SynapseWebServiceInterceptor in b, adds
 * SoapCorrelationInterceptor bindings in c, instruments one servlet method, and commits. All names
 * and messages come from decodeString during class initialization.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.webservices;

import com.fenvetra.ee.agent.appagent.entrypoint.bciengine.InterceptorClassRegistryBoot;
import com.fenvetra.ee.agent.appagent.services.bciengine.BciEngineException;
import com.fenvetra.ee.agent.appagent.services.bciengine.InstrumentationEngine;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.InstrumentationContext;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.InterceptorBinding;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.MethodMatcher;
import com.fenvetra.ee.agent.appagent.services.snapshot.SnapshotContext;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.esb.SynapseWebServiceInterceptor;
import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.ee.controller.api.constants.CallType;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.StringMatch;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.StringMatchType;
import org.apache.log4j.Logger;

import java.util.HashSet;
import java.util.Set;

/**
 * Creates default webservices tracking rules
 */
public class WebServiceRulesRegistrar extends AbstractRulesRegistrar {

    private static final Logger logger = Logger.getLogger( decodeString(prepareChars("")) );

    /**
     * Created in the constructor around this class's logger and the context; every binding from b
     * and c, and the servlet method, goes through it between begin and commit.
     */
    private InstrumentationEngine instrumentation;

    private static final String servletNameOne = decodeString(prepareChars(""));
    private static final String servletNameTwo = decodeString(prepareChars(""));
    private static final String methodName = decodeString(prepareChars(""));

    private static final String esbName = decodeString(prepareChars(""));
    private static final String esbOtherName = decodeString(prepareChars(""));
    public static final String wildcard = decodeString(prepareChars(""));


    private InstrumentationContext engine;

    /**
     * Index 0 is the log suffix for failures, indexes 1 and 2 label the two servlet call types,
     * and index 3 is the alternate value match in b; the last static block fills them.
     */
    private static final String[] strings = new String[4];


    /**
     * Binds the interceptor classes and registers the servlet call types.
     *
     */
    public WebServiceRulesRegistrar(InstrumentationContext engine, SnapshotContext snapshotContext) {
        super(engine);
        boolean flag = AgentState.flag != 0;
        this.engine = engine;
        instrumentation = new InstrumentationEngine(logger, engine);
        // Each servlet name is registered as a SERVLET call with its own label string.
        snapshotContext.registerTypedCall(servletNameOne, CallType.SERVLET, strings[ 2 ]);
        snapshotContext.registerTypedCall(servletNameTwo, CallType.SERVLET, strings[ 1 ]);
        // Binding each class under its own name lets the registry resolve these interceptors by
        // name; b and c bind rules to these same classes.
        InterceptorClassRegistryBoot.bindClass(WebServicesEntryInterceptor.class.getName(), WebServicesEntryInterceptor.class);
        InterceptorClassRegistryBoot.bindClass(SoapCorrelationInterceptor.class.getName(), SoapCorrelationInterceptor.class);
        InterceptorClassRegistryBoot.bindClass( SynapseWebServiceInterceptor.class.getName(), SynapseWebServiceInterceptor.class);
        if (flag) {
            int counter = AgentState.counter;
            counter++;
            AgentState.counter = counter;
        }
    }

    public void instrument() {
        boolean flag = AgentState.flag != 0;
        try {
            // Nothing is committed until b, c and instrumentMethod all succeed; a
            // BciEngineException from any of them skips commitRegistration and is logged with the
            // simple class name followed by strings[0].
            instrumentation.beginRegistration();
            b();
            c();
            instrumentMethod(servletNameTwo, methodName);
            instrumentation.commitRegistration();
        }
        catch (BciEngineException e) {
        	e.log(logger, getClass().getSimpleName() + strings[ 0 ]);
        }
        if (AgentState.counter != 0) {
            AgentState.flag = flag ? 0 : 1;
        }
    }

    /**
     * Because these are HashSets, duplicate decoded names collapse and iteration order is not
     * insertion order, which decides the order in which b and c visit the names.
     */
    private static Set<String> entryNames, altEntryNames;
    static {
    	entryNames = new HashSet<String>();
    	entryNames.add(decodeString(prepareChars("")));
    	entryNames.add(decodeString(prepareChars("")));
    	entryNames.add(decodeString(prepareChars("")));
    	entryNames.add(decodeString(prepareChars("")));
    	entryNames.add(decodeString(prepareChars("")));
    	entryNames.add(decodeString(prepareChars("")));
    	entryNames.add(decodeString(prepareChars("")));
    	entryNames.add(decodeString(prepareChars("")));
    	entryNames.add(decodeString(prepareChars("")));
    	entryNames.add(decodeString(prepareChars("")));
    	entryNames.add(decodeString(prepareChars("")));
    	entryNames.add(decodeString(prepareChars("")));
    	entryNames.add(decodeString(prepareChars("")));
    	entryNames.add(decodeString(prepareChars("")));
    	entryNames.add(decodeString(prepareChars("")));
    	entryNames.add(decodeString(prepareChars("")));
    	
    	altEntryNames = new HashSet<String>();
    	altEntryNames.add(decodeString(prepareChars("")));
    	altEntryNames.add(decodeString(prepareChars("")));
    	altEntryNames.add(decodeString(prepareChars("")));
    	altEntryNames.add(decodeString(prepareChars("")));
    }

    
    /**
     * Each entry name is bound to WebServicesEntryInterceptor twice, first paired with an EQUALS
     * match on wildcard and then with one on strings[3]; two ESB names are then bound to
     * SynapseWebServiceInterceptor with wildcard.
     */
    private void b() {

        for (String name : entryNames) {
            StringMatch methodMatch = new StringMatch(StringMatchType.EQUALS, name);
            StringMatch valueMatch = new StringMatch(StringMatchType.EQUALS, wildcard);
            MethodMatcher methodMatcher = new MethodMatcher(valueMatch, methodMatch);
            InterceptorBinding interceptorBinding = new InterceptorBinding(methodMatcher, WebServicesEntryInterceptor.class);

            instrumentation.addInterceptorBinding(interceptorBinding);
            if (AgentState.flag != 0) {
                break;
            }
        }

        // The second pass repeats the same names with the alternate value, so both value forms get
        // an entry binding.
        for (String name : entryNames) {
            StringMatch methodMatch = new StringMatch(StringMatchType.EQUALS, name);
            StringMatch valueMatch = new StringMatch(StringMatchType.EQUALS, strings[ 3 ]);
            MethodMatcher methodMatcher = new MethodMatcher(valueMatch, methodMatch);
            InterceptorBinding interceptorBinding = new InterceptorBinding(methodMatcher, WebServicesEntryInterceptor.class);

            instrumentation.addInterceptorBinding(interceptorBinding);
            if (AgentState.flag != 0) {
                break;
            }
        }

        // The ESB bindings sit outside the loops and are added once each.
        StringMatch methodMatch = new StringMatch(StringMatchType.EQUALS, esbName);
        StringMatch valueMatch = new StringMatch(StringMatchType.EQUALS, wildcard);
        MethodMatcher methodMatcher = new MethodMatcher(valueMatch, methodMatch);
        InterceptorBinding interceptorBinding = new InterceptorBinding(methodMatcher, SynapseWebServiceInterceptor.class);

        instrumentation.addInterceptorBinding(interceptorBinding);

        methodMatch = new StringMatch(StringMatchType.EQUALS, esbOtherName);
        valueMatch = new StringMatch(StringMatchType.EQUALS, wildcard);
        methodMatcher = new MethodMatcher(valueMatch, methodMatch);
        interceptorBinding = new InterceptorBinding(methodMatcher, SynapseWebServiceInterceptor.class);

        instrumentation.addInterceptorBinding(interceptorBinding);

    }

    /**
     * The value match shared by all correlation bindings in c; it is set at class load like the
     * other names.
     */
    private static final String cbName = decodeString(prepareChars(""));

	/**
	 * Binds SoapCorrelationInterceptor to each alternate entry name, all paired with cbName as the
	 * value match.
	 */
	private void c() {
    	
    	for (String name : altEntryNames) {
            StringMatch methodMatch = new StringMatch(StringMatchType.EQUALS, name);
            StringMatch valueMatch = new StringMatch(StringMatchType.EQUALS, cbName);
            MethodMatcher methodMatcher = new MethodMatcher(valueMatch, methodMatch);
            InterceptorBinding interceptorBinding = new InterceptorBinding(methodMatcher, SoapCorrelationInterceptor.class);	
            
            instrumentation.addInterceptorBinding(interceptorBinding);
            if (AgentState.flag != 0) {
                break;
            }
        }
    }

	/**
	 * Gives the base registrar the same logger used here and by InstrumentationEngine.
	 */
	@Override
	protected Logger getLogger() {
		return logger;
	}

	
/**
 * Turns the input into a char array and, when it is shorter than two chars, XORs its first char
 * with 83 before decoding.
 */
private static char[] prepareChars(String in) {
        char[] chars = in.toCharArray();
        if(chars.length < 2) {
            chars[0] ^= 83;
        }
        return chars;
    }

/**
 * XORs each char with one of five keys picked by index mod 5, so index 6 uses the case 1 key
 * (115), and interns the result.
 */
private static String decodeString(char[] chars) {
for(int i = 0; i < chars.length; i++) {
char c = chars[i];
switch(i % 5) {
case 0: chars[i] = (char)(c ^ 89);
break;
case 1: chars[i] = (char)(c ^ 115);
break;
case 2: chars[i] = (char)(c ^ 37);
break;
case 3: chars[i] = (char)(c ^ 50);
break;
default: chars[i] = (char)(c ^ 83);
break;
}
}
return (new String(chars)).intern();
}

 
    static {
        // The constructor, instrument and b run only after class initialization has finished, so
        // they read these values once they are set.
        strings[ 0 ] = decodeString(prepareChars(""));
        strings[ 1 ] = decodeString(prepareChars(""));
        strings[ 2 ] = decodeString(prepareChars(""));
        strings[ 3 ] = decodeString(prepareChars(""));
    }
}
