/*
 * Declares the operations a transaction monitor offers the rest of the agent, joining the
 * demarcation contract and resettable metrics it inherits with its own methods for configuration,
 * binding to the instrumentation context, and resolving, joining, tagging and completing
 * transactions tracked through CorrelationInfo values. No behavior is defined here, so call order
 * and null handling rest with each implementation.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor;

import com.appdynamics.apm.appagent.api.ITransactionDemarcator;
import com.fenvetra.ee.agent.appagent.kernel.spi.IConfigManager;
import com.fenvetra.ee.agent.appagent.kernel.spi.data.ConfigData;
import com.fenvetra.ee.agent.appagent.kernel.spi.data.RuntimeData;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.InstrumentationContext;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.CorrelationInfo;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.TransactionRegistry;

import java.util.Map;

public interface TransactionMonitorService extends ITransactionDemarcator, ResettableMetrics {

   TransactionRegistry getTransactionRegistry();
   
   void configure(ConfigData configData, IConfigManager configManager);
   
   void initializeData(RuntimeData runtimeData);
   
   void setBciEngine(InstrumentationContext bciService);
   
   void flush();
   
   int getActiveCount();
   
   int getPendingCount();
   
   /**
    * resolveTransaction and joinTransaction share one signature, so implementations tell them
    * apart only by behavior, not by the arguments accepted.
    */
   CorrelationInfo resolveTransaction(Object txContext, CorrelationInfo corrInfo);
   
   CorrelationInfo joinTransaction(Object txContext, CorrelationInfo corrInfo);
   
   boolean isEntryPoint(Object txContext);
   
   CorrelationInfo getCurrentTransaction(Object txContext);
      
   void tagTransaction(Object txContext, String info);
   
   CorrelationInfo completeTransaction(CorrelationInfo corrinfo);

   boolean addCurrentThreadToCorrelatedTransaction(CorrelationInfo corrInfo, String stringMatchRuleId, Map<String, String> properties);
   
   void recordProperty(String name, String value);
      
   void registerListener(TransactionContext3 transactionListener);

   boolean removeCurrentThreadFromTransaction(Throwable thrownException);

   boolean endContinuingTransactionAndRemoveCurrentThread(Throwable thrownException);
}
