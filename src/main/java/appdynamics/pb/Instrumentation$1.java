package appdynamics.pb;

import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;

final class Instrumentation$1 implements Descriptors.FileDescriptor.InternalDescriptorAssigner {
  public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor root) {
    Instrumentation.assignDescriptors(root);
    return null;
  }
}
