package com.appdynamics.ee.agent.proxy;

import appdynamics.pb.Common$StringMatchCondition;
import appdynamics.pb.Common$StringMatchCondition$Type;
import appdynamics.pb.Instrumentation$ClassMatch;
import appdynamics.pb.Instrumentation$ClassMatch$Type;
import appdynamics.pb.Instrumentation$EntityCollector;
import appdynamics.pb.Instrumentation$EntityCollector$Type;
import appdynamics.pb.Instrumentation$ExpressionNode;
import appdynamics.pb.Instrumentation$ExpressionNode$Builder;
import appdynamics.pb.Instrumentation$ExpressionNode$Type;
import appdynamics.pb.Instrumentation$InstrumentationProbe;
import appdynamics.pb.Instrumentation$InstrumentationProbe$Java;
import appdynamics.pb.Instrumentation$InstrumentationProbe$Java$Builder;
import appdynamics.pb.Instrumentation$MethodDataGathererConfig;
import appdynamics.pb.Instrumentation$MethodDataGathererConfig$Builder;
import appdynamics.pb.Instrumentation$MethodDataToCollect;
import appdynamics.pb.Instrumentation$MethodMatch;
import appdynamics.pb.Instrumentation$Operator$Getter;

import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.ADataGathererConfig;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.MethodInvocationDataGathererConfig;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.ObjectDataTransformer;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.POJODataGathererConfig;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.POJOMethodDefinition;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.pojo.POJOMatchType;
import com.fenvetra.ee.rest.controller.request.DataGathererConfigs;
import org.apache.log4j.Logger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

/**
 * Turns the controller's method (POJO) data gatherer configs into the probes that the native agents
 * instrument: the method to match and, per value, the name and the expression that gathers it.
 */
public class ProbeConfigBuilder {

    private static final Logger logger = Logger.getLogger(ProbeConfigBuilder.class);

    public static List<Instrumentation$MethodDataGathererConfig> buildGathererConfigs(DataGathererConfigs configs) {
        List<Instrumentation$MethodDataGathererConfig> gatherers = new ArrayList<Instrumentation$MethodDataGathererConfig>();
        Collection<ADataGathererConfig> all = configs.getDataGathererConfigs();
        if (all == null) {
            return gatherers;
        }
        for (ADataGathererConfig config : all) {
            if (config instanceof POJODataGathererConfig) {
                POJODataGathererConfig pojoConfig = (POJODataGathererConfig) config;
                if (isExpressible(pojoConfig.getDefinition())) {
                    gatherers.add(buildGathererConfig(pojoConfig));
                } else if (logger.isDebugEnabled()) {
                    logger.debug("Data gatherer " + config.getId() + " has a method match that a probe cannot carry");
                }
            }
        }
        return gatherers;
    }

    /**
     * A probe matches a class by name only and has no conditions on the call's data.
     */
    private static boolean isExpressible(POJOMethodDefinition definition) {
        return (definition.getMatchType() == null || definition.getMatchType() == POJOMatchType.MATCHES_CLASS)
                && (definition.getMatchConditions() == null || definition.getMatchConditions().length == 0);
    }

    private static Instrumentation$MethodDataGathererConfig buildGathererConfig(POJODataGathererConfig config) {
        Instrumentation$MethodDataGathererConfig$Builder b = Instrumentation$MethodDataGathererConfig.newBuilder();
        b.setId(config.getId());
        b.setProbe(Instrumentation$InstrumentationProbe.newBuilder().setJavaDefinition(buildJavaProbe(config.getDefinition())));
        MethodInvocationDataGathererConfig[] methodConfigs = config.getMethodDataGathererConfigs();
        if (methodConfigs != null) {
            for (MethodInvocationDataGathererConfig methodConfig : methodConfigs) {
                b.addMethodDataToCollect(Instrumentation$MethodDataToCollect.newBuilder()
                        .setName(methodConfig.getName())
                        .setData(buildDataNode(methodConfig)));
            }
        }
        return b.build();
    }

    private static Instrumentation$InstrumentationProbe$Java$Builder buildJavaProbe(POJOMethodDefinition definition) {
        Instrumentation$InstrumentationProbe$Java$Builder b = Instrumentation$InstrumentationProbe$Java.newBuilder();
        b.setClassMatch(Instrumentation$ClassMatch.newBuilder()
                .setType(Instrumentation$ClassMatch$Type.MATCHES_CLASS)
                .setClassNameCondition(equalsCondition(definition.getClassName())));
        b.setMethodMatch(Instrumentation$MethodMatch.newBuilder().setMethodNameCondition(equalsCondition(definition.getMethodName())));
        b.setNoParams(definition.isMatchNoArgsOnly());
        if (definition.getMethodParameterTypes() != null) {
            b.addAllMethodParamTypes(Arrays.asList(definition.getMethodParameterTypes()));
        }
        return b;
    }

    private static Common$StringMatchCondition equalsCondition(String value) {
        return Common$StringMatchCondition.newBuilder()
                .setType(Common$StringMatchCondition$Type.EQUALS)
                .addMatchStrings(value)
                .build();
    }

    /**
     * The value's source (the controller's gatherer type) as the entity, then the transformer's
     * getter chain or field on it.
     */
    private static Instrumentation$ExpressionNode$Builder buildDataNode(MethodInvocationDataGathererConfig config) {
        Instrumentation$ExpressionNode$Builder node = Instrumentation$ExpressionNode.newBuilder()
                .setType(Instrumentation$ExpressionNode$Type.ENTITY)
                .setEntityValue(Instrumentation$EntityCollector.newBuilder()
                        .setType(Instrumentation$EntityCollector$Type.IDENTIFYING_PROPERTY)
                        .setPropertyName(config.getGathererType()));
        ObjectDataTransformer transformer = config.getObjectDataTransformer();
        if (transformer == null) {
            return node;
        }
        String[] getters = transformer.getObjectStateGetterMethods();
        if (getters != null && getters.length > 0) {
            for (String getter : getters) {
                node = getterNode(node, getter);
            }
        } else if (transformer.getFieldName() != null) {
            node = getterNode(node, transformer.getFieldName());
        }
        return node;
    }

    private static Instrumentation$ExpressionNode$Builder getterNode(Instrumentation$ExpressionNode$Builder base, String field) {
        return Instrumentation$ExpressionNode.newBuilder()
                .setType(Instrumentation$ExpressionNode$Type.GETTER)
                .setGetterOp(Instrumentation$Operator$Getter.newBuilder().setBase(base).setField(field));
    }
}
