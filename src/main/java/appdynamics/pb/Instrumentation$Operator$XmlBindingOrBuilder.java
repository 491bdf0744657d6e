/*
 * Read-only view implemented by the binding message: presence checks, plus message and OrBuilder
 * getters, for the class match and the getter chain.
 */
package appdynamics.pb;

import com.google.protobuf.MessageOrBuilder;

public abstract interface Instrumentation$Operator$XmlBindingOrBuilder
    extends MessageOrBuilder
{
  public abstract boolean hasClassMatch();
  
  public abstract Instrumentation$ClassMatch getClassMatch();
  
  public abstract Instrumentation$ClassMatchOrBuilder getClassMatchOrBuilder();
  
  public abstract boolean hasGetterChain();
  
  public abstract Instrumentation$ExpressionNode getGetterChain();
  
  public abstract Instrumentation$ExpressionNodeOrBuilder getGetterChainOrBuilder();
}
