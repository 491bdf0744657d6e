package com.fenvetra.ee.agent.appagent.services.transactionmonitor.http.servlet;

import com.fenvetra.ee.agent.appagent.services.bciengine.spi.ClassListenerRegistry;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.ClassRuleSpec;

/**
 * The servlet monitor's method specs: the entry methods of a servlet and filter, the methods matched
 * for naming, and the session method. Their method names are hidden in this build, as are the class
 * names they are paired with in ServletTransactionMonitor; they stay empty and so match no method.
 */
public interface ServletInstrumentation extends ClassListenerRegistry.Listener {
    ClassRuleSpec PRIMARY_ENTRY_SPEC = new ClassRuleSpec("", (String[]) null);
    ClassRuleSpec SECONDARY_ENTRY_SPEC = new ClassRuleSpec("", (String[]) null);
    ClassRuleSpec TERTIARY_ENTRY_SPEC = new ClassRuleSpec("", (String[]) null);
    ClassRuleSpec QUATERNARY_ENTRY_SPEC = new ClassRuleSpec("", (String[]) null);
    ClassRuleSpec QUINARY_ENTRY_SPEC = new ClassRuleSpec("", (String[]) null);
    ClassRuleSpec SENARY_ENTRY_SPEC = new ClassRuleSpec("", (String[]) null);
    ClassRuleSpec PRIMARY_MATCH_SPEC = new ClassRuleSpec("", (String[]) null);
    ClassRuleSpec SECONDARY_MATCH_SPEC = new ClassRuleSpec("", (String[]) null);
    ClassRuleSpec NAMING_MATCH_SPEC = new ClassRuleSpec("", (String[]) null);
    ClassRuleSpec SESSION_MATCH_SPEC = new ClassRuleSpec("", (String[]) null);
}
