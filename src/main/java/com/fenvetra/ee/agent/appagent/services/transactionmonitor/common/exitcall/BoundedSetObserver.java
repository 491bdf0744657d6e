/*
 * Adapts a bounded map to the Observer callback: each update that carries an Integer becomes the
 * map's new maximum size, so an Observable holding a size setting can resize the map as that
 * setting changes.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.exitcall;

import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.ExitCallInfo;
import com.fenvetra.protocol.agent.util.BoundedCache;
import com.fenvetra.ee.util.javaspecific.BoundedMap;

import java.util.Observable;
import java.util.Observer;

class BoundedSetObserver
  implements Observer
{
  private BoundedMap<ExitCallInfo, String> sink = null;

  public BoundedSetObserver(BoundedMap<ExitCallInfo, String> sink)
  {
    this.sink = sink;
  }

  public void update(Observable observable, Object arg)
  {
    // Non-Integer arguments are ignored, and so is every update when the map given to the
    // constructor was null; the map is cast to BoundedCache, so a map of any other kind fails here
    // with ClassCastException.
    if (((arg instanceof Integer)) && (this.sink != null))
      ((BoundedCache)this.sink).setMaxSize(((Integer)arg).intValue());
  }
}
