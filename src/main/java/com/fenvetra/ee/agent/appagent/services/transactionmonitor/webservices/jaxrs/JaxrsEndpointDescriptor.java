/*
 * Describes one JAX-RS request for transaction monitoring by reading host, port, path, service
 * name, resource class, resource path and annotation values out of the intercepted call through
 * reflection. bind stores the intercepted target and argument array. Each getter then resolves its
 * value on first call from args[0], args[1] or target and caches it in a field; when resolution
 * fails the field stays null and the work is repeated on the next call. resetActive clears all
 * cached state so the object can be bound again, and toString calls the getters to build a
 * one-line summary. Reflection member names and log messages come from the static strings table by
 * index.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.webservices.jaxrs;

import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.TransactionMessageBase;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.EnabledFlag;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionContext;
import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.ee.agent.util.reflect.ReflectionException;
import com.fenvetra.ee.agent.util.reflect.ReflectionUtil;
import com.fenvetra.ee.util.string.StringUtils;
import org.apache.log4j.Logger;

import java.lang.reflect.Method;
import java.net.URI;

public class JaxrsEndpointDescriptor
        extends TransactionMessageBase {
    protected static final Logger logger = Logger.getLogger(decodeString(toCharBuffer("")));
    /**
     * Shared zero-length array, passed as both the parameter types and the arguments when
     * invokeTargetMethod calls a no-argument method.
     */
    private static final Class[] emptyClasses = {};
    protected String host;
    protected String port;
    protected String serviceName;
    protected String path;
    protected String className;
    protected String resourcePath;
    protected String handlerName;
    protected String methodName;

    /**
     * Intercepted object, set by bind; lookupMethod reads a field from it and invokeTargetMethod
     * calls a method found through its class's superclass.
     */
    protected Object target;
    /**
     * Intercepted call arguments, set by bind: index 0 supplies the class and handler names, and
     * index 1 is queried for the URI, path and service name. The getters assume bind has already
     * run and that the array holds at least two entries.
     */
    protected Object[] args;
    protected Object[] extraArgs;


    @Override
    public void resetActive() {
        int state = AgentState.stateFlag;
        this.host = null;
        this.port = null;
        this.serviceName = null;
        this.path = null;
        this.className = null;
        this.resourcePath = null;
        this.handlerName = null;
        this.methodName = null;

        this.target = null;
        this.args = null;
        this.extraArgs = null;
        if (AgentState.stateCount != 0) {
            state++;
            AgentState.stateFlag = state;
        }
    }


    /**
     * Only target and args are kept; txContext and the callback class and method names are not
     * used here. Returns this, so the caller gets the descriptor itself as its EnabledFlag.
     */
    public EnabledFlag bind(TransactionContext txContext, Object target, String callbackClass, String callbackMethod, Object[] args) {
        this.args = args;
        this.target = target;
        return this;
    }


    /**
     * Resolved together with the port by parseUri; if the URI has no host the field stays null and
     * every call parses again.
     */
    public String getHost() {
        if (this.host == null) parseUri();
        return this.host;
    }


    /**
     * For a URI without an explicit port, URI.getPort returns -1, so this yields "-1"; for a URI
     * with port 8080 it yields "8080".
     */
    public String getPort() {
        if (this.port == null) parseUri();
        return this.port;
    }


    /**
     * Invokes the no-argument method named by strings[0] on args[1] and keeps the result's
     * toString. A reflection failure is logged at debug level and null is returned, so the lookup
     * is repeated on the next call.
     */
    public String getServiceName() {
        if (this.serviceName == null) {
            Object service = null;

            try {
                service = ReflectionUtil.invokeMethod(this.args[1], strings[0]);
            } catch (ReflectionException ex) {
                if (logger.isDebugEnabled()) {
                    logger.debug(strings[1], ex);
                }
            }

            if (service != null) {
                this.serviceName = service.toString();
            }
        }

        return this.serviceName;
    }


    /**
     * Caches the result of invokeTargetMethod only when it is an Object array. Any other result,
     * including null, leaves the field null, so the call is made again next time.
     */
    public Object[] getExtraArgs() {
        if (this.extraArgs == null) {
            try {
                Object result = invokeTargetMethod();
                if (result instanceof Object[])
                    this.extraArgs = (Object[]) result;
            } catch (ReflectionException ex) {
                if (logger.isDebugEnabled()) {
                    logger.debug(strings[13], ex);
                }
            }
        }

        return this.extraArgs;
    }

    /**
     * Calls the method named strings[20] through the superclass of the target's class with no
     * parameters; returns null when no target is bound.
     */
    protected Object invokeTargetMethod()
            throws ReflectionException {
        if (this.target != null) {
            return ReflectionUtil.invokeStatic(this.target.getClass().getSuperclass(), this.target, strings[20], emptyClasses, emptyClasses);
        }

        return null;
    }


    /**
     * Reads the field named strings[9] from args[1] and makes sure the stored path begins with a
     * slash. For example, "orders" becomes "/orders", while "/orders" is kept as it is.
     */
    public String getPath() {
        if (this.path == null) {
            try {
                String path = (String) ReflectionUtil.getFieldValue(this.args[1], strings[9]);
                // Make sure the path starts with a slash
                if (path.charAt(0) == '/') {
                    this.path = path;
                    if (AgentState.stateFlag != 0) {
                        this.path = '/' + path;
                    }
                } else {
                    this.path = '/' + path;
                }
            } catch (ReflectionException ex) {
                if (logger.isDebugEnabled()) {
                    logger.debug(strings[10]
                            + this.args[1]);
                }
            }
        }

        return this.path;
    }


    /**
     * Uses the runtime class of args[0], so a subclass or proxy instance yields its own class
     * name.
     */
    public String getClassName() {
        if (this.className == null) {
            this.className = getFirstArg().getClass().getName();
        }

        return this.className;
    }


    /**
     * Joins the toString of the field named strings[15] on the looked-up method with the fixed
     * suffix strings[14]; stays null when lookupMethod finds nothing.
     */
    public String getResourcePath() {
        if (this.resourcePath == null) {
            try {
                Object method = lookupMethod();

                if (method != null) {
                    this.resourcePath = ReflectionUtil.getFieldValue(method, strings[15]).toString() + strings[14];
                }
            } catch (ReflectionException ex) {
                logger.debug(strings[16]);
            }
        }

        return this.resourcePath;
    }


    /**
     * Reads the annotation value named by strings[18] and strings[19] from the object returned by
     * lookupMethod, which must therefore be a java.lang.reflect.Method.
     */
    public String getMethodName() {
        if (this.methodName == null) {
            try {
                Object method = lookupMethod();
                if (method != null) {
                    this.methodName = ((String) ReflectionUtil.getAnnotationValue((Method) method, strings[18], strings[19]));
                }
            } catch (ReflectionException ex) {
                if (logger.isDebugEnabled()) {
                    logger.debug(strings[17]
                            + getClassName(), ex);
                }
            }
        }

        return this.methodName;
    }


    /**
     * Same annotation lookup as getMethodName, but made on the class of args[0] rather than on the
     * method.
     */
    public String getHandlerName() {
        if (this.handlerName == null) {
            try {
                this.handlerName = ((String) ReflectionUtil.getAnnotationValue(getFirstArg().getClass(), strings[18], strings[19]));
            } catch (ReflectionException ex) {
                if (logger.isDebugEnabled()) {
                    logger.debug(strings[23]
                            + getClassName(), ex);
                }
            }
        }

        return this.handlerName;
    }

    /**
     * Reads the field named strings[12] from the target. On failure it logs at debug level and
     * returns null, which callers treat as no method found.
     */
    protected Object lookupMethod() {
        try {
            return ReflectionUtil.getFieldValue(this.target, strings[12]);
        } catch (ReflectionException ex) {
            if (logger.isDebugEnabled()) {
                logger.debug(strings[11], ex);
            }
        }
        return null;
    }

    protected Object getFirstArg() {
        return this.args[0];
    }

    /**
     * Invokes the method named strings[22] on args[1] and fills host and port only when it returns
     * a java.net.URI; any other result leaves both null.
     */
    protected void parseUri() {
        try {
            Object uri = ReflectionUtil.invokeMethod(this.args[1], strings[22]);

            if ((uri != null) && ((uri instanceof URI))) {
                URI jUri = (URI) uri;
                this.host = jUri.getHost();
                this.port = Integer.toString(jUri.getPort());
            }
        } catch (ReflectionException ex) {
            if (logger.isDebugEnabled()) logger.debug(strings[21], ex);
        }
    }


    /**
     * Calling this triggers lazy resolution through every getter. Host, port, path, service name,
     * class and resource path are always appended, even when null, while the handler and method
     * names are added only when non-empty.
     */
    @Override
    public String toString() {
        int state = AgentState.stateFlag;
        StringBuilder buf = new StringBuilder();

        buf.append(strings[8]);
        buf.append(strings[7]).append(getHost()).append(':').append(getPort()).append('\'');
        buf.append(strings[2]).append(getPath()).append('\'');
        buf.append(strings[5]).append(getServiceName()).append('\'');
        buf.append(strings[3]).append(getClassName()).append('.').append(getResourcePath()).append('\'');
        String handler;
        if (!StringUtils.isEmpty(handler = getHandlerName())) {
            buf.append(strings[6]).append(handler).append('\'');
        }
        String method;
        if (!StringUtils.isEmpty(method = getMethodName()))
            buf.append(strings[4]).append(method).append('\'');
        buf.append(']');

        String ret = buf.toString();
        if (state != 0) AgentState.stateCount++;
        return ret;
    }

    private static char[] toCharBuffer(String str) {
        // Returns the string's characters; a one-character input also has that character XORed
        // with 0x35 before decodeString runs.
        char[] chars = str.toCharArray();
        if (chars.length < 2) {
            chars[0] = ((char) (chars[0] ^ 0x35));
        }
        return chars;
    }

    private static String decodeString(char[] buf) {
        // XORs each character in place with a key chosen by its index modulo 5, cycling through 1,
        // 62, 112, 84 and 53, then interns the result so equal strings share one instance.
        for (int i = 0; i < buf.length; i++) {

            int xor;
            switch (i % 5) {
                case 0:
                    xor = 1;
                    break;
                case 1:
                    xor = 62;
                    break;
                case 2:
                    xor = 112;
                    break;
                case 3:
                    xor = 84;
                    break;
                default:
                    xor = 53;
            }

            buf[i] = ((char) (buf[i] ^ xor));
        }

        return new String(buf).intern();
    }

    /**
     * Names and messages used by the methods above, read by fixed index. Static fields initialize
     * in textual order, so this table is filled after logger but before any instance method can
     * run.
     */
    private static final String[] strings = {
            decodeString(toCharBuffer("")),
            decodeString(toCharBuffer("")),
            decodeString(toCharBuffer("")),
            decodeString(toCharBuffer("")),
            decodeString(toCharBuffer("")),
            decodeString(toCharBuffer("")),
            decodeString(toCharBuffer("")),
            decodeString(toCharBuffer("")),
            decodeString(toCharBuffer("")),
            decodeString(toCharBuffer("")),
            decodeString(toCharBuffer("")),
            decodeString(toCharBuffer("")),
            decodeString(toCharBuffer("")),
            decodeString(toCharBuffer("")),
            decodeString(toCharBuffer("")),
            decodeString(toCharBuffer("")),
            decodeString(toCharBuffer("")),
            decodeString(toCharBuffer("")),
            decodeString(toCharBuffer("")),
            decodeString(toCharBuffer("")),
            decodeString(toCharBuffer("")),
            decodeString(toCharBuffer("")),
            decodeString(toCharBuffer("")),
            decodeString(toCharBuffer(""))};
}
