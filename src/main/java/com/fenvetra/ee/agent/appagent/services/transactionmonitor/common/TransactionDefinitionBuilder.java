/*
 * Static factories that turn an activity producer/consumer configuration, usually with naming
 * rules, into a TransactionDefinitionConfig, each copying a different subset of settings. Most of
 * them copy the correlation settings: payload pointer as gatherer, correlation validator as
 * secondary name source, access method, access type, parameter classes, field name and header key.
 * Where recordReturn is set, it is derived from the gatherer just assigned, so the gatherer must
 * be set first. mergeConfiguration also updates the root handler it is given and builds a child
 * linked to it; ExitPointInterceptor later passes that parent to the correlation handoff.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.common;

import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.custom.activity.ActivityProducerConsumerConfiguration;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.custom.activity.CustomActivityNamingRule;
import com.fenvetra.protocol.agent.util.AgentState;

class TransactionDefinitionBuilder {

    /**
     * Compared with == in every factory that sets recordReturn, so a match needs the gatherer's
     * type to be this exact interned instance, not just an equal string.
     */
    private static final String GATHERER_TYPE = decode("");

    /**
     * Records arguments and uses the activity type as the segment name. Async and suppression are
     * left untouched. The correlation configuration and its payload pointer must be non-null, or
     * building the gatherer and recordReturn throws.
     */
    static TransactionDefinitionConfig fromConfigWithRules(
            ActivityProducerConsumerConfiguration configuration,
            CustomActivityNamingRule[] rules) {
        TransactionDefinitionConfig handler = new TransactionDefinitionConfig();
        handler.setNamingRules(rules);
        handler.setRecordArguments(true);
        handler.setNameSource((configuration.getInstrumentationPointValidatorConfig()));
        handler.setGatherer(configuration.getCorrelationConfiguration().getPayloadPointerConfig());
        // Reads the gatherer set two lines above; moving this line earlier would read an unset
        // gatherer.
        handler.setRecordReturn(handler.getGatherer().getGathererType() == GATHERER_TYPE);
        handler.setSecondaryNameSource(configuration.getCorrelationConfiguration().getCorrelationPointValidatorConfig());
        handler.setMethodName(configuration.getCorrelationConfiguration().getAccessMethod());
        handler.setDescription(configuration.getCorrelationConfiguration().getAccessType());
        handler.setParameterTypes(configuration.getCorrelationConfiguration().getParamClasses());
        handler.setPattern(configuration.getCorrelationConfiguration().getFieldName());
        handler.setLabel(configuration.getCorrelationConfiguration().getHeaderKey());
        handler.setSegmentName(configuration.getActivityType());
        return handler;
    }

    /**
     * Unlike the other factories this takes no naming rules and never sets recordReturn. Instead
     * it sets multiple gatherers from the exit identifiers and a secondary gatherer from the
     * payload collection pointer. The captured flag comes from whether the payload names exit
     * calls, and async comes from doNotResolve.
     */
    static TransactionDefinitionConfig fromConfig(ActivityProducerConsumerConfiguration configuration) {
        TransactionDefinitionConfig handler = new TransactionDefinitionConfig();
        handler.setNameSource(configuration.getInstrumentationPointValidatorConfig());
        handler.setGatherers(configuration.getExitIdentifiers());
        handler.setCaptured(configuration.isUsePayloadForExitCallNaming());
        handler.setAsync(configuration.isDoNotResolve());
        handler.setSecondaryGatherer(configuration.getPointerToPayloadCollection());
        handler.setGatherer(configuration.getCorrelationConfiguration().getPayloadPointerConfig());
        handler.setSecondaryNameSource(configuration.getCorrelationConfiguration().getCorrelationPointValidatorConfig());
        handler.setMethodName(configuration.getCorrelationConfiguration().getAccessMethod());
        handler.setDescription(configuration.getCorrelationConfiguration().getAccessType());
        handler.setParameterTypes(configuration.getCorrelationConfiguration().getParamClasses());
        handler.setPattern(configuration.getCorrelationConfiguration().getFieldName());
        handler.setLabel(configuration.getCorrelationConfiguration().getHeaderKey());
        handler.setSegmentName(configuration.getActivityType());
        return handler;
    }

    /**
     * Sets no primary name source, only the correlation validator as secondary. Async comes from
     * doNotResolve, and the segment name from the activity type.
     */
    static TransactionDefinitionConfig fromCorrelatedConfig(
            ActivityProducerConsumerConfiguration configuration,
            CustomActivityNamingRule[] rules) {
        TransactionDefinitionConfig handler = new TransactionDefinitionConfig();
        handler.setNamingRules(rules);
        handler.setGatherer(configuration.getCorrelationConfiguration().getPayloadPointerConfig());
        handler.setRecordReturn(handler.getGatherer().getGathererType() == GATHERER_TYPE);
        handler.setSecondaryNameSource(configuration.getCorrelationConfiguration().getCorrelationPointValidatorConfig());
        handler.setMethodName(configuration.getCorrelationConfiguration().getAccessMethod());
        handler.setDescription(configuration.getCorrelationConfiguration().getAccessType());
        handler.setParameterTypes(configuration.getCorrelationConfiguration().getParamClasses());
        handler.setPattern(configuration.getCorrelationConfiguration().getFieldName());
        handler.setLabel(configuration.getCorrelationConfiguration().getHeaderKey());
        handler.setAsync(configuration.isDoNotResolve());
        handler.setSegmentName(configuration.getActivityType());
        return handler;
    }

    /**
     * Same settings as fromCorrelatedConfig, with the instrumentation validator added as the
     * primary name source.
     */
    static TransactionDefinitionConfig fromConfigNoResolve(
            ActivityProducerConsumerConfiguration configuration,
            CustomActivityNamingRule[] rules) {
        TransactionDefinitionConfig handler = new TransactionDefinitionConfig();
        handler.setNamingRules(rules);
        handler.setNameSource(configuration.getInstrumentationPointValidatorConfig());
        handler.setGatherer(configuration.getCorrelationConfiguration().getPayloadPointerConfig());
        handler.setRecordReturn(handler.getGatherer().getGathererType() == GATHERER_TYPE);
        handler.setSecondaryNameSource(configuration.getCorrelationConfiguration().getCorrelationPointValidatorConfig());
        handler.setMethodName(configuration.getCorrelationConfiguration().getAccessMethod());
        handler.setDescription(configuration.getCorrelationConfiguration().getAccessType());
        handler.setParameterTypes(configuration.getCorrelationConfiguration().getParamClasses());
        handler.setPattern(configuration.getCorrelationConfiguration().getFieldName());
        handler.setLabel(configuration.getCorrelationConfiguration().getHeaderKey());
        handler.setAsync(configuration.isDoNotResolve());
        handler.setSegmentName(configuration.getActivityType());
        return handler;
    }

    /**
     * Sets suppression from isIdentifyTransaction but no segment name and no async. recordReturn
     * is computed last, after the gatherer is already in place.
     */
    static TransactionDefinitionConfig fromConfigIdentified(
            ActivityProducerConsumerConfiguration configuration,
            CustomActivityNamingRule[] rules) {
        TransactionDefinitionConfig handler = new TransactionDefinitionConfig();
        handler.setNamingRules(rules);
        handler.setNameSource(configuration.getInstrumentationPointValidatorConfig());
        handler.setGatherer(configuration.getCorrelationConfiguration().getPayloadPointerConfig());
        handler.setSecondaryNameSource(configuration.getCorrelationConfiguration().getCorrelationPointValidatorConfig());
        handler.setMethodName(configuration.getCorrelationConfiguration().getAccessMethod());
        handler.setDescription(configuration.getCorrelationConfiguration().getAccessType());
        handler.setParameterTypes(configuration.getCorrelationConfiguration().getParamClasses());
        handler.setPattern(configuration.getCorrelationConfiguration().getFieldName());
        handler.setLabel(configuration.getCorrelationConfiguration().getHeaderKey());
        handler.setRecordReturn(handler.getGatherer().getGathererType() == GATHERER_TYPE);
        handler.setSuppressed(configuration.isIdentifyTransaction());
        return handler;
    }
    
    /**
     * Same as fromConfigIdentified except that arguments are also recorded.
     */
    static TransactionDefinitionConfig fromEnabledIdentified(
            ActivityProducerConsumerConfiguration configuration,
            CustomActivityNamingRule[] rules) {
        TransactionDefinitionConfig handler = new TransactionDefinitionConfig();
        handler.setNamingRules(rules);
        handler.setRecordArguments(true);
        handler.setNameSource(configuration.getInstrumentationPointValidatorConfig());
        handler.setGatherer(configuration.getCorrelationConfiguration().getPayloadPointerConfig());
        handler.setSecondaryNameSource(configuration.getCorrelationConfiguration().getCorrelationPointValidatorConfig());
        handler.setMethodName(configuration.getCorrelationConfiguration().getAccessMethod());
        handler.setDescription(configuration.getCorrelationConfiguration().getAccessType());
        handler.setParameterTypes(configuration.getCorrelationConfiguration().getParamClasses());
        handler.setPattern(configuration.getCorrelationConfiguration().getFieldName());
        handler.setLabel(configuration.getCorrelationConfiguration().getHeaderKey());
        handler.setRecordReturn(handler.getGatherer().getGathererType() == GATHERER_TYPE);
        handler.setSuppressed(configuration.isIdentifyTransaction());
        return handler;
    }

    /**
     * Reads only the instrumentation validator, so it works even when the configuration has no
     * correlation configuration.
     */
    static TransactionDefinitionConfig fromInstrumentationOnly(
			ActivityProducerConsumerConfiguration configuration,
			CustomActivityNamingRule[] rules) {
		TransactionDefinitionConfig handler = new TransactionDefinitionConfig();
        handler.setNamingRules(rules);
		handler.setNameSource(configuration.getInstrumentationPointValidatorConfig());
		return handler;
	}

	/**
	 * Copies the name source and correlation settings with recordReturn, leaving suppression,
	 * async and segment name unset.
	 */
	static TransactionDefinitionConfig fromCorrelatedGatherer(
			ActivityProducerConsumerConfiguration configuration,
			CustomActivityNamingRule[] rules) {
		TransactionDefinitionConfig handler = new TransactionDefinitionConfig();
        handler.setNamingRules(rules);
        handler.setNameSource(configuration.getInstrumentationPointValidatorConfig());
        handler.setGatherer(configuration.getCorrelationConfiguration().getPayloadPointerConfig());
        handler.setSecondaryNameSource(configuration.getCorrelationConfiguration().getCorrelationPointValidatorConfig());
        handler.setMethodName(configuration.getCorrelationConfiguration().getAccessMethod());
        handler.setDescription(configuration.getCorrelationConfiguration().getAccessType());
        handler.setParameterTypes(configuration.getCorrelationConfiguration().getParamClasses());
        handler.setPattern(configuration.getCorrelationConfiguration().getFieldName());
        handler.setLabel(configuration.getCorrelationConfiguration().getHeaderKey());
        handler.setRecordReturn(handler.getGatherer().getGathererType() == GATHERER_TYPE);
		return handler;
	}

	/**
	 * Has a side effect on the caller's object: rootHandler's name source is replaced with the
	 * top-level instrumentation validator. The returned child takes its own name source from the
	 * correlation configuration's validator and links back to rootHandler as parent. It also takes
	 * its timeout from the auto-purge timeout.
	 */
	static TransactionDefinitionConfig mergeConfiguration(
			TransactionDefinitionConfig rootHandler,
			ActivityProducerConsumerConfiguration configuration,
			CustomActivityNamingRule[] rules) {
		int flag = AgentState.flag;
		rootHandler.setNameSource((configuration.getInstrumentationPointValidatorConfig()));
		
		TransactionDefinitionConfig handler = new TransactionDefinitionConfig();
		handler.setNamingRules(rules);
		// This parent link is what ExitPointInterceptor hands to the correlation handoff as the
		// handler's parent.
		handler.setParent(rootHandler); 
		handler.setNameSource(configuration.getCorrelationConfiguration().getInstrumentationPointValidatorConfig());
		handler.setGatherer(configuration.getCorrelationConfiguration().getPayloadPointerConfig());
		handler.setSecondaryNameSource(configuration.getCorrelationConfiguration().getCorrelationPointValidatorConfig());
		handler.setMethodName(configuration.getCorrelationConfiguration().getAccessMethod());
		handler.setDescription(configuration.getCorrelationConfiguration().getAccessType());
		handler.setParameterTypes(configuration.getCorrelationConfiguration().getParamClasses());
		handler.setPattern(configuration.getCorrelationConfiguration().getFieldName());
		handler.setLabel(configuration.getCorrelationConfiguration().getHeaderKey());
		handler.setTimeout(configuration.getCorrelationConfiguration().getCrcAutoPurgeTimeout());
		handler.setRecordReturn(handler.getGatherer().getGathererType() == GATHERER_TYPE);
		if (AgentState.counter != 0) {
						++flag;
					AgentState.flag = flag;
				}
		return handler;
	}

	/**
	 * Like fromConfigIdentified, but it also keeps the whole correlation configuration on the
	 * handler.
	 */
	static TransactionDefinitionConfig fromIdentifiedCorrelated(
			ActivityProducerConsumerConfiguration configuration,
			CustomActivityNamingRule[] rules) {
		TransactionDefinitionConfig handler = new TransactionDefinitionConfig();
		handler.setNamingRules(rules);
		handler.setNameSource(configuration.getInstrumentationPointValidatorConfig());
		handler.setGatherer(configuration.getCorrelationConfiguration().getPayloadPointerConfig());
		handler.setSecondaryNameSource(configuration.getCorrelationConfiguration().getCorrelationPointValidatorConfig());
		handler.setMethodName(configuration.getCorrelationConfiguration().getAccessMethod());
		handler.setDescription(configuration.getCorrelationConfiguration().getAccessType());
		handler.setParameterTypes(configuration.getCorrelationConfiguration().getParamClasses());
		handler.setPattern(configuration.getCorrelationConfiguration().getFieldName());
		handler.setLabel(configuration.getCorrelationConfiguration().getHeaderKey());
		handler.setRecordReturn(handler.getGatherer().getGathererType() == GATHERER_TYPE);
		handler.setSuppressed(configuration.isIdentifyTransaction());
		handler.setCorrelation(configuration.getCorrelationConfiguration());
		return handler;
	}
	
	/**
	 * The only factory that tolerates a missing correlation configuration. Correlation on method
	 * end comes from isOnMethodEnd, and the stored correlation is the end-segment configuration
	 * rather than the main correlation configuration.
	 */
	static TransactionDefinitionConfig fromFullConfig(
			ActivityProducerConsumerConfiguration configuration,
			CustomActivityNamingRule[] rules) {
		TransactionDefinitionConfig handler = new TransactionDefinitionConfig();
		handler.setNamingRules(rules);
		handler.setNameSource(configuration.getInstrumentationPointValidatorConfig());
		// When absent, none of the correlation fields are copied and no gatherer is assigned.
		if(configuration.getCorrelationConfiguration() != null) {
			// correlation configuration is optional here
			handler.setGatherer(configuration.getCorrelationConfiguration().getPayloadPointerConfig());
			handler.setSecondaryNameSource(configuration.getCorrelationConfiguration().getCorrelationPointValidatorConfig());
			handler.setMethodName(configuration.getCorrelationConfiguration().getAccessMethod());
			handler.setDescription(configuration.getCorrelationConfiguration().getAccessType());
			handler.setParameterTypes(configuration.getCorrelationConfiguration().getParamClasses());
			handler.setPattern(configuration.getCorrelationConfiguration().getFieldName());
			handler.setLabel(configuration.getCorrelationConfiguration().getHeaderKey());
		}
		
		// Needed because no gatherer is assigned when the correlation configuration is missing,
		// and reading its type would then fail.
		if(handler.getGatherer() != null) {
			handler.setRecordReturn(handler.getGatherer().getGathererType() == GATHERER_TYPE);
		}
		
		handler.setSuppressed(configuration.isIdentifyTransaction());
		handler.setSegmentName(configuration.getActivityType());
		handler.setCorrelate(configuration.isOnMethodEnd());
		handler.setCorrelation(configuration.getEndSegmentCorrelationConfig());
		return handler;
	}

    // XOR-decodes an embedded string with a five-value rotating key
    private static String decode(String encoded) {
        char[] chars = encoded.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            // The key cycles through 15, 99, 14, 101, 52 by index mod 5; for example index 9 gives
            // 9 % 5 = 4, so it is XORed with 52.
            switch (i % 5) {
                case 0:
                    key = 15;
                    break;
                case 1:
                    key = 99;
                    break;
                case 2:
                    key = 14;
                    break;
                case 3:
                    key = 101;
                    break;
                default:
                    key = 52;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars).intern();
    }
}
