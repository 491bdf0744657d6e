package com.fenvetra.ee.agent.appagent.kernel;

import com.fenvetra.ee.agent.appagent.entrypoint.bciengine.FastInterceptorClassRegistryBoot;
import com.fenvetra.ee.agent.appagent.kernel.spi.AgentLifecycleListener;
import com.fenvetra.ee.agent.appagent.kernel.spi.AgentRuntimeApi;
import com.fenvetra.ee.agent.appagent.services.bciengine.BciEngineException;
import com.fenvetra.ee.agent.appagent.services.bciengine.InstrumentationEngine;
import com.fenvetra.ee.agent.appagent.services.bciengine.InterceptorBindingReader;
import com.fenvetra.ee.agent.appagent.services.bciengine.InterceptorConfig;
import com.fenvetra.ee.agent.appagent.services.bciengine.EntryPointConfigResolver;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.InstrumentationContext;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.InterceptorBinding;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.RmiNames;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.eum.AgentServices;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.eum.EumJspServiceInterceptor;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.pojo.SamplingDataGatherer;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.pojo.TurboPojoInterceptor;
import org.apache.log4j.Logger;

import java.io.File;
import java.util.List;

public class InstrumentationConfigWatcher
  implements AgentLifecycleListener
{
  private static final Logger LOG = Logger.getLogger(charsToString(stringToChars("")));

  private static final String DEFAULT_CONFIG_FILE = charsToString(stringToChars(""));
  private static final String CONFIG_KEY = charsToString(stringToChars(""));
  private final com.fenvetra.ee.agent.appagent.kernel.spi.data.ConfigData configStore;
  private final String configDir;
  private final InstrumentationEngine instrumentationLoader;
  private final String configFileName;
  private final AgentRuntimeApi agentConfig;
  private final TransactionMonitorClassSet interceptorRegistry;
  private static final String[] STRINGS = { charsToString(stringToChars("")), charsToString(stringToChars("")), charsToString(stringToChars("")), charsToString(stringToChars("")), charsToString(stringToChars("")) };

  public InstrumentationConfigWatcher(InstrumentationContext context, com.fenvetra.ee.agent.appagent.kernel.spi.data.ConfigData configData, AgentRuntimeApi agentConfig)
  {
    FastInterceptorClassRegistryBoot.bindFastInterceptorInstance(new TurboPojoInterceptor());

    this.configStore = configData;
    this.configDir = (agentConfig.getKernel().getInstallDir() + File.separator + STRINGS[0]);
    this.instrumentationLoader = new InstrumentationEngine(LOG, context);
    this.configFileName = resolveConfigFileName();
    this.agentConfig = agentConfig;
    watchConfigFile(this.configFileName);

    this.interceptorRegistry = new TransactionMonitorClassSet();
  }

  public void reloadConfig() {
    String configFileName = resolveConfigFileName();
    if (!this.configFileName.equals(configFileName)) {
      watchConfigFile(configFileName);
    }
    String path = this.configDir + File.separator + configFileName;
    transformClasses(path);
  }

  private void reinstrumentAll() throws BciEngineException {
    this.instrumentationLoader.beginRegistration();
    this.instrumentationLoader.commitRegistration();
  }

  private void transformClasses(String configFileName) {
    InterceptorBindingReader interceptorBindingReader = new InterceptorBindingReader(configFileName);

    List<InterceptorBinding> interceptorBindings = interceptorBindingReader.read();
    try
    {
      this.instrumentationLoader.beginRegistration();

      for (InterceptorBinding interceptorBinding : interceptorBindings) {
        if (interceptorBinding.getInterceptorClass() == RmiNames.class) {
          interceptorBinding.setConfigurable(new RmiNames().parseDefinition(((InterceptorConfig)interceptorBinding.getConfigurable()).getElement()));
        }
        else if (interceptorBinding.getInterceptorClass() == TurboPojoInterceptor.class) {
          interceptorBinding.setConfigurable(new SamplingDataGatherer((InterceptorConfig)interceptorBinding.getConfigurable()));
        }
        else if (interceptorBinding.getInterceptorClass() == EumJspServiceInterceptor.class) {
          AgentServices services = AgentServices.fromXml(((InterceptorConfig)interceptorBinding.getConfigurable()).getElement(), interceptorBinding.getRule());
          interceptorBinding = services.createQuery();
          LOG.info(STRINGS[3] + interceptorBinding);
        }
        else
        {
          // Remaining interceptor classes are created reflectively from the registered set.
          for (Class clazz : this.interceptorRegistry.getClasses()) {
            if (interceptorBinding.getInterceptorClass() == clazz) {
              try {
                interceptorBinding.setConfigurable(((EntryPointConfigResolver)clazz.newInstance()).resolveEntryPoint((InterceptorConfig)interceptorBinding.getConfigurable()));
              }
              catch (Throwable e)
              {
                LOG.error(STRINGS[2], e);
              }
            }
          }
        }

        this.instrumentationLoader.addInterceptorBinding(interceptorBinding);
      }
      this.instrumentationLoader.commitRegistration();
    } catch (BciEngineException e) {
      e.log(LOG, getClass().getSimpleName() + STRINGS[1]);
    }
  }

  private void watchConfigFile(String newConfigFileName) {
    this.agentConfig.getKernel().getConfigManager().registerConfigFileChange(this.configDir + File.separator + newConfigFileName, this);
  }

  private String resolveConfigFileName()
  {
    String newConfigFileName = (String)this.configStore.getProperties().get(CONFIG_KEY);

    if (newConfigFileName == null) {
      newConfigFileName = DEFAULT_CONFIG_FILE;
    }

    return newConfigFileName;
  }

  public void onConfigFileChanged(String s, long propertyCountBefore, long propertyCountNow) {
    reloadConfig();
  }

  public void reloadQuietly(String configFileName)
  {
    try {
      reinstrumentAll();
    } catch (BciEngineException e) {
      e.log(LOG, getClass().getSimpleName() + STRINGS[4]);
    }
  }

  // Single-character constants get an extra XOR pass before decoding.
  private static char[] stringToChars(String string_) {
    char[] cs = string_.toCharArray();
    if (cs.length < 2)
      cs[0] ^= 'B';
    return cs;
  }

  // Decodes an obfuscated string constant with a rotating XOR key.
  private static String charsToString(char[] cs) {
    int n = (cs = cs).length;
    for (int i = 0; i < n; i++) {
      cs[i] = (char)(cs[i] ^ (char)("`f\u0007cB".charAt(i % 5)));
    }

    return new String(cs).intern();
  }
}
