/*
 * Builds the exit call for an intercepted method as a WebServiceInfoReader2 that reads its service
 * details from the method's second argument, when one is passed.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.webservices;

public class CxfInterceptorFactory implements ExitCallProvider
{

  public ExitCall createExitCall(Object callObject, String interceptedClassName, String interceptedMethodName, Object[] interceptedMethodParameters)  {
    WebServiceInfoReader2 reader = new WebServiceInfoReader2();

    // With fewer than two arguments the reader is returned unloaded and keeps its default endpoint
    // and URI.
    if (interceptedMethodParameters.length > 1) {
      reader.setTarget(interceptedMethodParameters[1]);
      reader.loadFromTarget();
    }
    return reader;
  }
}
