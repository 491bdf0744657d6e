/*
 * Lets protobuf code map a wire number to a Rollup constant by delegating to Rollup.valueOf.
 */
package appdynamics.pb;

import com.google.protobuf.Internal;

final class Instrumentation$CustomMetricDefinition$Rollup$1
    implements Internal.EnumLiteMap<Instrumentation$CustomMetricDefinition$Rollup> {
  public Instrumentation$CustomMetricDefinition$Rollup findValueByNumber(int number) {
    return Instrumentation$CustomMetricDefinition$Rollup.valueOf(number);
  }
}
