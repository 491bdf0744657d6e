/*
 * Hooks the RMI server interceptor into the instrumentation engine. registerInterceptor binds an
 * RmiServerInterceptor instance in the fast interceptor registry. registerRmiTransactions opens a
 * registration on a new InstrumentationEngine, adds one binding, and commits it. That binding
 * pairs the class name matchClassName with an EQUALS match on strings[2]. The class name and log
 * texts are decoded in two static blocks, which run in source order.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.rmi;

import com.fenvetra.ee.agent.appagent.entrypoint.bciengine.FastInterceptorClassRegistryBoot;
import com.fenvetra.ee.agent.appagent.services.bciengine.BciEngineException;
import com.fenvetra.ee.agent.appagent.services.bciengine.InstrumentationEngine;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.InstrumentationContext;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.InterceptorBinding;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.MethodMatcher;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.StringMatch;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.StringMatchType;
import org.apache.log4j.Logger;

public class RmiInterceptorRegistrar
{
    /**
     * Public so other code can refer to the same decoded class name used by the binding below.
     */
    public static final String matchClassName;

    static
    {
        matchClassName = fromXorChars("".toCharArray());
    }
    private static final String[] strings;


    static
    {
        strings = new String[] {
                fromXorChars("".toCharArray()),
                fromXorChars("".toCharArray()),
                fromXorChars("".toCharArray())};
    }


    /**
     * XORs each character in place with a key picked by its position modulo 5, in the order 88,
     * 121, 124, 49, 111, then interns the result. Unlike the interceptors, there is no pre-step
     * before it.
     */
    private static String fromXorChars(char[] chars)
    {
        int leftSideInt = 0;
        final int length = chars.length;
        while ((length) > leftSideInt)
        {
            final char[] temp1 = chars;
            final int index = leftSideInt;
            final char charTemp = temp1[index];
            int charIntTemp;
            switch (leftSideInt % 5)
            {
                case 0:
                    charIntTemp = 88;
                    break;
                case 1:
                    charIntTemp = 121;
                    break;
                case 2:
                    charIntTemp = 124;
                    break;
                case 3:
                    charIntTemp = 49;
                    break;
                default:
                    charIntTemp = 111;
                    break;

            }
            temp1[index] = (char) (charTemp ^ charIntTemp);
            leftSideInt++;
        }
        return new String(chars).intern();
    }
    public static void registerInterceptor()
    {
        // Puts a live interceptor instance in the fast registry; registerRmiTransactions only
        // names the class in its binding.
        FastInterceptorClassRegistryBoot.bindFastInterceptorInstance( new RmiServerInterceptor());
    }

    /**
     * Entry point method for registering the RMI interceptor binding
     *
     * @param logger used for reporting
     * @param ic     InstumentationContext
     */
    public static void registerRmiTransactions(Logger logger, InstrumentationContext ic) {


        logger.info(strings[0]);
        // Each call builds its own engine, and beginRegistration opens the batch that
        // commitRegistration closes.
        InstrumentationEngine engine = new InstrumentationEngine(logger, ic);
        engine.beginRegistration();

        StringMatch exactProtocol = new StringMatch(StringMatchType.EQUALS, strings[2]);
        // Pairs matchClassName with an exact, case-by-case equality match on strings[2].
        MethodMatcher innerClassMatcher = new MethodMatcher(matchClassName, exactProtocol);
        InterceptorBinding interceptorBinding = new InterceptorBinding(innerClassMatcher, RmiServerInterceptor.class);


        engine.addInterceptorBinding(interceptorBinding);


        // A failed commit is logged with this class's simple name as a prefix and is not rethrown,
        // so the caller carries on.
        try {
            engine.commitRegistration();
        } catch (BciEngineException e) {

            e.log(logger,
                            RmiInterceptorRegistrar.class.getSimpleName() + strings[1]);
        }

    }
}
