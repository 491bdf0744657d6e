/*
 * Maps a wire number to an HTTPMethod constant by delegating to valueOf, for protobuf's enum
 * lookup.
 */
package appdynamics.pb;

import com.google.protobuf.Internal;

final class TransactionMatchPointConfig$HTTPMethod$1
  implements Internal.EnumLiteMap<TransactionMatchPointConfig$HTTPMethod>
{
  public TransactionMatchPointConfig$HTTPMethod findValueByNumber(int number)
  {
    return TransactionMatchPointConfig$HTTPMethod.valueOf(number);
  }
}
