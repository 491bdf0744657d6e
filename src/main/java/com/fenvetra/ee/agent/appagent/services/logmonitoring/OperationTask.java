/*
 * Periodic body that retires the LogMonitor's current operation and then runs the monitor's
 * updater. A placeholder operation is completed at once. Any other operation is completed only
 * once its start time plus timeout has passed, and at that point the logger named by its label is
 * set to the operation's stored level. Completion records SUCCESSFUL or FAILED in the monitor's
 * status map under the correlation id, unless that id is -1, and then clears the holder. The
 * updater runs on each pass that is not stopped and does not throw first, and any Throwable inside
 * is logged.
 */
package com.fenvetra.ee.agent.appagent.services.logmonitoring;

import com.fenvetra.ee.agent.appagent.services.objectmonitor.operations.OperationRecord;
import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.ee.controller.api.constants.AppAgentOperationStatus;
import com.fenvetra.ee.util.javaspecific.Task;
import org.apache.log4j.Level;
import org.apache.log4j.Logger;

class OperationTask
  implements Task
{
  /**
   * Source of the stop flag, operation holder, status map, updater and logger, all read through
   * LogMonitor's static accessors.
   */
  final LogMonitor monitor;
  private static final String[] decodedStrings;
  
  /**
   * Four-entry table, each built with the same five-key XOR: [0] the message prefix, [1] the error
   * message, [2] the failure suffix, [3] the success suffix.
   */
  static
  {
    // Decodes the string table.
    String[] strings = new String[4];
    char[] chars1 = "".toCharArray();int length1 = chars1.length;char[] buffer1 = chars1;for (int index = 0; (length1 = length1) > index; index++) { char[] target = buffer1;int position = index;char c = target[position];int key;
      switch (index % 5)
      {
      case 0: 
        key = 2;
        break;
      case 1: 
        key = 75;
        break;
      case 2: 
        key = 126;
        break;
      case 3: 
        key = 12;
        break;
      default: 
        key = 110;
      }
      target[position] = ((char)(c ^ key));
    }
    String decoded1 = new String(buffer1).intern();int decodedLength1 = length1;strings[0] = decoded1;
    char[] chars2 = "".toCharArray();int length2 = chars2.length;char[] buffer2 = chars2;for (int index = 0; (length2 = length2) > index; index++) { char[] target = buffer2;int position = index;char c = target[position];int key;
      switch (index % 5)
      {
      case 0: 
        key = 2;
        break;
      case 1: 
        key = 75;
        break;
      case 2: 
        key = 126;
        break;
      case 3: 
        key = 12;
        break;
      default: 
        key = 110;
      }
      target[position] = ((char)(c ^ key));
    }
    String decoded2 = new String(buffer2).intern();int decodedLength2 = length2;strings[1] = decoded2;
    char[] chars3 = "".toCharArray();int length3 = chars3.length;char[] buffer3 = chars3;for (int index = 0; (length3 = length3) > index; index++) { char[] target = buffer3;int position = index;char c = target[position];int key;
      switch (index % 5)
      {
      case 0: 
        key = 2;
        break;
      case 1: 
        key = 75;
        break;
      case 2: 
        key = 126;
        break;
      case 3: 
        key = 12;
        break;
      default: 
        key = 110;
      }
      target[position] = ((char)(c ^ key));
    }
    String decoded3 = new String(buffer3).intern();int decodedLength3 = length3;strings[2] = decoded3;
    
    char[] chars4 = "".toCharArray();int length4 = chars4.length;char[] buffer4 = chars4;for (int index = 0; (length4 = length4) > index; index++) { char[] target = buffer4;int position = index;char c = target[position];int key;
      switch (index % 5)
      {
      case 0: 
        key = 2;
        break;
      case 1: 
        key = 75;
        break;
      case 2: 
        key = 126;
        break;
      case 3: 
        key = 12;
        break;
      default: 
        key = 110;
      }
      target[position] = ((char)(c ^ key));
    }
    String decoded4 = new String(buffer4).intern();int decodedLength4 = length4;strings[3] = decoded4;
    decodedStrings = strings;
  }
  
  private OperationTask(LogMonitor monitor)
  {
    this.monitor = monitor;
  }
  
  public void run()
  {
    // mode is read once per run and decides the labeled breaks below.
    int mode = AgentState.mode;if (LogMonitor.isStopped(this.monitor)) return;
    try
    {
      // Null means nothing is pending, and control goes straight to the update.
      OperationRecord operation = LogMonitor.getOperationHolder(this.monitor).getOperation();
      handled:
      {
        if (operation != null)
        {
          if (operation.isPlaceholder())
          {
            // complete() is called before the correlation check, so the holder completes even for
            // untracked operations; its boolean picks the status.
            boolean succeeded = LogMonitor.getOperationHolder(this.monitor).complete();
            placeholderStatus:
            {
              // -1 marks an untracked operation: no status is stored and nothing is logged.
              if (operation.getCorrelationId() != -1L)
              {
                if (succeeded)
                {
                  LogMonitor.getOperationStatuses(this.monitor).put(operation.getCorrelationId(), AppAgentOperationStatus.SUCCESSFUL);
                  LogMonitor.getLogger(this.monitor).info(decodedStrings[0] + operation + decodedStrings[3]);
                  // In mode 0 a success stops here. In other modes the FAILED put below replaces
                  // SUCCESSFUL under the same id.
                  if (mode == 0) break placeholderStatus;
                }
                LogMonitor.getOperationStatuses(this.monitor).put(operation.getCorrelationId(), AppAgentOperationStatus.FAILED);
                LogMonitor.getLogger(this.monitor).info(decodedStrings[0] + operation + decodedStrings[2]);
              }
            }
            LogMonitor.getOperationHolder(this.monitor).setOperation((OperationRecord)null);
            // In mode 0 a placeholder skips the timeout check. In other modes the check still runs
            // on the same operation object even though the holder is already cleared.
            if (mode == 0) break handled;
          }
          // With a start time of 1000 and a timeout of 5000, runs before 6000 leave the operation
          // in place, and the first run at or after 6000 completes it.
          if (System.currentTimeMillis() >= operation.getStartTime() + operation.getTimeoutMillis())
          {
            String loggerName = operation.getLabel();
            Level level = operation.getLogLevel();
            // Applies the operation's stored level to the logger named by its label before
            // completing.
            Logger.getLogger(loggerName).setLevel(level);
            boolean succeeded = LogMonitor.getOperationHolder(this.monitor).complete();
            timeoutStatus:
            {
              if (operation.getCorrelationId() != -1L)
              {
                if (succeeded)
                {
                  LogMonitor.getOperationStatuses(this.monitor).put(operation.getCorrelationId(), AppAgentOperationStatus.SUCCESSFUL);
                  LogMonitor.getLogger(this.monitor).info(decodedStrings[0] + operation + decodedStrings[3]);
                  // Same outcome logic as the placeholder branch: outside mode 0, a success is
                  // followed by a FAILED entry that overwrites it.
                  if (mode == 0) break timeoutStatus;
                }
                LogMonitor.getOperationStatuses(this.monitor).put(operation.getCorrelationId(), AppAgentOperationStatus.FAILED);
                LogMonitor.getLogger(this.monitor).info(decodedStrings[0] + operation + decodedStrings[2]);
              }
            }
            // Clears the holder so later runs see no pending operation.
            LogMonitor.getOperationHolder(this.monitor).setOperation((OperationRecord)null);
          }
        }
      }
      // Runs after any operation handling, or on its own when none was pending; it is skipped only
      // when the monitor is stopped or an earlier step threw.
      LogMonitor.getUpdater(this.monitor).update();
    }
    catch (Throwable throwable)
    {
      // Catches Throwable, so a failure is logged rather than thrown to the scheduler, and the
      // next run starts afresh.
      LogMonitor.getLogger(this.monitor).error(decodedStrings[1], throwable);
    }
  }
  
  /**
   * Package-visible route to the private constructor; the marker argument is ignored.
   */
  OperationTask(LogMonitor monitor, OperationAccessMarker marker)
  {
    this(monitor);
  }
}
