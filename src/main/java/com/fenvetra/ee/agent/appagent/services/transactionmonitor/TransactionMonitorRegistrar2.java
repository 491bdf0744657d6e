/*
 * Registers bytecode interceptor bindings with two InstrumentationEngine instances built from the
 * same logger and context. registerInstrumentation fills the primary engine with fixed exact-name
 * rules, each bound to an interceptor class. Partway through, it calls registerRules, which fills
 * the secondary engine from the configured class name setting in its own begin and commit pair.
 * getCustomMatchPointDefinition separately builds a POJO match point definition for the same
 * target class and method and caches it in a static field. A BciEngineException in the primary
 * registration and any Throwable in registerRules are logged rather than thrown.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor;

import com.fenvetra.ee.agent.appagent.services.bciengine.BciEngineException;
import com.fenvetra.ee.agent.appagent.services.bciengine.InstrumentationEngine;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.ClassMatchRule2;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.ExitRuleHandler;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.InstrumentationContext;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.InterceptorBinding;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.MethodMatcher;
import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.ee.controller.api.constants.AgentType;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.TransactionEntryPointType;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.CustomMatchPointDefinition;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.StringMatch;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.StringMatchType;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.pojo.POJOMatchRule;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.pojo.POJOMatchType;
import com.fenvetra.ee.util.string.StringUtils;
import org.apache.log4j.Logger;

public class TransactionMonitorRegistrar2 {
   private static final Logger logger;
   public static final String methodName;
   public static final String defaultMatchValue;
   private final InstrumentationEngine primaryRegistry;
   /**
    * Holds only the bindings built from configuration in registerRules, so they are registered and
    * committed apart from the fixed set.
    */
   private final InstrumentationEngine secondaryRegistry;
   /**
    * Read once per registerInstrumentation call and passed to registerRules; being volatile, a
    * value set by another thread is seen.
    */
   public static volatile String configuredClassName;
   public static final String interceptorName;
   public static final String targetClassName;
   public static final String targetMethodName;
   public static final String matchedClassName;
   private static volatile CustomMatchPointDefinition cachedDefinition;
   private static final String[] strings;

   static {
      defaultMatchValue = decodeXorString(toXorChars(""));
      interceptorName = decodeXorString(toXorChars(""));
      targetMethodName = decodeXorString(toXorChars(""));
      targetClassName = decodeXorString(toXorChars(""));
      matchedClassName = decodeXorString(toXorChars(""));
      methodName = decodeXorString(toXorChars(""));
      strings = new String[]{
         decodeXorString(toXorChars("")),
         decodeXorString(toXorChars("")),
         decodeXorString(toXorChars("")),
         decodeXorString(toXorChars("")),
         decodeXorString(toXorChars("")),
         decodeXorString(toXorChars("")),
         decodeXorString(toXorChars("")),
         decodeXorString(toXorChars("")),
         decodeXorString(toXorChars(""))
      };
      logger = Logger.getLogger(decodeXorString(toXorChars("")));
      cachedDefinition = null;
   }

   public TransactionMonitorRegistrar2(InstrumentationContext ctxt) {
      this.primaryRegistry = new InstrumentationEngine(logger, ctxt);
      this.secondaryRegistry = new InstrumentationEngine(logger, ctxt);
   }

   public void registerInstrumentation() {
      try {
         logger.info(strings[4]);
         // Every addInterceptorBinding below falls between this begin and the commit at the end of
         // the try.
         this.primaryRegistry.beginRegistration();
         ExitRuleHandler exitRule = new ExitRuleHandler(targetClassName, new StringMatch(StringMatchType.EQUALS, methodName));
         InterceptorBinding binding = new InterceptorBinding(exitRule, SpringIntegrationInterceptor.class);
         this.primaryRegistry.addInterceptorBinding(binding);
         // Uses the same exact method match as the rule above, but as a ClassMatchRule2 on
         // targetMethodName, bound to the same interceptor class.
         ClassMatchRule2 cmr = new ClassMatchRule2(targetMethodName, new StringMatch(StringMatchType.EQUALS, methodName));
         InterceptorBinding b = new InterceptorBinding(cmr, SpringIntegrationInterceptor.class);
         this.primaryRegistry.addInterceptorBinding(b);
         // Runs the secondary engine's full begin and commit while the primary registration is
         // still open; its own catch of Throwable keeps a configuration failure from abandoning
         // the primary bindings.
         this.registerRules(configuredClassName);
         ExitRuleHandler excRule = new ExitRuleHandler(matchedClassName, new StringMatch(StringMatchType.EQUALS, defaultMatchValue));
         InterceptorBinding queryTrackingInterceptorBinding = new InterceptorBinding(excRule, SpringIntegrationReceiveEntryInterceptor.class);
         this.primaryRegistry.addInterceptorBinding(queryTrackingInterceptorBinding);
         ExitRuleHandler tempInter = new ExitRuleHandler(interceptorName, new StringMatch(StringMatchType.EQUALS, strings[6]));
         // Three filters are attached before binding; each receives this registrar, and two also
         // receive interceptorName.
         tempInter.addFilter(new ExcludedClassMatcher(this));
         tempInter.addFilter(new ExclusionRule(this, interceptorName));
         tempInter.addFilter(new ExcludeClassMatcher(this, new StringMatch(StringMatchType.EQUALS, interceptorName)));
         InterceptorBinding tempBinder = new InterceptorBinding(tempInter, SpringIntegrationMessageChannelExitInterceptor.class);
         this.primaryRegistry.addInterceptorBinding(tempBinder);
         this.primaryRegistry.commitRegistration();
      } catch (BciEngineException e) {
         e.log(logger, this.getClass().getSimpleName() + strings[5]);
      }
   }

   public static CustomMatchPointDefinition getCustomMatchPointDefinition() {
      // Built on the first call and reused afterwards; the volatile field makes a stored
      // definition visible to other threads.
      if (null == cachedDefinition) {
         POJOMatchRule rule = new POJOMatchRule();
         rule.setEnabled(true);
         // The rule matches classes that implement the interface named by targetClassName, with
         // methods named exactly methodName.
         rule.setMatchClassType(POJOMatchType.IMPLEMENTS_INTERFACE);
         rule.setDisplayName(strings[7]);
         rule.setClassMatch(new StringMatch(StringMatchType.EQUALS, targetClassName));
         rule.setMethodMatch(new StringMatch[]{new StringMatch(StringMatchType.EQUALS, methodName)});
         CustomMatchPointDefinition definition = new CustomMatchPointDefinition();
         definition.setEntryPointType(TransactionEntryPointType.POJO);
         definition.setAgentType(AgentType.APP_AGENT);
         definition.setBusinessTransactionName(strings[8]);
         definition.setMatchPointRule(rule);
         // Marked local to this agent, as an app agent POJO entry point.
         definition.setLocalToAgent();
         cachedDefinition = definition;
      }

      return cachedDefinition;
   }

   public void registerRules(String confURI) {
      // Read once at entry; when it is non-zero, the loop below stops after its first entry.
      int loopFlag = AgentState.loopFlag;

      try {
         logger.info(strings[0] + confURI);
         logger.info(strings[3]);
         this.secondaryRegistry.beginRegistration();
         if (StringUtils.isNotEmpty(confURI)) {
            // Each element of the split setting is handled as one class and method pair.
            String[] tmpArr = StringUtils.split(confURI);
            if (null != tmpArr && tmpArr.length > 0) {
               String[] classMethodRegex = tmpArr;
               int count = tmpArr.length;
               int index = 0;

               while (true) {
                  if (index >= count) {
                     break;
                  }

                  String s = classMethodRegex[index];
                  String[] arr = s.split("");
                  if (null != arr) {
                     // The first two elements of the split entry become the class name and the
                     // exact method name; an entry with fewer elements throws, which ends the loop
                     // in the catch below.
                     String className = arr[0];
                     String methodKey = arr[1];
                     MethodMatcher mm = new MethodMatcher(className, new StringMatch(StringMatchType.EQUALS, methodKey));
                     // Every configured method is bound to MethodTrackingInterceptor in the
                     // secondary engine.
                     InterceptorBinding binding = new InterceptorBinding(mm, MethodTrackingInterceptor.class);
                     this.secondaryRegistry.addInterceptorBinding(binding);
                     logger.info(strings[2] + binding);
                  }

                  if (loopFlag != 0) {
                     break;
                  }

                  index++;
               }
            }
         }

         // Reached even when the setting is empty, so an empty batch is still committed.
         this.secondaryRegistry.commitRegistration();
      } catch (Throwable e) {
         // Catching Throwable keeps any failure, including one from a malformed entry, from
         // reaching registerInstrumentation; commitRegistration is then skipped.
         logger.error(strings[1], e);
      }
   }

   private static char[] toXorChars(String str) {
      char[] chars = str.toCharArray();
      if (chars.length < 2) {
         // A one-character input is XORed with 25 here, then with 43 at index 0 in
         // decodeXorString.
         chars[0] = (char)(chars[0] ^ 25);
      }

      return chars;
   }

   // Decodes an XOR-obfuscated string with a repeating five-value key.
   private static String decodeXorString(char[] values) {
      int i = 0;

      for (int length = values.length; i < length; i++) {
         int key;
         // Index modulo five picks the key, so index 8 uses 8 % 5 = 3 and key 21.
         switch (i % 5) {
            case 0:
               key = 43;
               break;
            case 1:
               key = 92;
               break;
            case 2:
               key = 112;
               break;
            case 3:
               key = 21;
               break;
            default:
               key = 25;
               break;
         }
         values[i] = (char)(values[i] ^ key);
      }

      return new String(values).intern();
   }
}
