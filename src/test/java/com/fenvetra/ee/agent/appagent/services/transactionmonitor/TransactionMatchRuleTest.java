package com.fenvetra.ee.agent.appagent.services.transactionmonitor;

import com.fenvetra.ee.agent.appagent.services.bciengine.spi.MatchContext;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.StringMatch;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.StringMatchType;
import org.junit.Test;

import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class TransactionMatchRuleTest {

    private static List<StringMatch> match(StringMatchType type, String pattern) {
        return Collections.singletonList(new StringMatch(type, pattern));
    }

    private static MatchContext ctx(Class<?> c) {
        return new MatchContext(c);
    }

    @Test
    public void ruleMatchesClassByItsClassNameMatches() {
        BusinessTransactionMatcher definitions = new BusinessTransactionMatcher(true, null, null);
        TransactionMatchRule rule = new TransactionMatchRule(null, match(StringMatchType.ENDSWITH, "ArrayList"), null, null, null, definitions);

        assertTrue(rule.matches(ctx(java.util.ArrayList.class)));
        assertFalse(rule.matches(ctx(java.util.LinkedList.class)));
    }

    @Test
    public void includeAndExcludePrefixesLimitTheRule() {
        List<StringMatch> include = match(StringMatchType.STARTSWITH, "java.util.");
        List<StringMatch> exclude = match(StringMatchType.STARTSWITH, "java.util.concurrent.");
        BusinessTransactionMatcher definitions = new BusinessTransactionMatcher(true, include, exclude);
        TransactionMatchRule anyClass = new TransactionMatchRule(null, null, null, null, null, definitions);

        assertTrue(anyClass.matches(ctx(java.util.HashMap.class)));
        assertFalse(anyClass.matches(ctx(java.util.concurrent.ConcurrentHashMap.class)));
        assertFalse(anyClass.matches(ctx(String.class)));
    }

    @Test
    public void rulesWithTheSameMatchesAreEqual() {
        BusinessTransactionMatcher definitions = new BusinessTransactionMatcher(true, null, null);
        List<StringMatch> names = match(StringMatchType.EQUALS, "a.B");
        List<StringMatch> run = match(StringMatchType.EQUALS, "run");
        TransactionMatchRule one = new TransactionMatchRule(null, names, run, null, null, definitions);
        TransactionMatchRule same = new TransactionMatchRule(null, names, run, null, null, definitions);
        TransactionMatchRule otherMethod = new TransactionMatchRule(null, names, match(StringMatchType.EQUALS, "call"), null, null, definitions);

        assertEquals(one, same);
        assertEquals(one.hashCode(), same.hashCode());
        assertFalse(one.equals(otherMethod));
    }
}
