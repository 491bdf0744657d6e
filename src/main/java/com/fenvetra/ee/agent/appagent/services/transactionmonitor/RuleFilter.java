package com.fenvetra.ee.agent.appagent.services.transactionmonitor;

import com.fenvetra.ee.agent.appagent.services.bciengine.InstrumentedMethod;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.EntryContext;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.InstrumentationContext;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.InterceptorBinding;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.MatchListener;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.MatchContext;
import com.fenvetra.ee.controller.api.constants.CallType;

/**
 * Registers matched classes as EJB call types.
 */
public class RuleFilter implements MatchListener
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

	/** The classes whose matches are registered. */
	private final EntryContext rule;

	public RuleFilter(EntryContext rule)
	{
		this.rule = rule;
	}
	
	
	@Override
	public void logEvent(MatchContext matchContext, InstrumentationContext eventContext)
	{
		if (!rule.matchesClass(matchContext)) return;
        String uri = matchContext.getClassName().substring(matchContext.getClassName().lastIndexOf('.') + 1);
        TransactionMonitorService4.getTransactionMonitor().getSnapshotService().registerTypedCall(matchContext.getClassName().replace('/','.'), CallType.EJB, name + uri);
	}

	@Override
	public void handleEvent(MatchContext matchContext, InterceptorBinding binding, InstrumentedMethod method, InstrumentationContext eventContext)
	{
		
		
	}


}
