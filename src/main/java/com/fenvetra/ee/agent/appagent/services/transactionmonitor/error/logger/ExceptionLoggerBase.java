/*
 * Specialises ErrorInterceptorBase for logging calls that carry a throwable. The final
 * createErrorEvent asks the subclass for the throwable and the details and stops when there is no
 * throwable. Otherwise the static createEventFor joins the message and details, builds an
 * ErrorInfo through ErrorFactory and passes it to the exception filter from the transaction
 * monitor's error configuration. A null result here leaves the base class's entered flag unset.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.error.logger;

import com.fenvetra.ee.agent.appagent.services.transactionmonitor.ErrorInfo;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionContext;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionMonitorService4;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.error.common.ErrorFactory;
import com.fenvetra.ee.util.string.StringUtils;

/**
 * Base class for interceptors that report the throwable found in an intercepted call.
 */
public abstract class ExceptionLoggerBase extends ErrorInterceptorBase {

  /**
   * Index 2 joins the message and details; indexes 0 and 1 frame the debug line.
   */
  private static final String[] MESSAGES;

  private static final boolean VERBOSE = false;
  
  static{
    
    MESSAGES = new String[]{decode(toChars("")),decode(toChars("")),decode(toChars(""))};
    
  }

  /**
   * Final so that every subclass must supply a throwable; this overload replaces the base's path,
   * so extractNamed is not consulted.
   */
  @Override
  protected final ErrorInfo createErrorEvent(final TransactionContext txnCtx,final String eventMsg, final Object obj, String mname, String cname,
                                             final Object[] args, int methodHash) {

    final Throwable throwable = extractThrowable(obj, cname, args, methodHash);

    if (throwable == null) {
      return null;
    }

    final String params = extractDetails(obj, cname, args, methodHash);

    return createEventFor(txnCtx,eventMsg, throwable, params);
  }

  /**
   * An empty message yields just the params, which can themselves be null; otherwise the result is
   * message + MESSAGES[2] + params.
   */
  public static ErrorInfo createEventFor(final TransactionContext txnCtx, String eventMsg, final Throwable throwable, final String params) {

    if (StringUtils.isNotEmpty(eventMsg)) {
      eventMsg = eventMsg + MESSAGES[2] + params;
    }else{
      eventMsg = params;
    }

    final ErrorInfo errEvent = ErrorFactory.create(throwable, eventMsg);

    // The event is handed to the exception filter here, before it is returned to the caller.
    TransactionMonitorService4.getTransactionMonitor().getErrorConfigManager().getExceptionFilter().reportError(errEvent);

    if (LOGGER.isDebugEnabled()) {
      // txnCtx is dereferenced only when debug logging is on.
      LOGGER.debug(MESSAGES[0] + throwable.toString() + MESSAGES[1] + txnCtx.getTransactionName() + "");
    }

    return errEvent;
  }


  /**
   * @param obj          Object that invoked the method.
   * @param args         Method parameters.
   * @param methodHash     Method hash.
   * @return The throwable to report, or null if there is none.
   */
  protected abstract Throwable extractThrowable(final Object obj, final String mname,
                                                final Object[] args, int methodHash);

  /**
   * Redeclared abstract, so each subclass must replace the base's null default.
   */
  protected abstract String extractDetails(final Object obj, String mname, final Object[] args,
                                           int methodHash);

  private static char[] toChars(String str){
    char[] chArr = str.toCharArray();
    return chArr;
  }

  // Decodes an XOR-masked string constant.
  private static String decode(char[] encodedChArr) {

    // Same cyclic i % 5 XOR as the base class, with its own five keys.
    char[] result = encodedChArr;
    int key;
    for (int i = 0,length=result.length; i < length; i++) {
      switch(i % 5){
        case 0:
            key = 0x2c;
            break;
        case 1:
            key = 0x28;
            break;
        case 2:
            key = 0x56;
            break;
        case 3:
            key = 0x7f;
            break;
        default:
            key = 0x6f;
            break;
      }
      result[i] ^= key;
    }

    return new String(result).intern();
  }
  
}
