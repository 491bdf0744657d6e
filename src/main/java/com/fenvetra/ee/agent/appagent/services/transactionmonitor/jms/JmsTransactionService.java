/*
 * Wires JMS monitoring into the agent transaction service framework. The constructor creates an
 * interceptor binder that receives configuration, start and match-point calls, while RabbitMQ
 * interceptors are kept in step by pushing match-point and service-endpoint settings into
 * RabbitMqInterceptorRegistry and reinstalling them after each change. onStart remembers the
 * instrumentation context so later updates reinstall into the same context; updates that arrive
 * before onStart pass a null context to install.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.jms;

import com.fenvetra.ee.agent.appagent.kernel.spi.IConfigManager;
import com.fenvetra.ee.agent.appagent.kernel.spi.data.ConfigData;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.InstrumentationContext;
import com.fenvetra.ee.agent.appagent.services.snapshot.SnapshotService;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.AgentContext;
import com.fenvetra.ee.agent.appagent.kernel.config.ConfigException;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.AbstractTransactionService;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.config.EntryPointTypeProvider;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.config.NamingSchemeResolver;
import com.fenvetra.ee.controller.api.dto.serviceendpoint.ServiceEndpointDefinition;
import com.fenvetra.ee.controller.api.dto.serviceendpoint.ServiceEndpointMatchConfig;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.TransactionMatchPointConfig;
import com.fenvetra.protocol.AbstractRuleType;
import com.fenvetra.protocol.EngineHandler;
import org.apache.log4j.Logger;

import java.util.List;

public class JmsTransactionService extends AbstractTransactionService 
{
	private final static Logger logger = Logger.getLogger(decodeString(decodeChars("")));
  
	/**
	 * Returned as the naming scheme resolver; one instance per service.
	 */
	private JmsConfigProvider config = new JmsConfigProvider();
	private JmsInterceptorBinder monitorHandler;
	/**
	 * Set only by onStart and used by every later reinstall.
	 */
	private InstrumentationContext currentSubject;
	private final static String displayName = decodeString(decodeChars(""));
	
  
	public JmsTransactionService(AgentContext context) 
	{
		super(context);
		
		monitorHandler = new JmsInterceptorBinder(this);
	}

	@Override
	public void configure(ConfigData configurator, IConfigManager configManager) 
	{		
		monitorHandler.initialize(configurator, configManager);
	}

	@Override
	protected EngineHandler getEngineHandler() 
	{
		// Creates a new handler on each call.
		return new AbstractRuleType();
	}

	@Override
	public NamingSchemeResolver getNamingSchemeResolver() 
	{
		return config;
	}

	@Override
	protected void initComponents() 
	{
		// The detector goes into the inherited holder, and RabbitMQ trackers are initialised
		// alongside it.
		discoveryHolder.set(new JmsTransactionDetector(agentContext));		
		RabbitMqInterceptorRegistry.initTrackers(this, agentContext);
	}

	@Override
	protected String getElementName() 
	{
		return displayName;
	}
	
	@Override
	public void applyConfig(EntryPointTypeProvider bciConfig) throws ConfigException
	{
		// The parent applies the config before isEnabled is checked, and RabbitMQ settings are
		// refreshed only while the service is enabled.
		super.applyConfig(bciConfig);
		
		if (isEnabled())
		{
			RabbitMqInterceptorRegistry.setMatchPointConfig(getMatchPointConfig());
			RabbitMqInterceptorRegistry.install(currentSubject);
		}
	}

	@Override
	public void updateMatchPointDefinitions(List<ServiceEndpointDefinition> endPoints)
	{
		// Unlike applyConfig, endpoint updates refresh RabbitMQ settings whether or not the
		// service is enabled.
		super.updateMatchPointDefinitions(endPoints);

		RabbitMqInterceptorRegistry.setServiceEndpointConfig(getServiceEndpoints());
		RabbitMqInterceptorRegistry.install(currentSubject);
	}
	
	@Override
	public void updateMatchConfigs(List<ServiceEndpointMatchConfig> matchConfigs)
	{
		super.updateMatchConfigs(matchConfigs);
		
		RabbitMqInterceptorRegistry.setServiceEndpointConfig(getServiceEndpoints());
		RabbitMqInterceptorRegistry.install(currentSubject);
	}

	@Override
	public void onStart(InstrumentationContext subject, SnapshotService parentMethodSnapshotContext) 
	{
		this.currentSubject = subject;
		
		// The binder starts first, then the registry receives both configurations, and install
		// runs last so it sees them.
		monitorHandler.start(subject, parentMethodSnapshotContext);
		
		RabbitMqInterceptorRegistry.setMatchPointConfig(getMatchPointConfig());
		
		RabbitMqInterceptorRegistry.setServiceEndpointConfig(getServiceEndpoints());
		RabbitMqInterceptorRegistry.install(subject);
	}

	@Override
	public void shutdown()
	{
		throw new UnsupportedOperationException();
	}
	
	@Override
	public void onMatchPointConfigUpdated(TransactionMatchPointConfig matchPoint) 
	{		
		// Changes are ignored while disabled; when enabled the binder takes the new config and is
		// then reset.
		if (isEnabled())
		{
			monitorHandler.applyConfig(matchPoint);
			monitorHandler.reset();
		}
	}
	
	public void onMatchPointConfigRemoved() 
	{				
		if (isEnabled())
		{
			// Passing null clears the match point in the binder; unlike the update path, no reset
			// follows.
			monitorHandler.applyConfig((TransactionMatchPointConfig) null);
		}
	}
	
	private static char [] decodeChars(String text)
	{
		char[] cz = text.toCharArray();
		if (cz.length < 2) cz[0] = (char) (cz[0] ^ 93);
		return cz;
	}

	/**
	 * Rewrites the passed array in place with a positional XOR over five keys chosen by index
	 * modulo five and returns the interned string.
	 */
	private static String decodeString(char[] cz)
	{
		for (int i=0, m=cz.length; i<m; i++)
		{
			switch (i%5)	
			{
				case 0:
					cz[i] = (char) (cz[i] ^ 71);
					break;
				case 1:
					cz[i] = (char) (cz[i] ^ 8);
					break;
				case 2:
					cz[i] = (char) (cz[i] ^ 7);
					break;
				case 3:
					cz[i] = (char) (cz[i] ^ 73);
					break;
				default:
					cz[i] = (char) (cz[i] ^ 93);
					break;
			}
		}
		return (new String(cz)).intern();
	}
	
}
