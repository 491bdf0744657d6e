/*
 * Read-side contract shared by the rule message and its builder: presence checks and getters for
 * the controller and action string-match conditions.
 */
package appdynamics.pb;

import com.google.protobuf.MessageOrBuilder;

public interface TransactionMatchPointConfig$EntryPointMatchCondition$RailsMatchRuleOrBuilder extends MessageOrBuilder {
    boolean hasController();

    Common$StringMatchCondition getController();

    Common$StringMatchConditionOrBuilder getControllerOrBuilder();

    boolean hasAction();

    Common$StringMatchCondition getAction();

    Common$StringMatchConditionOrBuilder getActionOrBuilder();
}
