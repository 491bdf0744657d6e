/*
 * Tracks custom asynchronous exit calls by tagging one argument of an instrumented method with a
 * correlation header. When a method begins, ExitCallFactory.findCache looks up the cached
 * exit-call entry for that method; its parameter index selects the argument, and
 * IdentityLabelCache stores the header against that argument object. Work on the other side of the
 * asynchronous hand-off can then recover the header from the same object. If the transaction
 * monitor is disabled, the argument still gets a header, the one built for disabled correlation,
 * and the normal begin path is skipped unless AgentState.fallThrough is set.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.exitcall;

import com.fenvetra.ee.agent.appagent.entrypoint.bciengine.MethodExecutionEnvironment;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionMonitorService4;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionContext3;
import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.TransactionExitPointType;
import org.apache.log4j.Logger;

public class CustomAsyncExitCall extends ParameterExitCall
{
  private static final String NAME = decodeStrings(toXorChars(""));

  private static final String DESCRIPTION = decodeStrings(toXorChars(""));

  private static final String[] strings = {
    decodeStrings(toXorChars("")),
    decodeStrings(toXorChars("")),
    decodeStrings(toXorChars("")),
    decodeStrings(toXorChars(""))
  };

  private static Logger __log = Logger.getLogger(decodeStrings(toXorChars("")));

  /**
   * Both levels are read once, when the instance is built, so a log level changed later does not
   * alter which debug lines this instance writes.
   */
  private boolean traceEnabled2 = __log.isTraceEnabled();
  private boolean debugEnabled2 = __log.isDebugEnabled();

  @Override
  protected boolean isTrackingEnabled()
  {
    return true;
  }

  @Override
  public void onMethodBegin(MethodExecutionEnvironment environment)
  {
    // isTrackingEnabled always returns true here, so only the monitor's disabled state decides
    // this branch; the null context makes onTransactionStart attach the disabled header.
    if ((isTrackingEnabled()) && (TransactionMonitorService4.getTransactionMonitor().isDisabled())) {
      onTransactionStart(environment, (TransactionContext3)null);
      if (!AgentState.fallThrough)
        return;
    }
    super.onMethodBegin(environment);
  }

  @Override
  protected void onTransactionStart(MethodExecutionEnvironment environment, TransactionContext3 context)
  {
    try {
      // A null result means the method has no exit-call entry, and nothing is tagged.
      ExitCallCache exitCall = ExitCallFactory.findCache(environment);

      if (this.debugEnabled2) {
        __log.debug(strings[1] + exitCall);
      }
      if (exitCall != null) {
        if (this.debugEnabled2) {
          __log.debug(strings[3] + environment + "");
        }
        // The index is kept as a string, so text that is not a number throws
        // NumberFormatException, which the catch below logs as a warning.
        int paramIndex = Integer.parseInt(exitCall.getParameterIndex());

        // An index past the end of the argument array is skipped quietly; for example, index 2 on
        // a method called with two arguments tags nothing.
        if (environment.getParamValues().length > paramIndex) {
          Object paramValue = environment.getParamValues()[paramIndex];
          // With a live context the header is built from that context, this exit type
          // (CUSTOM_ASYNC) and the context id; with no context a fixed disabled header is used
          // instead.
          String correlation = context != null ? ExitCallCorrelator.buildHeader(context, getExitPointType(), context.getContextId(), true) : ExitCallCorrelator.disabledHeader();
          // The label is tied to the argument object, so the receiving side must look up that same
          // object to read the header.
          IdentityLabelCache.setLabel(paramValue, correlation);

          if (this.debugEnabled2)
            __log.debug(strings[2] + paramValue + "" + correlation);
        }
      }
    }
    catch (Throwable e) {
      // Any failure, even an Error, is logged and swallowed, so exit-call tagging never breaks the
      // instrumented method.
      __log.warn(strings[0], e);
    }
  }

  @Override
  protected TransactionExitPointType getExitPointType()
  {
    return TransactionExitPointType.CUSTOM_ASYNC;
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

  /**
   * For an array shorter than two characters the first character is flipped with a fixed key;
   * longer arrays are returned unchanged.
   */
  private static char[] toXorChars(String value)
  {
    char[] chars = value.toCharArray();
    if (chars.length < 2)
      chars[0] = ((char)(chars[0] ^ 0x10));
    return chars;
  }

  /**
   * Each character is XORed in place with one of five fixed keys, chosen by its position modulo 5,
   * so positions 0 and 5 share a key; the result is interned.
   */
  private static String decodeStrings(char[] chars) {
    int i = chars.length; for (int j = 0; j < i; j++)
      switch (j % 5)
      {
      case 0:
        chars[j] = ((char)(chars[j] ^ 0xA));
        break;
      case 1:
        chars[j] = ((char)(chars[j] ^ 0x7B));
        break;
      case 2:
        chars[j] = ((char)(chars[j] ^ 0x12));
        break;
      case 3:
        chars[j] = ((char)(chars[j] ^ 0x28));
        break;
      default:
        chars[j] = ((char)(chars[j] ^ 0x10));
      }
    return new String(chars).intern();
  }
}
