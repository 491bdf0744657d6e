/*
 * This service sets up ASP.NET entry points: it supplies the element name, a MatchRuleBuilder
 * engine handler and a TransactionConfigProvider2 as naming scheme resolver, and installs an
 * AspDotNetTransactionDetector at init. A static NameFormatter keeps a naming scheme chosen by
 * applyNamingScheme, and applyConfig writes it into the discovery config after the base config is
 * applied. This way a scheme chosen before the discovery config exists still takes effect later.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor;

import com.fenvetra.protocol.MatchRuleBuilder;
import com.fenvetra.protocol.EngineHandler;
import com.fenvetra.ee.agent.appagent.kernel.config.ConfigException;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.config.EntryPointTypeProvider;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.config.NameFormatter;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.config.NamingSchemeResolver;
import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.TransactionEntryPointType;
import org.apache.log4j.Logger;

public class TransactionMonitorEntryPoint extends AbstractTransactionMonitorService {

    private static final Logger logger = Logger.getLogger(decodeString(toXorChars2("")));
    private TransactionConfigProvider2 configProvider = new TransactionConfigProvider2();
    /**
     * This field is shared by every instance. Null means there is no scheme waiting to be
     * reapplied.
     */
    private static NameFormatter namingScheme = null;

    private static final String[] decodedStrings = {decodeString(toXorChars2("")),
            decodeString(toXorChars2("")), decodeString(toXorChars2(""))};

    @Override
    protected String getElementName() {
        return decodedStrings[0];
    }

    @Override
    protected EngineHandler getEngineHandler() {
        // A new builder is created on each call, so no instance is shared between callers.
        return new MatchRuleBuilder();
    }

    @Override
    public NamingSchemeResolver getNamingSchemeResolver() {
        return configProvider;
    }

    @Override
    protected void initComponents() {
        int modeFlag = AgentState.modeFlag;
        // The detector gets this service's agent context and is stored in the discovery holder.
        discoveryHolder.set(new AspDotNetTransactionDetector(this.agentContext));
        if (modeFlag != 0)
            AgentState.counter++;
    }

    @Override
    public void applyConfig(EntryPointTypeProvider config) throws ConfigException {
        // This runs after super.applyConfig, so the stored scheme is the last one written to the
        // discovery config.
        super.applyConfig(config);
        if (namingScheme != null)
            getMatchPointConfig().getDiscoveryConfig().setNamingScheme(namingScheme);
    }

    /**
     * The method does nothing when no ASP_DOTNET demarcator is registered. Otherwise it clears the
     * stored scheme and looks up a formatter by the flag. If a discovery config exists, the
     * formatter is set there directly and is remembered only when modeFlag is nonzero. If there is
     * no discovery config yet, the formatter is remembered so that applyConfig can set it later.
     */
    public static void applyNamingScheme(boolean useAspNameForPartialMatch) {
        int modeFlag = AgentState.modeFlag;
        TransactionMonitorEntryPoint entryPoint = (TransactionMonitorEntryPoint) TransactionMonitorService4
                .getEntryPointDemarcator(TransactionEntryPointType.ASP_DOTNET);
        if (entryPoint == null)
            return;
        namingScheme = null;
        NameFormatter namer = AspNamingSchemeRegistry.getFormatter(useAspNameForPartialMatch ? decodedStrings[1]
                : decodedStrings[2]);
        if (namer == null)
            return;
        if ((entryPoint.getMatchPointConfig() != null) && (entryPoint.getMatchPointConfig().getDiscoveryConfig() != null)) {
            entryPoint.getMatchPointConfig().getDiscoveryConfig().setNamingScheme(namer);
            if (modeFlag != 0) {
                namingScheme = namer;
            }
        } else {
            namingScheme = namer;
        }
        // When the counter is nonzero, the local modeFlag copy is incremented and written back to
        // the shared state.
        if (AgentState.counter != 0) {
            modeFlag++;
            AgentState.modeFlag = modeFlag;
        }
    }

    /**
     * A one-char input has its only char XORed with this class's own value. Longer input passes
     * through unchanged.
     */
    private static char[] toXorChars2(String str) {
        char[] chs = str.toCharArray();
        if (chs.length < 2)
            chs[0] ^= 14;
        return chs;
    }

    // Decodes an obfuscated string literal with a rotating XOR key.
    private static String decodeString(char[] chs) {
        // The passed array is changed in place, using a key that repeats every five positions, and
        // the result is interned.
        int l, i = 0;
        char[] csCpy = chs;
        for (l = csCpy.length; l > i; ++i)
            csCpy[i] ^= (i % 5 == 0 ? 'u' : (i % 5 == 1 ? 22
                    : (i % 5 == 2 ? 'H' : (i % 5 == 3 ? '\f' : '\016'))));
        return new String(csCpy).intern();
    }

}
