/*
 * Boots the agent: the constructor records the install, runtime, node and config directories and
 * derives the agent directory, and start() then runs the startup sequence. start() initializes the
 * global AgentConfiguration, builds the config manager and registers a SensitiveDataScrubber with
 * the ScrubberRegistry. It then prints a banner and creates the service class loader and the
 * optional debugger. Only after that does it build a ServiceKernel, which starts the primary
 * services before the config manager is initialized and services are told startup is done. This
 * kernel is handed to ServiceKernel and to the debugger, and its getters expose directories,
 * configuration and the lifecycle manager.
 */
package com.fenvetra.ee.agent.appagent.kernel;

import com.appdynamics.apm.appagent.api.debug.IAgentCommunicator;
import com.fenvetra.ee.agent.appagent.kernel.config.AgentConfigManager;
import com.fenvetra.ee.agent.appagent.kernel.config.ConfigManagerFactory;
import com.fenvetra.ee.agent.appagent.kernel.spi.IAgentKernel;
import com.fenvetra.ee.agent.appagent.kernel.spi.IConfigManager;
import com.fenvetra.ee.agent.appagent.kernel.spi.KernelException;
import com.fenvetra.ee.agent.appagent.kernel.spi.LifeCycleManager;
import com.fenvetra.ee.agent.appagent.kernel.spi.ServiceLifecycleException;
import com.fenvetra.ee.agent.configuration.AgentConfiguration;
import com.fenvetra.ee.agent.configuration.ConfigurationException;
import com.fenvetra.ee.agent.debug.AgentDebugEventSender;
import com.fenvetra.ee.agent.debug.AgentDebugLogger;
import com.fenvetra.ee.agent.debug.api.AgentCommunicator;
import com.fenvetra.ee.agent.debug.api.AgentDebugger;
import com.fenvetra.ee.agent.resolver.AgentResolver;
import com.fenvetra.protocol.agent.util.FrameCollectionContext;
import com.fenvetra.protocol.agent.util.ScrubberRegistry;
import com.fenvetra.ee.agent.util.reflect.ReflectionUtil;
import com.fenvetra.ee.agent.util.scrub.SensitiveDataScrubber;
import com.fenvetra.runtime.util.Clock;
import com.fenvetra.runtime.util.ServiceClassLoader;
import com.fenvetra.runtime.util.SystemProperties;
import com.fenvetra.runtime.util.TimeUtil;
import com.fenvetra.ee.util.logging.ActivityLogger;
import com.fenvetra.ee.util.reflect.ClassLoaderLookup;
import org.apache.log4j.Logger;

import java.io.File;
import java.lang.instrument.Instrumentation;
import java.util.Set;

/**
 * The class is responsible for managing runtime bootstrapping, coordinating initialization, and providing common information to initializing services
 *
 */
public class DefaultAgentKernel implements IAgentKernel {
	
	/**
	 * Both loggers are set in the static block; logger wraps log in a FrameCollectionContext and
	 * is the ActivityLogger given to configuration, scrubbing and the service class loader.
	 */
	private static final Logger log;
	private static final ActivityLogger logger;

	public static final String agentDirName;

	/**
	 * Fixed at class initialization from the name of this class's loader; it only selects which
	 * banner logStartupBanner prints.
	 */
	public static final boolean isDebugMode;

	private Instrumentation instrumentation;
	private String installDir;
	/**
	 * The constructor does not set this, so setLogsDir must be called before start(); otherwise
	 * start() passes null to ConfigManagerFactory.create.
	 */
	private String logsDir;
	private String configDir;
	private String agentDir;
	private String agentRuntimeDir;
	private String nodeDirName;
	private String propertiesFile;

	/**
	 * Null until start() has run, so getConfigManager and getLifeCycleManager return null before
	 * then.
	 */
	private IConfigManager configManager;
	private ServiceKernel lifeCycleManager;
	private ServiceClassLoader reflectionHelper;
	private AgentDebugger agentDebugger = null;
	/**
	 * Created on first use by getInlineAgentCommunicator unless set earlier through
	 * setInlineAgentCommunicator.
	 */
	private IAgentCommunicator inlineAgentCommunicator = null;
	private final AgentResolver agentResolver;
	/**
	 * Message table filled by the static block and read by index in the log calls.
	 */
	private static final String[] strings;


	public DefaultAgentKernel(String installDir, String agentRuntimeDir, String nodeDirName, String configDir, AgentResolver agentResolver, String propertiesFile) {
		this.installDir = installDir;
		this.agentRuntimeDir = agentRuntimeDir;
		this.nodeDirName = nodeDirName;
		this.configDir = configDir;
		// agentDir is computed once here, so later calls to setters cannot change it; this is the
		// directory later passed to ServiceKernel.
		this.agentDir = installDir + File.separator + agentDirName;
		this.agentResolver = agentResolver;
		this.propertiesFile = propertiesFile;
	}

	public void start() throws KernelException {

		log.info(strings[10] + ProxyRequestHandler.getDelegate().getAgentVersion() + strings[8] + TimeUtil.formatTimestamp(Clock.currentTimeMillis()) + strings[14]);

		// Must run before the factory call, because ConfigManagerFactory.create reads
		// AgentConfiguration.getInstance().
		AgentConfiguration.initialize(logger);

		try {
			this.configManager = ConfigManagerFactory.create(installDir, agentRuntimeDir, logsDir, configDir, AgentConfiguration.getInstance(), agentResolver, propertiesFile);
		} catch (ConfigurationException e) {
			// A configuration error stops startup here, before any scrubber, class loader,
			// debugger or service exists.
			throw new KernelException(strings[7], e);
		}
		
		// Scrubbers come from the AgentConfigManager singleton rather than from the configManager
		// field built just above.
		Set scrubbers = AgentConfigManager.getInstance().getScrubbers();
		SensitiveDataScrubber scrubber = new SensitiveDataScrubber(scrubbers, logger);
		ScrubberRegistry.register(logger, scrubber);

		logStartupBanner();
		// The class loader must exist before the ServiceKernel is built, because reflectionHelper
		// is passed to its constructor.
		initReflectionHelper();
		initAgentDebugger();

		this.lifeCycleManager = new ServiceKernel(this, reflectionHelper, agentDir, configManager.getServiceBootstapInfo());

		if (log.isDebugEnabled()) {
			log.debug(strings[13]);
		}

		try {
			if (log.isDebugEnabled()) {
				log.debug(strings[12] + configManager.getServiceBootstapInfo().getPrimaryNames() + "");
			}
			// Primary services start first, then configManager.initialize receives the running
			// lifecycle manager, and notifyServicesStarted runs only if both succeed; a
			// ServiceLifecycleException from any of the three becomes a KernelException.
			lifeCycleManager.startServices(configManager.getServiceBootstapInfo().getPrimaryNames());
			configManager.initialize(lifeCycleManager);

			lifeCycleManager.notifyServicesStarted();

		} catch (ServiceLifecycleException e) {
			throw new KernelException(strings[9], e);
		}

		if (log.isDebugEnabled()) {
			log.debug(strings[11]);
		}
	}

	/**
	 * Loads a debugger only when a system property names its class, loading it relative to this
	 * class, instantiating it and passing it this kernel. Any Throwable, such as a class that is
	 * not an AgentDebugger, is logged, and startup continues without a debugger.
	 */
	private void initAgentDebugger() {
		try {
			String debuggerClassName = SystemProperties.getProperty(strings[2]);
			if (debuggerClassName != null) {
				// The debug event logger is installed before the debugger's init runs.
				AgentDebugEventSender.initLogger(new AgentDebugLogger());
				Class<?> debuggerClazz = ReflectionUtil.loadClass(debuggerClassName, true, this.getClass());
				agentDebugger = (AgentDebugger) ReflectionUtil.newInstance(debuggerClazz);
				agentDebugger.init(this);
				log.info(strings[1]);
				return;
			}
			log.info(strings[0]);
		} catch (Throwable t) {
			log.error(strings[3], t);
		}
	}

	public void setInlineAgentCommunicator(IAgentCommunicator inlineAgentCommunicator) {
		this.inlineAgentCommunicator = inlineAgentCommunicator;
	}

	/**
	 * Sends the same message to the log and to standard output; isDebugMode chooses which of two
	 * messages.
	 */
	private void logStartupBanner() {
		if (isDebugMode) {
			log.info(strings[5]);
			System.out.println(strings[5]);
		} else {
			log.info(strings[6]);
			System.out.println(strings[6]);
		}
	}

	/**
	 * Sets instrumentation.
	 * 
	 * @param instrumentation the instrumentation.
	 */
	public void setInstrumentation(Instrumentation instrumentation) {
		this.instrumentation = instrumentation;
	}

	/**
	 * @return Returns the instrumentation.
	 */
	public Instrumentation getInstrumentation() {
		return instrumentation;
	}

	public LifeCycleManager getLifeCycleManager() {
		return lifeCycleManager;
	}

	public IConfigManager getConfigManager() {
		return configManager;
	}

	public String getInstallDir() {
		return installDir;
	}

	public String getLogsDir() {
		return logsDir;
	}

	public void setLogsDir(String logsDir) {
		this.logsDir = logsDir;
	}

	public String getAgentRuntimeDir() {
		return agentRuntimeDir;
	}

	public String getNodeDirName() {
		return nodeDirName;
	}

	public void setNodeDirName(String nodeDirName) {
		this.nodeDirName = nodeDirName;
	}

	/**
	 * On the first call with nothing set, creates an AgentCommunicator instance through
	 * ClassLoaderLookup using the loader of this class, then caches it for later calls.
	 */
	public IAgentCommunicator getInlineAgentCommunicator() {
		if (this.inlineAgentCommunicator == null) {
			log.info(strings[4]);
			this.inlineAgentCommunicator = (IAgentCommunicator) ClassLoaderLookup.createInstance(ClassLoaderLookup.getClassLoader((Object) DefaultAgentKernel.class), AgentCommunicator.class);
		}
		return inlineAgentCommunicator;
	}

	public String getConfigDir() {
		return configDir;
	}

	/**
	 * The argument is ignored; agent arguments have no effect on this kernel.
	 */
	@Override
	public void setAgentArgs(String args) {
	}

	/**
	 * Builds the ServiceClassLoader over the class loader found for this kernel instance; start()
	 * hands it to ServiceKernel.
	 */
	private void initReflectionHelper() {
		reflectionHelper = new ServiceClassLoader(ClassLoaderLookup.getClassLoader(this), logger);
	}

	private static char[] decodeChars(String input) {
		char[] chars = input.toCharArray();
		if (chars.length < 2)
			chars[0] ^= 0x12;
		return chars;
	}

	/**
	 * XORs each char in place with a key chosen by its index modulo 5, so index 7 uses the key for
	 * 7 % 5 = 2. The result is interned, so equal results share one String instance.
	 */
	private static String decodeString(char[] in) {
		for (int i = 0, l = in.length; i < l; i++) {
			int key;
			switch (i % 5) {
				case 0 :
					key = 109;
					break;
				case 1 :
					key = 6;
					break;
				case 2 :
					key = 52;
					break;
				case 3 :
					key = 100;
					break;
				default :
					key = 18;
			}
			in[i] ^= key;
		}
		return new String(in).intern();
	}

	static {
		// log must be assigned before logger, because logger wraps it; isDebugMode is computed
		// last from the loader name.
		String[] s = new String[15];
		agentDirName = decodeString(decodeChars(""));
		s[0] = decodeString(decodeChars(""));
		s[1] = decodeString(decodeChars(""));
		s[2] = decodeString(decodeChars(""));
		s[3] = decodeString(decodeChars(""));
		s[4] = decodeString(decodeChars(""));
		s[5] = decodeString(decodeChars(""));
		s[6] = decodeString(decodeChars(""));
		s[7] = decodeString(decodeChars(""));
		s[8] = decodeString(decodeChars(""));
		s[9] = decodeString(decodeChars(""));
		s[10] = decodeString(decodeChars(""));
		s[11] = decodeString(decodeChars(""));
		s[12] = decodeString(decodeChars(""));
		s[13] = decodeString(decodeChars(""));
		s[14] = decodeString(decodeChars(""));
		strings = s;
		log = Logger.getLogger(decodeString(decodeChars("")));
		logger = new FrameCollectionContext(log);
		isDebugMode = ClassLoaderLookup.getClassLoaderName(DefaultAgentKernel.class).equals(decodeString(decodeChars("")));
	}
}
