/*
 * A count for one key in the throttle map, with a flag so it is logged only once.
 */
package com.fenvetra.ee.agent.appagent.kernel.selfservice;

class TrackedCount
{
  int count;
  volatile boolean logged;

  TrackedCount(int count)
  {
    this.count = count;
  }
}
