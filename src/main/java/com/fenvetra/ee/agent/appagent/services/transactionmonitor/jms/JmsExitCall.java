/*
 * Represents one outgoing JMS call for the transaction monitor, turning its JmsDestination into
 * the tag, key, identifying properties and display name of the backend. Configuration is shared by
 * all instances through the static exitCallManager, which configure replaces whole. createExitInfo
 * has to run first: on the non-reportable path it stores the matched definition in exitCall and
 * the key in resultKey, and buildIdentifyingProperties and buildDisplayName then rely on exitCall.
 * When the configuration is reportable, those methods instead build destination name, type and
 * vendor properties straight from destinationInfo.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.jms;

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
import com.fenvetra.ee.controller.api.dto.transactionmonitor.TransactionExitPointType;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.JMSExitCallConstants;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.jms.MessageDestinationType;
import com.fenvetra.runtime.util.ExitPointNames;
import com.fenvetra.ee.util.string.StringUtils;
import org.apache.log4j.Logger;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class JmsExitCall extends AbstractExitCall
{

    /**
     * The definition matched in createExitInfo; it stays null on the reportable path or when
     * createExitInfo fails, and buildIdentifyingProperties throws if it is null on the
     * non-reportable path.
     */
    private BackendDiscoveryState exitCall = null;
    private String resultKey;
    /**
     * Volatile, so a configuration swapped in by configure is visible to other threads at once; it
     * starts as the interceptor's default state.
     */
    private static volatile ExitCallConfig exitCallManager = AbstractExitCallInterceptor.defaultState;
    /**
     * Length limit for destination name and type; buildIdentifyingProperties passes the literal
     * 50, which equals this value.
     */
    public static final int MAX_DESTINATION_LENGTH = 50;
    private static final String[] STRINGS = { decode(toChars("")),
            decode(toChars("")),
            decode(toChars("")),
            decode(toChars("")),
            decode(toChars("")),
            decode(toChars("")),
            decode(toChars("")),
            decode(toChars("")), decode(toChars("")),
            decode(toChars("")),
            decode(toChars("")),
            decode(toChars("")),
            decode(toChars("")) };
    Logger log5 = Logger.getLogger(STRINGS[0]);

    protected JmsDestination destinationInfo;
    /**
     * Keys in display-name order: one constant, then the names of the vendor, destination name and
     * destination type constants.
     */
    private static final String[] jmsKeys = { decode(toChars("")), JMSExitCallConstants.VENDOR.name(),
            JMSExitCallConstants.DESTINATION_NAME.name(), JMSExitCallConstants.DESTINATION_TYPE.name() };
    /**
     * Same length as jmsKeys and passed along with it to buildDisplayNameFromProperties.
     */
    private static final String[] valueKeys = new String[jmsKeys.length];

    public JmsExitCall(MethodExecutionEnvironment meth, JmsDestination destInfo) {
        super(meth);
        this.destinationInfo = null;
        this.destinationInfo = destInfo;
        // Tags the destination node with its own destination name when one is given.
        if (this.destinationInfo != null)
            this.destinationInfo.setTag(this.destinationInfo.getDestinationName());
    }

    /**
     * Goes through the superclass's no-argument constructor, so no MethodExecutionEnvironment is
     * passed and no tag is set.
     */
    public JmsExitCall(JmsDestination dest)
    {
        this.destinationInfo = dest;
    }

    public static void configure(List<BackendDiscoveryState> configs, boolean isReportable) {
        // Compatibility is judged against the SOAP config from ExitCallConfigs, the same config
        // whose identity options size the runtime value arrays below.
        exitCallManager = new ExitCallConfig(isReportable, configs, isDefinitionCompatible(configs, ExitCallConfigs.getSoapConfig()));
    }

    @Override
    public boolean isEnabled() {
        return exitCallManager.isEnabled();
    }

    @Override
    public String getRuntimeValue(ExitCallDefinition fieldDefinition, TransactionNode txContext, Object invokedObject)
    {
        // Each known key is answered from one destination field, falling back to the shared
        // STRINGS[10] value when that field is empty; any other key is logged and rejected with
        // IllegalStateException.
        if (fieldDefinition.getKey().equals(STRINGS[8])) {
            String destName = this.destinationInfo.getDestinationName();
            return !StringUtils.isEmpty(destName) ? destName : STRINGS[10];
        }
        if (fieldDefinition.getKey().equals(STRINGS[12])) {
            String destType = this.destinationInfo.getDestinationType().toString();
            return !StringUtils.isEmpty(destType) ? destType : STRINGS[10];
        }
        if (fieldDefinition.getKey().equals(STRINGS[7])) {
            return !StringUtils.isEmpty(this.destinationInfo.getVendor()) ? this.destinationInfo.getVendor() : STRINGS[10];
        }

        this.log5.debug(STRINGS[9] + fieldDefinition.getKey());
        throw new IllegalStateException(STRINGS[6] + fieldDefinition.getKey() + STRINGS[11]);
    }

    @Override
    public ExitCallKey createExitInfo()
    {
        try
        {
            TransactionNode tn = TransactionMonitorService4.getTransactionMonitor().getBusinessContext();
            // Name and vendor are joined with no separator, for example orders and acme give
            // ordersacme, and a null name becomes the text null through string concatenation; on
            // the reportable path this tag is also the key.
            String tag = this.destinationInfo.getDestinationName() + this.destinationInfo.getVendor();
            tn.setTag(tag);

            // With no rules there is nothing to match, so no exit info is built.
            if ((exitCallManager.getRules() == null) || (exitCallManager.getRules().isEmpty())) {
                this.log5.warn(STRINGS[2] + tn.getExitPointType().name());
                return null;
            }

            // Reportable mode takes the first rule as the transaction's definition without any
            // matching.
            if (exitCallManager.isReportable()) {
                tn.setTransaction((BackendDiscoveryState) exitCallManager.getRules().get(0));
                return buildExitInfo(tag);
            }

            // One slot per identity option; the same array goes to both findMatchingDefinition and
            // buildCacheKey, so the two calls share whatever it holds.
            String runtimeValues[] = new String[ExitCallConfigs.getSoapConfig().getIdentityOptions().length];
            this.exitCall = findMatchingDefinition(exitCallManager.getRules(), runtimeValues, tn, this.environment.getInvokedObject());
            this.resultKey = buildCacheKey(this.exitCall, runtimeValues, tn, this.environment.getInvokedObject());
            tn.setTransaction(this.exitCall);

            return buildExitInfo(this.resultKey);
        }
        catch (Exception e)
        {
            // Any failure is logged and yields null, the same result as having no rules.
            this.log5.error(STRINGS[1], e);
        }
        return null;
    }

    @Override
    protected TransactionExitPointType getExitPointType()
    {
        return TransactionExitPointType.JMS;
    }

    @Override
    protected Map<String, String> buildIdentifyingProperties(TransactionNode txNode)
            throws Exception
    {
        boolean branchFlag = AgentState.branchFlag != 0;
        if (exitCallManager.isReportable())
        {
            if (this.log5.isDebugEnabled()) {
                this.log5.debug(STRINGS[5]);
            }
            Map props = new HashMap();

            // A null name becomes an empty string and a null type becomes UNKNOWN before each is
            // passed to truncate with a limit of 50; the vendor is stored as is, even when null.
            String destinationName = this.destinationInfo.getDestinationName();
            if (destinationName == null) {
                destinationName = "";
            }
            props.put(ExitPointNames.nullSafeToString(JMSExitCallConstants.DESTINATION_NAME, JMSExitCallConstants.DESTINATION_NAME),
                    StringUtils.truncate(destinationName, 50));

            MessageDestinationType destinationType = this.destinationInfo.getDestinationType();
            if (destinationType == null) {
                destinationType = MessageDestinationType.UNKNOWN;
            }
            props.put(ExitPointNames.nullSafeToString(JMSExitCallConstants.DESTINATION_TYPE, JMSExitCallConstants.DESTINATION_TYPE),
                    StringUtils.truncate(ExitPointNames.nullSafeToString(destinationType,
                            destinationType), 50));

            props.put(ExitPointNames.nullSafeToString(JMSExitCallConstants.VENDOR, JMSExitCallConstants.VENDOR), this.destinationInfo.getVendor());

            return props;
        }
        if (this.exitCall != null) {
            if (this.log5.isDebugEnabled()) {
                this.log5.debug(STRINGS[3] + this.exitCall.getName());
            }
            // A fresh array is used, so nothing gathered during createExitInfo is carried over.
            String runtimeValues[] = new String[ExitCallConfigs.getSoapConfig().getIdentityOptions().length];
            Map props = collectIdentifyingProperties(runtimeValues, this.exitCall, txNode, this.environment.getInvokedObject());
            if (AgentState.flowCounter != 0) {
                AgentState.branchFlag = branchFlag ? 0 : 1;
            }
            return props;
        }

        // Reached only when the configuration is not reportable and createExitInfo found no
        // definition.
        throw new IllegalStateException(STRINGS[4]);
    }
    @Override
    protected String buildDisplayName(Map<String, String> identifyingProperties, Map<String, String> customProperties) {
        // Reportable mode joins vendor and identifying destination name with nothing between; with
        // no matched definition the vendor alone is returned.
        String exitCallTag = this.destinationInfo.getVendor();
        if (exitCallManager.isReportable()) {
            return this.destinationInfo.getVendor() + "" +
                    (String)identifyingProperties.get(ExitPointNames.nullSafeToString(JMSExitCallConstants.DESTINATION_NAME, JMSExitCallConstants.DESTINATION_NAME));
        }
        if (this.exitCall != null) {
            if ((identifyingProperties != null) && (!identifyingProperties.isEmpty())) {
                // The name is assembled in jmsKeys order, with valueKeys as the matching slot
                // array.
                exitCallTag = buildDisplayNameFromProperties(jmsKeys, valueKeys, identifyingProperties, this.exitCall);
                if (AgentState.branchFlag == 0) {
                    return exitCallTag;
                }
            }
            // A matched definition with no identifying properties falls back to its own name.
            exitCallTag = this.exitCall.getName();
        }
        return exitCallTag;
    }

    // Turns a string constant into chars; a single char gets an extra XOR
    private static char[] toChars(String text) {
        char[] chars = text.toCharArray();
        if (chars.length < 2) {
            chars[0] ^= 2;
        }
        return chars;
    }

    // XOR-decodes a string constant with a repeating five-value key
    private static String decode(char[] chars) {
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 95;
                    break;
                case 1:
                    key = 99;
                    break;
                case 2:
                    key = 87;
                    break;
                case 3:
                    key = 125;
                    break;
                default:
                    key = 2;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars).intern();
    }
}
