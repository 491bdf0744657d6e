package com.fenvetra.ee.agent.appagent.services.transactionmonitor.common;

import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.CustomMatchPointDefinition;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.IMatchPointRule;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.MatchPointRule;
import com.fenvetra.ee.util.javaspecific.MutableFlag;
import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

public class MatchPointLookupTest {

    /** Matches the definitions whose name is in the list. */
    static class NameMatcher implements MatchPointMatcher {
        final List<String> accepted;

        NameMatcher(String... accepted) {
            this.accepted = Arrays.asList(accepted);
        }

        public boolean matches(EnabledFlag enabledFlag, IMatchPointRule matchPointRule, String fqcnMethod, boolean ignoreFlags) {
            return accepted.contains(fqcnMethod);
        }
    }

    /** Also names the match point: by a fixed name, by none (null), or excludes the request. */
    static class NamingMatcher extends NameMatcher implements MatchPointNameResolver {
        final String name;
        final boolean exclude;

        NamingMatcher(String name, boolean exclude, String... accepted) {
            super(accepted);
            this.name = name;
            this.exclude = exclude;
        }

        public String resolveName(EnabledFlag enabledFlag, IMatchPointRule matchPointRule, String defaultName, MutableFlag excluded) {
            if (exclude) {
                excluded.set(true);
            }
            return name;
        }
    }

    private static CustomMatchPointDefinition definition(String name, boolean enabled) {
        MatchPointRule rule = new MatchPointRule() {
        };
        rule.setEnabled(enabled);
        return new CustomMatchPointDefinition(name, rule);
    }

    private static MatchPointResult resolve(List<CustomMatchPointDefinition> rules, MatchPointMatcher matcher) {
        return MatchPointLookup.resolve(rules, null, matcher, null, new HashSet<String>(), null);
    }

    @Test
    public void firstEnabledMatchingDefinitionNamesTheTransaction() {
        CustomMatchPointDefinition disabled = definition("checkout", false);
        CustomMatchPointDefinition other = definition("search", true);
        CustomMatchPointDefinition checkout = definition("checkout", true);
        CustomMatchPointDefinition later = definition("cart", true);

        MatchPointResult result = resolve(Arrays.asList(disabled, other, checkout, later), new NameMatcher("checkout", "cart"));

        assertSame(checkout, result.getMatchedDefinition());
        assertEquals(Collections.singleton(checkout), result.getDefinitions());
    }

    @Test
    public void noMatchingOrNoRulesGiveNone() {
        assertSame(MatchPointLookup.NONE, resolve(Arrays.asList(definition("search", true)), new NameMatcher("checkout")));
        assertSame(MatchPointLookup.NONE, resolve(null, new NameMatcher("checkout")));
    }

    @Test
    public void nameResolverNamesTheMatchPointOrExcludesIt() {
        List<CustomMatchPointDefinition> rules = Arrays.asList(definition("checkout", true));

        MatchPointResult named = resolve(rules, new NamingMatcher("checkout.pay", false, "checkout"));
        assertEquals(Collections.singleton("checkout.pay"), named.getNormalizedNames());
        assertTrue(named.getDefinitions().isEmpty());
        assertSame(rules.get(0), named.getMatchedDefinition());

        MatchPointResult byDefault = resolve(rules, new NamingMatcher(null, false, "checkout"));
        assertEquals(Collections.singleton("checkout"), byDefault.getNormalizedNames());

        assertSame(MatchPointLookup.NONE, resolve(rules, new NamingMatcher("checkout.pay", true, "checkout")));
    }
}
