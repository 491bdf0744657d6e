/*
 * Keeps one process-wide ServiceProvider and turns it into ExitCallPublisher instances.
 * resolveConfiguration feeds the provider a ServiceConfiguration built from the transaction
 * monitor's configuration channel. It records each real result in a shared ServiceCache and falls
 * back to a disabled placeholder publisher when there is no provider, the result is null or the
 * provider fails. setProvider swaps the provider, clears the cache, sets the placeholder's enabled
 * flag and logs the change. All of this state is static, so every caller of getInstance shares it.
 */
package com.fenvetra.ee.agent.appagent.services;

import com.fenvetra.ee.agent.appagent.kernel.spi.IConfigurationChannel;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionMonitorService4;
import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.ee.agent.util.reflect.ReflectionUtil;
import org.apache.log4j.Logger;

public class AgentServiceLocator
{
    /**
     * Decoded during static initialization; log below reads it, so this declaration must stay
     * above log.
     */
    public static final String loggerName = decode("");
    private static final String[] messages = {
            decode(""), decode(""), decode(""), decode("") };
    private static final Logger log = Logger.getLogger(loggerName);
    /**
     * Placeholder publisher returned whenever no real configuration is available; callers compare
     * against it by identity.
     */
    private static final ExitCallPublisher disabledConfiguration = new DisabledService(null);
    private static final ServiceCache disabledCache = new ServiceCache(null);
    /**
     * Sentinel meaning no real provider; provider starts here and is compared to it with ==.
     */
    private static final ServiceProvider disabledProvider = new ServiceProvider2(null);
    public static ServiceProvider provider = disabledProvider;
    /**
     * Created eagerly at class load, so getInstance never returns null.
     */
    private static AgentServiceLocator instance = new AgentServiceLocator();

    protected AgentServiceLocator()
    {
    }

    public static AgentServiceLocator getInstance()
    {
        return instance;
    }

    public ExitCallPublisher resolveConfiguration()
    {
        try
        {
            // Short-circuits without building a configuration source while the placeholder
            // provider is active.
            if (provider == disabledProvider)
            {
                return disabledConfiguration;
            }

            ExitCallPublisher configuration = provider.createConfiguration(createConfigurationSource());
            if (configuration != null)
            {
                // The placeholder itself is never put into the cache.
                if (configuration != disabledConfiguration)
                {
                    try
                    {
                        // The cache is bounded at 2000 entries with the
                        // EXCEPTION_IF_BOUND_EXCEEDED policy, so registration can throw; that case
                        // resets to the placeholder provider through setProvider.
                        disabledCache.addConfiguration(configuration);
                    }
                    catch (Throwable t)
                    {
                        log.error(messages[3]);
                        setProvider(null);
                        return disabledConfiguration;
                    }
                }
                return configuration;
            }
            // A null result is only logged at debug level and falls through to the placeholder
            // below.
            log.debug(messages[2]);
        }
        catch (Exception e)
        {
            log.error(messages[1] + ReflectionUtil.getTypeName(provider) + "".intern(), e);
            // Assigned directly instead of via setProvider, so the placeholder's enabled flag is
            // left as is and no info line is logged.
            provider = disabledProvider;
            disabledCache.clear();
        }
        return disabledConfiguration;
    }

    public static void setProvider(ServiceProvider provider)
    {
        // Identity check: passing the current provider again does nothing, not even a cache clear.
        if (provider != AgentServiceLocator.provider)
        {
            // Clearing disables the publishers held in the cache before the new provider takes
            // over.
            disabledCache.clear();

            if (provider == null)
            {
                AgentServiceLocator.provider = disabledProvider;

                // With no real provider the placeholder publisher is switched on.
                disabledConfiguration.setEnabled(true);

                if (AgentState.hideSelfStats)
                {
                    disabledConfiguration.setEnabled(false);
                    AgentServiceLocator.provider = provider;
                }
            }
            else
            {
                // A real provider takes over, so the placeholder publisher is switched off.
                disabledConfiguration.setEnabled(false);
                AgentServiceLocator.provider = provider;
            }

            log.info(messages[0] + AgentServiceLocator.provider.describe() + "".intern());
        }
    }

    /**
     * Protected so a subclass can supply a different configuration source; a new adapter is built
     * on every resolve.
     */
    protected ServiceConfiguration createConfigurationSource()
    {
        IConfigurationChannel iConfigChannel = TransactionMonitorService4.getTransactionMonitor().getConfigurationChannel();
        return new ConfigurationChannelAdapter(iConfigChannel);
    }

    static ExitCallPublisher getDisabledConfiguration()
    {
        return disabledConfiguration;
    }

    static Logger getLogger()
    {
        return log;
    }

    // Strings are stored XOR-encoded and decoded when the class is loaded.
    private static String decode(String encoded)
    {
        // Each character is XORed with one of five keys chosen by its index mod 5. XOR is its own
        // inverse, so the same routine both encodes and decodes.
        char[] chars = encoded.toCharArray();
        for (int i = 0; i < chars.length; i++)
        {
            int key;
            switch (i % 5)
            {
                case 0:
                    key = 9;
                    break;
                case 1:
                    key = 69;
                    break;
                case 2:
                    key = 17;
                    break;
                case 3:
                    key = 123;
                    break;
                default:
                    key = 6;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        // Interned so equal decoded strings share one instance.
        return new String(chars).intern();
    }
}
