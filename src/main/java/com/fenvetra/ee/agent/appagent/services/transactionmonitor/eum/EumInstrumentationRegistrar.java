/*
 * Sets up end-user monitoring instrumentation. At startup it binds four interceptor instances and
 * adds fixed one-class, one-method rules straight to the context's instrumentation registry. Later
 * updates rebuild rule sets held in lazily created InstrumentationEngine stores. Each update
 * method follows one order: ensureStores, beginRegistration on its own store, add bindings, then
 * executeQuietly to commit, which logs commit errors instead of throwing them. When
 * AgentState.altFlow is set, each update loop stops after its first element.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.eum;

import com.fenvetra.ee.agent.appagent.entrypoint.bciengine.FastInterceptorClassRegistryBoot;
import com.fenvetra.ee.agent.appagent.kernel.spi.IConfigManager;
import com.fenvetra.ee.agent.appagent.kernel.spi.ServicePropertyListener;
import com.fenvetra.ee.agent.appagent.kernel.spi.data.ConfigData;
import com.fenvetra.ee.agent.appagent.kernel.RequestHandler;
import com.fenvetra.ee.agent.appagent.services.bciengine.BaseInterceptor;
import com.fenvetra.ee.agent.appagent.services.bciengine.BciEngineException;
import com.fenvetra.ee.agent.appagent.services.bciengine.InstrumentationEngine;
import com.fenvetra.ee.agent.appagent.services.bciengine.EntryContextFactory;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.AnnotationEntryContext;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.ClassMatchRule2;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.ClassRuleSpec;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.EntryContext;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.ExitRuleHandler;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.InterceptorBinding;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.InstrumentationContext;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.MethodMatcher;
import com.fenvetra.ee.agent.appagent.services.snapshot.SnapshotContext;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionMonitorService4;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.http.servlet.ServletTransactionMonitor;
import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.ee.controller.api.dto.EUMInjectionRule;
import com.fenvetra.ee.controller.api.dto.EUMParserRule;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.POJOMethodDefinition;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.StringMatch;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.StringMatchType;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.pojo.POJOMatchType;
import com.fenvetra.ee.rest.controller.request.ConfigChangeRequest;
import com.fenvetra.ee.util.string.StringUtils;
import org.apache.log4j.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class EumInstrumentationRegistrar
  implements ServicePropertyListener, RequestHandler
{
  /**
   * Built from the file's own string helpers; buildOnMethodRules and the other builders pass this
   * logger to EntryContextFactory.
   */
  private static final Logger logger = Logger.getLogger(decryptString(toXorChars("")));

  /**
   * Maps a feature name to the bindings to register when that name is enabled. It is static,
   * shared by all instances, written only by the static block below, and read by
   * applyMatchedRules.
   */
  private static final Map<String, List<InterceptorBinding>> pojoRulesByClass = new HashMap();

  /**
   * Set only by bindInterceptors. addClassRule dereferences it, so the default rules can be added
   * only after it is stored.
   */
  private InstrumentationContext agentCore;

  private InstrumentationEngine methodRules;

  /**
   * Each store is created on demand by ensureStores. injectionRules serves updateInjectionRules,
   * entryRules serves applyMatchedRules, parserRules serves updateParserRules, and
   * instrumentationRules serves reload and refresh.
   */
  private InstrumentationEngine injectionRules;

  private InstrumentationEngine entryRules;

  private InstrumentationEngine parserRules;
  private InstrumentationEngine instrumentationRules;
  /**
   * The static block below indexes into this table. Static initializers run in source order, so
   * this field must stay declared above that block.
   */
  private static final String[] encodedStrings = { decryptString(toXorChars("")), decryptString(toXorChars("")), decryptString(toXorChars("")), decryptString(toXorChars("")), decryptString(toXorChars("")), decryptString(toXorChars("")), decryptString(toXorChars("")), decryptString(toXorChars("")), decryptString(toXorChars("")), decryptString(toXorChars("")), decryptString(toXorChars("")), decryptString(toXorChars("")), decryptString(toXorChars("")), decryptString(toXorChars("")), decryptString(toXorChars("")), decryptString(toXorChars("")), decryptString(toXorChars("")), decryptString(toXorChars("")), decryptString(toXorChars("")), decryptString(toXorChars("")), decryptString(toXorChars("")), decryptString(toXorChars("")), decryptString(toXorChars("")), decryptString(toXorChars("")), decryptString(toXorChars("")), decryptString(toXorChars("")), decryptString(toXorChars("")), decryptString(toXorChars("")), decryptString(toXorChars("")), decryptString(toXorChars("")), decryptString(toXorChars("")), decryptString(toXorChars("")) };

  static {
    List list = new ArrayList();
    // One binding: a MethodMatcher over a ClassRuleSpec built from two strings and a four-entry
    // array (index 28 appears twice), routed to EumVelocityAttributeInterceptor.
    list.add(new InterceptorBinding(new MethodMatcher(encodedStrings[27], new ClassRuleSpec(encodedStrings[29], encodedStrings[31], new String[] { encodedStrings[28], encodedStrings[28], encodedStrings[30], encodedStrings[26] })), EumVelocityAttributeInterceptor.class));
    // This is the only key the map ever holds, so applyMatchedRules can register bindings for at
    // most this one name.
    pojoRulesByClass.put(decryptString(toXorChars("")), list);
  }

  public void onStart(ConfigData configData)
  {
  }

  public void initialize(ConfigData configData, IConfigManager c)
  {
    EumConfigManager.register(c, this);
  }

  public void bindInterceptors(InstrumentationContext context, SnapshotContext snapshotContext)
  {
    // Must be stored before registerDefaultRules runs, because addClassRule reads it.
    this.agentCore = context;

    FastInterceptorClassRegistryBoot.bindFastInterceptorInstance(new EumGrailsAttributeInterceptor());
    FastInterceptorClassRegistryBoot.bindFastInterceptorInstance(new EumJspServiceInterceptor());
    FastInterceptorClassRegistryBoot.bindFastInterceptorInstance(new ServletContextInitInterceptor());
    FastInterceptorClassRegistryBoot.bindFastInterceptorInstance(new EumJspServiceInterceptor());

    // These rules go to the context's instrumentation registry, not to any engine store. None of
    // the update methods below touches them.
    registerDefaultRules();
  }

  public void reload() {
    // Adds the method-begin rule from buildOnMethodRules to instrumentationRules and commits.
    // refresh takes the same steps but adds no rule before committing.
    ensureStores();
    this.instrumentationRules.beginRegistration();

    applyDefaultRules();

    executeQuietly(this.instrumentationRules);
  }

  public void refresh() {
    ensureStores();
    this.instrumentationRules.beginRegistration();

    executeQuietly(this.instrumentationRules);
  }

  private void addRule(InterceptorBinding rule)
  {
    // instrumentationRules is null until ensureStores has run, so callers must call ensureStores
    // first.
    this.instrumentationRules.addInterceptorBinding(rule);
  }

  /**
   * Nine rules, one method on one class each: five go to ServletContextInitInterceptor, one to
   * EumGrailsAttributeInterceptor and three to EumJspServiceInterceptor. The three JSP rules share
   * one method name on three different classes.
   */
  private void registerDefaultRules() {
    addClassRule(encodedStrings[14], encodedStrings[2], ServletContextInitInterceptor.class);
    addClassRule(encodedStrings[8], encodedStrings[2], ServletContextInitInterceptor.class);

    addClassRule(encodedStrings[6], encodedStrings[13], EumGrailsAttributeInterceptor.class);

    addClassRule(encodedStrings[5], encodedStrings[4], ServletContextInitInterceptor.class);

    addClassRule(encodedStrings[11], encodedStrings[10], EumJspServiceInterceptor.class);
    addClassRule(encodedStrings[11], encodedStrings[15], EumJspServiceInterceptor.class);
    addClassRule(encodedStrings[11], encodedStrings[12], EumJspServiceInterceptor.class);

    addClassRule(encodedStrings[7], encodedStrings[9], ServletContextInitInterceptor.class);

    addClassRule(encodedStrings[3], encodedStrings[9], ServletContextInitInterceptor.class);
  }
  /**
   * The arguments arrive as method name first, then class name, and MethodMatcher receives them in
   * the opposite order. Keep that order in mind when adding calls.
   */
  private void addClassRule(String methodName, String className, Class<? extends BaseInterceptor> id) {
    MethodMatcher curpatterns = new MethodMatcher(className, new String[] { methodName });
    InterceptorBinding rule = new InterceptorBinding(curpatterns, id);
    this.agentCore.getInstrumentationRegistry().addInterceptorBinding(rule);
  }

  private void applyDefaultRules()
  {
    addRule(buildOnMethodRules());
  }

  /**
   * Builds one rule in four steps. It sets an entry context matching classes that inherit from a
   * named class, a match on two strings, an invoke spec with index 0, and
   * EumMethodBeginInterceptor as the class to write.
   */
  public static InterceptionRule buildOnMethodRules()
  {
    AgentServices builder = new AgentServices();
    builder.setEntryContext(EntryContextFactory.create(POJOMatchType.INHERITS_FROM_CLASS, encodedStrings[21], encodedStrings[20], logger));
    builder.setMatch(encodedStrings[18], encodedStrings[24]);
    builder.setInvoke(encodedStrings[25], encodedStrings[18], 0);
    builder.setWriteClass(EumMethodBeginInterceptor.class);
    return builder.createQuery();
  }

  /**
   * Same as buildOnMethodRules except for the second match string, the invoke name and the
   * EumMethodEndInterceptor class.
   */
  public static InterceptionRule buildOnExitRules() {
    AgentServices builder = new AgentServices();
    builder.setEntryContext(EntryContextFactory.create(POJOMatchType.INHERITS_FROM_CLASS, encodedStrings[21], encodedStrings[20], logger));
    builder.setMatch(encodedStrings[18], encodedStrings[19]);
    builder.setInvoke(encodedStrings[17], encodedStrings[18], 0);
    builder.setWriteClass(EumMethodEndInterceptor.class);
    return builder.createQuery();
  }

  /**
   * Same shape as buildOnMethodRules, but the entry context takes
   * ServletTransactionMonitor.interceptorClasses instead of a second string and the logger.
   */
  public static InterceptionRule buildHttpRules() {
    AgentServices builder = new AgentServices();
    builder.setEntryContext(EntryContextFactory.create(POJOMatchType.INHERITS_FROM_CLASS, encodedStrings[23], ServletTransactionMonitor.interceptorClasses));
    builder.setMatch(encodedStrings[18], encodedStrings[24]);
    builder.setInvoke(encodedStrings[25], encodedStrings[18], 0);
    builder.setWriteClass(EumMethodBeginInterceptor.class);
    return builder.createQuery();
  }

  public void handleRequest(ConfigChangeRequest request)
  {
  }

  public void handleResponse(ConfigChangeRequest request)
  {
  }

  public void servicePropertyChanged(String serviceName, String propertyName, String propertyValue)
  {
  }

  public void updateInjectionRules(EUMInjectionRule[] r) {
    // Read once, so the whole update works from one value of the flag.
    boolean autoInstRuleDI = AgentState.altFlow;

    ensureStores();

    if (logger.isDebugEnabled()) {
      logger.debug(encodedStrings[1] + StringUtils.arrayToString(r));
    }

    // Begins a fresh registration for this store. Disabled rules are skipped, so a null array, or
    // one whose rules are all disabled, commits with nothing added.
    this.injectionRules.beginRegistration();

    if (r != null) {
      for (int i = 0; i < r.length; i++) {
        EUMInjectionRule eumInjectionRule = r[i];

        if (eumInjectionRule.isEnabled()) {
          this.injectionRules.addInterceptorBinding(toInterceptorRule(eumInjectionRule));
        }

        // Under altFlow only the first element is examined, whether it was enabled or not.
        if (autoInstRuleDI) {
          break;
        }
      }
    }

    executeQuietly(this.injectionRules);
  }

  private void ensureStores()
  {
    if (this.injectionRules == null) {
      // All five stores are built against the same transaction monitor instrumentation context.
      // Each is created once and then reused.
      this.injectionRules = new InstrumentationEngine(logger, TransactionMonitorService4.getTransactionMonitor().getInstrumentationContext());
    }

    if (this.methodRules == null) {
      this.methodRules = new InstrumentationEngine(logger, TransactionMonitorService4.getTransactionMonitor().getInstrumentationContext());
    }

    if (this.entryRules == null) {
      this.entryRules = new InstrumentationEngine(logger, TransactionMonitorService4.getTransactionMonitor().getInstrumentationContext());
    }

    if (this.parserRules == null) {
      this.parserRules = new InstrumentationEngine(logger, TransactionMonitorService4.getTransactionMonitor().getInstrumentationContext());
    }

    if (this.instrumentationRules == null)
      this.instrumentationRules = new InstrumentationEngine(logger, TransactionMonitorService4.getTransactionMonitor().getInstrumentationContext());
  }

  private InterceptorBinding toInterceptorRule(EUMInjectionRule rule)
  {
    // Choosing the interceptor class: a begin rule with a header gets EumSettingsBothEnabled, and
    // a begin rule without one gets EumMethodBeginBodyInterceptor. Any other rule gets
    // EumSettingsFirstEnabled with a header, or EumMethodEndBodyInterceptor without one. Under
    // altFlow a begin rule gets the same classes as an end rule.
    boolean altFlow = AgentState.altFlow;

    Class interceptor;
    if (rule.isExecuteOnMethodBegin()) {
      interceptor = rule.isInjectHeader() ? EumSettingsBothEnabled.class : EumMethodBeginBodyInterceptor.class;
      if (altFlow) {
        interceptor = rule.isInjectHeader() ? EumSettingsFirstEnabled.class : EumMethodEndBodyInterceptor.class;
      }
    }
    else {
      interceptor = rule.isInjectHeader() ? EumSettingsFirstEnabled.class : EumMethodEndBodyInterceptor.class;
    }

    POJOMethodDefinition methodDefinition = rule.getInstrumentationMethod();
    // The method name must match exactly, because the match type is EQUALS.
    StringMatch stringMatch = new StringMatch(StringMatchType.EQUALS, methodDefinition.getMethodName());
    EntryContext entryContext;

    // Under the alternate flow every case falls through to the next one.
    switch (PojoMatchTypeIndex.matchTypeOrdinals[methodDefinition.getMatchType().ordinal()]) {
    // Case numbers come from PojoMatchTypeIndex: 1 is MATCHES_CLASS (MethodMatcher), 2 is
    // IMPLEMENTS_INTERFACE (ExitRuleHandler), 3 is INHERITS_FROM_CLASS (ClassMatchRule2) and 4 is
    // HAS_CLASS_ANNOTATION (AnnotationEntryContext). An unmapped type yields 0 and goes to
    // default.
    case 1:
      entryContext = new MethodMatcher(methodDefinition.getClassName(), stringMatch);
      if (!altFlow) break;
    case 2:
      entryContext = new ExitRuleHandler(methodDefinition.getClassName(), stringMatch);
      if (!altFlow) break;
    case 3:
      entryContext = new ClassMatchRule2(methodDefinition.getClassName(), stringMatch);
      if (!altFlow) break;
    case 4:
      entryContext = new AnnotationEntryContext(methodDefinition.getClassName(), stringMatch);
      if (!altFlow) break;
    default:
      entryContext = null;
    }

    InterceptorBinding rb = new InterceptorBinding(entryContext, interceptor);
    // The binding holds both an interceptor class and a concrete EumInjectionInterceptor built
    // from the same rule.
    rb.setInterceptorInstance(new EumInjectionInterceptor(rule));

    return rb;
  }

  public void updateParserRules(EUMParserRule[] r)
  {
    boolean altFlow = AgentState.altFlow;

    if (logger.isDebugEnabled()) {
      logger.debug(encodedStrings[22] + StringUtils.arrayToString(r));
    }

    ensureStores();

    this.parserRules.beginRegistration();

    if (r != null) {
      for (int i = 0; i < r.length; i++) {
        // Each parser rule is converted through AgentServices.fromRule. There is no enabled check
        // here, unlike injection rules, so every element is registered, or only the first under
        // altFlow.
        InterceptionRule rule = AgentServices.fromRule(r[i]).createQuery();
        this.parserRules.addInterceptorBinding(rule);
        if (altFlow)
        {
          break;
        }
      }
    }

    executeQuietly(this.parserRules);
  }

  public void applyMatchedRules(EumSettingsHolder filter)
  {
    boolean altFlow = AgentState.altFlow;

    ensureStores();

    this.entryRules.beginRegistration();

    // Walks every name in EumSettingsHolder.allNames and asks filter about each. Enabled names
    // with no entry in pojoRulesByClass add nothing.
    String[] names = EumSettingsHolder.allNames;
    for (int i = 0; i < names.length; i++) {
      String name = names[i];
      if (filter.isEnabled(name)) {
        List rules = (List)pojoRulesByClass.get(name);
        if (rules != null) {
          logger.info(encodedStrings[16] + name);
          // Every binding for an enabled name is added, and the name is logged at info level
          // first.
          for (Iterator iterator = rules.iterator(); iterator.hasNext(); )
          {
            InterceptorBinding rule = (InterceptorBinding)iterator.next();
            this.entryRules.addInterceptorBinding(rule);
            if (altFlow)
            {
              break;
            }
          }
        }
      }

      // Under altFlow the outer loop also stops after the first name, whether or not that name was
      // enabled.
      if (altFlow) {
        break;
      }
    }

    executeQuietly(this.entryRules);
  }

  /**
   * Commits the engine's pending bindings. A BciEngineException is logged under this class's
   * simple name plus a fixed suffix and is not rethrown, so the calling update method returns
   * normally.
   */
  private static void executeQuietly(InstrumentationEngine engine)
  {
    try {
      engine.commitRegistration();
    } catch (BciEngineException e) {
      e.log(logger, EumInstrumentationRegistrar.class.getSimpleName() + encodedStrings[0]);
    }
  }
  /**
   * Flips bits of the first char with a fixed mask only when the input has fewer than two chars.
   * Longer inputs come back as an unchanged char array.
   */
  private static char[] toXorChars(String src) {
    char[] result = src.toCharArray();
    if (result.length < 2) {
      result[0] ^= 0xC;
    }
    return result;
  }

  /**
   * Same scheme as the other string helpers: an in-place XOR of each char with one of five values
   * chosen by index modulo 5, then interned.
   */
  private static String decryptString(char[] c)
  {
    for (int i = 0; i < c.length; i++) {
      int m = -1;
      switch (i % 5) {
      case 0:
        m = 4;
        break;
      case 1:
        m = 57;
        break;
      case 2:
        m = 47;
        break;
      case 3:
        m = 31;
        break;
      case 4:
        m = 12;
      }

      c[i] = (char)(c[i] ^ m);
    }

    return new String(c).intern();
  }
}
