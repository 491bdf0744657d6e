/*
 * Read-only access to the operand list, shared by the And message and its builder so callers can
 * read either one the same way.
 */
package appdynamics.pb;

import com.google.protobuf.MessageOrBuilder;

import java.util.List;

public interface Instrumentation$Operator$AndOrBuilder extends
        MessageOrBuilder {

    List<Instrumentation$ExpressionNode>
    getOperandsList();
    Instrumentation$ExpressionNode getOperands(int index);
    int getOperandsCount();
    List<? extends Instrumentation$ExpressionNodeOrBuilder>
    getOperandsOrBuilderList();
    Instrumentation$ExpressionNodeOrBuilder getOperandsOrBuilder(
            int index);
}
