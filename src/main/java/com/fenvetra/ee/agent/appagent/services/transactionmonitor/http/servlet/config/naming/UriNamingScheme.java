/*
 * Names a request from its URI path. resolveSegmentedUri returns null for an empty URI and for a
 * URI on the ignored path, extension or substring lists. Outside the .NET agent it also returns
 * null for a URI matching an error redirect rule. Other URIs are either cut to their first or last
 * N segments, as the configuration asks, or passed whole to RequestNameResolver. The ignore lists
 * are static and filled once in the static initializer, while the error manager, resolver and
 * agent context belong to each instance.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.http.servlet.config.naming;

import com.fenvetra.ee.agent.appagent.kernel.AppAgentContext;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.AgentContext;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.ErrorInfo;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionMonitorService4;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.EnabledFlag;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.error.common.ErrorConfigManager;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.error.common.ErrorFactory;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.error.http.ErrorRule;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.http.request.HttpRequestInfo;
import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.ee.util.collections.CollectionUtils;
import com.fenvetra.ee.util.javaspecific.MutableFlag;
import com.fenvetra.ee.util.string.PatternBuilder;
import com.fenvetra.ee.util.string.StringUtils;
import org.apache.log4j.Logger;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class UriNamingScheme extends AbstractNamingScheme {
    private static final Logger logger;
    /**
     * Stays an empty array and is the starting value of ignoredPaths and ignoredExtensions until
     * the initializer replaces them.
     */
    private static String[] excludedPaths;
    private static String[] ignoredPaths;
    private static String[] ignoredExtensions;
    private static MinLengthSubstring[] ignoredSubstrings;
    /**
     * Null when the scheme is built with a null AgentContext, in which case matchesErrorRule
     * returns false.
     */
    private final ErrorConfigManager errorRules;
    private final RequestNameResolver requestNameResolver;
    private final AppAgentContext agentConfig;
    public static final String SEGMENT_MODE_KEY;
    public static final String SEGMENT_COUNT_KEY;

    private static final String[] strings;

    static {
        String[] decoded;
        decoded = new String[3];
        SEGMENT_COUNT_KEY = decodeString(toXorChars(""));
        SEGMENT_MODE_KEY = decodeString(toXorChars(""));
        decoded[0] = decodeString(toXorChars(""));
        decoded[1] = decodeString(toXorChars(""));
        decoded[2] = decodeString(toXorChars(""));
        strings = decoded;
        logger = Logger.getLogger(decodeString(toXorChars("")));
        excludedPaths = new String[0];
        ignoredPaths = excludedPaths;
        ignoredExtensions = excludedPaths;
        ignoredSubstrings = new MinLengthSubstring[0];
        // The raw HashSet collapses duplicate entries before conversion to the array that
        // isIgnoredUri scans.
        Set tempStor = new HashSet();
        tempStor.add(decodeString(toXorChars("")));
        tempStor.add(decodeString(toXorChars("")));
        tempStor.add(decodeString(toXorChars("")));
        tempStor.add(decodeString(toXorChars("")));
        tempStor.add(decodeString(toXorChars("")));
        tempStor.add(decodeString(toXorChars("")));
        tempStor.add(decodeString(toXorChars("")));
        ignoredPaths = ((String[]) CollectionUtils.toArray(tempStor, new String[tempStor.size()]));
        Set tempExtn = new HashSet();
        tempExtn.add(decodeString(toXorChars("")));
        tempExtn.add(decodeString(toXorChars("")));
        ignoredExtensions = ((String[]) CollectionUtils.toArray(tempExtn, new String[tempExtn.size()]));
        Set tempSub = new HashSet();
        // A single entry: strings[2] also serves as an ignored substring, tested only for URIs of
        // at least 43 characters.
        tempSub.add(new MinLengthSubstring(43, strings[2]));
        ignoredSubstrings = ((MinLengthSubstring[]) CollectionUtils.toArray(tempSub, new MinLengthSubstring[tempSub.size()]));
    }

    public UriNamingScheme() {
        // Uses the transaction monitor from TransactionMonitorService4 and the AppAgentContext
        // singleton.
        this(TransactionMonitorService4.getTransactionMonitor());
    }

    public UriNamingScheme(AgentContext context) {
        this(context, AppAgentContext.getInstance());
    }

    public UriNamingScheme(AgentContext context, AppAgentContext configFilePicker) {
        this.errorRules = (context == null ? null : context.getErrorConfigManager());
        this.agentConfig = configFilePicker;
        this.requestNameResolver = new RequestNameResolver(context);
    }

    @Override
    public String format(EnabledFlag enabledFlag, Map<String, String> config) {
        HttpRequestInfo info = (HttpRequestInfo) enabledFlag;
        return resolveSegmentedUri(info, info.getPath(), config);
    }

    private String resolveSegmentedUri(HttpRequestInfo info, String uri, Map<String, String> config) {
        if (StringUtils.isEmpty(uri))
            return null;
        // The ignore check runs before the error-rule check, so an ignored URI never reports an
        // error.
        if (isIgnoredUri(uri)) {
            return null;
        }
        // The .NET agent skips error-rule matching; elsewhere a match reports the error and yields
        // no name.
        if ((!this.agentConfig.isDotNetAppAgent()) && (matchesErrorRule(uri))) {
            return null;
        }

        // Unless the config is non-empty and holds both a segment mode and a segment count, the
        // whole URI goes to the resolver with true and no retry flag.
        if ((config != null) && (!config.isEmpty())) {
            String segmentMode = config.get(SEGMENT_MODE_KEY);
            if (StringUtils.isEmpty(segmentMode)) {
                return this.requestNameResolver.resolve(info, uri, true, config, null);
            }
            String segmentCountStr = config.get(SEGMENT_COUNT_KEY);
            if (StringUtils.isEmpty(segmentCountStr)) {
                return this.requestNameResolver.resolve(info, uri, true, config, null);
            }
            try {
                int segmentCount = Integer.parseInt(segmentCountStr);
                // A count of 0 returns the URI unchanged without asking the resolver; other
                // counts, negatives included, go to the StringUtils segment helpers.
                if (segmentCount == 0) {
                    return uri;
                }
                MutableFlag autoRetry = new MutableFlag(false);
                String segmentedUri = null;
                // A mode matching neither registered value leaves segmentedUri null; that null
                // goes to the resolver and is returned if the resolver also gives nothing.
                if (segmentMode.equals(SegmentSchemeRegistry.getValue(URISegmentScheme.FIRST_N_SEGMENTS))) {
                    segmentedUri = StringUtils.keepFirstSegments(uri, segmentCount);
                } else if (segmentMode.equals(SegmentSchemeRegistry.getValue(URISegmentScheme.LAST_N_SEGMENTS))) {
                    segmentedUri = StringUtils.keepLastSegments(uri, segmentCount);
                }
                // A non-null resolver result wins; if the resolver set the retry flag, no name is
                // produced at all; otherwise the segmented URI is the name.
                String resolved = this.requestNameResolver.resolve(info, segmentedUri, false, config, autoRetry);
                if (resolved != null) {
                    return resolved;
                }
                if (autoRetry.get()) {
                    return null;
                }
                return segmentedUri;
            } catch (Exception e) {
                // A non-numeric count makes parseInt throw NumberFormatException; that, or any
                // resolver failure, is logged as a warning with the URI and config, and the uncut
                // URI is returned.
                logger.warn(strings[0] + uri + strings[1] + config, e);
            }
            return uri;
        }

        return this.requestNameResolver.resolve(info, uri, true, config, null);
    }

    /**
     * Checks the URI against the error manager's redirect-page rules in array order, skipping null
     * rules. The first rule that matches and yields a non-null ErrorInfo has its error reported
     * and ends the check with true. A matching rule whose ErrorInfo is null lets the scan go on,
     * and a null manager, null rules or an empty array give false.
     */
    public boolean matchesErrorRule(String uri) {
        int flag = AgentState.flag;
        if (this.errorRules != null) {
            ErrorRule[] rules = this.errorRules.getRedirectPages();
            if ((rules != null) && (rules.length > 0)) {
                for (ErrorRule rule : rules) {
                    if ((rule != null) && (rule.matches(uri))) {
                        ErrorInfo info = ErrorFactory.create(rule, uri);
                        if (info != null) {
                            this.errorRules.reportError(info);
                            return true;
                        }
                    }
                    // a set state flag stops the scan after the first rule
                    if (flag != 0)
                        return false;
                }
            }
        }
        return false;
    }

    /**
     * Tests the URI against three static lists in turn: path patterns, then extension patterns,
     * both through PatternBuilder told whether this is the .NET agent, then substrings. The first
     * hit returns true.
     */
    public boolean isIgnoredUri(String uri) {
        int flag = AgentState.flag;
        int i = 0;
        for (int j = ignoredPaths.length; i < j; i++) {
            if (PatternBuilder.matchesPath(uri, ignoredPaths[i], this.agentConfig.isDotNetAppAgent())) {
                return true;
            }
            if (flag != 0) {
                break;
            }
        }
        i = 0;
        int j;
        for (j = ignoredExtensions.length; i < j; i++) {
            if (PatternBuilder.matchesExtension(uri, ignoredExtensions[i], this.agentConfig.isDotNetAppAgent())) {
                return true;
            }
            if (flag != 0) {
                break;
            }
        }

        for (MinLengthSubstring entry : ignoredSubstrings) {
            // For example, with minLength 43 a 42-character URI containing the substring is not
            // ignored, while a 43-character one is.
            if ((uri.length() >= entry.minLength) && (uri.indexOf(entry.substring) >= 0)) {
                return true;
            }
            if (flag != 0) {
                break;
            }
        }
        // When the shared counter is non-zero, AgentState.flag is set to the value read on entry
        // plus one before returning false.
        if (AgentState.counter != 0) {
            flag++;
            AgentState.flag = flag;
        }
        return false;
    }

    private static char[] toXorChars(String from) {
        char[] chars;
        chars = from.toCharArray();
        // A single-character input gets an extra XOR on its first character before decodeString
        // applies the repeating key.
        if (chars.length < 2) {
            chars[0] ^= '.';
        }

        return chars;
    }

    private static String decodeString(char[] chars) {
        for (int i = 0; i < chars.length; i++) {
            chars[i] ^= "~\r9>.".charAt(i % 5);
        }
        return new String(chars).intern();
    }
}
