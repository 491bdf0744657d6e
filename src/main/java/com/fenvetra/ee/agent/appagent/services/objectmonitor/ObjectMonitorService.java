/*
 * Runs the agent's object and memory monitoring service: it builds the memory monitor, operation
 * manager, instance-count support, custom-cache toggle and collection tracker, then routes
 * configuration property changes to them and to static settings in the collection classes. The
 * kernel must call setServiceContext, configure, start and allServicesStarted in that order,
 * because each step reads fields the one before it set. Property changes arrive through
 * servicePropertyChanged, which checks the key against a long chain of table entries and falls
 * back to applyCollectionSetting. The monitor, operation manager, event sender and tracker are
 * held in static fields so other code can reach them through static getters once start has run.
 * hotDisable and hotEnable pause and resume the components without tearing them down.
 */
package com.fenvetra.ee.agent.appagent.services.objectmonitor;

import org.w3c.dom.Element;
import com.fenvetra.protocol.StringMatchReader;
import com.fenvetra.ee.agent.appagent.kernel.AppAgentContext;
import com.fenvetra.ee.agent.appagent.kernel.KernelContext;
import com.fenvetra.ee.agent.appagent.kernel.spi.AgentRuntimeApi;
import com.fenvetra.ee.agent.appagent.kernel.spi.AgentStartException;
import com.fenvetra.ee.agent.appagent.kernel.spi.AgentStartupException;
import com.fenvetra.ee.agent.appagent.kernel.spi.AgentStopException;
import com.fenvetra.ee.agent.appagent.kernel.spi.ServicePropertyListener;
import com.fenvetra.ee.agent.appagent.kernel.spi.data.ConfigData;
import com.fenvetra.ee.agent.appagent.kernel.spi.data.DataCollector;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.InstrumentationContext;
import com.fenvetra.ee.agent.appagent.services.logmonitoring.LogMonitorSettings;
import com.fenvetra.ee.agent.appagent.services.objectmonitor.config.AppAgentOperationConfigHandler;
import com.fenvetra.ee.agent.appagent.services.objectmonitor.config.MemoryConfigurationHandler;
import com.fenvetra.ee.agent.appagent.services.objectmonitor.config.MonitorConfigGate;
import com.fenvetra.ee.agent.appagent.services.objectmonitor.memory.CustomCacheManager;
import com.fenvetra.ee.agent.appagent.services.objectmonitor.memory.MemoryCollectionMonitor;
import com.fenvetra.ee.agent.appagent.services.objectmonitor.memory.MemoryCollectionState;
import com.fenvetra.ee.agent.appagent.services.objectmonitor.memory.MemoryMonitorToggle;
import com.fenvetra.ee.agent.appagent.services.objectmonitor.memory.ObjectMemoryMonitor2;
import com.fenvetra.ee.agent.appagent.services.objectmonitor.memory.collections.CollectionConstants;
import com.fenvetra.ee.agent.appagent.services.objectmonitor.memory.collections.CollectionFilter;
import com.fenvetra.ee.agent.appagent.services.objectmonitor.memory.collections.CollectionSupport;
import com.fenvetra.ee.agent.appagent.services.objectmonitor.memory.collections.CollectionTracker;
import com.fenvetra.ee.agent.appagent.services.objectmonitor.memory.collections.MemoryCollectionController;
import com.fenvetra.ee.agent.appagent.services.objectmonitor.memory.instancecount.InstanceCountSupport;
import com.fenvetra.ee.agent.appagent.services.objectmonitor.operations.ContentSummaryTracker;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.MonitorLimits;
import com.fenvetra.ee.agent.commonservices.CommonServices;
import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.ee.controller.api.constants.EventType;
import com.fenvetra.ee.controller.api.constants.NotificationSeverity;
import com.fenvetra.ee.events.AgentEventData;
import com.fenvetra.runtime.util.Clock;
import com.fenvetra.runtime.util.XmlElementUtil;
import com.fenvetra.ee.util.collections.CollectionUtils;
import com.fenvetra.ee.util.spi.Scheduler;
import com.fenvetra.ee.util.string.PatternBuilder;
import com.fenvetra.ee.util.string.StringUtils;
import org.apache.log4j.Logger;

import java.lang.instrument.Instrumentation;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class ObjectMonitorService
  implements ObjectMonitorContext, ServicePropertyListener
{
  /**
   * Assigned in the static block at the end of the class, not at its declaration.
   */
  private static Logger logger;
  private KernelContext serviceContext;
  private ConfigData serviceData;
  private MemoryConfigurationHandler configListener;
  /**
   * Key under which start registers the memory configuration handler for data changes.
   */
  private static final String MEMORY_CONFIG_KEY;
  /**
   * Key under which start registers the operation configuration handler for data changes.
   */
  private static final String OPERATION_CONFIG_KEY;
  /**
   * Static so that getMemoryMonitor can hand it to code that has no service instance; it is null
   * until start builds it.
   */
  private static ObjectMemoryMonitor2 memoryMonitor;
  private Instrumentation instrumentation;
  /**
   * Filled in configure from a child element of the collector's XML; it stays null when that
   * element is absent and is then passed to CollectionConstants.initialize as null.
   */
  private String[] includeList;
  private String[] excludeList;
  private InstanceCountSupport instanceCountMonitor;
  /**
   * Built by ObjectMonitorFactory in start; scheduleExpiry, scheduleRecurring, releaseObjects and
   * the mapping helpers dereference it, so they depend on start having run.
   */
  private static AppAgentOperationManager monitorService;
  private AppAgentOperationConfigHandler dataChangeListener;
  private static CommonServices eventSender;
  private InstrumentationContext bciEngine;
  private MemoryMonitorToggle memoryTracker;
  private volatile boolean enabled;
  private MemoryCollectionMonitor memoryPolicy;
  private static CollectionTracker collectionTracker;
  /**
   * Volatile because property callbacks write it and applyMonitoringState reads it, possibly on
   * another thread.
   */
  private volatile boolean fullCollection;
  private static final String RESERVED_KEY;
  /**
   * Table filled by the first static block; the code indexes into it for property keys, log text
   * and event text.
   */
  private static final String[] encodedStrings;

  /**
   * Builds the 88-entry table, producing each entry with toKeyChars and then decode; the three key
   * constants are produced the same way before the table.
   */
  static
  {
    String[] arrayOfString = new String[88];
    OPERATION_CONFIG_KEY = decode(toKeyChars(""));
    MEMORY_CONFIG_KEY = decode(toKeyChars(""));
    RESERVED_KEY = decode(toKeyChars(""));
    arrayOfString[0] = decode(toKeyChars(""));
    arrayOfString[1] = decode(toKeyChars(""));
    arrayOfString[2] = decode(toKeyChars(""));
    arrayOfString[3] = decode(toKeyChars(""));
    arrayOfString[4] = decode(toKeyChars(""));
    arrayOfString[5] = decode(toKeyChars(""));
    arrayOfString[6] = decode(toKeyChars(""));
    arrayOfString[7] = decode(toKeyChars(""));
    arrayOfString[8] = decode(toKeyChars(""));
    arrayOfString[9] = decode(toKeyChars(""));
    arrayOfString[10] = decode(toKeyChars(""));
    arrayOfString[11] = decode(toKeyChars(""));
    arrayOfString[12] = decode(toKeyChars(""));
    arrayOfString[13] = decode(toKeyChars(""));
    arrayOfString[14] = decode(toKeyChars(""));
    arrayOfString[15] = decode(toKeyChars(""));
    arrayOfString[16] = decode(toKeyChars(""));
    arrayOfString[17] = decode(toKeyChars(""));
    arrayOfString[18] = decode(toKeyChars(""));
    arrayOfString[19] = decode(toKeyChars(""));
    arrayOfString[20] = decode(toKeyChars(""));
    arrayOfString[21] = decode(toKeyChars(""));
    arrayOfString[22] = decode(toKeyChars(""));
    arrayOfString[23] = decode(toKeyChars(""));
    arrayOfString[24] = decode(toKeyChars(""));
    arrayOfString[25] = decode(toKeyChars(""));
    arrayOfString[26] = decode(toKeyChars(""));
    arrayOfString[27] = decode(toKeyChars(""));
    arrayOfString[28] = decode(toKeyChars(""));
    arrayOfString[29] = decode(toKeyChars(""));
    arrayOfString[30] = decode(toKeyChars(""));
    arrayOfString[31] = decode(toKeyChars(""));
    arrayOfString[32] = decode(toKeyChars(""));
    arrayOfString[33] = decode(toKeyChars(""));
    arrayOfString[34] = decode(toKeyChars(""));
    arrayOfString[35] = decode(toKeyChars(""));
    arrayOfString[36] = decode(toKeyChars(""));
    arrayOfString[37] = decode(toKeyChars(""));
    arrayOfString[38] = decode(toKeyChars(""));
    arrayOfString[39] = decode(toKeyChars(""));
    arrayOfString[40] = decode(toKeyChars(""));
    arrayOfString[41] = decode(toKeyChars(""));
    arrayOfString[42] = decode(toKeyChars(""));
    arrayOfString[43] = decode(toKeyChars(""));
    arrayOfString[44] = decode(toKeyChars(""));
    arrayOfString[45] = decode(toKeyChars(""));
    arrayOfString[46] = decode(toKeyChars(""));
    arrayOfString[47] = decode(toKeyChars(""));
    arrayOfString[48] = decode(toKeyChars(""));
    arrayOfString[49] = decode(toKeyChars(""));
    arrayOfString[50] = decode(toKeyChars(""));
    arrayOfString[51] = decode(toKeyChars(""));
    arrayOfString[52] = decode(toKeyChars(""));
    arrayOfString[53] = decode(toKeyChars(""));
    arrayOfString[54] = decode(toKeyChars(""));
    arrayOfString[55] = decode(toKeyChars(""));
    arrayOfString[56] = decode(toKeyChars(""));
    arrayOfString[57] = decode(toKeyChars(""));
    arrayOfString[58] = decode(toKeyChars(""));
    arrayOfString[59] = decode(toKeyChars(""));
    arrayOfString[60] = decode(toKeyChars(""));
    arrayOfString[61] = decode(toKeyChars(""));
    arrayOfString[62] = decode(toKeyChars(""));
    arrayOfString[63] = decode(toKeyChars(""));
    arrayOfString[64] = decode(toKeyChars(""));
    arrayOfString[65] = decode(toKeyChars(""));
    arrayOfString[66] = decode(toKeyChars(""));
    arrayOfString[67] = decode(toKeyChars(""));
    arrayOfString[68] = decode(toKeyChars(""));
    arrayOfString[69] = decode(toKeyChars(""));
    arrayOfString[70] = decode(toKeyChars(""));
    arrayOfString[71] = decode(toKeyChars(""));
    arrayOfString[72] = decode(toKeyChars(""));
    arrayOfString[73] = decode(toKeyChars(""));
    arrayOfString[74] = decode(toKeyChars(""));
    arrayOfString[75] = decode(toKeyChars(""));
    arrayOfString[76] = decode(toKeyChars(""));
    arrayOfString[77] = decode(toKeyChars(""));
    arrayOfString[78] = decode(toKeyChars(""));
    arrayOfString[79] = decode(toKeyChars(""));
    arrayOfString[80] = decode(toKeyChars(""));
    arrayOfString[81] = decode(toKeyChars(""));
    arrayOfString[82] = decode(toKeyChars(""));
    arrayOfString[83] = decode(toKeyChars(""));
    arrayOfString[84] = decode(toKeyChars(""));
    arrayOfString[85] = decode(toKeyChars(""));
    arrayOfString[86] = decode(toKeyChars(""));
    arrayOfString[87] = decode(toKeyChars(""));
    // Published only after every slot is written, so the final field never refers to a partly
    // filled array.
    encodedStrings = arrayOfString;
  }

  /**
   * Entry 4 also serves as the service name in configure's listener registration and in start's
   * replay of stored properties.
   */
  public String getName()
  {
    return encodedStrings[4];
  }

  /**
   * Must run before configure and start, which both read serviceContext; the Instrumentation is
   * cached here for applyMonitoringState.
   */
  public void setServiceContext(KernelContext paramAgentContext)
  {
    this.serviceContext = paramAgentContext;
    this.instrumentation = this.serviceContext.getInstrumentation();
  }

  /**
   * Stores the config, builds the collection policy from its properties, reads the include and
   * exclude match lists from the collector XML, and registers this object for changes to 51 listed
   * property keys.
   */
  public void configure(ConfigData paramConfigData)
    throws AgentStartupException
  {
    // Reads AgentState.flag once; when it is nonzero, the shared counter is incremented at the end
    // of the method.
    boolean bool = AgentState.flag != 0;
    this.serviceData = paramConfigData;
    this.memoryPolicy = new MemoryCollectionMonitor(this.serviceContext, paramConfigData.getProperties());
    DataCollector localConfigElementData = paramConfigData.getCollector();
    // Without a collector, both match lists keep their current values, which are null on a first
    // call.
    if (null != localConfigElementData) {
      Element localElement1 = (Element)localConfigElementData.getElement();
      Element localElement2 = XmlElementUtil.getChildElement(localElement1, encodedStrings[87]);
      if (localElement2 != null) {
        this.includeList = StringMatchReader.parseMatch(localElement2).getInList();
      }
      Element localElement3 = XmlElementUtil.getChildElement(localElement1, encodedStrings[86]);
      if (localElement3 != null) {
        this.excludeList = StringMatchReader.parseMatch(localElement3).getInList();
      }
    }
    // Keys whose changes the config manager reports to servicePropertyChanged; start also replays
    // every stored property, whether or not its key is listed here.
    String[] arrayOfString = { encodedStrings[71], encodedStrings[61], encodedStrings[56], encodedStrings[84],
      encodedStrings[48], encodedStrings[52], encodedStrings[83], encodedStrings[59], encodedStrings[85],
      encodedStrings[82], encodedStrings[53], encodedStrings[51], encodedStrings[55], encodedStrings[44],
      encodedStrings[47], encodedStrings[62], encodedStrings[67], encodedStrings[65], encodedStrings[68],
      encodedStrings[72], encodedStrings[78], encodedStrings[76], encodedStrings[63], encodedStrings[81],
      encodedStrings[81], encodedStrings[50], encodedStrings[42], encodedStrings[43], encodedStrings[68],
      encodedStrings[60], encodedStrings[28], encodedStrings[34], encodedStrings[35], encodedStrings[33],
      encodedStrings[69], encodedStrings[49], encodedStrings[27], encodedStrings[30], encodedStrings[32],
      encodedStrings[38], encodedStrings[31], encodedStrings[45], encodedStrings[42], encodedStrings[26],
      encodedStrings[29], encodedStrings[39], encodedStrings[70], encodedStrings[77], encodedStrings[73],
      encodedStrings[46], encodedStrings[79] };
    this.serviceContext.getKernel().getConfigManager().registerConfigPropertyChangeListener(encodedStrings[4], arrayOfString, this);
    if (bool) {
      int i = AgentState.count;
      i++;
      AgentState.count = i;
    }
  }

  /**
   * Wires the components in dependency order: the memory monitor first, because the factory takes
   * it; then the operation manager, which the policy and the operation handler need; then
   * instance-count support and the cache toggle, which the memory handler needs. The stored
   * properties are replayed last because servicePropertyChanged uses every one of these.
   */
  public void start()
    throws AgentStartException
  {
    boolean bool = AgentState.flag != 0;
    // The instrumentation registry from this context feeds the memory monitor and the cache
    // manager.
    this.bciEngine = ((InstrumentationContext)this.serviceContext.resolveInterceptor(InstrumentationContext.class));

    eventSender = this.serviceContext.getAgentRuntime().getEventService();
    Scheduler localScheduler = this.serviceContext.getConfigManager();

    memoryMonitor = new ObjectMemoryMonitor2(this.serviceContext.getKernel().getConfigManager().getIConfigChannel(),
      localScheduler, this.bciEngine
      .getInstrumentationRegistry(), this.serviceContext, this.memoryPolicy);

    monitorService = ObjectMonitorFactory.create(memoryMonitor, this.serviceContext
      .getConfigManager(), eventSender, this.bciEngine, this.serviceContext);
    // Completes the policy created in configure, so configure must run before start.
    this.memoryPolicy.setCollector(monitorService);

    this.dataChangeListener = new AppAgentOperationConfigHandler(monitorService);
    this.serviceContext.getKernel().getConfigManager().registerConfigDataChangeListener(OPERATION_CONFIG_KEY, this.dataChangeListener);
    this.instanceCountMonitor = new InstanceCountSupport(this.serviceContext.getKernel().getConfigManager().getIConfigChannel(),
      localScheduler, memoryMonitor, eventSender);
    CustomCacheManager localCustomCacheManager = new CustomCacheManager(logger, this.bciEngine, localScheduler);
    this.memoryTracker = new MemoryMonitorToggle(localCustomCacheManager, eventSender);

    this.configListener = new MemoryConfigurationHandler(localCustomCacheManager, this.instanceCountMonitor,
      memoryMonitor);
    this.serviceContext.getKernel().getConfigManager().registerConfigDataChangeListener(MEMORY_CONFIG_KEY, this.configListener);
    collectionTracker = new CollectionTracker(eventSender);
    // Replays each stored property through the normal change path, so the initial settings and
    // later changes go through the same code; when the flag read at entry is nonzero, the loop
    // stops after the first key.
    Map localObject = this.serviceData.getProperties();
    for (String str : (Set<String>)localObject.keySet()) {
      servicePropertyChanged(encodedStrings[4], str, (String)localObject.get(str));
      if (bool) {
        break;
      }
    }
    // If the counter is nonzero, the flag is set to 0 when it was nonzero at entry and to 1 when
    // it was zero.
    if (AgentState.count != 0) {
      AgentState.flag = bool ? 0 : 1;
    }
  }

  /**
   * Called once all services are up, so CollectionConstants is initialized only after the
   * instrumentation context and the other services exist.
   */
  public void allServicesStarted()
  {
    applyMonitoringState();
  }

  /**
   * Initializes the collection constants with instrumentation, event sender, BCI engine and both
   * match lists, then starts collection if the gate allows. With full collection set, field values
   * are collected instead and the method returns when the flag is zero; otherwise it also calls
   * start.
   */
  private void applyMonitoringState() {
    CollectionConstants.initialize(this.instrumentation, eventSender, this.bciEngine,
      this.includeList, this.excludeList);

    if (MonitorConfigGate.isCollectionEnabled()) {
      if (this.fullCollection)
      {
        CollectionConstants.collectFieldValues();
        if (AgentState.flag == 0) {
          return;
        }
      }
      CollectionConstants.start();
    }
  }

  /**
   * Null until start runs.
   */
  public static AppAgentOperationManager getMonitorService()
  {
    return monitorService;
  }

  public static CollectionTracker getCollectionTracker()
  {
    return collectionTracker;
  }

  public static CommonServices getEventSender()
  {
    return eventSender;
  }

  /**
   * Always throws, so the service cannot be stopped through this path; hotDisable and hotEnable
   * are the operations this class provides for pausing and resuming.
   */
  public void stop()
    throws AgentStopException
  {
    throw new UnsupportedOperationException();
  }

  /**
   * Stops collection and the operation manager first, then suspends instance counting and disables
   * the memory monitor, so no new work reaches components that are being paused.
   */
  public void hotDisable()
  {
    CollectionConstants.stop();
    monitorService.stop();
    this.instanceCountMonitor.suspend();
    memoryMonitor.disable();
    this.memoryTracker.stopMonitoring();
  }

  /**
   * Resets the memory monitor before restarting the operation manager, so the manager does not
   * resume against data left over from before the pause.
   */
  public void hotEnable()
  {
    CollectionConstants.startIfConfigured();
    memoryMonitor.reset();
    monitorService.start();
    this.instanceCountMonitor.resume();
    this.memoryTracker.startIfEnabled();
  }

  public static ObjectMemoryMonitor2 getMemoryMonitor()
  {
    return memoryMonitor;
  }

  /**
   * Fallback for keys that servicePropertyChanged does not handle. An empty value is ignored;
   * otherwise the value is split into an array and the key is matched against the class-name and
   * field-name list setters, the full-collection flag, and three settings that also live on the
   * active collector.
   */
  private void applyCollectionSetting(String value, String key)
  {
    boolean bool = AgentState.flag != 0;
    if (StringUtils.isEmpty(value)) {
      return;
    }
    try
    {
      String[] arrayOfString = PatternBuilder.split(value, "");
      // With the flag zero, the first matching key applies its setting and returns; with the flag
      // nonzero, control goes on to the later checks.
      if (encodedStrings[28].equals(key)) {
        MemoryCollectionController.setClassNamesDefault(arrayOfString);
        if (!bool) {
          return;
        }
      }
      if (encodedStrings[34].equals(key)) {
        MemoryCollectionController.setExtraClassNames(arrayOfString);
        if (!bool) {
          return;
        }
      }
      if (encodedStrings[35].equals(key)) {
        MemoryCollectionController.setClassNamesOverride(arrayOfString);
        if (!bool) {
          return;
        }
      }
      if (encodedStrings[33].equals(key)) {
        MemoryCollectionController.setDynamicClassNames(arrayOfString);
        if (!bool) {
          return;
        }
      }
      if (encodedStrings[27].equals(key)) {
        MemoryCollectionController.setFieldNamesOverride(arrayOfString);
        if (!bool) {
          return;
        }
      }
      if (encodedStrings[30].equals(key)) {
        MemoryCollectionController.setDynamicFieldNames(arrayOfString);
        if (!bool) {
          return;
        }
      }
      if (encodedStrings[32].equals(key)) {
        MemoryCollectionController.setFieldNamesDefault(arrayOfString);
        if (!bool) {
          return;
        }
      }
      if (encodedStrings[38].equals(key)) {
        MemoryCollectionController.setExtraFieldNames(arrayOfString);
        if (!bool) {
          return;
        }
      }
      if (encodedStrings[31].equals(key)) {
        this.fullCollection = StringUtils.parseBoolean(value, false);
        if (!bool) {
          return;
        }
      }
      // When a collector exists it gets the raw key and value; with no collector yet, the static
      // field is written instead, so the setting is still in place when a collector is later
      // created.
      if (encodedStrings[39].equals(key)) {
        MemoryCollectionState localMemoryCollectionState = CollectionConstants.getCollector();
        if (localMemoryCollectionState != null)
        {
          localMemoryCollectionState.update(key, value);
          if (bool) {
            MemoryCollectionState.eventsSuppressed = StringUtils.parseBoolean(value, false);
          }
        }
        else {
          MemoryCollectionState.eventsSuppressed = StringUtils.parseBoolean(value, false);
        }
        if (!bool) {
          return;
        }
      }
      if (encodedStrings[26].equals(key)) {
        MemoryCollectionState localMemoryCollectionState = CollectionConstants.getCollector();
        if (localMemoryCollectionState != null)
        {
          localMemoryCollectionState.update(key, value);
          if (bool) {
            // The current sample rate is passed as the parseInt fallback.
            MemoryCollectionState.sampleRate = StringUtils.parseInt(value, MemoryCollectionState.sampleRate);
          }
        }
        else {
          MemoryCollectionState.sampleRate = StringUtils.parseInt(value, MemoryCollectionState.sampleRate);
        }
        if (!bool) {
          return;
        }
      }
      // With a collector present and the flag zero, only the collector is updated; otherwise the
      // static maxDepth is written as well.
      if (encodedStrings[29].equals(key)) {
        MemoryCollectionState localMemoryCollectionState = CollectionConstants.getCollector();
        if (localMemoryCollectionState != null)
        {
          localMemoryCollectionState.update(key, value);
          if (!bool) {
            return;
          }
        }
        MemoryCollectionState.maxDepth = StringUtils.parseInt(value, MemoryCollectionState.maxDepth);
      }
    }
    catch (Throwable localThrowable)
    {
      logger.error(encodedStrings[6] + value + encodedStrings[37] + key + encodedStrings[36]);
    }
  }

  /**
   * arg1 carries the service name and is used only in the log line. The key is tested against many
   * table entries in sequence; with the flag zero, the first match applies its setting and
   * returns. Keys with no match reach applyCollectionSetting at the end.
   */
  public void servicePropertyChanged(String arg1, String key, String value)
  {
    String str = arg1;

    boolean bool = AgentState.flag != 0;
    logger.info(str + encodedStrings[74] + key + encodedStrings[66] + value);

    // Enabling instance counting turns the counter on; disabling it turns the counter off and also
    // clears the memory monitor's stored objects.
    if (encodedStrings[61].equals(key)) {
      MonitorConfigGate.setInstanceCountEnabled(StringUtils.parseBoolean(value, false));
      if (MonitorConfigGate.isInstanceCountEnabled()) {
        this.instanceCountMonitor.enable();
        if (!bool) {
          return;
        }
      }
      this.instanceCountMonitor.disable();
      memoryMonitor.clearObjects();
      if (!bool) {
        return;
      }
    }
    // Disabling stops collection and flushes the monitor's collections. Enabling starts collection
    // only when the agent context is not registered; if events are not suppressed, it also logs
    // and sends an INFO memory event.
    if (encodedStrings[71].equals(key)) {
      MonitorConfigGate.setCollectionEnabled(StringUtils.parseBoolean(value, false));
      if (!MonitorConfigGate.isCollectionEnabled()) {
        CollectionConstants.stop();
        memoryMonitor.flushCollections();
        if (!bool) {
          return;
        }
      }
      if (AppAgentContext.getInstance().isRegistered() || !MonitorConfigGate.isCollectionEnabled()) {
        return;
      }
      CollectionConstants.start();
      if (MemoryCollectionState.eventsSuppressed) {
        return;
      }
      String str1 = encodedStrings[75];
      logger.info(str1);
      sendEvent(str1, encodedStrings[64]);
      if (!bool) {
        return;
      }
    }
    // The custom-cache gate starts the memory tracker, or stops it and flushes the monitor's
    // memory data.
    if (encodedStrings[56].equals(key)) {
      MonitorConfigGate.setCustomCacheEnabled(StringUtils.parseBoolean(value, false));
      if (MonitorConfigGate.isCustomCacheEnabled()) {
        this.memoryTracker.start();
        if (!bool) {
          return;
        }
      }
      this.memoryTracker.stop();
      memoryMonitor.flushMemory();
      if (!bool) {
        return;
      }
    }
    if (encodedStrings[59].equals(key)) {
      CollectionConstants.batchSize = StringUtils.parseInt(value, CollectionConstants.safeWriteBatchSize);
      if (!bool) {
        return;
      }
    }
    if (encodedStrings[53].equals(key)) {
      // The parsed value is multiplied by 1024 twice, so 64 becomes 67,108,864; the product is
      // computed in int, so values of 2048 and above wrap past Integer.MAX_VALUE.
      CollectionConstants.limitBytes = StringUtils.parseInt(value, CollectionConstants.collectionTimeoutMB) * 1024 * 1024;
      if (!bool) {
        return;
      }
    }
    if (encodedStrings[48].equals(key)) {
      CollectionConstants.summaryEnabled = StringUtils.parseBoolean(value, false);
      if (!bool) {
        return;
      }
    }
    // A false value returns at once whatever the flag; a true value forces monitoring on through
    // forceMonitoring.
    if (encodedStrings[52].equals(key)) {
      CollectionConstants.keyCollectionEnabled = StringUtils.parseBoolean(value, false);
      if (!CollectionConstants.keyCollectionEnabled) {
        return;
      }
      forceMonitoring();
      if (!bool) {
        return;
      }
    }
    if (encodedStrings[51].equals(key))
    {
      // An empty value returns without reconfiguring instance counting.
      if (StringUtils.isEmpty(value)) {
        return;
      }
      this.instanceCountMonitor.configure(value);
      if (!bool) {
        return;
      }
    }
    if (encodedStrings[55].equals(key)) {
      MonitorConfigGate.setTrackingEnabled(StringUtils.parseBoolean(value, false));
      if (!bool) {
        return;
      }
    }
    if (encodedStrings[47].equals(key))
    {
      // The same parsed value, with 500000 as fallback, is the collection threshold and is also
      // passed to the monitor's adjustCacheLimit.
      int t = StringUtils.parseInt(value, 500000);
      CollectionConstants.setThreshold(t);
      memoryMonitor.adjustCacheLimit(t);
      if (!bool) {
        return;
      }
    }
    if (encodedStrings[44].equals(key))
    {
      // The same parsed value, with 500000 as fallback, is the collection limit and is also passed
      // to the monitor's setCacheLimit.
      int t = StringUtils.parseInt(value, 500000);
      CollectionConstants.setLimit(t);
      memoryMonitor.setCacheLimit(t);
      if (!bool) {
        return;
      }
    }
    if (encodedStrings[54].equals(key)) {
      CollectionConstants.durationSeconds = StringUtils.parseInt(value, CollectionConstants.safeCollectionGapSeconds);
      if (!bool) {
        return;
      }
    }
    if (encodedStrings[62].equals(key)) {
      MonitorConfigGate.setReportingEnabled(StringUtils.parseBoolean(value, false));
      if (!bool) {
        return;
      }
    }
    if (encodedStrings[67].equals(key))
    {
      scheduleExpiry(value);
      if (!bool) {
        return;
      }
    }
    if (encodedStrings[65].equals(key))
    {
      scheduleRecurring(value);
      if (!bool) {
        return;
      }
    }
    if (encodedStrings[81].equals(key))
    {
      releaseObjects(value);
      if (!bool) {
        return;
      }
    }
    if (encodedStrings[43].equals(key))
    {
      // The current interval is passed as the fallback.
      CollectionConstants.intervalSeconds = StringUtils.parseInt(value, CollectionConstants.intervalSeconds);
      if (!bool) {
        return;
      }
    }
    if (encodedStrings[72].equals(key))
    {
      CollectionSupport.lowerLimit = StringUtils.parseInt(value, CollectionSupport.lowerLimit);
      if (!bool) {
        return;
      }
    }
    if (encodedStrings[78].equals(key))
    {
      CollectionSupport.upperLimit = StringUtils.parseInt(value, CollectionSupport.upperLimit);
      if (!bool) {
        return;
      }
    }
    // Checked only while the agent context is not registered; otherwise this key is skipped and
    // falls through to the later checks.
    if (!AppAgentContext.getInstance().isRegistered() && encodedStrings[68].equals(key))
    {
      applyLimits(value);
      if (!bool) {
        return;
      }
    }
    if (encodedStrings[76].equals(key))
    {
      ContentSummaryTracker.maxSummaryLength = StringUtils.parseInt(value,
        ContentSummaryTracker.maxSummaryLength);
      if (!bool) {
        return;
      }
    }
    if (encodedStrings[63].equals(key))
    {
      MonitorLimits.threshold = StringUtils.parseInt(value, MonitorLimits.threshold);
      if (!bool) {
        return;
      }
    }
    if (encodedStrings[50].equals(key))
    {
      MonitorLimits.pendingLimit = StringUtils.parseInt(value, MonitorLimits.pendingLimit);
      if (!bool) {
        return;
      }
    }
    if (encodedStrings[80].equals(key))
    {
      setMonitoredTypes(value, false);
      if (!bool) {
        return;
      }
    }
    if (encodedStrings[58].equals(key))
    {
      setMonitoredTypes(value, true);
      if (!bool) {
        return;
      }
    }
    if (encodedStrings[31].equals(key))
    {
      this.fullCollection = StringUtils.parseBoolean(value, false);
      if (!bool) {
        return;
      }
    }
    // Like the limits key, this rule is applied only while the agent context is not registered.
    if (!AppAgentContext.getInstance().isRegistered() && encodedStrings[60].equals(key))
    {
      addInstanceCountRule(value);
      if (!bool) {
        return;
      }
    }
    if (encodedStrings[57].equals(key))
    {
      applyClassFilter(value);
      if (!bool) {
        return;
      }
    }
    if (encodedStrings[69].equals(key))
    {
      MonitorLimits.enabled = StringUtils.parseBoolean(value, false);
      if (!bool) {
        return;
      }
    }
    if (encodedStrings[49].equals(key))
    {
      // Passes the parsed value to the monitor's setState, with 1 as fallback.
      memoryMonitor.setState(StringUtils.parseInt(value, 1));
      if (!bool) {
        return;
      }
    }
    if (encodedStrings[45].equals(key))
    {
      // 200 is the fallback count.
      memoryMonitor.setMaxTrackedObjects(StringUtils.parseInt(value, 200));
      if (!bool) {
        return;
      }
    }
    if (encodedStrings[42].equals(key))
    {
      memoryMonitor.setMaxMonitoredObjects(StringUtils.parseInt(value,
        ObjectMemoryMonitor2.initialCapacity));
      if (!bool) {
        return;
      }
    }
    if (encodedStrings[73].equals(key))
    {
      LogMonitorSettings.maxEntries = StringUtils.parseInt(value, 20);
      if (!bool) {
        return;
      }
    }
    if (encodedStrings[46].equals(key))
    {
      // The instance counter's own default limit is the fallback.
      int t = StringUtils.parseInt(value,
        this.instanceCountMonitor.defaultLimit);
      this.instanceCountMonitor.setLimit(t);
      if (!bool) {
        return;
      }
    }
    if (encodedStrings[79].equals(key))
    {
      this.instanceCountMonitor.reportInterval = StringUtils.parseInt(value, this.instanceCountMonitor.reportInterval);
      if (!bool) {
        return;
      }
    }
    if (!AppAgentContext.getInstance().isRegistered() && encodedStrings[70].equals(key))
    {
      registerTimedMapping(value);
      if (!bool) {
        return;
      }
    }
    if (!AppAgentContext.getInstance().isRegistered() && encodedStrings[77].equals(key))
    {
      registerMapping(value);
      if (!bool) {
        return;
      }
    }
    // Every key not handled above, including the registration-gated keys while registered, goes on
    // to the collection-setting fallback.
    applyCollectionSetting(value, key);
  }

  /**
   * Unlike the collection toggle in servicePropertyChanged, this starts collection without
   * checking registration or sending an event.
   */
  public static void forceMonitoring()
  {
    MonitorConfigGate.setCollectionEnabled(true);
    CollectionConstants.start();
  }

  /**
   * Arrays of two or more characters are returned unchanged; shorter ones have their first
   * character XORed with a constant before decode runs.
   */
  private static char[] toKeyChars(String arg0)
  {
    char[] arrayOfChar = arg0.toCharArray();

    if (arrayOfChar.length < 2) {
      int i = 0;
      arrayOfChar[i] ^= 'L';
    }

    return arrayOfChar;
  }

  // XORs each character with a key that cycles over five values.
  private static String decode(char[] arrayOfChar)
  {
    // The array is changed in place; position 7, for example, takes the case 2 key because 7 % 5 =
    // 2.
    int length = arrayOfChar.length;
    for (int i = 0; i < length; i++) {
      int key;
      switch (i % 5) {
        case 0:
          key = 47;
          break;
        case 1:
          key = 94;
          break;
        case 2:
          key = 97;
          break;
        case 3:
          key = 26;
          break;
        default:
          key = 76;
          break;
      }
      arrayOfChar[i] = (char)(arrayOfChar[i] ^ key);
    }
    // The result is interned, so equal decoded strings share one instance.
    return new String(arrayOfChar).intern();
  }

  /**
   * Each entry of the value is trimmed and split in two: the first part is parsed as a long id and
   * the second as whole seconds, which are multiplied by 1000. Parts 42 and 30 therefore start a
   * match entry for id 42 with 30000 milliseconds. A parse failure or a missing part is logged,
   * and entries handled before it stay applied.
   */
  public void scheduleExpiry(String paramString)
  {
    boolean bool = AgentState.flag != 0;
    if (StringUtils.isEmpty(paramString)) {
      return;
    }

    try
    {
      String[] arrayOfString = PatternBuilder.split(paramString.trim(), "");

      int i = 0;
      for (int j = arrayOfString.length; i < j; i++) {
        String str = arrayOfString[i];
        str = str.trim();
        String[] localObject1 = PatternBuilder.split(str, "");

        monitorService.getOperationsMonitor().matchEntryStart(Long.parseLong(localObject1[0].trim()),
          encodedStrings[25], Integer.parseInt(localObject1[1].trim()) * 1000, -1L);

        // When the flag read at entry is nonzero, only the first entry is applied.
        if (bool) {
          return;
        }
      }
    }
    catch (Throwable localThrowable)
    {
      logger.error(encodedStrings[24], localThrowable);
    }
  }

  /**
   * Parses entries in the same way as scheduleExpiry, id and seconds times 1000, but ends match
   * entries instead of starting them.
   */
  public void scheduleRecurring(String paramString)
  {
    boolean bool = AgentState.flag != 0;

    if (StringUtils.isEmpty(paramString)) {
      return;
    }

    try
    {
      String[] arrayOfString = PatternBuilder.split(paramString.trim(), "");

      int i = 0;
      for (int j = arrayOfString.length; i < j; i++) {
        String str = arrayOfString[i];
        str = str.trim();
        String[] localObject1 = PatternBuilder.split(str, "");
        monitorService.getOperationsMonitor().matchEntryEnd(Long.parseLong(localObject1[0].trim()),
          encodedStrings[40], Integer.parseInt(localObject1[1].trim()) * 1000, -1L);
        if (bool) {
          return;
        }
      }
    }
    catch (Throwable localThrowable)
    {
      logger.error(encodedStrings[41], localThrowable);
    }
  }

  /**
   * Each entry is parsed as a long id and sent as a match-entry exit with zero duration. Only
   * Exception is caught here, not Throwable, so an Error propagates.
   */
  private void releaseObjects(String paramString)
  {
    boolean bool = AgentState.flag != 0;

    if (StringUtils.isEmpty(paramString)) {
      return;
    }

    try
    {
      String[] arrayOfString = PatternBuilder.split(paramString, "");

      int i = 0;
      for (int j = arrayOfString.length; i < j; i++) {
        String str = arrayOfString[i];
        monitorService.getOperationsMonitor().matchEntryExit(Long.parseLong(str),
          encodedStrings[22], 0L, -1L);

        if (bool) {
          return;
        }
      }
    }
    catch (Exception localException)
    {
      logger.error(encodedStrings[23], localException);
    }
  }

  /**
   * Reads a lower and an upper bound from the split value, using the current CollectionSupport
   * limits as parseInt fallbacks, and passes them to the operations monitor. A single-part value
   * throws on index 1 and is logged as an error; with the flag nonzero, a warning is logged as
   * well.
   */
  private void applyLimits(String paramString)
  {
    if (StringUtils.isEmpty(paramString)) {
      return;
    }

    try
    {
      String[] arrayOfString = PatternBuilder.split(paramString, "");

      if ((null != arrayOfString) && (arrayOfString.length > 0))
      {
        int i = StringUtils.parseInt(arrayOfString[0], CollectionSupport.lowerLimit);
        int t = StringUtils.parseInt(arrayOfString[1], CollectionSupport.upperLimit);

        monitorService.getOperationsMonitor().isWithinRange(i, t);
        if (AgentState.flag == 0) {
          return;
        }
      }

      logger.warn(encodedStrings[2] + paramString + encodedStrings[3] + encodedStrings[1]);
    }
    catch (Throwable localThrowable)
    {
      logger.error(encodedStrings[0], localThrowable);
    }
  }

  /**
   * Builds an INFO memory event stamped with the clock's current time and carrying an empty
   * attribute map; it uses eventSender, so it works only after start.
   */
  private void sendEvent(String desc, String subType)
  {
    AgentEventData localAgentEventData = new AgentEventData(
      Clock.currentTimeMillis(), NotificationSeverity.INFO, EventType.MEMORY,
      CollectionUtils.emptyMap(), desc);
    localAgentEventData.setSubType(subType);

    eventSender.sendEvent(localAgentEventData);
  }

  /**
   * Duplicate entries collapse in the HashSet before it becomes the collection filter; a failure
   * is logged with the raw value, not the exception.
   */
  private void applyClassFilter(String paramString)
  {
    if (StringUtils.isEmpty(paramString)) {
      return;
    }

    try
    {
      String[] arrayOfString = PatternBuilder.split(paramString, "");

      if ((null != arrayOfString) && (arrayOfString.length > 0))
      {
        Set localSet = new HashSet(arrayOfString.length);
        localSet.addAll(CollectionUtils.toList(arrayOfString));

        CollectionFilter.setFilter(localSet);
      }
    }
    catch (Throwable localThrowable) {
      logger.error(encodedStrings[6] + paramString + encodedStrings[7]);
    }
  }

  /**
   * Expects at least three parts: two strings and an int; fewer parts throw an index exception,
   * which is caught and logged.
   */
  private void registerTimedMapping(String paramString)
  {
    if (StringUtils.isEmpty(paramString)) {
      return;
    }

    try
    {
      String[] arrayOfString = PatternBuilder.split(paramString, "");

      if ((null != arrayOfString) && (arrayOfString.length > 0))
      {
        String str1 = arrayOfString[0];
        String str2 = arrayOfString[1];
        int i = StringUtils.parseInt(arrayOfString[2]);

        monitorService.getLogOperations().recordTaggedEvent(str1, str2, i);
      }
    }
    catch (Exception localException)
    {
      logger.error(encodedStrings[6] + paramString + encodedStrings[8]);
    }
  }

  /**
   * Uses the first two parts as a named event pair; a single-part value throws on index 1 and is
   * logged.
   */
  private void registerMapping(String paramString)
  {
    if (StringUtils.isEmpty(paramString)) {
      return;
    }

    try
    {
      String[] arrayOfString = PatternBuilder.split(paramString, "");

      if ((null != arrayOfString) && (arrayOfString.length > 0))
      {
        monitorService.getLogMonitor().recordNamedEvent(arrayOfString[0], arrayOfString[1]);
      }
    }
    catch (Exception localException)
    {
      logger.error(encodedStrings[6] + paramString + encodedStrings[8]);
    }
  }

  /**
   * With paramBoolean true the set becomes the monitor's included names and, with the flag zero,
   * the method returns. Otherwise it becomes the ignored names. With the flag nonzero, only the
   * first entry enters the set, and a true call sets both lists.
   */
  private void setMonitoredTypes(String paramString, boolean paramBoolean)
  {
    boolean bool = AgentState.flag != 0;
    if (StringUtils.isEmpty(paramString)) {
      return;
    }

    try
    {
      String[] arrayOfString = PatternBuilder.split(paramString, "");

      Set localSet = new HashSet(arrayOfString.length);

      String[] localObject1 = arrayOfString; int m = localObject1.length;
      for (int i = 0; i < m; i++) {
        String str = localObject1[i];
        localSet.add(str);
        if (bool) {
          break;
        }
      }

      if (paramBoolean)
      {
        memoryMonitor.setIncludedNames(localSet);
        if (!bool) {
          return;
        }
      }

      memoryMonitor.setIgnoredNames(localSet);
      return;
    }
    catch (Exception localException)
    {
      logger.error(encodedStrings[5], localException);
    }
  }

  /**
   * Accepts only a three-part value, with names in the first two parts and an int in the third.
   * Any other part count, and a passed rule when the flag is nonzero, log a warning.
   */
  private void addInstanceCountRule(String paramString)
  {
    if (StringUtils.isEmpty(paramString)) {
      return;
    }

    try
    {
      String[] arrayOfString = PatternBuilder.split(paramString, "");

      if ((null != arrayOfString) && (arrayOfString.length == 3))
      {
        String str1 = arrayOfString[0];
        String str2 = arrayOfString[1];

        // An empty name in either position is logged at info level and dropped.
        if ((StringUtils.isEmpty(str1)) || (StringUtils.isEmpty(str2))) {
          logger.info(encodedStrings[12] + str1 + encodedStrings[16] + str2 + encodedStrings[13]);
          return;
        }

        // A first name that starts with table entry 10 is refused.
        if (str1.startsWith(encodedStrings[10]))
        {
          logger.info(encodedStrings[11]);
          return;
        }

        // A second name equal to entry 17 is replaced with entry 15 before the rule is logged and
        // applied.
        if (encodedStrings[17].equals(str2))
        {
          str2 = encodedStrings[15];
        }

        // A non-numeric third part throws NumberFormatException, which the Throwable catch logs
        // together with the raw value.
        int i = Integer.parseInt(arrayOfString[2]);

        logger.info(encodedStrings[21] + str1 + encodedStrings[16] + str2 + encodedStrings[20] + i + encodedStrings[19]);

        monitorService.getOperationsMonitor().logEvent(str1, str2, i);
        if (AgentState.flag == 0) {
          return;
        }
      }

      logger.warn(encodedStrings[14] + paramString + encodedStrings[18]);
    }
    catch (Throwable localThrowable)
    {
      logger.error(encodedStrings[6] + paramString + encodedStrings[9]);
    }
  }

  /**
   * Runs after the first static block in textual order, so decode and toKeyChars are already
   * usable here.
   */
  static
  {
    logger = Logger.getLogger(decode(toKeyChars("")));
  }
}
