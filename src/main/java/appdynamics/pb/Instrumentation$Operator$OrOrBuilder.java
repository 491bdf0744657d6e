/*
 * Read-only accessor contract for the Or message's repeated operands, which the message class
 * implements. It gives access by index, by count, or as the full list, either as messages or as
 * message-or-builder views.
 */
package appdynamics.pb;

import com.google.protobuf.MessageOrBuilder;

import java.util.List;

public abstract interface Instrumentation$Operator$OrOrBuilder extends MessageOrBuilder
{
  public abstract List<Instrumentation$ExpressionNode> getOperandsList();

  public abstract Instrumentation$ExpressionNode getOperands(int paramInt);

  public abstract int getOperandsCount();

  public abstract List<? extends Instrumentation$ExpressionNodeOrBuilder> getOperandsOrBuilderList();

  public abstract Instrumentation$ExpressionNodeOrBuilder getOperandsOrBuilder(int paramInt);
}
