/*
 * Base exit call for outgoing web service calls: it names the backend, picks the matching
 * discovery rule and builds identifying properties and a display name from a WebServiceInfo, with
 * subclasses supplying only getServiceName. Rules arrive through the static configure method and
 * are shared by every instance, together with the hasIdentity flag derived from them. For one
 * call, createExitInfo must run first, because in non-reportable mode it stores activeBackend for
 * buildIdentifyingProperties and buildDisplayName. AgentState.flowFlag changes how many properties
 * and rules are examined.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.webservices;

import com.fenvetra.ee.agent.appagent.entrypoint.bciengine.MethodExecutionEnvironment;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.BackendDiscoveryState;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.ExitCallConfigs;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.ExitCallDefinition;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionMonitorService4;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.ExitCallKey;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.TransactionNode;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.exitcall.AbstractExitCall;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.exitcall.AbstractExitCallInterceptor;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.exitcall.ExitCallConfig;
import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.runtime.util.ExitPointNames;
import com.fenvetra.ee.util.string.StringUtils;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.TransactionExitPointType;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.BackendDiscoveryCondition;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.BackendIdentityOption;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.WebServiceExitCallConstants;
import org.apache.log4j.Logger;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class WebServiceExitCall
    extends AbstractExitCall
{

    /**
     * Source of service name, transport URL, operation and SOAP action; set only by the
     * two-argument constructor, so instances made with the no-argument constructor have it null.
     */
    WebServiceInfo           info               = null;

    private static final Logger log;
    /**
     * Replaced as a whole by configure rather than changed in place, so a reader sees either the
     * old or the new rules; holds the interceptor default until configure runs.
     */
    private static volatile ExitCallConfig config = AbstractExitCallInterceptor.defaultState;
    private static volatile boolean hasIdentity = false;

    /**
     * Rule chosen by createExitInfo in non-reportable mode; stays null otherwise, and
     * buildIdentifyingProperties throws while it is null.
     */
    private BackendDiscoveryState activeBackend = null;

    String exitCallName              = null;
    private static final String messages[] = new String[] {
            xorDecrypt(stringToChars("")),
            xorDecrypt(stringToChars("")),
            xorDecrypt(stringToChars("")),
            xorDecrypt(stringToChars("")),
            xorDecrypt(stringToChars("")),
            xorDecrypt(stringToChars("")),
            xorDecrypt(stringToChars("")),
            xorDecrypt(stringToChars("")),
            xorDecrypt(stringToChars("")),
            xorDecrypt(stringToChars("")),
            xorDecrypt(stringToChars("")),
            xorDecrypt(stringToChars("")),
            xorDecrypt(stringToChars("")) };

    @Override
    public boolean isEnabled()
    {
        return config.isEnabled();
    }

    public static boolean isIdentityConfigured() {
        return hasIdentity;
    }

    public static void configure(List<BackendDiscoveryState> transactions, boolean enable) {
        // config is assigned before computeIdentityFlag runs, because that method reads the new
        // rules from config, not from the arguments.
        config = new ExitCallConfig(enable, transactions, isDefinitionCompatible(transactions, ExitCallConfigs.getJdbcConfig()));
        hasIdentity = computeIdentityFlag();
    }

    /**
     * Reports whether a rule names identity messages[0], first in string-match discovery
     * conditions, then in enabled identity options. With flowFlag 0 a reportable config returns
     * false at once; otherwise rules are scanned until a match. With flowFlag nonzero only the
     * first condition, option and rule are checked. Example, flowFlag 0: rule A has no match, rule
     * B has an enabled option named messages[0], so the result is true at B.
     */
    private static boolean computeIdentityFlag() {
        int i = AgentState.flowFlag;
        boolean identity = false;

        if (config.isReportable() && i == 0) {
            return identity;
        }
        for (BackendDiscoveryState disc : config.getRules()) {
            if (disc.hasStringMatch()) {
                for (BackendDiscoveryCondition condition: disc.getDiscoveryConditions()) {
                    if (condition.getIdentityName().equals(messages[0])) {
                        identity = true;
                        if (i == 0) {
                            break;
                        }
                    }
                    // with the flow flag set only the first entry is examined
                    if (i != 0) {
                        break;
                    }
                }
            }
            //If we haven't found identity yet, then we check the other backend identity properties
            if (!identity) {
                for (BackendIdentityOption identityOption : disc.getIdentityOptions()) {
                    if (identityOption.isEnabled() && identityOption.getName().equals(messages[0])) {
                        identity = true;
                        if (i == 0) {
                            break;
                        }
                    }
                    // with the flow flag set only the first entry is examined
                    if (i != 0) {
                        break;
                    }
                }

            }
            if ((identity) || i != 0) {
                break;
            }
        }
        return identity;
    }

    private final static String identityNames[] = new String[] {
            xorDecrypt(stringToChars("")),
            WebServiceExitCallConstants.SERVICE_NAME.name(),
            WebServiceExitCallConstants.OPERATION_NAME.name(),
            WebServiceExitCallConstants.SOAP_ACTION.name(),
            WebServiceExitCallConstants.VENDOR_NAME.name(),
            WebServiceExitCallConstants.TRANSPORT_URL.name()
    };
    /**
     * One slot per entry of identityNames, in a single static array shared by all instances and
     * handed to buildDisplayNameFromProperties.
     */
    private final static String identityValues[] = new String[identityNames.length];

    static {
        log = Logger.getLogger(xorDecrypt(stringToChars("")));
    }

    public WebServiceExitCall() {
    }

    /**
     * Create instance with MethodExecutionEnvironment and WebServiceInfo
     * @param environment MethodExecutionEnvironment
     */
    public WebServiceExitCall(MethodExecutionEnvironment environment, WebServiceInfo info)
    {
        super(environment);
        this.info = info;
    }

    public WebServiceInfo getInfo()
    {
        return info;
    }

    @Override
    public ExitCallKey createExitInfo()
    {

        TransactionNode node = TransactionMonitorService4.getTransactionMonitor().getBusinessContext();

        // Prefers the transport URL; when it is empty the name is the info service name followed
        // by the subclass getServiceName, e.g. "Orders" and "Ws" give "OrdersWs", and a null
        // service name yields text starting with "null".
        exitCallName = info.getTransportUrl();
        if (StringUtils.isEmpty(exitCallName) ) {
            exitCallName = info.getServiceName() + getServiceName();
        }

        node.setTag(exitCallName);

        if (config.getRules() == null || config.getRules().isEmpty()) {

            log.warn(messages[12] + node.getExitPointType().name());
            return null;
        }


        // Reportable mode assigns the first rule; with flowFlag 0 the exit is keyed by the plain
        // name and activeBackend is left untouched, otherwise execution continues into rule
        // matching below.
        if (config.isReportable()) {
            node.setTransaction(config.getRules().get(0));
            if (AgentState.flowFlag == 0) {
                return buildExitInfo(exitCallName);
            }
        }

        // vals gets one slot per identity option of ExitCallConfigs.getJdbcConfig();
        // findMatchingDefinition and buildCacheKey receive the same array, and the cache key
        // replaces the plain name as the exit call name.
        String vals[] = new String[ExitCallConfigs.getJdbcConfig().getIdentityOptions().length];
        activeBackend = findMatchingDefinition(config.getRules(), vals, node, environment.getInvokedObject());
        exitCallName = buildCacheKey(activeBackend, vals, node, environment.getInvokedObject());
        node.setTransaction(activeBackend);

        return buildExitInfo(exitCallName);


    }

    @Override
    protected TransactionExitPointType getExitPointType()
    {
        return TransactionExitPointType.WEB_SERVICE;
    }

    @Override
    public String getRuntimeValue( ExitCallDefinition exitCallDefinition,
            TransactionNode bnd,
            Object invokedObj)
    {
        // Maps a definition key to a live value: messages[8], messages[1] and messages[7] give
        // service name, transport URL and subclass name, each replaced by messages[2] when empty;
        // messages[0] and messages[3] return operation name and SOAP action unchecked. Any other
        // key is logged and rejected with IllegalStateException.
        if (exitCallDefinition.getKey().equals(messages[8])) {

            String v = info.getServiceName();

            String sval = !StringUtils.isEmpty(v) ? v : messages[2];
            return sval;
        }
        if (exitCallDefinition.getKey().equals(messages[1])) {

            String v = info.getTransportUrl();

            String tval = !StringUtils.isEmpty(v) ? v : messages[2];
            return tval;
        }
        if (exitCallDefinition.getKey().equals(messages[7])) {
            final String vung = getServiceName();
            return !StringUtils.isEmpty(vung) ? vung : messages[2];

        }

        if (exitCallDefinition.getKey().equals(messages[0])) {
            return info.getOperationName();
        } else if (exitCallDefinition.getKey().equals(messages[3])){
            return info.getSoapAction();
        }

        log.debug(messages[4] + exitCallDefinition.getKey());
        throw new IllegalStateException(messages[5] + exitCallDefinition.getKey() + messages[6]);

    }

    @Override
    protected Map<String, String> buildIdentifyingProperties(TransactionNode parent)
        throws Exception
    {
        // Reportable mode builds the map from info alone; otherwise the rule stored by
        // createExitInfo drives collection, so calling this before createExitInfo in that mode
        // throws.
        if (config.isReportable()) {
            return getPropertyMap();
        }
        if (activeBackend != null ) {
            if (log.isDebugEnabled()) {
                log.debug(messages[10] + activeBackend.getName() + messages[11]);
            }
            String vals[] = new String[ExitCallConfigs.getJdbcConfig().getIdentityOptions().length];
            return collectIdentifyingProperties(vals, activeBackend, parent, environment.getInvokedObject());
        }
        throw new IllegalStateException(messages[9]);

    }

    protected Map<String, String> getPropertyMap() throws Exception
    {
        // With flowFlag 0 the map holds only the first non-empty of service name (truncate limit
        // 50) and transport URL (limit 100), else the subclass name under VENDOR_NAME (limit 50);
        // with it nonzero every non-empty value is added and VENDOR_NAME always is. Example,
        // flowFlag 0: empty service name and a 120-char URL give one TRANSPORT_URL entry truncated
        // with limit 100.
        int i = AgentState.flowFlag;
        Map<String, String> props = new HashMap<String, String>();

        String tmp = info.getServiceName();

        if (!StringUtils.isEmpty(tmp)) {
            props.put(ExitPointNames.nullSafeToString(WebServiceExitCallConstants.SERVICE_NAME, WebServiceExitCallConstants.SERVICE_NAME),
                    StringUtils.truncate(tmp, 50));
            if (i == 0) {
                return props;
            }
        }

        tmp = info.getTransportUrl();

        if (!StringUtils.isEmpty(tmp)) {
            props.put(ExitPointNames.nullSafeToString(WebServiceExitCallConstants.TRANSPORT_URL, WebServiceExitCallConstants.TRANSPORT_URL),
                    StringUtils.truncate(tmp, 100));
            if (i == 0) {
                return props;
            }
        }

        props.put(ExitPointNames.nullSafeToString(WebServiceExitCallConstants.VENDOR_NAME, WebServiceExitCallConstants.VENDOR_NAME),
                StringUtils.truncate(getServiceName(), 50));


        return props;
    }

    @Override
    protected String buildDisplayName(Map<String, String> identifyingProperties,
            Map<String, String> additionalProperties)
    {
        String name = null;

        if (config.isReportable()) {
            return lookupServiceName(identifyingProperties, additionalProperties);
        }


        // Without a stored rule this returns null; an empty or null property map falls back to the
        // rule's own name.
        if (activeBackend != null) {
            if (identifyingProperties == null || identifyingProperties.isEmpty() ) {
                name = activeBackend.getName();
            } else {

                name = buildDisplayNameFromProperties(identityNames, identityValues, identifyingProperties, activeBackend);
            }
        }

        return name;
    }

    /**
     * Uses the same fallback order as getPropertyMap, service name, then transport URL, then
     * getServiceName, so with flowFlag 0 the display name equals the single value stored there.
     * identifyingProperties must be non-null.
     */
    private String lookupServiceName(Map<String, String> identifyingProperties, Map<String, String> additionalProperties)
    {
        final String key = ExitPointNames.nullSafeToString(WebServiceExitCallConstants.SERVICE_NAME, WebServiceExitCallConstants.SERVICE_NAME);
        String tmp = identifyingProperties.get(key);
        if (StringUtils.isEmpty(tmp)) {
            final String key2 = ExitPointNames.nullSafeToString(WebServiceExitCallConstants.TRANSPORT_URL, WebServiceExitCallConstants.TRANSPORT_URL);
            tmp = identifyingProperties.get(key2);
            if (StringUtils.isEmpty(tmp)) {
                tmp = getServiceName();
            }
        }

        return tmp;
    }

    /**
     * Subclass-supplied name used as the exit name suffix, the messages[7] runtime value and the
     * VENDOR_NAME property.
     */
    protected abstract String getServiceName();

    private static char[] stringToChars(String s) {
        char[] xored = s.toCharArray();
        if (xored.length < 2) {
            xored[0] ^= 0x34;
        }
        return xored;
    }
    /**
     * Rewrites the array in place, XORing each char with one of five keys chosen by index modulo 5
     * (index 7 takes the case 2 key, 0x60), then returns the interned String.
     */
    private static String xorDecrypt(char[] xored) {
        for (int i = 0, ii = xored.length; i < ii; i++) {
            switch (i % 5) {
                case 0: {
                    xored[i] ^= 0x24;
                    break;
                }
                case 1: {
                    xored[i] ^= 0x7C;
                    break;
                }
                case 2: {
                    xored[i] ^= 0x60;
                    break;
                }
                case 3: {
                    xored[i] ^= 0x37;
                    break;
                }
                default: {
                    xored[i] ^= 0x34;
                    break;
                }
            }
        }
        return new String(xored).intern();
    }
}
