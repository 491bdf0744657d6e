/*
 * Writes a correlation header into an outgoing call's protocol writer at call begin, as a side
 * effect of captureSnapshot rather than by creating exit nodes. When the current transaction node
 * is a THRIFT exit, or its exit point name matches a configured pattern, writeCorrelation builds
 * the header, encodes it to bytes, makes two fixed-value writer calls and then writes the payload.
 * The payload goes through whichever overload isTrackable found, with ByteBuffer preferred over
 * byte[]. A static lock flag, set after every attempt and cleared only by resetLock, blocks repeat
 * writes. Encoding, reflection and runtime failures set the disabled field, which stops all later
 * writes from this instance.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.binary.remoting;

import com.fenvetra.ee.agent.appagent.kernel.bootimpl.FastInterceptorClassRegistry;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.AbstractExitCallInterceptor;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.TransactionNode;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.exitcall.ExitCallInterceptor;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.exitcall.ExitCallCorrelator;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionMonitorService4;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionContext;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionContext3;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.CallContext;
import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.ee.agent.util.reflect.ReflectionException;
import com.fenvetra.ee.agent.util.reflect.ReflectionUtil;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.SnapshotExitCall;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.TransactionExitPointType;
import com.fenvetra.ee.util.collections.ConcurrentKeyMap;
import com.fenvetra.ee.util.string.StringUtils;
import org.apache.log4j.Logger;

import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;

public class ThriftBinaryProtocolWriterInterceptor
  extends AbstractExitCallInterceptor
{
  private static final String NAME = decodeString(encodeChars(""));
  public static final String DESCRIPTION = decodeString(encodeChars(""));
  /**
   * Once true it stays true: writeCorrelation's failure handlers set it and captureSnapshot checks
   * it first. It is per instance, not static.
   */
  private boolean disabled = false;
  private static final String[] STRINGS;
  private static final Logger LOG;
  private static final Object[] ARGS_BYTE;
  private static final Class[] TYPES_BYTE;
  private static final Class[] TYPES_SHORT;
  private static final Object[] ARGS_SHORT;
  private static final Class[] TYPES_BYTEBUFFER;
  private static final Class[] TYPES_BYTEARRAY;
  
  static
  {
    String[] strings = new String[16];
    for (int i = 0; i < strings.length; i++) {
      strings[i] = decodeString(encodeChars(""));
    }
    STRINGS = strings;
  }
  
  private static final int interceptorId = FastInterceptorClassRegistry.Id.ThriftBinaryProtocolCorrelationWriterInterceptor.ordinal();
  
  static
  {
    LOG = Logger.getLogger(decodeString(encodeChars("")));
    // Fixed argument for the first writer call before the payload, parsed once as a Byte when the
    // class loads.
    ARGS_BYTE = new Object[] { Byte.valueOf(decodeString(encodeChars(""))) };
    TYPES_BYTE = new Class[] { byte.class };
    TYPES_SHORT = new Class[] { short.class };
    // Fixed argument for the second writer call before the payload.
    ARGS_SHORT = new Object[] { BinaryRemotingInstrumentation.MIN_SHORT_VALUE };
    // Parameter type lists for the two payload overloads; the byte[] list is used when no
    // ByteBuffer overload exists.
    TYPES_BYTEBUFFER = new Class[] { ByteBuffer.class };
    TYPES_BYTEARRAY = new Class[] { byte[].class };
  }
  
  /**
   * Static, so setting or clearing it affects every instance; writeCorrelation sets it in its
   * finally block, and only resetLock clears it.
   */
  private static final ThreadFlagS lock = new ThreadFlagS(null);
  /**
   * isTrackable returns one of these exact interned instances, which lets writeCorrelation compare
   * them with ==.
   */
  public static final String BYTE_BUFFER_WRITER = decodeString(encodeChars("")).intern();
  public static final String BYTE_ARRAY_WRITER = decodeString(encodeChars("")).intern();
  /**
   * Maps a writer class to the marker for its payload overload; classes with neither overload are
   * never stored, so they are checked again on every call.
   */
  private final ConcurrentKeyMap<Class, String> writerMethodCache = new ConcurrentKeyMap();
  
  @Override
  protected TransactionNode createExitCall(TransactionContext txContext, AbstractExitCallInterceptor interceptor, Object invokedObject, String className, String methodName, Object[] params, int traceLevel)
  {
    // Returns no exit node; this interceptor does its work in captureSnapshot.
    return null;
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
    return false;
  }
  
  @Override
  protected boolean isAsyncCall(TransactionNode exitNode)
  {
    return false;
  }
  
  @Override
  protected ExitCallInterceptor createExitCallHandler(Object invokedObject, String className, String methodName, Object[] params, Throwable thrown, Object returnValue, CallContext cd, TransactionNode exitCall)
  {
    return null;
  }
  
  @Override
  protected boolean shouldCaptureCallBegin(int traceLevel)
  {
    return true;
  }
  
  @Override
  protected boolean shouldCaptureCallEnd(int traceLevel)
  {
    return false;
  }
  
  @Override
  protected void captureSnapshot(Object invokedObject, String className, String methodName, Object[] params, Throwable thrown, Object returnValue, TransactionContext3 tx, int traceLevel)
  {
    boolean flag = AgentState.branchFlag != 0;
    // Skips all work once disabled, or when the settings flag named by STRINGS[4] is on.
    if ((!this.disabled) && (!TransactionMonitorService4.getTransactionMonitor().getSettings().isEnabled(STRINGS[4])))
    {
      if (tx != null)
      {
        TransactionNode exitNode = tx.getCurrentNode();
        // For example, a THRIFT node passes whatever its name, while a node of another type passes
        // only if its exit point name matches STRINGS[3]; either way, nothing is written while the
        // shared lock is set.
        if ((exitNode != null) && ((exitNode.getExitPointType() == TransactionExitPointType.THRIFT) || (StringUtils.matches(exitNode.getExitPointName(), STRINGS[3]))) && (!lock.isSet())) {
          writeCorrelation(invokedObject, tx);
        }
      }
      // Debug-only output naming the condition that kept the header from being written, including
      // the node's type when it is not THRIFT.
      if (LOG.isDebugEnabled())
      {
        if (tx == null)
        {
          LOG.debug(STRINGS[5]);
          if (!flag) {
            return;
          }
        }
        if (tx.getCurrentNode() == null)
        {
          LOG.debug(STRINGS[2]);
          if (!flag) {
            return;
          }
        }
        if (tx.getCurrentNode().getExitPointType() != TransactionExitPointType.THRIFT) {
          LOG.debug(STRINGS[1] + tx.getCurrentNode().getExitPointType());
        }
      }
    }
  }
  
  @Override
  protected void addSnapshotDetails(TransactionNode exitCall, Object invokedObject, String className, String methodName, Object[] params, Throwable thrown, Object returnValue, SnapshotExitCall exitSnapshot) {}
  
  @Override
  protected TransactionExitPointType getExitPointType()
  {
    return TransactionExitPointType.THRIFT;
  }
  
  public static void resetLock()
  {
    // Clears the shared flag so a later captureSnapshot may write a header again.
    lock.clear();
  }
  
  private void writeCorrelation(Object invokedObject, TransactionContext3 tx)
  {
    // The returns here and below come before the try, so on these paths the shared lock is left
    // unset.
    if (invokedObject == null) {
      return;
    }
    // Null when the receiver's class has neither payload overload.
    String methodName = isTrackable(invokedObject);
    if (methodName == null) {
      return;
    }
    try
    {
      // Without a transaction a disabled header would be sent, but captureSnapshot only calls this
      // with a non-null tx.
      String correlationText = tx != null ? ExitCallCorrelator.buildHeader(tx, tx.getCurrentNode()) : ExitCallCorrelator.disabledHeader();
      

      // The charset name comes from STRINGS[15]; an unknown name raises
      // UnsupportedEncodingException and disables the interceptor.
      byte[] data = correlationText.getBytes(STRINGS[15]);
      
      // Two writes with the fixed byte and short arguments precede the payload, in this order.
      ReflectionUtil.invokeMethod(invokedObject, STRINGS[11], TYPES_BYTE, ARGS_BYTE);
      ReflectionUtil.invokeMethod(invokedObject, STRINGS[10], TYPES_SHORT, ARGS_SHORT);
      writeData:
      {
        // == is exact here because methodName is one of the two interned markers, and since it
        // cannot equal both, only one payload write runs.
        if (methodName == BYTE_BUFFER_WRITER)
        {
          // ByteBuffer.wrap shares the data array instead of copying it.
          ReflectionUtil.invokeMethod(invokedObject, STRINGS[0], TYPES_BYTEBUFFER, new Object[] { ByteBuffer.wrap(data) });
          if (AgentState.branchFlag == 0) {
            break writeData;
          }
        }
        if (methodName == BYTE_ARRAY_WRITER) {
          ReflectionUtil.invokeMethod(invokedObject, STRINGS[0], TYPES_BYTEARRAY, new Object[] { data });
        }
      }
      if (LOG.isDebugEnabled()) {
        LOG.debug(STRINGS[6] + correlationText + STRINGS[12] + data.length + STRINGS[8] + methodName);
      }
    }
    catch (UnsupportedEncodingException uee)
    {
      LOG.error(STRINGS[13], uee);
      this.disabled = true;
    }
    catch (ReflectionException re2)
    {
      // Suppressed reflection errors are not logged, but they still disable the interceptor.
      if (!re2.isSuppressed()) {
        LOG.error(STRINGS[7], re2);
      }
      this.disabled = true;
    }
    catch (RuntimeException re)
    {
      LOG.error(STRINGS[9], re);
      
      this.disabled = true;
    }
    catch (Throwable t)
    {
      // Other Throwables are only logged and leave disabled false, so writes can resume after
      // resetLock.
      LOG.error(STRINGS[14], t);
    }
    finally
    {
      // Runs after every attempt, failed or not, so no further header is written until resetLock.
      lock.set();
    }
  }
  
  private String isTrackable(Object invokedObject)
  {
    // For example, a class with both overloads resolves to BYTE_BUFFER_WRITER because that lookup
    // runs first, and a class with only the byte[] one resolves to BYTE_ARRAY_WRITER.
    Class cls = invokedObject.getClass();
    String result = (String)this.writerMethodCache.get(cls);
    if (result == null) {
      try
      {
        // getMethod sees only public methods, inherited ones included.
        cls.getMethod(STRINGS[0], new Class[] { ByteBuffer.class });
        result = BYTE_BUFFER_WRITER;
        this.writerMethodCache.put(cls, result);
      }
      catch (NoSuchMethodException e1)
      {
        try
        {
          cls.getMethod(STRINGS[0], new Class[] { byte[].class });
          result = BYTE_ARRAY_WRITER;
          this.writerMethodCache.put(cls, result);
        }
        catch (NoSuchMethodException e2) {}
      }
    }
    return result;
  }
  
  /**
   * For a one-character input, that character is XORed with 0x6d before decoding.
   */
  private static char[] encodeChars(String s)
  {
    char[] chars = s.toCharArray();
    if (chars.length < 2) {
      chars[0] ^= 0x6d;
    }
    return chars;
  }
  
  // XOR-decodes a string constant
  private static String decodeString(char[] chars)
  {
    // The key depends on the index modulo 5; for example, index 9 uses key 109.
    for (int i = 0; i < chars.length; i++)
    {
      int key;
      switch (i % 5)
      {
      case 0: 
        key = 103;
        break;
      case 1: 
        key = 54;
        break;
      case 2: 
        key = 74;
        break;
      case 3: 
        key = 80;
        break;
      default: 
        key = 109;
      }
      chars[i] = ((char)(chars[i] ^ key));
    }
    return new String(chars).intern();
  }
}
