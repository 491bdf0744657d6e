package com.appdynamics.ee.agent.proxy;


import appdynamics.pb.BackendCfg$BackendConfig;
import appdynamics.pb.BackendCfg$BackendMatchRule;
import appdynamics.pb.BackendCfg$BackendMatchRule$Builder;
import appdynamics.pb.BackendCfg$BackendMatchRule$Cache;
import appdynamics.pb.BackendCfg$BackendMatchRule$Cache$Builder;
import appdynamics.pb.BackendCfg$BackendMatchRule$DB;
import appdynamics.pb.BackendCfg$BackendMatchRule$DB$Builder;
import appdynamics.pb.BackendCfg$BackendMatchRule$HTTP;
import appdynamics.pb.BackendCfg$BackendMatchRule$HTTP$Builder;
import appdynamics.pb.BackendCfg$BackendMatchRule$Module;
import appdynamics.pb.BackendCfg$BackendMatchRule$Module$Builder;
import appdynamics.pb.BackendCfg$BackendMatchRule$Mongodb;
import appdynamics.pb.BackendCfg$BackendMatchRule$Mongodb$Builder;
import appdynamics.pb.BackendCfg$BackendMatchRule$Rabbitmq;
import appdynamics.pb.BackendCfg$BackendMatchRule$Rabbitmq$Builder;
import appdynamics.pb.BackendCfg$BackendMatchRule$WebService;
import appdynamics.pb.BackendCfg$BackendMatchRule$WebService$Builder;
import appdynamics.pb.BackendCfg$BackendNamingRule;
import appdynamics.pb.BackendCfg$BackendNamingRule$Builder;
import appdynamics.pb.BackendCfg$BackendNamingRule$Cache;
import appdynamics.pb.BackendCfg$BackendNamingRule$Cache$Builder;
import appdynamics.pb.BackendCfg$BackendNamingRule$DB;
import appdynamics.pb.BackendCfg$BackendNamingRule$DB$Builder;
import appdynamics.pb.BackendCfg$BackendNamingRule$HTTP;
import appdynamics.pb.BackendCfg$BackendNamingRule$HTTP$Builder;
import appdynamics.pb.BackendCfg$BackendNamingRule$Module;
import appdynamics.pb.BackendCfg$BackendNamingRule$Module$Builder;
import appdynamics.pb.BackendCfg$BackendNamingRule$Mongodb;
import appdynamics.pb.BackendCfg$BackendNamingRule$Mongodb$Builder;
import appdynamics.pb.BackendCfg$BackendNamingRule$Rabbitmq;
import appdynamics.pb.BackendCfg$BackendNamingRule$Rabbitmq$Builder;
import appdynamics.pb.BackendCfg$BackendNamingRule$WebService;
import appdynamics.pb.BackendCfg$BackendNamingRule$WebService$Builder;
import appdynamics.pb.BackendCfg$BackendRule;
import appdynamics.pb.BackendCfg$BackendRule$Builder;
import appdynamics.pb.Common$StringMatchCondition;
import appdynamics.pb.Instrumentation$EntityCollector;
import appdynamics.pb.Instrumentation$EntityCollector$Builder;
import appdynamics.pb.Instrumentation$EntityCollector$Type;
import appdynamics.pb.Instrumentation$ExpressionNode;
import appdynamics.pb.Instrumentation$ExpressionNode$Builder;
import appdynamics.pb.Instrumentation$ExpressionNode$Type;
import appdynamics.pb.Instrumentation$Operator$Getter;
import appdynamics.pb.Instrumentation$Operator$Getter$Builder;
import appdynamics.pb.Instrumentation$Operator$Merge;
import appdynamics.pb.Instrumentation$Operator$Merge$Builder;
import appdynamics.pb.Instrumentation$Operator$RegexCapture;
import appdynamics.pb.Instrumentation$Operator$RegexCapture$Builder;
import appdynamics.pb.Instrumentation$Operator$Split;
import appdynamics.pb.Instrumentation$Operator$Split$Builder;
import appdynamics.pb.Instrumentation$Segments;
import appdynamics.pb.Instrumentation$Segments$Builder;
import appdynamics.pb.Instrumentation$Segments$Type;
import com.appdynamics.ee.agent.proxy.kernel.AbstractAgentProxy;
import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.ee.controller.api.dto.NameValuePair;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.TransactionExitPointType;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.BackendDiscoveryCondition;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.BackendDiscoveryConfig;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.BackendIdentityOption;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.StringMatch;
import com.fenvetra.ee.util.string.StringUtils;
import com.fenvetra.ee.util.string.StringUtils;
import org.apache.log4j.Logger;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

/**
 * All members are static and nothing is kept between calls. Each buildConfig call works on its own
 * map and builders, and the static fields are only read once class initialisation has finished.
 */
public class BackendDiscoveryMapper
{
    /**
     * Static initialisers run in textual order, so this logger exists before the static block
     * runs. It receives the unknown-exit warning, the unknown-field errors and the regex-group
     * parse failure.
     */
    protected static final Logger logger = Logger.getLogger(decodeString(decodeToChars("")));
    /**
     * Fallback delimiter. It goes to a split operator that received no delimiter action, and to a
     * merge node when no merge-delimiter action has a non-empty value.
     */
    private static final String defaultValue = "";
    /**
     * Separates the field path of a getter naming action. It is a blank static final, so the
     * static block below must assign it exactly once.
     */
    private static final String getterSeparator;
    /**
     * Separator passed to StringUtils.toIntegerList whenever a selected-segment list or a
     * regex-group list is parsed from an action value.
     */
    private static final String listSeparator = "";
    private static final String defaultSuffix = "";
    /**
     * Table read by index throughout the class. Entries are shared between mappers: index 9 serves
     * the host field in four condition mappers and their naming counterparts, and index 0 serves
     * the vendor field in three.
     */
    private static final String[] strings;

    // Decodes the obfuscated string table used throughout this class.
    static {
        // Runs after the field initialisers above, so decodeString and decodeToChars are already
        // usable here, as they are for the logger name.
        getterSeparator = decodeString(decodeToChars(""));
        // Forty-one entries, indices 0 to 40, and the highest index read below is 40. Removing or
        // reordering an entry shifts every later index and changes what each comparison tests.
        final String[] encoded = {
            "", "", "", "", "", "", "", "", "", "",
            "", "", "", "", "", "", "", "", "", "",
            "", "", "", "", "", "", "", "", "", "",
            "", "", "", "", "", "", "", "", "", "",
            ""
        };
        // Decoded into a local array first, so the field receives a complete table in a single
        // assignment.
        final String[] decoded = new String[encoded.length];
        for (int i = 0; i < encoded.length; i++) {
            // Each entry passes through both helpers: decodeToChars produces a fresh mutable array
            // and decodeString XORs it in place and interns the result.
            decoded[i] = decodeString(decodeToChars(encoded[i]));
        }
        // This is the only assignment, as a static final field requires. No code in the class
        // reads the table before this point.
        strings = decoded;
    }
    
    /**
     * Returns whatever the agent proxy singleton builds from a map of exit-type key to ordered
     * rule list. An empty collection gives an empty map. The collection and its elements must be
     * non-null, because the collection is iterated and each element is dereferenced.
     */
    public static BackendCfg$BackendConfig buildConfig(final Collection<BackendDiscoveryConfig> backendDiscoveryConfigs) {
        // Sampled once per call. When it is nonzero, the loop below takes only the first
        // configuration and keeps it even if disabled. That configuration is added under every
        // type test it passes, the unknown-type warning is still logged, and then the loop breaks.
        final boolean b = AgentState.controlFlag != 0;
        // Keyed by the exit-type enum name, or, for custom exits, by the subtype table entry
        // itself. Each value is created lazily by ruleSetFor.
        final Map<String, TreeSet<BackendRuleEntry>> backendRuleEntrySetMap = new HashMap<String, TreeSet<BackendRuleEntry>>();
        for (final BackendDiscoveryConfig backendDiscoveryConfig : backendDiscoveryConfigs) {
            // With the flag zero, a configuration whose discovery is disabled is dropped without a
            // rule or a log line.
            if (!backendDiscoveryConfig.isDiscoveryEnabled() && !b) {
                if (!b) {
                    continue;
                }
            }
            else {
                // The type tests run in a fixed order and each match ends in continue, so a
                // configuration is offered to exactly one set. A null or unrecognised exit type
                // fails every equals call, because the constant is on the left, and reaches the
                // warning.
                if (TransactionExitPointType.CACHE.name().equals(backendDiscoveryConfig.getExitPointType())) {
                    // The set for the key is fetched or created first and the built entry is added
                    // to it. If the comparator ranks the entry equal to one already there, the add
                    // has no effect.
                    ruleSetFor(TransactionExitPointType.CACHE.name(), backendRuleEntrySetMap).add(cacheRule(backendDiscoveryConfig));
                    if (!b) {
                        continue;
                    }
                }
                if (TransactionExitPointType.DB.name().equals(backendDiscoveryConfig.getExitPointType())) {
                    ruleSetFor(TransactionExitPointType.DB.name(), backendRuleEntrySetMap).add(dbRule(backendDiscoveryConfig));
                    if (!b) {
                        continue;
                    }
                }
                if (TransactionExitPointType.HTTP.name().equals(backendDiscoveryConfig.getExitPointType())) {
                    ruleSetFor(TransactionExitPointType.HTTP.name(), backendRuleEntrySetMap).add(httpRule(backendDiscoveryConfig));
                    if (!b) {
                        continue;
                    }
                }
                if (TransactionExitPointType.WEB_SERVICE.name().equals(backendDiscoveryConfig.getExitPointType())) {
                    ruleSetFor(TransactionExitPointType.WEB_SERVICE.name(), backendRuleEntrySetMap).add(webServiceRule(backendDiscoveryConfig));
                    if (!b) {
                        continue;
                    }
                }
                if (TransactionExitPointType.RABBITMQ.name().equals(backendDiscoveryConfig.getExitPointType())) {
                    ruleSetFor(TransactionExitPointType.RABBITMQ.name(), backendRuleEntrySetMap).add(rabbitmqRule(backendDiscoveryConfig));
                    if (!b) {
                        continue;
                    }
                }
                // Custom exits need both the CUSTOM type and a subtype equal to table entry 20.
                // That same entry becomes the map key, so these module rules sit beside the
                // built-in type names in the map.
                if (TransactionExitPointType.CUSTOM.name().equals(backendDiscoveryConfig.getExitPointType()) && BackendDiscoveryMapper.strings[20].equals(backendDiscoveryConfig.getExitPointSubType())) {
                    ruleSetFor(BackendDiscoveryMapper.strings[20], backendRuleEntrySetMap).add(moduleRule(backendDiscoveryConfig));
                    if (!b) {
                        continue;
                    }
                }
                // The second recognised custom subtype, entry 22, leads to the MongoDB builder and
                // is also used as its key. A CUSTOM exit whose subtype matches neither entry falls
                // through to the warning.
                if (TransactionExitPointType.CUSTOM.name().equals(backendDiscoveryConfig.getExitPointType()) && BackendDiscoveryMapper.strings[22].equals(backendDiscoveryConfig.getExitPointSubType())) {
                    ruleSetFor(BackendDiscoveryMapper.strings[22], backendRuleEntrySetMap).add(mongodbRule(backendDiscoveryConfig));
                    if (!b) {
                        continue;
                    }
                }
                // With the flag zero, reached only when no test matched. The configuration is
                // logged with its raw exit type and contributes nothing.
                BackendDiscoveryMapper.logger.warn(BackendDiscoveryMapper.strings[21] + backendDiscoveryConfig.getExitPointType());
            }
            // With the flag set, the outer loop stops after one configuration, whatever path it
            // took.
            if (b) {
                break;
            }
        }
        // Sized to the number of groups. HashMap gives the keys no order, so only the lists inside
        // are ordered.
        final Map<String, List<BackendCfg$BackendRule>> collector = new HashMap<String, List<BackendCfg$BackendRule>>(backendRuleEntrySetMap.size());
        for (final Map.Entry<String, TreeSet<BackendRuleEntry>> e : backendRuleEntrySetMap.entrySet()) {
            // Iterating a TreeSet yields its entries in BackendRuleComparator order, so each list
            // comes out sorted by that comparator. Only getRule() is copied; the configuration id
            // stored in the entry goes no further here.
            final List<BackendCfg$BackendRule> rules = new ArrayList<BackendCfg$BackendRule>(e.getValue().size());
            final Iterator<BackendRuleEntry> entryIterator = e.getValue().iterator();
            while (entryIterator.hasNext()) {
                rules.add(entryIterator.next().getRule());
                // With the flag set, only the first rule of a group is copied, and the break below
                // stops after the first group.
                if (b) {
                    break;
                }
            }
            // Each group is stored once under its original key, so custom subtypes keep their
            // table-entry keys in the final map.
            collector.put(e.getKey(), rules);
            if (b) {
                break;
            }
        }
        // The grouped, ordered lists are handed to the singleton's buildBackendConfig, which
        // produces the returned config; this method does no further shaping.
        return AbstractAgentProxy.getInstance().buildBackendConfig(collector);
    }
    
    /**
     * Get-or-create. The first request for a key stores an empty TreeSet with the shared
     * comparator, and later requests for that key return the same set. With a comparator-backed
     * TreeSet, two entries the comparator ranks equal keep only the first one added.
     */
    private static TreeSet<BackendRuleEntry> ruleSetFor(final String exitPointType, final Map<String, TreeSet<BackendRuleEntry>> backendRuleEntrySetMap) {
        TreeSet<BackendRuleEntry> result = backendRuleEntrySetMap.get(exitPointType);
        if (result == null) {
            result = new TreeSet<BackendRuleEntry>(BackendRuleComparator.getInstance());
            backendRuleEntrySetMap.put(exitPointType, result);
        }
        return result;
    }
    
    /**
     * Builds one cache rule. The common fields come from initRuleBuilder; a cache match rule is
     * added only when conditions exist; a cache naming rule is always set, even if no identity
     * option maps to a field.
     */
    private static BackendRuleEntry cacheRule(final BackendDiscoveryConfig discoveryConfig) {
        final BackendCfg$BackendRule$Builder backendRuleBuilder = initRuleBuilder(discoveryConfig);
        // A null or zero-length condition array leaves the match rule unset instead of setting an
        // empty one, and it also guarantees that the condition mapper never sees a null array.
        if (discoveryConfig.getDiscoveryConditions() != null && discoveryConfig.getDiscoveryConditions().length > 0) {
            final BackendCfg$BackendMatchRule$Builder backendMatchRuleBuilder = BackendCfg$BackendMatchRule.newBuilder();
            final BackendCfg$BackendMatchRule$Cache$Builder cacheMatchRuleBuilder = BackendCfg$BackendMatchRule$Cache.newBuilder();
            // Fills the nested builder before it is attached. The outer setter receives the
            // builder object, and the final build() call happens afterwards.
            applyCacheConditions(discoveryConfig.getDiscoveryConditions(), cacheMatchRuleBuilder);
            backendMatchRuleBuilder.setCacheMatchRule(cacheMatchRuleBuilder);
            backendRuleBuilder.setMatchRule(backendMatchRuleBuilder);
        }
        final BackendCfg$BackendNamingRule$Builder backendNameRuleBuilder = BackendCfg$BackendNamingRule.newBuilder();
        final BackendCfg$BackendNamingRule$Cache$Builder namingRuleBuilder = BackendCfg$BackendNamingRule$Cache.newBuilder();
        // Identity options are read without a null check, so getIdentityOptions() must return an
        // array. An empty array yields a naming rule with no fields set.
        applyCacheNaming(discoveryConfig.getIdentityOptions(), namingRuleBuilder);
        backendNameRuleBuilder.setCacheNamingRule(namingRuleBuilder);
        backendRuleBuilder.setNamingRule(backendNameRuleBuilder);
        // build() runs once, so the entry holds a finished rule keyed by the configuration id,
        // which the comparator can use for ordering.
        return new BackendRuleEntry(discoveryConfig.getId(), backendRuleBuilder.build());
    }
    
    /**
     * Same shape as cacheRule but with DB builders. Its condition and naming mappers recognise the
     * widest field set in the class: host, port, url, database, vendor and version.
     */
    private static BackendRuleEntry dbRule(final BackendDiscoveryConfig discoveryConfig) {
        final BackendCfg$BackendRule$Builder backendRuleBuilder = initRuleBuilder(discoveryConfig);
        if (discoveryConfig.getDiscoveryConditions() != null && discoveryConfig.getDiscoveryConditions().length > 0) {
            final BackendCfg$BackendMatchRule$Builder backendMatchRuleBuilder = BackendCfg$BackendMatchRule.newBuilder();
            final BackendCfg$BackendMatchRule$DB$Builder dbMatchRuleBuilder = BackendCfg$BackendMatchRule$DB.newBuilder();
            // Six possible fields; each condition sets one of them, or is logged as unknown.
            applyDbConditions(discoveryConfig.getDiscoveryConditions(), dbMatchRuleBuilder);
            backendMatchRuleBuilder.setDbMatchRule(dbMatchRuleBuilder);
            backendRuleBuilder.setMatchRule(backendMatchRuleBuilder);
        }
        final BackendCfg$BackendNamingRule$Builder backendNameRuleBuilder = BackendCfg$BackendNamingRule.newBuilder();
        final BackendCfg$BackendNamingRule$DB$Builder namingRuleBuilder = BackendCfg$BackendNamingRule$DB.newBuilder();
        // Naming follows the same six-field mapping as the conditions, but it sets expressions
        // instead of match conditions and skips disabled options.
        applyDbNaming(discoveryConfig.getIdentityOptions(), namingRuleBuilder);
        backendNameRuleBuilder.setDbNamingRule(namingRuleBuilder);
        backendRuleBuilder.setNamingRule(backendNameRuleBuilder);
        return new BackendRuleEntry(discoveryConfig.getId(), backendRuleBuilder.build());
    }
    
    /**
     * HTTP variant. The match and naming rules recognise host, port, query string and url, and
     * both use the same table indices.
     */
    private static BackendRuleEntry httpRule(final BackendDiscoveryConfig discoveryConfig) {
        final BackendCfg$BackendRule$Builder backendRuleBuilder = initRuleBuilder(discoveryConfig);
        if (discoveryConfig.getDiscoveryConditions() != null && discoveryConfig.getDiscoveryConditions().length > 0) {
            final BackendCfg$BackendMatchRule$Builder backendMatchRuleBuilder = BackendCfg$BackendMatchRule.newBuilder();
            final BackendCfg$BackendMatchRule$HTTP$Builder httpMatchRuleBuilder = BackendCfg$BackendMatchRule$HTTP.newBuilder();
            // Only reached with a non-empty condition array, which the mapper's loop relies on.
            applyHttpConditions(discoveryConfig.getDiscoveryConditions(), httpMatchRuleBuilder);
            backendMatchRuleBuilder.setHttpMatchRule(httpMatchRuleBuilder);
            backendRuleBuilder.setMatchRule(backendMatchRuleBuilder);
        }
        final BackendCfg$BackendNamingRule$Builder backendNameRuleBuilder = BackendCfg$BackendNamingRule.newBuilder();
        final BackendCfg$BackendNamingRule$HTTP$Builder namingRuleBuilder = BackendCfg$BackendNamingRule$HTTP.newBuilder();
        // The naming rule is set whether or not any option was enabled, so an HTTP rule always
        // carries an HTTP naming rule.
        applyHttpNaming(discoveryConfig.getIdentityOptions(), namingRuleBuilder);
        backendNameRuleBuilder.setHttpNamingRule(namingRuleBuilder);
        backendRuleBuilder.setNamingRule(backendNameRuleBuilder);
        return new BackendRuleEntry(discoveryConfig.getId(), backendRuleBuilder.build());
    }
    
    /**
     * RabbitMQ variant, with fields for host, port, routing key and exchange. Note the setter
     * spellings setRabbitMQMatchRule and setRabbitMQNamingRule.
     */
    private static BackendRuleEntry rabbitmqRule(final BackendDiscoveryConfig discoveryConfig) {
        final BackendCfg$BackendRule$Builder backendRuleBuilder = initRuleBuilder(discoveryConfig);
        if (discoveryConfig.getDiscoveryConditions() != null && discoveryConfig.getDiscoveryConditions().length > 0) {
            final BackendCfg$BackendMatchRule$Builder backendMatchRuleBuilder = BackendCfg$BackendMatchRule.newBuilder();
            final BackendCfg$BackendMatchRule$Rabbitmq$Builder rabbitmqMatchRuleBuilder = BackendCfg$BackendMatchRule$Rabbitmq.newBuilder();
            applyRabbitmqConditions(discoveryConfig.getDiscoveryConditions(), rabbitmqMatchRuleBuilder);
            // The match rule is attached only inside the non-empty guard, so a RabbitMQ rule
            // without conditions has no match rule at all.
            backendMatchRuleBuilder.setRabbitMQMatchRule(rabbitmqMatchRuleBuilder);
            backendRuleBuilder.setMatchRule(backendMatchRuleBuilder);
        }
        final BackendCfg$BackendNamingRule$Builder backendNameRuleBuilder = BackendCfg$BackendNamingRule.newBuilder();
        final BackendCfg$BackendNamingRule$Rabbitmq$Builder namingRuleBuilder = BackendCfg$BackendNamingRule$Rabbitmq.newBuilder();
        // Builds the RabbitMQ naming expressions from the same option array that every other rule
        // type reads.
        applyRabbitmqNaming(discoveryConfig.getIdentityOptions(), namingRuleBuilder);
        backendNameRuleBuilder.setRabbitMQNamingRule(namingRuleBuilder);
        backendRuleBuilder.setNamingRule(backendNameRuleBuilder);
        return new BackendRuleEntry(discoveryConfig.getId(), backendRuleBuilder.build());
    }
    
    /**
     * Module variant, reached only for CUSTOM exits whose subtype equals table entry 20. Its
     * fields are limited to name and version.
     */
    private static BackendRuleEntry moduleRule(final BackendDiscoveryConfig discoveryConfig) {
        final BackendCfg$BackendRule$Builder backendRuleBuilder = initRuleBuilder(discoveryConfig);
        if (discoveryConfig.getDiscoveryConditions() != null && discoveryConfig.getDiscoveryConditions().length > 0) {
            final BackendCfg$BackendMatchRule$Builder backendMatchRuleBuilder = BackendCfg$BackendMatchRule.newBuilder();
            final BackendCfg$BackendMatchRule$Module$Builder moduleMatchRuleBuilder = BackendCfg$BackendMatchRule$Module.newBuilder();
            // Only two condition names are recognised; every other name is logged as an error and
            // ignored.
            applyModuleConditions(discoveryConfig.getDiscoveryConditions(), moduleMatchRuleBuilder);
            backendMatchRuleBuilder.setModuleMatchRule(moduleMatchRuleBuilder);
            backendRuleBuilder.setMatchRule(backendMatchRuleBuilder);
        }
        final BackendCfg$BackendNamingRule$Builder backendNameRuleBuilder = BackendCfg$BackendNamingRule.newBuilder();
        final BackendCfg$BackendNamingRule$Module$Builder namingRuleBuilder = BackendCfg$BackendNamingRule$Module.newBuilder();
        // Module naming supports the same two fields, name and version.
        applyModuleNaming(discoveryConfig.getIdentityOptions(), namingRuleBuilder);
        backendNameRuleBuilder.setModuleNamingRule(namingRuleBuilder);
        backendRuleBuilder.setNamingRule(backendNameRuleBuilder);
        return new BackendRuleEntry(discoveryConfig.getId(), backendRuleBuilder.build());
    }
    
    /**
     * MongoDB variant, reached only for CUSTOM exits whose subtype equals table entry 22. Its
     * fields are host, port and database.
     */
    private static BackendRuleEntry mongodbRule(final BackendDiscoveryConfig discoveryConfig) {
        final BackendCfg$BackendRule$Builder backendRuleBuilder = initRuleBuilder(discoveryConfig);
        if (discoveryConfig.getDiscoveryConditions() != null && discoveryConfig.getDiscoveryConditions().length > 0) {
            final BackendCfg$BackendMatchRule$Builder backendMatchRuleBuilder = BackendCfg$BackendMatchRule.newBuilder();
            final BackendCfg$BackendMatchRule$Mongodb$Builder mongodbMatchRuleBuilder = BackendCfg$BackendMatchRule$Mongodb.newBuilder();
            // The MongoDB condition mapper shares its host, port and database entries with the DB
            // mapper.
            applyMongodbConditions(discoveryConfig.getDiscoveryConditions(), mongodbMatchRuleBuilder);
            backendMatchRuleBuilder.setMongodbMatchRule(mongodbMatchRuleBuilder);
            backendRuleBuilder.setMatchRule(backendMatchRuleBuilder);
        }
        final BackendCfg$BackendNamingRule$Builder backendNameRuleBuilder = BackendCfg$BackendNamingRule.newBuilder();
        final BackendCfg$BackendNamingRule$Mongodb$Builder namingRuleBuilder = BackendCfg$BackendNamingRule$Mongodb.newBuilder();
        // The naming mapper checks names against the same three entries as the condition mapper.
        applyMongodbNaming(discoveryConfig.getIdentityOptions(), namingRuleBuilder);
        backendNameRuleBuilder.setMongodbNamingRule(namingRuleBuilder);
        backendRuleBuilder.setNamingRule(backendNameRuleBuilder);
        return new BackendRuleEntry(discoveryConfig.getId(), backendRuleBuilder.build());
    }
    
    /**
     * Web-service variant, with fields for service name, url, operation, soap action and vendor.
     */
    private static BackendRuleEntry webServiceRule(final BackendDiscoveryConfig discoveryConfig) {
        final BackendCfg$BackendRule$Builder backendRuleBuilder = initRuleBuilder(discoveryConfig);
        if (discoveryConfig.getDiscoveryConditions() != null && discoveryConfig.getDiscoveryConditions().length > 0) {
            final BackendCfg$BackendMatchRule$Builder backendMatchRuleBuilder = BackendCfg$BackendMatchRule.newBuilder();
            final BackendCfg$BackendMatchRule$WebService$Builder wsMatchRuleBuilder = BackendCfg$BackendMatchRule$WebService.newBuilder();
            // This is the one mapper where the hash-switch case with the direct equals test
            // targets service name, not host.
            applyWebServiceConditions(discoveryConfig.getDiscoveryConditions(), wsMatchRuleBuilder);
            backendMatchRuleBuilder.setWebServiceMatchRule(wsMatchRuleBuilder);
            backendRuleBuilder.setMatchRule(backendMatchRuleBuilder);
        }
        final BackendCfg$BackendNamingRule$Builder backendNameRuleBuilder = BackendCfg$BackendNamingRule.newBuilder();
        final BackendCfg$BackendNamingRule$WebService$Builder namingRuleBuilder = BackendCfg$BackendNamingRule$WebService.newBuilder();
        // Naming mirrors the five condition fields.
        applyWebServiceNaming(discoveryConfig.getIdentityOptions(), namingRuleBuilder);
        backendNameRuleBuilder.setWebServiceNamingRule(namingRuleBuilder);
        backendRuleBuilder.setNamingRule(backendNameRuleBuilder);
        return new BackendRuleEntry(discoveryConfig.getId(), backendRuleBuilder.build());
    }
    
    /**
     * Applies web-service match conditions. The name equal to entry 4 sets serviceName, entry 1
     * sets url, entry 3 sets operation, entry 2 sets soapAction and entry 0 sets vendor. A
     * repeated name calls the same setter again with the later condition. The array is non-null
     * and non-empty, because the only caller guards it.
     */
    private static void applyWebServiceConditions(final BackendDiscoveryCondition[] discoveryConditions, final BackendCfg$BackendMatchRule$WebService$Builder matchRuleBuilder) {
        // Read once per call. With it nonzero the labelled blocks below fall through instead of
        // exiting, and the loop ends after one condition.
        final boolean b = AgentState.controlFlag != 0;
        final BackendDiscoveryCondition[] conditions = discoveryConditions;
        final int count = conditions.length;
        int index = 0;
        while (index < count) {
            final BackendDiscoveryCondition condition = conditions[index];
            // Converted before the name is resolved, so a condition with an unrecognised name is
            // still converted and then thrown away.
            final Common$StringMatchCondition matchCondition = toStringMatchCondition(condition.getMatch());
            // Must be non-null, because hashCode() is called on it directly.
            final String identityName = condition.getIdentityName();
            // Map the identity name to a field index, then set that field.
            int n = -1;
            resolved: {
                checkVendor: {
                    checkSoapAction: {
                        checkOperation: {
                            // The hash switch only narrows the candidates; each path still
                            // confirms with equals, so a different name with a colliding hash ends
                            // with n at -1. Cases that break to an outer label land on that
                            // label's check. For example, hash -628296377 leaves checkOperation,
                            // tests entry 3 and sets n to 2.
                            switch (identityName.hashCode()) {
                                case -1736208024:
                                    break checkVendor;
                                case -646160747:
                                    // The one case checked inside the switch. A match gives n = 0,
                                    // and then break resolved skips all later checks.
                                    if (identityName.equals(BackendDiscoveryMapper.strings[4])) {
                                        n = 0;
                                        // With the flag set, this plain break leaves only the
                                        // switch, so the url check below also runs and could
                                        // overwrite n.
                                        if (b) {
                                            break;
                                        }
                                    }
                                    break resolved;
                                case -628296377:
                                    break checkOperation;
                                case -473201557:
                                    break checkSoapAction;
                                case 84303:
                                    break;
                                default:
                                    break resolved;
                            }
                            // Reached from case 84303, or by fall-through with the flag set. A
                            // match makes n equal 1, which selects url.
                            if (!identityName.equals(BackendDiscoveryMapper.strings[1])) {
                                break resolved;
                            }
                            n = 1;
                            // With the flag zero, every block exits to resolved as soon as n is
                            // set, so at most one field index is chosen.
                            if (!b) {
                                break resolved;
                            }
                        }
                        if (!identityName.equals(BackendDiscoveryMapper.strings[3])) {
                            break resolved;
                        }
                        n = 2;
                        if (!b) {
                            break resolved;
                        }
                    }
                    // Reached by breaking out of checkSoapAction. A match gives n = 3, which
                    // selects soapAction.
                    if (!identityName.equals(BackendDiscoveryMapper.strings[2])) {
                        break resolved;
                    }
                    n = 3;
                    if (!b) {
                        break resolved;
                    }
                }
                // The last check, reached from the vendor hash case. Because nothing follows it, n
                // is left at -1 on a mismatch.
                if (identityName.equals(BackendDiscoveryMapper.strings[0])) {
                    n = 4;
                }
            }
            // Dispatches on n. Case 0 sets serviceName directly. The other cases break out to the
            // label just before their setter, so n values 1 to 4 reach setUrl, setOperation,
            // setSoapAction or setVendor, and -1 reaches the error log.
            applied: {
                unknown: {
                    applyVendor: {
                        applySoapAction: {
                            applyOperation: {
                                switch (n) {
                                    case 0: {
                                        matchRuleBuilder.setServiceName(matchCondition);
                                        if (b) {
                                            break;
                                        }
                                        break applied;
                                    }
                                    case 1:
                                        break;
                                    case 2:
                                        break applyOperation;
                                    case 3:
                                        break applySoapAction;
                                    case 4:
                                        break applyVendor;
                                    default:
                                        break unknown;
                                }
                                matchRuleBuilder.setUrl(matchCondition);
                                // This exit keeps control from flowing into setOperation and the
                                // later setters. With the flag set that flow does happen, and one
                                // condition lands in several fields.
                                if (!b) {
                                    break applied;
                                }
                            }
                            matchRuleBuilder.setOperation(matchCondition);
                            if (!b) {
                                break applied;
                            }
                        }
                        matchRuleBuilder.setSoapAction(matchCondition);
                        if (!b) {
                            break applied;
                        }
                    }
                    matchRuleBuilder.setVendor(matchCondition);
                    if (!b) {
                        break applied;
                    }
                }
                // With the flag zero, only unknown names get here. The message is table entry 5
                // followed by the raw identity name.
                BackendDiscoveryMapper.logger.error(BackendDiscoveryMapper.strings[5] + condition.getIdentityName());
            }
            // The index is advanced before the flag test, and with the flag set only the first
            // condition is applied.
            index++;
            if (b) {
                break;
            }
        }
    }
    
    /**
     * Applies HTTP match conditions. Entry 9 sets host, entry 7 port, entry 14 queryString and
     * entry 1 url; any other name is logged with entry 15.
     */
    private static void applyHttpConditions(final BackendDiscoveryCondition[] discoveryConditions, final BackendCfg$BackendMatchRule$HTTP$Builder matchRuleBuilder) {
        final boolean b = AgentState.controlFlag != 0;
        final BackendDiscoveryCondition[] conditions = discoveryConditions;
        final int count = conditions.length;
        int index = 0;
        while (index < count) {
            final BackendDiscoveryCondition condition = conditions[index];
            // The conversion happens for every condition, including those later rejected as
            // unknown.
            final Common$StringMatchCondition matchCondition = toStringMatchCondition(condition.getMatch());
            final String identityName = condition.getIdentityName();
            // Map the identity name to a field index, then set that field.
            int n = -1;
            resolved: {
                checkUrl: {
                    checkQueryString: {
                        // Hash 2255304 is confirmed inline as host. Hash 2493601 breaks the switch
                        // and tests port. 765329065 jumps to the query-string check, and 84303
                        // jumps to the url check. Any other hash leaves n at -1.
                        switch (identityName.hashCode()) {
                            case 84303:
                                break checkUrl;
                            case 2255304:
                                if (identityName.equals(BackendDiscoveryMapper.strings[9])) {
                                    n = 0;
                                    // With the flag set, control leaves only the switch and goes
                                    // on to the port test, which can overwrite n.
                                    if (b) {
                                        break;
                                    }
                                }
                                break resolved;
                            case 2493601:
                                break;
                            case 765329065:
                                break checkQueryString;
                            default:
                                break resolved;
                        }
                        // Port check, reached from hash 2493601. A match gives n = 1, and with the
                        // flag zero resolution stops.
                        if (!identityName.equals(BackendDiscoveryMapper.strings[7])) {
                            break resolved;
                        }
                        n = 1;
                        if (!b) {
                            break resolved;
                        }
                    }
                    // Reached after breaking out of checkQueryString. Entry 14 gives n = 2.
                    if (!identityName.equals(BackendDiscoveryMapper.strings[14])) {
                        break resolved;
                    }
                    n = 2;
                    if (!b) {
                        break resolved;
                    }
                }
                // Reached from hash 84303, the same case the web-service and DB mappers use for
                // url, with the same entry 1.
                if (identityName.equals(BackendDiscoveryMapper.strings[1])) {
                    n = 3;
                }
            }
            applied: {
                unknown: {
                    applyUrl: {
                        applyQueryString: {
                            // n 0 sets host and exits. n 1 falls to setPort, n 2 jumps past it to
                            // setQueryString, and n 3 jumps to setUrl. -1 skips every setter and
                            // reaches the log.
                            switch (n) {
                                case 0: {
                                    matchRuleBuilder.setHost(matchCondition);
                                    if (b) {
                                        break;
                                    }
                                    break applied;
                                }
                                case 1:
                                    break;
                                case 2:
                                    break applyQueryString;
                                case 3:
                                    break applyUrl;
                                default:
                                    break unknown;
                            }
                            matchRuleBuilder.setPort(matchCondition);
                            // Leaving here after setPort matters: without it the same condition
                            // would also become the query string and the url.
                            if (!b) {
                                break applied;
                            }
                        }
                        matchRuleBuilder.setQueryString(matchCondition);
                        if (!b) {
                            break applied;
                        }
                    }
                    matchRuleBuilder.setUrl(matchCondition);
                    if (!b) {
                        break applied;
                    }
                }
                // Logged at error level, but the loop continues with the next condition, so one
                // bad name does not drop the rest.
                BackendDiscoveryMapper.logger.error(BackendDiscoveryMapper.strings[15] + condition.getIdentityName());
            }
            // Advances to the next condition; with the flag set the loop stops after the first
            // one.
            index++;
            if (b) {
                break;
            }
        }
    }
    
    /**
     * Applies RabbitMQ match conditions. Entry 9 sets host, entry 7 port, entry 6 routingKey and
     * entry 10 exchange; unknown names are logged with entry 8.
     */
    private static void applyRabbitmqConditions(final BackendDiscoveryCondition[] discoveryConditions, final BackendCfg$BackendMatchRule$Rabbitmq$Builder matchRuleBuilder) {
        final boolean b = AgentState.controlFlag != 0;
        final BackendDiscoveryCondition[] conditions = discoveryConditions;
        final int count = conditions.length;
        int index = 0;
        while (index < count) {
            final BackendDiscoveryCondition condition = conditions[index];
            // Each condition's match is converted once and reused by whichever setter is chosen.
            final Common$StringMatchCondition matchCondition = toStringMatchCondition(condition.getMatch());
            final String identityName = condition.getIdentityName();
            // Map the identity name to a field index, then set that field.
            int n = -1;
            resolved: {
                checkExchange: {
                    checkRoutingKey: {
                        // Hash -431560763 jumps to the routing-key test, hash 2054419011 to the
                        // exchange test, and 2493601 falls to the port test after the switch. Host
                        // is confirmed inside its own case.
                        switch (identityName.hashCode()) {
                            case -431560763:
                                break checkRoutingKey;
                            case 2255304:
                                if (identityName.equals(BackendDiscoveryMapper.strings[9])) {
                                    n = 0;
                                    if (b) {
                                        break;
                                    }
                                }
                                break resolved;
                            case 2493601:
                                break;
                            case 2054419011:
                                break checkExchange;
                            default:
                                break resolved;
                        }
                        // Port test. The host and port hashes and entries are the same ones used
                        // by the HTTP, MongoDB and DB mappers.
                        if (!identityName.equals(BackendDiscoveryMapper.strings[7])) {
                            break resolved;
                        }
                        n = 1;
                        if (!b) {
                            break resolved;
                        }
                    }
                    // Routing-key test, reached by breaking out of checkRoutingKey. A match sets n
                    // to 2.
                    if (!identityName.equals(BackendDiscoveryMapper.strings[6])) {
                        break resolved;
                    }
                    n = 2;
                    if (!b) {
                        break resolved;
                    }
                }
                // Exchange test, reached from hash 2054419011. A mismatch leaves n at -1, which
                // leads to the error log.
                if (identityName.equals(BackendDiscoveryMapper.strings[10])) {
                    n = 3;
                }
            }
            applied: {
                unknown: {
                    applyExchange: {
                        applyRoutingKey: {
                            // Same layout as the other mappers: each case breaks to the label in
                            // front of its setter, and the nesting order of the labels fixes which
                            // setter comes first in a fall-through.
                            switch (n) {
                                case 0: {
                                    matchRuleBuilder.setHost(matchCondition);
                                    if (b) {
                                        break;
                                    }
                                    break applied;
                                }
                                case 1:
                                    break;
                                case 2:
                                    break applyRoutingKey;
                                case 3:
                                    break applyExchange;
                                default:
                                    break unknown;
                            }
                            matchRuleBuilder.setPort(matchCondition);
                            if (!b) {
                                break applied;
                            }
                        }
                        matchRuleBuilder.setRoutingKey(matchCondition);
                        if (!b) {
                            break applied;
                        }
                    }
                    // Reached only from n = 3 with the flag zero; with the flag set, lower n
                    // values also fall down to here.
                    matchRuleBuilder.setExchange(matchCondition);
                    if (!b) {
                        break applied;
                    }
                }
                // Error message prefix is entry 8, followed by the unrecognised name.
                BackendDiscoveryMapper.logger.error(BackendDiscoveryMapper.strings[8] + condition.getIdentityName());
            }
            index++;
            if (b) {
                break;
            }
        }
    }
    
    /**
     * Applies module match conditions with only two fields: entry 16 sets name and entry 11 sets
     * version. Any other name is logged with entry 17.
     */
    private static void applyModuleConditions(final BackendDiscoveryCondition[] discoveryConditions, final BackendCfg$BackendMatchRule$Module$Builder matchRuleBuilder) {
        final boolean b = AgentState.controlFlag != 0;
        final BackendDiscoveryCondition[] conditions = discoveryConditions;
        final int count = conditions.length;
        int index = 0;
        while (index < count) {
            final BackendDiscoveryCondition condition = conditions[index];
            final Common$StringMatchCondition matchCondition = toStringMatchCondition(condition.getMatch());
            final String identityName = condition.getIdentityName();
            // Map the identity name to a field index, then set that field.
            int n = -1;
            resolved: {
                // Two hash cases. The name hash is confirmed inline, while hash 2016261304 leaves
                // the switch for the version test; the DB mapper uses that same hash and entry for
                // version.
                switch (identityName.hashCode()) {
                    case -619008727:
                        if (identityName.equals(BackendDiscoveryMapper.strings[16])) {
                            n = 0;
                            if (b) {
                                break;
                            }
                        }
                        break resolved;
                    case 2016261304:
                        break;
                    default:
                        break resolved;
                }
                // A mismatch after a hash hit leaves n at -1, so a colliding name is reported as
                // unknown instead of setting version.
                if (identityName.equals(BackendDiscoveryMapper.strings[11])) {
                    n = 1;
                }
            }
            applied: {
                unknown: {
                    // n 0 sets name and exits through applied. n 1 leaves the switch and sets
                    // version. Any other n jumps to the error log.
                    switch (n) {
                        case 0: {
                            matchRuleBuilder.setName(matchCondition);
                            if (b) {
                                break;
                            }
                            break applied;
                        }
                        case 1:
                            break;
                        default:
                            break unknown;
                    }
                    // With the flag zero, break applied follows, so the error log is skipped after
                    // a successful set.
                    matchRuleBuilder.setVersion(matchCondition);
                    if (!b) {
                        break applied;
                    }
                }
                // Only names that failed both hash-and-equals checks reach here when the flag is
                // zero.
                BackendDiscoveryMapper.logger.error(BackendDiscoveryMapper.strings[17] + condition.getIdentityName());
            }
            // The index advances each time; with the flag set the loop ends after one condition.
            index++;
            if (b) {
                break;
            }
        }
    }
    
    /**
     * Applies MongoDB match conditions. Entry 9 sets host, entry 7 port and entry 12 database;
     * other names are logged with entry 23.
     */
    private static void applyMongodbConditions(final BackendDiscoveryCondition[] discoveryConditions, final BackendCfg$BackendMatchRule$Mongodb$Builder matchRuleBuilder) {
        final boolean b = AgentState.controlFlag != 0;
        final BackendDiscoveryCondition[] conditions = discoveryConditions;
        final int count = conditions.length;
        int index = 0;
        while (index < count) {
            final BackendDiscoveryCondition condition = conditions[index];
            final Common$StringMatchCondition matchCondition = toStringMatchCondition(condition.getMatch());
            final String identityName = condition.getIdentityName();
            // Map the identity name to a field index, then set that field.
            int n = -1;
            resolved: {
                checkDatabase: {
                    // Three hash cases. Host is confirmed inline, port is tested after the switch,
                    // and hash 1854109083 jumps to the database test, the same hash and entry that
                    // the DB mapper uses.
                    switch (identityName.hashCode()) {
                        case 2255304:
                            if (identityName.equals(BackendDiscoveryMapper.strings[9])) {
                                n = 0;
                                if (b) {
                                    break;
                                }
                            }
                            break resolved;
                        case 2493601:
                            break;
                        case 1854109083:
                            break checkDatabase;
                        default:
                            break resolved;
                    }
                    // Port test. With the flag zero, a match ends resolution with n = 1.
                    if (!identityName.equals(BackendDiscoveryMapper.strings[7])) {
                        break resolved;
                    }
                    n = 1;
                    if (!b) {
                        break resolved;
                    }
                }
                // Database test. A match gives n = 2, which dispatches past setPort straight to
                // setDatabase.
                if (identityName.equals(BackendDiscoveryMapper.strings[12])) {
                    n = 2;
                }
            }
            applied: {
                unknown: {
                    applyDatabase: {
                        // Case 2 breaks out of applyDatabase, so setDatabase runs and setPort is
                        // skipped.
                        switch (n) {
                            case 0: {
                                matchRuleBuilder.setHost(matchCondition);
                                if (b) {
                                    break;
                                }
                                break applied;
                            }
                            case 1:
                                break;
                            case 2:
                                break applyDatabase;
                            default:
                                break unknown;
                        }
                        matchRuleBuilder.setPort(matchCondition);
                        if (!b) {
                            break applied;
                        }
                    }
                    matchRuleBuilder.setDatabase(matchCondition);
                    if (!b) {
                        break applied;
                    }
                }
                // With the flag zero, only unrecognised names are logged here; each gets its own
                // message.
                BackendDiscoveryMapper.logger.error(BackendDiscoveryMapper.strings[23] + condition.getIdentityName());
            }
            index++;
            if (b) {
                break;
            }
        }
    }
    
    /**
     * Applies cache match conditions. Entry 0 sets vendor and entry 19 sets serverPool; any other
     * name is logged with entry 18.
     */
    private static void applyCacheConditions(final BackendDiscoveryCondition[] discoveryConditions, final BackendCfg$BackendMatchRule$Cache$Builder matchRuleBuilder) {
        final boolean b = AgentState.controlFlag != 0;
        final BackendDiscoveryCondition[] conditions = discoveryConditions;
        final int count = conditions.length;
        int index = 0;
        while (index < count) {
            final BackendDiscoveryCondition condition = conditions[index];
            final Common$StringMatchCondition matchCondition = toStringMatchCondition(condition.getMatch());
            final String identityName = condition.getIdentityName();
            // Map the identity name to a field index, then set that field.
            int n = -1;
            resolved: {
                // Vendor uses the same hash -1736208024 and entry 0 as the web-service and DB
                // mappers, and it is confirmed inside its case.
                switch (identityName.hashCode()) {
                    case -1736208024:
                        if (identityName.equals(BackendDiscoveryMapper.strings[0])) {
                            n = 0;
                            if (b) {
                                break;
                            }
                        }
                        break resolved;
                    case 850036441:
                        break;
                    default:
                        break resolved;
                }
                // Server-pool test, reached from hash 850036441. A mismatch leaves n at -1.
                if (identityName.equals(BackendDiscoveryMapper.strings[19])) {
                    n = 1;
                }
            }
            applied: {
                unknown: {
                    // n 0 sets vendor, n 1 falls out of the switch to setServerPool, and anything
                    // else goes to the log.
                    switch (n) {
                        case 0: {
                            matchRuleBuilder.setVendor(matchCondition);
                            if (b) {
                                break;
                            }
                            break applied;
                        }
                        case 1:
                            break;
                        default:
                            break unknown;
                    }
                    matchRuleBuilder.setServerPool(matchCondition);
                    if (!b) {
                        break applied;
                    }
                }
                // Message prefix is entry 18 plus the unrecognised identity name.
                BackendDiscoveryMapper.logger.error(BackendDiscoveryMapper.strings[18] + condition.getIdentityName());
            }
            index++;
            if (b) {
                break;
            }
        }
    }
    
    /**
     * Applies DB match conditions, the largest mapping. Entry 9 sets host, 7 port, 1 url, 12
     * database, 0 vendor and 11 version; any other name is logged with entry 13.
     */
    private static void applyDbConditions(final BackendDiscoveryCondition[] discoveryConditions, final BackendCfg$BackendMatchRule$DB$Builder matchRuleBuilder) {
        final boolean b = AgentState.controlFlag != 0;
        final BackendDiscoveryCondition[] conditions = discoveryConditions;
        final int count = conditions.length;
        int index = 0;
        while (index < count) {
            final BackendDiscoveryCondition condition = conditions[index];
            final Common$StringMatchCondition matchCondition = toStringMatchCondition(condition.getMatch());
            final String identityName = condition.getIdentityName();
            // Map the identity name to a field index, then set that field.
            int n = -1;
            resolved: {
                checkVersion: {
                    checkVendor: {
                        checkDatabase: {
                            checkUrl: {
                                // Six hash cases feed five nested labels. Each break lands on the
                                // equals test for its own field, and only host is confirmed inside
                                // the switch. For example, hash 1854109083 leaves checkDatabase,
                                // tests entry 12 and sets n to 3.
                                switch (identityName.hashCode()) {
                                    case -1736208024:
                                        break checkVendor;
                                    case 84303:
                                        break checkUrl;
                                    case 2255304:
                                        if (identityName.equals(BackendDiscoveryMapper.strings[9])) {
                                            n = 0;
                                            if (b) {
                                                break;
                                            }
                                        }
                                        break resolved;
                                    case 2493601:
                                        break;
                                    case 1854109083:
                                        break checkDatabase;
                                    case 2016261304:
                                        break checkVersion;
                                    default:
                                        break resolved;
                                }
                                // Port test, reached from hash 2493601. With the flag set, a
                                // non-port name that got here by falling through exits to resolved
                                // at this point, so fall-through stops at the first failed test.
                                if (!identityName.equals(BackendDiscoveryMapper.strings[7])) {
                                    break resolved;
                                }
                                n = 1;
                                if (!b) {
                                    break resolved;
                                }
                            }
                            if (!identityName.equals(BackendDiscoveryMapper.strings[1])) {
                                break resolved;
                            }
                            n = 2;
                            if (!b) {
                                break resolved;
                            }
                        }
                        // Database test. Only the database hash case and fall-through from above
                        // reach it.
                        if (!identityName.equals(BackendDiscoveryMapper.strings[12])) {
                            break resolved;
                        }
                        n = 3;
                        if (!b) {
                            break resolved;
                        }
                    }
                    if (!identityName.equals(BackendDiscoveryMapper.strings[0])) {
                        break resolved;
                    }
                    n = 4;
                    if (!b) {
                        break resolved;
                    }
                }
                // Version test, the innermost target, reached from hash 2016261304. A mismatch
                // leaves n at -1.
                if (identityName.equals(BackendDiscoveryMapper.strings[11])) {
                    n = 5;
                }
            }
            applied: {
                unknown: {
                    applyVersion: {
                        applyVendor: {
                            applyDatabase: {
                                applyUrl: {
                                    // Dispatch mirrors the resolution order: n 1 through 5 reach
                                    // setPort, setUrl, setDatabase, setVendor and setVersion,
                                    // because each case breaks out to the label immediately before
                                    // its setter.
                                    switch (n) {
                                        case 0: {
                                            matchRuleBuilder.setHost(matchCondition);
                                            if (b) {
                                                break;
                                            }
                                            break applied;
                                        }
                                        case 1:
                                            break;
                                        case 2:
                                            break applyUrl;
                                        case 3:
                                            break applyDatabase;
                                        case 4:
                                            break applyVendor;
                                        case 5:
                                            break applyVersion;
                                        default:
                                            break unknown;
                                    }
                                    matchRuleBuilder.setPort(matchCondition);
                                    // With the flag zero, every setter is followed by break
                                    // applied, so each condition sets exactly one field or logs
                                    // one error.
                                    if (!b) {
                                        break applied;
                                    }
                                }
                                matchRuleBuilder.setUrl(matchCondition);
                                if (!b) {
                                    break applied;
                                }
                            }
                            matchRuleBuilder.setDatabase(matchCondition);
                            if (!b) {
                                break applied;
                            }
                        }
                        matchRuleBuilder.setVendor(matchCondition);
                        if (!b) {
                            break applied;
                        }
                    }
                    matchRuleBuilder.setVersion(matchCondition);
                    if (!b) {
                        break applied;
                    }
                }
                // Unknown DB names are logged with entry 13 and skipped; earlier and later
                // conditions are still applied.
                BackendDiscoveryMapper.logger.error(BackendDiscoveryMapper.strings[13] + condition.getIdentityName());
            }
            index++;
            if (b) {
                break;
            }
        }
    }
    
    /**
     * Sets HTTP naming fields from identity options. Entry 9 sets host, 7 port, 14 queryString and
     * 1 url, each with an expression built from that option. Disabled options are skipped. The
     * array must be non-null, because its length is read immediately.
     */
    private static void applyHttpNaming(final BackendIdentityOption[] identityOptions, final BackendCfg$BackendNamingRule$HTTP$Builder namingRuleBuilder) {
        final boolean b = AgentState.controlFlag != 0;
        final BackendIdentityOption[] options = identityOptions;
        final int count = options.length;
        int index = 0;
        while (index < count) {
            final BackendIdentityOption option = options[index];
            handled: {
                // With the flag zero, a disabled option is skipped silently with no log. With the
                // flag set, every option is processed regardless of isEnabled.
                if (option.isEnabled() || b) {
                    // The expression is built before the name is checked, so an unknown name still
                    // costs a full expression build before it is logged. The property name is the
                    // upper-cased option name, using the default locale, while matching below uses
                    // the name unchanged; an option named ab collects property AB but matches only
                    // an entry spelled ab.
                    final Instrumentation$ExpressionNode expr = buildNamingExpression(option, option.getName().toUpperCase());
                    final String name = option.getName();
                    // Map the option name to a field index, then set that field.
                    int n = -1;
                    resolved: {
                        checkUrl: {
                            checkQueryString: {
                                // Same hash cases and table entries as the HTTP condition mapper,
                                // so a name accepted as a condition is also accepted here.
                                switch (name.hashCode()) {
                                    case 84303:
                                        break checkUrl;
                                    case 2255304:
                                        if (name.equals(BackendDiscoveryMapper.strings[9])) {
                                            n = 0;
                                            if (b) {
                                                break;
                                            }
                                        }
                                        break resolved;
                                    case 2493601:
                                        break;
                                    case 765329065:
                                        break checkQueryString;
                                    default:
                                        break resolved;
                                }
                                if (!name.equals(BackendDiscoveryMapper.strings[7])) {
                                    break resolved;
                                }
                                n = 1;
                                if (!b) {
                                    break resolved;
                                }
                            }
                            if (!name.equals(BackendDiscoveryMapper.strings[14])) {
                                break resolved;
                            }
                            n = 2;
                            if (!b) {
                                break resolved;
                            }
                        }
                        if (name.equals(BackendDiscoveryMapper.strings[1])) {
                            n = 3;
                        }
                    }
                    // Uses the handled label instead of a separate applied label: break handled
                    // skips both the remaining setters and the error log.
                    unknown: {
                        applyUrl: {
                            applyQueryString: {
                                switch (n) {
                                    case 0: {
                                        namingRuleBuilder.setHost(expr);
                                        if (b) {
                                            break;
                                        }
                                        // The exit every successful setter takes when the flag is
                                        // zero; without it, control would reach the error log.
                                        break handled;
                                    }
                                    case 1:
                                        break;
                                    case 2:
                                        break applyQueryString;
                                    case 3:
                                        break applyUrl;
                                    default:
                                        break unknown;
                                }
                                namingRuleBuilder.setPort(expr);
                                if (!b) {
                                    break handled;
                                }
                            }
                            namingRuleBuilder.setQueryString(expr);
                            if (!b) {
                                break handled;
                            }
                        }
                        namingRuleBuilder.setUrl(expr);
                        if (!b) {
                            break handled;
                        }
                    }
                    // Logged with the same prefix, entry 15, as unknown HTTP conditions, so the
                    // log line does not say whether a condition or a naming option caused it.
                    BackendDiscoveryMapper.logger.error(BackendDiscoveryMapper.strings[15] + option.getName());
                }
            }
            // Advances even for disabled options; with the flag set the loop stops after the first
            // option.
            index++;
            if (b) {
                break;
            }
        }
    }
    
    /**
     * Sets RabbitMQ naming fields. Entry 9 sets host, 7 port, 6 routingKey and 10 exchange; only
     * enabled options are used, and unknown names are logged with entry 8.
     */
    private static void applyRabbitmqNaming(final BackendIdentityOption[] identityOptions, final BackendCfg$BackendNamingRule$Rabbitmq$Builder namingRuleBuilder) {
        final boolean b = AgentState.controlFlag != 0;
        final BackendIdentityOption[] options = identityOptions;
        final int count = options.length;
        int index = 0;
        while (index < count) {
            final BackendIdentityOption option = options[index];
            handled: {
                // The enabled check wraps everything, so a disabled option neither builds an
                // expression nor reaches the log.
                if (option.isEnabled() || b) {
                    // Each expression is built from its own option's naming options and actions,
                    // independent of the other options in the array.
                    final Instrumentation$ExpressionNode expr = buildNamingExpression(option, option.getName().toUpperCase());
                    final String name = option.getName();
                    // Map the option name to a field index, then set that field.
                    int n = -1;
                    resolved: {
                        checkExchange: {
                            checkRoutingKey: {
                                // The hash cases match the RabbitMQ condition mapper exactly; a
                                // routing-key or exchange hash jumps to its label's equals test.
                                switch (name.hashCode()) {
                                    case -431560763:
                                        break checkRoutingKey;
                                    case 2255304:
                                        if (name.equals(BackendDiscoveryMapper.strings[9])) {
                                            n = 0;
                                            if (b) {
                                                break;
                                            }
                                        }
                                        break resolved;
                                    case 2493601:
                                        break;
                                    case 2054419011:
                                        break checkExchange;
                                    default:
                                        break resolved;
                                }
                                if (!name.equals(BackendDiscoveryMapper.strings[7])) {
                                    break resolved;
                                }
                                n = 1;
                                if (!b) {
                                    break resolved;
                                }
                            }
                            if (!name.equals(BackendDiscoveryMapper.strings[6])) {
                                break resolved;
                            }
                            n = 2;
                            if (!b) {
                                break resolved;
                            }
                        }
                        if (name.equals(BackendDiscoveryMapper.strings[10])) {
                            n = 3;
                        }
                    }
                    unknown: {
                        applyExchange: {
                            applyRoutingKey: {
                                // Case 0 sets host and breaks out of handled. Cases 1 to 3 reach
                                // setPort, setRoutingKey or setExchange through their labels.
                                switch (n) {
                                    case 0: {
                                        namingRuleBuilder.setHost(expr);
                                        if (b) {
                                            break;
                                        }
                                        break handled;
                                    }
                                    case 1:
                                        break;
                                    case 2:
                                        break applyRoutingKey;
                                    case 3:
                                        break applyExchange;
                                    default:
                                        break unknown;
                                }
                                namingRuleBuilder.setPort(expr);
                                if (!b) {
                                    break handled;
                                }
                            }
                            namingRuleBuilder.setRoutingKey(expr);
                            if (!b) {
                                break handled;
                            }
                        }
                        namingRuleBuilder.setExchange(expr);
                        if (!b) {
                            break handled;
                        }
                    }
                    // Reached only by unknown names when the flag is zero, because each setter
                    // path exits through handled.
                    BackendDiscoveryMapper.logger.error(BackendDiscoveryMapper.strings[8] + option.getName());
                }
            }
            index++;
            if (b) {
                break;
            }
        }
    }
    
    /**
     * Sets module naming fields. Entry 16 sets name and entry 11 sets version; enabled options
     * only, with other names logged with entry 17.
     */
    private static void applyModuleNaming(final BackendIdentityOption[] identityOptions, final BackendCfg$BackendNamingRule$Module$Builder namingRuleBuilder) {
        final boolean b = AgentState.controlFlag != 0;
        final BackendIdentityOption[] options = identityOptions;
        final int count = options.length;
        int index = 0;
        while (index < count) {
            final BackendIdentityOption option = options[index];
            handled: {
                if (option.isEnabled() || b) {
                    // Built with the upper-cased option name as the collected property; resolution
                    // below uses the original spelling.
                    final Instrumentation$ExpressionNode expr = buildNamingExpression(option, option.getName().toUpperCase());
                    final String name = option.getName();
                    // Map the option name to a field index, then set that field.
                    int n = -1;
                    resolved: {
                        // Same two hash cases as the module condition mapper: name is confirmed
                        // inline, and version is tested after the switch.
                        switch (name.hashCode()) {
                            case -619008727:
                                if (name.equals(BackendDiscoveryMapper.strings[16])) {
                                    n = 0;
                                    if (b) {
                                        break;
                                    }
                                }
                                break resolved;
                            case 2016261304:
                                break;
                            default:
                                break resolved;
                        }
                        if (name.equals(BackendDiscoveryMapper.strings[11])) {
                            n = 1;
                        }
                    }
                    unknown: {
                        // n 0 sets name, n 1 falls out of the switch to setVersion, and -1 goes to
                        // the log.
                        switch (n) {
                            case 0: {
                                namingRuleBuilder.setName(expr);
                                if (b) {
                                    break;
                                }
                                break handled;
                            }
                            case 1:
                                break;
                            default:
                                break unknown;
                        }
                        namingRuleBuilder.setVersion(expr);
                        if (!b) {
                            break handled;
                        }
                    }
                    // Unknown module option names are reported and skipped; the remaining options
                    // are still processed.
                    BackendDiscoveryMapper.logger.error(BackendDiscoveryMapper.strings[17] + option.getName());
                }
            }
            index++;
            if (b) {
                break;
            }
        }
    }
    
    /**
     * Sets MongoDB naming fields. Entry 9 sets host, 7 port and 12 database; enabled options only,
     * with unknown names logged with entry 23.
     */
    private static void applyMongodbNaming(final BackendIdentityOption[] identityOptions, final BackendCfg$BackendNamingRule$Mongodb$Builder namingRuleBuilder) {
        final boolean b = AgentState.controlFlag != 0;
        final BackendIdentityOption[] options = identityOptions;
        final int count = options.length;
        int index = 0;
        while (index < count) {
            final BackendIdentityOption option = options[index];
            handled: {
                // Disabled options are ignored entirely, so a naming field keeps whatever an
                // earlier enabled option set, or stays unset.
                if (option.isEnabled() || b) {
                    final Instrumentation$ExpressionNode expr = buildNamingExpression(option, option.getName().toUpperCase());
                    final String name = option.getName();
                    // Map the option name to a field index, then set that field.
                    int n = -1;
                    resolved: {
                        checkDatabase: {
                            // Same three hash cases as the MongoDB condition mapper, with host
                            // confirmed inline.
                            switch (name.hashCode()) {
                                case 2255304:
                                    if (name.equals(BackendDiscoveryMapper.strings[9])) {
                                        n = 0;
                                        if (b) {
                                            break;
                                        }
                                    }
                                    break resolved;
                                case 2493601:
                                    break;
                                case 1854109083:
                                    break checkDatabase;
                                default:
                                    break resolved;
                            }
                            if (!name.equals(BackendDiscoveryMapper.strings[7])) {
                                break resolved;
                            }
                            n = 1;
                            if (!b) {
                                break resolved;
                            }
                        }
                        if (name.equals(BackendDiscoveryMapper.strings[12])) {
                            n = 2;
                        }
                    }
                    unknown: {
                        applyDatabase: {
                            // Case 2 breaks out of applyDatabase, so only setDatabase runs for a
                            // database option.
                            switch (n) {
                                case 0: {
                                    namingRuleBuilder.setHost(expr);
                                    if (b) {
                                        break;
                                    }
                                    break handled;
                                }
                                case 1:
                                    break;
                                case 2:
                                    break applyDatabase;
                                default:
                                    break unknown;
                            }
                            namingRuleBuilder.setPort(expr);
                            if (!b) {
                                break handled;
                            }
                        }
                        namingRuleBuilder.setDatabase(expr);
                        if (!b) {
                            break handled;
                        }
                    }
                    // Unknown names share prefix entry 23 with the MongoDB condition errors.
                    BackendDiscoveryMapper.logger.error(BackendDiscoveryMapper.strings[23] + option.getName());
                }
            }
            index++;
            if (b) {
                break;
            }
        }
    }
    
    /**
     * Sets web-service naming fields. Entry 4 sets serviceName, 1 url, 3 operation, 2 soapAction
     * and 0 vendor; enabled options only, with unknown names logged with entry 5.
     */
    private static void applyWebServiceNaming(final BackendIdentityOption[] identityOptions, final BackendCfg$BackendNamingRule$WebService$Builder namingRuleBuilder) {
        final boolean b = AgentState.controlFlag != 0;
        final BackendIdentityOption[] options = identityOptions;
        final int count = options.length;
        int index = 0;
        while (index < count) {
            final BackendIdentityOption option = options[index];
            handled: {
                if (option.isEnabled() || b) {
                    // The expression is built before the five-way name check, so even a rejected
                    // option goes through buildNamingExpression.
                    final Instrumentation$ExpressionNode expr = buildNamingExpression(option, option.getName().toUpperCase());
                    final String name = option.getName();
                    // Map the option name to a field index, then set that field.
                    int n = -1;
                    resolved: {
                        checkVendor: {
                            checkSoapAction: {
                                checkOperation: {
                                    // Five hash cases. Service name is confirmed inside its case,
                                    // and the url case falls out of the switch to the first test.
                                    // The other three jump to their labels' tests.
                                    switch (name.hashCode()) {
                                        case -1736208024:
                                            break checkVendor;
                                        case -646160747:
                                            if (name.equals(BackendDiscoveryMapper.strings[4])) {
                                                n = 0;
                                                if (b) {
                                                    break;
                                                }
                                            }
                                            break resolved;
                                        case -628296377:
                                            break checkOperation;
                                        case -473201557:
                                            break checkSoapAction;
                                        case 84303:
                                            break;
                                        default:
                                            break resolved;
                                    }
                                    if (!name.equals(BackendDiscoveryMapper.strings[1])) {
                                        break resolved;
                                    }
                                    n = 1;
                                    if (!b) {
                                        break resolved;
                                    }
                                }
                                if (!name.equals(BackendDiscoveryMapper.strings[3])) {
                                    break resolved;
                                }
                                n = 2;
                                if (!b) {
                                    break resolved;
                                }
                            }
                            if (!name.equals(BackendDiscoveryMapper.strings[2])) {
                                break resolved;
                            }
                            n = 3;
                            if (!b) {
                                break resolved;
                            }
                        }
                        if (name.equals(BackendDiscoveryMapper.strings[0])) {
                            n = 4;
                        }
                    }
                    unknown: {
                        applyVendor: {
                            applySoapAction: {
                                applyOperation: {
                                    // Dispatch matches the web-service condition mapper: each n
                                    // breaks out to the label immediately above its setter.
                                    switch (n) {
                                        case 0: {
                                            namingRuleBuilder.setServiceName(expr);
                                            if (b) {
                                                break;
                                            }
                                            break handled;
                                        }
                                        case 1:
                                            break;
                                        case 2:
                                            break applyOperation;
                                        case 3:
                                            break applySoapAction;
                                        case 4:
                                            break applyVendor;
                                        default:
                                            break unknown;
                                    }
                                    namingRuleBuilder.setUrl(expr);
                                    if (!b) {
                                        break handled;
                                    }
                                }
                                namingRuleBuilder.setOperation(expr);
                                if (!b) {
                                    break handled;
                                }
                            }
                            namingRuleBuilder.setSoapAction(expr);
                            if (!b) {
                                break handled;
                            }
                        }
                        namingRuleBuilder.setVendor(expr);
                        if (!b) {
                            break handled;
                        }
                    }
                    // With the flag zero, reached only for unknown names; the loop goes on with
                    // the next option.
                    BackendDiscoveryMapper.logger.error(BackendDiscoveryMapper.strings[5] + option.getName());
                }
            }
            index++;
            if (b) {
                break;
            }
        }
    }
    
    /**
     * Sets cache naming fields. Entry 0 sets vendor and entry 19 sets serverPool; enabled options
     * only, with others logged with entry 18.
     */
    private static void applyCacheNaming(final BackendIdentityOption[] identityOptions, final BackendCfg$BackendNamingRule$Cache$Builder namingRuleBuilder) {
        final boolean b = AgentState.controlFlag != 0;
        final BackendIdentityOption[] options = identityOptions;
        final int count = options.length;
        int index = 0;
        while (index < count) {
            final BackendIdentityOption option = options[index];
            handled: {
                if (option.isEnabled() || b) {
                    // Each enabled option costs one expression build, whether or not its name is
                    // recognised.
                    final Instrumentation$ExpressionNode expr = buildNamingExpression(option, option.getName().toUpperCase());
                    final String name = option.getName();
                    // Map the option name to a field index, then set that field.
                    int n = -1;
                    resolved: {
                        // Vendor is confirmed inside its hash case, and server pool is tested
                        // after the switch from hash 850036441.
                        switch (name.hashCode()) {
                            case -1736208024:
                                if (name.equals(BackendDiscoveryMapper.strings[0])) {
                                    n = 0;
                                    if (b) {
                                        break;
                                    }
                                }
                                break resolved;
                            case 850036441:
                                break;
                            default:
                                break resolved;
                        }
                        if (name.equals(BackendDiscoveryMapper.strings[19])) {
                            n = 1;
                        }
                    }
                    unknown: {
                        // n 0 sets vendor, n 1 sets serverPool, and -1 reaches the log.
                        switch (n) {
                            case 0: {
                                namingRuleBuilder.setVendor(expr);
                                if (b) {
                                    break;
                                }
                                break handled;
                            }
                            case 1:
                                break;
                            default:
                                break unknown;
                        }
                        namingRuleBuilder.setServerPool(expr);
                        if (!b) {
                            break handled;
                        }
                    }
                    // Unknown cache option names are logged with the same prefix as unknown cache
                    // conditions.
                    BackendDiscoveryMapper.logger.error(BackendDiscoveryMapper.strings[18] + option.getName());
                }
            }
            index++;
            if (b) {
                break;
            }
        }
    }
    
    /**
     * Sets DB naming fields with the six-way mapping: entry 9 host, 7 port, 1 url, 12 database, 0
     * vendor, 11 version. Enabled options only; unknown names are logged with entry 13.
     */
    private static void applyDbNaming(final BackendIdentityOption[] identityOptions, final BackendCfg$BackendNamingRule$DB$Builder namingRuleBuilder) {
        final boolean b = AgentState.controlFlag != 0;
        final BackendIdentityOption[] options = identityOptions;
        final int count = options.length;
        int index = 0;
        while (index < count) {
            final BackendIdentityOption option = options[index];
            handled: {
                if (option.isEnabled() || b) {
                    // The expression uses the upper-cased name as its property. A later enabled
                    // option resolving to the same field calls that setter again with its own
                    // expression.
                    final Instrumentation$ExpressionNode expr = buildNamingExpression(option, option.getName().toUpperCase());
                    final String name = option.getName();
                    // Map the option name to a field index, then set that field.
                    int n = -1;
                    resolved: {
                        checkVersion: {
                            checkVendor: {
                                checkDatabase: {
                                    checkUrl: {
                                        // Same six hash cases as the DB condition mapper. Each
                                        // jump lands on one equals test, and only host is
                                        // confirmed inline.
                                        switch (name.hashCode()) {
                                            case -1736208024:
                                                break checkVendor;
                                            case 84303:
                                                break checkUrl;
                                            case 2255304:
                                                if (name.equals(BackendDiscoveryMapper.strings[9])) {
                                                    n = 0;
                                                    if (b) {
                                                        break;
                                                    }
                                                }
                                                break resolved;
                                            case 2493601:
                                                break;
                                            case 1854109083:
                                                break checkDatabase;
                                            case 2016261304:
                                                break checkVersion;
                                            default:
                                                break resolved;
                                        }
                                        if (!name.equals(BackendDiscoveryMapper.strings[7])) {
                                            break resolved;
                                        }
                                        n = 1;
                                        if (!b) {
                                            break resolved;
                                        }
                                    }
                                    if (!name.equals(BackendDiscoveryMapper.strings[1])) {
                                        break resolved;
                                    }
                                    n = 2;
                                    if (!b) {
                                        break resolved;
                                    }
                                }
                                if (!name.equals(BackendDiscoveryMapper.strings[12])) {
                                    break resolved;
                                }
                                n = 3;
                                if (!b) {
                                    break resolved;
                                }
                            }
                            if (!name.equals(BackendDiscoveryMapper.strings[0])) {
                                break resolved;
                            }
                            n = 4;
                            if (!b) {
                                break resolved;
                            }
                        }
                        if (name.equals(BackendDiscoveryMapper.strings[11])) {
                            n = 5;
                        }
                    }
                    unknown: {
                        applyVersion: {
                            applyVendor: {
                                applyDatabase: {
                                    applyUrl: {
                                        // Case 0 sets host directly; cases 1 to 5 break out to the
                                        // labels above setPort, setUrl, setDatabase, setVendor and
                                        // setVersion.
                                        switch (n) {
                                            case 0: {
                                                namingRuleBuilder.setHost(expr);
                                                if (b) {
                                                    break;
                                                }
                                                break handled;
                                            }
                                            case 1:
                                                break;
                                            case 2:
                                                break applyUrl;
                                            case 3:
                                                break applyDatabase;
                                            case 4:
                                                break applyVendor;
                                            case 5:
                                                break applyVersion;
                                            default:
                                                break unknown;
                                        }
                                        namingRuleBuilder.setPort(expr);
                                        if (!b) {
                                            break handled;
                                        }
                                    }
                                    namingRuleBuilder.setUrl(expr);
                                    if (!b) {
                                        break handled;
                                    }
                                }
                                namingRuleBuilder.setDatabase(expr);
                                if (!b) {
                                    break handled;
                                }
                            }
                            namingRuleBuilder.setVendor(expr);
                            if (!b) {
                                break handled;
                            }
                        }
                        namingRuleBuilder.setVersion(expr);
                        if (!b) {
                            break handled;
                        }
                    }
                    // Reached only when no field matched (flag zero); the option is reported by
                    // its original name.
                    BackendDiscoveryMapper.logger.error(BackendDiscoveryMapper.strings[13] + option.getName());
                }
            }
            index++;
            if (b) {
                break;
            }
        }
    }
    
    /**
     * Thin delegate to StringMatchConverter, so every mapper converts matches the same way and a
     * change there affects all six condition mappers.
     */
    private static Common$StringMatchCondition toStringMatchCondition(final StringMatch match) {
        return StringMatchConverter.toMatchCondition(match);
    }
    
    /**
     * Leaf node of every naming expression: an ENTITY node whose collector takes the identifying
     * property of the given name. It returns the builder, so callers can nest it as the input of
     * split, regex capture or getter nodes.
     */
    private static Instrumentation$ExpressionNode$Builder identityPropertyNode(final String property) {
        final Instrumentation$EntityCollector$Builder entityCollBuilder = Instrumentation$EntityCollector.newBuilder();
        entityCollBuilder.setType(Instrumentation$EntityCollector$Type.IDENTIFYING_PROPERTY);
        entityCollBuilder.setPropertyName(property);
        return Instrumentation$ExpressionNode.newBuilder().setType(Instrumentation$ExpressionNode$Type.ENTITY).setEntityValue(entityCollBuilder);
    }
    
    /**
     * Small helper giving a segments builder with only its type set. Callers then add either a
     * selected-index list or a segment count.
     */
    private static Instrumentation$Segments$Builder segmentsBuilder(final Instrumentation$Segments$Type type) {
        return Instrumentation$Segments.newBuilder().setType(type);
    }
    
    /**
     * Builds the naming expression for one option by scanning its naming options in order. A
     * name-and-value pair matching entries 29 and 31 returns the plain property at once. Entries
     * 33, 40 and 30 (each with value entry 31) select split, regex capture and getter chain. A
     * later matching option replaces an earlier result. If nothing matches, an empty node with no
     * type is returned.
     */
    private static Instrumentation$ExpressionNode buildNamingExpression(final BackendIdentityOption identityOption, final String identityPropertyName) {
        final boolean b = AgentState.controlFlag != 0;
        Instrumentation$ExpressionNode$Builder exprBuilder = Instrumentation$ExpressionNode.newBuilder();
        // Naming options and their names must be non-null, because each name is dereferenced with
        // equals. Values are compared through StringUtils.isEqual.
        for (final NameValuePair nvp : identityOption.getNamingOptions()) {
            if (nvp.getName().equals(BackendDiscoveryMapper.strings[29]) && StringUtils.isEqual(nvp.getValue(), BackendDiscoveryMapper.strings[31])) {
                // Early return: later naming options are not examined, so a plain-property flag
                // takes precedence over any split, regex or getter option that follows it.
                return identityPropertyNode(identityPropertyName).build();
            }
            handled: {
                if (nvp.getName().equals(BackendDiscoveryMapper.strings[33]) && StringUtils.isEqual(nvp.getValue(), BackendDiscoveryMapper.strings[31])) {
                    // Split: the input is the identity property, and the naming actions supply the
                    // delimiter, segment selection and count. The finished node is wrapped in a
                    // merge by applyNamingMerge.
                    Instrumentation$Operator$Split$Builder splitOpBuilder = Instrumentation$Operator$Split.newBuilder();
                    final Instrumentation$ExpressionNode$Builder inputBuilder = identityPropertyNode(identityPropertyName);
                    splitOpBuilder = splitOpBuilder.setInput(inputBuilder);
                    // Naming actions are scanned in order. A second delimiter action overwrites
                    // the first, and each segment action replaces the segments set by an earlier
                    // one.
                    for (final NameValuePair splitAction : identityOption.getNamingActions()) {
                        if (splitAction.getName().equals(BackendDiscoveryMapper.strings[27])) {
                            // With the flag zero, continue moves to the next action, so a
                            // delimiter action is never also tested against the segment names
                            // below.
                            splitOpBuilder.setDelimiter(splitAction.getValue());
                            if (!b) {
                                continue;
                            }
                        }
                        // Selected segments. The action's value is parsed into an integer list,
                        // but it is applied only if some action anywhere in the array has name
                        // entry 28 and value entry 25. For example, with values 1 and 3 joined by
                        // listSeparator, the selected segments are 1 and 3.
                        if (splitAction.getName().equals(BackendDiscoveryMapper.strings[35])) {
                            final NameValuePair[] segmentActions = identityOption.getNamingActions();
                            int actionIndex = 0;
                            final int actionCount = segmentActions.length;
                            while (actionIndex < actionCount) {
                                final NameValuePair nvSeg = segmentActions[actionIndex];
                                // Both name and value are compared with equals on the action
                                // itself, so a null value here throws instead of failing the
                                // match.
                                if (nvSeg.getName().equals(BackendDiscoveryMapper.strings[28]) && nvSeg.getValue().equals(BackendDiscoveryMapper.strings[25])) {
                                    // Parsed again for every matching type action, so several
                                    // matching actions set the same segments more than once.
                                    final List<Integer> segments = StringUtils.toIntegerList(splitAction.getValue(), BackendDiscoveryMapper.listSeparator);
                                    final Instrumentation$Segments$Builder segBuilder = segmentsBuilder(Instrumentation$Segments$Type.SELECTED);
                                    segBuilder.addAllSelectedSegments(segments);
                                    splitOpBuilder.setSegments(segBuilder);
                                }
                                ++actionIndex;
                                if (b) {
                                    break;
                                }
                            }
                            if (!b) {
                                continue;
                            }
                        }
                        if (splitAction.getName().equals(BackendDiscoveryMapper.strings[38])) {
                            // Segment count: a value that does not parse gives 0 through the
                            // default argument, so a bad number yields a zero count instead of an
                            // exception.
                            final int numSeg = StringUtils.parseInt(splitAction.getValue(), 0);
                            for (final NameValuePair nvSegType : identityOption.getNamingActions()) {
                                // Type entry 36 makes a FIRST segments block with the parsed
                                // count. With the flag zero, continue then skips the LAST test for
                                // this action.
                                if (nvSegType.getName().equals(BackendDiscoveryMapper.strings[28]) && nvSegType.getValue().equals(BackendDiscoveryMapper.strings[36])) {
                                    final Instrumentation$Segments$Builder segBuilder = segmentsBuilder(Instrumentation$Segments$Type.FIRST);
                                    segBuilder.setNumSegments(numSeg);
                                    splitOpBuilder.setSegments(segBuilder);
                                    if (!b) {
                                        continue;
                                    }
                                }
                                // Type entry 39 makes a LAST block with the same count. If both
                                // type actions are present, the one later in the array wins,
                                // because each calls setSegments.
                                if (nvSegType.getName().equals(BackendDiscoveryMapper.strings[28]) && nvSegType.getValue().equals(BackendDiscoveryMapper.strings[39])) {
                                    final Instrumentation$Segments$Builder segBuilder = segmentsBuilder(Instrumentation$Segments$Type.LAST);
                                    segBuilder.setNumSegments(numSeg);
                                    splitOpBuilder.setSegments(segBuilder);
                                }
                                if (b) {
                                    break;
                                }
                            }
                        }
                        if (b) {
                            break;
                        }
                    }
                    // Without a delimiter action the split falls back to defaultValue, so the
                    // built split always carries a delimiter.
                    if (!splitOpBuilder.hasDelimiter()) {
                        splitOpBuilder.setDelimiter(BackendDiscoveryMapper.defaultValue);
                    }
                    // The split is wrapped as a SPLIT node and then in a merge by
                    // applyNamingMerge. The result replaces exprBuilder, and break handled skips
                    // the regex and getter tests for this naming option.
                    exprBuilder = applyNamingMerge(identityOption, Instrumentation$ExpressionNode.newBuilder().setType(Instrumentation$ExpressionNode$Type.SPLIT).setSplitOp(splitOpBuilder));
                    if (!b) {
                        break handled;
                    }
                }
                // Regex capture: the input is the identity property, the regex comes from action
                // entry 26, and the group numbers come from action entry 37.
                if (nvp.getName().equals(BackendDiscoveryMapper.strings[40]) && StringUtils.isEqual(nvp.getValue(), BackendDiscoveryMapper.strings[31])) {
                    final Instrumentation$ExpressionNode$Builder inputBuilder = identityPropertyNode(identityPropertyName);
                    final Instrumentation$Operator$RegexCapture$Builder regexCapBuilder = Instrumentation$Operator$RegexCapture.newBuilder().setInput(inputBuilder);
                    for (final NameValuePair namingAction : identityOption.getNamingActions()) {
                        if (namingAction.getName().equals(BackendDiscoveryMapper.strings[26])) {
                            // A later regex action overwrites an earlier one. With the flag zero,
                            // continue skips the group test for this action.
                            regexCapBuilder.setRegex(namingAction.getValue());
                            if (!b) {
                                continue;
                            }
                        }
                        if (namingAction.getName().equals(BackendDiscoveryMapper.strings[37])) {
                            List<Integer> regexGroups = null;
                            try {
                                // Parsed with listSeparator. An empty list adds no groups, so the
                                // capture keeps whatever groups earlier actions added.
                                regexGroups = StringUtils.toIntegerList(namingAction.getValue(), BackendDiscoveryMapper.listSeparator);
                                if (regexGroups.size() > 0) {
                                    regexCapBuilder.addAllRegexGroups(regexGroups);
                                }
                            }
                            catch (NumberFormatException nfe) {
                                BackendDiscoveryMapper.logger.error(BackendDiscoveryMapper.strings[32] + regexGroups, nfe);
                            }
                        }
                        if (b) {
                            break;
                        }
                    }
                    // Wrapped as a REGEXCAPTURE node and then in a merge, and the result replaces
                    // any earlier expression from this option.
                    exprBuilder = applyNamingMerge(identityOption, Instrumentation$ExpressionNode.newBuilder().setType(Instrumentation$ExpressionNode$Type.REGEXCAPTURE).setRegexCaptureOp(regexCapBuilder));
                    if (!b) {
                        break handled;
                    }
                }
                // Getter chain: each action named entry 34 restarts from the identity property and
                // nests one GETTER per field, so the last such action wins. Unlike split and regex
                // capture, no merge is added.
                if (nvp.getName().equals(BackendDiscoveryMapper.strings[30]) && StringUtils.isEqual(nvp.getValue(), BackendDiscoveryMapper.strings[31])) {
                    final NameValuePair[] getterActions = identityOption.getNamingActions();
                    int actionIndex = 0;
                    final int actionCount = getterActions.length;
                    while (actionIndex < actionCount) {
                        final NameValuePair getterAction = getterActions[actionIndex];
                        if (getterAction.getName().equals(BackendDiscoveryMapper.strings[34])) {
                            final String getFields = getterAction.getValue();
                            exprBuilder = identityPropertyNode(identityPropertyName);
                            // The field path is split on getterSeparator. For a value with fields
                            // a and b, the result is GETTER b over GETTER a over the ENTITY
                            // property, since each step uses the previous node as its base.
                            final String[] fields = StringUtils.split(getFields, BackendDiscoveryMapper.getterSeparator);
                            for (int fieldCount = fields.length, fieldIndex = 0; fieldIndex < fieldCount; ++fieldIndex) {
                                final String field = fields[fieldIndex];
                                final Instrumentation$Operator$Getter$Builder getOpBuilder = Instrumentation$Operator$Getter.newBuilder().setBase(exprBuilder).setField(field);
                                exprBuilder = Instrumentation$ExpressionNode.newBuilder().setType(Instrumentation$ExpressionNode$Type.GETTER).setGetterOp(getOpBuilder);
                                if (b) {
                                    break;
                                }
                            }
                        }
                        ++actionIndex;
                        if (b) {
                            break;
                        }
                    }
                }
            }
            // With the flag set, only the first naming option is examined.
            if (b) {
                break;
            }
        }
        // Built once at the end. Because exprBuilder starts empty, an option with no recognised
        // naming option yields a node with no type set.
        return exprBuilder.build();
    }
    
    /**
     * Wraps the given node in a merge. The first action named entry 24 with a non-empty value
     * supplies the delimiter; one with a null or empty value is passed over and the scan
     * continues. Without such an action defaultValue is used, so split and regex results always
     * end in a MERGE node.
     */
    private static Instrumentation$ExpressionNode$Builder applyNamingMerge(final BackendIdentityOption identityOption, final Instrumentation$ExpressionNode$Builder exprBuilder) {
        final boolean b = AgentState.controlFlag != 0;
        for (final NameValuePair action : identityOption.getNamingActions()) {
            if (action.getName().equals(BackendDiscoveryMapper.strings[24])) {
                final String delimiter = action.getValue();
                if (delimiter != null && delimiter.length() > 0) {
                    return mergeNode(delimiter, exprBuilder);
                }
            }
            if (b) {
                break;
            }
        }
        return mergeNode(BackendDiscoveryMapper.defaultValue, exprBuilder);
    }
    
    /**
     * Makes a MERGE node whose single input array is the given expression, with the chosen
     * delimiter; the input builder is nested, not built here.
     */
    private static Instrumentation$ExpressionNode$Builder mergeNode(final String delim, final Instrumentation$ExpressionNode$Builder exprBuilder) {
        final Instrumentation$Operator$Merge$Builder mergeOpBuilder = Instrumentation$Operator$Merge.newBuilder().setDelimiter(delim).setInputArray(exprBuilder);
        return Instrumentation$ExpressionNode.newBuilder().setType(Instrumentation$ExpressionNode$Type.MERGE).setMergeOp(mergeOpBuilder);
    }
    
    /**
     * Copies correlation, name and priority from the configuration into a fresh rule builder.
     * Every rule type starts here, so these three fields are set on every rule, and the comparator
     * can rely on them.
     */
    private static BackendCfg$BackendRule$Builder initRuleBuilder(final BackendDiscoveryConfig discoveryConfig) {
        final BackendCfg$BackendRule$Builder backendRuleBuilder = BackendCfg$BackendRule.newBuilder();
        backendRuleBuilder.setCorrelationEnabled(discoveryConfig.isCorrelationEnabled());
        backendRuleBuilder.setName(discoveryConfig.getName());
        backendRuleBuilder.setPriority(discoveryConfig.getPriority());
        return backendRuleBuilder;
    }

    /**
     * Returns a fresh character array of the input, so the in-place XOR never touches the source
     * string. A one-character input has that character XORed with 0x29 before decodeString's pass,
     * so it is XORed twice in all.
     */
    private static char[] decodeToChars(final String encoded) {
        final char[] chars = encoded.toCharArray();
        if (chars.length < 2) {
            chars[0] ^= 0x29;
        }
        return chars;
    }

    /**
     * XORs each character in place with a key chosen by its position modulo 5, then returns the
     * result as an interned String, so equal decoded values share one instance. The array passed
     * in is overwritten.
     */
    private static String decodeString(final char[] chars) {
        for (int i = 0; i < chars.length; i++) {
            final int key;
            // The key cycles through 53, 69, 34, 76 and 41. Position 0 and position 5 both use 53,
            // and position 7 uses 34 because 7 mod 5 is 2.
            switch (i % 5) {
                case 0:
                    key = 53;
                    break;
                case 1:
                    key = 69;
                    break;
                case 2:
                    key = 34;
                    break;
                case 3:
                    key = 76;
                    break;
                default:
                    key = 41;
                    break;
            }
            // The XOR is done in int and cast back to char. The keys are below 128, so only low
            // bits change and the result stays a valid char.
            chars[i] = (char) (chars[i] ^ key);
        }
        // Interning makes every later lookup of the same decoded text return the same instance;
        // the comparisons elsewhere still use equals.
        return new String(chars).intern();
    }
}
