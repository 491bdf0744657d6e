/*
 * Holds the data of one SOAP exit call. The constructor wraps the first parameter in a
 * ServiceCallData, which supplies the transport URL, SOAP action and operation. It also keeps a
 * field reader over the invoked object as a second source for the operation. getServiceName
 * reflects on the first parameter directly and caches its result per instance. Reflected member
 * names and log messages are constants built in the static initializer.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.webservices;

import com.fenvetra.ee.agent.appagent.entrypoint.bciengine.MethodExecutionEnvironment;
import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.ee.agent.util.reflect.ReflectionFlags;
import com.fenvetra.ee.agent.util.reflect.ReflectionUtil;
import com.fenvetra.ee.agent.util.reflect.ReflectionException;
import org.apache.log4j.Logger;

/**
 * Reads the data of a SOAP exit call from the call's first parameter
 * and from the invoked client object.
 */

public class SoapExitCallData extends AbstractExitCallData{
    /**
     * Null until getServiceName first runs. An empty string marks a failed lookup, so that lookup
     * is not repeated.
     */
    String cachedOperationName = null;

    private ServiceCallData soapRequest;
    
    /**
     * In case we can't find the operationName, use this.
     */
    private ReflectiveFieldReader fallbackSource;
    
    public static final String operationGetterName;
    public static final String operationFieldName;
    public static final String soapActionGetterName;
    private static final Object[] argsWithFieldName;
    
    private static Logger logger;

    private static final String[] stringTable;

    public SoapExitCallData(MethodExecutionEnvironment env) {
        super(env);
        boolean flag = AgentState.guardFlag != 0;
        // Requires the environment to have at least one parameter value, since index 0 is read
        // without a length check.
        WebServiceReflectionAccessor requestReader = new WebServiceReflectionAccessor(env.getParamValues()[0]);
        this.soapRequest = new ServiceCallData(requestReader);
        ReflectiveFieldReader invocation = new ReflectiveFieldReader(env.getInvokedObject());
        fallbackSource = invocation;
        if (flag) { int i = AgentState.counter; i++; AgentState.counter = i;  }
    }

    

    /**
     * Caches the resolved value; an empty string is cached when it cannot be resolved.
     */
    @Override
    public String getServiceName() {
        if(cachedOperationName != null) {
            return cachedOperationName;
        }
        try {
            // Invokes the operation getter on the first parameter with the operation field name as
            // its String argument, then reads a field from the returned object. The local part of
            // that value becomes the name.
            Object soapActionQName = ReflectionUtil.getFieldValue(ReflectionUtil.invokeMethod(environment.getParamValues()[0],
                                    operationGetterName, ReflectionFlags.STRING_PARAM,argsWithFieldName), soapActionGetterName);
            if(soapActionQName != null) {
                cachedOperationName = QNameUtils.getLocalPart2(soapActionQName);
                if(logger.isDebugEnabled()) {
                    logger.debug(stringTable[1] + cachedOperationName + "");
                    if(AgentState.guardFlag != 0) cachedOperationName = "";
                }
            }
            else {
                cachedOperationName = "";
            }
        }
        catch(ReflectionException ex) {
            if (!ex.isSuppressed()) {
                logger.warn(stringTable[0],ex);
            }
            // A failed lookup is cached as empty too, so later calls return at once without
            // another reflective attempt.
            cachedOperationName = "";
        }
        
        return cachedOperationName;
    }

    @Override
    public String getTransportUrl() {
        // A null URL is passed through unchanged; otherwise leading and trailing whitespace is
        // removed.
        String uri = soapRequest.getServiceParameters(); 
        if(uri != null) {
            uri =uri.trim();
        }        
        return uri;
    }

    @Override
    public String getSoapAction() {
        String uri = soapRequest.getServiceTag();
        uri = uri.trim();
        return uri;
    }

    @Override
    public String getOperationName()
    {
        // The request's host value is preferred. The invoked object's field reader supplies the
        // operation only when that value is null.
        String operationTag = soapRequest.getServiceHost();
        if (operationTag == null)
        {
            operationTag = fallbackSource.readFieldValue();
        }
        return operationTag;
    }

    private static char[] prepare(String value)
    {
      char[] chars = value.toCharArray();
      if (chars.length < 2)
        chars[0] ^= 'F';
      return chars;
    }

    /**
     * Each character is XORed with one of five keys chosen by index modulo 5, so index 7 uses the
     * key of case 2, and the result is interned.
     */
    private static String decode(char[] value)
    {
      int j = value.length;
      char[] chars = value;
      for (int i = 0; j > i; i++)
      {
        char key;
        switch (i % 5) {
        case 0:
          key = '_';
          break;
        case 1:
          key = 'x';
          break;
        case 2:
          key = '\005';
          break;
        case 3:
          key = 'v';
          break;
        default:
          key = 'F';
          break;
        }

        chars[i] = (char)(key ^ chars[i]);
      }
      return new String(chars).intern();
    }

    /**
     * Order matters here: argsWithFieldName must be built after operationFieldName is set, or it
     * would wrap null.
     */
    static
    {
        String[] strings = new String[2];
        operationGetterName = decode(prepare(""));
        operationFieldName = decode(prepare(""));
        soapActionGetterName = decode(prepare(""));
        strings[0] = decode(prepare(""));
        strings[1] = decode(prepare(""));
        stringTable = strings;
        // The field name is wrapped once into a one-element argument array that every
        // getServiceName call reuses.
        argsWithFieldName = new Object[]{operationFieldName};
        logger = Logger.getLogger(decode(prepare("")));
    }
}
