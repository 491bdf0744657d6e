/*
 * Installs, and later removes, four interceptor bindings through the instrumentation engine, two
 * keyed by entryPattern and two by exitPattern. For each pattern, one binding attaches the
 * listener interceptor with a rule that has an empty exclusion list, and the other attaches the
 * bind interceptor with a list of two rules that share a class and method but have different
 * exclusion lists. The constructor registers one instance of each interceptor with the fast
 * registry before install() names their classes. uninstall() acts only if install() got as far as
 * creating the engine, and removes the same four bindings, then commits.
 */
package com.fenvetra.ee.agent.appagent.kernel.selfservice;

import com.fenvetra.ee.agent.appagent.entrypoint.bciengine.FastInterceptorClassRegistryBoot;
import com.fenvetra.ee.agent.appagent.services.bciengine.BciEngineException;
import com.fenvetra.ee.agent.appagent.services.bciengine.InstrumentationEngine;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.ClassMatchRule;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.ClassRuleSpec;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.InstrumentationContext;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.InterceptorBinding;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.MethodMatcher;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionMonitorService4;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.StringMatch;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.StringMatchType;
import org.apache.log4j.Logger;

import java.util.Arrays;
import java.util.List;

class InterceptorBinder
{
  private static final Logger logger = Logger.getLogger(decodeString(prepareChars("")));

  private static final String entryPattern = decodeString(prepareChars(""));
  private static final String exitPattern = decodeString(prepareChars(""));

  private static final String[] decodedStrings = {
      decodeString(prepareChars("")),
      decodeString(prepareChars("")),
      decodeString(prepareChars("")),
      decodeString(prepareChars("")),
      decodeString(prepareChars("")),
      decodeString(prepareChars("")),
      decodeString(prepareChars("")),
      decodeString(prepareChars(""))
  };

  /**
   * Used alone by the entry listener binding; plainExitRule plays the same part for the exit
   * binding.
   */
  private static final ClassRuleSpec plainEntryRule = new ClassRuleSpec(decodedStrings[6], decodedStrings[5], new String[0]);

  private static final ClassRuleSpec plainExitRule = new ClassRuleSpec(decodedStrings[6], decodedStrings[3], new String[0]);
  /**
   * Built in the static block; the two rules share their first two entries and differ only in the
   * excluded list, where entryRuleExcludingOne lacks the second entry.
   */
  private static final ClassRuleSpec entryRuleExcluding;
  private static final ClassRuleSpec entryRuleExcludingOne;
  private static final List<ClassRuleSpec> entryRules;
  /**
   * Stays null when install() throws before the engine is built, which makes uninstall() skip
   * removal.
   */
  private InstrumentationEngine interceptorRegistration;
  private InterceptorBinding entryBeginHook;
  private InterceptorBinding entryEndHook;
  private InterceptorBinding exitBeginHook;
  private InterceptorBinding exitEndHook;

  static
  {
    entryRuleExcluding = new ClassRuleSpec(decodedStrings[1], decodedStrings[4], new String[] { decodedStrings[7], decodedStrings[2] });
    entryRuleExcludingOne = new ClassRuleSpec(decodedStrings[1], decodedStrings[4], new String[] { decodedStrings[7] });
    entryRules = Arrays.asList(new ClassRuleSpec[] { entryRuleExcludingOne, entryRuleExcluding });
  }

  /**
   * Interceptor instances are placed in the fast registry before any binding that names their
   * classes is committed.
   */
  InterceptorBinder()
  {
    FastInterceptorClassRegistryBoot.bindFastInterceptorInstance(new SelfServiceSocketListenerInterceptor());
    FastInterceptorClassRegistryBoot.bindFastInterceptorInstance(new SelfServiceSocketBindInterceptor());
  }

  void install()
  {
    // Both class rules are added to the registry before the matchers and bindings that use the
    // same patterns are created.
    ClassMatchRule entryBeginRule = new ClassMatchRule(new StringMatch(StringMatchType.EQUALS, entryPattern));
    ClassMatchRule exitBeginRule = new ClassMatchRule(new StringMatch(StringMatchType.EQUALS, exitPattern));

    try
    {
      InstrumentationContext context = TransactionMonitorService4.getInstance().getInstrumentationContext();
      context.getInstrumentationRegistry().addClassMatchRule(entryBeginRule);
      context.getInstrumentationRegistry().addClassMatchRule(exitBeginRule);

      MethodMatcher entryBeginMatcher = new MethodMatcher(entryPattern, plainEntryRule);
      entryBeginHook = new InterceptorBinding(entryBeginMatcher, SelfServiceSocketListenerInterceptor.class);

      MethodMatcher entryEndMatcher = new MethodMatcher(entryPattern, entryRules);
      entryEndHook = new InterceptorBinding(entryEndMatcher, SelfServiceSocketBindInterceptor.class);

      MethodMatcher exitBeginMatcher = new MethodMatcher(exitPattern, plainExitRule);
      exitBeginHook = new InterceptorBinding(exitBeginMatcher, SelfServiceSocketListenerInterceptor.class);

      MethodMatcher exitEndMatcher = new MethodMatcher(exitPattern, entryRules);
      exitEndHook = new InterceptorBinding(exitEndMatcher, SelfServiceSocketBindInterceptor.class);

      interceptorRegistration = new InstrumentationEngine(logger, context, true);
      // All four bindings are added between beginRegistration() and commitRegistration(), so they
      // take effect at the commit.
      interceptorRegistration.beginRegistration();

      interceptorRegistration.addInterceptorBinding(entryBeginHook);
      interceptorRegistration.addInterceptorBinding(entryEndHook);
      interceptorRegistration.addInterceptorBinding(exitBeginHook);
      interceptorRegistration.addInterceptorBinding(exitEndHook);

      interceptorRegistration.commitRegistration();
    } catch (BciEngineException ex) {
      // The failure is logged with the class name and not rethrown, so start() goes on without
      // interceptors.
      ex.log(logger, getClass().getSimpleName() + decodedStrings[0]);
    }
  }

  void uninstall()
  {
    if (interceptorRegistration != null)
      try {
        // Used in place of beginRegistration() before the four removals, which are then committed
        // together.
        interceptorRegistration.resumeRuleSet();

        interceptorRegistration.removeBinding(entryBeginHook);
        interceptorRegistration.removeBinding(entryEndHook);
        interceptorRegistration.removeBinding(exitBeginHook);
        interceptorRegistration.removeBinding(exitEndHook);

        interceptorRegistration.commitRegistration();
      } catch (BciEngineException ex) {
        ex.log(logger, getClass().getSimpleName() + decodedStrings[0]);
      }
  }

  private static char[] prepareChars(String s)
  {
    char[] cs = s.toCharArray();
    if (cs.length < 2) {
      cs[0] ^= '\u0057';
    }
    return cs;
  }

  // reverses the XOR encoding of the constant strings
  private static String decodeString(char[] data) {
    int i = 0;
    for (int n = data.length; i < n; i++) {
      data[i] = ((char)(data[i] ^ "Goo'W".charAt(i % 5)));
    }
    return new String(data).intern();
  }
}
