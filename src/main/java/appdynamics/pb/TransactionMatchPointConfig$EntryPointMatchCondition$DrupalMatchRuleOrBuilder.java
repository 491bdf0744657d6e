/*
 * Read accessors shared by DrupalMatchRule and its builder for the optional pageCallbackName
 * StringMatchCondition field.
 */
package appdynamics.pb;

import com.google.protobuf.MessageOrBuilder;

public interface TransactionMatchPointConfig$EntryPointMatchCondition$DrupalMatchRuleOrBuilder extends MessageOrBuilder {
    Common$StringMatchCondition getPageCallbackName();

    Common$StringMatchConditionOrBuilder getPageCallbackNameOrBuilder();

    boolean hasPageCallbackName();
}
