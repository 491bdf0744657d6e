/*
 * Read-only view of the four ClosureMatch fields, which ClosureMatch implements. Each has method
 * reports whether that field was set, and each getter returns its value or a default.
 */
package appdynamics.pb;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

public abstract interface Instrumentation$ClosureMatchOrBuilder extends MessageOrBuilder
{
  public abstract boolean hasFileName();

  public abstract String getFileName();

  public abstract ByteString getFileNameBytes();

  public abstract boolean hasStartLineNo();

  public abstract int getStartLineNo();

  public abstract boolean hasEndLineNo();

  public abstract int getEndLineNo();

  public abstract boolean hasMatchCondition();

  public abstract Instrumentation$ExpressionNode getMatchCondition();

  public abstract Instrumentation$ExpressionNodeOrBuilder getMatchConditionOrBuilder();
}
