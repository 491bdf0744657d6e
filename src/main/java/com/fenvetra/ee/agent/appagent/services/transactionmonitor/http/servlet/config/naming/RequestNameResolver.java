/*
 * Derives a transaction name for an HTTP request from a rule's property map: the scheme property
 * picks which part of the request supplies a suffix, which is appended to the default name.
 * Candidate parts include path segments, request values, session values or an evaluated
 * expression. List-style schemes go through resolveSegments, which splits the rule value into
 * names and gathers each name's values from collectValues. On a request that passes isEligible,
 * parameter rules and some expression rules are instead handed to registerRule as entry points,
 * and resolve returns null with the caller's MutableFlag set. All string constants are built once
 * in the static initializer through decodeString.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.http.servlet.config.naming;

import com.fenvetra.ee.agent.appagent.services.transactionmonitor.http.UriNaming;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.http.request.HttpRequestInfo;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.http.servlet.ServletEntryPointDetector;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionMonitorService4;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.AgentContext;
import com.fenvetra.ee.agent.util.reflect.ReflectionException;
import com.fenvetra.ee.controller.api.dto.NameValuePair;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.http.servlet.ServletMatchRule;
import com.fenvetra.ee.util.collections.CollectionUtils;
import com.fenvetra.ee.util.javaspecific.MutableFlag;
import com.fenvetra.ee.util.spi.StringTokenizer2;
import com.fenvetra.ee.util.string.StringUtils;
import org.apache.log4j.Logger;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class RequestNameResolver {

    private static final Logger log;

    /**
     * Used by isEligible and registerRule; collectValues fills it from TransactionMonitorService4
     * when it is null.
     */
    private AgentContext context;

    /**
     * Keys into the rule property map: schemeKey holds the scheme name, valueKey its argument,
     * such as a segment count, segment numbers, parameter names or an expression.
     */
    public static final String schemeKey;
    public static final String valueKey;
    /**
     * Key of the delimiter passed to UriNaming.keepSegments when a URI_SEGMENT_NUMBER value lists
     * several segments.
     */
    private static final String delimiterKey;
    /**
     * A comma in the rule value marks a list, both for parameter names in resolveSegments and for
     * segment numbers in URI_SEGMENT_NUMBER.
     */
    private static final char SEPARATOR = ',';

    private static final String EMPTY_VALUE = "";
    private static final String EMPTY_DEFAULT = "";

    private static final String skipMarker;
    // Returned by collectValues when the rule was registered and naming must be skipped
    private static final List<String> skipSentinel;

    /**
     * Indexed constants: 0 to 2 are used by getFieldValue, 3 is the servlet name isEligible
     * compares, 4 is the substring that makes a CUSTOM_EXPRESSION registrable, and 5 prefixes the
     * unknown-scheme warning.
     */
    private final static String[] strings;
    static {
        String[] values = new String[6];
        schemeKey = decodeString(toObfuscatedChars(""));
        delimiterKey = decodeString(toObfuscatedChars(""));
        skipMarker = decodeString(toObfuscatedChars(""));
        valueKey = decodeString(toObfuscatedChars(""));
        values[0] = decodeString(toObfuscatedChars(""));
        values[1] = decodeString(toObfuscatedChars(""));
        values[2] = decodeString(toObfuscatedChars(""));
        values[3] = decodeString(toObfuscatedChars(""));
        values[4] = decodeString(toObfuscatedChars(""));
        values[5] = decodeString(toObfuscatedChars(""));
        strings = values;
        log = Logger.getLogger(decodeString(toObfuscatedChars("")));
        // resolveSegments tests for skipSentinel by identity, so this single instance must never
        // be returned for an ordinary empty result.
        skipSentinel = new ArrayList();
        skipSentinel.add(skipMarker);
    }

    /**
     * The context may be null here; collectValues then fetches it on first use.
     */
    public RequestNameResolver(AgentContext context) {
        this.context = context;
    }

    /**
     * Returns defaultName directly followed by the suffix, or defaultName unchanged when
     * properties, scheme or request are missing or the suffix is null or empty. A null return
     * means the rule was registered instead, and outSkipRule, if given, is set to true. The mapped
     * flag only affects URI_SEGMENT_NUMBER.
     */
    public String resolve(HttpRequestInfo requestInfo, String defaultName, boolean mapped,
            Map<String, String> ruleProperties, MutableFlag outSkipRule) {
        if (ruleProperties == null) {
            return defaultName;
        }
        String schemeValue = ruleProperties.get(schemeKey);
        String value = ruleProperties.get(valueKey);

        if (StringUtils.isEmpty(schemeValue) || requestInfo == null) {
            return defaultName;
        } else {
            URISuffixScheme scheme = UriSchemeParser.parse(schemeValue);
            String resolvedName = null;

            switch (scheme) {

                case HEADER_VALUE:
                case COOKIE_VALUE:
                case ATTRIBUTE:
                case SESSION_KEY:
                    {
                        resolvedName = resolveSegments(requestInfo, defaultName, ruleProperties,
                                scheme, value);
                        break;
                    }
                case PARAM_VALUE:
                    {
                        resolvedName = resolveSegments(requestInfo, defaultName, ruleProperties,
                                scheme, value);
                        // A null from resolveSegments is taken as the signal that collectValues
                        // registered the rule, so naming is skipped rather than falling back to
                        // defaultName.
                        if (resolvedName == null) {
                            if (outSkipRule != null) {
                                outSkipRule.set(true);
                            }
                            return null;
                        }
                        break;
                    }
                case METHOD:
                    {
                        resolvedName = requestInfo.getServletName();
                        break;
                    }
                case REMOTE_HOST:
                    {
                        resolvedName = requestInfo.getRemoteAddr();

                        break;
                    }
                case REMOTE_ADDR:
                    {
                        resolvedName = requestInfo.getLocalAddr();
                        break;
                    }
                case REMOTE_USER:
                    {
                        resolvedName = requestInfo.getContextPath();
                        break;
                    }
                case FIRST_N_SEGMENTS:
                    {
                        // A missing or unparsable value becomes 0 through the parseInt default;
                        // for example "2" gives n = 2.
                        int n = StringUtils.parseInt(value, 0);
                        resolvedName = StringUtils.keepFirstSegments(requestInfo.getPath(), n);
                        break;
                    }
                case LAST_N_SEGMENTS:
                    {
                        int n = StringUtils.parseInt(value, 0);
                        resolvedName = StringUtils.keepLastSegments(requestInfo.getPath(), n);
                        break;
                    }
                case URI_SEGMENT_NUMBER:
                    {
                        // Any comma means a list of segment numbers for UriNaming.keepSegments
                        // with the configured delimiter. Otherwise a single number goes to
                        // getSegmentBetween with '/' as separator, and 0, which an unparsable
                        // value also yields, leaves the name null.
                        boolean numbered = false;
                        for (char c : value.toCharArray()) {
                            if (c == SEPARATOR) {
                                numbered = true;
                                break;
                            }
                        }
                        if (numbered) {
                            resolvedName = UriNaming.keepSegments(requestInfo.getPath(), value,
                                    ruleProperties.get(delimiterKey));
                        } else {
                            int segNumber = StringUtils.parseInt(value, 0);
                            if (segNumber != 0) {
                                resolvedName = UriNaming.getSegmentBetween(requestInfo.getPath(), segNumber, '/');
                            }
                        }
                        // With mapped false the bare segment result is returned without the
                        // defaultName prefix and may be null; with mapped true it joins the common
                        // prefixing below.
                        if (mapped)
                            break;
                        return resolvedName;
                    }
                case CUSTOM_EXPRESSION:
                    {
                        // An expression containing strings[4] on an eligible request is registered
                        // and skipped like PARAM_VALUE. Any other expression is evaluated against
                        // the request by ExpressionVariableResolver.
                        if (value.contains(strings[4]) && isEligible(requestInfo, context)) {
                            registerRule(ruleProperties, defaultName);
                            if (outSkipRule != null)
                                outSkipRule.set(true);

                            return null;
                        }
                        resolvedName = new ExpressionVariableResolver(requestInfo).resolve(value);
                        break;
                    }
                default:
                    // resolvedName stays null here, so defaultName is returned unchanged.
                    log.warn(strings[5] + schemeValue);
            }
            if (!StringUtils.isEmpty(resolvedName)) {
                // There is no separator between the parts: defaultName "/shop" with suffix "abc"
                // gives "/shopabc".
                return defaultName + "" + resolvedName;
            }
        }
        return defaultName;
    }

    /**
     * Returns String.valueOf of the field, so a null field gives "null". On ReflectionException it
     * logs unless the exception is suppressed, then returns strings[2].
     */
    protected static String getFieldValue(Object obj, String fieldName) {
        try {
            return String.valueOf(com.fenvetra.ee.agent.util.reflect.ReflectionUtil.getFieldValue(
                    obj, fieldName));
        } catch (ReflectionException e) {
            if (!e.isSuppressed())
                log.warn(strings[0] + fieldName + strings[1]);
        }
        return strings[2];
    }

    /**
     * Tokenizes value only when it contains a comma, collects each name's values in order and
     * joins them with EMPTY_VALUE. Returns null as soon as any name yields skipSentinel,
     * discarding values already gathered.
     */
    private String resolveSegments(HttpRequestInfo requestInfo, String defaultName,
            Map<String, String> ruleProperties, URISuffixScheme scheme, String value) {
        List<String> params = new ArrayList();
        List<String> names = new ArrayList();

        if (value.indexOf(SEPARATOR) == -1)
            params.add(value);
        else {
            StringTokenizer2 tokenizer = StringUtils.tokenize(value, EMPTY_VALUE);
            while (tokenizer.hasMoreTokens()) {
                String param = tokenizer.nextToken();
                params.add(param);
            }
        }

        for (String param : params) {
            List<String> infoarr = collectValues(requestInfo, defaultName, ruleProperties, scheme,
                    param);
            // An identity test, so a genuinely empty list from collectValues is merged as nothing
            // instead of aborting.
            if (infoarr == skipSentinel)
                return null;

            CollectionUtils.addAll(names, infoarr);
        }

        return StringUtils.join(names, EMPTY_VALUE);
    }

    /**
     * Returns the value or values of param from the source the scheme selects, or an empty list
     * when absent. Returns skipSentinel when a PARAM_VALUE rule was registered instead.
     */
    private List<String> collectValues(HttpRequestInfo requestInfo, String defaultName,
            Map<String, String> ruleProperties, URISuffixScheme scheme, String param) {
        List<String> names = new ArrayList();
        // Filled before the switch because isEligible and registerRule dereference it.
        if (context == null) {
            context = TransactionMonitorService4.getTransactionMonitor();
        }
        switch (scheme) {
            case HEADER_VALUE:
                {
                    if (requestInfo.getParameter(param) == null) {
                        return names;
                    }
                    names.add(requestInfo.getParameter(param));
                    return names;
                }
            case COOKIE_VALUE:
                {
                    String headerValue = requestInfo.getHeader(param);
                    if (headerValue == null) {
                        return names;
                    }
                    names.add(headerValue);
                    return names;
                }
            case ATTRIBUTE:
                {
                    if (requestInfo.getAttribute(param) == null) {
                        return names;
                    }
                    names.add(requestInfo.getAttribute(param));
                    return names;
                }
            case SESSION_KEY:
                {
                    if (requestInfo.getSessionValue(param) == null) {
                        return names;
                    }
                    names.add(requestInfo.getSessionValue(param));
                    return names;
                }
            case PARAM_VALUE:
                {
                    // On an eligible request getValues is never called; the rule is registered and
                    // the sentinel returned instead.
                    if (!isEligible(requestInfo, context)) {
                        String[] values = requestInfo.getValues(param);
                        if (values != null) {
                            CollectionUtils.addAll(names, values);
                        }
                        return names;
                    }

                    registerRule(ruleProperties, defaultName);
                    return skipSentinel;
                }
            default:
                return names;
        }
    }

    /**
     * True only when the servlet name equals strings[3], the request is not excluded and the
     * context disallows early parameter access. requestInfo, its servlet name and context must be
     * non-null.
     */
    public boolean isEligible(HttpRequestInfo requestInfo, AgentContext context) {
        return (requestInfo.getServletName().equals(strings[3]))
                && !requestInfo.isExcluded()
                && !context.isEarlyParameterAccessAllowed();
    }

    /**
     * Converts the whole property map into a ServletMatchRule and registers it under defaultName
     * with this context, passing true as the last argument.
     */
    private void registerRule(Map<String, String> ruleProperties, String defaultName) {
        ServletMatchRule ruleDto = new ServletMatchRule();
        ruleDto.setRuleProperties(NameValuePair.convertMap(ruleProperties));
        ServletEntryPointDetector.registerEntryPoint(context, ruleDto, defaultName, true);
    }

    private static char[] toObfuscatedChars(String text) {
        char[] chars = text.toCharArray();
        if (chars.length < 2) {
            chars[0] ^= 53;
        }

        return chars;
    }

    /**
     * XORs each char in place with a key picked by index modulo 5, then returns the interned
     * string; the passed array is overwritten.
     */
    private static String decodeString(char[] chars) {
        int length = chars.length;

        for (int index = 0; length > index; index++) {
            int current = chars[index];
            int keyIndex = index % 5;
            int key;
            switch (keyIndex) {
                case 0:
                    key = 69;
                    break;
                case 1:
                    key = 16;
                    break;
                case 2:
                    key = 20;
                    break;
                case 3:
                    key = 85;
                    break;
                default:
                    key = 53;
            }

            chars[index] = (char) (current ^ key);
        }

        return (new String(chars)).intern();
    }
}
