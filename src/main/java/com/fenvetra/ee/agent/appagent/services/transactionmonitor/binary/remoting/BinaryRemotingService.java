/*
 * Wires two handlers, a BinaryRemotingInstrumentation and a CQL match point registrar, into the
 * transaction service lifecycle. configure must run before onStart, because configure creates both
 * handlers and onStart dereferences them. onStart gives each handler the same instrumentation
 * context, snapshot service, match point config and service endpoints, then starts them. Later
 * config or match point updates go to the base class first, and both handlers are restarted only
 * once the service is initialized. The naming scheme resolver is one fixed instance held for the
 * service's life.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.binary.remoting;

import com.fenvetra.ee.agent.appagent.kernel.spi.IConfigManager;
import com.fenvetra.ee.agent.appagent.kernel.spi.data.ConfigData;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.InstrumentationContext;
import com.fenvetra.ee.agent.appagent.services.snapshot.SnapshotService;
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
  /**
   * Created once with the service; every getNamingSchemeResolver call hands out this same
   * instance.
   */
  private final BinaryRemotingNamingSchemeResolver config = new BinaryRemotingNamingSchemeResolver();
  /**
   * Null until configure runs; onStart, applyConfig and updateMatchPointDefinitions all call into
   * this handler and the CQL one below.
   */
  private BinaryRemotingInstrumentation sessionHandler;
  private com.fenvetra.ee.agent.appagent.services.transactionmonitor.binary.remoting.cql.CqlMatchPointRegistrar cqlHandler;
  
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
  public void configure(ConfigData config, IConfigManager cm)
  {
    // The flag is read before the handlers are built and, when counter is nonzero, stored back
    // inverted.
    boolean flag = AgentState.stateFlag != 0;
    // Nothing else in this class assigns the handlers, so a second configure call replaces both
    // with fresh instances built from the given config manager.
    this.sessionHandler = new BinaryRemotingInstrumentation(cm);
    this.cqlHandler = new com.fenvetra.ee.agent.appagent.services.transactionmonitor.binary.remoting.cql.CqlMatchPointRegistrar(cm);
    if (AgentState.counter != 0) {
      AgentState.stateFlag = flag ? 0 : 1;
    }
  }
  
  @Override
  protected String getElementName()
  {
    return NAME;
  }
  
  @Override
  protected EngineHandler getEngineHandler()
  {
    // Builds a new MatchRuleFactoryBase on every call; no instance is kept.
    return new MatchRuleFactoryBase();
  }
  
  @Override
  public NamingSchemeResolver getNamingSchemeResolver()
  {
    return this.config;
  }
  
  @Override
  protected void initComponents()
  {
    // Publishes a monitor built from the agent context through the base class's discoveryHolder.
    discoveryHolder.set(new BinaryRemotingTransactionMonitor(this.agentContext));
  }
  
  @Override
  public void onStart(InstrumentationContext context, SnapshotService snapshotContext)
  {
    boolean flag = AgentState.stateFlag != 0;
    // Both handlers are initialized with identical inputs before either is started.
    this.sessionHandler.initialize(context, snapshotContext, getMatchPointConfig(), getServiceEndpoints());
    this.cqlHandler.initialize(context, snapshotContext, getMatchPointConfig(), getServiceEndpoints());
    
    this.sessionHandler.start();
    this.cqlHandler.start();
    // counter grows only when stateFlag was nonzero on entry.
    if (flag) {
      AgentState.counter++;
    }
  }
  
  @Override
  public void shutdown() {}
  
  @Override
  public void applyConfig(EntryPointTypeProvider config)
    throws ConfigException
  {
    // The base class applies the config first; before initialization nothing is restarted, since
    // onStart will start the handlers later.
    super.applyConfig(config);
    if (isInitialized())
    {
      this.sessionHandler.start();
      this.cqlHandler.start();
    }
  }
  
  @Override
  public void updateMatchPointDefinitions(List<ServiceEndpointDefinition> updatedDefinitions)
  {
    // Same pattern as applyConfig: base update first, then both handlers restart if the service is
    // initialized.
    super.updateMatchPointDefinitions(updatedDefinitions);
    if (isInitialized())
    {
      this.sessionHandler.start();
      this.cqlHandler.start();
    }
  }
}
