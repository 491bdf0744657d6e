/*
 * Tracks outgoing HTTP calls as exit calls. createExitCall asks getExitInfo for the target's URL,
 * which is read by reflection from the field named by urlField. That URL goes through
 * ExitCallFactory into an ExitCallInfo2, which is wrapped in an HttpExitCall. When reflection
 * fails, no node is made. addSnapshotDetails later casts that node back to HttpExitCall and
 * records the request identity as the snapshot detail. The call itself is handled by the shared
 * HttpExitCallInterceptor instance; begin and end capture are switched off and captureSnapshot
 * does nothing.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.http;

import com.fenvetra.ee.agent.appagent.kernel.bootimpl.FastInterceptorClassRegistry;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.AbstractExitCallInterceptor;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.TransactionNode;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.exitcall.ExitCallInterceptor;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.CallContext;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionContext;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionContext3;
import com.fenvetra.ee.agent.util.reflect.ReflectionException;
import com.fenvetra.ee.agent.util.reflect.ReflectionUtil;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.SnapshotExitCall;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.TransactionExitPointType;
import org.apache.log4j.Logger;

import java.net.URL;

public class HttpExitInterceptor extends AbstractExitCallInterceptor {

  /**
   * The id reuses the ordinal of OkHttpResponseTimeInterceptor, so reordering that enum's
   * constants changes what getInterceptorId returns.
   */
  private static final  int            interceptorId = FastInterceptorClassRegistry.Id.OkHttpResponseTimeInterceptor.ordinal();
  private static final  String         description   = decode(prepare(""));
  private static final  String         name          = decode(prepare(""));
  /**
   * Field name that getExitInfo reads on each intercepted target; the value found there must be a
   * java.net.URL or the cast in getExitInfo fails.
   */
  public static final   String         urlField    = decode(prepare(""));
  /**
   * Index 2 is the warning logged on reflection failure; indexes 1 and 0 are the prefix and the
   * separator placed around the class name in the debug message.
   */
  private static final  String[]       strings       = new String[]{
    decode(prepare("")),    // 0
    decode(prepare("")),    // 1
    decode(prepare(""))  // 2
  };
  private static final  Logger         log           = Logger.getLogger(decode(prepare("")));

  @Override
  protected boolean isEnabled() {
    return true;
  }

  @Override
  protected boolean isEnabledForCall() {
    return true;
  }

  @Override
  protected boolean isAsyncCall(TransactionNode c) {
    return true;
  }

  protected ExitCallInfo2 getExitInfo(Object target, String targetClassName, String method, Object[] params) {
    try {
      URL url = (URL) ReflectionUtil.getFieldValue(target, urlField);
      return ExitCallFactory.create(url);
    } catch (ReflectionException e) {
      // Suppressed exceptions skip the log but still give null, so the call goes untracked either
      // way.
      if (!e.isSuppressed()) {
        log.warn(strings[2], e);
      }
      return null;
    }
  }

  @Override
  protected void addSnapshotDetails(TransactionNode c,
                                    Object target, String targetClassName, String method, Object[] params, Throwable thrown, Object returnVal,
                                    SnapshotExitCall snapshotExitCall) {
    // createExitCall in this class builds only HttpExitCall nodes, which this cast relies on.
    ExitCallInfo2 exitCallInfo = ((HttpExitCall)c).getRequestInfo();
    if (log.isDebugEnabled()) {
      log.debug(strings[1] + getClass().getSimpleName() + strings[0] + exitCallInfo);
    }
    snapshotExitCall.setDetailString(exitCallInfo.getIdentity());
  }

  @Override
  protected TransactionExitPointType getExitPointType(){
    return TransactionExitPointType.HTTP;
  }

  @Override
  public String getName()
  {
    return name;
  }

  @Override
  public String getDescription()
  {
    return description;
  }

  @Override
  protected TransactionNode createExitCall(TransactionContext tctx, AbstractExitCallInterceptor lastCallToInterceptor, Object target, String targetClassName, String method, Object[] params,  int flags) {
    ExitCallInfo2 exitInfo = getExitInfo(target, targetClassName, method, params);
    // A null here means no URL could be read, so no exit call node is created.
    if(exitInfo == null){
      return null;
    }

    return new HttpExitCall(this, exitInfo);
  }

  @Override
  public int getInterceptorId() {
    return interceptorId;
  }

  @Override
  protected void captureSnapshot(Object target, String targetClassName, String method, Object[] params, Throwable thrown, Object returnVal, TransactionContext3 tctx, int flags) {
    // nothing
  }

  @Override
  protected ExitCallInterceptor createExitCallHandler(Object target, String targetClassName, String method, Object[] params, Throwable thrown, Object returnVal, CallContext cctx, TransactionNode exitCallToTrack) {
    // The same handler instance serves every call, whatever the arguments.
    return HttpExitCallInterceptor.getInstance();
  }

  @Override
  protected boolean shouldCaptureCallBegin(int flags) {
    return false;
  }

  @Override
  protected boolean shouldCaptureCallEnd(int flags) {
    return false;
  }

  // Prepares an encoded string constant for decoding.
  private static char[] prepare(String s) {
    char[] cs = s.toCharArray();
    if (cs.length < 2) {
      cs[0] ^= 0x50;
    }
    return cs;
  }

  // Decodes a string constant with a repeating five-value XOR key.
  private static String decode(char[] cs) {
    // The key is picked by position modulo 5, so positions 0, 5 and 10 share the first key.
    for (int x = 0; x < cs.length; x++) {
      int key;
      switch (x % 5) {
        case 0:
          key = 126;
          break;
        case 1:
          key = 2;
          break;
        case 2:
          key = 87;
          break;
        case 3:
          key = 53;
          break;
        default:
          key = 80;
          break;
      }
      cs[x] = (char) (cs[x] ^ key);
    }
    // Interning lets equal constants share one String instance.
    return new String(cs).intern();
  }
}
