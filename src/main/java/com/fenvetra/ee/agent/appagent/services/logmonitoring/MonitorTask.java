/*
 * Scheduled body that drives a PollingMonitor's poller until its strategy's attempt budget runs
 * out. Each run checks the owner's stop flag and strategy. Once attempts reach the maximum, it
 * marks the strategy finished and cancels its own schedule through the callback; otherwise it
 * polls and counts one more attempt. setCallback must supply the handle before the limit is hit,
 * or the cancellation cannot happen. A Throwable inside the polling step is logged instead of
 * propagating.
 */
package com.fenvetra.ee.agent.appagent.services.logmonitoring;

import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.ee.util.javaspecific.Task;
import com.fenvetra.ee.util.spi.ScheduledTask;

class MonitorTask
  implements Task
{
  /**
   * Source of the stop flag, strategy, poller and logger, all read through PollingMonitor's static
   * accessors on every run.
   */
  final PollingMonitor owner;
  /**
   * Handle for this task's own schedule; null until setCallback is called.
   */
  private ScheduledTask callback;
  private static final String[] decodedStrings;
  
  /**
   * Three-entry table, each entry built with the same five-key XOR: [0] the error message, [1] the
   * debug line before a poll, [2] the debug line after it.
   */
  static
  {
    // Decodes the string table.
    String[] strings = new String[3];
    char[] chars1 = "".toCharArray();int length1 = chars1.length;char[] buffer1 = chars1;for (int index = 0; (length1 = length1) > index; index++) { char[] target = buffer1;int position = index;char c = target[position];int key;
      switch (index % 5)
      {
      case 0: 
        key = 74;
        break;
      case 1: 
        key = 112;
        break;
      case 2: 
        key = 95;
        break;
      case 3: 
        key = 66;
        break;
      default: 
        key = 55;
      }
      target[position] = ((char)(c ^ key));
    }
    String decoded1 = new String(buffer1).intern();int decodedLength1 = length1;strings[0] = decoded1;
    char[] chars2 = "".toCharArray();int length2 = chars2.length;char[] buffer2 = chars2;for (int index = 0; (length2 = length2) > index; index++) { char[] target = buffer2;int position = index;char c = target[position];int key;
      switch (index % 5)
      {
      case 0: 
        key = 74;
        break;
      case 1: 
        key = 112;
        break;
      case 2: 
        key = 95;
        break;
      case 3: 
        key = 66;
        break;
      default: 
        key = 55;
      }
      target[position] = ((char)(c ^ key));
    }
    String decoded2 = new String(buffer2).intern();int decodedLength2 = length2;strings[1] = decoded2;
    char[] chars3 = "".toCharArray();int length3 = chars3.length;char[] buffer3 = chars3;for (int index = 0; (length3 = length3) > index; index++) { char[] target = buffer3;int position = index;char c = target[position];int key;
      switch (index % 5)
      {
      case 0: 
        key = 74;
        break;
      case 1: 
        key = 112;
        break;
      case 2: 
        key = 95;
        break;
      case 3: 
        key = 66;
        break;
      default: 
        key = 55;
      }
      target[position] = ((char)(c ^ key));
    }
    String decoded3 = new String(buffer3).intern();int decodedLength3 = length3;strings[2] = decoded3;
    decodedStrings = strings;
  }
  
  private MonitorTask(PollingMonitor owner) {
    this.owner = owner;
    this.callback = null;
  }
  
  public void setCallback(ScheduledTask callback) {
    this.callback = callback;
  }
  
  public void run()
  {
    if (PollingMonitor.isStopped(this.owner)) return;
    try
    {
      // With no strategy there is no budget to check, so the run does nothing.
      if (PollingMonitor.getStrategy(this.owner) == null) return;
      // With a maximum of 3, the runs that see attempts 0, 1 and 2 poll, and the run that sees 3
      // finishes and cancels.
      if (PollingMonitor.getStrategy(this.owner).getAttempts() >= PollingMonitor.getStrategy(this.owner).getMaxAttempts())
      {
        PollingMonitor.getStrategy(this.owner).setFinished(true);
        // Without a callback the strategy is marked finished, but the schedule keeps firing and
        // later runs return here again.
        if (this.callback == null) return;
        this.callback.cancel(false);
        // In mode 0 the run ends after cancelling; in any other mode it falls through and polls
        // once more past the limit.
        if (AgentState.mode == 0) return;
      }
      if (PollingMonitor.getLogger(this.owner).isDebugEnabled())
        PollingMonitor.getLogger(this.owner).debug(decodedStrings[1]);
      PollingMonitor.getPoller(this.owner).poll();
      // Counted only after poll returns normally, so a poll that throws does not use up the budget
      // and is tried again on the next run.
      PollingMonitor.getStrategy(this.owner).incrementAttempts();
      if (PollingMonitor.getLogger(this.owner).isDebugEnabled()) {
        PollingMonitor.getLogger(this.owner).debug(decodedStrings[2]);
      }
    } catch (Throwable throwable) {
      PollingMonitor.getLogger(this.owner).error(decodedStrings[0], throwable);
    }
  }
  
  /**
   * Package-visible route to the private constructor; the marker argument is ignored.
   */
  MonitorTask(PollingMonitor owner, AccessMarker marker) {
    this(owner);
  }
}
