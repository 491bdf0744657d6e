package com.fenvetra.ee.agent.appagent.services.transactionmonitor;

import com.fenvetra.ee.agent.appagent.services.bciengine.spi.EventContext;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.EventEnvelope;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.EventListener;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.EventSource;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.MatchContext;
import com.fenvetra.ee.controller.api.constants.CallType;

/**
 * Registers matched classes as EJB call types.
 */
public class RuleFilter implements EventListener
{
	private static final String name;
	static
	{
		String s = "";
		char[] chars = s.toCharArray();
		for (int i = 0; i < chars.length; i++)
			chars[i] = (char) (chars[i] ^ ("\u0018\u0005\u0007KU".toCharArray()[i % 5]));
		name = (new String(chars)).intern();
	}
	
	
	@Override
	public void handleMethod(MatchContext matchContext, EventSource eventSource, EventEnvelope eventEnvelope, EventContext eventContext)
	{
        String uri = ObjectDescriber.describe(matchContext, eventEnvelope);
        TransactionMonitorService4.getTransactionMonitor().getDefinitionManager().registerCallType(matchContext.getClassName().replace('/','.'), CallType.EJB, name + uri);
	}

	@Override
	public void handleClass(MatchContext matchContext, EventContext eventContext)
	{
		
		
	}


}
