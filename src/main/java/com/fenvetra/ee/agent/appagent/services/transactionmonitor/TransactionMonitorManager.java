/*
 * Registers interceptor bindings that send matched methods to FastTransactionInterceptor through
 * one InstrumentationEngine session. initialize creates the session and binds an interceptor
 * instance. When enabled, it adds the built-in rules, plus any rules made earlier by loadRules,
 * between beginRegistration and commitRegistration. setEnabled flips the interceptor's static
 * switch and then either strips or re-adds bindings. loadRules replaces the extra rule list and
 * refreshes. initialize must run before setEnabled changes the value or loadRules is called,
 * because both reach refreshRules, which uses the session.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor;

import com.fenvetra.ee.agent.appagent.entrypoint.bciengine.FastInterceptorClassRegistryBoot;
import com.fenvetra.ee.agent.appagent.kernel.spi.data.ConfigData;
import com.fenvetra.ee.agent.appagent.services.bciengine.BciEngineException;
import com.fenvetra.ee.agent.appagent.services.bciengine.InstrumentationEngine;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.ClassRuleSpec;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.InstrumentationContext;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.InterceptorBinding;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.MethodMatcher;
import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.ee.util.string.StringUtils;
import org.apache.log4j.Logger;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class TransactionMonitorManager {
    private static final Logger logger;
    /**
     * Starts true and may be overridden by loadConfig. The value reaches
     * FastTransactionInterceptor only through initialize or setEnabled.
     */
    private boolean enabled = true;
    /**
     * Null until initialize runs. A later initialize call replaces it with a new engine.
     */
    private InstrumentationEngine bciSession;
    /**
     * Extra bindings built by loadRules. While this is null, registerDefaultRules adds only the
     * built-in rules.
     */
    private List<InterceptorBinding> rules;
    /**
     * Text constants indexed by the register methods and the log messages, filled once when the
     * class loads.
     */
    private static final String[] strings;

    static {
        // Each entry is produced by stringToChars and then decodeString. The logger name is built
        // the same way after the table.
        String[] arrstring = new String[23];
        arrstring[0] = decodeString(stringToChars(""));
        arrstring[1] = decodeString(stringToChars(""));
        arrstring[2] = decodeString(stringToChars(""));
        arrstring[3] = decodeString(stringToChars(""));
        arrstring[4] = decodeString(stringToChars(""));
        arrstring[5] = decodeString(stringToChars(""));
        arrstring[6] = decodeString(stringToChars(""));
        arrstring[7] = decodeString(stringToChars(""));
        arrstring[8] = decodeString(stringToChars(""));
        arrstring[9] = decodeString(stringToChars(""));
        arrstring[10] = decodeString(stringToChars(""));
        arrstring[11] = decodeString(stringToChars(""));
        arrstring[12] = decodeString(stringToChars(""));
        arrstring[13] = decodeString(stringToChars(""));
        arrstring[14] = decodeString(stringToChars(""));
        arrstring[15] = decodeString(stringToChars(""));
        arrstring[16] = decodeString(stringToChars(""));
        arrstring[17] = decodeString(stringToChars(""));
        arrstring[18] = decodeString(stringToChars(""));
        arrstring[19] = decodeString(stringToChars(""));
        arrstring[20] = decodeString(stringToChars(""));
        arrstring[21] = decodeString(stringToChars(""));
        arrstring[22] = decodeString(stringToChars(""));
        strings = arrstring;
        logger = Logger.getLogger(decodeString(stringToChars("")));
    }

    public void start() {
        // The MonitorActivator gets this manager but is not kept in a field.
        new MonitorActivator(this).registerListener();
    }

    public void loadConfig(ConfigData configData) {
        // The current value is passed as the fallback to parseBoolean. Nothing is pushed to the
        // interceptor here, so a change waits for initialize or setEnabled.
        this.enabled = StringUtils.parseBoolean((String)configData.getProperties().get(strings[0]), this.enabled);
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public void setEnabled(boolean bl) {
        // Only a real change does any work, so repeated calls with the same value skip
        // re-registration.
        if (bl != this.enabled) {
            this.enabled = bl;
            FastTransactionInterceptor.setEnabled(bl);
            this.refreshRules();
        }
    }

    private synchronized void refreshRules() {
        // With flag at 0, the removal loop visits every binding and the method then returns. Any
        // other value stops after the first removal and falls through to re-adding the default
        // rules.
        int n = AgentState.flag;
        try {
            // The finally block commits even if a registration step throws. A BciEngineException
            // from begin, from the rule steps or from commit is logged, not rethrown.
            this.bciSession.beginRegistration();
            try {
                if (!this.enabled) {
                    // Walking a copy keeps removeBinding from changing the collection the loop
                    // iterates.
                    for (InterceptorBinding interceptorBinding : new ArrayList<InterceptorBinding>(this.bciSession.getBindings())) {
                        this.bciSession.removeBinding(interceptorBinding);
                        if (n == 0) continue;
                        break;
                    }
                    if (n == 0) return;
                }
                // Reached when enabled, so the built-in and loaded rules are added again inside
                // the same registration.
                this.registerDefaultRules();
            }
            finally {
                this.bciSession.commitRegistration();
            }
        }
        catch (BciEngineException bciEngineException) {
            bciEngineException.log(logger, this.getClass().getSimpleName() + strings[1]);
        }
    }

    public void initialize(InstrumentationContext instrumentationContext) {
        int n = AgentState.flag;
        // Built before any registration, since every register method adds to this session.
        this.bciSession = new InstrumentationEngine(logger, instrumentationContext);
        // The interceptor instance is bound before its class is named by any binding.
        FastInterceptorClassRegistryBoot.bindFastInterceptorInstance(new FastTransactionInterceptor());
        if (this.enabled) {
            try {
                this.bciSession.beginRegistration();
                try {
                    this.registerDefaultRules();
                }
                finally {
                    this.bciSession.commitRegistration();
                }
            }
            catch (BciEngineException bciEngineException) {
                bciEngineException.log(logger, this.getClass().getSimpleName() + strings[17]);
            }
        }
        // Set whether or not registration succeeded, so the interceptor's switch always matches
        // the field.
        FastTransactionInterceptor.setEnabled(this.enabled);
        // When counter is nonzero, flag becomes the value read at entry plus one.
        if (AgentState.counter != 0) {
            ++n;
            AgentState.flag = n;
        }
    }

    private void registerDefaultRules() {
        int n = AgentState.flag;
        // The order is base, primary, secondary, tertiary, then loaded rules. Only the loaded-rule
        // loop runs under the lock that loadRules also takes.
        this.registerBaseRule();
        this.registerPrimaryRules();
        this.registerSecondaryRules();
        this.registerTertiaryRules();
        synchronized (this) {
            if (this.rules == null) return;
            Iterator<InterceptorBinding> iterator = this.rules.iterator();
            // With flag at 0, every loaded binding is added. Otherwise only the first is added
            // before the loop exits.
            do {
                if (!iterator.hasNext()) return;
                InterceptorBinding interceptorBinding = iterator.next();
                this.bciSession.addInterceptorBinding(interceptorBinding);
            } while (n == 0);
        }
    }

    private void registerBaseRule() {
        // A class rule with a two-element array. strings[2] is the second argument of every
        // ClassRuleSpec in this class.
        ClassRuleSpec classRuleSpec = new ClassRuleSpec(strings[6], strings[2], new String[]{strings[5], strings[3]});
        MethodMatcher methodMatcher = new MethodMatcher(strings[4], classRuleSpec);
        InterceptorBinding interceptorBinding = new InterceptorBinding(methodMatcher, FastTransactionInterceptor.class);
        this.bciSession.addInterceptorBinding(interceptorBinding);
    }

    private void registerPrimaryRules() {
        // This matcher form takes a name and a one-element array, unlike the
        // name-plus-ClassRuleSpec form used below.
        MethodMatcher methodMatcher = new MethodMatcher(strings[14], new String[]{strings[16]});
        InterceptorBinding interceptorBinding = new InterceptorBinding(methodMatcher, FastTransactionInterceptor.class);
        this.bciSession.addInterceptorBinding(interceptorBinding);
        // Same class constant as the tertiary rules, but with an empty array, so there are no
        // extra entries.
        ClassRuleSpec classRuleSpec = new ClassRuleSpec(strings[13], strings[2], new String[0]);
        MethodMatcher methodMatcher2 = new MethodMatcher(strings[15], classRuleSpec);
        InterceptorBinding interceptorBinding2 = new InterceptorBinding(methodMatcher2, FastTransactionInterceptor.class);
        this.bciSession.addInterceptorBinding(interceptorBinding2);
    }

    private void registerSecondaryRules() {
        MethodMatcher methodMatcher = new MethodMatcher(strings[12], new String[]{strings[13]});
        InterceptorBinding interceptorBinding = new InterceptorBinding(methodMatcher, FastTransactionInterceptor.class);
        this.bciSession.addInterceptorBinding(interceptorBinding);
        MethodMatcher methodMatcher2 = new MethodMatcher(strings[11], new String[]{strings[10]});
        InterceptorBinding interceptorBinding2 = new InterceptorBinding(methodMatcher2, FastTransactionInterceptor.class);
        this.bciSession.addInterceptorBinding(interceptorBinding2);
    }

    private void registerTertiaryRules() {
        // Three of these four rules use strings[13] as the class argument and the second uses
        // strings[18]. Each binding is added to the session separately.
        ClassRuleSpec classRuleSpec = new ClassRuleSpec(strings[13], strings[2], new String[0]);
        MethodMatcher methodMatcher = new MethodMatcher(strings[22], classRuleSpec);
        InterceptorBinding interceptorBinding = new InterceptorBinding(methodMatcher, FastTransactionInterceptor.class);
        this.bciSession.addInterceptorBinding(interceptorBinding);
        ClassRuleSpec classRuleSpec2 = new ClassRuleSpec(strings[18], strings[2], new String[0]);
        MethodMatcher methodMatcher2 = new MethodMatcher(strings[19], classRuleSpec2);
        InterceptorBinding interceptorBinding2 = new InterceptorBinding(methodMatcher2, FastTransactionInterceptor.class);
        this.bciSession.addInterceptorBinding(interceptorBinding2);
        ClassRuleSpec classRuleSpec3 = new ClassRuleSpec(strings[13], strings[2], new String[0]);
        MethodMatcher methodMatcher3 = new MethodMatcher(strings[21], classRuleSpec3);
        InterceptorBinding interceptorBinding3 = new InterceptorBinding(methodMatcher3, FastTransactionInterceptor.class);
        this.bciSession.addInterceptorBinding(interceptorBinding3);
        ClassRuleSpec classRuleSpec4 = new ClassRuleSpec(strings[13], strings[2], new String[0]);
        MethodMatcher methodMatcher4 = new MethodMatcher(strings[20], classRuleSpec4);
        InterceptorBinding interceptorBinding4 = new InterceptorBinding(methodMatcher4, FastTransactionInterceptor.class);
        this.bciSession.addInterceptorBinding(interceptorBinding4);
    }

    /**
     * Each row needs at least two entries: index 0 becomes the matcher name and index 1 its single
     * array element. Later entries are ignored. An empty array leaves an empty list, so the
     * refresh adds only the built-in rules.
     */
    synchronized void loadRules(String[][] arrstring) {
        int n = AgentState.flag;
        // The previous list is discarded rather than merged.
        this.rules = new ArrayList<InterceptorBinding>();
        String[][] arrstring2 = arrstring;
        int n2 = arrstring2.length;
        for (int i = 0; i < n2; ++i) {
            String[] arrstring3 = arrstring2[i];
            MethodMatcher methodMatcher2 = new MethodMatcher(arrstring3[0], new String[]{arrstring3[1]});
            InterceptorBinding interceptorBinding = new InterceptorBinding(methodMatcher2, FastTransactionInterceptor.class);
            this.rules.add(interceptorBinding);
            // One info line per row, showing both row values between fixed text pieces.
            logger.info(strings[7] + arrstring3[0] + strings[8] + arrstring3[1] + strings[9]);
            // When flag is nonzero, the counter is bumped and the loop ends after the first row.
            if (n == 0) continue;
            ++AgentState.counter;
            break;
        }
        // Applies the new list immediately, which needs bciSession from initialize.
        this.refreshRules();
    }

    // First step of decoding an obfuscated string literal: single-character strings get an extra XOR.
    private static char[] stringToChars(String string) {
        // Input of two or more characters passes through unchanged. A single character is XORed
        // with 8 first.
        char[] arrc = string.toCharArray();
        if (arrc.length >= 2) return arrc;
        int n = 0;
        arrc[n] = (char)(arrc[n] ^ 8);
        return arrc;
    }

    // Second step: XORs each character with a rotating five-value key.
    private static String decodeString(char[] arrc) {
        // The key depends on position i % 5: 0 gives 'H', 1 '1', 2 '$', 3 'r', 4 backspace. For
        // example, index 7 uses '$' because 7 % 5 = 2. XOR undoes itself with the same key.
        int n = arrc.length;
        for (int i = 0; i < n; ++i) {
            char c;
            switch (i % 5) {
                case 0: {
                    c = 'H';
                    break;
                }
                case 1: {
                    c = '1';
                    break;
                }
                case 2: {
                    c = '$';
                    break;
                }
                case 3: {
                    c = 'r';
                    break;
                }
                default: {
                    c = '\b';
                }
            }
            arrc[i] = (char)(arrc[i] ^ c);
        }
        // Interning makes equal constants share one String instance.
        return new String(arrc).intern();
    }

}
