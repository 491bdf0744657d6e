/*
 * Class loader with a null parent, so delegation goes straight to the bootstrap loader.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.http.request;

class FallbackClassLoader
  extends ClassLoader
{
  FallbackClassLoader()
  {
    super(null);
  }
}
