package com.fenvetra.ee.agent.appagent.services.transactionmonitor.eum;

import com.fenvetra.ee.agent.util.reflect.ReflectionException;

/** Writes the value through a write method that takes one String. */
class StringReflectInvoker implements EumInvoker {
   public void invoke(Object servlet, String method, String value) {
      try {
         AgentServices.callWithString(servlet, method, value);
      } catch (ReflectionException e) {
         if (!e.isNoSuchMethod()) {
            AgentServices.getLog().error("can't call " + method + " on " + servlet.getClass().getName(), e);
         }
      }
   }
}
