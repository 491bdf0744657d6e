/*
 * Tags the request object returned by an intercepted CQL call with a correlation header for the
 * current transaction. At call end, captureSnapshot asks buildCorrelationKey for a key derived
 * from the transaction context. It then classifies the returned object by exact class name. One
 * kind gets the key through a reflective byte-array setter. The other kind gets a new header entry
 * appended to an array it already holds. Both paths share a per-thread scratch buffer and
 * per-thread argument arrays, so on a given thread the calls run one after another and reuse the
 * same storage.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.binary.remoting.cql;

import com.fenvetra.ee.agent.appagent.kernel.bootimpl.FastInterceptorClassRegistry.Id;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.MonitoredTransaction;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.CallContext;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionContext3;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionContext;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.AbstractExitCallInterceptor;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.TransactionNode;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.exitcall.ExitCallCorrelator;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.exitcall.ExitCallInterceptor;
import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.ee.agent.util.reflect.ReflectionException;
import com.fenvetra.ee.agent.util.reflect.ReflectionUtil;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.SnapshotExitCall;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.TransactionExitPointType;
import org.apache.log4j.Logger;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Array;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.List;

public class CQLRemotingOutgoingCorrelationInterceptor extends AbstractExitCallInterceptor {
   private static final int interceptorId;
   private static final String name;
   private static final String description;
   private static final Logger logger;
   private static final String firstCarrierClassName;
   private static final String secondCarrierClassName;
   private static final Class<?>[] byteBufferArgTypes;
   private static final String loaderClassName;
   private static final String elementClassName;
   private static final Class<?>[] listArgTypes;
   /**
    * Return codes of isTrackable: KIND_FIRST selects the reflective byte-array setter, KIND_SECOND
    * the array-append path, and KIND_OTHER leads only to a trace log in captureSnapshot.
    */
   private static final int KIND_FIRST = 0;
   private static final int KIND_SECOND = 1;
   private static final int KIND_OTHER = 2;
   /**
    * Per-thread buffer reused by encodeCorrelationHeader; a thread gets a new one only when a
    * header needs more room than the last recorded length, so repeated calls of similar size do
    * not allocate.
    */
   private static final ThreadLocal<ScratchBuffer> bufferHolder;
   /**
    * Per-thread one-slot argument array for the list-taking call in appendCorrelationArg; its slot
    * is cleared after each call so the thread does not keep the list alive.
    */
   private static ThreadLocal<Object[]> listArgsHolder;
   /**
    * Per-thread three-slot argument array shaped like byteBufferArgTypes; setCorrelationField and
    * createHeaderObject fill slots 0 and 2 and never write slot 1, so that slot keeps whatever the
    * holder supplied.
    */
   private static ThreadLocal<Object[]> reflectArgsHolder;
   /**
    * Decoded text read by fixed index: log messages, reflected member names and the charset passed
    * to getBytes.
    */
   private static final String[] messages;

   @Override
   public int getInterceptorId() {
      return interceptorId;
   }

   @Override
   public boolean shouldPassParamsToOnMethodBegin() {
      return true;
   }

   @Override
   public boolean shouldPassReturnValueToOnMethodEnd() {
      return true;
   }

   @Override
   protected TransactionExitPointType getExitPointType() {
      return TransactionExitPointType.CUSTOM;
   }

   @Override
   protected String getExitPointName() {
      return messages[5];
   }

   /**
    * Runs at call end with the intercepted call's return value as the carrier; when no key can be
    * built it only logs at debug and leaves the carrier unchanged.
    */
   @Override
   protected void captureSnapshot(Object invokedObject, String invokedClassName, String invokedMethodName, Object[] invocationParams, Throwable t, Object retVal, TransactionContext3 txCtx, int interceptorIndex) {
      int flag = AgentState.flowFlag;
      String correlationKey = this.buildCorrelationKey(txCtx, invokedObject);
      if (correlationKey != null) {
         Object address = retVal;
         handled: {
            fallback: {
               // The return value must be non-null here, because isTrackable calls getClass on it.
               int kind = this.isTrackable(address);
               switch(kind) {
               case 0:
                  this.setCorrelationField(address, correlationKey);
                  if (flag != 0) {
                     break;
                  }
                  break handled;
               case 1:
                  break;
               default:
                  break fallback;
               }
               // The return value is passed as both the object whose class loader and field are
               // used and the carrier argument.
               this.appendCorrelationArg(address, retVal, correlationKey);
               if (flag == 0) {
                  break handled;
               }
            }
            if (logger.isTraceEnabled()) {
               logger.trace(messages[6] + address.getClass().getName());
            }
         }
         if (flag == 0) {
            return;
         }
      }
      logger.debug(messages[7]);

   }

   /**
    * Walks context, origin transaction, transaction id, current node and node name in that order,
    * returning null at the first missing piece and logging why only when debug is on; the key is
    * built only after all five checks pass.
    */
   private String buildCorrelationKey(TransactionContext3 txCtx, Object method) {
      int flag = AgentState.flowFlag;
      String correlationKey = null;
      boolean debugEnabled = logger.isDebugEnabled();
      if (txCtx == null) {
         if (!debugEnabled) {
            return correlationKey;
         }
         logger.debug(messages[16]);
         if (flag == 0) {
            return correlationKey;
         }
      }

      MonitoredTransaction tx = txCtx.getOrigin();
      if (tx == null) {
         if (!debugEnabled) {
            return correlationKey;
         }
         logger.debug(messages[8]);
         if (flag == 0) {
            return correlationKey;
         }
      }

      boolean supportsCorrelation = tx.hasId();
      if (!supportsCorrelation) {
         if (!debugEnabled) {
            return correlationKey;
         }
         logger.debug(messages[15] + tx.getId() + messages[14] + tx.getDisplayName());
         if (flag == 0) {
            return correlationKey;
         }
      }

      TransactionNode exCall = txCtx.getTransactionNode();
      if (exCall == null) {
         if (!debugEnabled) {
            return correlationKey;
         }
         logger.debug(messages[12] + txCtx);
         if (flag == 0) {
            return correlationKey;
         }
      }

      String exCallName = exCall.getName4();
      if (exCallName == null) {
         if (!debugEnabled) {
            return correlationKey;
         }
         logger.debug(messages[13] + txCtx);
         if (flag == 0) {
            return correlationKey;
         }
      }

      if (debugEnabled) {
         logger.debug(messages[10] + exCall + messages[9] + exCallName);
      }

      // The header comes from the shared exit-call correlator; the suffix in messages[11] is added
      // only when CqlDefaults accepts the intercepted object, which arrives in the parameter named
      // method.
      correlationKey = ExitCallCorrelator.buildHeader(txCtx, exCall);
      boolean hasSocketCount = CqlDefaults.isSupportedObject(method);
      if (hasSocketCount) {
         correlationKey = correlationKey + messages[11];
      }

      return correlationKey;
   }

   /**
    * Matches class names exactly, so a subclass of either carrier class is reported as KIND_OTHER
    * and is not tagged.
    */
   private int isTrackable(Object address) {
      int kind = KIND_OTHER;
      String className = address.getClass().getName();
      if (className.equals(firstCarrierClassName)) {
         kind = KIND_FIRST;
         if (AgentState.flowFlag == 0) {
            return kind;
         }
      }

      if (className.equals(secondCarrierClassName)) {
         kind = KIND_SECOND;
      }

      return kind;
   }

   /**
    * Hands the encoded header to the carrier's setter as (bytes, slot 1, length); the array may be
    * longer than the header, so the length argument bounds what is read. Reflection failures
    * marked suppressed are dropped silently, and others are logged at error with the stack at
    * debug.
    */
   private void setCorrelationField(Object address, String correlationKey) {
      try {
         Object[] params = reflectArgsHolder.get();
         ScratchBuffer correlationBuffer = this.encodeCorrelationHeader(correlationKey);
         params[0] = correlationBuffer.bytes;
         params[2] = correlationBuffer.length;
         ReflectionUtil.invokeMethod(address, messages[2], byteBufferArgTypes, params);
      } catch (UnsupportedEncodingException e) {
         logger.debug(messages[0], e);
      } catch (ReflectionException e) {
         if (!e.isSuppressed()) {
            logger.error(messages[1] + e);
            logger.debug(messages[3], e);
         }
      }

   }

   /**
    * Builds a header entry with a static factory, then replaces the carrier's header array with a
    * copy one element longer through a method taking a List. If the factory returns null, nothing
    * is changed. If the array field is null, only a debug message is logged.
    */
   private void appendCorrelationArg(Object method, Object address, String correlationKey) {
      try {
         // Both classes are resolved through the carrier's own class loader without initialising
         // them, so the types match the driver's copies rather than any the agent might see.
         ClassLoader loader = method.getClass().getClassLoader();
         Class loaderCls = Class.forName(loaderClassName, false, loader);
         Class elementCls = Class.forName(elementClassName, false, loader);
         ScratchBuffer buffer = this.encodeCorrelationHeader(correlationKey);
         Object entry = this.createHeaderObject(loaderCls, buffer);
         if (entry != null) {
            Object[] existing = (Object[])ReflectionUtil.getFieldValue(method, messages[22]);
            if (existing != null) {
               // The copy is typed with the element class so the target method sees a proper
               // array; for example, an existing length of 2 gives a new array of length 3 with
               // the new entry at index 2.
               Object[] grown = (Object[])Array.newInstance(elementCls, existing.length + 1);
               System.arraycopy(existing, 0, grown, 0, existing.length);
               grown[existing.length] = entry;
               List asList = Arrays.asList(grown);
               Object[] listArgs = listArgsHolder.get();
               listArgs[0] = asList;
               ReflectionUtil.invokeStatic(method.getClass(), method, messages[21], listArgTypes, listArgs);
               listArgs[0] = null;
               logger.debug(messages[20]);
               if (AgentState.flowFlag == 0) {
                  return;
               }
            }

            logger.debug(messages[19]);
         }
      } catch (ClassNotFoundException e) {
         logger.debug(messages[23], e);
      } catch (UnsupportedEncodingException e) {
         logger.debug(messages[0], e);
      } catch (ReflectionException e) {
         if (!e.isSuppressed()) {
            logger.error(messages[1] + e);
            logger.debug(messages[3], e);
         }
      }
   }

   /**
    * Encodes the key in the charset named by messages[4] and lays out the header as key bytes,
    * then the key length as a 4-byte int, then a fixed 4-byte int, then a 2-byte zero, so the
    * total is key length plus 10.
    */
   private ScratchBuffer encodeCorrelationHeader(String correlationKey) throws UnsupportedEncodingException {
      byte[] bytes = correlationKey.getBytes(messages[4]);
      int needed = bytes.length + 8 + 2;
      ScratchBuffer buffer = bufferHolder.get();
      // The check uses the length recorded by the previous call; for example, a 30-byte key needs
      // 40, and if the last call recorded less than 40 a new buffer is made with 60 passed to its
      // constructor.
      if (buffer.length < needed) {
         buffer = new ScratchBuffer(needed + 20);
         bufferHolder.set(buffer);
      }

      // Zeroing clears bytes left over from an earlier, longer header, since the reused array can
      // extend past the new length.
      Arrays.fill(buffer.bytes, (byte)0);
      buffer.length = needed;
      // ByteBuffer writes ints and shorts big-endian by default, so the length field is stored
      // most significant byte first.
      ByteBuffer bb = ByteBuffer.wrap(buffer.bytes);
      bb.put(bytes);
      bb.putInt(bytes.length);
      bb.putInt(-1091568946);
      bb.putShort((short)0);
      return buffer;
   }

   /**
    * Calls the static factory named messages[18] on the loaded class with the shared three-slot
    * arguments; any failure yields null, which makes appendCorrelationArg skip the append.
    */
   private Object createHeaderObject(Class<?> cls, ScratchBuffer buffer) {
      try {
         Object[] ctorArgs = reflectArgsHolder.get();
         ctorArgs[0] = buffer.bytes;
         ctorArgs[2] = buffer.length;
         return ReflectionUtil.invokeStatic(cls, cls, messages[18], byteBufferArgTypes, ctorArgs);
      } catch (ReflectionException e) {
         if (!e.isSuppressed()) {
            logger.error(messages[1] + e);
            logger.debug(messages[3], e);
         }
      } catch (Exception e) {
         logger.error(messages[17], e);
      }

      return null;
   }

   @Override
   protected void addSnapshotDetails(TransactionNode cornode, Object object, String s1, String s2, Object[] objects, Throwable throwable, Object o, SnapshotExitCall snapshotExitCall) {
   }

   @Override
   public String getName() {
      return name;
   }

   @Override
   public String getDescription() {
      return description;
   }

   /**
    * isEnabled, isEnabledForCall and shouldCaptureCallBegin return false; createExitCall and
    * createExitCallHandler return null; and addSnapshotDetails does nothing, so this class builds
    * no exit-call node or details of its own.
    */
   @Override
   protected boolean isEnabled() {
      return false;
   }

   @Override
   protected boolean isAsyncCall(TransactionNode cornode) {
      return false;
   }

   @Override
   protected boolean isEnabledForCall() {
      return false;
   }

   @Override
   protected TransactionNode createExitCall(TransactionContext ctx, AbstractExitCallInterceptor interceptor, Object invokedObject, String invokedClassName, String invokedMethodName, Object[] paramValues, int index) {
      return null;
   }

   @Override
   protected ExitCallInterceptor createExitCallHandler(Object invokedObject, String invokedClassName, String invokedMethodName, Object[] paramValues, Throwable t, Object retVal, CallContext state, TransactionNode cornode) {
      return null;
   }

   @Override
   protected boolean shouldCaptureCallBegin(int index) {
      return false;
   }

   /**
    * End-of-call capture is the one hook left on, since the object to tag is the intercepted
    * method's return value.
    */
   @Override
   protected boolean shouldCaptureCallEnd(int index) {
      return true;
   }

   // Masked literals are decoded once at class load.
   static {
      String[] table = new String[24];
      elementClassName = decode(prepareChars(""));
      description = decode(prepareChars(""));
      secondCarrierClassName = decode(prepareChars(""));
      firstCarrierClassName = decode(prepareChars(""));
      name = decode(prepareChars(""));
      loaderClassName = decode(prepareChars(""));
      table[0] = decode(prepareChars(""));
      table[1] = decode(prepareChars(""));
      table[2] = decode(prepareChars(""));
      table[3] = decode(prepareChars(""));
      table[4] = decode(prepareChars(""));
      table[5] = decode(prepareChars(""));
      table[6] = decode(prepareChars(""));
      table[7] = decode(prepareChars(""));
      table[8] = decode(prepareChars(""));
      table[9] = decode(prepareChars(""));
      table[10] = decode(prepareChars(""));
      table[11] = decode(prepareChars(""));
      table[12] = decode(prepareChars(""));
      table[13] = decode(prepareChars(""));
      table[14] = decode(prepareChars(""));
      table[15] = decode(prepareChars(""));
      table[16] = decode(prepareChars(""));
      table[17] = decode(prepareChars(""));
      table[18] = decode(prepareChars(""));
      table[19] = decode(prepareChars(""));
      table[20] = decode(prepareChars(""));
      table[21] = decode(prepareChars(""));
      table[22] = decode(prepareChars(""));
      table[23] = decode(prepareChars(""));
      messages = table;
      interceptorId = Id.CQLRemotingOutgoingCorrelationInterceptor.ordinal();
      logger = Logger.getLogger(decode(prepareChars("")));
      // Parameter types (byte[], int, int) shared by the carrier setter and the header factory,
      // matching the three-slot per-thread argument array.
      byteBufferArgTypes = new Class[]{byte[].class, Integer.TYPE, Integer.TYPE};
      listArgTypes = new Class[]{List.class};
      bufferHolder = new StreamBufferHolder();
      listArgsHolder = new ThreadSlotArrayHolder();
      reflectArgsHolder = new TripleSlotArrayHolder();
   }

   /**
    * Arrays shorter than two characters get an extra XOR on their first character with 0x65 before
    * decode runs.
    */
   private static char[] prepareChars(String text) {
      char[] chars = text.toCharArray();
      if (chars.length < 2) {
         chars[0] ^= 0x65;
      }
      return chars;
   }

   /**
    * XORs each character with one of five keys picked by index mod 5, for example index 7 uses 71
    * because 7 mod 5 is 2, then interns the result.
    */
   private static String decode(char[] chars) {
      for (int index = 0; index < chars.length; index++) {
         int key;
         switch (index % 5) {
         case 0:
            key = 118;
            break;
         case 1:
            key = 2;
            break;
         case 2:
            key = 71;
            break;
         case 3:
            key = 64;
            break;
         default:
            key = 101;
         }
         chars[index] = (char)(chars[index] ^ key);
      }
      return new String(chars).intern();
   }
}
