/*
 * Exit-call factory that wraps the call's third argument in a WebServiceInfoReader; aobj must have
 * at least three entries.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.webservices;

public class WrapperFactory implements ExitCallProvider
{
	public ExitCall createExitCall(Object object, String s, String s1, Object aobj[])
	{
		return new WebServiceInfoReader(aobj[2]);
	}
}
