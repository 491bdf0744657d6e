/*
 * Parser for Operator messages: AbstractParser supplies the parseFrom family, and this class
 * supplies only parsePartialFrom, which hands the stream to Operator's package-level constructor
 * with a null marker argument.
 */
package appdynamics.pb;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

final class Instrumentation$Operator$1 extends AbstractParser<Instrumentation$Operator>
{

   Instrumentation$Operator$1() {}

   public Instrumentation$Operator parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException
   {
      return new Instrumentation$Operator(input, extensionRegistry, (Instrumentation$1) null);
   }
}
