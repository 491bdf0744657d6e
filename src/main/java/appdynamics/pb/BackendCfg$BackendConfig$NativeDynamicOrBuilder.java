/*
 * Read-only view shared by the NativeDynamic message and its builder, so callers can read the db,
 * cache and http rule lists from either. The message returns its stored lists through these
 * methods.
 */
package appdynamics.pb;

import com.google.protobuf.MessageOrBuilder;

import java.util.List;

public abstract interface BackendCfg$BackendConfig$NativeDynamicOrBuilder
  extends MessageOrBuilder
{
  /**
   * Each field has a list getter, an index getter, a count and OrBuilder versions of the list and
   * index getters.
   */
  public abstract List<BackendCfg$BackendRule> getDbBackendConfigList();
  
  public abstract BackendCfg$BackendRule getDbBackendConfig(int index);
  
  public abstract int getDbBackendConfigCount();
  
  public abstract List<? extends BackendCfg$BackendRuleOrBuilder> getDbBackendConfigOrBuilderList();
  
  public abstract BackendCfg$BackendRuleOrBuilder getDbBackendConfigOrBuilder(int index);
  
  public abstract List<BackendCfg$BackendRule> getCacheBackendConfigList();
  
  public abstract BackendCfg$BackendRule getCacheBackendConfig(int index);
  
  public abstract int getCacheBackendConfigCount();
  
  public abstract List<? extends BackendCfg$BackendRuleOrBuilder> getCacheBackendConfigOrBuilderList();
  
  public abstract BackendCfg$BackendRuleOrBuilder getCacheBackendConfigOrBuilder(int index);
  
  public abstract List<BackendCfg$BackendRule> getHttpBackendConfigList();
  
  public abstract BackendCfg$BackendRule getHttpBackendConfig(int index);
  
  public abstract int getHttpBackendConfigCount();
  
  public abstract List<? extends BackendCfg$BackendRuleOrBuilder> getHttpBackendConfigOrBuilderList();
  
  public abstract BackendCfg$BackendRuleOrBuilder getHttpBackendConfigOrBuilder(int index);
}
