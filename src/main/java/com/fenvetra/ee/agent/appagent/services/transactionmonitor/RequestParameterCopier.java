/*
 * Static helpers that copy request data into String maps. copyParameters prefers the request info
 * and falls back to an attribute map. copyNamedParameters and copyAllParameters copy header
 * entries by name. copyListedParameters and copyParameterValues copy request parameters under
 * prefixed keys.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor;

import com.fenvetra.ee.agent.appagent.kernel.AppAgentContext;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.http.request.AccessorFactory;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.http.request.CookieEntry;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.http.request.HttpRequestInfo;
import com.fenvetra.ee.util.collections.CollectionUtils;
import com.fenvetra.ee.util.string.StringUtils;
import org.apache.log4j.Logger;

import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class RequestParameterCopier {

    /**
     * Filled once in the static initializer. Most entries are log text; strings[0] is the key
     * prefix used by copyParameterValues.
     */
    private static final String[] strings;

    static {
        String[] decoded = new String[8];
        decoded[0] = decodeString("");
        decoded[1] = decodeString("");
        decoded[2] = decodeString("");
        decoded[3] = decodeString("");
        decoded[4] = decodeString("");
        decoded[5] = decodeString("");
        decoded[6] = decodeString("");
        decoded[7] = decodeString("");
        strings = decoded;
    }

    /**
     * When requestInfo is non-null, its values are joined per name and agent parameters are added,
     * and attributes are ignored. Otherwise each attribute array becomes a display string.
     */
    public static void copyParameters(final Map<String, String> targetMap, final Map<String, String[]> attributes,
                    final HttpRequestInfo requestInfo, Logger logger) {
        if (logger.isDebugEnabled()) {
            logger.debug(strings[7]);//$NON-NLS-1$
        }

        if (requestInfo != null) {
            for (String name : requestInfo.getNames()) {
                String[] values = requestInfo.getValues(name);
                if (logger.isDebugEnabled()) {
                    logger.debug(strings[4]//$NON-NLS-1$
                                    /*$NON-NLS-2$*/+ name + strings[6]/*$NON-NLS-2$*/+ values);
                }
                targetMap.put(name, StringUtils.join(values));

            }
            copyAgentParameters(requestInfo,targetMap);
            // Returning here keeps the attribute map from overwriting values taken from the
            // request.
            return;
        }

        if (attributes != null && attributes.size() > 0) {
            for (Iterator<?> it = attributes.keySet().iterator(); it.hasNext();) {
                String name = String.valueOf(it.next());
                targetMap.put(name, CollectionUtils.toDisplayString(attributes.get(name)));
            }
        }

        copyAgentParameters(requestInfo,targetMap);

    }

    /**
     * Adds parameters read from the underlying request only when request info is present and the
     * agent context is enabled. A null result from the accessor adds nothing.
     */
    public static void copyAgentParameters(HttpRequestInfo requestInfo,
                    final Map<String, String> targetMap) {
        if (requestInfo != null && AppAgentContext.getInstance().isEnabled()) {
            Map<String, String> agentParams = AccessorFactory.getInstance().getAgentParameters(requestInfo.getRequest());
            if(agentParams!=null){
                CollectionUtils.putAll(targetMap, agentParams);
            }
        }
    }

    /**
     * ri must be non-null. Only headers whose name is in the set are copied. When a name repeats,
     * Map.put keeps the last value seen.
     */
    public static void copyNamedParameters(Map<String, String> targetMap, Set<String> namedParameters, HttpRequestInfo ri, Logger logger) {
        if (logger.isDebugEnabled()) {
            logger.debug(strings[5]//$NON-NLS-1$
                    /*$NON-NLS-2$*/ +  namedParameters);
        }

        Collection<CookieEntry> cookies = ri.getHeaders();
        for (Iterator<CookieEntry> itc = cookies.iterator(); itc.hasNext();) {
            CookieEntry ck = itc.next();
            if (namedParameters.contains(ck.getName())) {
                if (logger.isDebugEnabled()) {
                    logger.debug(strings[4]//$NON-NLS-1$
                            /*$NON-NLS-2$*/ + ck.getName() + strings[3]/*$NON-NLS-2$*/ + ck.getValue() + "");//$NON-NLS-1$
                }
                targetMap.put(ck.getName(), ck.getValue());
            }
        }

    }

    /**
     * Collects every header name first, so the delegated call copies all headers with the same
     * last-wins rule.
     */
    public static void copyAllParameters(Map<String, String> targetMap, HttpRequestInfo ri, Logger logger) {
        Set<String> all = new HashSet<String>();
        Collection<CookieEntry> cookies = ri.getHeaders();
        for (Iterator<CookieEntry> itc = cookies.iterator(); itc.hasNext();) {
            all.add(itc.next().getName());
        }
        copyNamedParameters(targetMap, all, ri, logger);
    }

    /**
     * The HashSet removes duplicate names, so each parameter is looked up once.
     */
    public static void copyListedParameters(Map<String, String> urlParams, HttpRequestInfo ri, Logger logger) {
        Set<String> np = new HashSet<String>(ri.getParameterNameList());
        copyParameterValues(np, urlParams, ri, logger);
    }

    /**
     * Stores each value under strings[0] plus the parameter name. A name such as "id" is looked up
     * as "id" but stored with the prefix.
     */
    public static void copyParameterValues(Set<String> parameters, Map<String, String> targetMap, HttpRequestInfo requestInfo, Logger logger) {
        if (logger.isDebugEnabled()) {
            logger.debug(strings[1]//$NON-NLS-1$
                    /*$NON-NLS-2$*/ + parameters);
        }

        Iterator<String> i = parameters.iterator();
        while (i.hasNext()) {
            String parameter = i.next();
            String value = requestInfo.getParameter(parameter);
            if (logger.isDebugEnabled()) {
                logger.debug(strings[2]//$NON-NLS-1$
                        /*$NON-NLS-2$*/+ parameter + strings[3]/*$NON-NLS-2$*/ + value + "");//$NON-NLS-1$
            }
            targetMap.put(strings[0]/*$NON-NLS-1$*/ + parameter, value);
        }
    }

    // decodes the class's encoded strings
    private static String decodeString(String s) {
        // Each character is XORed with one of five keys chosen by its position modulo 5. The
        // result is interned so equal strings share one instance.
        char[] chars = s.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 109;
                    break;
                case 1:
                    key = 121;
                    break;
                case 2:
                    key = 124;
                    break;
                case 3:
                    key = 66;
                    break;
                default:
                    key = 11;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars).intern();
    }
}
