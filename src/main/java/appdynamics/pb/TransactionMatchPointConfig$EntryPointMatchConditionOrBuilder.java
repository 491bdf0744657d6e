/*
 * Read-only view of a protobuf entry-point match condition that can carry seven optional rule
 * sub-messages: HTTP, MVC, Drupal, WordPress, CLI, web service and Rails. Each rule has the same
 * three accessors, a presence test, a getter for the message and an OrBuilder getter. Through
 * MessageOrBuilder, callers can read a built message or a builder through one type.
 */
package appdynamics.pb;

import com.google.protobuf.MessageOrBuilder;

public abstract interface TransactionMatchPointConfig$EntryPointMatchConditionOrBuilder
  extends MessageOrBuilder
{
  /**
   * Under protobuf conventions the getter still returns a value when the rule is unset, so test
   * presence here before treating the rule as configured.
   */
  public abstract boolean hasHttp();
  
  public abstract TransactionMatchPointConfig$EntryPointMatchCondition$HTTPMatchRule getHttp();
  
  /**
   * Returns a read view that may be a live nested builder, so reading from a builder needs no
   * build.
   */
  public abstract TransactionMatchPointConfig$EntryPointMatchCondition$HTTPMatchRuleOrBuilder getHttpOrBuilder();
  
  public abstract boolean hasMvc();
  
  public abstract TransactionMatchPointConfig$EntryPointMatchCondition$MVCMatchRule getMvc();
  
  public abstract TransactionMatchPointConfig$EntryPointMatchCondition$MVCMatchRuleOrBuilder getMvcOrBuilder();
  
  public abstract boolean hasDrupal();
  
  public abstract TransactionMatchPointConfig$EntryPointMatchCondition$DrupalMatchRule getDrupal();
  
  public abstract TransactionMatchPointConfig$EntryPointMatchCondition$DrupalMatchRuleOrBuilder getDrupalOrBuilder();
  
  public abstract boolean hasWordpress();
  
  public abstract TransactionMatchPointConfig$EntryPointMatchCondition$WordpressMatchRule getWordpress();
  
  public abstract TransactionMatchPointConfig$EntryPointMatchCondition$WordpressMatchRuleOrBuilder getWordpressOrBuilder();
  
  public abstract boolean hasCli();
  
  public abstract TransactionMatchPointConfig$EntryPointMatchCondition$CLIMatchRule getCli();
  
  public abstract TransactionMatchPointConfig$EntryPointMatchCondition$CLIMatchRuleOrBuilder getCliOrBuilder();
  
  public abstract boolean hasWebservice();
  
  public abstract TransactionMatchPointConfig$EntryPointMatchCondition$WebServiceMatchRule getWebservice();
  
  public abstract TransactionMatchPointConfig$EntryPointMatchCondition$WebServiceMatchRuleOrBuilder getWebserviceOrBuilder();
  
  public abstract boolean hasRails();
  
  public abstract TransactionMatchPointConfig$EntryPointMatchCondition$RailsMatchRule getRails();
  
  public abstract TransactionMatchPointConfig$EntryPointMatchCondition$RailsMatchRuleOrBuilder getRailsOrBuilder();
}
