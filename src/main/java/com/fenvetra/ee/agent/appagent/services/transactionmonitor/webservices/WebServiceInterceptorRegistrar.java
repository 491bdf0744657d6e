/*
 * Registers two method interceptors with the instrumentation engine. The constructor creates the
 * engine with this class's logger and the context, and binds both interceptor classes by name in
 * InterceptorClassRegistryBoot. registerInterceptors runs afterwards: it opens a registration,
 * adds one binding per interceptor, keyed by class and exact method name, and then commits. A
 * BciEngineException at any step is logged through the exception itself, with this class's simple
 * name as context, and the commit is skipped.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.webservices;

import com.fenvetra.ee.agent.appagent.entrypoint.bciengine.InterceptorClassRegistryBoot;
import com.fenvetra.ee.agent.appagent.services.bciengine.BciEngineException;
import com.fenvetra.ee.agent.appagent.services.bciengine.InstrumentationEngine;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.InstrumentationContext;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.InterceptorBinding;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.MethodMatcher;
import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.StringMatch;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.StringMatchType;
import org.apache.log4j.Logger;

public class WebServiceInterceptorRegistrar
{
    /**
     * Must stay the first static field, since logger and the name fields below are initialized
     * from it in textual order.
     */
    private static final char[] password = { 40, 14, 73, 83,  1};

    private static final Logger logger =
            Logger.getLogger(decrypt(chars("")));

    private static final String strings = decrypt(chars(""));

    private final InstrumentationEngine registry ;

    /**
     * Class pattern that selects where Oc4jHttpCorrelationInterceptor is bound.
     */
    public static final String sourceClassPattern = decrypt(chars(""));

    private static final String targetClassName = decrypt(chars(""));
    private static final String targetMethodName = decrypt(chars(""));
    private static final String secondaryMethodName = decrypt(chars(""));

    public WebServiceInterceptorRegistrar(InstrumentationContext ctx)
    {
        super();

        // primaryCounter is copied before engine setup and written back incremented only when
        // secondaryCounter is nonzero.
        int i = AgentState.primaryCounter;
        registry = new InstrumentationEngine( logger, ctx );
        InterceptorClassRegistryBoot.bindClass(
                WebServiceCallInterceptor.class.getName(),
                WebServiceCallInterceptor.class );

        InterceptorClassRegistryBoot.bindClass(
                Oc4jHttpCorrelationInterceptor.class.getName(),
                Oc4jHttpCorrelationInterceptor.class );
        if (AgentState.secondaryCounter != 0)
        {
            i++;
            AgentState.primaryCounter = i;
        }
    }

    public void registerInterceptors()
    {
        try { registry.beginRegistration();

            // First binding: WebServiceCallInterceptor on targetClassName, for a method name equal
            // to targetMethodName.
            MethodMatcher matcher = new MethodMatcher(
                    targetClassName,
                    new StringMatch(
                            StringMatchType.EQUALS, targetMethodName) );
            InterceptorBinding regEntry = new InterceptorBinding(
                    matcher,
                    WebServiceCallInterceptor.class );
            registry.addInterceptorBinding(regEntry);

            // The second binding reuses both variables: Oc4jHttpCorrelationInterceptor on classes
            // given by sourceClassPattern, for method secondaryMethodName.
            matcher = new MethodMatcher(
                    sourceClassPattern,
                    new StringMatch(
                            StringMatchType.EQUALS, secondaryMethodName) );

            regEntry = new InterceptorBinding(
                    matcher,
                    Oc4jHttpCorrelationInterceptor.class );
            registry.addInterceptorBinding(regEntry);
            // Commit comes last, after both bindings are added; an exception before this point
            // means it is never reached.
            registry.commitRegistration();
        }
        catch (BciEngineException e)
        { e.log(logger, getClass().getSimpleName() + strings); }
    }

    /**
     * When the literal has fewer than two characters, the first one is XORed with 1 before
     * decrypt.
     */
    private static final char[] chars(String password) {
        char[] chars = password.toCharArray();

        if (chars.length < 2) {
            chars[0] ^= 1;
            return chars;
        }

        return chars;
    }

    /**
     * XORs each character in place with password[i % 5] and interns the result.
     */
    private static final String decrypt(char[] chars) {
        int j = chars.length;
        for (int i = 0; i < j; i++) {
            chars[ i ] ^= password[ i % 5 ];
        }

        return new String(chars).intern();
    }
}
