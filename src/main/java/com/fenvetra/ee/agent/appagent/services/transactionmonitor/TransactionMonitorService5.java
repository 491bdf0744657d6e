/*
 * Runs transaction monitoring through two parts: a general definition monitor and an RMI
 * interceptor registrar. configure initializes both from the config data, and onStart gives both
 * the current match point config and service endpoints, then resets each. Later updates to loaded
 * config, endpoints, match configs and match point config reach only the definition monitor, and
 * only while the service is enabled. Each update is normally followed by a reset. Naming scheme
 * lookups go to one ConfigLookupProvider instance, and shutdown is not supported.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor;

import com.fenvetra.protocol.DefaultEngineHandler;
import com.fenvetra.protocol.EngineHandler;
import com.fenvetra.ee.agent.appagent.kernel.spi.IConfigManager;
import com.fenvetra.ee.agent.appagent.kernel.spi.data.ConfigData;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.InstrumentationContext;
import com.fenvetra.ee.agent.appagent.services.snapshot.SnapshotService;
import com.fenvetra.ee.agent.appagent.kernel.config.ConfigException;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.AbstractTransactionService;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.config.EntryPointTypeProvider;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.config.NamingSchemeResolver;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.rmi.RmiInterceptorRegistrar2;
import com.fenvetra.ee.controller.api.dto.serviceendpoint.ServiceEndpointDefinition;
import com.fenvetra.ee.controller.api.dto.serviceendpoint.ServiceEndpointMatchConfig;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.TransactionMatchPointConfig;
import org.apache.log4j.Logger;

import java.util.List;

public class TransactionMonitorService5 extends AbstractTransactionService
{

	private static final Logger logger = Logger.getLogger(decodeString(encodeChars("")));
	
	/**
	 * the general transaction definition monitor
	 */
	private final TransactionMonitor2 definitionMonitor;
	
	/**
	 * RMI
	 *
	 */
	private final RmiInterceptorRegistrar2 rmiMonitor;

	/** config */
	private ConfigLookupProvider configuration  = new ConfigLookupProvider();

	public TransactionMonitorService5(AgentContext agentContext)
	{
		super(agentContext);
		// Both monitors exist from construction on, so configure and onStart can use them without
		// null checks.
		this.definitionMonitor = new TransactionMonitor2();
		this.rmiMonitor = new RmiInterceptorRegistrar2();
	}

	@Override
	public void configure(ConfigData tc, IConfigManager ecm)
	{
		this.definitionMonitor.initialize(tc, ecm);
		this.rmiMonitor.initialize(tc, ecm);
	}

	@Override
	protected EngineHandler getEngineHandler()
	{
		// A new handler is created on each call.
		return new DefaultEngineHandler();
	}

	@Override
	public NamingSchemeResolver getNamingSchemeResolver()
	{
		// The same provider instance is returned on every call.
		return this.configuration;
	}
	
	@Override
	protected String getElementName()
	{
		return strings[1];
	}
	

	@Override
	protected void onStart(InstrumentationContext ic, SnapshotService cc)
	{
		logger.info(strings[0]);

		// The RMI registrar is wired and reset before the definition monitor, with both given the
		// same config and endpoints.
		this.rmiMonitor.configureMatchPoint(ic, cc, getMatchPointConfig(), getServiceEndpoints());
		this.rmiMonitor.reset();

		this.definitionMonitor.configureMatchPoint(ic, cc, getMatchPointConfig(), getServiceEndpoints());
		this.definitionMonitor.reset();
	}

	@Override
	public void loadConfig(EntryPointTypeProvider entryPointTypeProvider) throws ConfigException
	{
		// The superclass loads first, so getMatchPointConfig returns the newly loaded config; the
		// RMI registrar keeps what it received at start.
		super.loadConfig(entryPointTypeProvider);

		if (this.isEnabled())
		{
			this.definitionMonitor.setMatchPointConfig(getMatchPointConfig());
			this.definitionMonitor.reset();
		}
	}

	@Override
	public void updateMatchPointDefinitions(List<ServiceEndpointDefinition> serviceEndpoints)
	{
		// The superclass stores the endpoints first, so getServiceEndpoints returns the updated
		// list.
		super.updateMatchPointDefinitions(serviceEndpoints);

		if (this.isEnabled())
		{
			this.definitionMonitor.setServiceEndpoints(getServiceEndpoints());
			this.definitionMonitor.reset();
		}
	}
	
	@Override
	public void updateMatchConfigs(List<ServiceEndpointMatchConfig> matchConfigs)
	{
		super.updateMatchConfigs(matchConfigs);
		
		if (this.isEnabled())
		{

			// Changed match configs affect the endpoint list, so the full list is pushed again and
			// the monitor reset.
			this.definitionMonitor.setServiceEndpoints(getServiceEndpoints());
			this.definitionMonitor.reset();
		}		
	}

	/**
	 * Handler for changes in the match point configuration.
	 * 
	 * @param transactionMatchPointConfig
	 */
	@Override
	public void onMatchPointConfigUpdated(TransactionMatchPointConfig transactionMatchPointConfig)
	{
		// While disabled the update is dropped; this method stores it nowhere else.
		if (this.isEnabled())
		{
			this.definitionMonitor.setMatchPointConfig(transactionMatchPointConfig);
			this.definitionMonitor.reset();
		}
	}

	/**
	 * Handler for when the entire match point configuration is cleared.
	 */
	@Override
	public void onMatchPointConfigRemoved()
	{
		if (this.isEnabled())
		{
			// Unlike the other handlers, no reset follows after the config is cleared.
			this.definitionMonitor.setMatchPointConfig((TransactionMatchPointConfig) null);
		}
	}

	@Override
	protected void initComponents()
	{
		// The superclass's discovery holder receives a new listener bound to this agent context.
		discoveryHolder.set(new ConfigListener2(this.agentContext));
	}

	@Override
	public void shutdown()
	{
		// Always throws, so callers must not expect shutdown to stop the monitors.
		throw new UnsupportedOperationException();
	}
	
	private static final String[] strings = {
	    decodeString(encodeChars("")), decodeString(encodeChars(""))
	  };

	private static char[] encodeChars(String enc) {
	    char[] chars = enc.toCharArray();

	    if (chars.length < 2) {
	        // A one-character input has its only char XORed with 0x5F before decodeString applies
	        // its own mask.
	        chars[0] ^= 0x5F;
	    }

	    return chars;
	}

	// strings are stored XOR-masked with a repeating five-value key
	private static String decodeString(char[] dec) {
	    // The mask is applied in place; for example, index 3 gives 3 % 5 = 3 and uses key 84.
	    for (int i = 0, len = dec.length; i < len; i++) {
	        int key;
	        switch (i % 5) {
	            case 0:
	                key = 20;
	                break;
	            case 1:
	                key = 123;
	                break;
	            case 2:
	                key = 21;
	                break;
	            case 3:
	                key = 84;
	                break;
	            default:
	                key = 95;
	                break;
	        }
	        dec[i] = (char) (dec[i] ^ key);
	    }

	    return new String(dec).intern();
	}	

}
