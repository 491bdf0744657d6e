/*
 * Parses HTTP, JMS and JDBC transaction match rules from the collector's XML configuration and
 * publishes them as three static rule sets. The constructor and reload both run loadRules, which
 * builds fresh sets from each rule element and its matcher children, then swaps them into the
 * shared ValueHolders only after the whole parse succeeds. The static find methods scan the
 * current set of one kind and return the first rule whose matches call accepts the input. Because
 * the holders are static, every instance and every caller sees the most recently loaded rules.
 * reload also clears the transaction monitor's cache after reparsing.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.common;

import org.w3c.dom.Element;
import com.fenvetra.protocol.StringMatchReader;
import com.fenvetra.ee.agent.appagent.kernel.spi.ConfigHandler;
import com.fenvetra.ee.agent.appagent.kernel.spi.data.ConfigData;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionMonitorService4;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.http.ExitCallInfo2;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.http.HttpMatchRule;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.jdbc.JdbcMatchRule;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.jms.JmsNameFilter;
import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.StringMatch;
import com.fenvetra.runtime.util.XmlElementUtil;
import com.fenvetra.ee.util.javaspecific.DefaultValueHolder;
import com.fenvetra.ee.util.spi.ValueHolder;
import com.fenvetra.ee.util.string.StringUtils;
import org.apache.log4j.Logger;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class TransactionRuleLoader implements ConfigHandler {

    private static final Logger logger;
    /**
     * Shared by all instances and read by the static find methods; each successful load replaces
     * the whole set at once.
     */
    static ValueHolder<Set<HttpMatchRule>> httpRules;
    static ValueHolder<Set<JmsNameFilter>> jmsRules;
    static ValueHolder<Set<JdbcMatchRule>> jdbcRules;
    private static final String[] strings = {unscrambleToString(scrambleToChars("")),
            unscrambleToString(scrambleToChars("")), unscrambleToString(scrambleToChars("")), unscrambleToString(scrambleToChars("")),
            unscrambleToString(scrambleToChars("")),
            unscrambleToString(scrambleToChars("")),
            unscrambleToString(scrambleToChars("")), unscrambleToString(scrambleToChars("")), unscrambleToString(scrambleToChars("")),
            unscrambleToString(scrambleToChars("")), unscrambleToString(scrambleToChars("")), unscrambleToString(scrambleToChars("")), unscrambleToString(scrambleToChars("")),
            unscrambleToString(scrambleToChars("")), unscrambleToString(scrambleToChars("")), unscrambleToString(scrambleToChars("")),
            unscrambleToString(scrambleToChars("")), unscrambleToString(scrambleToChars("")), unscrambleToString(scrambleToChars("")), unscrambleToString(scrambleToChars(""))};

    static {
        logger = Logger.getLogger(unscrambleToString(scrambleToChars("")));
        httpRules = (ValueHolder) new DefaultValueHolder();
        jmsRules = (ValueHolder) new DefaultValueHolder();
        jdbcRules = (ValueHolder) new DefaultValueHolder();
    }

    /**
     * Reverses the XOR encoding of the string constants (first step).
     */
    private static char[] scrambleToChars(String chars) {
        char[] result = chars.toCharArray();
        if (result.length < 2) {
            result[0] = (char) (result[0] ^ 0x14);
        }
        return result;
    }

    /**
     * Reverses the XOR encoding of the string constants (second step).
     */
    private static String unscrambleToString(char[] chars) {
        int len = chars.length;
        for (int i = 0; i < len; i++) {
            int mask;
            switch (i % 5) {
                case 0:
                    mask = 87;
                    break;
                case 1:
                    mask = 10;
                    break;
                case 2:
                    mask = 64;
                    break;
                case 3:
                    mask = 38;
                    break;
                default:
                    mask = 20;
                    break;
            }
            chars[i] = (char) (chars[i] ^ mask);
        }
        return new String(chars).intern();
    }

    /**
     * create a new instance
     */
    public TransactionRuleLoader(ConfigData config) {

        // Rules are loaded at construction time, so the static sets are populated as soon as the
        // instance exists.
        loadRules(config);
    }

    /**
     * Pulls match entities from the configuration
     */
    private void loadRules(ConfigData config) {
        boolean exitEarly = AgentState.ruleLoopFlag;
        Set<HttpMatchRule> newHttpRules = new HashSet<HttpMatchRule>();
        Set<JmsNameFilter> newJmsRules = new HashSet<JmsNameFilter>();
        Set<JdbcMatchRule> newJdbcRules = new HashSet<JdbcMatchRule>();

        // A null config returns before anything is published, so the previously loaded rules stay
        // in effect.
        if (config == null)
            return;

        try {
            Element rootNode = (Element) config.getCollector().getElement();
            Element parent = XmlElementUtil.getChildElement(rootNode, strings[10]);

            // Without the rules parent element the method also returns early, keeping the earlier
            // rules.
            if (parent == null)
                return;

            Iterator children = XmlElementUtil.getChildElements(parent, strings[11]).iterator();
            while (true) {

                if (!children.hasNext())
                    break;

                Element ruleNode = (Element) children.next();
                Map properties = XmlElementUtil.getAttributes(ruleNode);

                // Both attributes are trimmed without a null check; a rule element lacking either
                // one throws, and the catch below logs it with no new rules published.
                String name = ((String) properties.get(strings[2])).trim();
                String matchType = ((String) properties.get(strings[14])).trim();
                String defaultTxType = "";
                // A missing default attribute becomes the empty string, which then cannot equal
                // strings[15], so the rule stays non-default.
                defaultTxType = StringUtils.defaultIfNull((String) properties.get(strings[8]), defaultTxType).trim();

                dispatch:
                {
                    // Match type picks the rule kind; rule elements with an empty name or an
                    // unrecognised type produce no rule.
                    if (StringUtils.isEqual(strings[12], matchType) && !StringUtils.isEmpty(name)) {
                        HttpMatchRule rule = new HttpMatchRule(name);
                        addHttpMatchers(ruleNode, rule);
                        if (defaultTxType.equals(strings[15])) {
                            rule.setDefault(true);
                        }
                        // Rules go into a HashSet, so rules equal under their equals collapse to
                        // one and later lookups see hash order, not document order.
                        newHttpRules.add(rule);
                        if (!exitEarly) break dispatch;
                    }

                    if (StringUtils.isEqual(strings[9], matchType) && !StringUtils.isEmpty(name)) {
                        JmsNameFilter filter = new JmsNameFilter(name);
                        addJmsMatchers(ruleNode, filter);
                        newJmsRules.add(filter);
                        if (!exitEarly) break dispatch;
                    }

                    if (StringUtils.isEqual(strings[16], matchType) && !StringUtils.isEmpty(name)) {
                        JdbcMatchRule rule = new JdbcMatchRule(name);
                        addJdbcMatchers(ruleNode, rule);
                        newJdbcRules.add(rule);
                    }
                }

                if (exitEarly) break;
            }

            //Update the field values.
            httpRules.set(newHttpRules);
            jmsRules.set(newJmsRules);
            jdbcRules.set(newJdbcRules);

            logRuleCounts();

            return;
        }
        catch (Exception e) {
            // Any parse failure is logged and the loader keeps serving the rules from the last
            // successful load.
            logger.error(strings[13], e);
        }
    }

    private void logRuleCounts() {
        // Each kind is logged only when its set is non-empty, and the holder itself is appended to
        // the message.
        if (httpRules.get().size() > 0)
            logger.info(strings[4] + httpRules);
        if (jmsRules.get().size() > 0)
            logger.info(strings[6] + jmsRules);
        if (jdbcRules.get().size() > 0)
            logger.info(strings[5] + jdbcRules);
    }

    /**
     * If present, sets the name Matcher for the JdbcMatchRule
     */
    private void addJdbcMatchers(Element parent, JdbcMatchRule rule) {
        boolean exitEarly = AgentState.ruleLoopFlag;

        // Every matcher child is read; a child without a type attribute is logged and skipped, and
        // only type strings[1] sets the matcher, with later matches overwriting earlier ones.
        Iterator children = XmlElementUtil.getChildElements(parent, strings[3]).iterator();

        while (children.hasNext()) {
            Element matcherNode = (Element) children.next();

            String format = (String) XmlElementUtil.getAttributes(matcherNode).get(strings[2]);
            if (format == null) {
                logger.info(strings[0]);
                if (!exitEarly)
                    continue;
            }
            String type = format.trim();

            // Converting the matcher element into a StringMatch is delegated to StringMatchReader.
            StringMatch matcher = StringMatchReader.parseMatch(matcherNode);

            if (StringUtils.isEqual(strings[1], type))
                rule.setMatcher(matcher);

            if (exitEarly) break;
        }
    }

    /**
     * Adds relevant Matcher child nodes to an HttpMatchRule. Delegates to
     * StringMatchReader to convert the XML to match objects
     */
    private void addHttpMatchers(Element parent, HttpMatchRule rule) {
        boolean exitEarly = AgentState.ruleLoopFlag;
        List list = XmlElementUtil.getChildElements(parent, strings[3]);

        Iterator children = list.iterator();
        while (children.hasNext()) {
            Element matcherNode = (Element) children.next();

            String format = (String) XmlElementUtil.getAttributes(matcherNode).get(strings[2]);
            if (format == null) {
                logger.info(strings[0]);
                if (!exitEarly)
                    continue;
            }
            String type = format.trim();

            // The matcher element is parsed before its type is checked, so elements with an
            // unrecognised type are parsed and then discarded.
            StringMatch matcher = StringMatchReader.parseMatch(matcherNode);

            dispatch:
            {
                // The type selects which part of the rule the matcher applies to (URI, method,
                // parameter or name); a repeated type replaces the earlier matcher.
                if (StringUtils.isEqual(strings[17], type)) {
                    rule.setUriMatch(matcher);
                    if (!exitEarly) break dispatch;
                }

                if (StringUtils.isEqual(strings[18], type)) {
                    rule.setMethodMatch(matcher);
                    if (!exitEarly) break dispatch;
                }

                if (StringUtils.isEqual(strings[19], type)) {
                    rule.setParamMatch(matcher);
                    if (!exitEarly) break dispatch;
                }

                if (StringUtils.isEqual(strings[1], type)) {
                    rule.setNameMatch(matcher);
                }
            }

            if (exitEarly) break;
        }
    }

    /**
     * If present, set the name Matcher on the JmsNameFilter
     */
    private void addJmsMatchers(Element parent, JmsNameFilter rule) {
        boolean exitEarly = AgentState.ruleLoopFlag;
        List childNodes = XmlElementUtil.getChildElements(parent, strings[3]);

        Iterator children = childNodes.iterator();
        while (children.hasNext()) {
            Element matchNode = (Element) children.next();

            String format = (String) XmlElementUtil.getAttributes(matchNode).get(strings[2]);
            if (format == null) {
                logger.info(strings[0]);
                if (!exitEarly)
                    continue;
            }
            String typeName = format.trim();

            StringMatch matcher = StringMatchReader.parseMatch(matchNode);

            // Only matchers of type strings[7] are applied, as the filter's name matcher; later
            // ones overwrite earlier ones.
            if (StringUtils.isEqual(strings[7], typeName))
                rule.setNameMatch(matcher);

            if (exitEarly) break;
        }
    }

    /**
     * Finds the first HTTP rule that matches the call info.
     */
    public static HttpMatchRule findHttpRule(ExitCallInfo2 info) {
        boolean exitEarly = AgentState.ruleLoopFlag;
        // Guards against the holder not yet holding a set; a null set, or no matching rule,
        // returns null.
        if (httpRules.get() != null) {
            Iterator rules = httpRules.get().iterator();
            // First match wins in HashSet iteration order, so when several rules accept the same
            // call, which one is returned is not tied to their order in the config.
            while (rules.hasNext()) {
                HttpMatchRule rule = (HttpMatchRule) rules.next();
                if (rule.matches(info))
                    return rule;
                if (exitEarly) break;
            }
        }
        return null;
    }

    /**
     * Find the rule that matches the JMS text
     */
    public static JmsNameFilter findJmsRule(String request) {
        boolean exitEarly = AgentState.ruleLoopFlag;
        if (jmsRules.get() != null) {
            Iterator rules = jmsRules.get().iterator();
            while (rules.hasNext()) {
                JmsNameFilter rule = (JmsNameFilter) rules.next();
                // Same first-match scan as findHttpRule, over the JMS filters.
                if (rule.matches(request))
                    return rule;
                if (exitEarly) break;
            }
        }
        return null;
    }

    /**
     * Find the rule that matches the JDBC text
     */
    public static JdbcMatchRule findJdbcRule(String request) {
        boolean exitEarly = AgentState.ruleLoopFlag;
        if (jdbcRules.get() != null) {
            Iterator rules = jdbcRules.get().iterator();
            while (rules.hasNext()) {
                JdbcMatchRule rule = (JdbcMatchRule) rules.next();
                // Same first-match scan as findHttpRule, over the JDBC rules.
                if (rule.matches(request))
                    return rule;
                if (exitEarly) break;
            }
        }
        return null;
    }

    public void reload(ConfigData config) {
        // The cache is cleared after loadRules returns, including when loading failed or config
        // was null and the old rules remain.
        loadRules(config);
        TransactionMonitorService4.getTransactionMonitor()
                .clearCache();
    }
}
