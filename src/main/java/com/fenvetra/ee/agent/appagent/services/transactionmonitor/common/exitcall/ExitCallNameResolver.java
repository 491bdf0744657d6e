/*
 * Implements ExitPointResolver by handing every naming, rule and lookup operation to static
 * methods of ExitCallCorrelator. The single-context methods read the exit point type, name and
 * async flag from the context's transaction node. When the context is null they return the
 * correlator's disabled header instead. The many resolveName overloads differ only in which
 * optional arguments they forward to the matching buildHeader variant, so behavior lives in the
 * correlator and not here.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.exitcall;

import com.fenvetra.ee.agent.appagent.services.transactionmonitor.ExitPoint;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionContext3;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.TransactionExitPointType;

import java.util.List;

public class ExitCallNameResolver
  implements ExitPointResolver
{
  public String resolveName(TransactionContext3 txContext)
  {
    if (txContext != null) {
      // The node's async flag is passed as the separator argument of the deprecated four-argument
      // overload.
      return resolveName(txContext,
        txContext.getTransactionNode().getExitPointType(), txContext.getTransactionNode().getName4(), txContext.getTransactionNode().isAsync());
    }
    return getDefaultName();
  }

  public String resolveNameOrDefault(TransactionContext3 txContext, boolean reverse)
  {
    if (txContext == null) {
      return getDefaultName();
    }
    // Here the async flag becomes the disabled argument, and reverse is forwarded unchanged.
    return resolveNameWithExitFlags(txContext, txContext.getTransactionNode().getExitPointType(),
      txContext.getTransactionNode().getName4(), reverse, txContext.getTransactionNode().isAsync());
  }

  public String resolveNameWithExitFlags(TransactionContext3 txContext, TransactionExitPointType type, String context, boolean reverse, boolean disabled)
  {
    // txContext must be non-null because its sequence number is read directly. That number is cast
    // to int and used as the caller depth, and assocOnly is always false on this path.
    return ExitCallCorrelator.buildHeader(txContext, type, context, (int) txContext
      .getSequenceNumber(), false, reverse, disabled);
  }

  /**
   * Still called by the null-checked resolveName above, so removing it would change that path.
   */
  @Deprecated
  public String resolveName(TransactionContext3 txContext, TransactionExitPointType type, String context, boolean separator)
  {
    return ExitCallCorrelator.buildHeader(txContext, type, context, separator);
  }

  public String resolveName(TransactionContext3 env, TransactionExitPointType type, String calledBackendName, int callerDepth, boolean assocOnly)
  {
    return ExitCallCorrelator.buildHeader(env, type, calledBackendName, callerDepth, assocOnly);
  }

  public String resolveName(TransactionContext3 env, TransactionExitPointType type, String calledBackendName, int callerDepth, boolean assocOnly, boolean disabled)
  {
    return ExitCallCorrelator.buildHeader(env, type, calledBackendName, callerDepth, assocOnly, disabled);
  }

  public String resolveNameWithSuffix(TransactionContext3 env, TransactionExitPointType type, String calledBackendName, String uriSuffix, int callerDepth, boolean assocOnly, boolean disabled)
  {
    // Same as the six-argument overload, plus a URI suffix placed before the caller depth.
    return ExitCallCorrelator.buildHeader(env, type, calledBackendName, uriSuffix, callerDepth, assocOnly, disabled);
  }

  public String resolveName(TransactionContext3 env, TransactionExitPointType type, String calledBackendName, int callerDepth, boolean assocOnly, boolean disabled, boolean useDefault)
  {
    return ExitCallCorrelator.buildHeader(env, type, calledBackendName, callerDepth, assocOnly, disabled, useDefault);
  }

  public String resolveName(TransactionContext3 env, TransactionExitPointType type, String calledBackendName, String uriSuffix, int callerDepth, boolean assocOnly, boolean disabled, boolean useDefault)
  {
    return ExitCallCorrelator.buildHeader(env, type, calledBackendName, uriSuffix, callerDepth, assocOnly, disabled, useDefault);
  }

  /**
   * Returned by both context-taking methods whenever the context is null.
   */
  public String getDefaultName()
  {
    return ExitCallCorrelator.disabledHeader();
  }

  /**
   * The result is whatever ExitCallCorrelator.exceedsThreshold says about the list. Nothing is
   * stored in this class.
   */
  public boolean addRules(List<ExitPoint> exitPointRules)
  {
    return ExitCallCorrelator.exceedsThreshold(exitPointRules);
  }

  public TransactionContext3 findExitPoint(String id)
  {
    return ExitCallCorrelator.resolveTransaction(id);
  }

  /**
   * Answered by processCorrelation on the correlator, not by checking findExitPoint for a result.
   */
  public boolean hasExitPoint(String id)
  {
    return ExitCallCorrelator.processCorrelation(id);
  }
}
