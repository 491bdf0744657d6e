/*
 * Registers a bytecode instrumentation rule that routes a matching entry method to
 * TransactionRuleInterceptor. The constructor binds that interceptor class under its own name in
 * the class registry, and start then adds to the context's registry an exact class-name match plus
 * a binding whose method spec lists three parameter types. All class, method and parameter names
 * come from constants decoded once in the static block.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor;

import com.fenvetra.ee.agent.appagent.entrypoint.bciengine.InterceptorClassRegistryBoot;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.ClassMatchRule;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.ClassRuleSpec;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.InstrumentationContext;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.InterceptorBinding;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.MethodMatcher;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.StringMatch;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.StringMatchType;
import com.fenvetra.protocol.agent.util.AgentState;

@Deprecated
public class TransactionMonitorRules {
   public static final String ENTRY_CLASS;
   public static final String ENTRY_METHOD_OWNER;
   public static final String EXIT_CLASS;
   public static final String ENTRY_PARAM;
   public static final String EXIT_PARAM;
   public static final String RETURN_PARAM;
   public static final String COMMON_NAME;
   public static final String RETURN_METHOD_NAME;
   public static final String ENTRY_METHOD_NAME;
   public static final String EXIT_METHOD_OWNER;
   public static final String RETURN_METHOD_OWNER;
   /**
    * Supplies the registry every rule is added to; set once in the constructor.
    */
   private InstrumentationContext bciService;

   public TransactionMonitorRules(InstrumentationContext service) {
      int flowFlag = AgentState.ruleMode;
      this.bciService = service;
      // Registers the interceptor class under its own name, the same class every binding here
      // refers to.
      InterceptorClassRegistryBoot.bindClass(TransactionRuleInterceptor.class.getName(), TransactionRuleInterceptor.class);
      if(flowFlag != 0) {
         AgentState.counter++;
      }
   }

   public void start() {
      this.registerEntryPointRules();
   }

   private void registerEntryPointRules() {
      MethodMatcher matcher = new MethodMatcher(ENTRY_CLASS, this.createMatchRule(ENTRY_METHOD_OWNER, ENTRY_METHOD_NAME));
      InterceptorBinding binding = new InterceptorBinding(matcher, TransactionRuleInterceptor.class);
      // The class rule and the method binding go to the same registry; the class rule compares by
      // EQUALS, so a class of any other name does not match it.
      this.bciService.getInstrumentationRegistry().addClassMatchRule(new ClassMatchRule(new StringMatch(StringMatchType.EQUALS, ENTRY_CLASS)));
      this.bciService.getInstrumentationRegistry().addInterceptorBinding(binding);
   }

   private void registerExitPointRules() {
      // Builds two bindings on EXIT_CLASS, one per method spec with a single parameter type each,
      // both routed to TransactionRuleInterceptor.
      ClassRuleSpec cRule = new ClassRuleSpec(EXIT_METHOD_OWNER, COMMON_NAME);
      cRule.addParameterType(EXIT_PARAM);
      MethodMatcher mat = new MethodMatcher(EXIT_CLASS, cRule);
      InterceptorBinding bind = new InterceptorBinding(mat, TransactionRuleInterceptor.class);
      this.bciService.getInstrumentationRegistry().addInterceptorBinding(bind);
      ClassRuleSpec rule2 = new ClassRuleSpec(RETURN_METHOD_OWNER, RETURN_METHOD_NAME);
      rule2.addParameterType(RETURN_PARAM);
      MethodMatcher mat2 = new MethodMatcher(EXIT_CLASS, rule2);
      InterceptorBinding bind2 = new InterceptorBinding(mat2, TransactionRuleInterceptor.class);
      this.bciService.getInstrumentationRegistry().addInterceptorBinding(bind2);
   }

   /**
    * Parameter types are added in the order ENTRY_PARAM, COMMON_NAME, COMMON_NAME, so the spec
    * lists COMMON_NAME in two positions.
    */
   private ClassRuleSpec createMatchRule(String className, String name) {
      ClassRuleSpec txRootMethodClassRule = new ClassRuleSpec(className, name);
      txRootMethodClassRule.addParameterType(ENTRY_PARAM);
      txRootMethodClassRule.addParameterType(COMMON_NAME);
      txRootMethodClassRule.addParameterType(COMMON_NAME);
      return txRootMethodClassRule;
   }

   // Decodes an XOR-masked string constant.
   private static String decode(String masked) {
      // XOR keys cycle every five characters as 24, 118, 2, 111, 121, so index 7 uses 2; the
      // result is interned.
      char[] c = masked.toCharArray();

      for(int i = 0; i < c.length; ++i) {
         switch(i % 5) {
         case 0:
            c[i] ^= 24;
            break;
         case 1:
            c[i] ^= 118;
            break;
         case 2:
            c[i] ^= 2;
            break;
         case 3:
            c[i] ^= 111;
            break;
         default:
            c[i] ^= 121;
         }
      }

      return (new String(c)).intern();
   }

   static {
      // Runs once at class load, before any constructor, so every rule built later sees the
      // decoded values.
      EXIT_CLASS = decode("");
      ENTRY_CLASS = decode("");
      ENTRY_PARAM = decode("");
      EXIT_PARAM = decode("");
      ENTRY_METHOD_OWNER = decode("");
      RETURN_METHOD_OWNER = decode("");
      RETURN_METHOD_NAME = decode("");
      COMMON_NAME = decode("");
      EXIT_METHOD_OWNER = decode("");
      ENTRY_METHOD_NAME = decode("");
      RETURN_PARAM = decode("");
   }
}
