package com.fenvetra.ee.agent.appagent.services.transactionmonitor.common;

import java.util.Observable;
import java.util.Observer;

/**
 * Observer that forwards every update to AgentServices.
 */
class ContextResetObserver implements Observer
{
  public void update(Observable observable, Object arg)
  {
    AgentServices.getInstance().flush();
  }
}
