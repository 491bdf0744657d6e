/*
 * Installs bytecode interception rules for logging calls and for user-defined custom logger
 * methods, using three separate InstrumentationEngine instances so each rule group is begun and
 * committed on its own. registerInterceptors fills interceptorRules with fixed string-match,
 * constructor-exit and name rules and commits them. Only after that commit does it add one more
 * binding directly to the context's instrumentation registry. registerMethodRules rebuilds
 * methodRules and adds its seven bindings only while the enabled flag is true;
 * servicePropertyChanged flips that flag from a configuration property and re-runs it once the
 * boot extension reports the agent is past premain. configure turns controller-supplied
 * CustomLoggerDefinition entries into method rules that carry a LoggerDefinitionHolder.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.error.logger;

import com.fenvetra.ee.agent.appagent.entrypoint.bciengine.InterceptorClassRegistryBoot;
import com.fenvetra.ee.agent.appagent.kernel.boot.BootExtensionHandle;
import com.fenvetra.ee.agent.appagent.kernel.boot.JavaAgentBootExtension;
import com.fenvetra.ee.agent.appagent.kernel.spi.IConfigManager;
import com.fenvetra.ee.agent.appagent.kernel.spi.ServicePropertyListener;
import com.fenvetra.ee.agent.appagent.services.bciengine.BciEngineException;
import com.fenvetra.ee.agent.appagent.services.bciengine.InstrumentationEngine;
import com.fenvetra.ee.agent.appagent.services.bciengine.MethodInstrumentationRule;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.ClassMatchRule;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.ClassRuleSpec;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.ExitRuleHandler;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.InstrumentationContext;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.InterceptorBinding;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.MethodMatcher;
import com.fenvetra.ee.controller.api.dto.CustomLoggerDefinition;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.MethodInvocationDataGathererConfig;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.MethodInvocationDataMatchCondition;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.ObjectDataTransformer;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.POJOMethodDefinition;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.StringMatch;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.StringMatchType;
import com.fenvetra.ee.util.collections.CollectionUtils;
import com.fenvetra.ee.util.string.StringUtils;
import org.apache.log4j.Logger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CustomLoggerRegistrar implements ServicePropertyListener {

  /**
   * Shared logger handed to all three engines and used for every warning and BciEngineException
   * report; its name comes from xorDecode in the first static block.
   */
  private static final Logger LOG;

  /**
   * Matched with StringMatchType.EQUALS in registerInterceptors and paired with
   * Log4jLoggerMessageInterceptor as the message handler.
   */
  private static final String EQUALS_NAME_A;

  /**
   * Matched with StringMatchType.EQUALS in registerInterceptors; it gets the same exception
   * handler as EQUALS_NAME_A but CommonsLog4jLoggerMessageInterceptor as the message handler.
   */
  private static final String EQUALS_NAME_B;

  /**
   * Class targeted by the exit, method and name rules; every rule built on it in
   * registerStringMatchRules and registerNameRules has a twin on ALT_CLASS_NAME_KEY.
   */
  public static final String CLASS_NAME_KEY;

  /**
   * Rules on this name mirror the CLASS_NAME_KEY rules in registerStringMatchRules and
   * registerNameRules, with the same parameter lists and the same interceptor classes.
   */
  public static final String ALT_CLASS_NAME_KEY;

  /**
   * Used twice in registerLoggerRules: as the StringMatch of the MethodMatcher and in the
   * ClassMatchRule added to the registry.
   */
  public static final String INTERCEPTOR_KEY;

  public static final String METHOD_NAME_KEY;

  /**
   * First argument of each of the four ExitRuleHandlers built in registerExceptionRules.
   */
  private static final String CONSTRUCTOR_KEY;

  /**
   * Optional leading parameter type: each rule that uses it in registerExceptionRules and
   * registerMethodRules has a twin without it, e.g. {PARAM_PREFIX, [14], [12]} beside {[14],
   * [12]}.
   */
  private static final String PARAM_PREFIX;

  /**
   * First argument of all seven MethodMatchers built in registerMethodRules.
   */
  private static final String METHOD_KEY;

  private static final String SECOND_CLASS_NAME_KEY;

  private static final String SECOND_CLASS_PARAM_TYPE;

  /**
   * First argument of all 24 ExitRuleHandlers built in registerNameRules.
   */
  private static final String CONSTRUCTOR_MATCH_KEY;

  /**
   * Optional first parameter in registerNameRules: the twelve lists per class form six pairs with
   * and without it, e.g. {LEADING_PARAM_TYPE, BASE_PARAM_TYPE} and {BASE_PARAM_TYPE}.
   */
  private static final String LEADING_PARAM_TYPE;

  /**
   * One of three alternatives, with DECODED_STRINGS[13] and [14], for the slot after the optional
   * LEADING_PARAM_TYPE in registerNameRules.
   */
  public static final String BASE_PARAM_TYPE;

  public static final String LOGGER_PARAM_TYPE;

  /**
   * Supplies the engines and, in registerLoggerRules, the registry that is written to directly,
   * outside any engine's begin/commit cycle.
   */
  private final InstrumentationContext context;

  /**
   * Filled only by configure, between its beginRegistration and commitRegistration.
   */
  private final InstrumentationEngine customLoggerRules;

  /**
   * Filled by registerStringMatchRules, registerExceptionRules and registerNameRules while
   * registerInterceptors holds its registration open.
   */
  private final InstrumentationEngine interceptorRules;

  /**
   * Rebuilt on every registerMethodRules call; when enabled is false, the registration is begun
   * and committed with no bindings.
   */
  private final InstrumentationEngine methodRules;

  /**
   * Starts true. Only servicePropertyChanged changes it, and only registerMethodRules reads it.
   */
  private boolean enabled;

  /**
   * Queried in servicePropertyChanged so that method rules are not re-registered while the agent
   * is still in premain.
   */
  private final BootExtensionHandle bootExtension;

  /**
   * Registers no instrumentation rules itself; they are added only by registerInterceptors,
   * registerMethodRules and configure. The config manager is used only to subscribe this object as
   * a listener.
   */
  public CustomLoggerRegistrar(InstrumentationContext context, IConfigManager configManager) {
    bootExtension = JavaAgentBootExtension.getInstance();

    this.context = context;

    // Each rule group gets its own engine, so toggling method rules or loading a new set of custom
    // loggers is begun and committed without touching the other groups.
    customLoggerRules = new InstrumentationEngine(LOG, context);
    interceptorRules = new InstrumentationEngine(LOG, context);
    methodRules = new InstrumentationEngine(LOG, context);
    enabled = true;

    //Need to bind the classes we want to utilize
    //in case we are instrumenting them. That way
    //they are accessible by the BCI Engine.
    InterceptorClassRegistryBoot.bindClass(Log4j2LoggerMessageInterceptor.class.getName(), Log4j2LoggerMessageInterceptor.class);
    InterceptorClassRegistryBoot.bindClass(Log4j2ExceptionInterceptor.class.getName(), Log4j2ExceptionInterceptor.class);
    InterceptorClassRegistryBoot.bindClass(SLF4JLoggerMessageInterceptor.class.getName(), SLF4JLoggerMessageInterceptor.class);
    InterceptorClassRegistryBoot.bindClass(Log4j2ExceptionInterceptor.class.getName(), Log4j2ExceptionInterceptor.class);
    InterceptorClassRegistryBoot.bindClass(LogbackFormattedMessageInterceptor.class.getName(), LogbackFormattedMessageInterceptor.class);
    InterceptorClassRegistryBoot.bindClass(LogbackMarkerInterceptor.class.getName(), LogbackMarkerInterceptor.class);

    //Listen for changes of the property that switches the method rules on and off
    String[] propertyNames = new String[]{DECODED_STRINGS[0]};
    // Only DECODED_STRINGS[0] is subscribed, and servicePropertyChanged compares incoming keys
    // against that same entry.
    configManager.registerConfigPropertyChangeListener(DECODED_STRINGS[11], propertyNames, this);
  }

  /**
   * Opens one registration on interceptorRules, lets the three helpers add their bindings, and
   * commits them together.
   */
  public void registerInterceptors() {
    interceptorRules.beginRegistration();

    // Each call adds four bindings: the exception handler and the message handler, each on both
    // CLASS_NAME_KEY and ALT_CLASS_NAME_KEY.
    registerStringMatchRules(
        new StringMatch(StringMatchType.EQUALS, EQUALS_NAME_A), Log4j2ExceptionInterceptor.class, Log4jLoggerMessageInterceptor.class);
    registerStringMatchRules(
        new StringMatch(StringMatchType.EQUALS, EQUALS_NAME_B), Log4j2ExceptionInterceptor.class, CommonsLog4jLoggerMessageInterceptor.class);

    registerExceptionRules();
    registerNameRules();

    // A commit failure is only logged, so the method goes on and registerLoggerRules still adds
    // its binding.
    try {
      interceptorRules.commitRegistration();
    } catch (BciEngineException e) {
      e.log(CustomLoggerRegistrar.LOG, getClass().getSimpleName() + DECODED_STRINGS[15]);
    }

    //We must register this rule after the rules are activated in the BCI engine.
    registerLoggerRules();
  }

  /**
   * Adds four exit rules on CONSTRUCTOR_KEY of CLASS_NAME_KEY. The two signatures ending in
   * DECODED_STRINGS[12] go to Log4j2ExceptionInterceptor and the two without it go to
   * SLF4JLoggerMessageInterceptor, each with and without PARAM_PREFIX in front. It must run while
   * interceptorRules is open for registration.
   */
  private void registerExceptionRules() {
    ExitRuleHandler exRule1 = new ExitRuleHandler(CONSTRUCTOR_KEY, new ClassRuleSpec(CLASS_NAME_KEY,
        new String[] {DECODED_STRINGS[14], DECODED_STRINGS[12]}));
    InterceptorBinding binding1 = new InterceptorBinding(exRule1,
        Log4j2ExceptionInterceptor.class);
    interceptorRules.addInterceptorBinding(binding1);

    ExitRuleHandler exRule2 = new ExitRuleHandler(CONSTRUCTOR_KEY, new ClassRuleSpec(CLASS_NAME_KEY,
        new String[] {PARAM_PREFIX, DECODED_STRINGS[14], DECODED_STRINGS[12]}));
    InterceptorBinding binding2 = new InterceptorBinding(exRule2,
        Log4j2ExceptionInterceptor.class);
    interceptorRules.addInterceptorBinding(binding2);

    ExitRuleHandler exRule3 = new ExitRuleHandler(CONSTRUCTOR_KEY, new ClassRuleSpec(CLASS_NAME_KEY,
        new String[] {DECODED_STRINGS[14]}));
    InterceptorBinding binding3 = new InterceptorBinding(exRule3,
        SLF4JLoggerMessageInterceptor.class);
    interceptorRules.addInterceptorBinding(binding3);

    ExitRuleHandler exRule4 = new ExitRuleHandler(CONSTRUCTOR_KEY, new ClassRuleSpec(CLASS_NAME_KEY,
        new String[] {PARAM_PREFIX, DECODED_STRINGS[14]}));
    InterceptorBinding binding4 = new InterceptorBinding(exRule4,
        SLF4JLoggerMessageInterceptor.class);
    interceptorRules.addInterceptorBinding(binding4);
  }

  /**
   * Rebuilds methodRules from scratch on each call. When enabled is true, seven bindings are
   * added; when it is false, the empty registration is still committed. It is called again from
   * servicePropertyChanged whenever the flag changes past premain.
   */
  public void registerMethodRules() {
    methodRules.beginRegistration();

    if (enabled) {
      // A1 to A3 and B1 to B3 cover the same three signatures, with the B rules adding
      // PARAM_PREFIX in front; all six go to LogbackMarkerInterceptor.
      MethodMatcher methodNameRuleA1 = new MethodMatcher(
          METHOD_KEY, new ClassRuleSpec(CLASS_NAME_KEY, new String[] {DECODED_STRINGS[14], DECODED_STRINGS[13]}));
      InterceptorBinding binding1 = new InterceptorBinding(methodNameRuleA1,
          LogbackMarkerInterceptor.class);
      methodRules.addInterceptorBinding(binding1);

      MethodMatcher methodNameRuleA2 = new MethodMatcher(
          METHOD_KEY, new ClassRuleSpec(CLASS_NAME_KEY, new String[] {DECODED_STRINGS[14], DECODED_STRINGS[13],
          DECODED_STRINGS[13]}));
      InterceptorBinding binding2 = new InterceptorBinding(methodNameRuleA2,
          LogbackMarkerInterceptor.class);
      methodRules.addInterceptorBinding(binding2);

      MethodMatcher methodNameRuleA3 = new MethodMatcher(
          METHOD_KEY, new ClassRuleSpec(CLASS_NAME_KEY, new String[] {DECODED_STRINGS[14], DECODED_STRINGS[18]}));
      InterceptorBinding binding3 = new InterceptorBinding(methodNameRuleA3,
          LogbackMarkerInterceptor.class);
      methodRules.addInterceptorBinding(binding3);

      MethodMatcher methodNameRuleB1 = new MethodMatcher(
          METHOD_KEY, new ClassRuleSpec(CLASS_NAME_KEY, new String[]{PARAM_PREFIX, DECODED_STRINGS[14], DECODED_STRINGS[13]}));
      InterceptorBinding binding4 = new InterceptorBinding(methodNameRuleB1,
          LogbackMarkerInterceptor.class);
      methodRules.addInterceptorBinding(binding4);

      MethodMatcher methodNameRuleB2 = new MethodMatcher(
          METHOD_KEY, new ClassRuleSpec(CLASS_NAME_KEY, new String[]{PARAM_PREFIX, DECODED_STRINGS[14], DECODED_STRINGS[13], DECODED_STRINGS[13]}));
      InterceptorBinding binding5 = new InterceptorBinding(methodNameRuleB2,
          LogbackMarkerInterceptor.class);
      methodRules.addInterceptorBinding(binding5);

      MethodMatcher methodNameRuleB3 = new MethodMatcher(
          METHOD_KEY, new ClassRuleSpec(CLASS_NAME_KEY, new String[]{PARAM_PREFIX, DECODED_STRINGS[14], DECODED_STRINGS[18]}));
      InterceptorBinding binding6 = new InterceptorBinding(methodNameRuleB3,
          LogbackMarkerInterceptor.class);
      methodRules.addInterceptorBinding(binding6);

      // This is the only rule on SECOND_CLASS_NAME_KEY and the only binding to
      // LogbackFormattedMessageInterceptor.
      MethodMatcher methodNameRuleC = new MethodMatcher(
          METHOD_KEY, new ClassRuleSpec(SECOND_CLASS_NAME_KEY, new String[] {SECOND_CLASS_PARAM_TYPE}));
      InterceptorBinding binding7 = new InterceptorBinding(methodNameRuleC,
          LogbackFormattedMessageInterceptor.class);
      methodRules.addInterceptorBinding(binding7);
    }

    // On failure the enabled flag keeps its new value; the error is only logged with
    // DECODED_STRINGS[19].
    try {
      methodRules.commitRegistration();
    } catch (BciEngineException e) {
      e.log(CustomLoggerRegistrar.LOG, getClass().getSimpleName() + DECODED_STRINGS[19]);
    }
  }

  /**
   * Adds a ClassMatchRule for INTERCEPTOR_KEY and a binding to JDKLoggerInterceptor directly to
   * the context's registry instead of to an engine. registerInterceptors calls it only after
   * committing interceptorRules, as the comment there requires.
   */
  private void registerLoggerRules() {
    StringMatch interceptorMatch = new StringMatch(StringMatchType.EQUALS, INTERCEPTOR_KEY);

    MethodMatcher methodMatcherA = new MethodMatcher(interceptorMatch,
        new ClassRuleSpec(METHOD_NAME_KEY, DECODED_STRINGS[17], new String[]
            {DECODED_STRINGS[16]}));
    InterceptorBinding binding = new InterceptorBinding(methodMatcherA,
        JDKLoggerInterceptor.class);

    context.getInstrumentationRegistry().addClassMatchRule(new ClassMatchRule(new StringMatch(StringMatchType.EQUALS,
        INTERCEPTOR_KEY)));
    context.getInstrumentationRegistry().addInterceptorBinding(binding);
  }


  /**
   * Rebuilds customLoggerRules with one MethodInstrumentationRule per valid definition; each rule
   * is routed to CustomLoggerInterceptor and carries its definition in a LoggerDefinitionHolder.
   * The try covers begin, the loop and commit together, so a BciEngineException is logged with
   * DECODED_STRINGS[1] and nothing after it in that sequence runs.
   */
  public void configure(CustomLoggerDefinition[] definitions) {

    try {
      customLoggerRules.beginRegistration();
      LOG.info(DECODED_STRINGS[3] + CollectionUtils.toDisplayString(definitions));
      for (CustomLoggerDefinition definition : definitions) {
        // Normalizes the caller's definition in place, so the parameter types read below are
        // already stripped. For example, a three-part entry at index 1 is reduced to its first
        // part.
        normalizeDefinition(definition);
        POJOMethodDefinition methodDef = definition.getDefinition();

        // The definition is invalid if the parameter for the exception is missing
        String[] paramTypes = methodDef.getMethodParameterTypes();
        int logParamIndex = definition.getMethodParamExceptionIndex();
        // The index must fall inside the normalized parameter list. With 3 parameters, indexes 0
        // to 2 pass, while -1 or 3 log a warning and skip only this definition.
        if (logParamIndex < 0 || logParamIndex >= paramTypes.length) {
          LOG.warn(
              DECODED_STRINGS[2] + logParamIndex
                  + DECODED_STRINGS[4] + paramTypes.length
                  + DECODED_STRINGS[5] + definition);
          continue;
        }
        LoggerDefinitionHolder holder = new LoggerDefinitionHolder(definition);

        MethodInstrumentationRule methodRule = new MethodInstrumentationRule(methodDef.getMatchType(),
            methodDef.getClassName(), methodDef.getMethodName(), Arrays.asList(paramTypes), CustomLoggerInterceptor.class
        );
        // The holder travels with the rule, so the definition can be read back later through
        // getDefinition.
        methodRule.setConfigurable(holder);

        customLoggerRules.addInterceptorBinding(methodRule);
      }
      customLoggerRules.commitRegistration();
    } catch (BciEngineException e) {
      e.log(CustomLoggerRegistrar.LOG, getClass().getSimpleName() + DECODED_STRINGS[1]);
    }
  }

  /**
   * Rewrites parameter entries that embed a condition into a plain type plus a match condition,
   * changing the definition itself. Nothing happens when match conditions already exist (a warning
   * is logged) or when the parameter types are null or empty. Each entry is split on
   * DECODED_STRINGS[10]. With three parts, part 0 becomes the type and a StringMatch built from
   * parts 1 and 2 becomes a condition on that parameter. One part keeps the entry unchanged. Any
   * other count is logged as an error and leaves that slot of newParams null.
   */
  private void normalizeDefinition(CustomLoggerDefinition definition) {
    POJOMethodDefinition methodDef = definition.getDefinition();
    if (methodDef.getMatchConditions() != null && methodDef.getMatchConditions().length > 0) {
      LOG.warn(DECODED_STRINGS[9]);
      return;
    }
    String[] paramTypes = methodDef.getMethodParameterTypes();
    if (paramTypes == null || paramTypes.length <= 0) {
      return;
    }
    String[] newParams = new String[paramTypes.length];
    // A parameter entry with three parts becomes a match condition on that parameter
    List<MethodInvocationDataMatchCondition> matchConditions = null;
    for (int i = 0; i < paramTypes.length; i++) {
      String[] parts = paramTypes[i].split(DECODED_STRINGS[10]);
      if (parts.length == 3) {
        newParams[i] = parts[0];

        if (matchConditions == null) {
          matchConditions = new ArrayList<MethodInvocationDataMatchCondition>();
        }

        MethodInvocationDataMatchCondition condition
            = new MethodInvocationDataMatchCondition();
        MethodInvocationDataGathererConfig dataGathererConfig =
            new MethodInvocationDataGathererConfig();
        dataGathererConfig.setGathererType(DECODED_STRINGS[8]);
        // Position i ties the gatherer to the same parameter whose entry carried the condition;
        // e.g. with a three-part entry at index 2, the condition reads argument 2.
        dataGathererConfig.setPosition(i);
        ObjectDataTransformer transformer = new ObjectDataTransformer(
            DECODED_STRINGS[7],
            (String[]) null);
        dataGathererConfig.setObjectDataTransformer(transformer);
        condition.setMethodDataGathererConfig(dataGathererConfig);
        StringMatch stringMatch = new StringMatch(parts[1], parts[2]);
        condition.setMatch(stringMatch);

        matchConditions.add(condition);
      } else if (parts.length == 1) {
        newParams[i] = paramTypes[i];
      } else {
        LOG.error(DECODED_STRINGS[6] + paramTypes[i]);
      }
    }

    // The definition changes only if at least one three-part entry was seen. For example, with
    // entries {plain, three-part}, the types become {plain, part 0} and one condition at position
    // 1 is set. Without any three-part entry, the original types stay untouched.
    if (matchConditions != null) {
      methodDef.setMatchConditions(matchConditions.toArray(new MethodInvocationDataMatchCondition[0]));
      methodDef.setMethodParameterTypes(newParams);
    }
  }

  /**
   * Adds four bindings for one match. The two rules whose list ends with DECODED_STRINGS[12] go to
   * classRuleHandlerClass, and the two ending at DECODED_STRINGS[13] go to methodRuleHandlerClass,
   * each once on CLASS_NAME_KEY and once on ALT_CLASS_NAME_KEY. It must run while interceptorRules
   * is open for registration.
   */
  private void registerStringMatchRules(StringMatch match,
      Class<? extends ExceptionLoggerBase> classRuleHandlerClass,
      Class<? extends Log4jLoggerMessageInterceptor> methodRuleHandlerClass) {
    MethodMatcher classRule = new MethodMatcher(match, new ClassRuleSpec
        (CLASS_NAME_KEY, DECODED_STRINGS[17], new String[]{DECODED_STRINGS[13],
            DECODED_STRINGS[12]}));
    InterceptorBinding binding = new InterceptorBinding(
        classRule, classRuleHandlerClass);
    interceptorRules.addInterceptorBinding(binding);

    MethodMatcher altClassRule = new MethodMatcher(match, new ClassRuleSpec(
        ALT_CLASS_NAME_KEY, DECODED_STRINGS[17], new String[]{DECODED_STRINGS[13],
        DECODED_STRINGS[12]}));
    InterceptorBinding altClassBinding = new InterceptorBinding(
        altClassRule, classRuleHandlerClass);
    interceptorRules.addInterceptorBinding(altClassBinding);

    MethodMatcher methodRule = new MethodMatcher(match,
        new ClassRuleSpec(CLASS_NAME_KEY, DECODED_STRINGS[17], new String[] {DECODED_STRINGS[13]}));
    InterceptorBinding methodBinding = new InterceptorBinding(
        methodRule, methodRuleHandlerClass);
    interceptorRules.addInterceptorBinding(methodBinding);


    MethodMatcher altMethodRule = new MethodMatcher(match,
        new ClassRuleSpec(ALT_CLASS_NAME_KEY, DECODED_STRINGS[17], new String[] {DECODED_STRINGS[13]}));

    InterceptorBinding altMethodBinding = new InterceptorBinding(
        altMethodRule, methodRuleHandlerClass);
    interceptorRules.addInterceptorBinding(altMethodBinding);
  }

  /**
   * Adds 24 exit rules on CONSTRUCTOR_MATCH_KEY: 12 on CLASS_NAME_KEY and the same 12 parameter
   * lists on ALT_CLASS_NAME_KEY. In each set, six lists go to Log4j2LoggerMessageInterceptor and
   * the same six with DECODED_STRINGS[12] appended go to Log4j2ExceptionInterceptor. Bindings are
   * only added to interceptorRules, so they take effect when registerInterceptors commits.
   */
  public void registerNameRules() {
    ExitRuleHandler handler = new ExitRuleHandler(CONSTRUCTOR_MATCH_KEY,
        new ClassRuleSpec(CLASS_NAME_KEY, new String[]
            {LEADING_PARAM_TYPE, BASE_PARAM_TYPE}));
    InterceptorBinding binding = new InterceptorBinding(handler,
        Log4j2LoggerMessageInterceptor.class);
    interceptorRules.addInterceptorBinding(binding);

    ExitRuleHandler handler2 = new ExitRuleHandler(CONSTRUCTOR_MATCH_KEY,
        new ClassRuleSpec(CLASS_NAME_KEY, new String[]
            {LEADING_PARAM_TYPE, DECODED_STRINGS[13]}));
    InterceptorBinding binding2 = new InterceptorBinding(handler2,
        Log4j2LoggerMessageInterceptor.class);
    interceptorRules.addInterceptorBinding(binding2);

    ExitRuleHandler handler3 = new ExitRuleHandler(CONSTRUCTOR_MATCH_KEY,
        new ClassRuleSpec(CLASS_NAME_KEY, new String[]
            {LEADING_PARAM_TYPE, DECODED_STRINGS[14]}));
    InterceptorBinding binding3 = new InterceptorBinding(handler3,
        Log4j2LoggerMessageInterceptor.class);
    interceptorRules.addInterceptorBinding(binding3);

    ExitRuleHandler handler4 = new ExitRuleHandler(CONSTRUCTOR_MATCH_KEY,
        new ClassRuleSpec(CLASS_NAME_KEY, new String[]
            {BASE_PARAM_TYPE}));
    InterceptorBinding binding4 = new InterceptorBinding(handler4,
        Log4j2LoggerMessageInterceptor.class);
    interceptorRules.addInterceptorBinding(binding4);

    ExitRuleHandler handler5 = new ExitRuleHandler(CONSTRUCTOR_MATCH_KEY,
        new ClassRuleSpec(CLASS_NAME_KEY, new String[]
            {DECODED_STRINGS[13]}));
    InterceptorBinding binding5 = new InterceptorBinding(handler5,
        Log4j2LoggerMessageInterceptor.class);
    interceptorRules.addInterceptorBinding(binding5);

    ExitRuleHandler handler6 = new ExitRuleHandler(CONSTRUCTOR_MATCH_KEY,
        new ClassRuleSpec(CLASS_NAME_KEY, new String[]
            {DECODED_STRINGS[14]}));
    InterceptorBinding binding6 = new InterceptorBinding(handler6,
        Log4j2LoggerMessageInterceptor.class);
    interceptorRules.addInterceptorBinding(binding6);


    // From here the first six signatures repeat with DECODED_STRINGS[12] appended and are routed
    // to Log4j2ExceptionInterceptor instead.
    ExitRuleHandler handler7 = new ExitRuleHandler(CONSTRUCTOR_MATCH_KEY,
        new ClassRuleSpec(CLASS_NAME_KEY, new String[]
            {LEADING_PARAM_TYPE, BASE_PARAM_TYPE, DECODED_STRINGS[12]}));
    InterceptorBinding binding7 = new InterceptorBinding(handler7,
        Log4j2ExceptionInterceptor.class);
    interceptorRules.addInterceptorBinding(binding7);

    ExitRuleHandler handler8 = new ExitRuleHandler(CONSTRUCTOR_MATCH_KEY,
        new ClassRuleSpec(CLASS_NAME_KEY, new String[]
            {LEADING_PARAM_TYPE, DECODED_STRINGS[13], DECODED_STRINGS[12]}));
    InterceptorBinding binding8 = new InterceptorBinding(handler8,
        Log4j2ExceptionInterceptor.class);
    interceptorRules.addInterceptorBinding(binding8);

    ExitRuleHandler handler9 = new ExitRuleHandler(CONSTRUCTOR_MATCH_KEY,
        new ClassRuleSpec(CLASS_NAME_KEY, new String[]
            {LEADING_PARAM_TYPE, DECODED_STRINGS[14], DECODED_STRINGS[12]}));
    InterceptorBinding binding9 = new InterceptorBinding(handler9,
        Log4j2ExceptionInterceptor.class);
    interceptorRules.addInterceptorBinding(binding9);

    ExitRuleHandler handler10 = new ExitRuleHandler(CONSTRUCTOR_MATCH_KEY,
        new ClassRuleSpec(CLASS_NAME_KEY, new String[]
            {BASE_PARAM_TYPE, DECODED_STRINGS[12]}));
    InterceptorBinding binding10 = new InterceptorBinding(handler10,
        Log4j2ExceptionInterceptor.class);
    interceptorRules.addInterceptorBinding(binding10);

    ExitRuleHandler handler11 = new ExitRuleHandler(CONSTRUCTOR_MATCH_KEY,
        new ClassRuleSpec(CLASS_NAME_KEY, new String[]
            {DECODED_STRINGS[13], DECODED_STRINGS[12]}));
    InterceptorBinding binding11 = new InterceptorBinding(handler11,
        Log4j2ExceptionInterceptor.class);
    interceptorRules.addInterceptorBinding(binding11);

    ExitRuleHandler handler12 = new ExitRuleHandler(CONSTRUCTOR_MATCH_KEY,
        new ClassRuleSpec(CLASS_NAME_KEY, new String[]
            {DECODED_STRINGS[14], DECODED_STRINGS[12]}));
    InterceptorBinding binding12 = new InterceptorBinding(handler12,
        Log4j2ExceptionInterceptor.class);
    interceptorRules.addInterceptorBinding(binding12);

    //Alternative class rules to the previous ones
    ExitRuleHandler altHandler = new ExitRuleHandler(CONSTRUCTOR_MATCH_KEY,
        new ClassRuleSpec(ALT_CLASS_NAME_KEY, new String[]{LEADING_PARAM_TYPE, BASE_PARAM_TYPE}));
    InterceptorBinding altBinding = new InterceptorBinding(altHandler, Log4j2LoggerMessageInterceptor.class
    );
    interceptorRules.addInterceptorBinding(altBinding);

    ExitRuleHandler altHandler2 = new ExitRuleHandler(CONSTRUCTOR_MATCH_KEY,
        new ClassRuleSpec(ALT_CLASS_NAME_KEY, new String[]{LEADING_PARAM_TYPE, DECODED_STRINGS[13]}));
    InterceptorBinding altBinding2 = new InterceptorBinding(altHandler2, Log4j2LoggerMessageInterceptor.class
    );
    interceptorRules.addInterceptorBinding(altBinding2);

    ExitRuleHandler altHandler3 = new ExitRuleHandler(CONSTRUCTOR_MATCH_KEY,
        new ClassRuleSpec(ALT_CLASS_NAME_KEY, new String[]{LEADING_PARAM_TYPE, DECODED_STRINGS[14]}));
    InterceptorBinding altBinding3 = new InterceptorBinding(altHandler3, Log4j2LoggerMessageInterceptor.class
    );
    interceptorRules.addInterceptorBinding(altBinding3);

    ExitRuleHandler altHandler4 = new ExitRuleHandler(CONSTRUCTOR_MATCH_KEY,
        new ClassRuleSpec(ALT_CLASS_NAME_KEY, new String[]{BASE_PARAM_TYPE}));
    InterceptorBinding altBinding4 = new InterceptorBinding(altHandler4, Log4j2LoggerMessageInterceptor.class
    );
    interceptorRules.addInterceptorBinding(altBinding4);

    ExitRuleHandler altHandler5 = new ExitRuleHandler(CONSTRUCTOR_MATCH_KEY,
        new ClassRuleSpec(ALT_CLASS_NAME_KEY, new String[]{DECODED_STRINGS[13]}));
    InterceptorBinding altBinding5 = new InterceptorBinding(altHandler5, Log4j2LoggerMessageInterceptor.class
    );
    interceptorRules.addInterceptorBinding(altBinding5);

    ExitRuleHandler altHandler6 = new ExitRuleHandler(CONSTRUCTOR_MATCH_KEY,
        new ClassRuleSpec(ALT_CLASS_NAME_KEY, new String[]{DECODED_STRINGS[14]}));
    InterceptorBinding altBinding6 = new InterceptorBinding(altHandler6, Log4j2LoggerMessageInterceptor.class
    );
    interceptorRules.addInterceptorBinding(altBinding6);

    ExitRuleHandler altHandler7 = new ExitRuleHandler(CONSTRUCTOR_MATCH_KEY,
        new ClassRuleSpec(ALT_CLASS_NAME_KEY, new String[]{LEADING_PARAM_TYPE, BASE_PARAM_TYPE, DECODED_STRINGS[12]}));
    InterceptorBinding altBinding7 = new InterceptorBinding(altHandler7,
        Log4j2ExceptionInterceptor.class);
    interceptorRules.addInterceptorBinding(altBinding7);

    ExitRuleHandler altHandler8 = new ExitRuleHandler(CONSTRUCTOR_MATCH_KEY,
        new ClassRuleSpec(ALT_CLASS_NAME_KEY, new String[]{LEADING_PARAM_TYPE, DECODED_STRINGS[13], DECODED_STRINGS[12]}));
    InterceptorBinding altBinding8 = new InterceptorBinding(altHandler8,
        Log4j2ExceptionInterceptor.class);
    interceptorRules.addInterceptorBinding(altBinding8);

    ExitRuleHandler altHandler9 = new ExitRuleHandler(CONSTRUCTOR_MATCH_KEY,
        new ClassRuleSpec(ALT_CLASS_NAME_KEY, new String[]{LEADING_PARAM_TYPE, DECODED_STRINGS[14], DECODED_STRINGS[12]}));
    InterceptorBinding altBinding9 = new InterceptorBinding(altHandler9,
        Log4j2ExceptionInterceptor.class);
    interceptorRules.addInterceptorBinding(altBinding9);

    ExitRuleHandler altHandler10 = new ExitRuleHandler(CONSTRUCTOR_MATCH_KEY,
        new ClassRuleSpec(ALT_CLASS_NAME_KEY, new String[]{BASE_PARAM_TYPE, DECODED_STRINGS[12]}));
    InterceptorBinding altBinding10 = new InterceptorBinding(altHandler10,
        Log4j2ExceptionInterceptor.class);
    interceptorRules.addInterceptorBinding(altBinding10);

    ExitRuleHandler altHandler11 = new ExitRuleHandler(CONSTRUCTOR_MATCH_KEY,
        new ClassRuleSpec(ALT_CLASS_NAME_KEY, new String[]{DECODED_STRINGS[13], DECODED_STRINGS[12]}));
    InterceptorBinding altBinding11 = new InterceptorBinding(altHandler11,
        Log4j2ExceptionInterceptor.class);
    interceptorRules.addInterceptorBinding(altBinding11);

    ExitRuleHandler altHandler12 = new ExitRuleHandler(CONSTRUCTOR_MATCH_KEY,
        new ClassRuleSpec(ALT_CLASS_NAME_KEY, new String[]{DECODED_STRINGS[14], DECODED_STRINGS[12]}));
    InterceptorBinding altBinding12 = new InterceptorBinding(altHandler12,
        Log4j2ExceptionInterceptor.class);
    interceptorRules.addInterceptorBinding(altBinding12);



  }


  /**
   * Ignores every key except DECODED_STRINGS[0] and does nothing unless the parsed value differs
   * from enabled. For example, with enabled true and a value parsing to false past premain, the
   * flag becomes false and methodRules is recommitted empty. During premain only the flag changes,
   * and the next registerMethodRules call reads it.
   */
  public void servicePropertyChanged(String service, String key, String value) {
    if (DECODED_STRINGS[0].equals(key)) {
      boolean request = StringUtils.parseBoolean(value, enabled);
      if (request != enabled) {
        this.enabled = request;

        if (!bootExtension.isInPreMain()) {
          //Method rules are only re-registered once the agent is past premain.
          registerMethodRules();
        }
      }
    }
  }

  static {
    // Static initializers run in source order, and DECODED_STRINGS is only created at its
    // declaration below, so this block must not read that array.
    INTERCEPTOR_KEY = xorDecode(xorToChars(""));
    METHOD_NAME_KEY = xorDecode(xorToChars(""));
    ALT_CLASS_NAME_KEY = xorDecode(xorToChars(""));
    SECOND_CLASS_PARAM_TYPE = xorDecode(xorToChars(""));
    CONSTRUCTOR_MATCH_KEY = xorDecode(xorToChars(""));
    BASE_PARAM_TYPE = xorDecode(xorToChars(""));
    LOGGER_PARAM_TYPE = xorDecode(xorToChars(""));
    PARAM_PREFIX = xorDecode(xorToChars(""));
    SECOND_CLASS_NAME_KEY = xorDecode(xorToChars(""));
    EQUALS_NAME_A = xorDecode(xorToChars(""));
    LEADING_PARAM_TYPE = xorDecode(xorToChars(""));
    CONSTRUCTOR_KEY = xorDecode(xorToChars(""));
    CLASS_NAME_KEY = xorDecode(xorToChars(""));
    EQUALS_NAME_B = xorDecode(xorToChars(""));
    METHOD_KEY = xorDecode(xorToChars(""));
    LOG = Logger.getLogger(xorDecode(xorToChars("")));
  }

  /**
   * Twenty strings read by index for log text, the watched property name and parameter types;
   * created after the block above and filled by the block that follows.
   */
  private static final String[] DECODED_STRINGS = new String[20];

  static {


    /* 1*/DECODED_STRINGS[0] = xorDecode(xorToChars(""));
    /* 2*/DECODED_STRINGS[1] = xorDecode(xorToChars(""));
    /* 3*/DECODED_STRINGS[2] = xorDecode(xorToChars(""));
    /* 4*/DECODED_STRINGS[3] = xorDecode(xorToChars(""));
    /* 5*/DECODED_STRINGS[4] = xorDecode(xorToChars(""));
    /* 6*/DECODED_STRINGS[5] = xorDecode(xorToChars(""));
    /* 7*/DECODED_STRINGS[6] = xorDecode(xorToChars(""));
    /* 8*/DECODED_STRINGS[7] = xorDecode(xorToChars(""));
    /* 9*/DECODED_STRINGS[8] = xorDecode(xorToChars(""));
    /*10*/DECODED_STRINGS[9] = xorDecode(xorToChars(""));
    /*11*/DECODED_STRINGS[10] = xorDecode(xorToChars(""));
    /*12*/DECODED_STRINGS[11] = xorDecode(xorToChars(""));
    /*13*/DECODED_STRINGS[12] = xorDecode(xorToChars(""));
    /*14*/DECODED_STRINGS[13] = xorDecode(xorToChars(""));
    /*15*/DECODED_STRINGS[14] = xorDecode(xorToChars(""));
    /*16*/DECODED_STRINGS[15] = xorDecode(xorToChars(""));
    /*17*/DECODED_STRINGS[16] = xorDecode(xorToChars(""));
    /*18*/DECODED_STRINGS[17] = xorDecode(xorToChars(""));
    /*19*/DECODED_STRINGS[18] = xorDecode(xorToChars(""));
    /*20*/DECODED_STRINGS[19] = xorDecode(xorToChars(""));
  }

  /**
   * Turns the literal into a char array; a one-character input also has that char XORed with 31
   * before xorDecode applies its position keys.
   */
  private static char[] xorToChars(String s)
  {
    char[] chars = s.toCharArray();
    if (chars.length < 2)
    {
      chars[0] = (char)(chars[0] ^ 31);
    }
    return chars;
  }

  /**
   * XORs each char in place with one of five keys chosen by index mod 5; for example, index 7
   * falls in case 2 and uses 0x44. The result is interned, so equal strings share one instance.
   */
  private static String xorDecode(char[] chars)
  {
    int i = 0;
    for (char len = (char)chars.length; i < len; i++)
    {
      switch (i % 5)
      {
        case 0:
          chars[i] = (char)(chars[i] ^ 0x23);
          break;
        case 1:
          chars[i] = (char)(chars[i] ^ 0x64);
          break;
        case 2:
          chars[i] = (char)(chars[i] ^ 0x44);
          break;
        case 3:
          chars[i] = (char)(chars[i] ^ 0x7);
          break;
        default:
          chars[i] = (char)(chars[i] ^ 0x1F);
      }
    }
    return new String(chars).intern();
  }
}
