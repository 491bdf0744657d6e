package com.fenvetra.ee.agent.appagent.kernel;

import com.fenvetra.ee.agent.appagent.kernel.spi.InterceptorLookup;
import com.fenvetra.ee.agent.appagent.kernel.spi.KernelInterceptor;
import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.ee.agent.util.reflect.ReflectionUtil;

import java.util.Map;

public class InterceptorRegistry implements InterceptorLookup {
   private final Map<String, KernelInterceptor> interceptorsByName;

   public InterceptorRegistry(Map<String, KernelInterceptor> interceptorsByName) {
      this.interceptorsByName = interceptorsByName;
   }

   public KernelInterceptor getInterceptor(String name) {
      return this.interceptorsByName.get(name);
   }

   public KernelInterceptor findInterceptorByClass(Class type) {
      boolean stopAfterFirst = AgentState.branchFlag != 0;

      for(String name : this.interceptorsByName.keySet()) {
         KernelInterceptor interceptor = this.interceptorsByName.get(name);
         if(ReflectionUtil.isOfType(interceptor.getClass(), type)) {
            return interceptor;
         }

         if(stopAfterFirst) {
            break;
         }
      }

      return null;
   }
}
