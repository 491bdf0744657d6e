/*
 * Supplies the web-service parts that AbstractExitPoint needs. getWebServiceInfo wraps the method
 * execution environment in a SoapExitCallData. createExitCallFromInfo combines that environment
 * and info into a GenericWebServiceExitCall. The name and description are set once in the static
 * initializer.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.webservices;

import com.fenvetra.ee.agent.appagent.entrypoint.bciengine.MethodExecutionEnvironment;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.exitcall.ExitCallSource;

/*
 * Exit point interceptor for web service calls; creates the execution context and the exit call.
 */
public class WebServiceExitPointInterceptor extends AbstractExitPoint
{
    private static final String name;
    private static final String description;

    @Override
    protected WebServiceInfo getWebServiceInfo(MethodExecutionEnvironment env)
    {
        // With no invoked object, no info is created and null is returned.
        if (env.getInvokedObject() == null) {
            return null;
        }
        return new SoapExitCallData(env);
    }

    @Override
    protected ExitCallSource createExitCallFromInfo(MethodExecutionEnvironment env, WebServiceInfo context)
    {
        return new GenericWebServiceExitCall(env, context);
    }

    @Override
    public String getName()
    {
        return name;
    }

    public String getDescription()
    {
        return description;
    }

    // XOR-decodes an obfuscated string constant
    private static String decodeString(char[] chars){
        // Each character is XORed with a key chosen by i % 5 and the result is interned; here the
        // literals go straight through toCharArray without the one-character step used in the
        // other classes.
        for(int i = 0; i < chars.length; i++){
            switch(i % 5){
                case 0: chars[i] ^= '\\'; break;
                case 1: chars[i] ^= ':'; break;
                case 2: chars[i] ^= '\t'; break;
                case 3: chars[i] ^= 26; break;
                default: chars[i] ^= 'S';
            }
        }

        return new String(chars).intern();
    }

    static{
        description = decodeString("".toCharArray());
        name = decodeString("".toCharArray());
    }
}
