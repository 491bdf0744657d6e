/*
 * Times an exit call and records it against a transaction node cached on the entry point that
 * dispatched it. onMethodBeginTracked returns the start time. onMethodEndTracked takes the
 * thread's transaction from the transaction monitor and finds the first ExitCallHolder among the
 * dispatcher bindings for the entry point type. It then gets or installs that holder's node
 * through resolveTrackedState. It computes the duration and hands it to reportMetrics for
 * per-transaction and global exit-call statistics. When snapshots are on, it adds the holder's
 * cached exit call from buildExitCall to the snapshot.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.common;

import com.fenvetra.ee.agent.appagent.entrypoint.bciengine.MethodExecutionEnvironment;
import com.fenvetra.ee.agent.appagent.kernel.bootimpl.FastInterceptorClassRegistry;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.InterceptorBinding;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.BciConfigurable;
import com.fenvetra.runtime.util.Clock;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.AbstractExitPointInterceptor;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.ExitCallHolder;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.ExitCallStatsEntry;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.ExitPointFilter;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.MonitoredTransaction;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionContext;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionContext2;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionContext3;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionExitPointMonitor;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionMonitorService4;
import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.ee.controller.api.dto.NameValuePair;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.SnapshotExitCall;
import org.apache.log4j.Level;
import org.apache.log4j.Logger;

import java.util.List;

public class TurboExitCallInterceptor extends AbstractExitPointInterceptor
{
   private static final Logger log;
   private static final String interceptorName;
   private static final String interceptorDescription;
   private static final int interceptorId;
   /**
    * One zero-length array, shared as the properties of every exit call this class builds.
    */
   private static final NameValuePair[] emptyProperties;
   private static final String[] strings;
   
   @Override
   protected void onExitCallCompleted(TransactionContext3 ctx, Object obj, String className, String methName, Object[] args, Throwable t, Object methReturnValue, boolean isStatic)
   {
   }

   @Override
   public int getInterceptorId()
   {
      return interceptorId;
   }

   @Override
   public String getName()
   {
      return interceptorName;
   }

   @Override
   public String getDescription()
   {
      return interceptorDescription;
   }

   @Override
   public boolean shouldPassParamsToOnMethodBegin()
   {
      return false;
   }

   @Override
   public boolean shouldPassReturnValueToOnMethodEnd()
   {
      return false;
   }

   /**
    * Follows the interceptor's general enabled state; reportMetrics also uses this as its snapshot
    * flag unless the exit point type is async tracked.
    */
   @Override
   protected boolean isEnabledForCall()
   {
      return isEnabled();
   }


   /**
    * Puts the entry tick value onto the stack.
    */
   @Override
   public Object onMethodBeginTracked(Object obj, String className, String methName, Object[] args, int entryPointType)
   {
      //Start timer.
      return (Clock.currentTimeMillis());
   }

    /**
     * Returns the first binding whose configurable is an ExitCallHolder, or null when there is
     * none. When flowFlag is nonzero, only the first binding is checked, so a holder in a later
     * position is not found.
     */
    private ExitCallHolder findEntryPoint(int entryPointType) {
        boolean flowFlag = AgentState.flowFlag != 0;
        InterceptorBinding[] dispatchers = TransactionExitPointMonitor.getDispatcher(entryPointType).getBindings();
        for (InterceptorBinding dispatcher : dispatchers) {
            BciConfigurable configurable = dispatcher.getConfigurable();
            if (configurable instanceof ExitCallHolder) {
                return (ExitCallHolder) configurable;
            }
            if (flowFlag) {
                break;
            }
        }
        return null;
    }

    /**
     * Returns the node cached on the holder and installs one on first use. It returns null when
     * there is no holder, or when the node left on the thread after the base begin handling has no
     * name4. In that case the holder stays empty and the next call tries again.
     */
    private TransactionNode resolveTrackedState(ExitCallHolder entryPoint, TransactionContext3 transactionContext3, Object obj, String className, String methName, Object[] args, int entryPointType) {
        if (entryPoint == null) {
            return null;
        }
        TransactionNode node = entryPoint.getBusinessTransaction();
        if (node == null) { // first use: run the begin handling, then move the thread's node onto the entry point
           // The return value is discarded; only the effect on the thread's context is used.
           super.onMethodBeginTracked(obj, className, methName, args, entryPointType);
            TransactionNode threadNode = transactionContext3.getTransactionNode();
            if (threadNode.getName4() == null) {
                return null;
            }
            // Clearing the thread's node hands it over to the holder, so the thread's context no
            // longer holds it.
            transactionContext3.setTransactionNode((TransactionNode) null);
            entryPoint.setBusinessTransaction(threadNode);
            // Re-read from the holder so the caller gets exactly what the holder stores.
            node = entryPoint.getBusinessTransaction();
        }
        return node;
    }


   @Override
   public void onMethodEndTracked(Object returnValue, Object obj, String className, String methName,
                                  Object[] args, Throwable t, Object methReturnValue, int entryPointType)
   {
      // The level checks are computed once; DEBUG.isGreaterOrEqual is true when the effective
      // level is DEBUG or finer, such as TRACE.
      final Level logLevel = log.getEffectiveLevel();
      final boolean isDebugLevel = Level.DEBUG.isGreaterOrEqual(logLevel);
      final boolean isTraceLevel = Level.TRACE.isGreaterOrEqual(logLevel);

      if (isTraceLevel) {
         log.trace((strings[1] + ((obj != null) ? obj.toString() : strings[5])) + strings[7] + className + strings[11] + methName + strings[13] + Integer.toString(entryPointType));          
      }

      final TransactionMonitor init = TransactionMonitorService4.getTransactionMonitor();
      final TransactionContext3 transactionContext3 = init.getCurrentTransaction();
      final TransactionContext2 transactionContext = init.getCurrentRequest();
      
      // No transaction on this thread: the method only makes sure the backend is registered, then
      // stops.
      if (transactionContext3 == null) {
         ensureBackendRegistered();
         if (isDebugLevel) {
            log.debug(strings[2] + className + strings[8] + methName);        
         }
         return;
      }
      
      // Transactions the base class marks as skipped are left untouched.
      if (shouldSkipExitCall(transactionContext3))
      {
         if (isDebugLevel) {
            log.debug(strings[3]);
         }
         return;
      }
      
      try 
      {
         // All recording happens only when the thread's context has no node yet; otherwise the
         // method goes straight to the closing trace log.
         if (transactionContext3.getTransactionNode() == null)
         {
          ExitCallHolder entryPoint = findEntryPoint(entryPointType);
          TransactionNode threadNode = resolveTrackedState(entryPoint, transactionContext3, obj, className, methName, args, entryPointType);
          if (isTraceLevel)
          {
             log.trace(strings[14] + transactionContext3 + strings[15] + MethodExecutionEnvironment.toString(obj, className, methName, args, null, null) + strings[4] + threadNode);
          }
          // Covers both a missing holder and a thread node without name4.
          if (threadNode == null)
          {
              if (isDebugLevel) {
                 log.debug(strings[12]);
              }
              return;
          }
          //Calculate duration
          int duration = 0;
          // Subtracts the begin hook's start time from now and casts the result to int; for
          // example, start 1000 and now 1250 gives 250. Any other returnValue leaves the duration
          // at 0.
          if (returnValue instanceof Long)
          {
             duration = (int) (Clock.currentTimeMillis() - (Long) returnValue);
          } // end if
          
         // Update metrics
         reportMetrics(transactionContext3, threadNode, transactionContext, obj, className, methName,
                           args, t, null, duration,
                           logLevel);

         // The snapshot step adds the holder's single cached exit call, with this call's duration.
         if (transactionContext3 != null && transactionContext3.isSnapshotEnabled()) {

             SnapshotExitCall exitCall = buildExitCall(entryPoint, className, methName, threadNode);

             TransactionMonitorService4.getTransactionMonitor().getSnapshotService().addExitCallAt(transactionContext3, exitCall,
                            duration
                            );
         }

         // With flowFlag zero the method ends here; otherwise it falls through to the trace log
         // below.
         if ( AgentState.flowFlag == 0 )
            return;      
         }
         if (isTraceLevel) {
           log.trace(strings[10] + transactionContext3 + strings[15] + MethodExecutionEnvironment.toString(obj, className, methName, args, null, null) + "");      
         }
      }
      catch (Throwable e) {
        // Any error in the lookup, metrics or snapshot step is logged with the call, the exit
        // point type and the transaction, and is not rethrown.
        log.error(strings[0] +
                  MethodExecutionEnvironment.toString(obj, className, methName, args, null, null) + strings[9] +
                  getExitPointType() + strings[6] + transactionContext3, e);
      } // end catch
   }
       
   @Override
   protected void reportMetrics(TransactionContext3 transactionContext3, 
                                    TransactionNode threadNode, 
                                    TransactionContext2 transactionContext,
                                    Object obj, 
                                    String className, 
                                    String methName,
                                    Object[] args, 
                                    Throwable t, 
                                    Object methReturnValue, 
                                    int time,
                                    Level logLevel)
   {
      try
      {
         // Entry points of the current transaction
         List entryPoints = transactionContext3.getSegments();                  
         
         // Nothing is recorded when the transaction has no origin.
         final MonitoredTransaction mt = transactionContext3.getOrigin();
         
         if (mt != null) {
            
            // Feeds only the debug line below: false for async-tracked exit point types, otherwise
            // isEnabledForCall.
            boolean isSnapshot = TransactionMonitorService4.getTransactionMonitor().getExitPointConfig().isAsyncTracked(getExitPointType()) ? false : isEnabledForCall();
            
            // Update the exit call metrics
            String entryPointName = threadNode.getName4();            
            if (entryPointName != null) // i.e. there is an entry point
            {
               // A positive custom id selects the custom exit point name; 0 or less falls back to
               // this interceptor's exit point name, and the stats entry is still looked up by
               // that id.
               long entryNum = getCustomExitPointId(threadNode);
               String callName = ((entryNum > 0) ? getCustomExitPointName(threadNode) : this.getExitPointName());
               ExitCallStatsEntry metricsEntry = transactionContext3.getExitCallStats(entryNum, false);

               // Transaction-level and global exit-call data are created and attached together
               // only when the entry lacks secondary metrics.
               if (!metricsEntry.hasSecondaryMetrics())
               {
                  metricsEntry.setMetrics(mt.getMetrics().createExitCallData(entryPointName, getExitPointType(), entryPoints,  callName, false, threadNode.isAsync()),
                        TransactionMonitorService4.getTransactionMonitor().getGlobalMetrics().createExitCallData(entryPointName, getExitPointType(), entryPoints,  callName, false, threadNode.isAsync()) );                  
               }
               // Records the time and flags an error when a throwable was passed in.
               transactionContext3.recordExitStats(false, metricsEntry, time, t != null);
            }
                        
            if (Level.DEBUG.isGreaterOrEqual(logLevel)) {
               log.debug(strings[16] + mt + strings[17] + isSnapshot);        
            }
         }
      }
      catch (Throwable e) {        
         // Logged at warn and not rethrown, so a metrics failure does not stop the snapshot step
         // in onMethodEndTracked.
         log.warn(strings[19] +
                  MethodExecutionEnvironment.toString(transactionContext, className, methName, args, t, methReturnValue) + strings[18] +
                  getExitPointType() + strings[20] + transactionContext3, e);
      } // end catch      
   }

    /**
     * Returns the exit call cached on the entry point, creating it on first use.
     */
    private SnapshotExitCall buildExitCall(ExitCallHolder entryPoint, String className, String methName, TransactionNode threadNode) {
        SnapshotExitCall exitCall = entryPoint.getExitCall();
        if (exitCall == null) {
            SnapshotExitCall newExitCall = new SnapshotExitCall();
            // Set from the first call for this holder; later calls with other class or method
            // names reuse the cached exit call unchanged.
            newExitCall.setCallingMethod(className + "" + methName);
            newExitCall.setType(getExitPointType());
            newExitCall.setExitPointName(getExitPointName());
            newExitCall.setCustomExitPointId(getCustomExitPointId(threadNode));
            newExitCall.setProperties(emptyProperties);
            newExitCall.setDetailString("");
            // The node's name4 is used as the target component id.
            newExitCall.setToComponentId(threadNode.getName4());
            entryPoint.setExitCall(newExitCall);
            exitCall = entryPoint.getExitCall();
        }
        return exitCall;
    }

   @Override
   protected void addSnapshotDetails(TransactionNode transactionNode, 
                                     Object obj, 
                                     String className, 
                                     String methName,
                                     Object[] args, 
                                     Throwable t, 
                                     Object methReturnValue, 
                                     SnapshotExitCall exitCall)
   {
   }

   static
   {
       // Fills the description, name and 21-entry message table; the logger name also comes from
       // this scheme.
       String[] tmp = new String[21];
      interceptorDescription = xorDecode(xorChars(""));
      interceptorName = xorDecode(xorChars(""));
      tmp[0] = xorDecode(xorChars(""));
      tmp[1] = xorDecode(xorChars(""));
      tmp[2] = xorDecode(xorChars(""));
      tmp[3] = xorDecode(xorChars(""));
      tmp[4] = xorDecode(xorChars(""));
      tmp[5] = xorDecode(xorChars(""));
      tmp[6] = xorDecode(xorChars(""));
      tmp[7] = xorDecode(xorChars(""));
      tmp[8] = xorDecode(xorChars(""));
      tmp[9] = xorDecode(xorChars(""));
      tmp[10] = xorDecode(xorChars(""));
      tmp[11] = xorDecode(xorChars(""));
      tmp[12] = xorDecode(xorChars(""));
      tmp[13] = xorDecode(xorChars(""));
      tmp[14] = xorDecode(xorChars(""));
      tmp[15] = xorDecode(xorChars(""));
      tmp[16] = xorDecode(xorChars(""));
      tmp[17] = xorDecode(xorChars(""));
      tmp[18] = xorDecode(xorChars(""));
      tmp[19] = xorDecode(xorChars(""));
      tmp[20] = xorDecode(xorChars(""));
      strings = tmp;
      log = Logger.getLogger(xorDecode(xorChars("")));
      // Ordinal in the registry's Id enum, so this id changes if that enum is reordered.
      interceptorId = FastInterceptorClassRegistry.Id.TurboExitPointInterceptor.ordinal();
      emptyProperties = new NameValuePair[0];
   }

   private static char[] xorChars(String string) {
       char[] chars = string.toCharArray();
        // A one-character string has its first char combined with 14 before decoding; longer
        // strings pass through unchanged.
        int removeError = chars.length >= 2 ? 0 : 14;
        chars[0] ^= removeError;
        return chars;
    }

    private static String xorDecode(char[] chars) {
        char[] decoded = chars;
        // Works in place on the given array, combining each char with one of five fixed values
        // chosen by its index modulo 5, and returns the interned result.
        for (int i = 0, len = decoded.length; i < len; i++) {
            char modVal;
            switch (i % 5) {
                case 0:
                    modVal = 47;
                    break;
                case 1:
                    modVal = 27;
                    break;
                case 2:
                    modVal = 32;
                    break;
                case 3:
                    modVal = 34;
                    break;
                default:
                    modVal = 14;
            }
            decoded[i] ^= modVal;
        }
        return new String(decoded).intern();
    }
}
