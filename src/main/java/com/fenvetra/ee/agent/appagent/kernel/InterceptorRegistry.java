/*
 * Finds IAgentService instances, either by exact name or by type, in the name-keyed map passed to
 * the constructor.
 */
package com.fenvetra.ee.agent.appagent.kernel;

import com.fenvetra.ee.agent.appagent.kernel.spi.InterceptorLookup;
import com.fenvetra.ee.agent.appagent.kernel.spi.IAgentService;
import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.ee.agent.util.reflect.ReflectionUtil;

import java.util.Map;

public class InterceptorRegistry implements InterceptorLookup {
   private final Map<String, IAgentService> interceptorsByName;

   public InterceptorRegistry(Map<String, IAgentService> interceptorsByName) {
      this.interceptorsByName = interceptorsByName;
   }

   public IAgentService getInterceptor(String name) {
      return this.interceptorsByName.get(name);
   }

   public IAgentService findInterceptorByClass(Class type) {
      // When branchFlag is nonzero, only the first entry in the map's iteration order is examined.
      boolean stopAfterFirst = AgentState.branchFlag != 0;

      for(String name : this.interceptorsByName.keySet()) {
         IAgentService interceptor = this.interceptorsByName.get(name);
         // isAssignableFrom also matches subclasses and implementations. The first match wins, so
         // with several matches the result depends on the map's iteration order.
         if(type.isAssignableFrom(interceptor.getClass())) {
            return interceptor;
         }

         if(stopAfterFirst) {
            break;
         }
      }

      return null;
   }
}
