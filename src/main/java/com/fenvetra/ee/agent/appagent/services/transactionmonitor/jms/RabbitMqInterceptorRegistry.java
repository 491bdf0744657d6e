/*
 * Installs bytecode interceptor rules for RabbitMQ message handling and holds two lazily created
 * discovery objects. Configuration setters publish whole snapshots through volatile fields.
 * install does nothing when given a null context; otherwise it registers the consumer rule and
 * then the producer rules. Each of these uses its own InstrumentationEngine, created on first use
 * and reused after that, and adds its bindings between beginRegistration and commitRegistration.
 * The class and method names the rules target come from a string table that is built once, when
 * the class loads, by a character XOR routine.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.jms;

import com.fenvetra.ee.agent.appagent.entrypoint.bciengine.InterceptorClassRegistryBoot;
import com.fenvetra.ee.agent.appagent.services.bciengine.InstrumentationEngine;
import com.fenvetra.ee.agent.appagent.services.bciengine.BciEngineException;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.ClassMatchRule2;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.ClassRuleSpec;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.EntryContext;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.ExitRuleHandler;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.HeaderExitRule;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.InterceptorBinding;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.InstrumentationContext;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.AgentContext;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.jms.rabbitmq.RabbitMqArgumentNamingDiscovery;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.jms.rabbitmq.RabbitMqConsumerEntryPoint;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.jms.rabbitmq.RabbitMqHeaderNamingDiscovery;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.jms.rabbitmq.SpringAmqpConsumerEntryPoint;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.serviceendpoints.ServiceEndpointRules;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.TransactionMatchPointConfig;
import com.fenvetra.ee.util.javaspecific.DefaultValueHolder;
import com.fenvetra.ee.util.spi.ValueHolder;
import org.apache.log4j.Logger;

/**
 * Registry for RabbitMQ instrumentation rules.
 *
 */
public class RabbitMqInterceptorRegistry {
  /**
   * Name table filled once during class initialization. The install methods refer to entries by
   * fixed index, so reordering entries changes which class or method each rule targets.
   */
  private static final String[] strings = {
      decodeString(decodeChars("")), decodeString(decodeChars("")),
      decodeString(decodeChars("")), decodeString(decodeChars("")),
      decodeString(decodeChars("")),
      decodeString(decodeChars("")),
      decodeString(decodeChars("")), decodeString(decodeChars("")),
      decodeString(decodeChars("")), decodeString(decodeChars("")),
      decodeString(decodeChars("")), decodeString(decodeChars("")),
      decodeString(decodeChars("")),
      decodeString(decodeChars(""))
  };
  /**
   * The logger name comes from the same routine, and this logger is handed to both engines and
   * used for error reporting.
   */
  private static final Logger logger = Logger.getLogger(decodeString(decodeChars("")));
  /**
   * Both holders start empty and are filled only by initTrackers. Until then, the getters return
   * null.
   */
  private static final ValueHolder<RabbitMqHeaderNamingDiscovery> channelTrackerHolder = new DefaultValueHolder<RabbitMqHeaderNamingDiscovery>(null);
  private static final ValueHolder<RabbitMqArgumentNamingDiscovery> deliveryTrackerHolder = new DefaultValueHolder<RabbitMqArgumentNamingDiscovery>(null);
  /**
   * These engines are created on the first install and kept, so later install calls register
   * against the same engine instances.
   */
  private static InstrumentationEngine consumerRegistration;
  private static InstrumentationEngine producerRegistration;
  /**
   * Volatile, so a snapshot set on one thread is visible to threads that later read the field.
   * Each setter replaces the whole reference.
   */
  private static volatile TransactionMatchPointConfig matchPointConfig;
  private static volatile ServiceEndpointRules serviceEndpointConfig;

  /**
   * Sets the match point configuration.
   *
   * @param config configuration snapshot
   */
  public static void setMatchPointConfig(TransactionMatchPointConfig config) {
    matchPointConfig = config;
  }

  /**
   * Sets the service endpoint configuration.
   *
   * @param config service endpoint rules
   */
  public static void setServiceEndpointConfig(ServiceEndpointRules config) {
    serviceEndpointConfig = config;
  }

  /**
   * Initializes the RabbitMQ channel and delivery trackers if needed.
   *
   * @param service JMS transaction service
   * @param context agent context passed to the trackers
   */
  public static void initTrackers(JmsTransactionService service, AgentContext context) {
    // Each holder is checked separately, so trackers that already exist are kept on repeat calls.
    // Only the context is passed to the new trackers; the service argument is not used here.
    if (channelTrackerHolder.get() == null) {
      RabbitMqHeaderNamingDiscovery tracker = new RabbitMqHeaderNamingDiscovery(context);
      channelTrackerHolder.set(tracker);
    }
    if (deliveryTrackerHolder.get() == null) {
      RabbitMqArgumentNamingDiscovery tracker = new RabbitMqArgumentNamingDiscovery(context);
      deliveryTrackerHolder.set(tracker);
    }
  }

  public static RabbitMqHeaderNamingDiscovery getChannelTracker() {
    return channelTrackerHolder.get();
  }

  public static RabbitMqArgumentNamingDiscovery getDeliveryTracker() {
    return deliveryTrackerHolder.get();
  }

  /**
   * Installs the RabbitMQ instrumentation rules, once the service has the instrumentation context.
   *
   * @param context instrumentation context for bytecode transformation
   */
  public static void install(InstrumentationContext context) {
    if (context == null) {
      // not started yet: the rules are installed when the service starts
      return;
    }
    // Consumer and producer installs each have their own try block, so a failed consumer
    // registration is logged and the producer rules are still attempted.
    installConsumerRule(context);
    installProducerRule(context);
  }

  private static void installConsumerRule(InstrumentationContext context) {
    try {
      if (null == consumerRegistration) {
        consumerRegistration = new InstrumentationEngine(logger, context);
      }
      // beginRegistration opens a batch that commitRegistration closes. The entry point class is
      // passed to bindClass under its own name before any binding refers to it.
      consumerRegistration.beginRegistration();
      InterceptorClassRegistryBoot.bindClass(RabbitMqConsumerEntryPoint.class.getName(), RabbitMqConsumerEntryPoint.class);
      // The spec is built from entries 12 and 1 plus four further names. It is wrapped in a
      // ClassMatchRule2 keyed by entry 9, with a HeaderExitRule filter from entry 13 attached
      // before binding.
      ClassRuleSpec rule = new ClassRuleSpec(strings[12], strings[1],
          new String[]{strings[8], strings[7], strings[11], strings[10]});
      EntryContext entryContext = new ClassMatchRule2(strings[9], rule);
      entryContext.addFilter(new HeaderExitRule(strings[13]));
      InterceptorBinding binding = new InterceptorBinding(entryContext, RabbitMqConsumerEntryPoint.class);
      // The binding is activated before it is added to the engine, so the engine receives it in
      // active state.
      binding.activate();
      consumerRegistration.addInterceptorBinding(binding);
      consumerRegistration.commitRegistration();
    } catch (BciEngineException exc) {
      // On failure, commit is skipped and the exception is logged with the class simple name plus
      // a suffix instead of reaching the caller.
      exc.log(logger, RabbitMqInterceptorRegistry.class.getSimpleName() + strings[6]);
    }
  }

  private static void installProducerRule(InstrumentationContext context) {
    try {
      if (null == producerRegistration) {
        producerRegistration = new InstrumentationEngine(logger, context);
      }
      producerRegistration.beginRegistration();
      InterceptorClassRegistryBoot.bindClass(SpringAmqpConsumerEntryPoint.class.getName(), SpringAmqpConsumerEntryPoint.class);
      // Both specs share entries 0 and 1 and differ only in their name arrays: the first has entry
      // 4, the second entries 4 and 2. Both are added before a single commit.
      ClassRuleSpec rule0 = new ClassRuleSpec(strings[0], strings[1],
                         new String[]{strings[4]});
      addProducerRule(rule0);
      ClassRuleSpec rule1 = new ClassRuleSpec(strings[0], strings[1],
                         new String[]{strings[4], strings[2]});
      addProducerRule(rule1);
      producerRegistration.commitRegistration();
    } catch (BciEngineException exc) {
      exc.log(logger, RabbitMqInterceptorRegistry.class.getSimpleName() + strings[3]);
    }
  }

  /**
   * This method writes to producerRegistration, so it must only run after that field is set and
   * beginRegistration has been called, as installProducerRule does.
   */
  private static void addProducerRule(ClassRuleSpec rule) {
    ExitRuleHandler ruleHandler = new ExitRuleHandler(strings[5], rule);
    InterceptorBinding binding = new InterceptorBinding(ruleHandler, SpringAmqpConsumerEntryPoint.class);
    binding.activate();
    producerRegistration.addInterceptorBinding(binding);
  }

  /**
   * Converts the string to a char array. When the array has fewer than two elements, it XORs
   * element 0 with 0x28 before decodeString runs.
   */
  private static char[] decodeChars(String s) {
    char[] b = s.toCharArray();
    if (b.length < 2) {
      b[0] ^= 0x28;
    }
    return b;
  }

  /**
   * Each char is XORed with a key chosen by its position mod 5: 88, 28, 54, 32 and 40 for
   * remainders 0 to 4. For example, index 7 gives 7 % 5 = 2 and key 54. Because XOR undoes itself,
   * the same loop reverses the encoding. The result is interned.
   */
  private static String decodeString(char[] b) {
    int n = b.length;
    for (int i = 0; i < n; i++) {
      b[i] ^= (char)(i % 5 == 1?28:i % 5 == 2?54:i % 5 == 0?88:i % 5 == 3?32:40);
    }
    return new String(b).intern();
  }
}
