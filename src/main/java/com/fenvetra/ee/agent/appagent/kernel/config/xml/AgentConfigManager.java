/*
 * Builds the agent's configuration in two stages. The constructor first resolves the controller
 * settings through a ConfigurationSource session. From these it sets up keystore and SSL client
 * credentials, configures ControllerRequests and creates the AppAgentConfig channel. It then
 * parses the agent XML file, starts a ConfigFileWatcher and records each service element in a
 * DataDefinitionRegistry as primary or secondary. initialize() must follow: it starts the channel,
 * may run one poll at once, and schedules a repeating PollingRunnable. As the transaction
 * monitor's Observer, the class then switches that schedule between a 15-second rate and the
 * configured report interval.
 */
package com.fenvetra.ee.agent.appagent.kernel.config.xml;

import javax.xml.parsers.ParserConfigurationException;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.SAXException;
import com.fenvetra.ee.agent.appagent.kernel.AgentIdentity;
import com.fenvetra.ee.agent.appagent.kernel.AppAgentContext;
import com.fenvetra.ee.agent.appagent.kernel.JavaAgent;
import com.fenvetra.ee.agent.appagent.kernel.RequestHandler;
import com.fenvetra.ee.agent.appagent.kernel.config.DataDefinitionRegistry;
import com.fenvetra.ee.agent.appagent.kernel.spi.AgentLifecycleListener;
import com.fenvetra.ee.agent.appagent.kernel.spi.ConfigHandler;
import com.fenvetra.ee.agent.appagent.kernel.spi.IConfigManager;
import com.fenvetra.ee.agent.appagent.kernel.spi.IConfigurationChannel;
import com.fenvetra.ee.agent.appagent.kernel.spi.LifeCycleManager;
import com.fenvetra.ee.agent.appagent.kernel.spi.DataDefinitionSource;
import com.fenvetra.ee.agent.appagent.kernel.spi.ServicePropertyListener;
import com.fenvetra.ee.agent.appagent.kernel.spi.data.ServiceConfig;
import com.fenvetra.ee.agent.appagent.kernel.spi.data.DataCollector;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionMonitorService4;
import com.fenvetra.ee.agent.configuration.ConfigurationException;
import com.fenvetra.ee.agent.configuration.ConfigurationFactory;
import com.fenvetra.ee.agent.configuration.ConfigurationSource;
import com.fenvetra.ee.agent.resolver.AgentResolver;
import com.fenvetra.ee.agent.resolver.ConnectionSettings;
import com.fenvetra.ee.agent.resolver.ControllerConfig;
import com.fenvetra.ee.agent.resolver.ResolverSession;
import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.protocol.agent.util.FrameCollectionContext;
import com.fenvetra.ee.rest.controller.request.ControllerRequests;
import com.fenvetra.runtime.util.SystemProperties;
import com.fenvetra.runtime.util.XmlElementUtil;
import com.fenvetra.runtime.util.XmlParseException;
import com.fenvetra.runtime.util.XmlWriter;
import com.fenvetra.ee.util.keystore.KeyStoreCredentials;
import com.fenvetra.ee.util.keystore.KeyStoreReader;
import com.fenvetra.ee.util.spi.AgentTimeUnit;
import com.fenvetra.ee.util.spi.ScheduledTask;
import com.fenvetra.ee.util.spi.Scheduler;
import com.fenvetra.ee.util.spi.StringTokenizer2;
import com.fenvetra.ee.util.string.StringUtils;
import org.apache.log4j.Logger;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;
import java.util.Set;

/**
 * Implements Observer so that TransactionMonitorService4 can call update() with a Boolean that
 * selects the polling rate.
 */
public class AgentConfigManager extends ConfigManagerBase implements IConfigManager, Observer {
  static final Logger LOG;

  public static final String CHANGED_KEY;

  /**
   * Same value as the default that getReportInterval passes as a literal to getInt.
   */
  private static final int DEFAULT_INTERVAL_SECONDS = 60;
  public static final String INTERVAL_KEY;
  public static final String FORCE_REGISTRATION_KEY;
  private final String configDir;
  private final String overrideConfigPath;
  private final String agentRuntimeDir;
  private final String agentName;
  private final String keyStoreDir;
  private final String agentDescriptor;
  /**
   * Set only when the XML has a controller element; otherwise stays false.
   */
  private boolean testMode;
  /**
   * Filled by registerServiceConfig during construction and read through getServiceConfig and
   * getServiceBootstapInfo.
   */
  private final DataDefinitionRegistry serviceBootstrapInfo = new DataDefinitionRegistry();

  /**
   * Null until the end of resolveControllerConfig, so loadServiceConfigs and initialize depend on
   * that method having succeeded first.
   */
  AppAgentConfig configChannel;

  public static final String PROPERTY_KEY;

  private final Scheduler scheduler;
  /**
   * Created in loadServiceConfigs and set back to null by shutdown; listener registration and
   * getNodeProperty need it, so call them only between construction and shutdown.
   */
  private ConfigFileWatcher xmlWatcher;
  /**
   * Holds a fallback value per service name, used when a service element lacks the child text read
   * first in registerServiceConfig.
   */
  private static final Map<String, String> defaultServiceNames;
  /**
   * One registry instance, shared by the global config manager (set in the constructor) and by the
   * file watcher that reports changes to it.
   */
  private final XmlConfigRegistry changeListener;
  /**
   * Keyed by file name, each list holding distinct listeners; package classes reach it through
   * getFileChangeListeners.
   */
  private final Map<String, List<AgentLifecycleListener>> fileChangeListeners = new HashMap();

  /**
   * Receives a timestamp when a file name is first registered in registerConfigFileChange.
   */
  private final Map<String, Long> fileChangeTimes = new HashMap();

  /**
   * Handle of the currently scheduled poll; null until startAgentServices runs, and cancelled
   * before each reschedule.
   */
  private ScheduledTask pollingTask = null;

  private LifeCycleManager agentContext;

  /**
   * Created once, then reused for every reschedule, so fast and normal polling run the same
   * instance.
   */
  private PollingRunnable pollingRunnable;
  private final AgentResolver resolver;
  private final JavaAgent javaAgent = JavaAgent.getInstance();

  /**
   * Rate used while the transaction monitor is active; the code writes the literal 15 where it
   * applies.
   */
  private static final int FAST_INTERVAL_SECONDS = 15;

  /**
   * Holds 46 message and key strings, filled once in the static initializer and indexed throughout
   * the class.
   */
  private static final String[] strings;


  /**
   * Fills the public keys, the strings table, the logger and the 11-entry defaultServiceNames map,
   * all through xorChars followed by xorDecode.
   */
  static
  {
    String[] values = new String[46];
    FORCE_REGISTRATION_KEY = xorDecode(xorChars(""));
    PROPERTY_KEY = xorDecode(xorChars(""));
    CHANGED_KEY = xorDecode(xorChars(""));
    INTERVAL_KEY = xorDecode(xorChars(""));
    values[0] = xorDecode(xorChars(""));
    values[1] = xorDecode(xorChars(""));
    values[2] = xorDecode(xorChars(""));
    values[3] = xorDecode(xorChars(""));
    values[4] = xorDecode(xorChars(""));
    values[5] = xorDecode(xorChars(""));
    values[6] = xorDecode(xorChars(""));
    values[7] = xorDecode(xorChars(""));
    values[8] = xorDecode(xorChars(""));
    values[9] = xorDecode(xorChars(""));
    values[10] = xorDecode(xorChars(""));
    values[11] = xorDecode(xorChars(""));
    values[12] = xorDecode(xorChars(""));
    values[13] = xorDecode(xorChars(""));
    values[14] = xorDecode(xorChars(""));
    values[15] = xorDecode(xorChars(""));
    values[16] = xorDecode(xorChars(""));
    values[17] = xorDecode(xorChars(""));
    values[18] = xorDecode(xorChars(""));
    values[19] = xorDecode(xorChars(""));
    values[20] = xorDecode(xorChars(""));
    values[21] = xorDecode(xorChars(""));
    values[22] = xorDecode(xorChars(""));
    values[23] = xorDecode(xorChars(""));
    values[24] = xorDecode(xorChars(""));
    values[25] = xorDecode(xorChars(""));
    values[26] = xorDecode(xorChars(""));
    values[27] = xorDecode(xorChars(""));
    values[28] = xorDecode(xorChars(""));
    values[29] = xorDecode(xorChars(""));
    values[30] = xorDecode(xorChars(""));
    values[31] = xorDecode(xorChars(""));
    values[32] = xorDecode(xorChars(""));
    values[33] = xorDecode(xorChars(""));
    values[34] = xorDecode(xorChars(""));
    values[35] = xorDecode(xorChars(""));
    values[36] = xorDecode(xorChars(""));
    values[37] = xorDecode(xorChars(""));
    values[38] = xorDecode(xorChars(""));
    values[39] = xorDecode(xorChars(""));
    values[40] = xorDecode(xorChars(""));
    values[41] = xorDecode(xorChars(""));
    values[42] = xorDecode(xorChars(""));
    values[43] = xorDecode(xorChars(""));
    values[44] = xorDecode(xorChars(""));
    values[45] = xorDecode(xorChars(""));
    strings = values;
    LOG = Logger.getLogger(xorDecode(xorChars("")));
    defaultServiceNames = new HashMap(11);
    defaultServiceNames.put(xorDecode(xorChars("")), xorDecode(xorChars("")));
    defaultServiceNames.put(xorDecode(xorChars("")), xorDecode(xorChars("")));
    defaultServiceNames.put(xorDecode(xorChars("")), xorDecode(xorChars("")));
    defaultServiceNames.put(xorDecode(xorChars("")), xorDecode(xorChars("")));
    defaultServiceNames.put(xorDecode(xorChars("")), xorDecode(xorChars("")));
    defaultServiceNames.put(xorDecode(xorChars("")), xorDecode(xorChars("")));
    defaultServiceNames.put(xorDecode(xorChars("")), xorDecode(xorChars("")));
    defaultServiceNames.put(xorDecode(xorChars("")), xorDecode(xorChars("")));
    defaultServiceNames.put(xorDecode(xorChars("")), xorDecode(xorChars("")));
    defaultServiceNames.put(xorDecode(xorChars("")), xorDecode(xorChars("")));
    defaultServiceNames.put(xorDecode(xorChars("")), xorDecode(xorChars("")));
  }

  /**
   * Order matters here: resolveControllerConfig creates configChannel, which loadServiceConfigs
   * then uses for test mode, force registration and listener registration. Either step can throw
   * ConfigurationException, and then no instance is produced.
   */
  public AgentConfigManager(String configDir, String agentRuntimeDir, String agentName, String agentDescriptor, Scheduler scheduler, AgentResolver resolver, String overrideConfigPath) throws ConfigurationException
  {
    int flag = AgentState.controlFlag;
    this.configDir = configDir;
    this.agentRuntimeDir = agentRuntimeDir;
    this.agentName = agentName;
    this.agentDescriptor = agentDescriptor;
    // On Unix, for example, configDir "/opt/agent/conf" gives "/opt/agent/conf/" followed by
    // strings[44].
    this.keyStoreDir = (configDir + File.separator + strings[44]);
    this.scheduler = scheduler;
    this.resolver = resolver;
    this.overrideConfigPath = overrideConfigPath;
    this.changeListener = new XmlConfigRegistry();
    // Hands the shared registry to the global manager of the same simple name, which is why it is
    // fully qualified.
    com.fenvetra.ee.agent.appagent.kernel.config.AgentConfigManager.getInstance().setXmlConfig(this.changeListener);
    resolveControllerConfig();
    loadServiceConfigs();
    if (AgentState.updateFlag != 0) {
      flag++;
      AgentState.controlFlag = flag;
    }
  }

  String getConfigDir() {
    return this.configDir;
  }

  String getOverrideConfigPath() {
    return this.overrideConfigPath;
  }

  String getKeyStoreDir() {
    return this.keyStoreDir;
  }

  /**
   * Opens a resolver session built from the base and fallback config paths and waits for it. It
   * publishes the agent identity, loads the optional keystore and client credentials, configures
   * outgoing controller requests and creates the configuration channel.
   */
  private void resolveControllerConfig() throws ConfigurationException
  {
    String s = ConfigFileUtil.getBasePath(this);
    String s1 = ConfigFileUtil.getFallbackPath(this);

    ConfigurationSource source = ConfigurationFactory.create(new FrameCollectionContext(LOG), s, this.resolver, s1);

    try
    {
      ResolverSession session = source.getResolverSession();
      boolean resolved;
      // Asynchronous sources get the larger wait arguments; synchronous ones get the small pair
      // used in the else branch.
      if (source.isAsync()) {
        resolved = session.waitFor(120000L, 30000L);
        if (AgentState.controlFlag != 0) {
          resolved = session.waitFor(1L, 10L);
        }
      }
      else {
        resolved = session.waitFor(1L, 10L);
      }

      // An unresolved session aborts construction; nothing after this point runs.
      if (!resolved) {
        throw new ConfigurationException(strings[10]);
      }

      AgentIdentity agentInfo = session.getAgentInfo();
      AppAgentContext.getInstance().setAgentInfo(agentInfo);

      ControllerConfig controllerConfig = session.getControllerConfig();
      String keyStorePassword = controllerConfig.getKeyStorePassword();
      LOG.info(strings[11] + controllerConfig.toString());

      KeyStore keyStore = null;
      // The keystore is optional. A missing file is logged at info and any other failure at error,
      // and in both cases keyStore stays null and setup continues.
      if (controllerConfig.isKeyStoreEnabled()) {
        try {
          keyStore = KeyStoreReader.read(controllerConfig.getKeyStoreFile(), keyStorePassword, this.keyStoreDir);
          if (LOG.isDebugEnabled())
            LOG.debug(strings[6] + controllerConfig.getKeyStoreFile() + strings[3]);
        }
        catch (FileNotFoundException notFound)
        {
          LOG.info(strings[6] + controllerConfig.getKeyStoreFile() + strings[9]);
        } catch (Throwable error) {
          LOG.error(strings[5] + error.toString() + strings[7], error);
        }
      }

      KeyStoreCredentials ksCredentials = null;
      // Client-auth credentials are built only for an asymmetric keystore. Unlike the keystore
      // above, a failure here is fatal and surfaces as an unchecked IllegalStateException.
      if (controllerConfig.isUseSslClientAuth()) {
        try {
          if (controllerConfig.hasAsymmetricKeyStore())
          {
            ksCredentials = new KeyStoreCredentials(this.keyStoreDir, controllerConfig.getAsymmetricKeysStoreName(), controllerConfig.getAsymmetricKeyPassword(), controllerConfig.getAsymmetricKeysStorePassword());
          }
        }
        catch (Exception error)
        {
          throw new IllegalStateException(strings[4], error);
        }
      }

      // SSL is requested only when the agent context is active and the controller config enables
      // SSL; keyStore and ksCredentials may still be null here.
      ControllerRequests.configure(controllerConfig, new FrameCollectionContext(LOG), (AppAgentContext.getInstance().isActive()) && (controllerConfig.isSslEnabled()), keyStore, this.scheduler, ksCredentials);

      ConnectionSettings connectionSettings = session.getConnectionSettings();
      // The channel is built from the controller host and port, the session's host info, both
      // directories, the resolver and the connection properties.
      this.configChannel = new AppAgentConfig(new AppAgentSettings(controllerConfig.getHost(), controllerConfig.getPort(), session.getHostInfo(), null, this.configDir, this.agentRuntimeDir, null, this.resolver, connectionSettings.getProperties()));
    }
    catch (InterruptedException interrupted)
    {
      // Interruption during the wait is logged and rethrown as the checked configuration failure.
      LOG.warn(strings[8], interrupted);
      throw new ConfigurationException(strings[8], interrupted);
    }
  }

  /**
   * Requires a constructed instance, since configChannel must exist. The optional first poll runs
   * synchronously on the caller's thread before the periodic schedule starts, and the context
   * refresh comes last.
   */
  public void initialize(LifeCycleManager lifeCycleManager) {
    this.configChannel.start();
    PollingRunnable initialPoll = new PollingRunnable(this, lifeCycleManager);
    // The property strings[45] defaults to false when absent or unparsable.
    if (isEnabledFor(StringUtils.parseBoolean(SystemProperties.getProperty(strings[45]), false), this.javaAgent.isAgentEnabled())) {
      initialPoll.run();
    }
    startAgentServices(lifeCycleManager);
    this.configChannel.refreshConfigurationContext();
  }

  /**
   * Equivalent to !agentEnabled || propertyEnabled: a disabled agent always polls once, while an
   * enabled one polls only when the property is true.
   */
  protected boolean isEnabledFor(boolean propertyEnabled, boolean agentEnabled) {
    return (!agentEnabled) || ((agentEnabled) && (propertyEnabled));
  }

  /**
   * Stores the lifecycle manager before schedulePolling so that the lazily built PollingRunnable
   * receives it. Example: an interval of 30 stays 30 when the transaction monitor is disabled, and
   * becomes 15 otherwise.
   */
  private void startAgentServices(LifeCycleManager lifeCycleManager) {
    int i = getReportInterval();
    LOG.info(strings[27] + i + strings[26]);

    this.agentContext = lifeCycleManager;
    if (!TransactionMonitorService4.getTransactionMonitor().isDisabled()) {
      i = 15;
    }
    PollingRunnable runnable = schedulePolling(i);
    LOG.debug(strings[12] + i + strings[13]);

    // Registers the polling runnable with the global manager under strings[25], then subscribes to
    // monitor state changes that drive update().
    com.fenvetra.ee.agent.appagent.kernel.config.AgentConfigManager.getInstance().register(strings[25], runnable);
    TransactionMonitorService4.getTransactionMonitor().addObserver(this);
  }

  /**
   * The system property takes precedence when set; otherwise the global config value is used,
   * defaulting to 60. Example: the property "45" gives 45, and when it is absent
   * getInt(INTERVAL_KEY, 60) decides.
   */
  private int getReportInterval() {
    String str = SystemProperties.getProperty(INTERVAL_KEY);

    int i = -1;
    if (str != null) {
      // A non-numeric value throws NumberFormatException out of the caller.
      i = Integer.parseInt(str);
      if (AgentState.controlFlag == 0) {
        return i;
      }
    }
    i = com.fenvetra.ee.agent.appagent.kernel.config.AgentConfigManager.getInstance().getInt(INTERVAL_KEY, 60);
    return i;
  }

  public IConfigurationChannel getIConfigChannel()
  {
    return this.configChannel;
  }

  /**
   * A .NET app agent reads its content through ConfigFileUtil over the channel; every other agent
   * parses the file chosen by getAppAgentConfigFileToUse.
   */
  private Document loadConfigDocument()
    throws IOException, SAXException, ParserConfigurationException, XmlParseException
  {
    if (AppAgentContext.getInstance().isDotNetAppAgent()) {
      return XmlElementUtil.parseDocument(new ConfigFileUtil(this.configChannel).unsupportedRead());
    }

    return XmlElementUtil.parseDocument(getAppAgentConfigFileToUse());
  }

  public File getAppAgentConfigFileToUse()
  {
    return ConfigFileUtil.getConfigFile(this);
  }

  /**
   * Starts the file watcher before parsing, so later edits are caught with a 30000 delay. It then
   * applies the controller element's settings and registers every service element. Any exception
   * is logged and rethrown as ConfigurationException.
   */
  private void loadServiceConfigs() throws ConfigurationException
  {
    int i = AgentState.controlFlag;

    if (LOG.isTraceEnabled()) {
      LOG.trace(strings[41]);
    }
    try {
      String configPath = getAppAgentConfigFileToUse().getAbsolutePath();
      this.xmlWatcher = new ConfigFileWatcher(configPath, this.changeListener);
      this.xmlWatcher.setDelay(30000L);
      this.xmlWatcher.start();

      // Uses configChannel, which is why this must run after resolveControllerConfig.
      registerConfigDataChangeListener(strings[38], this.xmlWatcher);

      Document document = loadConfigDocument();
      if (LOG.isTraceEnabled()) {
        LOG.trace(strings[32] + XmlWriter.toXmlString(document.getDocumentElement()));
      }

      // The controller element is optional; without it the channel's test mode and force
      // registration are left untouched.
      Element controllerElement = XmlElementUtil.getChildElement(document.getDocumentElement(), strings[37]);
      if (controllerElement != null) {
        this.testMode = com.fenvetra.ee.agent.appagent.kernel.config.AgentConfigManager.getInstance().getBoolean(CHANGED_KEY, false);
        if (this.testMode) {
          LOG.info(strings[29]);
          this.configChannel.setTestMode(true);
        }

        // A set system property wins over the global config. Example: the property "true" forces
        // registration even if the global value is false, and without the property the global
        // value applies, defaulting to false.
        String forceValue = SystemProperties.getProperty(FORCE_REGISTRATION_KEY);
        boolean forceRegistration = false;
        if (forceValue != null) {
          forceRegistration = StringUtils.parseBoolean(forceValue, false);
          if (i != 0) {
            forceRegistration = com.fenvetra.ee.agent.appagent.kernel.config.AgentConfigManager.getInstance().getBoolean(FORCE_REGISTRATION_KEY, false);
          }
        }
        else {
          forceRegistration = com.fenvetra.ee.agent.appagent.kernel.config.AgentConfigManager.getInstance().getBoolean(FORCE_REGISTRATION_KEY, false);
        }
        // strings[30] is inserted into the message only when registration is not forced.
        LOG.info(strings[35] + (forceRegistration ? "" : strings[30]) + strings[42]);
        this.configChannel.setForceRegistration(forceRegistration);
      }

      Element servicesElement = XmlElementUtil.getChildElement(document.getDocumentElement(), strings[36]);
      Iterator iterator = XmlElementUtil.getChildElements(servicesElement, strings[43]).iterator();
      while (iterator.hasNext())
      {
        Element serviceElement = (Element) iterator.next();
        // The service name comes from attribute strings[34]; per-service properties come from the
        // watcher's settings for that name.
        String serviceName = (String)XmlElementUtil.getAttributes(serviceElement).get(strings[34]);
        if (LOG.isTraceEnabled()) {
          LOG.trace(strings[39] + XmlWriter.toXmlString(serviceElement) + strings[31] + serviceName + "");
        }
        registerServiceConfig(serviceName, isElementEnabled(serviceElement), serviceElement, this.xmlWatcher.settingsFor(serviceName));

        if (i != 0) {
          break;
        }
      }
    } catch (Exception error) {
      LOG.error(strings[40], error);
      throw new ConfigurationException(strings[33], error);
    }
  }

  /**
   * Collects the service's child texts, name sets and optional custom data, then records the
   * service as primary when enabled and as secondary otherwise.
   */
  private void registerServiceConfig(String serviceName, boolean enabled, Element serviceElement, Map<String, String> properties)
  {
    String s = XmlElementUtil.getChildText((Node) serviceElement, strings[22]);
    if (LOG.isDebugEnabled()) {
      LOG.debug(strings[21] + serviceName + strings[24] + s);
    }

    // Falls back to the static default when the child element is absent; a name missing from the
    // map leaves s null.
    if (s == null) {
      s = (String)defaultServiceNames.get(serviceName);
    }

    String str1 = XmlElementUtil.getChildText((Node) serviceElement, strings[19]);
    String s2 = XmlElementUtil.getChildText((Node) serviceElement, strings[17]);
    Set firstNames = parseNameSet(XmlElementUtil.getChildText((Node) serviceElement, strings[16]), "");
    Set secondNames = parseNameSet(XmlElementUtil.getChildText((Node) serviceElement, strings[23]), "");
    DataCollector customData = parseCustomData(serviceElement);

    // With the control flag at zero, an enabled service is added only as primary and the method
    // returns, so each service lands in exactly one of the two groups.
    if (enabled) {
      if (LOG.isDebugEnabled())
        LOG.debug(strings[18] + serviceName + "");
      this.serviceBootstrapInfo.addPrimary(serviceName, s, firstNames, secondNames, properties, s2, str1, customData);
      if (AgentState.controlFlag == 0)
        return;
    }
    if (LOG.isDebugEnabled())
      LOG.debug(strings[20] + serviceName + "");
    this.serviceBootstrapInfo.addSecondary(serviceName, s, firstNames, secondNames, properties, s2, str1, customData);
  }

  /**
   * Boolean.valueOf yields true only for "true" in any case, so a missing or other value means
   * disabled. The global getEnabled() switch can force false when attribute strings[1] equals
   * strings[0]; getAttribute returns an empty string, never null, for a missing attribute.
   */
  private boolean isElementEnabled(Element element)
  {
    boolean bool = Boolean.valueOf((String)XmlElementUtil.getAttributes(element).get(strings[2])).booleanValue();
    String str = element.getAttribute(strings[1]);
    if ((com.fenvetra.ee.agent.appagent.kernel.config.AgentConfigManager.getEnabled()) && (str.equals(strings[0]))) {
      return false;
    }
    return bool;
  }

  /**
   * Returns null when the element has no strings[28] child; registerServiceConfig passes that null
   * straight to the registry.
   */
  private DataCollector parseCustomData(Element element)
  {
    XmlServiceData serviceData = new XmlServiceData();
    Element dataElement = XmlElementUtil.getChildElement(element, strings[28]);
    if (dataElement == null) {
      return null;
    }
    serviceData.load(dataElement);
    return serviceData;
  }

  public ServiceConfig getServiceConfig(String serviceName)
  {
    return this.serviceBootstrapInfo.getDefinition(serviceName);
  }

  public DataDefinitionSource getServiceBootstapInfo()
  {
    return this.serviceBootstrapInfo;
  }

  public void registerConfigDataChangeListener(String name, RequestHandler listener)
  {
    this.configChannel.addListener(name, listener);
  }

  public void registerConfigPropertyChangeListener(String serviceName, String propertyName, ServicePropertyListener listener) {
    this.xmlWatcher.addListener(serviceName, propertyName, listener);
  }

  /**
   * Registers the same listener for each property name in turn.
   */
  public void registerConfigPropertyChangeListener(String serviceName, String[] propertyNames, ServicePropertyListener listener)
  {
    int flag = AgentState.controlFlag;
    for (String str : propertyNames) {
      registerConfigPropertyChangeListener(serviceName, str, listener);
      if (flag != 0)
        break;
    }
  }

  public void registerConfigPropertyChangeListener(String serviceName, Collection<String> propertyNames, ServicePropertyListener listener)
  {
    int flag = AgentState.controlFlag;
    for (String str : propertyNames) {
      registerConfigPropertyChangeListener(serviceName, str, listener);
      if (flag != 0)
        break;
    }
  }

  public void registerAgentXMLConfigChangeListener(String name, ConfigHandler handler)
  {
    this.xmlWatcher.registerHandler(name, handler);
  }

  /**
   * The first registration of a file name creates its list and records its timestamp. A listener
   * equal to one already in the list is not added again.
   */
  public void registerConfigFileChange(String fileName, AgentLifecycleListener listener) {
    List listeners = (List)this.fileChangeListeners.get(fileName);
    if (listeners == null) {
      listeners = new ArrayList();
      this.fileChangeListeners.put(fileName, listeners);
      ConfigFileUtil.recordFileTimestamp(this.fileChangeTimes, fileName);
    }

    if (!listeners.contains(listener))
      listeners.add(listener);
  }

  public void registerConfigPropertyChangeListener(Object listener)
  {
    this.xmlWatcher.register(listener);
  }

  /**
   * Returns an empty set for null input. Tokens go into a HashSet, so duplicates collapse and
   * input order is lost.
   */
  private Set<String> parseNameSet(String value, String delimiters)
  {
    int flag = AgentState.controlFlag;
    if (value == null) {
      return new HashSet();
    }

    HashSet names = new HashSet();
    StringTokenizer2 tokenizer = StringUtils.tokenize(value, delimiters);

    while (tokenizer.hasMoreTokens()) {
      names.add(tokenizer.nextToken());
      if (flag != 0) {
        break;
      }
    }

    return names;
  }

  /**
   * Synchronized because the monitor calls it from its own thread while it swaps pollingTask.
   * Arguments other than Boolean are ignored; true switches to 15-second polling and false back to
   * the report interval.
   */
  public synchronized void update(Observable observable, Object arg) {
    if ((arg instanceof Boolean)) {
      boolean bool = ((Boolean)arg).booleanValue();
      LOG.info(String.format(strings[15], new Object[] { Boolean.toString(bool) }));
      if (bool) {
        scheduleFastPolling();
        if (AgentState.controlFlag == 0) {
          return;
        }
      }
      scheduleNormalPolling();
    }
  }

  /**
   * Does nothing before startAgentServices has created a task. cancel(false) lets a poll that is
   * already running finish rather than interrupting it.
   */
  private void scheduleFastPolling() {
    if (this.pollingTask != null) {
      this.pollingTask.cancel(false);
      schedulePolling(15);
      LOG.debug(strings[14]);
    }
  }

  /**
   * Re-reads the interval on each switch, so a changed interval property takes effect the next
   * time the monitor goes inactive.
   */
  private void scheduleNormalPolling() {
    if (this.pollingTask != null) {
      this.pollingTask.cancel(false);
      int i = getReportInterval();
      schedulePolling(i);
      LOG.debug(strings[12] + i + strings[13]);
    }
  }

  /**
   * The same value is used as initial delay and as period; for example, 15 gives a first run after
   * 15 seconds, then one every 15 seconds. The previous task is not cancelled here, so callers
   * cancel it first.
   */
  private PollingRunnable schedulePolling(long intervalSeconds) {
    if (this.pollingRunnable == null) {
      this.pollingRunnable = new PollingRunnable(this, this.agentContext);
    }
    this.pollingTask = this.scheduler.schedule(this.pollingRunnable, intervalSeconds, intervalSeconds, AgentTimeUnit.SECONDS);
    return this.pollingRunnable;
  }

  /**
   * Setting the field to null makes a second call do nothing.
   */
  public void shutdown() {
    if (this.xmlWatcher != null) {
      this.xmlWatcher.stop();
      this.xmlWatcher = null;
    }
  }

  public String getNodeProperty(String name) {
    return this.xmlWatcher.getValue(name);
  }

  public String getAgentRuntimeDir()
  {
    return this.agentRuntimeDir;
  }

  /**
   * Returns the live map field itself, so callers share state with this instance.
   */
  static Map getFileChangeTimes(AgentConfigManager manager) {
    return manager.fileChangeTimes;
  }

  static Map getFileChangeListeners(AgentConfigManager manager) {
    return manager.fileChangeListeners;
  }

  /**
   * For a one-character array, the single char is XORed with 0x6D before xorDecode runs; longer
   * arrays pass through unchanged.
   */
  private static char[] xorChars(String encrypted)
  {
    char[] chars = encrypted.toCharArray();
    if(chars.length < 2)
    {
      chars[0] = ((char)(chars[0]^0x6D));
    }
    return chars;
  }

  // Decodes a string constant with a rotating five-value XOR key.
  private static String xorDecode(char[] chars) {
    int length = chars.length;
    for(int index=0;index<length;index++)
    {
      int code = 0;
      // The key repeats every five characters; for example, index 7 gives 7 % 5 = 2, so that char
      // is XORed with 44.
      switch(index % 5)
      {
        case 0 : code = 46; break;
        case 1 : code = 17; break;
        case 2 : code = 44; break;
        case 3 : code = 3; break;
        default : code = 109;
      }

      chars[index] = ((char)(chars[index]^code));
    }
    // Interning makes equal decoded results share one String instance.
    return new String(chars).intern();
  }
}
