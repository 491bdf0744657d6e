/*
 * Read-only view over five repeated lists of BackendCfg$BackendRule: db, cache, http, web service
 * and rabbitmq. BackendCfg$BackendConfig$PHP implements it, so code reading rules can depend on
 * this interface alone.
 */
package appdynamics.pb;

import com.google.protobuf.MessageOrBuilder;

import java.util.List;

/**
 * Each field gets five methods: the whole list, one element by index, the count, and the same data
 * typed as BackendCfg$BackendRuleOrBuilder as a list or by index. Indexes run from 0 to the count
 * minus 1.
 */
public interface BackendCfg$BackendConfig$PHPOrBuilder extends MessageOrBuilder {
   List<BackendCfg$BackendRule> getDbBackendConfigList();

   BackendCfg$BackendRule getDbBackendConfig(int index);

   int getDbBackendConfigCount();

   List<? extends BackendCfg$BackendRuleOrBuilder> getDbBackendConfigOrBuilderList();

   BackendCfg$BackendRuleOrBuilder getDbBackendConfigOrBuilder(int index);

   List<BackendCfg$BackendRule> getCacheBackendConfigList();

   BackendCfg$BackendRule getCacheBackendConfig(int index);

   int getCacheBackendConfigCount();

   List<? extends BackendCfg$BackendRuleOrBuilder> getCacheBackendConfigOrBuilderList();

   BackendCfg$BackendRuleOrBuilder getCacheBackendConfigOrBuilder(int index);

   List<BackendCfg$BackendRule> getHttpBackendConfigList();

   BackendCfg$BackendRule getHttpBackendConfig(int index);

   int getHttpBackendConfigCount();

   List<? extends BackendCfg$BackendRuleOrBuilder> getHttpBackendConfigOrBuilderList();

   BackendCfg$BackendRuleOrBuilder getHttpBackendConfigOrBuilder(int index);

   List<BackendCfg$BackendRule> getWebServiceBackendConfigList();

   BackendCfg$BackendRule getWebServiceBackendConfig(int index);

   int getWebServiceBackendConfigCount();

   List<? extends BackendCfg$BackendRuleOrBuilder> getWebServiceBackendConfigOrBuilderList();

   BackendCfg$BackendRuleOrBuilder getWebServiceBackendConfigOrBuilder(int index);

   List<BackendCfg$BackendRule> getRabbitmqBackendConfigList();

   BackendCfg$BackendRule getRabbitmqBackendConfig(int index);

   int getRabbitmqBackendConfigCount();

   List<? extends BackendCfg$BackendRuleOrBuilder> getRabbitmqBackendConfigOrBuilderList();

   BackendCfg$BackendRuleOrBuilder getRabbitmqBackendConfigOrBuilder(int index);
}
