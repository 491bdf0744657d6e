/*
 * Maps wire numbers of the segment type enum to its constants by delegating to Type.valueOf(int).
 */
package appdynamics.pb;

import com.google.protobuf.Internal;

final class Instrumentation$Segments$Type$1
  implements Internal.EnumLiteMap<Instrumentation$Segments$Type>
{
  public Instrumentation$Segments$Type findValueByNumber(int paramInt)
  {
    return Instrumentation$Segments$Type.valueOf(paramInt);
  }
}
