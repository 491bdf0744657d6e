/*
 * Read-only view of the Mongodb message. For each of host, port and database it gives a presence
 * check, the value, and an OrBuilder view of that value.
 */
package appdynamics.pb;

import com.google.protobuf.MessageOrBuilder;

public abstract interface BackendCfg$BackendNamingRule$MongodbOrBuilder
  extends MessageOrBuilder
{
  public abstract boolean hasHost();
  
  public abstract Instrumentation$ExpressionNode getHost();
  
  public abstract Instrumentation$ExpressionNodeOrBuilder getHostOrBuilder();
  
  public abstract boolean hasPort();
  
  public abstract Instrumentation$ExpressionNode getPort();
  
  public abstract Instrumentation$ExpressionNodeOrBuilder getPortOrBuilder();
  
  public abstract boolean hasDatabase();
  
  public abstract Instrumentation$ExpressionNode getDatabase();
  
  public abstract Instrumentation$ExpressionNodeOrBuilder getDatabaseOrBuilder();
}
