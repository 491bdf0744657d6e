/*
 * Installs the agent's RMI-related bytecode interceptors. reset builds eight groups of bindings,
 * each pairing a method matcher with an interceptor class, and commits each group through its own
 * InstrumentationEngine before handing off to RmiInterceptorRegistrar. configureMatchPoint has to
 * run before reset, because it stores the InstrumentationContext that every engine and the
 * hand-off use. initialize only registers the config listener, and applyConfig does nothing. Class
 * and method names come from the public constants and the strings table, all built by the XOR
 * helpers when the class loads.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.rmi;

import com.fenvetra.ee.agent.appagent.entrypoint.bciengine.InterceptorClassRegistryBoot;
import com.fenvetra.ee.agent.appagent.kernel.spi.IConfigManager;
import com.fenvetra.ee.agent.appagent.kernel.spi.data.ConfigData;
import com.fenvetra.ee.agent.appagent.services.bciengine.BciEngineException;
import com.fenvetra.ee.agent.appagent.services.bciengine.InstrumentationEngine;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.ClassRuleSpec;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.InstrumentationContext;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.InterceptorBinding;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.MethodMatcher;
import com.fenvetra.ee.agent.appagent.services.snapshot.SnapshotContext;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.TransactionMatchPointHandler;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.serviceendpoints.ServiceEndpointRules;
import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.StringMatch;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.StringMatchType;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.TransactionMatchPointConfig;
import org.apache.log4j.Logger;

import java.util.List;

public class RmiInterceptorRegistrar2 implements TransactionMatchPointHandler {
  /**
   * Set only by configureMatchPoint and read by instrumentRules and reset; it stays null until
   * configureMatchPoint has run.
   */
  private InstrumentationContext instrumentationService;
  static Logger logger;
  /**
   * These five names are public so other classes can reuse them; the builders here use the
   * registry, stub, remote, lookup and bind names as the first argument of a MethodMatcher.
   */
  public static final String rmiRegistryClassName = xorDecode(xorToChars(""));
  public static final String rmiStubClassName = xorDecode(xorToChars(""));
  public static final String rmiRemoteMethodName = xorDecode(xorToChars(""));
  public static final String rmiLookupMethodName = xorDecode(xorToChars(""));
  public static final String rmiBindMethodName = xorDecode(xorToChars(""));
  private static final String rmiUnexportMethodName = xorDecode(xorToChars(""));
  private static final String rmiUnbindMethodName = xorDecode(xorToChars(""));
  /**
   * Created with the registrar and handed the config manager in initialize; nothing else in this
   * class reads it.
   */
  private final TransactionMonitorConfigListener configListener = new TransactionMonitorConfigListener();

  /**
   * The builders pick entries by fixed index for group labels, class and method names and log
   * messages, so reordering this array changes which methods get instrumented.
   */
  private static final String[] strings = { xorDecode(xorToChars("")), xorDecode(xorToChars("")), xorDecode(xorToChars("")), xorDecode(xorToChars("")),
      xorDecode(xorToChars("")), xorDecode(xorToChars("")), xorDecode(xorToChars("")), xorDecode(xorToChars("")), xorDecode(xorToChars("")),
      xorDecode(xorToChars("")), xorDecode(xorToChars("")), xorDecode(xorToChars("")), xorDecode(xorToChars("")), xorDecode(xorToChars("")),
      xorDecode(xorToChars("")), xorDecode(xorToChars("")), xorDecode(xorToChars("")), xorDecode(xorToChars("")), xorDecode(xorToChars("")),
      xorDecode(xorToChars("")), xorDecode(xorToChars("")), xorDecode(xorToChars("")), xorDecode(xorToChars("")), xorDecode(xorToChars("")),
      xorDecode(xorToChars("")), xorDecode(xorToChars("")), xorDecode(xorToChars("")), xorDecode(xorToChars("")), xorDecode(xorToChars("")),
      xorDecode(xorToChars("")), xorDecode(xorToChars("")), xorDecode(xorToChars("")), xorDecode(xorToChars("")), xorDecode(xorToChars("")),
      xorDecode(xorToChars("")), xorDecode(xorToChars("")), xorDecode(xorToChars("")), xorDecode(xorToChars("")), xorDecode(xorToChars("")),
      xorDecode(xorToChars("")), xorDecode(xorToChars("")), xorDecode(xorToChars("")) };

  static {
    logger = Logger.getLogger(xorDecode(xorToChars("")));
  }

  /**
   * Only registers the listener with the config manager; configData is not used.
   */
  public void initialize(ConfigData configData, IConfigManager cm) {
    this.configListener.register(cm);
  }

  /**
   * Only the InstrumentationContext is kept; the snapshot service, match point config and endpoint
   * rules are ignored.
   */
  public void configureMatchPoint(InstrumentationContext instrumentationService, SnapshotContext snapshotService,
      TransactionMatchPointConfig config, ServiceEndpointRules serviceEndpointRules) {
    this.instrumentationService = instrumentationService;
  }

  /**
   * Groups are installed in a set order: registry, bind, server, lookup, stub, unbind and client
   * through registerAllRules, then export through registerMainRules. RmiInterceptorRegistrar then
   * registers its interceptor and its RMI transactions with the same logger and context. Each
   * group commits on its own, so a failure in one does not keep the later groups or the hand-off
   * from running.
   */
  public void reset() {
    registerAllRules();
    registerMainRules();
    RmiInterceptorRegistrar.registerInterceptor();
    RmiInterceptorRegistrar.registerRmiTransactions(logger, this.instrumentationService);
  }

  public void applyConfig(TransactionMatchPointConfig config) {
  }

  private void registerMainRules() {
    instrumentRules(createExportRules());
  }

  private void registerAllRules() {
    instrumentRules(createRegistryRules());
    instrumentRules(createBindRules());

    instrumentRules(createServerRules());
    instrumentRules(createLookupRules());

    instrumentRules(createStubRules());

    instrumentRules(createUnbindRules());

    instrumentRules(createClientRules());
  }

  /**
   * Builds a new engine for every group and wraps the adds between beginRegistration and
   * commitRegistration. stopAfterFirst is read once per call; when it is set, only the first
   * binding in the list is added. The client group, for example, then registers only its
   * RmiEndpointExitCall binding on strings[7] and drops the other two. A BciEngineException from
   * the commit is logged under the group's label and not rethrown.
   */
  private void instrumentRules(EntryHolder rules) {
    boolean stopAfterFirst = AgentState.stopAfterFirst;
    InstrumentationEngine engine = new InstrumentationEngine(logger, this.instrumentationService);
    engine.beginRegistration();

    // The cast assumes getEntries returns a list that holds only InterceptorBinding objects, since
    // every builder adds only those.
    for (InterceptorBinding interceptorBinding : (List<InterceptorBinding>) EntryHolder.getEntries(rules)) {
      engine.addInterceptorBinding(interceptorBinding);
      if (stopAfterFirst) {
        break;
      }
    }
    try
    {
      engine.commitRegistration();
    } catch (BciEngineException bce) {
      bce.log(logger, EntryHolder.getLabel(rules));
    }
  }

  /**
   * Registers both interceptor classes by name before any binding refers to them. The two
   * RmiEndpointExitCall bindings share one ClassRuleSpec, built from strings[11] and four strings
   * entries, and differ only in the method name (strings[7] or strings[12]). A third
   * ClassRuleSpec, built from strings[15], binds strings[7] to the WLS client correlation
   * interceptor.
   */
  private EntryHolder createClientRules() {
    EntryHolder rules = new EntryHolder(this, strings[8], null);

    InterceptorClassRegistryBoot.bindClass(RmiEndpointExitCall.class.getName(), RmiEndpointExitCall.class);
    InterceptorClassRegistryBoot.bindClass(WLSRMIClientCorrelationInterceptor.class.getName(), WLSRMIClientCorrelationInterceptor.class);

    ClassRuleSpec classRule = new ClassRuleSpec(strings[11], new String[] { strings[6], strings[14], strings[10], strings[9] });
    MethodMatcher methodMatcher = new MethodMatcher(strings[7], classRule);
    InterceptorBinding interceptorBinding = new InterceptorBinding(methodMatcher, RmiEndpointExitCall.class);
    EntryHolder.getEntries(rules).add(interceptorBinding);
    methodMatcher = new MethodMatcher(strings[12], classRule);
    interceptorBinding = new InterceptorBinding(methodMatcher, RmiEndpointExitCall.class);
    EntryHolder.getEntries(rules).add(interceptorBinding);

    classRule = new ClassRuleSpec(strings[15], new String[] { strings[13] });
    methodMatcher = new MethodMatcher(strings[7], classRule);
    interceptorBinding = new InterceptorBinding(methodMatcher, WLSRMIClientCorrelationInterceptor.class);
    EntryHolder.getEntries(rules).add(interceptorBinding);

    return rules;
  }

  /**
   * One binding: method strings[24] under a ClassRuleSpec built from strings[11] and strings[2]
   * with the single entry strings[25], handled by RmiTransactionExitCall.
   */
  private EntryHolder createServerRules()
  {
    EntryHolder rules = new EntryHolder(this, strings[23], null);

    InterceptorClassRegistryBoot.bindClass(RmiTransactionExitCall.class.getName(), RmiTransactionExitCall.class);

    ClassRuleSpec classRule = new ClassRuleSpec(strings[11], strings[2], new String[] { strings[25] });
    MethodMatcher methodMatcher = new MethodMatcher(strings[24], classRule);
    InterceptorBinding interceptorBinding = new InterceptorBinding(methodMatcher, RmiTransactionExitCall.class);
    EntryHolder.getEntries(rules).add(interceptorBinding);

    return rules;
  }

  /**
   * Uses the same class rule arguments as the server group (strings[11], strings[2], strings[25])
   * but matches method strings[40] and binds the JBoss JRMP server correlation interceptor.
   */
  private EntryHolder createLookupRules()
  {
    EntryHolder rules = new EntryHolder(this, strings[41], null);

    InterceptorClassRegistryBoot.bindClass(JBossJrmpServerCorrelationInterceptor.class.getName(), JBossJrmpServerCorrelationInterceptor.class);

    ClassRuleSpec classRule = new ClassRuleSpec(strings[11], strings[2], new String[] { strings[25] });
    MethodMatcher methodMatcher = new MethodMatcher(strings[40], classRule);
    InterceptorBinding interceptorBinding = new InterceptorBinding(methodMatcher, JBossJrmpServerCorrelationInterceptor.class);
    EntryHolder.getEntries(rules).add(interceptorBinding);

    return rules;
  }

  /**
   * All three matchers here take an exact StringMatch instead of a ClassRuleSpec, pairing the
   * lookup and unexport names and strings[37] with strings[35], strings[34] and strings[37]. The
   * first and second bind the socket and method exit points.
   */
  private EntryHolder createStubRules()
  {
    EntryHolder rules = new EntryHolder(this, strings[36], null);

    InterceptorClassRegistryBoot.bindClass(RmiSocketExitPoint.class.getName(), RmiSocketExitPoint.class);
    MethodMatcher methodMatcher = new MethodMatcher(rmiLookupMethodName, new StringMatch(StringMatchType.EQUALS, strings[35]));
    InterceptorBinding interceptorBinding = new InterceptorBinding(methodMatcher, RmiSocketExitPoint.class);
    EntryHolder.getEntries(rules).add(interceptorBinding);

    InterceptorClassRegistryBoot.bindClass(RmiMethodExitPoint.class.getName(), RmiMethodExitPoint.class);
    methodMatcher = new MethodMatcher(rmiUnexportMethodName, new StringMatch(StringMatchType.EQUALS, strings[34]));
    interceptorBinding = new InterceptorBinding(methodMatcher, RmiMethodExitPoint.class);
    EntryHolder.getEntries(rules).add(interceptorBinding);

    methodMatcher = new MethodMatcher(rmiUnbindMethodName, new StringMatch(StringMatchType.EQUALS, strings[37]));
    interceptorBinding = new InterceptorBinding(methodMatcher, JBossRemoting3ServerCorrelationInterceptor.class);
    EntryHolder.getEntries(rules).add(interceptorBinding);

    return rules;
  }

  /**
   * Logs strings[0] at info level, then adds three bindings. The registry name is matched through
   * a ClassRuleSpec, while the stub and remote names use exact StringMatch values. The first two
   * bindings share RmiClientCorrelationInterceptor; the Spring entry point interceptor is
   * registered just before the third binding that uses it.
   */
  private EntryHolder createRegistryRules()
  {
    EntryHolder rules = new EntryHolder(this, strings[4], null);

    logger.info(strings[0]);

    InterceptorClassRegistryBoot.bindClass(RmiClientCorrelationInterceptor.class.getName(), RmiClientCorrelationInterceptor.class);
    ClassRuleSpec classRule = new ClassRuleSpec(strings[3], strings[2], new String[] { strings[2] });
    MethodMatcher methodMatcher = new MethodMatcher(rmiRegistryClassName, classRule);
    InterceptorBinding interceptorBinding = new InterceptorBinding(methodMatcher, RmiClientCorrelationInterceptor.class);
    EntryHolder.getEntries(rules).add(interceptorBinding);

    methodMatcher = new MethodMatcher(rmiStubClassName, new StringMatch(StringMatchType.EQUALS, strings[5]));
    interceptorBinding = new InterceptorBinding(methodMatcher, RmiClientCorrelationInterceptor.class);
    EntryHolder.getEntries(rules).add(interceptorBinding);

    InterceptorClassRegistryBoot.bindClass(SpringRmiEntryPointInterceptor.class.getName(), SpringRmiEntryPointInterceptor.class);
    methodMatcher = new MethodMatcher(rmiRemoteMethodName, new StringMatch(StringMatchType.EQUALS, strings[1]));
    interceptorBinding = new InterceptorBinding(methodMatcher, SpringRmiEntryPointInterceptor.class);
    EntryHolder.getEntries(rules).add(interceptorBinding);

    return rules;
  }

  /**
   * A single binding of the bind method name to the JBoss Remoting server correlation interceptor,
   * using strings[39] as the only entry in the class rule.
   */
  private EntryHolder createBindRules()
  {
    EntryHolder rules = new EntryHolder(this, strings[38], null);

    InterceptorClassRegistryBoot.bindClass(JBossRemotingServerCorrelationInterceptor.class.getName(), JBossRemotingServerCorrelationInterceptor.class);
    ClassRuleSpec classRule = new ClassRuleSpec(strings[11], strings[2], new String[] { strings[39] });
    MethodMatcher methodMatcher = new MethodMatcher(rmiBindMethodName, classRule);
    InterceptorBinding interceptorBinding = new InterceptorBinding(methodMatcher, JBossRemotingServerCorrelationInterceptor.class);
    EntryHolder.getEntries(rules).add(interceptorBinding);

    return rules;
  }

  /**
   * Logs strings[33] at info level. It then binds strings[28], matched exactly against
   * strings[26], to OrbContextPropagator, and binds strings[29] under a ClassRuleSpec built from
   * strings[31], strings[30] and strings[27] to the WAS IIOP server correlation interceptor.
   */
  private EntryHolder createUnbindRules()
  {
    EntryHolder rules = new EntryHolder(this, strings[32], null);

    logger.info(strings[33]);

    InterceptorClassRegistryBoot.bindClass(OrbContextPropagator.class.getName(), OrbContextPropagator.class);
    MethodMatcher methodMatcher = new MethodMatcher(strings[28], new StringMatch(StringMatchType.EQUALS, strings[26]));
    InterceptorBinding interceptorBinding = new InterceptorBinding(methodMatcher, OrbContextPropagator.class);
    EntryHolder.getEntries(rules).add(interceptorBinding);

    InterceptorClassRegistryBoot.bindClass(WASIIOPServerCorrelationInterceptor.class.getName(), WASIIOPServerCorrelationInterceptor.class);
    ClassRuleSpec classRule = new ClassRuleSpec(strings[31], strings[30], new String[] { strings[27] });
    methodMatcher = new MethodMatcher(strings[29], classRule);
    interceptorBinding = new InterceptorBinding(methodMatcher, WASIIOPServerCorrelationInterceptor.class);
    EntryHolder.getEntries(rules).add(interceptorBinding);

    return rules;
  }

  /**
   * Installed last by reset, through registerMainRules. The export and bind interceptors share the
   * class-rule entry strings[19] but take different class names (strings[17] and strings[11]). The
   * registry interceptor uses strings[21] and method strings[18].
   */
  private EntryHolder createExportRules()
  {
    EntryHolder rules = new EntryHolder(this, strings[22], null);

    InterceptorClassRegistryBoot.bindClass(RmiExportInterceptor.class.getName(), RmiExportInterceptor.class);
    ClassRuleSpec classRule = new ClassRuleSpec(strings[17], new String[] { strings[19] });
    MethodMatcher methodMatcher = new MethodMatcher(strings[20], classRule);
    InterceptorBinding interceptorBinding = new InterceptorBinding(methodMatcher, RmiExportInterceptor.class);
    EntryHolder.getEntries(rules).add(interceptorBinding);

    InterceptorClassRegistryBoot.bindClass(RmiBindInterceptor.class.getName(), RmiBindInterceptor.class);
    classRule = new ClassRuleSpec(strings[11], new String[] { strings[19] });
    methodMatcher = new MethodMatcher(strings[16], classRule);
    interceptorBinding = new InterceptorBinding(methodMatcher, RmiBindInterceptor.class);
    EntryHolder.getEntries(rules).add(interceptorBinding);

    InterceptorClassRegistryBoot.bindClass(RmiRegistryInterceptor.class.getName(), RmiRegistryInterceptor.class);
    classRule = new ClassRuleSpec(strings[11], new String[] { strings[21] });
    methodMatcher = new MethodMatcher(strings[18], classRule);
    interceptorBinding = new InterceptorBinding(methodMatcher, RmiRegistryInterceptor.class);
    EntryHolder.getEntries(rules).add(interceptorBinding);

    return rules;
  }

  /**
   * Arrays of two or more chars pass through unchanged; a one-char array has its char XORed with
   * 57 here, before xorDecode applies its own key.
   */
  private static char[] xorToChars(final String s) {
    final char[] chars = s.toCharArray();
    if (chars.length < 2) {
      chars[0] ^= 57;
    }
    return chars;
  }

  /**
   * Each char is XORed in place with a key chosen by its index mod 5 (6, 75, 73, 73, 57), so index
   * 4 uses 57 and index 5 starts again at 6. The result is interned so that equal names share one
   * String.
   */
  private static String xorDecode(char[] chars) {
    for (int i = 0, j = chars.length; i < j; i++) {
      int key;
      switch (i % 5) {
        case 0:
          key = 6;
          break;
        case 1:
          key = 75;
          break;
        case 2:
          key = 73;
          break;
        case 3:
          key = 73;
          break;
        default:
          key = 57;
          break;
      }
      chars[i] ^= key;
    }
    return new String(chars).intern();
  }
}
