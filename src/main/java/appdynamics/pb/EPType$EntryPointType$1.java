/*
 * Maps a wire number to its EntryPointType constant through valueOf, serving as the enum's lookup
 * map.
 */
package appdynamics.pb;

import com.google.protobuf.Internal;

final class EPType$EntryPointType$1 implements Internal.EnumLiteMap<EPType$EntryPointType> {
   public EPType$EntryPointType findValueByNumber(int number) {
      return EPType$EntryPointType.valueOf(number);
   }
}
