/*
 * Keeps the JMX metric rules that say which MBeans to collect from. registerRules sorts incoming
 * rules: exclude rules go into pendingRules, and include rules are compiled into MBeanMetricQuery
 * objects in activeRules. When an include rule is replaced or removed, its attribute metrics are
 * also dropped from the MetricRegistry. groupActiveRules gives the collector the enabled, included
 * and non-excluded queries, bucketed by one key property. Exclusion checks compare ObjectNames by
 * domain and key properties using a recursive '*' and '?' wildcard matcher. The ReentrantLock
 * guards removal and domain disabling, and callers can also hold it from outside.
 */
package com.fenvetra.ee.agent.appagent.services.jmxservice.appserver.common;

import com.fenvetra.ee.controller.api.dto.jmx.JMXMetricRule;
import org.apache.log4j.Logger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.locks.ReentrantLock;

import javax.management.MBeanServer;
import javax.management.MalformedObjectNameException;
import javax.management.ObjectName;

public class JmxMetricRuleManager
{
    private static final Logger logger = Logger.getLogger(decodeString(decodeChars("")));


    /**
     * Receives removals only: each attribute metric of a query dropped in removeRule is removed
     * here.
     */
    private MetricRegistry registry;

    /**
     * Replaced as a whole, never changed in place here, so readers see either the old map or the
     * new one. The single-argument constructor leaves it empty until setServersByDomain is called.
     */
    private volatile Map<String, Set<MBeanServer>> serversByDomain = new HashMap<String, Set<MBeanServer>>(1);

    // activeRules are queried to run metric collection
    private ConcurrentMap<Long, MBeanMetricQuery> activeRules = new ConcurrentHashMap<Long, MBeanMetricQuery>(6);

    // pendingRules hold exclude rules used to filter matching MBeans out of query results
    private ConcurrentMap<Long, MBeanMetricQuery> pendingRules = new ConcurrentHashMap<Long, MBeanMetricQuery>(1);

    /**
     * Reentrant, so a caller that already holds it through lock() can still call registerRules or
     * removeRules, whose removeRule takes it again, without deadlocking.
     */
    private ReentrantLock lock = new ReentrantLock();

    /**
     * Replaced as a whole list; matchesFilter loops over whichever list is current when it starts.
     */
    public static volatile List<ObjectNameFilter> filters = Collections.emptyList();

    /**
     * Strings looked up by index across the class: log text, exception messages, and the domain
     * and property keys read in hasMonitoredDomain, addRule, groupActiveRules and
     * disableDomainRules.
     */
    private static final String[] encodedStrings = {decodeString(decodeChars("")),
            decodeString(decodeChars("")), decodeString(decodeChars("")),
            decodeString(decodeChars("")), decodeString(decodeChars("")),
            decodeString(decodeChars("")),
            decodeString(decodeChars("")),
            decodeString(decodeChars("")), decodeString(decodeChars("")),
            decodeString(decodeChars("")), decodeString(decodeChars("")),
            decodeString(decodeChars("")),
            decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")),
            decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")),
            decodeString(decodeChars("")), decodeString(decodeChars("")),
            decodeString(decodeChars("")), decodeString(decodeChars("")),
            decodeString(decodeChars("")),
            decodeString(decodeChars("")), decodeString(decodeChars("")),
            decodeString(decodeChars("")),
            decodeString(decodeChars("")), decodeString(decodeChars(""))};

    public JmxMetricRuleManager(Map<String, Set<MBeanServer>> serversByDomain, MetricRegistry registry)
    {
        this.serversByDomain = serversByDomain;
        this.registry = registry;
    }

    /**
     * serversByDomain keeps its empty default here, so hasMonitoredDomain returns false until
     * setServersByDomain supplies a map.
     */
    public JmxMetricRuleManager(MetricRegistry registry) {
        this.registry = registry;
    }

    public void setServersByDomain(Map<String, Set<MBeanServer>> serversByDomain) {
        this.serversByDomain = serversByDomain;
    }

    /**
     * Returns the live concurrent map, not a copy, so callers see later adds and removes.
     */
    public ConcurrentMap getActiveRules() {
        return activeRules;
    }

    public Map<String, Set<MBeanServer>> getServersByDomain() {
        return serversByDomain;
    }

    /**
     * True when either of two specific domain keys is present. The key at index 18 is also the one
     * that makes addRule normalize a pattern.
     */
    public boolean hasMonitoredDomain() {
        return serversByDomain.containsKey(encodedStrings[21]) ||
                serversByDomain.containsKey(encodedStrings[18]);
    }

    /**
     * @return true if the objectName matches a filter that also contains the given key
     */
    public static boolean matchesFilter(ObjectName objectName, String domain) {
        // The second argument is looked up among each filter's property keys, not compared to the
        // ObjectName's domain. The first filter that accepts the name and holds that key returns
        // true. An empty list returns false.
        for (ObjectNameFilter filter : filters) {
            if (filter.getObjectName().apply(objectName) && filter.getPropertyKeys().containsKey(domain)) {
                return true;
            }
        }

        return false;
    }


    public void lock() {
        lock.lock();
    }

    /**
     * Returns at once: false if another thread holds the lock, true if it was taken or is already
     * held by this thread.
     */
    public boolean tryLock() {
        return lock.tryLock();
    }

    /**
     * Must be called by the thread holding the lock, once per successful lock or tryLock;
     * otherwise ReentrantLock throws IllegalMonitorStateException.
     */
    public void unlock() {
        lock.unlock();
    }

    /**
     * Validate MBeanQuery patterns supplied by the rule set and register them.
     *
     * @param rules rules to register
     */
    public void registerRules(JMXMetricRule[] rules) {

        // A null or empty array changes nothing.
        if (null == rules || rules.length <= 0) {
            return;
        }

        for (JMXMetricRule rule : rules) {
            // Each rule gets its own try, so a malformed pattern in one rule is logged and the
            // remaining rules are still registered.
            try {
                if (logger.isTraceEnabled()) {
                    logger.trace(encodedStrings[23] + rule + encodedStrings[26]);
                }

                // Load rules that qualify as exclude rules
                if (rule.isExclude()) {
                    // Exclude patterns are parsed as given, without the normalization addRule
                    // applies. A bad pattern throws MalformedObjectNameException, which is caught
                    // below.
                    MBeanMetricQuery mbeanMetricQuery = new MBeanMetricQuery(rule, new ObjectName(rule.getMbeanQuery().getMbeanPattern()));
                    pendingRules.put(rule.getId(), mbeanMetricQuery);

                    logger.info(encodedStrings[24] + rule + "");

                    // If this id was an active include rule, it stops being collected and its
                    // metrics leave the registry.
                    removeRule(rule.getId());
                    continue;
                }

                // An id already present means the rule has changed. The old query is removed with
                // its metrics and rebuilt from the new settings.
                MBeanMetricQuery mbeanMetricQuery = activeRules.get(rule.getId());
                if (null == mbeanMetricQuery) {
                    // Load enabled include rules
                    addRule(rule);
                } else {
                    // deregister existing and register loaded
                    removeRule(rule.getId());
                    // If addRule throws here, the old query has already been removed, so the id
                    // ends up in neither map's active set until it is registered again.
                    addRule(rule);
                }

                // drop any exclude rule previously registered under this id
                pendingRules.remove(rule.getId());
            } catch (Exception e) {
                logger.error(encodedStrings[22] + rule + encodedStrings[25], e);
            }
        }
    }


    /**
     * @return all active MBeanMetricQuery instances that are enabled, included and didn't match an exclude rule, grouped by a key property of their object name
     */
    public Map<String, List<MBeanMetricQuery>> groupActiveRules() {

        // Uses a HashMap, so queries whose ObjectName lacks the grouping property are gathered
        // under a null key.
        Map<String, List<MBeanMetricQuery>> queriesByDomain = new HashMap<String, List<MBeanMetricQuery>>();
        List<MBeanMetricQuery> queries;
        for (MBeanMetricQuery query : activeRules.values()) {
            // If a rule is enabled and has no association with a registered exclude rule
            JMXMetricRule rule = query.getMetricRule();
            // disableDomainRules clears isIncluded, and any enabled exclude rule whose pattern
            // covers this query's ObjectName also hides it.
            if (rule.isEnabled() && query.isIncluded() && !matchesExcludeRule(query.getObjectName())) {
                // Bucket key: the value of one key property. For example, two queries with the
                // same value for that property end up in one list.
                String domain = query.getObjectName().getKeyPropertyList().get(encodedStrings[16]);
                if (null == (queries = queriesByDomain.get(domain))) {
                    queries = new ArrayList<MBeanMetricQuery>();
                    queriesByDomain.put(domain, queries);
                }
                queries.add(query);
            }
        }
        return queriesByDomain;
    }


    /**
     * De-register rules
     *
     * @param ruleIds set of rule IDs to deregister
     */
    public void removeRules(Set<Long> ruleIds) {
        // Each id is first treated as an exclude rule. If it was one, only the exclude entry goes,
        // and activeRules is left alone.
        for (Long ruleId : ruleIds) {
            MBeanMetricQuery excludeRule = pendingRules.remove(ruleId);

            if (null == excludeRule) {
                removeRule(ruleId);
            } else {
                logger.info(encodedStrings[19] + excludeRule.getMetricRule() + "");
            }
        }
    }


    /**
     * @param ruleId id of the rule to remove
     */
    private void removeRule(long ruleId) {
        try {
            lock();
            // The lock serializes this with disableDomainRules and with any caller holding the
            // lock. A missing id does nothing.
            MBeanMetricQuery existingQuery = activeRules.remove(ruleId);
            if (null != existingQuery) {
                logger.info(encodedStrings[20] + existingQuery.getMetricRule() + "");

                // Unregisters every attribute metric the old query created, so no stale metric
                // stays reported.
                for (JmxAttributeMetric jmxAttributeMetric : existingQuery.getAttributes()) {
                    registry.remove(jmxAttributeMetric);
                }
            }
        } finally {
            unlock();
        }
    }


    /**
     * @param mBeanObjectName name of the MBean to look for in the pending (excluded) rules
     * @return true if the ObjectName matches a registered exclude rule
     */
    public boolean matchesExcludeRule(ObjectName mBeanObjectName) {
        // Exclude rules that are disabled are skipped. With no pending rules, the result is false.
        for (MBeanMetricQuery excludeRule : pendingRules.values()) {
            if (excludeRule.getMetricRule().isEnabled() && propertiesMatch(mBeanObjectName, excludeRule.getObjectName())) {
                return true;
            }
        }
        return false;
    }


    /**
     * Disable the active rules of the matching domain and their metrics
     */
    public void disableDomainRules() {
        // Rules are not removed here: they stay in activeRules and their metrics stay in the
        // registry. They are only hidden from groupActiveRules and marked as not reported.
        try {
            lock();
            for (MBeanMetricQuery rule : activeRules.values()) {
                // Case-insensitive comparison of the rule's domain with one fixed string.
                if (encodedStrings[27].equalsIgnoreCase(rule.getMetricRule().getDomain())) {
                    rule.setIncluded(false);

                    List<JmxAttributeMetric> metrics = rule.getAttributes();
                    if (null != metrics) {
                        for (JmxAttributeMetric jmxAttributeMetric : metrics) {
                            jmxAttributeMetric.setReported(false);
                        }
                    }
                }
            }
        } finally {
            unlock();
        }
    }



    /**
     * Throws MalformedObjectNameException for a bad pattern; registerRules catches it. put
     * replaces any query already stored under the id.
     */
    private void addRule(JMXMetricRule rule) throws MalformedObjectNameException {
        String objectNamePattern = rule.getMbeanQuery().getMbeanPattern();
        // The text before the first ':'. Only one domain value takes the normalizing path below.
        String domainPattern = getDomainPattern(objectNamePattern);

        ObjectName objectName;
        if (encodedStrings[18].equals(domainPattern)) {
            String normalizedMbeanPattern = normalizeObjectName(objectNamePattern);
            objectName = new ObjectName(normalizedMbeanPattern);
        } else {
            // all other queries must be valid JMX queries
            objectName = new ObjectName(objectNamePattern);
        }

        // add active rule with most up-to-date settings
        activeRules.put(rule.getId(), new MBeanMetricQuery(rule, objectName));

        logger.info(encodedStrings[17] + rule + "");
    }


    /**
     * Collects characters until the first ':' and returns them without the ':'. For example,
     * "x=y:z" returns "x=y". An '=' must have a ':' somewhere after it or this throws. A newline
     * anywhere before the ':' throws. With no ':' the whole string is returned.
     */
    private String getDomainPattern(String mbeanPattern) throws MalformedObjectNameException {
        StringBuilder formattedString = new StringBuilder();
        char[] patternChars = mbeanPattern.toCharArray();
        int patternLength = patternChars.length;

        for (int charPos = 0; charPos < patternLength; charPos++) {
            char nextChar = patternChars[charPos];
            switch (nextChar) {
                case '=': {
                    // a key/value separator must be followed by a ':' further on
                    int separatorPos = charPos + 1;
                    // Post-increment: the loop stops just past the first ':' found, and throws if
                    // the scan reaches the end without one.
                    while (separatorPos < patternLength && patternChars[separatorPos++] != ':') {
                        if (separatorPos == patternLength) {
                            throw new MalformedObjectNameException(encodedStrings[1]);
                        }
                    }
                    break;
                }
                case '\n':
                    throw new MalformedObjectNameException(encodedStrings[3]);
                case ':':
                    return formattedString.toString();
                default:
                    break;
            }

            formattedString.append(nextChar);
        }

        // no domain separator found, return what was collected
        return formattedString.toString();
    }


    /**
     * Removes one pair of surrounding double quotes (char 34). For example, "\"abc\"" becomes abc.
     * A lone quote or a string quoted on one side only is returned unchanged.
     */
    public static String stripQuotes(String inputString) {
        int strlen = inputString.length();
        if (strlen >= 2 && inputString.charAt(0) == 34 && inputString.charAt(strlen - 1) == 34) {
            return inputString.substring(1, strlen - 1);
        } else {
            return inputString;
        }
    }


    /**
     * Validates a name pattern and rewrites it for the ObjectName constructor. First the domain is
     * copied up to and including ':'. Then each key=value property is checked: unquoted values are
     * wrapped in double quotes, and quoted values are copied without their quotes or escaping
     * backslashes. Any syntax error throws MalformedObjectNameException.
     */
    private String normalizeObjectName(String mbeanPattern) throws MalformedObjectNameException {
        StringBuilder normalizedName = new StringBuilder();
        int matchQuantifier = 0;
        char[] inputPattern = mbeanPattern.toCharArray();
        int patternLength = inputPattern.length;
        int tmpPos = 0;

        // copy the domain part up to and including the ':' separator
        domainLoop:
        while (tmpPos < patternLength) {
            char pivotSign = inputPattern[tmpPos];
            switch (pivotSign) {
                case '\n':
                    throw new MalformedObjectNameException(encodedStrings[3]);
                case '=': {
                    // Same check as in getDomainPattern: an '=' inside the domain part needs a ':'
                    // somewhere after it.
                    for (int pivotPos = tmpPos + 1; pivotPos < patternLength && inputPattern[pivotPos++] != ':'; ) {
                        if (pivotPos == patternLength) {
                            throw new MalformedObjectNameException(encodedStrings[1]);
                        }
                    }
                    break;
                }
                case ':':
                    ++tmpPos;
                    normalizedName.append(pivotSign);
                    break domainLoop;
                default:
                    break;
            }

            ++tmpPos;
            normalizedName.append(pivotSign);
        }

        // Reached when no ':' was found or nothing follows it: a pattern with no property part is
        // rejected.
        if (tmpPos == patternLength) {
            throw new MalformedObjectNameException(encodedStrings[9]);
        }

        // iterate over the remaining key/value properties
        while (tmpPos < patternLength) {
            char letter = inputPattern[tmpPos];
            // A bare '*' stands for any further properties. It may appear once, and only as a
            // whole element, followed by ',' or by the end.
            if (letter == 42) {  // *
                if (matchQuantifier != 0) {
                    throw new MalformedObjectNameException(encodedStrings[11]);
                }

                matchQuantifier = 1;
                if (tmpPos + 1 < patternLength && inputPattern[tmpPos + 1] != 44) {
                    throw new MalformedObjectNameException(encodedStrings[6]);
                }

                if (tmpPos + 1 == patternLength) {
                    ++tmpPos;
                    normalizedName.append(letter);
                    break;
                }

                // copy the wildcard and the comma after it
                tmpPos += 2;
                normalizedName.append(letter).append(',');
                continue;
            }

            int keyPos = tmpPos;

            // A property cannot start with '=' (char 61), because an empty key is rejected.
            if (inputPattern[keyPos] == 61) {
                throw new MalformedObjectNameException(encodedStrings[12]);
            }

            char currentPivot;
            // Copies key characters up to '='. Any of newline, '*', ',', ':' or '?' inside a key
            // throws, with a newline shown as a readable name in the message.
            while (keyPos < patternLength && (currentPivot = inputPattern[keyPos++]) != '=') {
                switch (currentPivot) {
                    case '\n':
                    case '*':
                    case ',':
                    case ':':
                    case '?': {
                        String errorString = currentPivot == '\n' ? encodedStrings[14] : "" + currentPivot;
                        throw new MalformedObjectNameException(encodedStrings[10] + errorString + encodedStrings[8]);
                    }
                    default:
                        normalizedName.append(currentPivot);
                }
            }

            if (inputPattern[keyPos - 1] == '=') {
                normalizedName.append("");
            }

            // The key ran to the end of the input without an '=', so the property has no value.
            if (inputPattern[keyPos - 1] != '=') {
                throw new MalformedObjectNameException(encodedStrings[13]);
            }

            boolean isQuoted;
            boolean isWildcard = false;
            char elementStep;
            // Quoted value: opening '"' is char 34, backslash is char 92. Only the escapes \" \*
            // \? \\ and \n are accepted, and only the escaped character is copied.
            if (keyPos < patternLength && inputPattern[keyPos] == 34) {
                isQuoted = true;

                // iterating a quoted value
                while (++keyPos < patternLength && (elementStep = inputPattern[keyPos]) != 34) {
                    if (elementStep == 92) {
                        if (++keyPos == patternLength) {
                            throw new MalformedObjectNameException(encodedStrings[7]);
                        }

                        elementStep = inputPattern[keyPos];
                        switch (elementStep) {
                            case '"':
                            case '*':
                            case '?':
                            case '\\':
                            case 'n':
                                break;
                            default:
                                throw new MalformedObjectNameException(encodedStrings[4] + elementStep + encodedStrings[0]);
                        }
                    } else {
                        // A raw newline (char 10) inside quotes throws.
                        if (elementStep == 10) {
                            throw new MalformedObjectNameException(encodedStrings[15]);
                        }

                        switch (elementStep) {
                            case '*':
                            case '?':
                                isWildcard = true;
                        }
                    }

                    normalizedName.append(elementStep);
                }

                // The input ended before the closing quote.
                if (keyPos == patternLength) {
                    throw new MalformedObjectNameException(encodedStrings[7]);
                }

                ++keyPos;

            } else {
                isQuoted = false;
                // Unquoted value: copied up to the next ',' between added double quotes. For
                // example, "type=Foo" produces Foo inside quotes.
                for (normalizedName.append('"'); keyPos < patternLength && (elementStep = inputPattern[keyPos]) != ','; ) {
                    switch (elementStep) {
                        case '*':
                        case '?':
                            isWildcard = true;
                            ++keyPos;
                            break;
                        default:
                            ++keyPos;
                    }

                    normalizedName.append(elementStep);
                }

                if (keyPos <= patternLength) {
                    normalizedName.append('"');
                }

                if (keyPos < patternLength && inputPattern[keyPos] == 44) {
                    normalizedName.append(inputPattern[keyPos]);
                }
            }

            // a single trailing character after the value is invalid
            if (keyPos == patternLength - 1) {
                if (isQuoted) {
                    throw new MalformedObjectNameException(encodedStrings[5] + inputPattern[keyPos] + "");
                } else {
                    throw new MalformedObjectNameException(encodedStrings[2]);
                }
            }

            // Steps past the separator that ended the value, onto the start of the next property.
            tmpPos = ++keyPos;
        }

        return normalizedName.toString();
    }

    /**
     * Matches a name against a pattern where '?' stands for any single character and '*' for any sequence.
     */
    private boolean wildcardMatch(char[] inputName, char[] inputPattern, int startPosInput, int startPosPattern) {
        // Recursive match. '?' (63) consumes one input character and '*' (42) tries every
        // remaining start position. For example, "a*c" against "abc": 'a' matches, then "c" is
        // tried at position 1 (fails) and at position 2 (succeeds). The match succeeds only when
        // both pattern and input are fully used.
        int inputNameSize = inputName.length;
        int inputSize = inputPattern.length;

        while (startPosPattern < inputSize) {
            char nextChar = inputPattern[startPosPattern++];
            if (nextChar == 63) {
                // any single character match against input object name
                ++startPosInput;
                if (startPosInput > inputNameSize) {
                    // input exhausted
                    return false;
                }
            } else if (nextChar == 42) {
                // wildcard group matching zero or more characters

                if (startPosPattern >= inputSize) {
                    // end of pattern reached, meaning there's nothing left to match
                    return true;
                }

                do {
                    if (wildcardMatch(inputName, inputPattern, startPosInput, startPosPattern)) {
                        return true;
                    }
                }
                while (++startPosInput < inputNameSize);

                return false;
            } else {

                if (startPosInput >= inputNameSize || nextChar != inputName[startPosInput++]) {
                    return false;
                }
            }
        }

        return startPosInput == inputNameSize;
    }


    /**
     * If either ObjectName has a wildcard domain, the pattern's domain is matched against the real
     * domain's text. Otherwise the domains must be exactly equal.
     */
    private boolean domainMatches(ObjectName realName, ObjectName patternName) {
        String provider = realName.getDomain();
        String extra = patternName.getDomain();

        if (realName.isDomainPattern() || patternName.isDomainPattern()) {
            return wildcardMatch(provider.toCharArray(), extra.toCharArray(), 0, 0);
        } else {
            return extra.equals(provider);
        }
    }


    /**
     * Determines if both ObjectNames match for the specified domain and the name includes the pattern's keys with matching values.
     */
    private boolean propertiesMatch(ObjectName name, ObjectName pattern) {
        // Every key of the pattern must be present in the name, with a value that wildcard-matches
        // once quotes are stripped on both sides. Extra keys in the name are ignored, so a pattern
        // with no key properties matches every name in a matching domain.
        if (domainMatches(name, pattern)) {
            Map<String, String> patternProperties = pattern.getKeyPropertyList();
            Map<String, String> objectProperties = name.getKeyPropertyList();
            for (Map.Entry<String, String> patternProperty : patternProperties.entrySet()) {
                String key = patternProperty.getKey();
                String objectValue = objectProperties.get(key);
                if (null == objectValue) {
                    return false;

                } else {
                    objectValue = stripQuotes(objectValue);
                    String patternValue = patternProperty.getValue();
                    if (!wildcardMatch(objectValue.toCharArray(), stripQuotes(patternValue).toCharArray(), 0, 0)) {
                        return false;
                    }
                }
            }
            return true;

        } else {
            return false;
        }
    }




    /**
     * XORs each character in place with one of five fixed characters, chosen by its position mod
     * 5, and returns the interned result.
     */
    private static String decodeString(char[] encrypted) {
        for (int i = 0, len = encrypted.length; i < len; i++) {
            encrypted[i] ^= (char) (i % 5 == 0 ? '#' :
                    (i % 5 == 1 ? '+' :
                            (i % 5 == 2 ? '^' :
                                    (i % 5 == 3 ? 'U' : '.'))));
        }
        return new String(encrypted).intern();

    }

    private static char[] decodeChars(String encrypted) {

        char[] result =  encrypted.toCharArray();

        if(result.length < 2)
            result[ 0 ] ^= 0x2E;

        return result;
    }

}
