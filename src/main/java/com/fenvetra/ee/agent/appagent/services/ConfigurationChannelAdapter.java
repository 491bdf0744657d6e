/*
 * Adapts an IConfigurationChannel to ServiceConfiguration by forwarding each getter unchanged to
 * the channel passed to the constructor.
 */
package com.fenvetra.ee.agent.appagent.services;

import com.fenvetra.ee.agent.appagent.kernel.spi.IConfigurationChannel;

class ConfigurationChannelAdapter
        implements ServiceConfiguration
{
    /**
     * Not null-checked; a null channel makes every getter throw NullPointerException.
     */
    private final IConfigurationChannel channel;

    public ConfigurationChannelAdapter(IConfigurationChannel channel)
    {
        this.channel = channel;
    }

    public boolean isAgentEnabled()
    {
        // Backed by the channel's combined isInitializedAndAgentEnabled check, not by a separate
        // enabled flag.
        return this.channel.isInitializedAndAgentEnabled();
    }

    public String getApplicationName()
    {
        return this.channel.getApplicationName();
    }

    public String getComponentName()
    {
        return this.channel.getComponentName();
    }

    public String getComponentNodeName()
    {
        return this.channel.getComponentNodeName();
    }

    /**
     * The channel's ID getters use uppercase ID in their names; the values are passed through
     * untouched.
     */
    public String getApplicationId()
    {
        return this.channel.getApplicationID();
    }

    public String getComponentIdString()
    {
        return this.channel.getComponentIDString();
    }

    public String getNodeIdString()
    {
        return this.channel.getNodeIDString();
    }
}
