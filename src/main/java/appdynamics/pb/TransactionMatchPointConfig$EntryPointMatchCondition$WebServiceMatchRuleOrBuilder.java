/*
 * A read-only view shared by the message and its builder. For each of the two optional fields it
 * offers a presence check, a getter and a getter for the read-only view.
 */
package appdynamics.pb;

import com.google.protobuf.MessageOrBuilder;

public interface TransactionMatchPointConfig$EntryPointMatchCondition$WebServiceMatchRuleOrBuilder extends
    MessageOrBuilder {

  boolean hasServiceName();
  Common$StringMatchCondition getServiceName();
  Common$StringMatchConditionOrBuilder getServiceNameOrBuilder();

  boolean hasOperationName();
  Common$StringMatchCondition getOperationName();
  Common$StringMatchConditionOrBuilder getOperationNameOrBuilder();
}
