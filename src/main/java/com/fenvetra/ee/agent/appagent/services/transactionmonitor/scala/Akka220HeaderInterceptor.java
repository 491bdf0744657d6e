/*
 * Records the first argument of the intercepted call as the propagated transaction id in
 * AkkaCorrelationState, so the value is stored with no further checks. Only the begin callback
 * does work; the end callback is empty. Name, description, log prefix and logger name come from
 * the same character-XOR routine as the other interceptors, here with keys 94, 2, 34, 5 and 30.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.scala;

import com.fenvetra.ee.agent.appagent.kernel.bootimpl.FastInterceptorClassRegistry;
import com.fenvetra.ee.agent.appagent.services.bciengine.BaseInterceptor;
import org.apache.log4j.Logger;

public class Akka220HeaderInterceptor extends BaseInterceptor {
  private static final String name;
  private static final String description;
  private static final int interceptorId;
  private static Logger log;
  /**
   * Static initializers run in text order, so this runs before the static block below; decode only
   * uses its argument, so the order has no effect on the result.
   */
  private static final String logPrefix = decode(toDecodeBuffer(""));

  @Override
  public int getInterceptorId() {
    return interceptorId;
  }

  @Override
  public String getName() {
    return name;
  }

  @Override
  public String getDescription() {
    return description;
  }

  @Override
  public boolean shouldPassParamsToOnMethodBegin() {
    return true;
  }



  @Override
  public Object onMethodBeginTracked(Object clazz, String implementationClassName, String methodName, Object[] params, int ruleId) {
    // params[0] is read without a length check, so the intercepted method must have at least one
    // argument. The value is stored as-is, whatever its type.
    if (log.isDebugEnabled()) log.debug(logPrefix + params[0]);
    AkkaCorrelationState.setPropagatedTransactionId(params[0]);
    return null;
  }

  @Override
  public void onMethodEndTracked(Object clazz, Object returnValue, String implementationClassName, String methodName, Object[] methodArgs, Throwable exception, Object state, int ruleId) {

  }


  private static char[] toDecodeBuffer(String encoded){
    char[] ca=encoded.toCharArray();
    if(ca.length<2){
      ca[0]^=0x1e;
    }
    return ca;
  }

  private static String decode(char[] ca){
    for (int i = 0, n = ca.length; i < n; i++) {
      // The key cycles every five positions; index 6 gives 6 % 5 = 1 and key 2.
      ca[i] = (char) (ca[i] ^ (i % 5 ==0 ? 94 : i % 5 ==1 ? 2 : i % 5 ==2 ? 34 : i % 5 ==3 ? 5 :30));
    }
    return new String(ca).intern();
  }

  static {
    name = decode(toDecodeBuffer(""));
    description = decode(toDecodeBuffer(""));
    // Uses the enum ordinal as the id, so it depends on the order of the registry's constants.
    interceptorId = FastInterceptorClassRegistry.Id.Akka220HeaderPropagationInterceptor.ordinal();
    log = Logger.getLogger(decode(toDecodeBuffer("")));
  }
}
