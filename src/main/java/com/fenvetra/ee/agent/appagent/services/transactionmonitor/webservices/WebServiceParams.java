/*
 * Captures the endpoint, namespace and operation of a web service call by reflection on the first
 * argument of an intercepted method, and exposes them through the WebServiceInfo getters. The
 * constructor does all the work and the getters only return what it stored, so a failed lookup
 * leaves later fields null. The reflective method names, the two lookup paths and the log texts
 * are encoded constants decoded at class initialization.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.webservices;

import com.fenvetra.ee.agent.appagent.entrypoint.bciengine.MethodExecutionEnvironment;
import com.fenvetra.ee.agent.util.reflect.ReflectionUtil;
import org.apache.log4j.Logger;

public class WebServiceParams implements WebServiceInfo
{
    public static final Logger LOG;
    private String namespace;
    private String operation;
    private String endpoint;
    public static final String[] namespacePath;
    public static final String[] operationPath;
    private static final String[] messages = { decodeText(stringToChars("")), decodeText(stringToChars("")), decodeText(stringToChars("")), decodeText(stringToChars("")), decodeText(stringToChars("")) };
    
    /**
     * The three lookups run in a fixed order (endpoint, namespace, operation) inside one try
     * block, so the first exception stops the rest. If the namespace lookup throws, endpoint is
     * kept while namespace and operation stay null. Any Exception, including a missing first
     * argument, is caught, printed and logged as a warning.
     */
    public WebServiceParams(final MethodExecutionEnvironment ee) {
        super();
        try {
            final Object params = ee.getParamValues()[0];
            this.endpoint = (String)ReflectionUtil.invokeMethod(params, WebServiceParams.messages[4]);
            if (WebServiceParams.LOG.isDebugEnabled()) {
                WebServiceParams.LOG.debug(WebServiceParams.messages[0] + this.endpoint);
            }
            // The namespace comes from invokeMethodChain over the three names in namespacePath
            // rather than from a single call on params; operation uses operationPath the same way.
            this.namespace = (String)ReflectionUtil.invokeMethodChain(params, WebServiceParams.namespacePath);
            if (WebServiceParams.LOG.isDebugEnabled()) {
                WebServiceParams.LOG.debug(WebServiceParams.messages[2] + this.namespace);
            }
            this.operation = (String)ReflectionUtil.invokeMethodChain(params, WebServiceParams.operationPath);
            if (WebServiceParams.LOG.isDebugEnabled()) {
                WebServiceParams.LOG.debug(WebServiceParams.messages[3] + this.operation);
            }
        }
        catch (Exception e) {
            e.printStackTrace();
            WebServiceParams.LOG.warn(WebServiceParams.messages[1], e);
        }
    }
    
    /**
     * The getters map fields as written: getServiceName returns namespace, getTransportUrl returns
     * operation and getOperationName returns endpoint.
     */
    public String getServiceName() {
        return this.namespace;
    }
    
    public String getTransportUrl() {
        return this.operation;
    }
    
    public String getOperationName() {
        return this.endpoint;
    }
    
    /**
     * No SOAP action is captured, so this is always null.
     */
    public String getSoapAction() {
        return null;
    }
    
    static {
        LOG = Logger.getLogger(decodeText(stringToChars("")));
        namespacePath = new String[] { decodeText(stringToChars("")), decodeText(stringToChars("")), decodeText(stringToChars("")) };
        operationPath = new String[] { decodeText(stringToChars("")), decodeText(stringToChars("")), decodeText(stringToChars("")) };
    }
    
    // Prepares an encoded string constant for decoding.
    private static char[] stringToChars(final String arg0) {
        final char[] chars = arg0.toCharArray();
        if (chars.length < 2) {
            final char[] array = chars;
            final int n = 0;
            array[n] ^= 'N';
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
                    key = '{';
                    break;
                }
                case 1: {
                    key = '<';
                    break;
                }
                case 2: {
                    key = '+';
                    break;
                }
                case 3: {
                    key = '(';
                    break;
                }
                default: {
                    key = 'N';
                    break;
                }
            }
            decoded[i] = (char)(okey ^ key);
        }
        return new String(decoded).intern();
    }
}
