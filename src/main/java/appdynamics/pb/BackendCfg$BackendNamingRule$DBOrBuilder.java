/*
 * Read-only view of the DB message's six ExpressionNode fields. Each field has a presence test, a
 * getter returning the message, and a getter returning the message-or-builder view.
 */
package appdynamics.pb;

import com.google.protobuf.MessageOrBuilder;

public abstract interface BackendCfg$BackendNamingRule$DBOrBuilder extends MessageOrBuilder
{
  /**
   * In the DB message, getUrl returns a default ExpressionNode when url is absent, so hasUrl is
   * how callers tell an absent field from an empty one.
   */
  public abstract boolean hasUrl();

  public abstract Instrumentation$ExpressionNode getUrl();

  public abstract Instrumentation$ExpressionNodeOrBuilder getUrlOrBuilder();

  public abstract boolean hasHost();

  public abstract Instrumentation$ExpressionNode getHost();

  public abstract Instrumentation$ExpressionNodeOrBuilder getHostOrBuilder();

  public abstract boolean hasPort();

  public abstract Instrumentation$ExpressionNode getPort();

  public abstract Instrumentation$ExpressionNodeOrBuilder getPortOrBuilder();

  public abstract boolean hasDatabase();

  public abstract Instrumentation$ExpressionNode getDatabase();

  public abstract Instrumentation$ExpressionNodeOrBuilder getDatabaseOrBuilder();

  public abstract boolean hasVersion();

  public abstract Instrumentation$ExpressionNode getVersion();

  public abstract Instrumentation$ExpressionNodeOrBuilder getVersionOrBuilder();

  public abstract boolean hasVendor();

  public abstract Instrumentation$ExpressionNode getVendor();

  public abstract Instrumentation$ExpressionNodeOrBuilder getVendorOrBuilder();
}
