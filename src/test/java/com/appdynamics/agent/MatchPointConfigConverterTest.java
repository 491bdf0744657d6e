package com.appdynamics.agent;

import appdynamics.pb.Common$StringMatchCondition;
import appdynamics.pb.Common$StringMatchCondition$Type;
import appdynamics.pb.EPType$EntryPointType;
import appdynamics.pb.TransactionMatchPointConfig$EntryPointMatchCondition$HTTPMatchRule;
import appdynamics.pb.TransactionMatchPointConfig$HTTPMethod;
import appdynamics.pb.TransactionMatchPointConfig$MatchPointConfig;
import appdynamics.pb.TransactionMatchPointConfig$MatchPointConfig$Builder;
import appdynamics.pb.TransactionMatchPointConfig$MatchPointConfig$CustomMatch;
import com.fenvetra.ee.controller.api.dto.NameValuePair;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.CustomMatchPointDefinition;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.DiscoveryNamingConfig;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.ExcludeRule;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.MatchPointDiscoveryConfig;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.StringMatch;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.StringMatchType;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.TransactionMatchPointConfig;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.http.HTTPMethod;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.http.servlet.ServletMatchRule;
import org.junit.Test;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Converts a controller servlet match point config into the protobuf match point config that the
 * proxy hands to a native agent, and reads the fields back through the built message's getters.
 */
public class MatchPointConfigConverterTest {

    private static ServletMatchRule servletRule(String uriPrefix, int priority, boolean enabled) {
        StringMatch uri = new StringMatch(StringMatchType.STARTSWITH, uriPrefix);
        uri.setInverse(true);
        ServletMatchRule rule = new ServletMatchRule();
        rule.setUri(uri);
        rule.setHttpMethod(HTTPMethod.POST);
        rule.setPriority(priority);
        rule.setEnabled(enabled);
        return rule;
    }

    private static TransactionMatchPointConfig config(ExcludeRule[] excludes, CustomMatchPointDefinition custom) {
        MatchPointDiscoveryConfig discovery = new MatchPointDiscoveryConfig(true, null, excludes);
        discovery.setNamingConfig(new DiscoveryNamingConfig("uri", new NameValuePair[] {new NameValuePair("segments", "2")}));
        return new TransactionMatchPointConfig(true, discovery, Collections.singletonList(custom));
    }

    private static CustomMatchPointDefinition custom(String btName, ServletMatchRule rule) {
        CustomMatchPointDefinition custom = new CustomMatchPointDefinition("checkout", rule);
        custom.setBusinessTransactionName(btName);
        custom.setId(42L);
        return custom;
    }

    @Test
    public void convertsCustomServletRule() throws Exception {
        TransactionMatchPointConfig$MatchPointConfig$Builder mpcb = TransactionMatchPointConfig$MatchPointConfig.newBuilder();
        MatchPointConfigConverter.applyServletWeb(mpcb, config(null, custom("Checkout", servletRule("/shop/checkout", 7, true))));

        TransactionMatchPointConfig$MatchPointConfig sent = mpcb.build();
        TransactionMatchPointConfig$MatchPointConfig mpc = TransactionMatchPointConfig$MatchPointConfig.parseFrom(sent.toByteArray());

        assertEquals(EPType$EntryPointType.WEB, mpc.getEntryPointType());
        assertTrue(mpc.getEnabled());
        assertEquals("uri", mpc.getDiscoveryConfig().getNamingScheme().getType());
        assertEquals("segments", mpc.getDiscoveryConfig().getNamingScheme().getProperties(0).getName());
        assertEquals(1, mpc.getCustomDefinitionsCount());
        TransactionMatchPointConfig$MatchPointConfig$CustomMatch custom = mpc.getCustomDefinitions(0);
        assertEquals(42L, custom.getId());
        assertEquals("Checkout", custom.getBtName());
        assertEquals(7, custom.getPriority());
        TransactionMatchPointConfig$EntryPointMatchCondition$HTTPMatchRule http = custom.getCondition().getHttp();
        assertEquals(TransactionMatchPointConfig$HTTPMethod.POST, http.getMethod());
        Common$StringMatchCondition uri = http.getUri();
        assertEquals(Common$StringMatchCondition$Type.STARTS_WITH, uri.getType());
        assertEquals("/shop/checkout", uri.getMatchStrings(0));
        assertTrue(uri.getIsNot());
        assertFalse(http.hasHost());
    }

    @Test
    public void dropsDisabledCustomRuleAndKeepsExcludeRule() {
        ExcludeRule exclude = new ExcludeRule("static", servletRule("/static", 1, true));
        TransactionMatchPointConfig$MatchPointConfig$Builder mpcb = TransactionMatchPointConfig$MatchPointConfig.newBuilder();
        MatchPointConfigConverter.applyServletWeb(mpcb,
                config(new ExcludeRule[] {exclude}, custom("Checkout", servletRule("/shop", 7, false))));

        TransactionMatchPointConfig$MatchPointConfig mpc = mpcb.build();
        assertEquals(0, mpc.getCustomDefinitionsCount());
        assertEquals(1, mpc.getDiscoveryConfig().getExcludesCount());
        assertEquals("/static", mpc.getDiscoveryConfig().getExcludes(0).getHttp().getUri().getMatchStrings(0));
    }
}
