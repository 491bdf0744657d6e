/*
 * Decides whether an incoming HTTP request satisfies a servlet match rule and, for rules that
 * carry naming properties, resolves a transaction name through a RequestNameResolver. matches
 * casts to the HTTP types and hands off to matchesRequest. That method first drops ignored paths,
 * then runs each property check in a fixed order. Every check returns false on a mismatch and sets
 * a shared MutableFlag when a configured property matched, so a rule with no configured property
 * never matches. A matching rule that needs method-split or payload capture is registered with
 * ServletEntryPointDetector and reported as not matching. The static debug and trace flags are
 * refreshed at the start of each matchesRequest call and read by all helper checks.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.http.servlet;

import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.MatchPointNameResolver;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.EnabledFlag;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.MatchPointMatcher;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.http.servlet.config.naming.RequestNameResolver;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.http.servlet.config.naming.URISuffixScheme;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.http.servlet.config.naming.UriNamingScheme;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.http.servlet.config.naming.UriSchemeParser;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionMonitorService4;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.AgentContext;
import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.ee.controller.api.constants.CallType;
import com.fenvetra.ee.controller.api.dto.NameValuePair;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.IMatchPointRule;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.MethodTransactionSplitConfig;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.StringMatch;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.http.servlet.CookieMatchData;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.http.servlet.HTTPParameterMatchData;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.http.servlet.ParameterMatchType;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.http.servlet.ServletMatchRule;
import com.fenvetra.ee.util.javaspecific.MutableFlag;
import com.fenvetra.ee.util.collections.CollectionUtils;
import com.fenvetra.ee.util.string.StringUtils;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.http.request.CookieEntry;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.http.request.HttpRequestInfo;
import org.apache.log4j.Logger;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ServletMatchRuleMatcher implements MatchPointMatcher, MatchPointNameResolver {

    /**
     * Names both the logger and every message below from the static arrays, so the static block
     * and encodedStrings must be initialized before any matching runs.
     */
    private static final Logger logger;
    /**
     * Static and shared by all instances: matchesRequest overwrites it on each call, and the
     * private helpers read it instead of asking the logger again.
     */
    private static boolean debugEnabled;
    private static boolean traceEnabled;

    /**
     * Consulted before any rule property; a path it reports as ignored makes matchesRequest return
     * false without evaluating the rule.
     */
    private final UriNamingScheme exclusionChecker;
    private final RequestNameResolver nameResolver;
    /**
     * Not final: checkRuleProperties and shouldCaptureRule fill it from TransactionMonitorService4
     * when it is null, so it is written after construction.
     */
    private AgentContext agentConfig;

    /*
        Returns a new instance of ServletMatchRuleMatcher that builds its own collaborators.
    */
    public ServletMatchRuleMatcher(AgentContext agentConfig) {
        // Builds both collaborators from the same agent context, so exclusion and naming follow
        // the configuration passed in here.
        super();
        this.agentConfig = agentConfig;
        this.exclusionChecker = new UriNamingScheme(agentConfig);
        this.nameResolver = new RequestNameResolver(agentConfig);
    }

    /*
        Returns a new instance of ServletMatchRuleMatcher using the collaborators provided.
    */
    public ServletMatchRuleMatcher(AgentContext agentConfig, UriNamingScheme exclusionChecker, RequestNameResolver resolver) {
        // Takes the collaborators as given; the arguments are stored without a null check, so a
        // null exclusionChecker fails inside matchesRequest and is caught there as a non-match.
        super();
        this.agentConfig = agentConfig;
        this.exclusionChecker = exclusionChecker;
        this.nameResolver = resolver;
    }

    /**
     * The casts run outside matchesRequest's try block, so a request or rule of another type
     * raises ClassCastException to the caller; registerEntryPoint is not used.
     */
    public boolean matches(EnabledFlag incoming, IMatchPointRule rule, String defaultMatchPointName, boolean registerEntryPoint) {
        return matchesRequest((HttpRequestInfo) incoming, (ServletMatchRule) rule, defaultMatchPointName);
    }

    /**
     * Performs the matching logic for the ServletMatchRule
     */
    public boolean matchesRequest(HttpRequestInfo request, ServletMatchRule rule, String defaultMatchPointName) {
        // Refreshed on every call so a logging level change takes effect on the next request; the
        // helper methods rely on these values being current.
        debugEnabled = logger.isDebugEnabled();
        traceEnabled = logger.isTraceEnabled();

        /**
         * defaultMatch is a flag used to indicate that at least one rule property
         * matched the incoming request.
         */
        MutableFlag defaultMatch = new MutableFlag(false);

        try {
            // Runs before the property checks, so an ignored path is rejected even by a rule that
            // would otherwise match it.
            if (exclusionChecker.isIgnoredUri(request.getPath())) {
                return false;
            }

            // Checks run in this order and stop at the first failure. Because matchClassName
            // registers a typed call as a side effect, that registration happens only for rules
            // whose class name matches, even if a later check then fails.
            if (!matchClassName(request, rule, defaultMatch)) return false;
            if (!matchServletName(request, rule, defaultMatch)) return false;
            if (!matchUri(request, rule, defaultMatch)) return false;
            if (!matchHttpMethod(request, rule, defaultMatch)) return false;
            if (!matchHost(request, rule, defaultMatch)) return false;
            if (!matchPort(request, rule, defaultMatch)) return false;
            if (!matchParameters(request, rule, defaultMatch)) return false;
            if (!matchCookies(request, rule, defaultMatch)) return false;
            if (!matchHeaders(request, rule, defaultMatch)) return false;

            // Every check passes when its property is unset, so this catches a rule with no
            // properties configured; for example, a rule with only an unset URI and unset cookies
            // reaches here with the flag still false and is rejected.
            if (!defaultMatch.get()) return false;

            // a rule that needs method or payload capture registers its entry point here and does not match directly
            boolean captureMethod = checkRuleProperties(request, rule);
            // Evaluated after checkRuleProperties, which may already have set deferred naming on
            // the request; that flag is read again just below.
            boolean captureRule = shouldCaptureRule(rule);

            // The plain case: neither method capture nor rule capture is needed, so the rule
            // matches directly and true is returned.
            if (!captureMethod && !captureRule)
                return defaultMatch.get();

            // With deferred naming on, the entry point is registered for this request only, and is
            // also registered globally when AgentState.controlFlag is non-zero.
            if (request.isDeferredNaming()) {
                ServletEntryPointDetector.registerEntryPointForRequest(this.agentConfig, rule, defaultMatchPointName, captureMethod, request);
                if (AgentState.controlFlag != 0) {
                    ServletEntryPointDetector.registerEntryPoint(this.agentConfig, rule, defaultMatchPointName, captureMethod);
                }
            } else {
                ServletEntryPointDetector.registerEntryPoint(this.agentConfig, rule, defaultMatchPointName, captureMethod);
            }
            // Logs only the capture settings actually present on the rule, to show why it was
            // routed to the entry-point detector.
            if (debugEnabled) {
                if (rule.getXmlJavaBindingConfig() != null) logger.debug(encodedStrings[21] + rule.getXmlJavaBindingConfig());
                if (rule.getXpathExpressionConfig() != null) logger.debug(encodedStrings[20] + CollectionUtils.toDisplayString(rule.getXpathExpressionConfig()));
                if (rule.getMethodSplitConfig() != null) logger.debug(encodedStrings[19] + rule.getMethodSplitConfig());
            }

            // A rule routed to entry-point registration reports no match here, so the caller does
            // not name the transaction from this rule at this point.
            return false;

        } catch (Exception e) {
            // Any exception raised by the checks or by the registration turns into a non-match;
            // the stack trace is logged only when debug is on.
            if (debugEnabled) logger.debug(encodedStrings[22], e);
            return false;
        }
    }

    /**
     * Compares the rule's class-name pattern with request.getIdentity(). On success it also
     * registers a servlet-typed call for that identity with the snapshot service, whose label
     * includes the request's display name.
     */
    private boolean matchClassName(HttpRequestInfo request, ServletMatchRule rule, MutableFlag defaultMatch) {
        if (rule.getClassName() != null) {
            if (!rule.getClassName().matchString(request.getIdentity())) {
                if (traceEnabled) logger.trace(encodedStrings[12] + rule.getClassName() + encodedStrings[13] + request.getIdentity());
                return false;
            } else {
                defaultMatch.set(true);
                if (traceEnabled) logger.trace(encodedStrings[11] + request.getIdentity());
                TransactionMonitorService4.getTransactionMonitor().getSnapshotService().registerTypedCall(request.getIdentity(), CallType.SERVLET, encodedStrings[14] + request.getDisplayName());
            }
        }
        return true;
    }

    /**
     * Matches the rule's servlet-name pattern against request.getDisplayName(); an unset pattern
     * leaves the result and the shared flag unchanged.
     */
    private boolean matchServletName(HttpRequestInfo request, ServletMatchRule rule, MutableFlag defaultMatch) {
        if (rule.getServletName() != null) {
            if (debugEnabled) logger.debug(encodedStrings[17] + rule.getServletName().getMatchPattern() + encodedStrings[16] + request.getDisplayName());
            if (!rule.getServletName().matchString(request.getDisplayName())) {
                if (debugEnabled) logger.debug(encodedStrings[15] + rule.getServletName().getMatchPattern());
                return false;
            } else {
                defaultMatch.set(true);
                if (debugEnabled) logger.debug(encodedStrings[18] + request.getDisplayName());
            }
        }
        return true;
    }

    /**
     * Matches the rule's URI pattern against request.getPath(), the same path the exclusion
     * checker saw earlier.
     */
    private boolean matchUri(HttpRequestInfo request, ServletMatchRule rule, MutableFlag defaultMatch) {
        if (rule.getUri() != null) {
            if (debugEnabled) logger.debug(encodedStrings[25] + rule.getUri().getMatchPattern() + encodedStrings[16] + request.getPath());
            if (!rule.getUri().matchString(request.getPath())) {
                if (debugEnabled) logger.debug(encodedStrings[23] + rule.getUri().getMatchPattern());
                return false;
            } else {
                defaultMatch.set(true);
                if (debugEnabled) logger.debug(encodedStrings[24] + request.getPath());
            }
        }
        return true;
    }

    /**
     * The rule's method text must equal the upper-cased request.getServletName() exactly, with no
     * pattern matching. For example, a rule of GET matches a value of "get", because it becomes
     * "GET" before the comparison.
     */
    private boolean matchHttpMethod(HttpRequestInfo request, ServletMatchRule rule, MutableFlag defaultMatch) {
        if (rule.getHttpMethod() != null) {
            String uppercaseMethod = StringUtils.toUpperCase(request.getServletName());
            if (!rule.getHttpMethod().toString().equals(uppercaseMethod)) {
                if (debugEnabled) logger.debug(encodedStrings[9] + uppercaseMethod);
                return false;
            } else {
                defaultMatch.set(true);
                if (debugEnabled) logger.debug(encodedStrings[10] + uppercaseMethod);
            }
        }
        return true;
    }

    /**
     * Matches the rule's host pattern against request.getRemoteAddr(); a mismatch returns false
     * without a log line.
     */
    private boolean matchHost(HttpRequestInfo request, ServletMatchRule rule, MutableFlag defaultMatch) {
        if (rule.getHost() != null) {
            if (debugEnabled) logger.debug(encodedStrings[34] + request.getRemoteAddr() + "" + rule.getHost());
            if (rule.getHost().matchString(request.getRemoteAddr())) {
                defaultMatch.set(true);
            } else {
                return false;
            }
        }
        return true;
    }

    private boolean matchPort(HttpRequestInfo request, ServletMatchRule rule, MutableFlag defaultMatch) {
        if (rule.getPort() != null) {
            if (debugEnabled) logger.debug(encodedStrings[30] + request.getStatusCode() + "" + rule.getPort());
            // The rule's port pattern is matched against the decimal text of
            // request.getStatusCode(); for example, a value of 200 is tested as the string "200".
            if (rule.getPort().matchString(String.valueOf(request.getStatusCode()))) {
                defaultMatch.set(true);
            } else {
                return false;
            }
        }
        return true;
    }

    /**
     * Every parameter entry must pass, and the first failing entry returns false. The flag is set
     * only after all entries pass, and only when at least one entry exists.
     */
    private boolean matchParameters(HttpRequestInfo request, ServletMatchRule rule, MutableFlag defaultMatch) {

        boolean parametersMatch = true;
        if (rule.getParameters() != null && rule.getParameters().length > 0) {
            for (HTTPParameterMatchData current : rule.getParameters()) {
                boolean match = false;
                if (debugEnabled) logger.debug(encodedStrings[6] + current.getMatchType());
                // Looks the values up by the name's pattern text used as a literal key, so only
                // the null or non-null result drives the existence checks.
                String[] values = request.getValues(current.getName().getMatchPattern());
                switch (current.getMatchType()) {
                    case CHECK_FOR_EXISTENCE:
                        if (values != null) {
                            if (debugEnabled)
                                logger.debug(encodedStrings[1] + current.getName() + encodedStrings[2] + current.getName().getMatchPattern());
                            match = true;
                        }
                        break;
                    case CHECK_FOR_NON_EXISTENCE:
                        if (values != null) {
                            if (debugEnabled)
                                logger.debug(encodedStrings[0] + current.getName() + encodedStrings[2] + current.getName().getMatchPattern());
                            match = true;
                        }
                        break;
                    case COMPARE_VALUE:
                        // 2 usecases : single value and multiple values
                        if (values != null && matchesAnyValue(current.getValue(), values)) {
                            if (debugEnabled)
                                logger.debug(encodedStrings[3] + current.getName() + encodedStrings[4] + current.getName().getMatchPattern() + "" + current.getValue() + encodedStrings[5] + values);
                            match = true;
                        }
                        break;

                    // Any other match type leaves match false, and the rejection test below does
                    // not cover it, so such an entry always passes.
                    default:
                        break;
                }
                // Rejects in two cases: a non-existence entry whose parameter is present (match
                // was set because values came back), or an existence or compare entry that found
                // nothing. For example, CHECK_FOR_NON_EXISTENCE on a parameter that is present
                // returns false.
                if ((current.getMatchType() == ParameterMatchType.CHECK_FOR_NON_EXISTENCE && match) ||
                        ((current.getMatchType() == ParameterMatchType.CHECK_FOR_EXISTENCE
                           || current.getMatchType() == ParameterMatchType.COMPARE_VALUE) && !match)) {
                    return false;
                }
                // When AgentState.controlFlag is non-zero, only the first entry is checked before
                // the flag is set.
                if (AgentState.controlFlag != 0) break;
            }
            defaultMatch.set(true);
        }
        // Still true at this point, because every failure has already returned false directly.
        return parametersMatch;
    }

    /**
     * Same rules as matchParameters, but each entry reads a single value via request.getParameter,
     * so COMPARE_VALUE tests that one value with matchesValue.
     */
    private boolean matchHeaders(HttpRequestInfo request, ServletMatchRule rule, MutableFlag defaultMatch) {

        boolean headersMatch = true;
        if (rule.getHeaders() != null && rule.getHeaders().length > 0) {
            for (HTTPParameterMatchData current : rule.getHeaders()) {
                boolean match = false;
                if (debugEnabled) logger.debug(encodedStrings[6] + current.getMatchType());
                // The name's pattern text is used as a literal lookup key, as in matchParameters.
                String value = request.getParameter(current.getName().getMatchPattern());
                switch (current.getMatchType()) {
                    case CHECK_FOR_EXISTENCE:
                        if (value != null) {
                            if (debugEnabled)
                                logger.debug(encodedStrings[33] + current.getName() + encodedStrings[2] + current.getName().getMatchPattern());
                            match = true;
                        }
                        break;
                    case CHECK_FOR_NON_EXISTENCE:
                        if (value != null) {
                            if (debugEnabled)
                                logger.debug(encodedStrings[32] + current.getName() + encodedStrings[2] + current.getName().getMatchPattern());
                            match = true;
                        }
                        break;
                    case COMPARE_VALUE:
                        if (value != null && matchesValue(current.getValue(), value)) {
                            if (debugEnabled)
                                logger.debug(encodedStrings[31] + current.getName() + encodedStrings[4] + current.getName().getMatchPattern() + "" + current.getValue() + encodedStrings[5] + value);
                            match = true;
                        }
                        break;
                }
                if ((current.getMatchType() == ParameterMatchType.CHECK_FOR_NON_EXISTENCE && match) ||
                        ((current.getMatchType() == ParameterMatchType.CHECK_FOR_EXISTENCE
                          || current.getMatchType() == ParameterMatchType.COMPARE_VALUE) && !match)) {
                    return false;
                }
                // A non-zero AgentState.controlFlag stops after the first header entry, and the
                // flag is still set after it.
                if (AgentState.controlFlag != 0) break;
            }
            defaultMatch.set(true);
        }
        return headersMatch;
    }

    /**
     * Reads AgentState.controlFlag once at entry, so one consistent value governs every loop and
     * the final result. Each cookie rule scans the request's cookie entries until one satisfies
     * it.
     */
    public boolean matchCookies(HttpRequestInfo request, ServletMatchRule rule, MutableFlag defaultMatch) {
        boolean cookiesMatch = true;
        int state = AgentState.controlFlag;
        CookieMatchData[] cookies = rule.getCookies();
        if (cookies != null && cookies.length > 0) {

            // Holds CookieEntry objects; the cast in the loop below fails on anything else, and
            // matchesRequest catches that failure as a non-match.
            List headers = request.getHeaders();
            if (headers != null) {
                // A cheap early exit: with two cookie rules and only one cookie entry, this
                // returns false before any name is compared.
                if (headers.size() < cookies.length) return false;
                for (CookieMatchData current : cookies) {
                    boolean match = false;
                    // A fresh iterator per rule, so one cookie entry can satisfy several rules.
                    Iterator iter = headers.iterator();
                    while (!match && iter.hasNext()) {
                        CookieEntry entry = (CookieEntry) iter.next();
                        switch (current.getMatchType()) {
                            case CHECK_FOR_EXISTENCE:
                                if (matchesPattern(current.getName(), entry.getName())) {
                                    match = true;
                                }
                                break;
                            case CHECK_FOR_NON_EXISTENCE:
                                if (matchesPattern(current.getName(), entry.getName())) {
                                    match = true;
                                }
                                break;
                            case COMPARE_VALUE:
                                // For COMPARE_VALUE the name must equal the pattern text exactly,
                                // and only the value goes through pattern matching.
                                if (current.getName().getMatchPattern().equals(entry.getName()) &&
                                        matchesPattern(current.getValue(), entry.getValue())) {
                                    match = true;
                                }
                                break;
                        }
                        // With a non-zero state, only the first cookie entry is examined for each
                        // rule.
                        if (state != 0) break;
                    }
                    // A required cookie (existence or compare) that no entry satisfied makes the
                    // whole check fail.
                    if ((current.getMatchType() == ParameterMatchType.CHECK_FOR_EXISTENCE
                            || current.getMatchType() == ParameterMatchType.COMPARE_VALUE) && !match) {
                        return false;
                    }
                    // A cookie that must be absent but whose name matched an entry fails the
                    // check.
                    if (current.getMatchType() == ParameterMatchType.CHECK_FOR_NON_EXISTENCE && match) {
                        return false;
                    }
                    if (state != 0) break;
                }
                // With a non-zero state the check fails even after every rule passed, so the flag
                // is never set on that path.
                if (state != 0) return false;
                defaultMatch.set(true);
            } else {
                // Cookie rules exist but the request has no cookie list, so a rule that requires
                // cookies cannot match.
                return false;
            }
        }
        return cookiesMatch;
    }

    /**
     * A null pattern counts as no match, so a cookie rule without a name or value pattern never
     * matches an entry.
     */
    private boolean matchesPattern(StringMatch itemToMatch, String toMatch) {
        if (itemToMatch != null && itemToMatch.matchString(toMatch)) {
            return true;
        }
        return false;
    }

    /**
     * Returns true on the first value that the pattern matches; for example, with values {"a","b"}
     * and a pattern matching only "b", it returns true on the second element.
     */
    private boolean matchesAnyValue(StringMatch itemToMatch, String[] toMatch) {
        int state = AgentState.controlFlag;
        if (itemToMatch == null) {
            return false;
        }
        // An empty array never matches; a null array would throw, which is why the caller checks
        // for null first.
        for (String current : toMatch) {
            if (itemToMatch.matchString(current)) {
                if (debugEnabled)
                    logger.debug(encodedStrings[7] + current + encodedStrings[8] + StringUtils.arrayToString(toMatch));
                return true;
            }
            // A non-zero state captured at entry limits the scan to the first value.
            if (state != 0) break;
        }
        return false;
    }

    /**
     * Single-value form used by matchHeaders; a null pattern yields false instead of an exception.
     */
    private boolean matchesValue(StringMatch itemToMatch, String toMatch) {
        if (itemToMatch == null) {
            return false;
        }
        if (itemToMatch.matchString(toMatch)) {
            if (debugEnabled) logger.debug(encodedStrings[7] + toMatch + encodedStrings[8] + toMatch);
            return true;
        }
        return false;
    }

    /**
     * Resolve the IMatchPointRule with the EnabledFlag into a name.
     */
    public String resolveName(EnabledFlag incomingRequest, IMatchPointRule rule, String defaultName, MutableFlag continueRuleMatching) {
        // The casts throw ClassCastException for non-HTTP arguments, and this method does not
        // catch it.
        HttpRequestInfo request = (HttpRequestInfo) incomingRequest;
        ServletMatchRule theRule = (ServletMatchRule) rule;

        // Returns null when the rule has no properties, leaving the caller to fall back to its own
        // naming.
        if (theRule.getRuleProperties() == null || theRule.getRuleProperties().length == 0) {
            return null;
        }
        // Flattens the name/value pairs into a map before calling the resolver; the resolver
        // receives continueRuleMatching and the fixed true argument as given.
        Map props = NameValuePair.convertNameValuePairsToMap(theRule.getRuleProperties());
        String resolvedName = nameResolver.resolve(request, defaultName, true, props, continueRuleMatching);
        return resolvedName;
    }

    private boolean checkRuleProperties(HttpRequestInfo request, ServletMatchRule rule) {
        // Captured once, and read both inside the property loop and in the final return test.
        int state = AgentState.controlFlag;
        // Fills the context lazily so that an instance built with a null context can still read
        // the naming settings.
        if (agentConfig == null) {
            this.agentConfig = TransactionMonitorService4.getTransactionMonitor();
        }

        boolean captureMethod = false;
        // Without deferred naming, only requests whose servlet name equals encodedStrings[28] are
        // examined; any other returns false and leaves the request's deferred flag untouched.
        if (!this.agentConfig.isDeferredNamingEnabled()) {
            if (!request.getServletName().equals(encodedStrings[28])) {
                return captureMethod;
            }

            NameValuePair[] props = rule.getRuleProperties();
            if (props != null) {
                String value = null;
                String naming = null;

                // Looks for two properties by name: one gives the naming scheme text, the other
                // the key to look up in the request.
                for (NameValuePair prop : props) {
                    if (prop.getName().equals(encodedStrings[29])) {
                        naming = prop.getValue();
                    } else if (prop.getName().equals(encodedStrings[27])) {
                        value = prop.getValue();
                    }

                    // Acts as soon as both properties are seen, in either order. Method capture is
                    // needed only for the PARAM_VALUE scheme, when the request has no values under
                    // that key and is not excluded.
                    if (naming != null && value != null) {
                        if (UriSchemeParser.parse(naming) == URISuffixScheme.PARAM_VALUE && request.lookupValues(value) == null && !request.isExcluded()) {
                            captureMethod = true;
                        }
                        break;
                    }

                    if (state != 0) break;
                }
            }
            // Returns without marking deferred naming, so matchesRequest takes its non-deferred
            // registration branch for this request.
            if (state == 0) return captureMethod;
        }

        // Reached when deferred naming is enabled, or when the state is non-zero. matchesRequest
        // reads this flag right after the call, so setting it here switches the request to
        // per-request entry-point registration.
        request.setDeferredNaming(true);
        return captureMethod;
    }

    // only capture the methodSplit data or the payload data if the rule has a URI match pattern
    protected boolean shouldCaptureRule(ServletMatchRule rule) {

        // Lazy fill of the context, the same as in checkRuleProperties; either method may run
        // first.
        if (this.agentConfig == null) {
            this.agentConfig = TransactionMonitorService4.getTransactionMonitor();
        }

        // A rule without a URI pattern never triggers capture, whatever split settings it carries.
        if (rule.getUri() == null) {
            return false;
        }

        // Method-split settings take precedence: a rule that has both method-split and payload
        // settings is decided here alone.
        if (rule.getMethodSplitConfig() != null) {
            MethodTransactionSplitConfig methodConfig = rule.getMethodSplitConfig();
            // Only a method split whose class name equals encodedStrings[26] depends on the agent
            // setting; any other class name always requests capture.
            if (encodedStrings[26].equals(methodConfig.getClassName())) {

                return this.agentConfig.isMethodSplitByClassEnabled();
            } else {
                return true;
            }
        } else if (rule.getXpathExpressionConfig() != null || rule.getXmlJavaBindingConfig() != null) {
            // XPath or XML-binding payload settings request capture only while payload splitting
            // is enabled in the agent context.
            return this.agentConfig.isPayloadSplitEnabled();
        }
        return false;
    }


    static {
        // Runs before encodedStrings is initialized, because static initializers run in source
        // order, so this line decodes its logger name directly instead of reading the array.
        logger = Logger.getLogger(fromXorChars(toXorChars("")));
        // Initial values; matchesRequest refreshes both on every call.
        debugEnabled = logger.isDebugEnabled();
        traceEnabled = logger.isTraceEnabled();
    }


    /**
     * Messages and property names are read by position, so reordering or removing an element
     * changes the text used at every index that follows it.
     */
    private static final String encodedStrings[] = {
            fromXorChars(toXorChars("")),
            fromXorChars(toXorChars("")),
            fromXorChars(toXorChars("")),
            fromXorChars(toXorChars("")),
            fromXorChars(toXorChars("")),
            fromXorChars(toXorChars("")),
            fromXorChars(toXorChars("")),
            fromXorChars(toXorChars("")),
            fromXorChars(toXorChars("")),
            fromXorChars(toXorChars("")),
            fromXorChars(toXorChars("")),
            fromXorChars(toXorChars("")),
            fromXorChars(toXorChars("")),
            fromXorChars(toXorChars("")),
            fromXorChars(toXorChars("")),
            fromXorChars(toXorChars("")),
            fromXorChars(toXorChars("")),
            fromXorChars(toXorChars("")),
            fromXorChars(toXorChars("")),
            fromXorChars(toXorChars("")),
            fromXorChars(toXorChars("")),
            fromXorChars(toXorChars("")),
            fromXorChars(toXorChars("")),
            fromXorChars(toXorChars("")),
            fromXorChars(toXorChars("")),
            fromXorChars(toXorChars("")),
            fromXorChars(toXorChars("")),
            fromXorChars(toXorChars("")),
            fromXorChars(toXorChars("")),
            fromXorChars(toXorChars("")),
            fromXorChars(toXorChars("")),
            fromXorChars(toXorChars("")),
            fromXorChars(toXorChars("")),
            fromXorChars(toXorChars("")),
            fromXorChars(toXorChars("")),

    };


    /**
     * First decoding step: flips the character of a one-character string.
     * @param paramString
     * @return char[]
     */
    private static char[] toXorChars(String paramString) {
        // toCharArray returns a new array, so the edits here and in fromXorChars never change the
        // source string.
        char[] chars = paramString.toCharArray();
        int i = chars.length;
        // Only strings shorter than two characters get their first character XORed with 5; longer
        // strings pass through unchanged to fromXorChars.
        if (i < 2) {
            chars[0] = (char) (chars[0] ^ 5);
        }
        return chars;
    }

    /**
     * Decodes the characters with a repeating five-value XOR key.
     * @return String
     */

    private static String fromXorChars(char[] chars) {
        // XORs each position with the key for that position and interns the result, so equal
        // decoded strings share one instance; for example, position 7 uses xorKey(7), which is the
        // case-2 value 79.
        int i = chars.length;
        for (int j = 0; i > j; j++) {
            chars[j] = (char) (chars[j] ^ xorKey(j));
        }
        return new String(chars).intern();
    }

    /**
     * The key repeats every five positions: indices 0 to 3 select the four listed values, and
     * index 4 falls to the default of 5.
     */
    private static char xorKey(int j) {
        char res = 5;
        switch (j % 5) {
            case 0:
                res = 111;
                break;
            case 1:
                res = 10;
                break;
            case 2:
                res = 79;
                break;
            case 3:
                res = 25;
                break;
            default:
                break;
        }

        return res;
    }

}
