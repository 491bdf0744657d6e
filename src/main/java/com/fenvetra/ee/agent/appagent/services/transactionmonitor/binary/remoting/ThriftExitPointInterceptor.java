/*
 * Defines the Thrift exit point. The interceptor creates an EndpointIdentifier node for each
 * intercepted call unless a settings flag turns that off, treats every call as async, and captures
 * no call begin or end snapshot. Its exit call handler is one shared
 * BinaryRemotingExitCallInterceptor. That handler's identifying pairs also fill the snapshot
 * properties when addSnapshotDetails registers the called class as a typed THRIFT call.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.binary.remoting;

import com.fenvetra.ee.agent.appagent.kernel.bootimpl.FastInterceptorClassRegistry;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.AbstractExitCallInterceptor;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.TransactionNode;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.exitcall.ExitCallInterceptor;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionMonitorService4;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.EndpointIdentifier;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionContext;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionContext3;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.CallContext;
import com.fenvetra.ee.controller.api.constants.CallType;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.SnapshotExitCall;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.TransactionExitPointType;
import org.apache.log4j.Logger;

public class ThriftExitPointInterceptor
  extends AbstractExitCallInterceptor
{
  private static final String DESCRIPTION = decodeString(encodeChars(""));
  private static final String NAME = decodeString(encodeChars(""));
  private static final String[] STRINGS = { decodeString(encodeChars("")), decodeString(encodeChars("")) };
  private static final Logger LOG = Logger.getLogger(decodeString(encodeChars("")));
  /**
   * Held once for the life of the class; createExitCallHandler and addSnapshotDetails both use it,
   * so every call gets the same handler.
   */
  private static final BinaryRemotingExitCallInterceptor NO_OP_RESULT = BinaryRemotingExitCallInterceptor.getInstance();
  /**
   * Ordinal of ThriftExitPointInterceptor in the fast interceptor registry, so reordering that
   * enum changes the id reported.
   */
  private static final int interceptorId = FastInterceptorClassRegistry.Id.ThriftExitPointInterceptor.ordinal();
  
  @Override
  protected TransactionNode createExitCall(TransactionContext txContext, AbstractExitCallInterceptor interceptor, Object invokedObject, String className, String methodName, Object[] params, int traceLevel)
  {
    // When the setting named by STRINGS[0] is on, null is returned and no node is produced for
    // this call.
    if (TransactionMonitorService4.getTransactionMonitor().getSettings().isEnabled(STRINGS[0])) {
      return null;
    }
    // The node is built from the interceptor passed in, not from this instance.
    return new EndpointIdentifier(interceptor);
  }
  
  @Override
  public int getInterceptorId()
  {
    return interceptorId;
  }
  
  @Override
  public String getName()
  {
    return NAME;
  }
  
  @Override
  public String getDescription()
  {
    return DESCRIPTION;
  }
  
  @Override
  protected boolean isEnabled()
  {
    return true;
  }
  
  @Override
  protected boolean isAsyncCall(TransactionNode exitNode)
  {
    // Every Thrift exit is reported as async, whatever the node.
    return true;
  }
  
  @Override
  protected ExitCallInterceptor createExitCallHandler(Object invokedObject, String className, String methodName, Object[] params, Throwable thrown, Object returnValue, CallContext cd, TransactionNode exitCall)
  {
    // The same shared handler is returned for every call, whatever the arguments.
    return NO_OP_RESULT;
  }
  
  @Override
  protected boolean shouldCaptureCallBegin(int traceLevel)
  {
    return false;
  }
  
  @Override
  protected boolean shouldCaptureCallEnd(int traceLevel)
  {
    return false;
  }
  
  @Override
  protected void captureSnapshot(Object invokedObject, String className, String methodName, Object[] params, Throwable thrown, Object returnValue, TransactionContext3 tx, int traceLevel) {}
  
  @Override
  protected void addSnapshotDetails(TransactionNode exitCall, Object invokedObject, String className, String methodName, Object[] params, Throwable thrown, Object returnValue, SnapshotExitCall exitSnapshot)
  {
    // Registers the class under CallType.THRIFT with a label of STRINGS[1] followed by the class
    // name in dotted form; for example, Svc$Client becomes Svc.Client.
    TransactionMonitorService4.getTransactionMonitor().getSnapshotService().registerTypedCall(className, CallType.THRIFT, STRINGS[1] + className.replace('$', '.'));
    // Properties come from the shared handler, so they do not depend on this call's arguments.
    exitSnapshot.setProperties(NO_OP_RESULT.getIdentifyingPairs());
  }
  
  @Override
  protected TransactionExitPointType getExitPointType()
  {
    return TransactionExitPointType.THRIFT;
  }
  
  private static char[] encodeChars(String s)
  {
    char[] chars = s.toCharArray();
    if (chars.length < 2) {
      // For a one-character input, that character is XORed with 0x44 before decoding.
      chars[0] ^= 0x44;
    }
    return chars;
  }
  
  // XOR-decodes a string constant
  private static String decodeString(char[] chars)
  {
    // The key repeats every five indices; for example, index 4 uses key 68.
    for (int i = 0; i < chars.length; i++)
    {
      int key;
      switch (i % 5)
      {
      case 0: 
        key = 47;
        break;
      case 1: 
        key = 91;
        break;
      case 2: 
        key = 102;
        break;
      case 3: 
        key = 42;
        break;
      default: 
        key = 68;
      }
      chars[i] = ((char)(chars[i] ^ key));
    }
    return new String(chars).intern();
  }
}
