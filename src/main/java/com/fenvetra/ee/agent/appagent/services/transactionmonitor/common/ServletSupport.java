/*
 * Registers the agent's interceptors with an instrumentation engine: servlet entry, WebSocket
 * close and exit calls, message-handler removal, and JmsTrackerInterceptor. The constructor binds
 * each interceptor class under its class name in InterceptorClassRegistryBoot and creates a
 * separate InstrumentationEngine. registerInterceptors must then be called to add the bindings to
 * that engine. Every rule matches method names exactly (EQUALS), using names built once at class
 * load by decodeString.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.common;

import com.fenvetra.ee.agent.appagent.entrypoint.bciengine.InterceptorClassRegistryBoot;
import com.fenvetra.ee.agent.appagent.services.bciengine.InstrumentationEngine;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.ClassMatchRule2;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.ExitRuleHandler;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.InterceptorBinding;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.InstrumentationContext;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.MethodMatcher;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.http.servlet.ServletInterceptor;
import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.StringMatch;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.StringMatchType;
import org.apache.log4j.Logger;

public class ServletSupport extends InstrumentationEngine
{
	private static final Logger logger;
	static final String exitClassName;
	private static final String exitMethodName;
	private static final String messageHandlerMethodName;
	static final String matchedTypeName;
	private static final String entryMethodName;
	private static final String trackerMethodName;
	private static final String onCloseMethodName;
	private static final String endpointClassName;
	private static final String endpointMethodName;
	private static final String trackerClassName;
	/**
	 * Static initializers run in textual order, so this name is built before the static block
	 * below.
	 */
	private static final String secondTrackerClassName = decodeString(stringToChars(""));
	private static final String trackedMethodName;
	/**
	 * Engine that receives every binding; it is distinct from the engine this object itself
	 * extends.
	 */
	private final InstrumentationEngine engine;
	
	static {
		endpointMethodName = decodeString(stringToChars(""));
		exitMethodName = decodeString(stringToChars(""));
		matchedTypeName = decodeString(stringToChars(""));
		exitClassName = decodeString(stringToChars(""));
		trackerClassName = decodeString(stringToChars(""));
		trackerMethodName = decodeString(stringToChars(""));
		messageHandlerMethodName = decodeString(stringToChars(""));
		trackedMethodName = decodeString(stringToChars(""));
		onCloseMethodName = decodeString(stringToChars(""));
		endpointClassName = decodeString(stringToChars(""));
		entryMethodName = decodeString(stringToChars(""));
		logger = Logger.getLogger(decodeString(stringToChars("")));
	}
	
    /**
     * Interceptor classes are bound in the registry by name before any binding that refers to them
     * is added.
     */
    public ServletSupport(InstrumentationContext ctx) {
    	super(logger, ctx);
    	int counter = AgentState.counter;
    	InterceptorClassRegistryBoot.bindClass(ServletInterceptor.class.getName(), ServletInterceptor.class);
    	InterceptorClassRegistryBoot.bindClass(WebSocketOnCloseInterceptor.class.getName(), WebSocketOnCloseInterceptor.class);
    	InterceptorClassRegistryBoot.bindClass(WebSocketExitInterceptor.class.getName(), WebSocketExitInterceptor.class);
    	InterceptorClassRegistryBoot.bindClass(WebSocketMessageHandlerRemoveInterceptor.class.getName(), WebSocketMessageHandlerRemoveInterceptor.class);
    	InterceptorClassRegistryBoot.bindClass(JmsTrackerInterceptor.class.getName(), JmsTrackerInterceptor.class);
    	engine = new InstrumentationEngine(logger, ctx);
    	
    	// update the shared agent state counter when enabled
    	if (AgentState.level != 0) {
    		counter++;
    		AgentState.counter = counter;
    	}
    }
    
    /**
     * Adds servlet and WebSocket bindings first, then the JmsTrackerInterceptor bindings.
     */
    public void registerInterceptors() {
        this.registerServletBindings();
        this.registerExitBindings();
    }
    
    /**
     * Adds five bindings: one entry interceptor on matchedTypeName, two close interceptors, and
     * two exit interceptors on exitClassName.
     */
    private void registerServletBindings() {
		// entry interceptor
        final StringMatch entryNameMatcher = new StringMatch(StringMatchType.EQUALS, entryMethodName);
        final MethodMatcher entryMatchRule = new MethodMatcher(matchedTypeName, entryNameMatcher);
        final InterceptorBinding entryIntercepor = new InterceptorBinding(entryMatchRule, ServletInterceptor.class);
        this.engine.addInterceptorBinding(entryIntercepor);
        
        // on-close interceptors
        final StringMatch onCloseNameMatcher = new StringMatch(StringMatchType.EQUALS, onCloseMethodName);
        final ExitRuleHandler onCloseExitMatchRule = new ExitRuleHandler(matchedTypeName, onCloseNameMatcher);
        final InterceptorBinding onCloseExitInterceptor = new InterceptorBinding(onCloseExitMatchRule, WebSocketOnCloseInterceptor.class);
        this.engine.addInterceptorBinding(onCloseExitInterceptor);
        
        // Binds the same close interceptor to a second type, so close calls are caught on both
        // matchedTypeName and endpointClassName.
        final ClassMatchRule2 onCloseClassMatchRule = new ClassMatchRule2(endpointClassName, new StringMatch(StringMatchType.EQUALS, endpointMethodName));
        final InterceptorBinding onCloseClassExitInterceptor = new InterceptorBinding(onCloseClassMatchRule, WebSocketOnCloseInterceptor.class);
        this.engine.addInterceptorBinding(onCloseClassExitInterceptor);
        
		// exit interceptors
        final ExitRuleHandler servletExitRule   = new ExitRuleHandler(exitClassName, new StringMatch(StringMatchType.EQUALS, exitMethodName));
        final InterceptorBinding servletExitInterceptor   = new InterceptorBinding(servletExitRule, WebSocketExitInterceptor.class);
        this.engine.addInterceptorBinding(servletExitInterceptor);
        
        // Same class as the rule above but a different method, routed to the message-handler
        // removal interceptor.
        final ExitRuleHandler servletWebSocketExitRule   = new ExitRuleHandler(exitClassName, new StringMatch(StringMatchType.EQUALS, 
        		messageHandlerMethodName));
        final InterceptorBinding servletWebSocketExitInterceptor   = new InterceptorBinding(servletWebSocketExitRule, WebSocketMessageHandlerRemoveInterceptor.class);
        this.engine.addInterceptorBinding(servletWebSocketExitInterceptor);
    }
    
    /**
     * Binds JmsTrackerInterceptor three times: trackedMethodName on two tracker classes, and
     * trackerMethodName on matchedTypeName.
     */
    private void registerExitBindings() {
        final ExitRuleHandler jmsTrackerRule1   = new ExitRuleHandler(trackerClassName, new StringMatch(StringMatchType.EQUALS, trackedMethodName));
        final InterceptorBinding jmsTrackerInterceptor1   = new InterceptorBinding(jmsTrackerRule1, JmsTrackerInterceptor.class);
        this.engine.addInterceptorBinding(jmsTrackerInterceptor1);
        

        final ExitRuleHandler   jmsTrackerRule2   = new ExitRuleHandler( secondTrackerClassName, new StringMatch(StringMatchType.EQUALS, trackedMethodName));
        final InterceptorBinding jmsTrackerInterceptor2   = new InterceptorBinding(jmsTrackerRule2, JmsTrackerInterceptor.class);
        this.engine.addInterceptorBinding(jmsTrackerInterceptor2);
        
        final StringMatch onCloseNameMatcher = new StringMatch(StringMatchType.EQUALS, trackerMethodName);
        final MethodMatcher onCloseExitMatchRule = new MethodMatcher(matchedTypeName, onCloseNameMatcher);
        final InterceptorBinding onCloseExitInterceptor = new InterceptorBinding(onCloseExitMatchRule, JmsTrackerInterceptor.class);
        this.engine.addInterceptorBinding(onCloseExitInterceptor);
    }
    
    /**
     * Returns the characters of s; a one-character string has that character XORed with 40 first.
     */
    private static char[] stringToChars(String s) {
		char[] chars = s.toCharArray();
		if (chars.length < 2){
			chars[0] = (char) (chars[0]^(char)40);
		}
		return chars;
	}
	
	// XOR-decodes an embedded string with a five-byte key
	private static String decodeString(char[] chArray) {
		char[] chars = chArray;
		// The key byte cycles with the index mod 5, and the array is changed in place.
		for(int ix1=0,len=chars.length;ix1<len;ix1++){
			char ch1 = chArray[ix1];
			char ch2;
			switch(ix1%5){
				case 0:
					ch2 = 22;
					break;
				case 1:
					ch2 = 42;
					break;
				case 2:
					ch2 = 94;
					break;
				case 3:
					ch2 = 48;
					break;
				default:
					ch2 = 40;
			}
			chArray[ix1] = (char)(ch1^ch2);
		}
		return new String(chars).intern();
	}
}
