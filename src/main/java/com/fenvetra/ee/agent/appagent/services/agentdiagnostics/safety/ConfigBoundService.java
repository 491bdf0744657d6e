package com.fenvetra.ee.agent.appagent.services.agentdiagnostics.safety;

import com.fenvetra.ee.agent.appagent.kernel.spi.IConfigManager;
import com.fenvetra.ee.agent.appagent.kernel.spi.ServicePropertyListener;
import com.fenvetra.ee.agent.commonservices.CommonServices;
import com.fenvetra.protocol.agent.util.BaseService;
import com.fenvetra.ee.util.spi.Scheduler;
import com.fenvetra.ee.util.string.PatternBuilder;
import com.fenvetra.ee.util.string.StringUtils;

public abstract class ConfigBoundService extends BaseService implements ServicePropertyListener {

    /** Property name registered for configuration change notifications */
    private final String propertyName;

    /**
     * @param commonServices        common services
     * @param executorService       scheduler
     * @param agentConfigManager    agent config manager
     * @param serviceName           service name
     * @param serviceDisplayName    service display name
     */
    protected ConfigBoundService(CommonServices commonServices, Scheduler executorService,
        IConfigManager agentConfigManager, String serviceName, String serviceDisplayName) {
        super(commonServices, executorService, serviceName, serviceDisplayName);
        propertyName = buildPropertyName();
        agentConfigManager.registerConfigPropertyChangeListener(strings[0], propertyName, this);
    }

    private static final String[] strings = new String[]{
        xorDecodeString("".toCharArray()),
        xorDecodeString("".toCharArray()),
        xorDecodeString("".toCharArray())
    };

    private String buildPropertyName() {
        StringBuilder nameBuilder = new StringBuilder();
        nameBuilder.append(
            PatternBuilder
                .replaceAll(displayName.toLowerCase().trim(),
                    strings[1], " ")
                .replace(' ', '-')
        ).append("")
            .append(strings[2]);
        return nameBuilder.toString();
    }

    public String getPropertyName() {
        return propertyName;
    }

    public void servicePropertyChanged(String propertyName, String key, String newValue) {
        if (key.equals(this.propertyName)) {
            enabled = StringUtils.parseBoolean(newValue, false);
        }
    }

    // Decodes an obfuscated string constant with a rotating five-character key.
    private static String xorDecodeString(char[] arr) {
        for (int i = 0, len = arr.length; i < len; i++) {
            arr[i] ^= (i % 5 == 0 ? '\u0007' : i % 5 == 1 ? '~' : i % 5 == 2 ? ';' : i % 5 == 3 ? 'W' : '.');
        }
        return new String(arr).intern();
    }
}
