/*
 * Registers bytecode-instrumentation rules that send JDBC prepare, statement and connection calls
 * to the interceptors in this package. The constructor ties the engine to the transaction
 * monitor's instrumentation context. registerRules then binds interceptor instances and installs
 * six rules in one begin/commit batch. The public add methods append later rules, each through its
 * own resume/commit batch, and share the class rule lists built by getPrepareRuleSpecs and
 * getStatementRuleSpecs. All string constants are decoded into a static table at class load, and
 * every registration failure is logged rather than rethrown.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.jdbc;

import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionMonitorService4;
import com.fenvetra.ee.agent.appagent.entrypoint.bciengine.FastInterceptorClassRegistryBoot;
import com.fenvetra.ee.agent.appagent.services.bciengine.InstrumentationEngine;
import com.fenvetra.ee.agent.appagent.services.bciengine.BciEngineException;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.ClassRuleSpec;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.ExitRuleHandler;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.InterceptorBinding;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.MethodMatcher;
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
public class JdbcMonitorRules extends InstrumentationEngine {

    /**
     * Decoded constants are looked up by position, so the indices used below (0 to 25) must stay
     * in step with the order of entries in the initializer.
     */
    private static final String[] strings;

    static {
        // This runs before the logger field is set, because static initializers execute in textual
        // order. Each entry decodes its own array in place.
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

    /**
     * The logger name is decoded with the same helpers. The logger is passed to the engine
     * superclass and used for every failure report in this class.
     */
    private static final Logger logger = Logger
            .getLogger(decodeString(decodeChars("")));

    public JdbcMonitorRules() {
        // The instrumentation context is fetched once, here at construction, from the transaction
        // monitor.
        super(logger, TransactionMonitorService4.getTransactionMonitor().getInstrumentationContext(), true);
    }

    public void registerRules() {

        // Binds one instance of each interceptor in the fast registry; the rules below and in the
        // add methods refer to these interceptors only by class.
        FastInterceptorClassRegistryBoot.bindFastInterceptorInstance(new JdbcIdentificationInterceptor());
        FastInterceptorClassRegistryBoot.bindFastInterceptorInstance(new DbPreparedStatementInterceptor());
        FastInterceptorClassRegistryBoot.bindFastInterceptorInstance(new JdbcAddBatchInterceptor());
        FastInterceptorClassRegistryBoot.bindFastInterceptorInstance(new JdbcUpdateBatchInterceptor());
        FastInterceptorClassRegistryBoot.bindFastInterceptorInstance(new AbstractDbInterceptor());
        FastInterceptorClassRegistryBoot.bindFastInterceptorInstance(new BindParameterInterceptor());
        FastInterceptorClassRegistryBoot.bindFastInterceptorInstance(new JdbcStatementInterceptor());
        FastInterceptorClassRegistryBoot.bindFastInterceptorInstance(new ConnectionCloseInterceptor());
        FastInterceptorClassRegistryBoot.bindFastInterceptorInstance(new ConnectionCommitInterceptor());
        FastInterceptorClassRegistryBoot.bindFastInterceptorInstance(new JDBCConnectionRollbackInterceptor());
        FastInterceptorClassRegistryBoot.bindFastInterceptorInstance(new ConnectionGetInterceptor());
        FastInterceptorClassRegistryBoot.bindFastInterceptorInstance(new ConnectionGetInterceptor());

        try {
            // Everything up to commitRegistration is one batch. A BciEngineException at any step
            // jumps past the commit and is only logged.
            super.beginRegistration();
            // Rules come in pairs that share one discovery key and one class rule list: an
            // ExitRuleHandler and a MethodMatcher with a CONTAINS method-name test, both bound to
            // JdbcIdentificationInterceptor. This first pair covers the prepare class list.
            InterceptorBinding interceptorBinding = new InterceptorBinding(
                    new ExitRuleHandler(strings[12], getPrepareRuleSpecs().toArray(new ClassRuleSpec[0])),
                            JdbcIdentificationInterceptor.class);
            interceptorBinding.setDiscoveryKey(strings[11]);
            super.addInterceptorBinding(interceptorBinding);

            interceptorBinding = new InterceptorBinding(
                    new MethodMatcher(new StringMatch(StringMatchType.CONTAINS,
                            strings[14]), getPrepareRuleSpecs().toArray(new ClassRuleSpec[0])),
                            JdbcIdentificationInterceptor.class);
            interceptorBinding.setDiscoveryKey(strings[11]);
            super.addInterceptorBinding(interceptorBinding);

            // The second pair covers the statement class list and uses discovery key strings[9].
            interceptorBinding = new InterceptorBinding(
                    new ExitRuleHandler(
                            strings[16],
                            getStatementRuleSpecs().toArray(new ClassRuleSpec[0])),
                            JdbcIdentificationInterceptor.class);
            interceptorBinding.setDiscoveryKey(strings[9]);
            super.addInterceptorBinding(interceptorBinding);

            interceptorBinding = new InterceptorBinding(
                    new MethodMatcher(new StringMatch(StringMatchType.CONTAINS,
                            strings[10]), getStatementRuleSpecs().toArray(new ClassRuleSpec[0])),
                            JdbcIdentificationInterceptor.class);
            interceptorBinding.setDiscoveryKey(strings[9]);
            super.addInterceptorBinding(interceptorBinding);


            // The third pair matches method names through the INLIST matcher instead of a class
            // rule list, and uses discovery key strings[18].
            interceptorBinding = new InterceptorBinding(
                    new ExitRuleHandler(
                            strings[17],
                            createMethodListMatcher()),
                            JdbcIdentificationInterceptor.class);
            interceptorBinding.setDiscoveryKey(strings[18]);
            super.addInterceptorBinding(interceptorBinding);

            interceptorBinding = new InterceptorBinding(
                    new MethodMatcher(new StringMatch(StringMatchType.CONTAINS,
                            strings[13]), createMethodListMatcher()),
                            JdbcIdentificationInterceptor.class);
            interceptorBinding.setDiscoveryKey(strings[18]);
            super.addInterceptorBinding(interceptorBinding);

            super.commitRegistration();
        } catch (BciEngineException e) {
            // The message is the simple class name plus a suffix. Nothing is rethrown, so the
            // caller sees no failure.
            e.log(logger, this.getClass().getSimpleName() + strings[15]);
        }
    }

    /**
     * Builds a new INLIST matcher over one list string on each call, so the two uses in
     * registerRules get separate instances.
     */
    private StringMatch createMethodListMatcher() {
        return new StringMatch(StringMatchType.INLIST, strings[20]);
    }

    /**
     * Builds a fresh three-entry list on each call, so callers may convert it freely. The last
     * entry matches the first entry of getPrepareRuleSpecs.
     */
    private List<ClassRuleSpec> getStatementRuleSpecs() {
        List<ClassRuleSpec> list = new ArrayList<ClassRuleSpec>();
        list.add(new ClassRuleSpec(strings[8], strings[6]));
        list.add(new ClassRuleSpec(strings[3], strings[5]));
        list.add(new ClassRuleSpec(strings[7], strings[4]));
        return list;
    }

    /**
     * Runs as two separate commits. addRule first installs the given binding on its own. Then the
     * handler name is matched across the statement classes and bound to AbstractDbInterceptor. If
     * the second batch fails, the first has already been through its own commit.
     */
    public void addStatementRule(String handler, InterceptorBinding interceptorBinding) {
        addRule(interceptorBinding);
        try {
            super.resumeRuleSet();

            // The parameter is reused as a local here; the caller's binding was already passed to
            // addRule.
            interceptorBinding = new InterceptorBinding(
                    new MethodMatcher(handler, getStatementRuleSpecs().toArray(new ClassRuleSpec[0])),
                            AbstractDbInterceptor.class);
            super.addInterceptorBinding(interceptorBinding);

            super.commitRegistration();
        } catch (BciEngineException e) {
            e.log(logger, this.getClass().getSimpleName() + strings[2]);
        }
    }

    /**
     * After addRule installs the given binding, this matches four methods on className by exact
     * name (EQUALS), all in one commit. Two go to ConnectionCloseInterceptor, one to
     * ConnectionCommitInterceptor and one to JDBCConnectionRollbackInterceptor.
     */
    public void addConnectionRules(String className, InterceptorBinding interceptorBinding) {
        addRule(interceptorBinding);
        try {
            super.resumeRuleSet();

            MethodMatcher ruleHandler = new MethodMatcher(className,
                    new StringMatch(
                            StringMatchType.EQUALS,
                            strings[25]));
            super.addInterceptorBinding(new InterceptorBinding(ruleHandler, ConnectionCloseInterceptor.class));

            ruleHandler = new MethodMatcher(
                    className,
                    new StringMatch(
                            StringMatchType.EQUALS,
                            strings[21]));
            super.addInterceptorBinding(new InterceptorBinding(ruleHandler, ConnectionCloseInterceptor.class));


            ruleHandler = new MethodMatcher(className,
                    new StringMatch(StringMatchType.EQUALS,
                            strings[22]));
            super.addInterceptorBinding(new InterceptorBinding(ruleHandler, ConnectionCommitInterceptor.class));
            ruleHandler = new MethodMatcher(className,
                    new StringMatch(StringMatchType.EQUALS,
                            strings[23]));
            super.addInterceptorBinding(new InterceptorBinding(ruleHandler, JDBCConnectionRollbackInterceptor.class));

            super.commitRegistration();
        } catch (BciEngineException e) {
            e.log(logger, this.getClass().getSimpleName() + strings[24]);
        }
    }

    /**
     * Resumes the existing rule set rather than beginning a new one, adds one binding and commits.
     * Every other public add method calls this first, before its own batch.
     */
    public void addRule(InterceptorBinding interceptorBinding) {

        try {
            super.resumeRuleSet();

            super.addInterceptorBinding(interceptorBinding);

            super.commitRegistration();
        } catch (BciEngineException e) {
            e.log(logger, this.getClass().getSimpleName() + strings[1]);
        }
    }

    /**
     * Adds the given binding first. Then, in a second batch, it binds className across the prepare
     * class rules to DbPreparedStatementInterceptor.
     */
    public void addPrepareRule(String className, InterceptorBinding interceptorBinding) {
        addRule(interceptorBinding);
        try {
            super.resumeRuleSet();

            MethodMatcher ruleHandler = new MethodMatcher(className,
                    getPrepareRuleSpecs().toArray(new ClassRuleSpec[0]));
            super.addInterceptorBinding(new InterceptorBinding(ruleHandler,
                    DbPreparedStatementInterceptor.class));

            super.commitRegistration();
        } catch (BciEngineException e) {
            e.log(logger, this.getClass().getSimpleName() + strings[0]);
        }
    }

    /**
     * Builds a new list on each call: two direct rules that share strings[4] as their second
     * argument, followed by whatever JdbcInstrumentationRules.createRules returns for the two
     * class pairs that getStatementRuleSpecs lists directly.
     */
    private List<ClassRuleSpec> getPrepareRuleSpecs() {
        List<ClassRuleSpec> list = new ArrayList<ClassRuleSpec>();
        ClassRuleSpec classRule = new ClassRuleSpec(strings[7],
                strings[4]);
        list.add(classRule);
        list.add(new ClassRuleSpec(strings[19], strings[4]));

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
        // Only inputs shorter than two characters get an extra XOR of the first character with 'r'
        // before the shared pass.
        char[] chars = string.toCharArray();
        if (chars.length < 2) {
            chars[0] ^= 'r';
        }
        return chars;
    }

    /**
     * Works on the caller's array in place rather than copying it. Index i is XORed with entry i %
     * 5 of the cycle 3, '_', '^', '}', 'r', so index 6 uses '_'. Interning makes equal constants
     * share one instance.
     */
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
