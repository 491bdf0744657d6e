/*
 * Serves the transaction monitor interface by handing the work to three collaborators: a
 * TransactionManager for starting, continuing and ending transactions, an ExitCallReporter for
 * outgoing calls, and a TransactionMap that links arbitrary key objects to CorrelationInfo. Most
 * public lifecycle methods follow one pattern: check the argument, then return null or false when
 * isAgentDisabled() is true, then delegate, and catch any Throwable, log it and return null or
 * false so the calling code is not disturbed. The registry built here is handed to the manager,
 * and reset clears both. Methods that act on the current thread's transaction or context id read
 * them through static TransactionMonitorService4 accessors rather than these fields. Each
 * begin/end method whose name ends in "AndAddCurrentThread" or "AndRemoveCurrentThread" passes
 * false as the manager's boolean flag, and its counterpart without that suffix passes true.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.common;

import com.fenvetra.ee.agent.appagent.kernel.spi.IConfigManager;
import com.fenvetra.ee.agent.appagent.kernel.spi.data.RuntimeData;
import com.fenvetra.ee.agent.appagent.kernel.spi.data.ConfigData;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.InstrumentationContext;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.CacheEvictionPolicy;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.ErrorInfo;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionContext3;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionMonitorService;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionMonitorService4;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.error.common.ErrorFactory;
import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.runtime.util.GuidGenerator;
import com.fenvetra.ee.util.collections.MapFactory;
import com.fenvetra.ee.util.spi.Scheduler;
import com.fenvetra.ee.util.string.StringUtils;
import org.apache.log4j.Logger;

import java.util.Map;

public class TransactionAgent extends AgentDisabledGuard
  implements TransactionMonitorService
{
  private static final Logger log;
  /**
   * Owns the transaction lifecycle; nearly every begin, continue and end call is forwarded here.
   */
  private final TransactionManager transactions;
  private final ExitCallReporter externalCalls = new ExitCallReporter();
  /**
   * The same instance is passed to the TransactionManager, so the manager and
   * getTransactionRegistry() callers see one registry.
   */
  private TransactionRegistry context;
  /**
   * Maps caller-supplied key objects to CorrelationInfo; it is built from mapFactory and the
   * eviction policy given to the constructor.
   */
  private final TransactionMap propagator;
  /**
   * The CorrelationInfoListener instance serves as the map factory that the propagator is built
   * with.
   */
  private final MapFactory mapFactory = new CorrelationInfoListener();
  /**
   * Message fragments looked up by index in log and exception texts; filled once in the static
   * initializer.
   */
  private static final String[] strings;

  /**
   * Builds the registry first because the TransactionManager constructor takes it; the manager's
   * settings come from the ConfigData properties.
   */
  public TransactionAgent(IConfigManager paramIConfigManager, Scheduler paramScheduler, ConfigData paramConfigData, CacheEvictionPolicy paramCacheEvictionPolicy)
  {
    int i = AgentState.sequence;

    this.context = new TransactionContextRegistry();

    this.transactions = new TransactionManager(paramIConfigManager, paramScheduler, paramConfigData.getProperties(), this.context, paramCacheEvictionPolicy);

    this.propagator = new TransactionMap(this.mapFactory, paramCacheEvictionPolicy);
    if (0 == AgentState.counter) return;
    AgentState.sequence = (i + 1);
  }

  /**
   * Same wiring as the other constructor, but the two ints go straight to the TransactionManager
   * instead of a properties set.
   */
  public TransactionAgent(IConfigManager paramIConfigManager, Scheduler paramScheduler, int paramInt1, int paramInt2, CacheEvictionPolicy paramCacheEvictionPolicy)
  {
    int i = AgentState.sequence;

    this.context = new TransactionContextRegistry();

    this.transactions = new TransactionManager(paramIConfigManager, paramScheduler, paramInt1, paramInt2, this.context, paramCacheEvictionPolicy);

    this.propagator = new TransactionMap(this.mapFactory, paramCacheEvictionPolicy);
    if (0 == i) return;
    AgentState.counter += 1;
  }

  public TransactionRegistry getTransactionRegistry() {
    return this.context;
  }

  public void initializeData(RuntimeData paramAgentData)
  {
  }

  public void configure(ConfigData paramConfigData, IConfigManager paramIConfigManager)
  {
  }

  public void setBciEngine(InstrumentationContext paramInstrumentationContext)
  {
  }

  /**
   * Flushing here is a full reset of the manager and registry.
   */
  public void flush() {
    reset();
  }

  public int getActiveCount() {
    return this.transactions.getActiveCount();
  }
  public int getPendingCount() {
    return this.transactions.getPendingCount();
  }

  /**
   * Stores the mapping without checking for an existing one; the return value is whatever
   * putTransaction yields.
   */
  public CorrelationInfo resolveTransaction(Object paramObject, CorrelationInfo paramCorrelationInfo) {
    return this.propagator.putTransaction(paramObject, paramCorrelationInfo);
  }
  /**
   * Keeps an existing mapping for the key if one is present, unlike resolveTransaction.
   */
  public CorrelationInfo joinTransaction(Object paramObject, CorrelationInfo paramCorrelationInfo) {
    return this.propagator.putIfAbsentTransaction(paramObject, paramCorrelationInfo);
  }
  public boolean isEntryPoint(Object paramObject) {
    return this.propagator.containsTransaction(paramObject);
  }
  /**
   * Reading is destructive: the mapping is removed, so a second call with the same key does not
   * find it.
   */
  public CorrelationInfo getCurrentTransaction(Object paramObject) {
    return this.propagator.removeTransaction(paramObject);
  }

  public void tagTransaction(Object paramObject, String paramString) {
    throw new UnsupportedOperationException();
  }
  public String getAttribute(Object paramObject) {
    throw new UnsupportedOperationException();
  }

  /**
   * Clears manager state and then the shared registry.
   */
  public void reset()
  {
    this.transactions.reset();
    this.context.reset();
  }

  public void flush2()
  {
  }

  /**
   * Has no disabled check and no catch, so any exception from recordDetail reaches the caller.
   */
  public void recordProperty(String paramString1, String paramString2)
  {
    this.transactions.recordDetail(paramString1, paramString2);
  }

  /**
   * Does nothing when the context or its correlation info is null; only then is the transaction
   * released.
   */
  public void registerListener(TransactionContext3 paramTransactionContext3)
  {
    if ((null != paramTransactionContext3) && (null != paramTransactionContext3.getCorrelationInfo()))
      this.transactions.releaseTransaction(paramTransactionContext3);
  }

  /**
   * Exit-call methods skip the disabled check and the catch-and-log wrapper used by the lifecycle
   * methods.
   */
  public String beginExternalCall(Map<String, String> paramMap, String paramString, boolean paramBoolean)
  {
    return this.externalCalls.beginExitCall(paramMap, paramString, paramBoolean);
  }

  public String beginExternalCall(String paramString1, String paramString2, boolean paramBoolean)
  {
    return this.externalCalls.beginExitCall(paramString1, paramString2, paramBoolean);
  }

  public void endExternalCall(boolean paramBoolean, String paramString)
  {
    this.externalCalls.endExitCall(paramBoolean, paramString);
  }

  /**
   * An empty correlation id is logged at debug level and yields null without touching the manager.
   */
  public String beginContinuingTransactionAndAddCurrentThread(String paramString1, String paramString2)
  {
    if (StringUtils.isEmpty(paramString1)) {
      if (log.isDebugEnabled()) {
        log.debug(TransactionAgent.strings[14]);
      }
      return null;
    }
    try {
      if (isAgentDisabled()) {
        return null;
      }
      // The false flag marks the variant that attaches the current thread;
      // beginContinuingTransaction passes true.
      return this.transactions.startCorrelatedTransaction(paramString1, paramString2, false);
    }
    catch (Throwable localThrowable) {
      log.error(strings[13] + paramString1 + strings[0] + strings[2] + paramString2 + "", localThrowable); }
    return null;
  }

  /**
   * A null CorrelationInfo is rejected before the disabled check; otherwise the manager starts the
   * transaction from it.
   */
  public CorrelationInfo completeTransaction(CorrelationInfo paramCorrelationInfo)
  {
    if (paramCorrelationInfo == null) {
      if (log.isDebugEnabled()) {
        log.debug(TransactionAgent.strings[19]);
      }
      return null;
    }
    try {
      if (isAgentDisabled()) {
        return null;
      }
      return this.transactions.startTransaction(paramCorrelationInfo, false);
    }
    catch (Throwable localThrowable) {
      log.error(strings[18] + paramCorrelationInfo, localThrowable); }
    return null;
  }

  public boolean endContinuingTransactionAndRemoveCurrentThread()
  {
    return endContinuingTransactionAndRemoveCurrentThread(null);
  }

  /**
   * The steps run in order: disabled check, current transaction lookup, correlation info lookup,
   * optional error recording, then ending. A missing transaction or correlation info returns false
   * with a debug log.
   */
  public boolean endContinuingTransactionAndRemoveCurrentThread(Throwable paramThrowable)
  {
    TransactionContext3 localTransactionContext3;
    try
    {
      if (isAgentDisabled()) {
        return false;
      }
      localTransactionContext3 = TransactionMonitorService4.getTransactionMonitor().getCurrentTransaction();
      if (localTransactionContext3 == null) {
        if (log.isDebugEnabled()) {
          log.debug(TransactionAgent.strings[28]);
        }
        return false;
      }
      CorrelationInfo localCorrelationInfo = localTransactionContext3.getCorrelationInfo();
      if (localCorrelationInfo == null) {
        if (log.isDebugEnabled()) {
          log.debug(TransactionAgent.strings[26]);
        }
        return false;
      }

      // The error is attached to the context before the transaction is ended, so it is part of
      // what the end call sees.
      if (null != paramThrowable) {
        ErrorInfo localErrorInfo = ErrorFactory.create(paramThrowable, null);
        localTransactionContext3.addError(localErrorInfo);
      }
      // The cast requires the correlation info to be a MonitoredTransactionKey; if it is not, the
      // ClassCastException is caught below and the method returns false.
      boolean bool = this.transactions.endTransaction((MonitoredTransactionKey)localCorrelationInfo, false);
      return bool;
    } catch (Throwable localThrowable2) {
      log.error(strings[27], localThrowable2); }
    return false;
  }

  /**
   * Reads the context id from the registry returned by TransactionMonitorService4, not from
   * this.context; null also covers the disabled and failure cases.
   */
  public String getUniqueIdentifierForTransaction()
  {
    try {
      if (isAgentDisabled()) {
        return null;
      }
      return TransactionMonitorService4.getTransactionRegistry().getContextId();
    }
    catch (Throwable localThrowable) {
      log.error(strings[8], localThrowable); }
    return null;
  }

  public boolean setUniqueIdentifierForTransaction(String paramString)
    throws IllegalArgumentException
  {
    // Runs before the disabled check, so an empty id throws even when the agent is disabled.
    if (StringUtils.isEmpty(paramString)) {
      throw new IllegalArgumentException(strings[33] + paramString + strings[32]);
    }

    try
    {
      if (isAgentDisabled()) {
        return false;
      }
      return TransactionMonitorService4.getTransactionRegistry().setContextId(paramString);
    }
    catch (Throwable localThrowable)
    {
      log.error(strings[31], localThrowable); }
    return false;
  }

  /**
   * An empty transaction id is logged at info level and returns false; otherwise the manager
   * attaches the current thread by id.
   */
  public boolean addCurrentThreadToTransaction(String paramString1, String paramString2, Map<String, String> paramMap)
  {
    if (StringUtils.isEmpty(paramString1)) {
      log.info(strings[25]);
      return false;
    }
    try {
      if (isAgentDisabled()) {
        return false;
      }
      return this.transactions.continueTransactionById(paramString1, paramString2, paramMap);
    }
    catch (Throwable localThrowable) {
      log.error(strings[24] + paramString1 + "", localThrowable); }
    return false;
  }

  /**
   * Same as the id-based variant but continues from a CorrelationInfo; null is logged and returns
   * false.
   */
  public boolean addCurrentThreadToCorrelatedTransaction(CorrelationInfo paramCorrelationInfo, String paramString, Map<String, String> paramMap)
  {
    if (null == paramCorrelationInfo) {
      log.info(strings[7]);
      return false;
    }
    try {
      if (isAgentDisabled()) {
        return false;
      }
      return this.transactions.continueTransaction(paramCorrelationInfo, paramString, paramMap);
    }
    catch (Throwable localThrowable) {
      log.error(strings[5] + paramString + strings[6] + paramCorrelationInfo + "", localThrowable); }
    return false;
  }

  /**
   * Delegates with a null first argument to reportError.
   */
  public boolean removeCurrentThreadFromTransaction(Throwable paramThrowable)
  {
    return removeCurrentThreadFromTransaction(null, paramThrowable);
  }

  /**
   * The name and throwable are both forwarded to reportError; false comes from disabled state, the
   * manager, or a caught failure.
   */
  public boolean removeCurrentThreadFromTransaction(String paramString, Throwable paramThrowable)
  {
    try {
      if (isAgentDisabled()) {
        return false;
      }
      return this.transactions.reportError(paramString, paramThrowable);
    }
    catch (Throwable localThrowable) {
      log.error(strings[4], localThrowable); }
    return false;
  }

  /**
   * Forwards the name to the manager's setExitDetail; failures are logged with the name and return
   * false.
   */
  public boolean setActivityNameForCurrentThread(String paramString)
  {
    try {
      if (isAgentDisabled()) {
        return false;
      }
      return this.transactions.setExitDetail(paramString);
    }
    catch (Throwable localThrowable) {
      log.error(strings[15] + paramString + "", localThrowable); }
    return false;
  }
  /**
   * Adds one key/value pair to the current snapshot through the manager.
   */
  public boolean addPropertyForCurrentThread(String paramString1, String paramString2) {
    try {
      if (isAgentDisabled()) {
        return false;
      }
      return this.transactions.addSnapshotProperty(paramString1, paramString2);
    }
    catch (Throwable localThrowable) {
      log.error(strings[12], localThrowable); }
    return false;
  }

  /**
   * Adds every entry of the map to the current snapshot through the manager.
   */
  public boolean addPropertiesForCurrentThread(Map<String, String> paramMap) {
    try {
      if (isAgentDisabled()) {
        return false;
      }
      return this.transactions.addSnapshotProperties(paramMap);
    }
    catch (Throwable localThrowable) {
      log.error(strings[21], localThrowable); }
    return false;
  }

  public String extractTransactionHeaderFromJMSMessage(Object paramObject)
    throws IllegalArgumentException
  {
    return null;
  }

  public String beginContinuingTransaction(String paramString1, String paramString2)
  {
    if (StringUtils.isEmpty(paramString1)) {
      log.info(strings[11]);
      return null;
    }
    try {
      if (isAgentDisabled()) {
        return null;
      }
      // The caller's second argument is overwritten with the normalized first argument, so only
      // paramString1 decides what is passed on; a null result from normalize is logged and returns
      // null.
      paramString2 = StringUtils.normalize(paramString1);
      if (paramString2 == null) {
        log.info(strings[9] + paramString1);
        return null;
      }
      return this.transactions.startCorrelatedTransaction(paramString1, paramString2, true);
    }
    catch (Throwable localThrowable) {
      log.error(strings[10] + paramString1 + strings[0] + strings[2] + paramString2 + "", localThrowable); }
    return null;
  }

  /**
   * Ends by name with the true flag, the counterpart of beginContinuingTransaction; an empty name
   * returns false.
   */
  public boolean endContinuingTransaction(String paramString)
  {
    if (StringUtils.isEmpty(paramString)) {
      log.info(strings[22]);
      return false;
    }
    try {
      if (isAgentDisabled()) {
        return false;
      }
      return this.transactions.endNamedTransaction(paramString, true);
    }
    catch (Throwable localThrowable) {
      log.error(strings[23] + paramString + "", localThrowable); }
    return false;
  }

  public String beginOriginatingTransaction(String paramString1, String paramString2)
    throws IllegalArgumentException
  {
    // This check sits outside the try, so the IllegalArgumentException reaches the caller even
    // when the agent is disabled.
    if (paramString1 == null) {
      throw new IllegalArgumentException(strings[1]);
    }
    try {
      if (isAgentDisabled()) {
        return null;
      }
      // A null or empty id is replaced by a generated GUID; for example, passing "" starts the
      // transaction under a fresh GUID, which is returned through the manager.
      if (StringUtils.isEmpty(paramString2)) {
        paramString2 = GuidGenerator.generate();
      }
      return this.transactions.startBackendTransaction(paramString1, paramString2, true);
    }
    catch (Throwable localThrowable) {
      log.error(strings[20] + paramString1 + strings[0] + strings[2] + paramString2 + "", localThrowable); }
    return null;
  }

  /**
   * Ends the transaction with the given id using the true flag, matching
   * beginOriginatingTransaction; an empty id is logged and returns false.
   */
  public boolean endOriginatingTransaction(String paramString)
  {
    if (StringUtils.isEmpty(paramString)) {
      log.info(strings[29]);
      return false;
    }
    try {
      if (isAgentDisabled()) {
        return false;
      }
      return this.transactions.endTransactionWithoutError(paramString, true);
    }
    catch (Throwable localThrowable) {
      log.error(strings[30] + paramString + "", localThrowable); }
    return false;
  }

  /**
   * Same as beginOriginatingTransaction, including the uncaught IllegalArgumentException on null,
   * but passes false so the current thread is attached.
   */
  public String beginOriginatingTransactionAndAddCurrentThread(String paramString1, String paramString2)
  {
    if (paramString1 == null) {
      throw new IllegalArgumentException(strings[1]);
    }
    try {
      if (isAgentDisabled()) {
        return null;
      }
      if (StringUtils.isEmpty(paramString2)) {
        paramString2 = GuidGenerator.generate();
      }
      return this.transactions.startBackendTransaction(paramString1, paramString2, false);
    }
    catch (Throwable localThrowable) {
      log.error(strings[3] + paramString1 + strings[0] + strings[2] + paramString2 + "", localThrowable); }
    return null;
  }

  /**
   * Takes the id from getUniqueIdentifierForTransaction, which itself yields null when disabled or
   * on failure; a null id is logged at info level and returns false.
   */
  public boolean endOriginatingTransactionAndRemoveCurrentThread()
  {
    try {
      if (isAgentDisabled()) {
        return false;
      }
      String str = getUniqueIdentifierForTransaction();
      if (str == null) {
        log.info(strings[16]);
        return false;
      }

      return this.transactions.endTransactionWithoutError(str, false);
    }
    catch (Throwable localThrowable) {
      log.error(strings[17], localThrowable); }
    return false;
  }

  /**
   * Like the no-argument variant, but ends the transaction with the given name and throwable
   * recorded as its error.
   */
  public boolean endOriginatingTransactionAndRemoveCurrentThread(String paramString, Throwable paramThrowable) {
    try {
      if (isAgentDisabled()) {
        return false;
      }
      String str = getUniqueIdentifierForTransaction();
      if (str == null) {
        log.info(strings[16]);
        return false;
      }

      return this.transactions.endTransactionWithError(str, false, paramString, paramThrowable);
    }
    catch (Throwable localThrowable) {
      log.error(strings[17], localThrowable); }
    return false;
  }

  /**
   * Gives other classes in the package the same logger instance.
   */
  static Logger getLogger()
  {
    return log;
  }

  /**
   * Runs once at class load: the message table is built first, then the logger.
   */
  static
  {
    strings = new String[] {
      decodeString(decodeStringToChars("")),
      decodeString(decodeStringToChars("")),
      decodeString(decodeStringToChars("")),
      decodeString(decodeStringToChars("")),
      decodeString(decodeStringToChars("")),
      decodeString(decodeStringToChars("")),
      decodeString(decodeStringToChars("")),
      decodeString(decodeStringToChars("")),
      decodeString(decodeStringToChars("")),
      decodeString(decodeStringToChars("")),
      decodeString(decodeStringToChars("")),
      decodeString(decodeStringToChars("")),
      decodeString(decodeStringToChars("")),
      decodeString(decodeStringToChars("")),
      decodeString(decodeStringToChars("")),
      decodeString(decodeStringToChars("")),
      decodeString(decodeStringToChars("")),
      decodeString(decodeStringToChars("")),
      decodeString(decodeStringToChars("")),
      decodeString(decodeStringToChars("")),
      decodeString(decodeStringToChars("")),
      decodeString(decodeStringToChars("")),
      decodeString(decodeStringToChars("")),
      decodeString(decodeStringToChars("")),
      decodeString(decodeStringToChars("")),
      decodeString(decodeStringToChars("")),
      decodeString(decodeStringToChars("")),
      decodeString(decodeStringToChars("")),
      decodeString(decodeStringToChars("")),
      decodeString(decodeStringToChars("")),
      decodeString(decodeStringToChars("")),
      decodeString(decodeStringToChars("")),
      decodeString(decodeStringToChars("")),
      decodeString(decodeStringToChars("")) };
    log = Logger.getLogger(decodeString(decodeStringToChars("")));
  }

  // First step of decoding an obfuscated string constant.
  private static char[] decodeStringToChars(String paramString) {
    char[] arrayOfChar = paramString.toCharArray();
    // Only a one-character input is changed here; longer inputs pass through untouched to
    // decodeString.
    if (arrayOfChar.length < 2) {
      arrayOfChar[0] = (char)(arrayOfChar[0] ^ 0x3A);
    }
    return arrayOfChar;
  }

  // XORs each character with a five-character repeating key.
  private static String decodeString(char[] paramArrayOfChar) {
    // Works in place on the given array: index i picks key position i % 5, so index 7 uses
    // position 2, and the loop runs until i reaches the array length.
    int j = paramArrayOfChar.length; int i = 0;
    char[] arrayOfChar = paramArrayOfChar;
    if (j > i) {
      do {
        paramArrayOfChar = arrayOfChar; j = i;
        arrayOfChar[j] = (char)(paramArrayOfChar[j] ^ "{*\\r:".charAt(i % 5));
        i++;
        j = paramArrayOfChar.length;
      }while (
        j > i);
    }return new String(arrayOfChar).intern();
  }
}
