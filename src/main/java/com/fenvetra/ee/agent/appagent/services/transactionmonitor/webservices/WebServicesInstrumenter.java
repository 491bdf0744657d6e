/*
 * Sets up and registers the web service entry instrumentation. The constructor creates an
 * instrumentation engine, registers the servlet typed call with the snapshot context, and binds
 * ServletInterceptor under its class name in the boot registry. instrument() then opens a
 * registration and adds two bindings, both matching matchValue by equality:
 * JBossWsEntryInterceptor on a method match and ServletInterceptor on a class match. It then
 * commits the registration. A BciEngineException is logged with the class's simple name as a
 * prefix and is not rethrown.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.webservices;

import com.fenvetra.ee.agent.appagent.entrypoint.bciengine.InterceptorClassRegistryBoot;
import com.fenvetra.ee.agent.appagent.services.bciengine.BciEngineException;
import com.fenvetra.ee.agent.appagent.services.bciengine.InstrumentationEngine;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.ClassMatchRule2;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.InstrumentationContext;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.InterceptorBinding;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.MethodMatcher;
import com.fenvetra.ee.agent.appagent.services.snapshot.SnapshotContext;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.http.servlet.ServletInterceptor;
import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.ee.controller.api.constants.CallType;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.StringMatch;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.StringMatchType;
import org.apache.log4j.Logger;

/**
 * Binds the web service entry interceptors to their matching methods.
 */
public class WebServicesInstrumenter {

   /**
    * Per-instance engine built with the class logger; all bindings in instrument() pass through
    * it.
    */
   private final InstrumentationEngine pointcutRegistry;

   private static final Logger logger;
   public static final String servletName;
   public static final String classMatchName;
   public static final String matchValue;
   public static final String fieldName;
   private static final String[] strings;

   static {
      // Names are built in order by toXorChars and then decodeString; the logger is created last.
      servletName = WebServicesInstrumenter.decodeString(WebServicesInstrumenter.toXorChars(""));
      classMatchName = WebServicesInstrumenter.decodeString(WebServicesInstrumenter.toXorChars(""));
      matchValue = WebServicesInstrumenter.decodeString(WebServicesInstrumenter.toXorChars(""));
      fieldName = WebServicesInstrumenter.decodeString(WebServicesInstrumenter.toXorChars(""));
      String[] stringArray = new String[2];
      stringArray[0] = WebServicesInstrumenter.decodeString(WebServicesInstrumenter.toXorChars(""));
      stringArray[1] = WebServicesInstrumenter.decodeString(WebServicesInstrumenter.toXorChars(""));
      strings = stringArray;
      logger = Logger.getLogger(WebServicesInstrumenter.decodeString(WebServicesInstrumenter.toXorChars("")));
   }

   public WebServicesInstrumenter(InstrumentationContext context,
                                  SnapshotContext snapshotContext) {
      boolean bln = AgentState.flag != 0;
      pointcutRegistry = new InstrumentationEngine(logger, context);
      // Registers the servlet name as a SERVLET call type with strings[0].
      snapshotContext.registerTypedCall(servletName, CallType.SERVLET, strings[0]);
      // Binds the class under its own name, ahead of instrument() adding a binding that refers to
      // ServletInterceptor.
      InterceptorClassRegistryBoot.bindClass(ServletInterceptor.class.getName(), ServletInterceptor.class);
      if (bln) {
         int n = AgentState.counter;
         boolean bln2 = true;
         AgentState.counter = n + (bln2 ? 1 : 0);
      }
   }

   public void instrument() {
      boolean bln = AgentState.flag != 0;
      try {
         // Bindings are added between beginRegistration and commitRegistration.
         pointcutRegistry.beginRegistration();
         // Matches on classMatchName with an EQUALS comparison against matchValue.
         MethodMatcher methodMatcher = new MethodMatcher(classMatchName,
                                                         new StringMatch(StringMatchType.EQUALS, matchValue));
         InterceptorBinding interceptorBinding = new InterceptorBinding(methodMatcher,
                                                                        JBossWsEntryInterceptor.class);
         pointcutRegistry.addInterceptorBinding(interceptorBinding);

         // Uses the same matchValue as the method rule, compared against fieldName.
         ClassMatchRule2 classMatchRule2 = new ClassMatchRule2(fieldName,
                                                               new StringMatch(StringMatchType.EQUALS, matchValue));
         InterceptorBinding interceptorBinding2 = new InterceptorBinding(classMatchRule2,
                                                                         ServletInterceptor.class);
         pointcutRegistry.addInterceptorBinding(interceptorBinding2);

         // Reached only when no earlier step threw.
         pointcutRegistry.commitRegistration();
      } catch (BciEngineException bciEngineException) {
         // Because the exception is logged and not rethrown, instrument() returns normally.
         bciEngineException.log(logger, this.getClass().getSimpleName() + strings[1]);
      }
      if (AgentState.counter != 0) {
         AgentState.flag = bln ? 0 : 1;
      }
   }

   private static char[] toXorChars(String string) {
      char[] cArray = string.toCharArray();
      // A one-character input has its first character XORed with 79 here, and then with 85 at
      // index 0 in decodeString.
      if (cArray.length < 2) {
         int n = 0;
         cArray[n] = (char) (cArray[n] ^ 79);
      }
      return cArray;
   }

   private static String decodeString(char[] cArray) {
      char[] cArray2 = cArray;
      int n2 = cArray2.length;
      char[] cArray3 = cArray;
      // Keys cycle by index modulo 5; for example, index 4 takes the default key 79.
      for (int i = 0; i < n2; ++i) {
         int n3 = i;
         char c = cArray3[n3];
         int n4 = 0;
         switch (i % 5) {
            case 0: {
               n4 = 85;
               break;
            }
            case 1: {
               n4 = 123;
               break;
            }
            case 2: {
               n4 = 113;
               break;
            }
            case 3: {
               n4 = 104;
               break;
            }
            default: {
               n4 = 79;
            }
         }
         cArray3[n3] = (char) (c ^ n4);
      }
      return new String(cArray3).intern();
   }
}
