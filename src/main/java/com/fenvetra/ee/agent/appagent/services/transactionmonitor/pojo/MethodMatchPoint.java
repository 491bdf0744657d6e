/*
 * Represents a named interception point made of a POJO method definition, argument conditions,
 * info-point metric definitions, an optional label and a volatile AggregationHolder. Identity
 * rests on the name alone. When a new configuration arrives for the same name, copyFrom takes over
 * its settings. It then passes the old metric definitions to processRemovedDefinitions, which
 * removes their aggregations from the recorder and passes them to the transaction monitor's
 * MetricsRegistry. As an Observer, the point drops its recorder whenever it is notified with
 * anything other than Boolean.TRUE.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.pojo;

import com.fenvetra.ee.agent.appagent.services.bciengine.spi.BciConfigurable;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.metrics.MetricsRegistry;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionMonitorService4;
import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.ee.controller.api.constants.MetricTimeRollupType;
import com.fenvetra.ee.controller.api.dto.InfoPointMetricDefinition;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.POJOMethodDefinition;
import com.fenvetra.ee.util.string.StringUtils;

import java.util.List;
import java.util.Observable;
import java.util.Observer;

public class MethodMatchPoint implements BciConfigurable, Observer {

    /**
     * Set at construction and the only input to equals and hashCode, so it must be non-null.
     */
    final String name;
    private List<ArgumentMatchCondition> conditions;
    private POJOMethodDefinition methodDefinition;
    private InfoPointMetricDefinition[] metricDefinitions;
    String label;
    /**
     * Volatile, so other threads calling getRecorder see the null written by update; recordMetric
     * skips aggregation removal while this is null.
     */
    private volatile AggregationHolder recorder = null;

    public MethodMatchPoint(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public List<ArgumentMatchCondition> getConditions() {
        return conditions;
    }

    public void setConditions(List<ArgumentMatchCondition> conditions) {
        this.conditions = conditions;
    }

    public InfoPointMetricDefinition[] getMetricDefinitions() {
        return metricDefinitions;
    }

    public void setMetricDefinitions(InfoPointMetricDefinition[] metricDefinitions) {
        this.metricDefinitions = metricDefinitions;
    }

    public POJOMethodDefinition getMethodDefinition() {
        return methodDefinition;
    }

    public void setMethodDefinition(POJOMethodDefinition methodDefinition) {
        this.methodDefinition = methodDefinition;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }

    public AggregationHolder getRecorder() {
        return recorder;
    }

    public void setRecorder(AggregationHolder recorder) {
        this.recorder = recorder;
    }

    // Records every previous definition whose name is no longer among the current definitions.
    private void processRemovedDefinitions(InfoPointMetricDefinition[] metricDefinitions) {
        // The argument holds the old definitions and this.metricDefinitions the new ones. For
        // example, with old {a,b}, new {b,c} and AgentState.flowFlag zero, only a reaches
        // recordMetric.
        if (metricDefinitions != null) {
            for (InfoPointMetricDefinition infoPointDefinitionFromController : metricDefinitions) {
                final String infoPointMetricName = infoPointDefinitionFromController.getName();
                boolean existing = false;
                if (this.metricDefinitions != null) {
                    for (InfoPointMetricDefinition existingMetricDefinition : this.metricDefinitions) {
                        if(infoPointMetricName.equals(existingMetricDefinition.getName())) {
                            existing = true;
                            // With AgentState.flowFlag zero, the inner scan stops at the first
                            // name match. When the flag is nonzero, both loops stop after their
                            // first element.
                            if (AgentState.flowFlag == 0) {
                                break;
                            }
                        }
                        if (AgentState.flowFlag != 0) {
                            break;
                        }
                    }
                }
                if(!existing) {
                    recordMetric(infoPointDefinitionFromController);
                }
                if (AgentState.flowFlag != 0) {
                    break;
                }
            }
        }
    }

    /**
     * An AVERAGE rollup is removed by name, and also by key when AgentState.flowFlag is nonzero;
     * any other rollup is removed by key only. The definition is then registered under this
     * point's name whenever the registry exists, even if recorder is null.
     */
    private void recordMetric(InfoPointMetricDefinition infoPointDefinitionFromController) {
        if (recorder != null) {
            if (infoPointDefinitionFromController.getMetricTimeRollupType() == MetricTimeRollupType.AVERAGE) {
                recorder.removeAggregationByName(infoPointDefinitionFromController.getName());
                if(AgentState.flowFlag != 0) {
                    recorder.removeAggregationByKey(infoPointDefinitionFromController.getName());
                }
            } else {
                recorder.removeAggregationByKey(infoPointDefinitionFromController.getName());
            }
        }
        MetricsRegistry registry =
            TransactionMonitorService4.getTransactionMonitor().getMetricsRegistry();
        if (registry != null) {
            registry.registerMetric(infoPointDefinitionFromController, name);
        }
    }

    /**
     * Does nothing while the monitor has no MetricsRegistry.
     */
    void registerWithCache() {
        MetricsRegistry registry =
            TransactionMonitorService4.getTransactionMonitor().getMetricsRegistry();
        if (registry != null) {
            registry.registerMethod(this);
        }
    }

    public int hashCode() {
        return name.hashCode();
    }

    /**
     * Two points are equal exactly when their names are equal, whatever their conditions or
     * definitions.
     */
    public boolean equals(Object o) {
        boolean result = this == o;
        if (!result && o instanceof MethodMatchPoint) {
            MethodMatchPoint infoPoint = (MethodMatchPoint) o;
            result = name.equals(infoPoint.name);
        }
        return result;
    }

    boolean matchesDefinition(MethodMatchPoint newInfoPoint) {

        //Returns true when the method definitions of the two info points differ
        boolean differs = true;
        // Match type, class name and method name must all be equal before parameter types are
        // compared; any mismatch among these three returns true.
        if (methodDefinition.getMatchType() == newInfoPoint.methodDefinition.getMatchType() &&
                StringUtils.isEqual(methodDefinition.getClassName(),
                newInfoPoint.methodDefinition.getClassName()) &&
                StringUtils.isEqual(methodDefinition.getMethodName(), newInfoPoint.methodDefinition.getMethodName()))

        {
            // Null parameter types on this side match only null on the other side. Non-null types
            // need the same count and equal names at every index; for example, {String,int}
            // against {String,long} differs at index 1.
            String[] params = methodDefinition.getMethodParameterTypes();
            String[] newParams = newInfoPoint.methodDefinition.getMethodParameterTypes();
            if (params != null) {
                if (newParams == null || params.length != newParams.length) {
                    return differs;
                } else {
                    differs = false;
                    for (int i = 0; i < params.length; i++) {
                        if (!StringUtils.isEqual(params[i], newParams[i])) {
                            differs = true;
                            if (AgentState.flowFlag == 0) {
                                break;
                            }
                        }
                        if (AgentState.flowFlag != 0) {
                            break;
                        }
                    }
                }
                // When AgentState.flowFlag is nonzero, the comparison loop stops after index 0 and
                // control falls through to the null check below.
                if(AgentState.flowFlag == 0) {
                    return differs;
                }
            }

            if (newParams == null) {
                differs = false;
            }
        }
        return differs;
    }

    void copyFrom(MethodMatchPoint matchPoint) {
        label = matchPoint.label;
        conditions = matchPoint.conditions;
        // The old definitions are saved before the field is overwritten, because
        // processRemovedDefinitions compares them against the new array in this.metricDefinitions.
        // Reversing these steps would compare the new array with itself and record nothing. The
        // name and recorder are kept.
        InfoPointMetricDefinition[] metricDefinitions = this.metricDefinitions;
        this.metricDefinitions = matchPoint.metricDefinitions;
        processRemovedDefinitions(metricDefinitions);
        methodDefinition = matchPoint.methodDefinition;
    }

    /**
     * Any argument other than Boolean.TRUE, including null, clears the recorder; TRUE leaves it
     * unchanged.
     */
    public void update(Observable o, Object arg) {
        boolean on = asBoolean(arg);
        if (!on) {
            recorder = null;
        }
    }

    private static boolean asBoolean(Object o) {
        return (o instanceof Boolean) && (Boolean) o;
    }
}
