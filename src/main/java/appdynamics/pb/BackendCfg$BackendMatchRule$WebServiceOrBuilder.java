/*
 * Declares the read side that the message and its builder share. For each of the five conditions
 * it gives a presence test, a getter returning the condition, and an OrBuilder getter that may
 * return a live builder view.
 */
package appdynamics.pb;

import com.google.protobuf.MessageOrBuilder;

public abstract interface BackendCfg$BackendMatchRule$WebServiceOrBuilder extends MessageOrBuilder
{
  /**
   * Presence test for field 1; getServiceName still returns a value when this is false.
   */
  public abstract boolean hasServiceName();

  public abstract Common$StringMatchCondition getServiceName();

  public abstract Common$StringMatchConditionOrBuilder getServiceNameOrBuilder();

  public abstract boolean hasUrl();

  public abstract Common$StringMatchCondition getUrl();

  public abstract Common$StringMatchConditionOrBuilder getUrlOrBuilder();

  public abstract boolean hasOperation();

  public abstract Common$StringMatchCondition getOperation();

  public abstract Common$StringMatchConditionOrBuilder getOperationOrBuilder();

  public abstract boolean hasSoapAction();

  public abstract Common$StringMatchCondition getSoapAction();

  public abstract Common$StringMatchConditionOrBuilder getSoapActionOrBuilder();

  public abstract boolean hasVendor();

  public abstract Common$StringMatchCondition getVendor();

  public abstract Common$StringMatchConditionOrBuilder getVendorOrBuilder();
}
