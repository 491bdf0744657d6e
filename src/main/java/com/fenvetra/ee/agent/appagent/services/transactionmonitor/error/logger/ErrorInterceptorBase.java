/*
 * Turns an intercepted logging call into an error event for the current transaction.
 * onMethodBeginTracked first checks that the agent is enabled and that the transaction's
 * TrackingFlags are not already entered. It then takes the message from the subclass's
 * extractMessage, drops it if it matches the shared ignoredPrefixes, and builds the event through
 * the createErrorEvent overloads, which combine extractDetails and extractNamed. On success it
 * sets the entered flag and returns the flags as call state, and onMethodEndTracked clears the
 * flag again, so intercepted calls nested inside one report are skipped.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.error.logger;

import com.fenvetra.ee.agent.appagent.services.bciengine.BaseInterceptor;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.ErrorInfo;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionContext;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionMonitorService4;
import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.ee.util.string.StringUtils;
import org.apache.log4j.Logger;

public abstract class ErrorInterceptorBase extends BaseInterceptor {
/**
 * Package-private so ExceptionLoggerBase can log debug output through the same logger.
 */
static final Logger LOGGER;

/**
 * Shared by every subclass and thread; when it is null or empty, no message is filtered.
 */
protected static String ignoredPrefixes[];

  private static final String LOG_PREFIX;
  public static final String DESCRIPTION;
  public static final String DEFAULT_MESSAGE;
  protected static final String ERROR_NAME;
  
  static {
    
    DEFAULT_MESSAGE = decode(toChars(""));
    DESCRIPTION = decode(toChars(""));
    ERROR_NAME = decode(toChars(""));
    LOG_PREFIX = decode(toChars(""));
    LOGGER = Logger.getLogger(decode(toChars("")));
  }

  /**
   * A null return means no state, so onMethodEndTracked does nothing; only the non-null path sets
   * the entered flag.
   */
  public Object onMethodBeginTracked(final Object obj, final String mname, final String cname,
                                     final Object[] args,final int methodHash) {

    if(!TransactionMonitorService4.getTransactionMonitor().getConfigurationChannel().isInitializedAndAgentEnabled()){
      return null;
    }

    final TransactionContext txnCtx = TransactionMonitorService4.getTransactionMonitor().getCurrentContext();
    final TrackingFlags trackFlags = txnCtx.getErrorTracking();


    // Reentrancy guard: a logging call made while an error is already being reported for this
    // transaction is not reported again.
    if (trackFlags.isEntered()) {
      return null;
    }

    String eventMsg = extractMessage(obj, args);

    // An empty message is replaced by DEFAULT_MESSAGE, and that default is tested against the
    // prefixes only in strict mode, so outside strict mode it is never filtered.
    if (StringUtils.isEmpty(eventMsg)) {
      eventMsg = DEFAULT_MESSAGE;
      if (AgentState.strictMode && isIgnored(eventMsg)) {
        return null;
      }
    } else if (isIgnored(eventMsg)) {
      return null;
    }


    // A null event means there is nothing to report, and the entered flag is then left unchanged.
    final ErrorInfo errorInfo = createErrorEvent(txnCtx,eventMsg, obj, mname, cname, args, methodHash);

    if (errorInfo == null) {
      return null;
    }

    if (LOGGER.isDebugEnabled()) {
      LOGGER.debug(LOG_PREFIX + errorInfo);
    }

    // Sets entered to true
    trackFlags.setEntered(true);

    // Handing the flags back as state lets onMethodEndTracked clear the same flag object when the
    // intercepted call ends.
    return trackFlags;
  }

  /**
   * Computes the details first and then defers to the second overload, so subclasses can override
   * either step; cname is passed in the position extractDetails names mname.
   */
  protected ErrorInfo createErrorEvent(final TransactionContext txnCtx,final String eventMsg, final Object obj, String mname, String cname,
                                                final Object[] args, int methodHash) {
    return createErrorEvent(txnCtx, extractDetails(obj, cname, args, methodHash), eventMsg, obj, mname, cname, args, methodHash);
  }

  /**
   * Reports the logged message (details) of the logger (eventMsg) at the level that extractNamed names.
   */
  protected ErrorInfo createErrorEvent(final TransactionContext txnCtx, final String details, final String eventMsg, final Object obj,
                                       String mname, String cname, final Object[] args, int methodHash) {
    // The level name from extractNamed goes to AbstractErrorLogger.createEventFor together with
    // the details and the message.
    return AbstractErrorLogger.createEventFor(details, eventMsg, extractNamed(obj, mname, cname, args, methodHash));
  }

  /**
   * @return The logged message, or null if there is none to report.
   */
  protected String extractDetails(final Object obj, String mname, final Object[] args, int methodHash) {
    // The default has no details, so only the message is reported unless a subclass overrides
    // this.
    return null;
  }

  /**
   * @return The name of the error level the call logs at, or null if it logs no error.
   */
  protected String extractNamed(final Object obj, String mname, String cname, final Object[] args, int methodHash) {
    // The default always reports at ERROR_NAME, whatever the arguments.
    return ERROR_NAME;
  }

  /**
   * True so that the intercepted arguments reach onMethodBeginTracked, where the extract methods
   * read them.
   */
  public boolean shouldPassParamsToOnMethodBegin() {
    return true;
  }

    /**
     * state is null whenever onMethodBeginTracked skipped the call, and then there is no flag to
     * clear.
     */
    public void onMethodEndTracked(Object state, Object ret,String mname,String cname,Object args[],Throwable exception,Object methodEndData,int methodHash){
        if (state == null) {
          return;
        }
        
        final TrackingFlags trackFlags = (TrackingFlags) state;
        // Sets entered to false
        trackFlags.setEntered(false);

  }

  /**
   * Must stay true, or the entered flag set at the beginning of a call would never be cleared and
   * later errors in the transaction would all be skipped.
   */
  public boolean shouldCallOnMethodEnd() {
    return true;
  }



  /**
   * Stores the caller's array reference itself, replacing the list for every subclass at once.
   */
  public static void setIgnoredPrefixes(final String[] ignoredPrefixes) {
    ErrorInterceptorBase.ignoredPrefixes = ignoredPrefixes;
  }


  /**
   * Extracts the message.
   * @param rawException The intercepted object.
   * @param args Parameters.
   * @return The message.
   */
  protected abstract String extractMessage(final Object rawException, Object[] args);

  protected String toStringSafe(Object obj) {
    return ClassNames.readName(obj);
  }

  /**
   * Matches with startsWith; with prefixes {"a", "b"}, the message "b1" is ignored normally but
   * not in strict mode, because only "a" is tested there.
   */
  protected boolean isIgnored(final String eventMsg) {

    boolean corruptionCheck = AgentState.strictMode;

    if (eventMsg != null && ignoredPrefixes != null && ignoredPrefixes.length != 0) {

      for (final String ignoredPrefix : ignoredPrefixes) {

        if (eventMsg.startsWith(ignoredPrefix)) {
          return true;
        }
        // In strict mode the loop stops after the first prefix, so only ignoredPrefixes[0] is ever
        // compared.
        if(corruptionCheck) break;
      }
    }

    return false;
  }

  private static char[] toChars(String str){
    char[] chArr = str.toCharArray();
    if(chArr.length<2){
      chArr[0] ^= 0x58;
    }
    return chArr;
  }

  // Decodes an XOR-masked string constant.
  private static String decode(char[] encodedChArr) {

    // Works in place on the given array; the key is chosen by i % 5 from five values, so index 7
    // uses the third key.
    char[] result = encodedChArr;
    int key;
    for (int i = 0,length=result.length; i < length; i++) {
      switch(i % 5){
        case 0:
            key = 0x4F;
            break;
        case 1:
            key = 0x24;
            break;
        case 2:
            key = 0x39;
            break;
        case 3:
            key = 0x65;
            break;
        default:
            key = 0x58;
            break;
      }
      result[i] ^= key;
    }

    // Interning makes equal constants share one String instance.
    return new String(result).intern();
  }
  
}
