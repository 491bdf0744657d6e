/*
 * Read-only view shared by the Not message and its builder: the presence test and the operand,
 * either as a message or as an ExpressionNodeOrBuilder.
 */
package appdynamics.pb;

import com.google.protobuf.MessageOrBuilder;

public interface Instrumentation$Operator$NotOrBuilder extends
    MessageOrBuilder {
  
  // required ExpressionNode operand = 1;
  boolean hasOperand();
  Instrumentation$ExpressionNode getOperand();
  Instrumentation$ExpressionNodeOrBuilder getOperandOrBuilder();
}
