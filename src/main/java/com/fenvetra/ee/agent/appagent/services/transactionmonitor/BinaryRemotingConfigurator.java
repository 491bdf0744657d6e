package com.fenvetra.ee.agent.appagent.services.transactionmonitor;

import com.fenvetra.ee.agent.appagent.services.transactionmonitor.binary.remoting.BinaryRemotingExitCallInterceptor;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.config.ConfigItemsProvider;
import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.ee.controller.BackendDiscoveryDefaults;

import java.util.ArrayList;
import java.util.List;

public class BinaryRemotingConfigurator extends AbstractToggleableService
{
	private static final String name;
	
	static 
	{
		String s = "";
		char[] chars = s.toCharArray();
		for (int i = 0; i < chars.length; i++)
			chars[i] = (char) (chars[i] ^ ("L*\u0006Ft".toCharArray()[i % 5]));
		name = (new String(chars)).intern();
	}
	
	
	@Override
	public void configure(ConfigItemsProvider config, boolean startPollers)
	{
		int loopGuard = AgentState.iterationFlag;
		int itemsSize = config.getItems().size();
		
		List<BackendDiscoveryState> items = new ArrayList<BackendDiscoveryState>(itemsSize);
		
		for (BackendDiscoveryState item : config.getItems()) 
        {
			item.bindIdentityOptions(BackendDiscoveryDefaults.HTTP_HEADER_IDENTITY,
            		 ExitCallConfigs.httpHeaders);
	        
	        items.add(item);
	        
	        if (loopGuard != 0) break;
        }
		
		BinaryRemotingExitCallInterceptor.getInstance().updateState(items, startPollers);
		
		if (AgentState.stateCounter != 0)
		{
			loopGuard++;
			AgentState.iterationFlag = loopGuard;
		}
	}
	
	@Override
	protected String getName()
	{
		return name;
	}
}
