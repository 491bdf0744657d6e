package appdynamics.pb;

import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;

final class BackendCfg$1 implements Descriptors.FileDescriptor.InternalDescriptorAssigner {
  public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor root) {
    BackendCfg.assignDescriptors(root);
    return null;
  }
}
