/*
 * Read-only accessors implemented by Instrumentation$Operator$Getter: presence checks and getters
 * for the string field, as String or UTF-8 bytes, and for the nested ExpressionNode base.
 */
package appdynamics.pb;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

public abstract interface Instrumentation$Operator$GetterOrBuilder extends MessageOrBuilder
{
  public abstract boolean hasField();

  public abstract String getField();

  public abstract ByteString getFieldBytes();

  public abstract boolean hasBase();

  public abstract Instrumentation$ExpressionNode getBase();

  public abstract Instrumentation$ExpressionNodeOrBuilder getBaseOrBuilder();
}
