/*
 * Installs GlassfishLifecycleInterceptor through the instrumentation engine. install opens a
 * registration on a new InstrumentationEngine and adds one binding. That binding pairs a
 * MethodMatcher, built from interceptorName and an exact-equality StringMatch on matchValue, with
 * the interceptor class, and install then commits it. Loading this class first binds one
 * interceptor instance via FastInterceptorClassRegistryBoot, so that instance exists before any
 * install call. A failed commit is only logged, and install still returns normally.
 */
package com.fenvetra.ee.agent.appagent.kernel;

import com.fenvetra.ee.agent.appagent.entrypoint.bciengine.FastInterceptorClassRegistryBoot;
import com.fenvetra.ee.agent.appagent.services.bciengine.BciEngineException;
import com.fenvetra.ee.agent.appagent.services.bciengine.InstrumentationEngine;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.InstrumentationContext;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.InterceptorBinding;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.MethodMatcher;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.StringMatch;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.StringMatchType;
import org.apache.log4j.Logger;

public class LifecycleInterceptorBinder {
   private static final Logger LOGGER;
   public static final String interceptorName;
   private static final String matchValue;
   /**
    * Replaced on every install call, so it refers to the engine from the most recent call.
    */
   private InstrumentationEngine registration;
   private static final String loggingSuffix = decodeString(toXorChars(""));

   public void install(InstrumentationContext context) {
      this.registration = new InstrumentationEngine(LOGGER, context);
      // beginRegistration has to come before addInterceptorBinding and commitRegistration.
      this.registration.beginRegistration();
      MethodMatcher matcher = new MethodMatcher(interceptorName, new StringMatch(StringMatchType.EQUALS, matchValue));
      InterceptorBinding binding = new InterceptorBinding(matcher, GlassfishLifecycleInterceptor.class);
      this.registration.addInterceptorBinding(binding);

      try {
         this.registration.commitRegistration();
      } catch (BciEngineException e) {
         // The log message is the class's simple name followed by loggingSuffix, and the exception
         // is not rethrown.
         e.log(LOGGER, this.getClass().getSimpleName() + loggingSuffix);
      }

   }

   private static char[] toXorChars(String value) {
      char[] chars = value.toCharArray();
      // Only a one-character input has its first char XORed with 4.
      chars[0] = (char)(chars[0] ^ (chars.length < 2?4:0));
      return chars;
   }

   private static String decodeString(char[] chars) {
      int length = chars.length;
      char index = 0;

      while(length > index) {
         // Keys cycle through 119, 27, 82, 88 and 4 by index mod 5. For example, index 9 gives
         // 9%5=4 and so uses 4.
         chars[index] = (char)(chars[index] ^ (index % 5 == 0?119:(index % 5 == 1?27:(index % 5 == 2?82:(index % 5 == 3?88:4)))));
         ++index;
      }

      return (new String(chars)).intern();
   }

   static {
      matchValue = decodeString(toXorChars(""));
      interceptorName = decodeString(toXorChars(""));
      LOGGER = Logger.getLogger(decodeString(toXorChars("")));
      FastInterceptorClassRegistryBoot.bindFastInterceptorInstance(new GlassfishLifecycleInterceptor());
   }
}
