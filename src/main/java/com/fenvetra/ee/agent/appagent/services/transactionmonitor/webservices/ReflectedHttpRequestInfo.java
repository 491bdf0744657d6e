/*
 * Adapts a request object to the HttpRequestInfo view, reading every value reflectively from a
 * target bound by bind. bind must run first: it stores the request and the first call argument and
 * reads the query string right away. The URI, port, server name and parameter map are fetched on
 * first access and cached, so later reads skip reflection. getUri and getPort2 share parseUri,
 * which fills both fields together. resetActive clears every cached field, so the instance can be
 * bound again without carrying values over.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.webservices;

import com.fenvetra.protocol.agent.util.ControlFlags;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.http.request.AccessorFactory;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.http.request.NullHttpRequestInfo;
import com.fenvetra.ee.agent.util.reflect.ReflectionException;
import com.fenvetra.ee.agent.util.reflect.ReflectionUtil;
import com.fenvetra.ee.util.string.StringUtils;
import org.apache.log4j.Logger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class ReflectedHttpRequestInfo extends NullHttpRequestInfo {
    /**
     * Fallback URI used whenever the URI cannot be read or split.
     */
    private static final String noValue = ReflectedHttpRequestInfo.decodeChars(ReflectedHttpRequestInfo.toXorChars(""));
    private static final int NO_PORT = -1;
    /**
     * The first argument of the intercepted call; all reflective reads go to it. The separate
     * request field serves only getDisplayName and getIdentity.
     */
    private Object target;
    private static final Logger logger = Logger.getLogger(ReflectedHttpRequestInfo.decodeChars(ReflectedHttpRequestInfo.toXorChars("")));
    private String serverName;
    private Map<String, String> parameters;
    private String query;
    private String uri;
    /**
     * Kept boxed so that null can mean "not parsed yet", distinct from the -1 fallback.
     */
    private Integer port;
    /**
     * Candidate method names passed together to invokeFirstMethod when the server name is read.
     */
    private static final String[] headerNames;
    /**
     * Entries 1 and 2 are method names for the query and URI reads, entry 6 is the fallback server
     * name, and the rest are log texts.
     */
    private static final String[] messages;
    static {
        String[] stringArray = new String[8];
        stringArray[0] = ReflectedHttpRequestInfo.decodeChars(ReflectedHttpRequestInfo.toXorChars(""));
        stringArray[1] = ReflectedHttpRequestInfo.decodeChars(ReflectedHttpRequestInfo.toXorChars(""));
        stringArray[2] = ReflectedHttpRequestInfo.decodeChars(ReflectedHttpRequestInfo.toXorChars(""));
        stringArray[3] = ReflectedHttpRequestInfo.decodeChars(ReflectedHttpRequestInfo.toXorChars(""));
        stringArray[4] = ReflectedHttpRequestInfo.decodeChars(ReflectedHttpRequestInfo.toXorChars(""));
        stringArray[5] = ReflectedHttpRequestInfo.decodeChars(ReflectedHttpRequestInfo.toXorChars(""));
        stringArray[6] = ReflectedHttpRequestInfo.decodeChars(ReflectedHttpRequestInfo.toXorChars(""));
        stringArray[7] = ReflectedHttpRequestInfo.decodeChars(ReflectedHttpRequestInfo.toXorChars(""));
        messages = stringArray;
        headerNames = new String[]{ReflectedHttpRequestInfo.decodeChars(ReflectedHttpRequestInfo.toXorChars("")), ReflectedHttpRequestInfo.decodeChars(ReflectedHttpRequestInfo.toXorChars("")), ReflectedHttpRequestInfo.decodeChars(ReflectedHttpRequestInfo.toXorChars("")), ReflectedHttpRequestInfo.decodeChars(ReflectedHttpRequestInfo.toXorChars(""))};
    }

    @Override
    public void resetActive() {
        boolean flag = ControlFlags.branchGuard;
        this.target = null;
        this.uri = null;
        this.parameters = null;
        this.port = null;
        this.query = null;
        this.serverName = null;
        // Own caches are cleared before the superclass reset runs.
        super.resetActive();
        if (ControlFlags.counter != 0) {
            ControlFlags.branchGuard = !flag;
        }
    }

    /**
     * args must hold at least one element. If the query read fails, query keeps its current value,
     * which is null after resetActive.
     */
    public void bind(Object[] args, Object request) {
        this.request = request;
        this.target = args[0];
        try {
            this.query = (String)ReflectionUtil.invokeMethod(this.target, messages[1]);
        }
        catch (ReflectionException reflectionException) {
            if (logger.isDebugEnabled()) {
                logger.debug(messages[0], reflectionException);
            }
        }
    }

    /**
     * On a failed read or a null result, the immutable empty map is cached. This means reflection
     * is not retried on later calls.
     */
    private Map<String, String> getParameters() {
        if (this.parameters == null) {
            try {
                this.parameters = MapPropertyReader.readStringMap(this.target, logger);
            }
            catch (ReflectionException reflectionException) {
                if (!reflectionException.isSuppressed()) {
                    logger.error(messages[7], reflectionException);
                }
            }
            if (this.parameters == null) {
                this.parameters = Collections.EMPTY_MAP;
            }
        }
        return this.parameters;
    }

    @Override
    public String getDisplayName() {
        // Both methods return an empty string when no request has been bound.
        if (this.request != null) {
            return AccessorFactory.getInstance().getDisplayName(this.request);
        }
        return "";
    }

    @Override
    public String getIdentity() {
        if (this.request != null) {
            return AccessorFactory.getInstance().getClassName(this.request);
        }
        return "";
    }

    @Override
    public String getServerName() {
        // A failed read caches messages[6] as the server name, so it is not retried. A null result
        // leaves the field null, so the next call reads again.
        if (this.serverName == null) {
            try {
                this.serverName = (String)ReflectionUtil.invokeFirstMethod(this.target, headerNames);
            }
            catch (ReflectionException reflectionException) {
                if (!reflectionException.isSuppressed()) {
                    logger.error(messages[5], reflectionException);
                }
                this.serverName = messages[6];
            }
        }
        return this.serverName;
    }

    /**
     * The raw and parsed query getters return the same value captured in bind.
     */
    public String getRawQueryString() {
        return this.query;
    }

    @Override
    public String getQueryString() {
        return this.query;
    }

    /**
     * The value read is split into parts: the first becomes the URI, and the second, if present,
     * is parsed as the port. For example, parts ["host", "8080"] give port 8080, a non-numeric
     * second part gives -1, and a single part gives -1. On a ReflectionException, the URI is set
     * to noValue and the port to -1.
     */
    private void parseUri() {
        boolean flag = ControlFlags.branchGuard;
        if (this.uri == null) {
            try {
                String[] parts;
                String value = (String)ReflectionUtil.invokeMethod(this.target, messages[2]);
                if (logger.isDebugEnabled()) {
                    logger.debug(messages[3] + value);
                }
                if ((parts = value.split("")).length > 0) {
                    this.uri = parts[0];
                    if (flag) {
                        this.uri = noValue;
                    }
                } else {
                    this.uri = noValue;
                }
                if (parts.length >= 2) {
                    this.port = StringUtils.parseInt(parts[1], -1);
                    if (!flag) return;
                }
                this.port = -1;
            }
            catch (ReflectionException reflectionException) {
                this.uri = noValue;
                this.port = -1;
                if (logger.isDebugEnabled()) {
                    logger.debug(messages[4], reflectionException);
                }
            }
        }
    }

    @Override
    public String getUri() {
        // Parsed lazily on first call; parseUri also fills the port as a side effect.
        if (this.uri == null) {
            this.parseUri();
        }
        return this.uri;
    }

    @Override
    public int getPort2() {
        // parseUri runs only here and in getUri, and only while its own URI check finds the URI
        // unset.
        if (this.port == null) {
            this.parseUri();
        }
        return this.port;
    }

    @Override
    public String getParameter(String name) {
        Map<String, String> map = this.getParameters();
        // A name absent from the map yields null.
        return map.get(name);
    }

    @Override
    public List<String> getParameterNameList() {
        Map<String, String> map = this.getParameters();
        // A fresh list is returned, so callers may change it without touching the cached map.
        return new ArrayList<String>(map.keySet());
    }

    /**
     * Input shorter than two characters gets an extra XOR with 120. decodeChars then applies 7 at
     * index 0, so the net mask is 120 ^ 7 = 127. Longer input passes through unchanged.
     */
    private static char[] toXorChars(String string) {
        char[] chars = string.toCharArray();
        if (chars.length < 2) {
            chars[0] = (char)(chars[0] ^ 120);
        }
        return chars;
    }

    // Strings are stored XOR-masked with a five-value key.
    private static String decodeChars(char[] chars) {
        // The key cycles on index % 5; for example, index 8 gives 8 % 5 = 3, so key 51. The array
        // is modified in place before being interned.
        int length = chars.length;
        int index = 0;
        while (length > index) {
            int key;
            switch (index % 5) {
                case 0:
                    key = 7;
                    break;
                case 1:
                    key = 31;
                    break;
                case 2:
                    key = 61;
                    break;
                case 3:
                    key = 51;
                    break;
                default:
                    key = 120;
                    break;
            }
            chars[index] = (char)(chars[index] ^ key);
            ++index;
        }
        return new String(chars).intern();
    }
}
