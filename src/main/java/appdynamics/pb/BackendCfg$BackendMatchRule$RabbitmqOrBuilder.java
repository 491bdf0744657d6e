/*
 * Read-only view of a RabbitMQ match rule, with a has, get and OrBuilder getter for each of its
 * four conditions, shared by built messages and their builders.
 */
package appdynamics.pb;

import com.google.protobuf.MessageOrBuilder;

public abstract interface BackendCfg$BackendMatchRule$RabbitmqOrBuilder
  extends MessageOrBuilder
{
  public abstract boolean hasHost();
  
  public abstract Common$StringMatchCondition getHost();
  
  /**
   * The OrBuilder getters let callers read a condition from either a built message or a builder
   * through one type.
   */
  public abstract Common$StringMatchConditionOrBuilder getHostOrBuilder();
  
  public abstract boolean hasPort();
  
  public abstract Common$StringMatchCondition getPort();
  
  public abstract Common$StringMatchConditionOrBuilder getPortOrBuilder();
  
  public abstract boolean hasRoutingKey();
  
  public abstract Common$StringMatchCondition getRoutingKey();
  
  public abstract Common$StringMatchConditionOrBuilder getRoutingKeyOrBuilder();
  
  public abstract boolean hasExchange();
  
  public abstract Common$StringMatchCondition getExchange();
  
  public abstract Common$StringMatchConditionOrBuilder getExchangeOrBuilder();
}
