/*
 * Maps a wire number to its ExitPointType constant through valueOf, for the enum's lookup map.
 */
package appdynamics.pb;

import com.google.protobuf.Internal;

final class EPType$ExitPointType$1 implements Internal.EnumLiteMap<EPType$ExitPointType> {
   public EPType$ExitPointType findValueByNumber(int number) {
      return EPType$ExitPointType.valueOf(number);
   }
}
