package appdynamics.pb;

import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;

final class Common$1 implements Descriptors.FileDescriptor.InternalDescriptorAssigner {
  public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor root) {
    Common.assignDescriptors(root);
    return null;
  }
}
