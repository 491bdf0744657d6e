/*
 * Registers the JDBC instrumentation with an InstrumentationEngine. start must run first to create
 * the engine; applyRules then opens a registration, adds every interceptor binding and commits it.
 * The static block builds fixed class lists. The base connection class gets the exit and batch
 * bindings. Primary and secondary classes get connection, batch and bind bindings. Statement
 * classes get statement, commit and rollback bindings, and prepared classes get result set and
 * close bindings. A BciEngineException from any step is logged and the remaining steps are
 * skipped, so commitRegistration is not reached after a failure.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.jdbc;

import com.fenvetra.ee.agent.appagent.kernel.spi.IConfigManager;
import com.fenvetra.ee.agent.appagent.kernel.spi.data.ConfigData;
import com.fenvetra.ee.agent.appagent.services.bciengine.BciEngineException;
import com.fenvetra.ee.agent.appagent.services.bciengine.InstrumentationEngine;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.ClassRuleSpec;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.ExitRuleHandler;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.InstrumentationContext;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.InterceptorBinding;
import com.fenvetra.ee.agent.appagent.services.snapshot.SnapshotContext;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.StringMatch;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.StringMatchType;
import org.apache.log4j.Logger;

/**
 *
 * DB (and related call) TransactionMonitorService
 *
 */
public class JdbcTransactionMonitorService {

    /**
     * A table of texts that the apply methods read by fixed index, as method or class patterns and
     * as the failure log message at index 11. It is filled once in the static block.
     */
    private static final String[] strings;
    /**
     * Engine the bindings are added to
     */
    private InstrumentationEngine engine;

    private static final Logger logger;

    /**
     * Class that gets the base exit rules
     */
    private static final String connectionClass;
    /**
     * Classes that get the statement rules
     */
    private static final String[] statementClasses;
    /**
     * Classes that get the connection and bind rules
     */
    private static final String[] primaryClasses;
    /**
     * Treated exactly like primaryClasses in applyRules, with connection rules and then bind
     * rules, but only after all primary classes are done.
     */
    private static final String[] secondaryClasses;
    /**
     * Classes that get the result set rules
     */
    private static final String[] preparedClasses;

    static {
        // Sized to the exact 14 entries, because the apply methods index it from 0 to 13. All
        // fields here are final, so each must be assigned exactly once in this block.
        String[] decoded = new String[14];
        connectionClass = decode(toXorChars(""));
        decoded[0] = decode(toXorChars(""));
        decoded[1] = decode(toXorChars(""));
        decoded[2] = decode(toXorChars(""));
        decoded[3] = decode(toXorChars(""));
        decoded[4] = decode(toXorChars(""));
        decoded[5] = decode(toXorChars(""));
        decoded[6] = decode(toXorChars(""));
        decoded[7] = decode(toXorChars(""));
        decoded[8] = decode(toXorChars(""));
        decoded[9] = decode(toXorChars(""));
        decoded[10] = decode(toXorChars(""));
        decoded[11] = decode(toXorChars(""));
        decoded[12] = decode(toXorChars(""));
        decoded[13] = decode(toXorChars(""));
        strings = decoded;
        logger = Logger.getLogger(decode(toXorChars("")));
        statementClasses = new String[]{decode(toXorChars("")),
                decode(toXorChars("")),
                decode(toXorChars(""))};
        primaryClasses = new String[]{decode(toXorChars("")),
                decode(toXorChars(""))};
        secondaryClasses = new String[]{decode(toXorChars("")),
                decode(toXorChars(""))};
        preparedClasses = new String[]{decode(toXorChars("")),
                decode(toXorChars("")),
                decode(toXorChars(""))};
    }

    /**
     * {@inheritDoc}
     */
    public void init(ConfigData props, IConfigManager configManager) {
    }

    /**
     * {@inheritDoc}
     */
    public void start(InstrumentationContext engineService,
                      SnapshotContext snapshotService) {
        // Creates a new engine on each start. applyRules depends on this having run first, since
        // engine is null until then.
        engine = new InstrumentationEngine(logger, engineService);
    }

    /**
     * {@inheritDoc}
     */
    public void applyRules() {
        try {
            // Every addInterceptorBinding call below falls between beginRegistration and
            // commitRegistration, in this order: base rules, primary classes, secondary classes,
            // statement classes, then prepared classes.
            engine.beginRegistration();
            applyBaseRules();
            for (String className : primaryClasses) {
                applyConnectionRules(className);
                applyBindRules(className);
            }
            for (String className : secondaryClasses) {
                applyConnectionRules(className);
                applyBindRules(className);
            }
            for (String className : statementClasses) {
                applyStatementRules(className);
            }
            for (String className : preparedClasses) {
                applyResultSetRules(className);
            }
            engine.commitRegistration();
        } catch (BciEngineException exc) {
            // strings[11] is the message logged on failure. No commit follows, so bindings added
            // before the failure are not committed here.
            exc.log(logger, strings[11]);
        }
    }


    /**
     * Binds the exit call interceptor to the methods of the base class
     */
    private void applyBaseRules() throws BciEngineException {
        // Builds three exit handlers on connectionClass, and all three bind AbstractDbInterceptor.
        // The first and third take their specs from createRules with a pair of texts each. The
        // second is built from two explicit ClassRuleSpecs that share strings[1] as their second
        // argument.
        ExitRuleHandler execute = new ExitRuleHandler(connectionClass, JdbcInstrumentationRules.createRules(strings[2], strings[4]).toArray(new ClassRuleSpec[0]));
        ClassRuleSpec queryCall = new ClassRuleSpec(strings[3], strings[1]);
        ClassRuleSpec queryAlias = new ClassRuleSpec(strings[6], strings[1]);
        ExitRuleHandler query = new ExitRuleHandler(connectionClass, queryCall, queryAlias);
        ExitRuleHandler updateCall = new ExitRuleHandler(connectionClass, JdbcInstrumentationRules.createRules(strings[0], strings[5]).toArray(new ClassRuleSpec[0]));
        InterceptorBinding executeBinding = new InterceptorBinding(execute, AbstractDbInterceptor.class);
        InterceptorBinding queryBinding = new InterceptorBinding(query, AbstractDbInterceptor.class);
        InterceptorBinding updateBinding = new InterceptorBinding(updateCall, AbstractDbInterceptor.class);


        engine.addInterceptorBinding(executeBinding);
        engine.addInterceptorBinding(queryBinding);
        engine.addInterceptorBinding(updateBinding);

        // connectionClass also gets the batch bindings, just as each class passed to
        // applyConnectionRules does.
        applyBatchRules(connectionClass);
    }

    /**
     * Binds the result set interceptors to the given class
     */
    private void applyResultSetRules(String className) throws BciEngineException {

        // Two EQUALS method matches on the same class: strings[12] is bound to
        // ResultSetInterceptor and strings[13] to JdbcResultSetCloseInterceptor.
        ExitRuleHandler rhRs = new ExitRuleHandler(className, new StringMatch(StringMatchType.EQUALS, strings[12]));
        ExitRuleHandler rhRsClose = new ExitRuleHandler(className, new StringMatch(StringMatchType.EQUALS, strings[13]));
        InterceptorBinding ibRs = new InterceptorBinding(rhRs, ResultSetInterceptor.class);
        InterceptorBinding ibCloseRs = new InterceptorBinding(rhRsClose, JdbcResultSetCloseInterceptor.class);
        engine.addInterceptorBinding(ibRs);
        engine.addInterceptorBinding(ibCloseRs);
    }

    /**
     * Binds the bind parameter interceptor to the given class
     */
    private void applyBindRules(String className) throws BciEngineException {

        // Unlike the other handlers, this one starts from a class match alone. It then gets one
        // EQUALS method match for each name that getDriverClassNames returns, so a single binding
        // covers all of them. An empty list leaves it with no method match.
        ExitRuleHandler rh2 = new ExitRuleHandler(new StringMatch(StringMatchType.EQUALS, className));
        for (String bindMethod : JdbcInstrumentationRules.getDriverClassNames()) {
            rh2.addMethodMatch(new StringMatch(StringMatchType.EQUALS, bindMethod));
        }
        InterceptorBinding ib2 = new InterceptorBinding(rh2, BindParameterInterceptor.class);
        engine.addInterceptorBinding(ib2);
    }

    /**
     * Uses the same three text pairs as applyBaseRules, but each handler gets a single
     * ClassRuleSpec rather than createRules output. Each handler gets its own
     * AbstractDbInterceptor binding, and the batch bindings follow.
     */
    private void applyConnectionRules(String className) throws BciEngineException {
        ExitRuleHandler handler = new ExitRuleHandler(className, new ClassRuleSpec(strings[2], strings[4]));
        ExitRuleHandler handler2 = new ExitRuleHandler(className, new ClassRuleSpec(strings[3], strings[1]));
        ExitRuleHandler handler3 = new ExitRuleHandler(className, new ClassRuleSpec(strings[0], strings[5]));
        InterceptorBinding binding = new InterceptorBinding(handler, AbstractDbInterceptor.class);
        InterceptorBinding binding2 = new InterceptorBinding(handler2, AbstractDbInterceptor.class);
        InterceptorBinding binding3 = new InterceptorBinding(handler3, AbstractDbInterceptor.class);
        engine.addInterceptorBinding(binding);
        engine.addInterceptorBinding(binding2);
        engine.addInterceptorBinding(binding3);
        applyBatchRules(className);
    }

    /**
     * Binds the batch interceptors to the given class
     */
    private void applyBatchRules(String className) throws BciEngineException {
        // rh and ib are reused for a second pair: connectRules goes to JdbcAddBatchInterceptor,
        // and executeRule goes to JdbcUpdateBatchInterceptor.
        ExitRuleHandler rh = new ExitRuleHandler(className, JdbcInstrumentationRules.connectRules());
        InterceptorBinding ib = new InterceptorBinding(rh, JdbcAddBatchInterceptor.class);
        engine.addInterceptorBinding(ib);
        rh = new ExitRuleHandler(className, JdbcInstrumentationRules.executeRule());
        ib = new InterceptorBinding(rh, JdbcUpdateBatchInterceptor.class);
        engine.addInterceptorBinding(ib);
    }

    /**
     * Binds the statement, commit and rollback interceptors to the given class
     */
    private void applyStatementRules(String className) throws BciEngineException {

        // Four separate bindings with one EQUALS method match each: strings[9] and strings[7] go
        // to JdbcStatementInterceptor, strings[10] to ConnectionCommitInterceptor, and strings[8]
        // to JDBCConnectionRollbackInterceptor.
        ExitRuleHandler ehExecQuery1 = new ExitRuleHandler(className, new StringMatch(StringMatchType.EQUALS, strings[9]));
        InterceptorBinding ibExecQuery1 = new InterceptorBinding(ehExecQuery1, JdbcStatementInterceptor.class);
        engine.addInterceptorBinding(ibExecQuery1);

        ExitRuleHandler ehExecQuery2 = new ExitRuleHandler(className, new StringMatch(StringMatchType.EQUALS, strings[7]));
        InterceptorBinding ibExecQuery2 = new InterceptorBinding(ehExecQuery2, JdbcStatementInterceptor.class);
        engine.addInterceptorBinding(ibExecQuery2);

        ExitRuleHandler ehExecCommit = new ExitRuleHandler(className, new StringMatch(StringMatchType.EQUALS, strings[10]));
        InterceptorBinding ibExecCommit = new InterceptorBinding(ehExecCommit, ConnectionCommitInterceptor.class);
        engine.addInterceptorBinding(ibExecCommit);

        ExitRuleHandler ehExecRollback = new ExitRuleHandler(className, new StringMatch(StringMatchType.EQUALS, strings[8]));
        InterceptorBinding ibExecRollback = new InterceptorBinding(ehExecRollback, JDBCConnectionRollbackInterceptor.class);
        engine.addInterceptorBinding(ibExecRollback);
    }

    /**
     * A one-char input has its first char XORed with 5 here and then with 13 at index 0 in decode.
     * Longer inputs pass through unchanged.
     */
    private static char[] toXorChars(final String in) {
        final char[] chars = in.toCharArray();
        if (chars.length < 2) {
            chars[0] ^= 5;
        }
        return chars;
    }

    /**
     * Each char is XORed in place with a key chosen by its index modulo 5, and the keys repeat
     * every five chars: index 5 uses 13 again, and index 8 gives 8 % 5 = 3, which uses 106. The
     * result is interned.
     */
    private static String decode(final char[] chars) {
        for (int i = 0, len = chars.length; i < len; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 13;
                    break;
                case 1:
                    key = 75;
                    break;
                case 2:
                    key = 32;
                    break;
                case 3:
                    key = 106;
                    break;
                default:
                    key = 5;
                    break;
            }
            chars[i] ^= key;
        }
        return new String(chars).intern();
    }

}
