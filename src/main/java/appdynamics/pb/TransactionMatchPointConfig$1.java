package appdynamics.pb;

import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;

final class TransactionMatchPointConfig$1 implements Descriptors.FileDescriptor.InternalDescriptorAssigner {
  public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor root) {
    TransactionMatchPointConfig.assignDescriptors(root);
    return null;
  }
}
