/*
 * Chooses which object stands for a callback's result. If the second parameter has a non-null
 * value in one named field, that value is used; otherwise the target itself is used. Parameters
 * are requested at method begin so the second argument can be read, and isActive always reports
 * true. The name, description, log messages and logger name are decoded from constants at class
 * load.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor;

import com.fenvetra.ee.agent.appagent.kernel.bootimpl.FastInterceptorClassRegistry;
import com.fenvetra.ee.agent.util.reflect.ReflectionException;
import com.fenvetra.ee.agent.util.reflect.ReflectionUtil;
import org.apache.log4j.Logger;

public class SynapseCallbackInterceptor2 extends AbstractInterceptor {
  private static final String name;
  private static final String description;
  /**
   * The id is the ordinal of a registry enum entry, so reordering that enum changes it.
   */
  private static final int interceptorId = FastInterceptorClassRegistry.Id.SynapseCallbackIdentificationInterceptor.ordinal();
  private static final Logger logger;
  private static final String[] strings;
  static {
    String[] values = new String[5];
    name = xorDecode(toXorChars(""));
    description = xorDecode(toXorChars(""));
    values[0] = xorDecode(toXorChars(""));
    values[1] = xorDecode(toXorChars(""));
    values[2] = xorDecode(toXorChars(""));
    values[3] = xorDecode(toXorChars(""));
    values[4] = xorDecode(toXorChars(""));
    strings = values;
    logger = Logger.getLogger(xorDecode(toXorChars("")));
  }
  @Override
  public boolean shouldPassParamsToOnMethodBegin() {
    return true;
  }
  @Override
  public Object selectCallbackResult(final Object target, final Object[] params) {
    // Needs at least two parameters. With fewer, or with a null second parameter, the target is
    // returned.
    if (params != null && params.length > 1) {
      final Object obj = params[1];
      if (obj != null) {
        try {
          // Example: for params {x, msg} where msg's field holds handler h, h is returned. If that
          // field is null, execution falls through to return the target.
          final Object responseHandler = ReflectionUtil.getFieldValue(obj, SynapseCallbackInterceptor2.strings[0]);
          if (responseHandler != null) {
            if (SynapseCallbackInterceptor2.logger.isDebugEnabled()) {
              SynapseCallbackInterceptor2.logger.debug(SynapseCallbackInterceptor2.strings[3] + responseHandler.hashCode() + SynapseCallbackInterceptor2.strings[2]);
            }
            return responseHandler;
          }
        }
        catch (ReflectionException ex) {
          // A failed field read is logged only when it is not suppressed. Either way the target is
          // then returned, as with any other miss.
          if (!ex.isSuppressed()) {
            SynapseCallbackInterceptor2.logger.warn(SynapseCallbackInterceptor2.strings[4], ex);
          }
        }
      }
    }
    // Unlike the message above, this debug call has no isDebugEnabled guard and runs on every
    // fallback.
    SynapseCallbackInterceptor2.logger.debug(SynapseCallbackInterceptor2.strings[1]);
    return target;
  }
  @Override
  public int getInterceptorId() {
    return SynapseCallbackInterceptor2.interceptorId;
  }
  @Override
  public String getName() {
    return SynapseCallbackInterceptor2.name;
  }
  @Override
  public String getDescription() {
    return SynapseCallbackInterceptor2.description;
  }
  @Override
  protected boolean isActive() {
    return true;
  }
  private static char[] toXorChars(String raw) { 
    // Inputs of two or more characters pass through unchanged. Shorter ones have their first char
    // XORed with a fixed value first.
    char[] cs = raw.toCharArray();
    if(cs.length < 2) cs[0] = (char)(cs[0] ^ 30);
  return cs;
  }
  // Reverses the XOR obfuscation applied to string constants.
  private static String xorDecode(char cs[]) { 
    for(int i = 0, len = cs.length; i < len; i++) { 
      // Rewrites the array in place with a key that cycles every five positions, then interns the
      // decoded text.
      cs[i] = (char)(cs[i] ^ ((i % 5 == 0) ? 39 : (i % 5 == 1) ? 8 : (i % 5 == 2) ? 121 : (i % 5 == 3) ? 95 : 30));
    }
    return new String(cs).intern();
  }
}
