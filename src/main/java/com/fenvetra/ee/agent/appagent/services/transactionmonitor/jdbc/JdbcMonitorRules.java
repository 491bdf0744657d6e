package com.fenvetra.ee.agent.appagent.services.transactionmonitor.jdbc;

import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionMonitorService4;
import com.fenvetra.ee.agent.appagent.entrypoint.bciengine.FastInterceptorClassRegistryBoot;
import com.fenvetra.ee.agent.appagent.services.bciengine.AbstractRuleSet;
import com.fenvetra.ee.agent.appagent.services.bciengine.BciEngineException;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.ClassMatchRuleHandler;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.ClassRuleSpec;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.ExitRuleHandler;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.InterceptorBinding;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.MethodMatcher;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.MethodNameListMatcher;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.RuleFactory;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionMonitorService;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.StringMatch;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.StringMatchType;
import org.apache.log4j.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * Rules for jdbc calls capture
 */
@Deprecated
public class JdbcMonitorRules extends AbstractRuleSet {

    private static final String[] strings;

    static {
        strings = new String[]{
                decodeString(decodeChars("")),
                decodeString(decodeChars("")),
                decodeString(decodeChars("")),
                decodeString(decodeChars("")),
                decodeString(decodeChars("")),
                decodeString(decodeChars("")),
                decodeString(decodeChars("")),
                decodeString(decodeChars("")),
                decodeString(decodeChars("")),
                decodeString(decodeChars("")),
                decodeString(decodeChars("")),
                decodeString(decodeChars("")),
                decodeString(decodeChars("")),
                decodeString(decodeChars("")),
                decodeString(decodeChars("")),
                decodeString(decodeChars("")),
                decodeString(decodeChars("")),
                decodeString(decodeChars("")),
                decodeString(decodeChars("")),
                decodeString(decodeChars("")),
                decodeString(decodeChars("")),
                decodeString(decodeChars("")),
                decodeString(decodeChars("")),
                decodeString(decodeChars("")),
                decodeString(decodeChars("")),
                decodeString(decodeChars("")),
        };
    }

    private static final Logger logger = Logger
            .getLogger(decodeString(decodeChars("")));

    public JdbcMonitorRules() {
        super(logger, TransactionMonitorService4.getTransactionMonitor().getRuleManagementService(), true);
    }

    public void registerRules() {

        FastInterceptorClassRegistryBoot.bindFastInterceptorInstance(new JdbcClassDiscoveryInterceptor());
        FastInterceptorClassRegistryBoot.bindFastInterceptorInstance(new PrepareStatementInterceptor());
        FastInterceptorClassRegistryBoot.bindFastInterceptorInstance(new JdbcAddBatchInterceptor());
        FastInterceptorClassRegistryBoot.bindFastInterceptorInstance(new JdbcUpdateBatchInterceptor());
        FastInterceptorClassRegistryBoot.bindFastInterceptorInstance(new AbstractDbInterceptor());
        FastInterceptorClassRegistryBoot.bindFastInterceptorInstance(new BindParameterInterceptor());
        FastInterceptorClassRegistryBoot.bindFastInterceptorInstance(new JdbcCallbackInterceptor());
        FastInterceptorClassRegistryBoot.bindFastInterceptorInstance(new ConnectionStateInterceptor());
        FastInterceptorClassRegistryBoot.bindFastInterceptorInstance(new ConnectionCommitInterceptor());
        FastInterceptorClassRegistryBoot.bindFastInterceptorInstance(new JDBCConnectionRollbackInterceptor());
        FastInterceptorClassRegistryBoot.bindFastInterceptorInstance(new JdbcConnectInterceptor());
        FastInterceptorClassRegistryBoot.bindFastInterceptorInstance(new ConnectionGetInterceptor());

        try {
            super.beginRegistration();
            InterceptorBinding interceptorBinding = new InterceptorBinding(
                    new ExitRuleHandler(strings[12], RuleFactory.createMatcher(
                            getPrepareRuleSpecs())),
                            JdbcClassDiscoveryInterceptor.class);
            interceptorBinding.setRuleName(strings[11]);
            interceptorBinding.enable();
            super.bindRule(interceptorBinding);

            interceptorBinding = new InterceptorBinding(
                    new ClassMatchRuleHandler(new StringMatch(StringMatchType.CONTAINS,
                            strings[14]), RuleFactory
                            .createMatcher(getPrepareRuleSpecs())),
                            JdbcClassDiscoveryInterceptor.class);
            interceptorBinding.setRuleName(strings[11]);
            interceptorBinding.enable();
            super.bindRule(interceptorBinding);

            interceptorBinding = new InterceptorBinding(
                    new ExitRuleHandler(
                            strings[16],
                            RuleFactory.createMatcher(getStatementRuleSpecs())),
                            JdbcClassDiscoveryInterceptor.class);
            interceptorBinding.setRuleName(strings[9]);
            interceptorBinding.enable();
            super.bindRule(interceptorBinding);

            interceptorBinding = new InterceptorBinding(
                    new ClassMatchRuleHandler(new StringMatch(StringMatchType.CONTAINS,
                            strings[10]), RuleFactory
                            .createMatcher(getStatementRuleSpecs())),
                            JdbcClassDiscoveryInterceptor.class);
            interceptorBinding.setRuleName(strings[9]);
            interceptorBinding.enable();
            super.bindRule(interceptorBinding);


            interceptorBinding = new InterceptorBinding(
                    new ExitRuleHandler(
                            strings[17],
                            createMethodListMatcher()),
                            JdbcClassDiscoveryInterceptor.class);
            interceptorBinding.setRuleName(strings[18]);
            interceptorBinding.enable();
            super.bindRule(interceptorBinding);

            interceptorBinding = new InterceptorBinding(
                    new ClassMatchRuleHandler(new StringMatch(StringMatchType.CONTAINS,
                            strings[13]), createMethodListMatcher()),
                            JdbcClassDiscoveryInterceptor.class);
            interceptorBinding.setRuleName(strings[18]);
            interceptorBinding.enable();
            super.bindRule(interceptorBinding);

            super.commit();
        } catch (BciEngineException e) {
            e.log(logger, this.getClass().getSimpleName() + strings[15]);
        }
    }

    private MethodNameListMatcher createMethodListMatcher() {
        return new MethodNameListMatcher(new StringMatch(StringMatchType.INLIST, strings[20]));
    }

    private List<ClassRuleSpec> getStatementRuleSpecs() {
        List<ClassRuleSpec> list = new ArrayList<ClassRuleSpec>();
        list.add(new ClassRuleSpec(strings[8], strings[6]));
        list.add(new ClassRuleSpec(strings[3], strings[5]));
        list.add(new ClassRuleSpec(strings[7], strings[4]));
        return list;
    }

    public void addStatementRule(String handler, InterceptorBinding interceptorBinding) {
        addRule(interceptorBinding);
        try {
            super.beginUpdate();

            interceptorBinding = new InterceptorBinding(
                    new MethodMatcher(handler, RuleFactory
                            .createMatcher(getStatementRuleSpecs())),
                            AbstractDbInterceptor.class);
            super.bindRule(interceptorBinding);

            super.commit();
        } catch (BciEngineException e) {
            e.log(logger, this.getClass().getSimpleName() + strings[2]);
        }
    }

    public void addConnectionRules(String className, InterceptorBinding interceptorBinding) {
        addRule(interceptorBinding);
        try {
            super.beginUpdate();

            MethodMatcher ruleHandler = new MethodMatcher(className,
                    new StringMatch(
                            StringMatchType.EQUALS,
                            strings[25]));
            super.bindRule(new InterceptorBinding(ruleHandler, ConnectionStateInterceptor.class));

            ruleHandler = new MethodMatcher(
                    className,
                    new StringMatch(
                            StringMatchType.EQUALS,
                            strings[21]));
            super.bindRule(new InterceptorBinding(ruleHandler, ConnectionStateInterceptor.class));


            ruleHandler = new MethodMatcher(className,
                    new StringMatch(StringMatchType.EQUALS,
                            strings[22]));
            super.bindRule(new InterceptorBinding(ruleHandler, ConnectionCommitInterceptor.class));
            ruleHandler = new MethodMatcher(className,
                    new StringMatch(StringMatchType.EQUALS,
                            strings[23]));
            super.bindRule(new InterceptorBinding(ruleHandler, JDBCConnectionRollbackInterceptor.class));

            super.commit();
        } catch (BciEngineException e) {
            e.log(logger, this.getClass().getSimpleName() + strings[24]);
        }
    }

    @Override
    public void addRule(InterceptorBinding interceptorBinding) {

        try {
            super.beginUpdate();

            super.addRule(interceptorBinding);

            super.commit();
        } catch (BciEngineException e) {
            e.log(logger, this.getClass().getSimpleName() + strings[1]);
        }
    }

    public void addPrepareRule(String className, InterceptorBinding interceptorBinding) {
        addRule(interceptorBinding);
        try {
            super.beginUpdate();

            MethodMatcher ruleHandler = new MethodMatcher(className,
                    RuleFactory.createMatcher(getPrepareRuleSpecs()));
            super.bindRule(new InterceptorBinding(ruleHandler,
                    PrepareStatementInterceptor.class));

            super.commit();
        } catch (BciEngineException e) {
            e.log(logger, this.getClass().getSimpleName() + strings[0]);
        }
    }

    private List<ClassRuleSpec> getPrepareRuleSpecs() {
        List<ClassRuleSpec> list = new ArrayList<ClassRuleSpec>();
        ClassRuleSpec classRule = new ClassRuleSpec(strings[7],
                strings[4]);
        classRule.addMethod(strings[19]);
        list.add(classRule);

        list.addAll(
                JdbcInstrumentationRules.createRules(strings[8],
                        strings[6]));
        list.addAll(
                JdbcInstrumentationRules.createRules(strings[3],
                        strings[5]));
        return list;
    }

    // Decodes the obfuscated string constants.
    private static char[] decodeChars(String string) {
        char[] chars = string.toCharArray();
        if (chars.length < 2) {
            chars[0] ^= 'r';
        }
        return chars;
    }

    private static String decodeString(char[] string) {
        char[] chars = string;
        for (int i = 0, n = chars.length; i < n; i++) {
            chars[i] ^= i % 5 == 0 ? 3
                    : i % 5 == 1 ? '_'
                    : i % 5 == 2 ? '^'
                    : i % 5 == 3 ? '}' : 'r';
        }
        return new String(chars).intern();
    }
}
