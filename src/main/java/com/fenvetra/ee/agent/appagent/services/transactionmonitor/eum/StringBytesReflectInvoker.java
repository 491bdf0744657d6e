package com.fenvetra.ee.agent.appagent.services.transactionmonitor.eum;

import com.fenvetra.ee.agent.util.reflect.ReflectionException;
import com.fenvetra.ee.agent.util.reflect.ReflectionUtil;

/** Writes the value through a write method that takes it as a String and then as bytes. */
class StringBytesReflectInvoker implements EumInvoker {
   public void invoke(Object servlet, String method, String value) {
      try {
         ReflectionUtil.invokeMethod(servlet, method, AgentServices.stringThenBytesArgs, new Object[]{value, value.getBytes()});
      } catch (ReflectionException e) {
         if (!e.isNoSuchMethod()) {
            AgentServices.getLog().error("can't call " + method + " on " + servlet.getClass().getName(), e);
         }
      }
   }
}
