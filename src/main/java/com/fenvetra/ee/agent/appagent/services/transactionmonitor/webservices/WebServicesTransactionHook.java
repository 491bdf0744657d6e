/*
 * Sets up web service transaction detection. The constructor creates an instrumentation engine,
 * registers a servlet-typed call with the snapshot context and binds the entry and handler
 * interceptor classes. registerPointcuts then attaches those two interceptors to method matchers
 * in one begin, add, commit registration. Both methods read and update the shared fields in
 * AgentState. The hook keys, match values and log texts are encoded constants decoded once in the
 * static block.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.webservices;

import com.fenvetra.ee.agent.appagent.entrypoint.bciengine.InterceptorClassRegistryBoot;
import com.fenvetra.ee.agent.appagent.services.bciengine.BciEngineException;
import com.fenvetra.ee.agent.appagent.services.bciengine.InstrumentationEngine;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.ClassRuleSpec;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.InstrumentationContext;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.InterceptorBinding;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.MethodMatcher;
import com.fenvetra.ee.agent.appagent.services.snapshot.SnapshotContext;
import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.ee.controller.api.constants.CallType;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.StringMatch;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.StringMatchType;
import org.apache.log4j.Logger;

public class WebServicesTransactionHook
{
    private static final Logger LOG;
    public static final String servletName;
    public static final String hookKey;
    public static final String keyField;
    public static final String headerName;
    public static final String pathPrefix;
    public static final String matchValue;
    private final InstrumentationEngine bciEngine;
    private static final String[] messages = { decodeText(stringToChars("")), decodeText(stringToChars("")) };
    
    public WebServicesTransactionHook(final InstrumentationContext instrumentationContext, final SnapshotContext snapshotContext) {
        super();
        // AgentState.toggle is sampled at entry. When it was nonzero, AgentState.counter is
        // incremented after the bindings, which later lets registerPointcuts flip the toggle.
        final boolean toggle = AgentState.toggle != 0;
        this.bciEngine = new InstrumentationEngine(WebServicesTransactionHook.LOG, instrumentationContext);
        snapshotContext.registerTypedCall(WebServicesTransactionHook.servletName, CallType.SERVLET, WebServicesTransactionHook.messages[0]);
        InterceptorClassRegistryBoot.bindClass(WebServicesEntryInterceptor.class.getName(), WebServicesEntryInterceptor.class);
        InterceptorClassRegistryBoot.bindClass(WebServicesHandlerInterceptor.class.getName(), WebServicesHandlerInterceptor.class);
        if (toggle) {
            AgentState.counter++;
        }
    }
    
    /**
     * Registration is bracketed by beginRegistration and commitRegistration. If adding either
     * binding throws BciEngineException, the commit is skipped and the exception is logged with
     * this class's simple name followed by messages[1].
     */
    public void registerPointcuts() {
        final boolean toggle = AgentState.toggle != 0;
        try {
            this.bciEngine.beginRegistration();
            // The first binding sends methods matched by hookKey, with an EQUALS test on
            // matchValue, to WebServicesEntryInterceptor.
            final MethodMatcher matcher1 = new MethodMatcher(WebServicesTransactionHook.hookKey, new StringMatch(StringMatchType.EQUALS, WebServicesTransactionHook.matchValue));
            final InterceptorBinding binding1 = new InterceptorBinding(matcher1, WebServicesEntryInterceptor.class);
            this.bciEngine.addInterceptorBinding(binding1);
            // The second binding sends methods matched by keyField and the rule from
            // createMatchRule to WebServicesHandlerInterceptor.
            final MethodMatcher matcher2 = new MethodMatcher(WebServicesTransactionHook.keyField, this.createMatchRule());
            final InterceptorBinding binding2 = new InterceptorBinding(matcher2, WebServicesHandlerInterceptor.class);
            this.bciEngine.addInterceptorBinding(binding2);
            this.bciEngine.commitRegistration();
        }
        catch (BciEngineException exception) {
            exception.log(WebServicesTransactionHook.LOG, this.getClass().getSimpleName() + WebServicesTransactionHook.messages[1]);
        }
        // When AgentState.counter is nonzero, the toggle is set to the opposite of its value at
        // entry: nonzero at entry gives 0, and zero gives 1. With a counter of 0 it is left alone.
        // This runs whether or not registration succeeded.
        if (AgentState.counter != 0) {
            AgentState.toggle = toggle ? 0 : 1;
        }
    }
    
    /**
     * Builds the rule from matchValue, the same value the first matcher compares with EQUALS, and
     * pathPrefix. It then adds two parameter types in order, headerName first and then pathPrefix
     * again.
     */
    private ClassRuleSpec createMatchRule() {
        final ClassRuleSpec spec = new ClassRuleSpec(WebServicesTransactionHook.matchValue, WebServicesTransactionHook.pathPrefix);
        spec.addParameterType(WebServicesTransactionHook.headerName);
        spec.addParameterType(WebServicesTransactionHook.pathPrefix);
        return spec;
    }
    
    static {
        // Static initializers run in textual order, so messages is decoded before this block. LOG
        // is assigned last, and nothing in the block itself logs.
        keyField = decodeText(stringToChars(""));
        servletName = decodeText(stringToChars(""));
        pathPrefix = decodeText(stringToChars(""));
        hookKey = decodeText(stringToChars(""));
        headerName = decodeText(stringToChars(""));
        matchValue = decodeText(stringToChars(""));
        LOG = Logger.getLogger(decodeText(stringToChars("")));
    }
    
    // Prepares an encoded string constant for decoding.
    private static char[] stringToChars(final String arg0) {
        final char[] chars = arg0.toCharArray();
        if (chars.length < 2) {
            final char[] array = chars;
            final int n = 0;
            array[n] ^= 'v';
        }
        return chars;
    }
    
    // Decodes a string constant with a repeating five-character XOR key.
    private static String decodeText(final char[] chars) {
        char[] decoded = chars;
        for (int len = decoded.length, i = 0; i < len; ++i) {
            final char okey = decoded[i];
            int key;
            switch (i % 5) {
                case 0: {
                    key = '\u001e';
                    break;
                }
                case 1: {
                    key = 'd';
                    break;
                }
                case 2: {
                    key = 'Y';
                    break;
                }
                case 3: {
                    key = '8';
                    break;
                }
                default: {
                    key = 'v';
                    break;
                }
            }
            decoded[i] = (char)(okey ^ key);
        }
        return new String(decoded).intern();
    }
}
