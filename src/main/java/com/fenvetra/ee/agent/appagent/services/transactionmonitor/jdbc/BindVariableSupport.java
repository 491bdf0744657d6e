/*
 * Keeps two process-wide raw-SQL flags and reports their combined state through isRawSqlEnabled.
 * One flag comes from controller configuration responses in handleResponse, and the other from a
 * service property handled in servicePropertyChanged. The constructor registers the object with
 * the config manager in three ways and then replays the current properties through the same
 * property handler, so startup and later changes follow one path. After either flag changes,
 * refreshCaptureState asks the shared JdbcTransactionMonitorRules to refresh.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.jdbc;

import com.fenvetra.ee.agent.appagent.kernel.AppAgentContext;
import com.fenvetra.ee.agent.appagent.kernel.RequestHandler;
import com.fenvetra.ee.agent.appagent.kernel.config.ConfigListener;
import com.fenvetra.ee.agent.appagent.kernel.spi.IConfigManager;
import com.fenvetra.ee.agent.appagent.kernel.spi.ServicePropertyListener;
import com.fenvetra.ee.agent.appagent.kernel.spi.data.ConfigData;
import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.ee.agent.util.reflect.ReflectionUtil;
import com.fenvetra.ee.controller.api.dto.ApplicationConfiguration;
import com.fenvetra.ee.rest.controller.request.ConfigChangeRequest;
import com.fenvetra.ee.util.string.StringUtils;
import org.apache.log4j.Logger;

import java.util.Map;

public class BindVariableSupport
implements ServicePropertyListener,
RequestHandler {
    private static final Logger logger;
    /**
     * Name of the first property registered in the constructor; a true value for it triggers
     * ConnectionRegistry.refresh().
     */
    private String propertyName = BindVariableSupport.strings[7];
    private JdbcTransactionMonitorRules flushTarget;
    /**
     * Both flags are static and volatile, so every instance and thread shares one value, and
     * isRawSqlEnabled reads them without locking.
     */
    private static volatile boolean rawSql;
    private static volatile boolean rawSqlOverride;
    private static final String[] strings;

    /**
     * A one-character string has its character XORed with a fixed value before decode runs; longer
     * strings pass through unchanged.
     */
    private static char[] toXorChars(String string) {
        char[] stringChar = string.toCharArray();
        if (stringChar.length < 2) {
            stringChar[0] = (char)(stringChar[0] ^ 0x58);
        }
        return stringChar;
    }

    /**
     * Works in place on the given array, so the caller's array is changed, and returns an interned
     * copy.
     */
    private static String decode(char[] stringChar) {
        int stringLength = stringChar.length;
        int x = 0;
        // each character is XORed with a repeating five-value key
        while (stringLength > x) {
            int key;
            switch (x % 5) {
                case 0:
                    key = 110;
                    break;
                case 1:
                    key = 32;
                    break;
                case 2:
                    key = 113;
                    break;
                case 3:
                    key = 39;
                    break;
                default:
                    key = 88;
                    break;
            }
            stringChar[x] = (char)(stringChar[x] ^ key);
            x++;
        }
        return new String(stringChar).intern();
    }

    /**
     * Listeners must be registered before the initial properties are replayed, because that replay
     * runs servicePropertyChanged on this object.
     */
    public BindVariableSupport(ConfigData configData, IConfigManager iConfigManager, JdbcTransactionMonitorRules jdbcTransactionMonitorRules) {
        this.flushTarget = jdbcTransactionMonitorRules;
        iConfigManager.registerConfigPropertyChangeListener(strings[3], new String[]{this.propertyName, strings[4]}, this);
        iConfigManager.registerConfigPropertyChangeListener(this);
        iConfigManager.registerConfigDataChangeListener(ReflectionUtil.getClassName(this.getClass()), this);
        this.applyInitialProperties(configData.getProperties());
    }

    public static boolean isRawSqlEnabled() {
        // True if either source enables raw SQL, so one source turning it off does not override
        // the other turning it on.
        return rawSql || rawSqlOverride;
    }

    public void handleRequest(ConfigChangeRequest configChangeRequest) {
    }

    /**
     * A response that carries no application configuration leaves both flags as they are.
     */
    public void handleResponse(ConfigChangeRequest configChangeRequest) {
        ApplicationConfiguration applicationConfiguration = configChangeRequest.getApplicationConfiguration();
        if (applicationConfiguration == null) {
            return;
        }
        rawSql = applicationConfiguration.getCallGraphConfiguration().isRawSQL();
        this.refreshCaptureState();
    }

    public void servicePropertyChanged(String string, String string2, String string3) {
        block4 : {
            logger.info(strings[5] + string2 + strings[6] + string3);
            // The labelled block exits early to the second property check when this is not the
            // first property.
            if (!this.propertyName.equals(string2)) break block4;
            if (Boolean.parseBoolean(string3)) {
                ConnectionRegistry.refresh();
            }
            if (AgentState.flagValue == 0) return;
        }
        if (!string2.equals(strings[4])) return;
        // Unparsable values fall back to false, so a bad setting disables the override rather than
        // keeping its old value.
        rawSqlOverride = StringUtils.parseBoolean(string3, false);
        this.refreshCaptureState();
    }

    @ConfigListener(topic="oracle-clientid-index", group="1", eventKey="Oracle client-id index for dbcam integration")
    public void setOracleClientId(int n) {
        ConnectionTagger.setSlot(n);
    }

    /**
     * The gate value is read once before the loop; if it is nonzero, only the first map entry is
     * replayed. For example, with three entries and a gate of zero, all three pass through
     * servicePropertyChanged.
     */
    private void applyInitialProperties(Map<String, String> map) {
        int n = AgentState.flagValue;
        for (String string : map.keySet()) {
            this.servicePropertyChanged(strings[3], string, map.get(string));
            if (n == 0) continue;
            return;
        }
    }

    /**
     * The refresh runs only while the agent context reports it is not registered; otherwise the
     * flags change but nothing is flushed.
     */
    private void refreshCaptureState() {
        if (!AppAgentContext.getInstance().isRegistered()) {
            if (logger.isDebugEnabled()) {
                logger.debug(strings[0] + rawSqlOverride + strings[2] + strings[1] + rawSql + "");
            }
            this.flushTarget.refresh();
        }
    }

    static {
        strings = new String[]{BindVariableSupport.decode(BindVariableSupport.toXorChars("")), BindVariableSupport.decode(BindVariableSupport.toXorChars("")), BindVariableSupport.decode(BindVariableSupport.toXorChars("")), BindVariableSupport.decode(BindVariableSupport.toXorChars("")), BindVariableSupport.decode(BindVariableSupport.toXorChars("")), BindVariableSupport.decode(BindVariableSupport.toXorChars("")), BindVariableSupport.decode(BindVariableSupport.toXorChars("")), BindVariableSupport.decode(BindVariableSupport.toXorChars(""))};
        logger = Logger.getLogger(decode(toXorChars("")));
    }
}
