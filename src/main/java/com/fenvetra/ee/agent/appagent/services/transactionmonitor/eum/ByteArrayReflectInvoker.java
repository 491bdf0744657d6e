package com.fenvetra.ee.agent.appagent.services.transactionmonitor.eum;

import com.fenvetra.ee.agent.util.reflect.ReflectionException;
import com.fenvetra.ee.agent.util.reflect.ReflectionUtil;

/** Writes the value through a write method that takes it as bytes and then as a String. */
class ByteArrayReflectInvoker implements EumInvoker {
   public void invoke(Object servlet, String method, String value) {
      try {
         ReflectionUtil.invokeMethod(servlet, method, AgentServices.bytesThenStringArgs, new Object[]{value.getBytes(), value});
      } catch (ReflectionException e) {
         if (!e.isNoSuchMethod()) {
            AgentServices.getLog().error("can't call " + method + " on " + servlet.getClass().getName(), e);
         }
      }
   }
}
