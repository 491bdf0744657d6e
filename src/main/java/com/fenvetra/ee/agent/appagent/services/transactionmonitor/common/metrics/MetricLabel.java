/*
 * Holds one final label string, visible only within this package.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.metrics;

class MetricLabel {
    
    final String label;
    
    MetricLabel(String label) {
        this.label = label;
    }
}
