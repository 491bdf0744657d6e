package appdynamics.pb;

import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;

final class AppAgentMetricData$1 implements Descriptors.FileDescriptor.InternalDescriptorAssigner {
  public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor root) {
    AppAgentMetricData.assignDescriptors(root);
    return null;
  }
}
