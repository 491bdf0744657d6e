/*
 * Declares the read-only view that the message class implements: for the db, cache and http rule
 * lists it offers the whole list, one element by index, the element count, and OrBuilder forms of
 * the list and of one element. The message class shown fulfils it by returning its stored lists
 * directly, so code can read these fields through this one type.
 */
package appdynamics.pb;

import com.google.protobuf.MessageOrBuilder;

import java.util.List;

public abstract interface BackendCfg$BackendConfig$NativeSDKOrBuilder extends MessageOrBuilder
{
  public abstract List<BackendCfg$BackendRule> getDbBackendConfigList();

  public abstract BackendCfg$BackendRule getDbBackendConfig(int paramInt);

  public abstract int getDbBackendConfigCount();

  public abstract List<? extends BackendCfg$BackendRuleOrBuilder> getDbBackendConfigOrBuilderList();

  public abstract BackendCfg$BackendRuleOrBuilder getDbBackendConfigOrBuilder(int paramInt);

  public abstract List<BackendCfg$BackendRule> getCacheBackendConfigList();

  public abstract BackendCfg$BackendRule getCacheBackendConfig(int paramInt);

  public abstract int getCacheBackendConfigCount();

  public abstract List<? extends BackendCfg$BackendRuleOrBuilder> getCacheBackendConfigOrBuilderList();

  public abstract BackendCfg$BackendRuleOrBuilder getCacheBackendConfigOrBuilder(int paramInt);

  public abstract List<BackendCfg$BackendRule> getHttpBackendConfigList();

  public abstract BackendCfg$BackendRule getHttpBackendConfig(int paramInt);

  public abstract int getHttpBackendConfigCount();

  public abstract List<? extends BackendCfg$BackendRuleOrBuilder> getHttpBackendConfigOrBuilderList();

  public abstract BackendCfg$BackendRuleOrBuilder getHttpBackendConfigOrBuilder(int paramInt);
}
