package com.fenvetra.ee.agent.appagent.services.transactionmonitor.binary.remoting;

import com.fenvetra.ee.agent.appagent.kernel.spi.IConfigManager;
import com.fenvetra.ee.agent.appagent.kernel.spi.data.ConfigData;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.InstrumentationContext;
import com.fenvetra.ee.agent.appagent.services.snapshot.SnapshotContext;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.AbstractTransactionService;
import com.fenvetra.ee.agent.appagent.kernel.config.ConfigException;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.AgentContext;
import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.ee.controller.api.dto.serviceendpoint.ServiceEndpointDefinition;
import com.fenvetra.protocol.EngineHandler;
import com.fenvetra.protocol.MatchRuleFactoryBase;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.config.NamingSchemeResolver;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.config.EntryPointTypeProvider;

import java.util.List;

public class BinaryRemotingService
  extends AbstractTransactionService
{
  private static final String NAME;
  private final BinaryRemotingConfig config = new BinaryRemotingConfig();
  private ThriftInstrumentor sessionHandler;
  private com.fenvetra.ee.agent.appagent.services.transactionmonitor.binary.remoting.cql.CqlInstrumentor cqlHandler;
  
  // XOR-decodes the service name constant
  static
  {
    char[] chars = "".toCharArray();
    for (int i = 0; i < chars.length; i++)
    {
      int key;
      switch (i % 5)
      {
      case 0: 
        key = 69;
        break;
      case 1: 
        key = 15;
        break;
      case 2: 
        key = 79;
        break;
      case 3: 
        key = 124;
        break;
      default: 
        key = 9;
      }
      chars[i] = ((char)(chars[i] ^ key));
    }
    NAME = new String(chars).intern();
  }
  
  public BinaryRemotingService(AgentContext context)
  {
    super(context);
  }
  
  @Override
  public void initialize(ConfigData config, IConfigManager cm)
  {
    boolean flag = AgentState.stateFlag != 0;
    this.sessionHandler = new ThriftInstrumentor(cm);
    this.cqlHandler = new com.fenvetra.ee.agent.appagent.services.transactionmonitor.binary.remoting.cql.CqlInstrumentor(cm);
    if (AgentState.counter != 0) {
      AgentState.stateFlag = flag ? 0 : 1;
    }
  }
  
  @Override
  protected String getNameKey()
  {
    return NAME;
  }
  
  @Override
  protected EngineHandler getEngineHandler()
  {
    return new MatchRuleFactoryBase();
  }
  
  @Override
  public NamingSchemeResolver getConfig()
  {
    return this.config;
  }
  
  @Override
  protected void registerListeners()
  {
    listenerRegistry.register(new BinaryRemotingListener(this.agentContext));
  }
  
  @Override
  public void processRequest(InstrumentationContext context, SnapshotContext snapshotContext)
  {
    boolean flag = AgentState.stateFlag != 0;
    this.sessionHandler.initialize(context, snapshotContext, getEngineHandler(), getServiceSettings());
    this.cqlHandler.initialize(context, snapshotContext, getEngineHandler(), getServiceSettings());
    
    this.sessionHandler.start();
    this.cqlHandler.start();
    if (flag) {
      AgentState.counter++;
    }
  }
  
  @Override
  public void stop() {}
  
  @Override
  public void onConfigChanged(EntryPointTypeProvider config)
    throws ConfigException
  {
    super.onConfigChanged(config);
    if (isStarted())
    {
      this.sessionHandler.start();
      this.cqlHandler.start();
    }
  }
  
  @Override
  public void onEndpointsChanged(List<ServiceEndpointDefinition> updatedDefinitions)
  {
    super.onEndpointsChanged(updatedDefinitions);
    if (isStarted())
    {
      this.sessionHandler.start();
      this.cqlHandler.start();
    }
  }
}
