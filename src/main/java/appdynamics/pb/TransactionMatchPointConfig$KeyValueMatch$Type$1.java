/*
 * Looks up a KeyValueMatch Type constant from its wire number by delegating to valueOf, for
 * protobuf's enum lookup.
 */
package appdynamics.pb;

import com.google.protobuf.Internal;

final class TransactionMatchPointConfig$KeyValueMatch$Type$1
  implements Internal.EnumLiteMap<TransactionMatchPointConfig$KeyValueMatch$Type>
{
  public TransactionMatchPointConfig$KeyValueMatch$Type findValueByNumber(int number)
  {
    return TransactionMatchPointConfig$KeyValueMatch$Type.valueOf(number);
  }
}
