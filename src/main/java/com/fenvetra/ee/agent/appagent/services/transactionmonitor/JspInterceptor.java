/*
 * Builds the transaction match string that splits a servlet transaction by method, acting on
 * method exit only and with call parameters passed in. matchRule acts only for SERVLET entry
 * points that have a non-null correlation id. It reads the method-split config from the servlet
 * rule, requires the first parameter to equal the configured method name, and then appends the
 * correlation id to the current match string. Every other case, and every exception, yields null.
 * The name, description, log key and logger name are built by decoding constants at class load.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor;

import com.fenvetra.ee.agent.appagent.kernel.bootimpl.FastInterceptorClassRegistry;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.AbstractTransactionInterceptor2;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.EnabledFlag;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.TransactionEntryPointType;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.IMatchPointRule;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.MethodTransactionSplitConfig;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.http.servlet.ServletMatchRule;
import org.apache.log4j.Logger;

public class JspInterceptor extends AbstractTransactionInterceptor2 {
  /**
   * Reports the ordinal of the registry enum entry named here, so reordering that enum changes
   * this id.
   */
  private static final int interceptorId = FastInterceptorClassRegistry.Id.JSONBindingInterceptor.ordinal();
  static Logger logger;
  private static final String name = xorDecode(toXorChars(""));
  private static final String description = xorDecode(toXorChars(""));
  private static final String keyPrefix = xorDecode(toXorChars(""));
  public int getInterceptorId() {
    return JspInterceptor.interceptorId;
  }
  @Override
  protected boolean isEntryEnabled() {
    return false;
  }
  @Override
  protected boolean isExitEnabled() {
    return true;
  }
  @Override
  protected boolean wantsParams() {
    return true;
  }
  @Override
  protected String matchRule(final Object target, final String className, final String methodName, final Object[] params, final Object correlationId, final int entryPointId, final TransactionEntryPointType entryPointType, final IMatchPointRule configObj, final String currentMatchString, final boolean startsWithEntryPointEncoding, final EnabledFlag profilingSwitch) {
    if (entryPointType.equals(TransactionEntryPointType.SERVLET) && correlationId != null) {
      try {
        // The cast assumes that a SERVLET entry point carries a ServletMatchRule. Any other rule
        // type raises ClassCastException, which the catch below turns into a null result.
        final MethodTransactionSplitConfig mtsc = ((ServletMatchRule)configObj).getMethodSplitConfig();
        if (mtsc == null) {
          return null;
        }
        // params[0] is cast to String. A null params array, an empty one or a null first element
        // throws, and the catch turns that into null. Example: configured method "POST" with
        // params[0] "GET" returns null.
        if (!((String)params[0]).equals(mtsc.getMethodName())) {
          return null;
        }
        // Joins the current match string, a constant separator and correlationId.toString() in
        // that order.
        return currentMatchString + "" + correlationId.toString();
      }
      catch (Exception ex) {
        // Failures are logged with the stack trace and never propagate to the intercepted call.
        JspInterceptor.logger.error(JspInterceptor.keyPrefix, ex);
        return null;
      }
    }
    return null;
  }
  public String getName() {
    return JspInterceptor.name;
  }
  public String getDescription() {
    return JspInterceptor.description;
  }
  private static char[] toXorChars(String raw) { 
    // Inputs of two or more characters pass through as their char arrays. Shorter ones first have
    // their first char XORed with a fixed value.
    char[] cs = raw.toCharArray();
    if(cs.length < 2) cs[0] = (char)(cs[0] ^ 76);
  return cs;
  }
  // Reverses the XOR obfuscation applied to string constants.
  private static String xorDecode(char cs[]) { 
    // Changes the given array in place, XORing each char with a key that cycles every five
    // positions. The result is then interned, so equal decoded constants share one String
    // instance.
    for(int i = 0, len = cs.length; i < len; i++) { 
      cs[i] = (char)(cs[i] ^ ((i % 5 == 0) ? 6 : (i % 5 == 1) ? 125 : (i % 5 == 2) ? 55 : (i % 5 == 3) ? 31 : 76));
    }
    return new String(cs).intern();
  }
  
  static {
    JspInterceptor.logger = Logger.getLogger(xorDecode(toXorChars("")));
  }
}
