/*
 * Installs the bytecode interceptors for binary remoting and its Cassandra calls, and tracks one
 * configuration flag. The constructor subscribes to a config property, and initialize creates four
 * InstrumentationEngine instances. start must run after initialize, because each register method
 * drives one engine through beginRegistration, addInterceptorBinding and commitRegistration. Fast
 * interceptor instances are bound with FastInterceptorClassRegistryBoot before the bindings that
 * name their classes. Each register method catches BciEngineException and logs it, so a failure in
 * one group does not stop the groups after it.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.binary.remoting;

import com.fenvetra.ee.agent.appagent.entrypoint.bciengine.FastInterceptorClassRegistryBoot;
import com.fenvetra.ee.agent.appagent.entrypoint.bciengine.InterceptorClassRegistryBoot;
import com.fenvetra.ee.agent.appagent.kernel.spi.IConfigManager;
import com.fenvetra.ee.agent.appagent.kernel.spi.ServicePropertyListener;
import com.fenvetra.ee.agent.appagent.services.bciengine.BciEngineException;
import com.fenvetra.ee.agent.appagent.services.bciengine.InstrumentationEngine;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.AnyMethodFilter;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.ClassMatcher;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.NameMatchFilter;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.ClassRuleSpec;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.DataRuleRegistration;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.EntryContext;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.HeaderExitRule;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.InstrumentationContext;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.InterceptorBinding;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.MethodFilter;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.MethodMatcher;
import com.fenvetra.ee.agent.appagent.services.snapshot.SnapshotContext;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.cassandra.CassandraBatchMutateExitPoint;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.cassandra.CassandraGetCountExitPoint;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.cassandra.CassandraGetExitPoint;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.cassandra.CassandraGetIndexedSlicesInterceptor;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.cassandra.CassandraGetRangeSlicesInterceptor;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.cassandra.CassandraGetSliceInterceptor;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.cassandra.CassandraInsertInterceptor;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.cassandra.CassandraMultigetCountInterceptor;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.cassandra.CassandraRemoveInterceptor;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.cassandra.CassandraMultigetSliceInterceptor;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.cassandra.CassandraSetKeyspaceInterceptor;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.serviceendpoints.ServiceEndpointRules;
import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.StringMatch;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.StringMatchType;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.TransactionMatchPointConfig;
import org.apache.log4j.Logger;

public class BinaryRemotingInstrumentation
        implements ServicePropertyListener
{
    /**
     * Boxed Short.MIN_VALUE, which is -32768. As a static field it is a single boxed object for
     * every user of the class.
     */
    public static final Short MIN_SHORT_VALUE = Short.MIN_VALUE;

    /**
     * Decoded once at class load, like every string constant in this class.
     */
    public static final String SERVICE_NAME = decryptString(toXorChars(""));

    public static final String CONFIG_GROUP = decryptString(toXorChars(""));
    /**
     * The property key registered in the constructor and the only key that servicePropertyChanged
     * acts on.
     */
    public static final String CONFIG_PROPERTY = decryptString(toXorChars(""));

    private static final Logger LOG = Logger.getLogger(decryptString(toXorChars("")));
    /**
     * One engine per registration group, created in initialize. They stay null until then, so
     * calling start before initialize throws NullPointerException.
     */
    private InstrumentationEngine entryPointRegistrar;
    private InstrumentationEngine exitPointRegistrar;
    private InstrumentationEngine cassandraRegistrar;
    private InstrumentationEngine exitCallRegistrar;

    /**
     * Written by servicePropertyChanged; volatile makes each write from the listener visible to
     * any thread that reads the flag. It stays false until the property reports true.
     */
    public static volatile boolean remotingEnabled = false;

    /**
     * Method-matcher group for every Cassandra interceptor binding in
     * registerCassandraInterceptors.
     */
    public static final String INTERCEPTOR_GROUP = decryptString(toXorChars(""));

    /**
     * Thirty decoded strings filled by the static block below, and registration code refers to
     * them by index. Index 16 is the group for all four Thrift protocol bindings, and index 0 is
     * the class-name suffix for both EntryContext pointcuts. Indices 1, 2, 3, 5, 6, 7, 8, 9, 11
     * and 12 are the ten method names shared by the exit-call and Cassandra bindings.
     */
    private static final String[] DECODED_STRINGS = new String[30];

    /**
     * Runs once at class initialization, after the constant fields above, so DECODED_STRINGS is
     * full before any constructor reads index 29.
     */
    static
    {
        DECODED_STRINGS[0] = decryptString(toXorChars(""));
        DECODED_STRINGS[1] = decryptString(toXorChars(""));
        DECODED_STRINGS[2] = decryptString(toXorChars(""));
        DECODED_STRINGS[3] = decryptString(toXorChars(""));
        DECODED_STRINGS[4] = decryptString(toXorChars(""));
        DECODED_STRINGS[5] = decryptString(toXorChars(""));
        DECODED_STRINGS[6] = decryptString(toXorChars(""));
        DECODED_STRINGS[7] = decryptString(toXorChars(""));
        DECODED_STRINGS[8] = decryptString(toXorChars(""));
        DECODED_STRINGS[9] = decryptString(toXorChars(""));
        DECODED_STRINGS[10] = decryptString(toXorChars(""));
        DECODED_STRINGS[11] = decryptString(toXorChars(""));
        DECODED_STRINGS[12] = decryptString(toXorChars(""));
        DECODED_STRINGS[13] = decryptString(toXorChars(""));
        DECODED_STRINGS[14] = decryptString(toXorChars(""));
        DECODED_STRINGS[15] = decryptString(toXorChars(""));
        DECODED_STRINGS[16] = decryptString(toXorChars(""));
        DECODED_STRINGS[17] = decryptString(toXorChars(""));
        DECODED_STRINGS[18] = decryptString(toXorChars(""));
        DECODED_STRINGS[19] = decryptString(toXorChars(""));
        DECODED_STRINGS[20] = decryptString(toXorChars(""));
        DECODED_STRINGS[21] = decryptString(toXorChars(""));
        DECODED_STRINGS[22] = decryptString(toXorChars(""));
        DECODED_STRINGS[23] = decryptString(toXorChars(""));
        DECODED_STRINGS[24] = decryptString(toXorChars(""));
        DECODED_STRINGS[25] = decryptString(toXorChars(""));
        DECODED_STRINGS[26] = decryptString(toXorChars(""));
        DECODED_STRINGS[27] = decryptString(toXorChars(""));
        DECODED_STRINGS[28] = decryptString(toXorChars(""));
        DECODED_STRINGS[29] = decryptString(toXorChars(""));
    }

    /**
     * Registers this object as the listener for CONFIG_PROPERTY under the scope in
     * DECODED_STRINGS[29]; changes then arrive through servicePropertyChanged.
     */
    public BinaryRemotingInstrumentation(IConfigManager configManager)
    {
        configManager.registerConfigPropertyChangeListener(DECODED_STRINGS[29], CONFIG_PROPERTY, this);
    }

    public void initialize(InstrumentationContext apContext, SnapshotContext snapshotContext, TransactionMatchPointConfig config, ServiceEndpointRules rules)
    {
        // AgentState.flag is sampled before the engines are created. If AgentState.counter is
        // non-zero afterwards, the flag is inverted from that sample: a sampled 3 with counter 1
        // sets the flag to 0, and a sampled 0 sets it to 1.
        boolean flag = AgentState.flag != 0;
        // All four engines share the same logger and InstrumentationContext.
        entryPointRegistrar = new InstrumentationEngine(LOG, apContext);
        exitPointRegistrar = new InstrumentationEngine(LOG, apContext);
        cassandraRegistrar = new InstrumentationEngine(LOG, apContext);
        exitCallRegistrar = new InstrumentationEngine(LOG, apContext);
        if (AgentState.counter != 0)
        {
            AgentState.flag = flag ? 0 : 1;
        }
    }

    /**
     * In this order, registerClientInterceptors binds the BinaryRemotingExitCallInterceptor class
     * by name before registerExitCallPoints adds another binding for that class.
     */
    public void start()
    {
        registerEntryPoints();
        registerClientInterceptors();
        registerCassandraInterceptors();
        registerExitCallPoints();
    }

    private void registerEntryPoints()
    {
        try
        {
            // Every binding below is added between beginRegistration and commitRegistration. A
            // BciEngineException before the commit skips the remaining adds and the commit itself.
            entryPointRegistrar.beginRegistration();
            // The three fast interceptor instances are bound before the bindings that name their
            // classes.
            FastInterceptorClassRegistryBoot.bindFastInterceptorInstance(new ThriftMessageWriteBeginInterceptor());
            FastInterceptorClassRegistryBoot.bindFastInterceptorInstance(new ThriftBinaryProtocolWriterInterceptor());
            FastInterceptorClassRegistryBoot.bindFastInterceptorInstance(new ThriftExitPointInterceptor());

            // Matches the class named by DECODED_STRINGS[20], with DECODED_STRINGS[18] as its one
            // extra entry, under method group DECODED_STRINGS[16].
            ClassRuleSpec writeMessageOnTProtocolClass = new ClassRuleSpec(DECODED_STRINGS[20], new String[]{DECODED_STRINGS[18]});
            MethodMatcher writeMessageBegin = new MethodMatcher(DECODED_STRINGS[16], writeMessageOnTProtocolClass);

            // This binding is added without a call to activate(), unlike the write-field and
            // application-method bindings below.
            InterceptorBinding writeMessageBeginBinding = new InterceptorBinding(writeMessageBegin, ThriftMessageWriteBeginInterceptor.class);

            entryPointRegistrar.addInterceptorBinding(writeMessageBeginBinding);

            // The empty array gives the rule for DECODED_STRINGS[19] no extra entries, unlike the
            // rule above.
            ClassRuleSpec writeMessageOnTBinaryProtocolClass = new ClassRuleSpec(DECODED_STRINGS[19], new String[0]);
            MethodMatcher writeField = new MethodMatcher(DECODED_STRINGS[16], writeMessageOnTBinaryProtocolClass);

            InterceptorBinding writeFieldBinding = new InterceptorBinding(writeField, ThriftBinaryProtocolWriterInterceptor.class);
            // activate() is called before the binding is added to the engine, the same order used
            // for every activated binding in this class.
            writeFieldBinding.activate();
            entryPointRegistrar.addInterceptorBinding(writeFieldBinding);

            // Application methods are selected by an EntryContext that combines a method rule, a
            // class-name ENDSWITH filter, and parameter and return filters.
            EntryContext entryContext = createEntryPointPointcut();

            InterceptorBinding writeApplicationMethod = new InterceptorBinding(entryContext, ThriftExitPointInterceptor.class);
            writeApplicationMethod.activate();
            entryPointRegistrar.addInterceptorBinding(writeApplicationMethod);

            entryPointRegistrar.commitRegistration();
        }
        catch (BciEngineException e)
        {
            // The failure is logged with the class's simple name plus a decoded suffix and is not
            // rethrown, so start goes on to the client interceptors.
            e.log(LOG, getClass().getSimpleName() + DECODED_STRINGS[17]);
        }
    }

    private void registerExitCallPoints()
    {
        try
        {
            exitCallRegistrar.beginRegistration();

            // Puts ten method names in one matcher under group DECODED_STRINGS[4]. The same ten
            // indices are each bound to a separate Cassandra interceptor in
            // registerCassandraInterceptors, so both groups cover the same names.
            String[] methodNames = new String[]{DECODED_STRINGS[1], DECODED_STRINGS[7], DECODED_STRINGS[9], DECODED_STRINGS[12], DECODED_STRINGS[2], DECODED_STRINGS[5], DECODED_STRINGS[8], DECODED_STRINGS[6], DECODED_STRINGS[3], DECODED_STRINGS[11]};
            MethodMatcher pojosToIntercept = new MethodMatcher(DECODED_STRINGS[4], methodNames);

            // No fast instance or class-name binding is made here. The class binding for
            // BinaryRemotingExitCallInterceptor comes from registerClientInterceptors, which start
            // calls earlier.
            InterceptorBinding binding = new InterceptorBinding(pojosToIntercept, BinaryRemotingExitCallInterceptor.class);
            binding.activate();

            exitCallRegistrar.addInterceptorBinding(binding);
            exitCallRegistrar.commitRegistration();
        }
        catch (BciEngineException e)
        {
            // Logged and swallowed like the other groups; this is the last group that start runs.
            e.log(LOG, getClass().getSimpleName() + DECODED_STRINGS[10]);
        }
    }

    private void registerCassandraInterceptors()
    {
        try
        {
            cassandraRegistrar.beginRegistration();

            // Each of the ten blocks follows the same steps: bind a new fast interceptor instance,
            // match one decoded method name under INTERCEPTOR_GROUP, activate the binding and add
            // it. A new call needs all four steps with its own index.
            FastInterceptorClassRegistryBoot.bindFastInterceptorInstance(new CassandraGetExitPoint());
            MethodMatcher get = new MethodMatcher(INTERCEPTOR_GROUP, new String[]{DECODED_STRINGS[1]});
            InterceptorBinding getBinding = new InterceptorBinding(get, CassandraGetExitPoint.class);
            getBinding.activate();
            cassandraRegistrar.addInterceptorBinding(getBinding);

            FastInterceptorClassRegistryBoot.bindFastInterceptorInstance(new CassandraRemoveInterceptor());
            // Matches DECODED_STRINGS[7], the second name listed in registerExitCallPoints, and
            // routes it to CassandraRemoveInterceptor.
            MethodMatcher multiget = new MethodMatcher(INTERCEPTOR_GROUP, new String[]{DECODED_STRINGS[7]});
            InterceptorBinding multiGetBinding = new InterceptorBinding(multiget, CassandraRemoveInterceptor.class);
            multiGetBinding.activate();
            cassandraRegistrar.addInterceptorBinding(multiGetBinding);

            FastInterceptorClassRegistryBoot.bindFastInterceptorInstance(new CassandraGetRangeSlicesInterceptor());
            MethodMatcher getRangeSlices = new MethodMatcher(INTERCEPTOR_GROUP, new String[]{DECODED_STRINGS[9]});
            InterceptorBinding getRangeSlicesBinding = new InterceptorBinding(getRangeSlices, CassandraGetRangeSlicesInterceptor.class);
            getRangeSlicesBinding.activate();
            cassandraRegistrar.addInterceptorBinding(getRangeSlicesBinding);

            FastInterceptorClassRegistryBoot.bindFastInterceptorInstance(new CassandraInsertInterceptor());
            MethodMatcher insert = new MethodMatcher(INTERCEPTOR_GROUP, new String[]{DECODED_STRINGS[12]});
            InterceptorBinding insertBinding = new InterceptorBinding(insert, CassandraInsertInterceptor.class);
            insertBinding.activate();
            cassandraRegistrar.addInterceptorBinding(insertBinding);

            FastInterceptorClassRegistryBoot.bindFastInterceptorInstance(new CassandraGetCountExitPoint());
            MethodMatcher getCount = new MethodMatcher(INTERCEPTOR_GROUP, new String[]{DECODED_STRINGS[2]});
            InterceptorBinding getCountBinding = new InterceptorBinding(getCount, CassandraGetCountExitPoint.class);
            getCountBinding.activate();
            cassandraRegistrar.addInterceptorBinding(getCountBinding);

            FastInterceptorClassRegistryBoot.bindFastInterceptorInstance(new CassandraMultigetCountInterceptor());
            MethodMatcher multiGetCount = new MethodMatcher(INTERCEPTOR_GROUP, new String[]{DECODED_STRINGS[5]});
            InterceptorBinding multiGetCountBinding = new InterceptorBinding(multiGetCount, CassandraMultigetCountInterceptor.class);
            multiGetCountBinding.activate();
            cassandraRegistrar.addInterceptorBinding(multiGetCountBinding);

            FastInterceptorClassRegistryBoot.bindFastInterceptorInstance(new CassandraMultigetSliceInterceptor());
            MethodMatcher multiGetSlice = new MethodMatcher(INTERCEPTOR_GROUP, new String[]{DECODED_STRINGS[8]});
            InterceptorBinding multiGetSliceBinding = new InterceptorBinding(multiGetSlice, CassandraMultigetSliceInterceptor.class);
            multiGetSliceBinding.activate();
            cassandraRegistrar.addInterceptorBinding(multiGetSliceBinding);

            FastInterceptorClassRegistryBoot.bindFastInterceptorInstance(new CassandraGetSliceInterceptor());
            MethodMatcher getSlice = new MethodMatcher(INTERCEPTOR_GROUP, new String[]{DECODED_STRINGS[6]});
            InterceptorBinding getSliceBinding = new InterceptorBinding(getSlice, CassandraGetSliceInterceptor.class);
            getSliceBinding.activate();
            cassandraRegistrar.addInterceptorBinding(getSliceBinding);

            FastInterceptorClassRegistryBoot.bindFastInterceptorInstance(new CassandraGetIndexedSlicesInterceptor());
            MethodMatcher getIndexedSlices = new MethodMatcher(INTERCEPTOR_GROUP, new String[]{DECODED_STRINGS[3]});
            InterceptorBinding getIndexedSlicesBinding = new InterceptorBinding(getIndexedSlices, CassandraGetIndexedSlicesInterceptor.class);
            getIndexedSlicesBinding.activate();
            cassandraRegistrar.addInterceptorBinding(getIndexedSlicesBinding);

            FastInterceptorClassRegistryBoot.bindFastInterceptorInstance(new CassandraBatchMutateExitPoint());
            MethodMatcher batchMutate = new MethodMatcher(INTERCEPTOR_GROUP, new String[]{DECODED_STRINGS[11]});
            InterceptorBinding batchMutateBinding = new InterceptorBinding(batchMutate, CassandraBatchMutateExitPoint.class);
            batchMutateBinding.activate();
            cassandraRegistrar.addInterceptorBinding(batchMutateBinding);

            FastInterceptorClassRegistryBoot.bindFastInterceptorInstance(new CassandraSetKeyspaceInterceptor());      // register a fast interceptor
            final ClassRuleSpec clientImplMatchRule = new ClassRuleSpec(DECODED_STRINGS[22], new String[]{DECODED_STRINGS[25]});    // define a rule so the interceptor can match the classes
            final MethodMatcher setKeyspacePointcut = new MethodMatcher(INTERCEPTOR_GROUP, clientImplMatchRule);        // define the methods that this interceptor should be applied to
            // Unlike the ten method-name bindings above, this one matches through a class rule on
            // DECODED_STRINGS[22] with DECODED_STRINGS[25], and it is added without activate().
            InterceptorBinding setKeyspaceBinding = new InterceptorBinding(setKeyspacePointcut, CassandraSetKeyspaceInterceptor.class);

            cassandraRegistrar.addInterceptorBinding(setKeyspaceBinding);

            // Pairs a HeaderExitRule on DECODED_STRINGS[24] with an any-method filter, a default
            // MethodFilter, and one-element arrays of DECODED_STRINGS[21] and [23]. It is added
            // through addDataRule rather than as an interceptor binding, before the commit.
            DataRuleRegistration dataRuleRegistration = new DataRuleRegistration(new HeaderExitRule(DECODED_STRINGS[24]) , new AnyMethodFilter(), new MethodFilter(), new String[]{DECODED_STRINGS[21]}, new String[]{DECODED_STRINGS[23]});

            cassandraRegistrar.addDataRule(dataRuleRegistration);

            cassandraRegistrar.commitRegistration();
        }
        catch (BciEngineException e)
        {
            // Logged and not rethrown, so registerExitCallPoints still runs.
            e.log(LOG, getClass().getSimpleName() + DECODED_STRINGS[26]);
        }
    }

    /**
     * Every change is logged at info level with its key and value, whatever the key.
     */
    public void servicePropertyChanged(String scope, String key, String value)
    {
        LOG.info(DECODED_STRINGS[28] + key + DECODED_STRINGS[27] + value);
        // The scope argument is ignored; only a CONFIG_PROPERTY key updates the flag.
        if (CONFIG_PROPERTY.equals(key))
        {
            // Boolean.parseBoolean returns true only for "true" in any letter case, so null, "yes"
            // or "1" all set the flag to false.
            remotingEnabled = Boolean.parseBoolean(value);
        }
    }

    private void registerClientInterceptors()
    {
        try
        {
            // This engine receives the two read-side fast interceptors and the client-application
            // binding to the full exit-call interceptor.
            exitPointRegistrar.beginRegistration();

            // Register instances of the fast interceptors
            FastInterceptorClassRegistryBoot.bindFastInterceptorInstance(new ThriftReadFieldBeginInterceptor());
            FastInterceptorClassRegistryBoot.bindFastInterceptorInstance(new ThriftBinaryProtocolCorrelationReaderInterceptor());

            // Register the full interceptor implementation
            InterceptorClassRegistryBoot.bindClass(BinaryRemotingExitCallInterceptor.class.getName(), BinaryRemotingExitCallInterceptor.class);

            // Both read-side rules use empty extra arrays and method group DECODED_STRINGS[16],
            // the same group as the write-side bindings in registerEntryPoints.
            ClassRuleSpec readFieldBeginClass = new ClassRuleSpec(DECODED_STRINGS[15], new String[0]);
            MethodMatcher readFieldBeginPointcut = new MethodMatcher(DECODED_STRINGS[16], readFieldBeginClass);

            // Associate the fast interceptor with the pointcut defined by the class rule
            InterceptorBinding readFieldBeginBinding = new InterceptorBinding(readFieldBeginPointcut, ThriftReadFieldBeginInterceptor.class);
            readFieldBeginBinding.activate();
            exitPointRegistrar.addInterceptorBinding(readFieldBeginBinding);

            ClassRuleSpec readFieldEndClass = new ClassRuleSpec(DECODED_STRINGS[14], new String[0]);
            MethodMatcher readFieldEndPointcut = new MethodMatcher(DECODED_STRINGS[16], readFieldEndClass);

            InterceptorBinding readFieldEndBinding = new InterceptorBinding(readFieldEndPointcut, ThriftBinaryProtocolCorrelationReaderInterceptor.class);
            readFieldEndBinding.activate();
            exitPointRegistrar.addInterceptorBinding(readFieldEndBinding);

            // Client application methods share the ENDSWITH class filter with the entry-point
            // pointcut but use client method and parameter rules and a plain MethodFilter for the
            // return slot. They are routed to the full BinaryRemotingExitCallInterceptor rather
            // than to a fast one.
            EntryContext entryContext = createClientPointcut();

            InterceptorBinding readApplicationMethod = new InterceptorBinding(entryContext, BinaryRemotingExitCallInterceptor.class);
            readApplicationMethod.activate();
            exitPointRegistrar.addInterceptorBinding(readApplicationMethod);

            exitPointRegistrar.commitRegistration();
        }
        catch (BciEngineException e)
        {
            // Logged and swallowed; registerCassandraInterceptors still runs next.
            e.log(LOG, getClass().getSimpleName() + DECODED_STRINGS[13]);
        }
    }


    /**
     * Builds the entry-side pointcut. EntryPointMethodRule selects methods, the class name must
     * end with DECODED_STRINGS[0], and the parameter and return matchers fill the last two
     * EntryContext slots. Each call creates new matcher objects.
     */
    private EntryContext createEntryPointPointcut()
    {
        ClassMatcher ar = createMethodMatcher();
        NameMatchFilter clsMatch = new NameMatchFilter(new StringMatch(StringMatchType.ENDSWITH, DECODED_STRINGS[0]));
        MethodFilter pm = createParameterMatcher();
        MethodFilter rm = createReturnMatcher();
        EntryContext hsc = new EntryContext(ar, clsMatch, pm, rm);
        return hsc;
    }

    /**
     * These factories each return a new instance on every call, so the two pointcuts share no
     * matcher objects.
     */
    private ClassMatcher createMethodMatcher()
    {
        return new EntryPointMethodRule();
    }

    private MethodFilter createParameterMatcher()
    {
        return new EntryPointParameterMatcher();
    }

    private MethodFilter createReturnMatcher()
    {
        return new EntryPointReturnMatcher();
    }

    /**
     * Same shape as createEntryPointPointcut and the same class-name suffix; only the method,
     * parameter and return matchers differ.
     */
    private EntryContext createClientPointcut()
    {
        ClassMatcher ar = createClientMethodMatcher();
        NameMatchFilter clsMatch = new NameMatchFilter(new StringMatch(StringMatchType.ENDSWITH, DECODED_STRINGS[0]));
        MethodFilter pm = createClientParameterMatcher();
        MethodFilter rm = createClientReturnMatcher();
        EntryContext hsc = new EntryContext(ar, clsMatch, pm, rm);
        return hsc;
    }

    private ClassMatcher createClientMethodMatcher()
    {
        return new ClientMethodRule();
    }

    private MethodFilter createClientParameterMatcher()
    {
        return new ClientParameterMatcher();
    }

    /**
     * A plain MethodFilter goes in the return slot, where the entry pointcut uses
     * EntryPointReturnMatcher.
     */
    private MethodFilter createClientReturnMatcher()
    {
        return new MethodFilter();
    }

    /**
     * For input shorter than two chars, the first char is XORed with 53 before decryptString runs;
     * other input is returned as its plain char array.
     */
    private static char[] toXorChars(final String string)
    {
        final char[] toReturn = string.toCharArray();
        if (toReturn.length < 2)
        {
            toReturn[0] = (char) (((int) toReturn[0]) ^ 53);
        }
        return toReturn;
    }

    /**
     * XORs each char in place with a key chosen by index modulo 5: 9 for remainder 0, then 86,
     * 110, 37 and 53. For example, index 6 gives 6 % 5 = 1 and key 86. The caller's array is
     * overwritten, and the resulting string is interned.
     */
    private static String decryptString(final char[] chars)
    {
        final int ln = chars.length;
        char[] toReturn = chars;
        for (int i = 0; i < ln; i++)
        {
            // The value 9 is kept when i % 5 is 0, because the switch has no case for that
            // remainder.
            int c = 9;
            switch (i % 5)
            {
                case 1:
                    c = 86;
                    break;
                case 2:
                    c = 110;
                    break;
                case 3:
                    c = 37;
                    break;
                case 4:
                    c = 53;
                    break;
            }
            toReturn[i] = (char) ((int) toReturn[i] ^ c);
        }
        return new String(toReturn).intern();
    }
}
