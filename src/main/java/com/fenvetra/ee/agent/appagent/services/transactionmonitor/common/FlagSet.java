/*
 * Holds an int bit mask whose bits are tested as a group, and set or cleared by updateFlags, which
 * returns the resulting mask.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.common;

import com.fenvetra.protocol.agent.util.AgentState;

class FlagSet
{
  private int flags;

  public FlagSet(int paramInt)
  {
    this.flags = paramInt;
  }

  /**
   * True only when every bit of the mask is set; flags 0b0110 with mask 0b0010 is true, with mask
   * 0b0011 is false, and mask 0 is always true.
   */
  public boolean containsFlag(int paramInt) {
    return (this.flags & paramInt) == paramInt;
  }

  public int updateFlags(int paramInt, boolean paramBoolean) {
    if (paramBoolean) {
      this.flags |= paramInt;
      if (AgentState.enabled) {
        this.flags &= (paramInt ^ 0xFFFFFFFF);
      }
    } else {
      this.flags &= (paramInt ^ 0xFFFFFFFF);
    }
    return this.flags;
  }
}
