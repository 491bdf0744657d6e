package com.fenvetra.ee.agent.appagent.entrypoint.bciengine;

/**
 * End-user monitoring injection into the application's page output.
 */
public class EUMMethodInterceptorDelegatorBoot extends BaseMethodInterceptorDelegatorBoot {

    /**
     * Writes the EUM header or footer into the output object (the delegator) of an instrumented
     * page-writing method; methodDetailsArray and the name identify that method.
     */
    public interface Injector {
        void onPrepare(Object delegator, byte[] methodDetailsArray, String delegatorName, Object appendArgument);

        void injectHeader(Object delegator, byte[] methodDetailsArray, String hashedMethodName, Object appendArgument);

        void injectFooter(Object delegator, byte[] methodDetailsArray, String hashedMethodName, Object appendArgument);
    }
}
