/*
 * Receives the built file descriptor during EPType's static setup and stores it in EPType;
 * returning null registers no extensions.
 */
package appdynamics.pb;

import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;

final class EPType$1 implements Descriptors.FileDescriptor.InternalDescriptorAssigner {
   public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor root) {
      EPType._access$002(root);
      return null;
   }
}
