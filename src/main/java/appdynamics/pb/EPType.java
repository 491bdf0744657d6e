/*
 * Holds the protobuf file descriptor for the entry and exit point type enums. The static block
 * unmasks a descriptor string by XOR with a key that cycles every five characters, then builds the
 * descriptor with no dependencies. internalBuildGeneratedFileFrom hands the result to EPType$1,
 * which stores it through _access$002 so getDescriptor can return it.
 */
package appdynamics.pb;

import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;

public final class EPType {
   private static Descriptors.FileDescriptor descriptor;

   private EPType() {
   }

   /**
    * The file declares no extensions, so there is nothing to add to the registry.
    */
   public static void registerAllExtensions(ExtensionRegistry registry) {
   }

   public static Descriptors.FileDescriptor getDescriptor() {
      return descriptor;
   }

   static Descriptors.FileDescriptor _access$002(Descriptors.FileDescriptor descriptor) {
      EPType.descriptor = descriptor;
      return descriptor;
   }

   static {
      String[] descriptorData = new String[1];
      // The descriptor data is stored XOR-masked and decoded here
      char[] chars = "".toCharArray();
      int length = chars.length;

      for(int i = 0; length > i; ++i) {
         char c = chars[i];
         byte key;
         // The key repeats by position with period 5; index 7, for example, takes the case-2 key
         // because 7 % 5 is 2.
         switch(i % 5) {
         case 0:
            key = 41;
            break;
         case 1:
            key = 123;
            break;
         case 2:
            key = 61;
            break;
         case 3:
            key = 23;
            break;
         default:
            key = 78;
         }

         chars[i] = (char)(c ^ key);
      }

      descriptorData[0] = (new String(chars)).intern();
      EPType$1 assigner = new EPType$1();
      // The empty array means this descriptor depends on no other file.
      Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new Descriptors.FileDescriptor[0], assigner);
   }
}
