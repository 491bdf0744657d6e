/*
 * Maps a wire enum number to its Instrumentation$ClassMatch$Type constant by delegating to
 * valueOf.
 */
package appdynamics.pb;

import com.google.protobuf.Internal;

final class Instrumentation$ClassMatch$Type$1 implements Internal.EnumLiteMap<Instrumentation$ClassMatch$Type> {
    public Instrumentation$ClassMatch$Type findValueByNumber(int number) {
        return Instrumentation$ClassMatch$Type.valueOf(number);
    }
}
