/*
 * An interceptor whose only action is on method exit. onMethodEndTracked calls
 * ServiceKernel.runCallbacks, and shouldCallOnMethodEnd returns true so that exit hook is
 * requested. Its id is the ordinal of GlassfishLifecycleEventInterceptor in
 * FastInterceptorClassRegistry.Id. Its name, description and logger name are decoded when the
 * class loads.
 */
package com.fenvetra.ee.agent.appagent.kernel;

import com.fenvetra.ee.agent.appagent.kernel.bootimpl.FastInterceptorClassRegistry;
import com.fenvetra.ee.agent.appagent.services.bciengine.BaseInterceptor;
import org.apache.log4j.Logger;

public class GlassfishLifecycleInterceptor extends BaseInterceptor {
   private static final Logger LOGGER;
   private static final String interceptorName = decodeString(toXorChars(""));
   private static final String interceptorDescription = decodeString(toXorChars(""));
   private final int interceptorId = FastInterceptorClassRegistry.Id.GlassfishLifecycleEventInterceptor.ordinal();

   public Object onMethodBeginTracked(Object target, String className, String methodName, Object[] args, int trackingId) {
      // Nothing is done on entry, and null is handed back as the state object.
      return null;
   }

   public void onMethodEndTracked(Object target, Object state, String className, String methodName, Object[] args, Throwable thrown, Object returnValue, int trackingId) {
      ServiceKernel.runCallbacks();
   }

   public int getInterceptorId() {
      return this.interceptorId;
   }

   public String getName() {
      return interceptorName;
   }

   public String getDescription() {
      return interceptorDescription;
   }

   public boolean shouldCallOnMethodEnd() {
      return true;
   }

   private static char[] toXorChars(String value) {
      char[] chars = value.toCharArray();
      // Only a one-character input has its first char XORed with 64; longer input passes through
      // unchanged.
      chars[0] = (char)(chars[0] ^ (chars.length < 2?64:0));
      return chars;
   }

   private static String decodeString(char[] chars) {
      int length = chars.length;
      char index = 0;

      while(length > index) {
         // Keys cycle through 116, 125, 93, 77 and 64 by index mod 5. For example, index 6 gives
         // 6%5=1 and so uses 125.
         chars[index] = (char)(chars[index] ^ (index % 5 == 0?116:(index % 5 == 1?125:(index % 5 == 2?93:(index % 5 == 3?77:64)))));
         ++index;
      }

      return (new String(chars)).intern();
   }

   static {
      LOGGER = Logger.getLogger(decodeString(toXorChars("")));
   }
}
