/*
 * Marks binary remoting entry points: a PojoEntryPoint whose type is always reported as
 * BINARY_REMOTING, leaving everything else to the base class.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.binary.remoting;

import com.fenvetra.ee.agent.appagent.services.transactionmonitor.pojo.PojoEntryPoint;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.TransactionEntryPointType;

public abstract class BinaryRemotingEntryPoint
  extends PojoEntryPoint
{
  @Override
  public TransactionEntryPointType getEntryPointType()
  {
    return TransactionEntryPointType.BINARY_REMOTING;
  }
}
