/*
 * Declares the read accessors shared by the NodeJS message and its builder. Each repeated
 * BackendRule field, numbered 1 to 3, gets five of them: the full list, one element by index, the
 * count, and the same list and element as BackendRuleOrBuilder views.
 */
package appdynamics.pb;

import com.google.protobuf.MessageOrBuilder;

public interface BackendCfg$BackendConfig$NodeJSOrBuilder
    extends MessageOrBuilder {

    // repeated BackendRule dbBackendConfig = 1;
    java.util.List<BackendCfg$BackendRule>
    getDbBackendConfigList();

    BackendCfg$BackendRule getDbBackendConfig(int index);

    /**
     * The count sets the valid index range, 0 to count minus 1, for the index-based getters.
     */
    int getDbBackendConfigCount();

    java.util.List<? extends BackendCfg$BackendRuleOrBuilder>
    getDbBackendConfigOrBuilderList();

    BackendCfg$BackendRuleOrBuilder getDbBackendConfigOrBuilder(
        int index);

    // repeated BackendRule cacheBackendConfig = 2;
    java.util.List<BackendCfg$BackendRule>
    getCacheBackendConfigList();

    BackendCfg$BackendRule getCacheBackendConfig(int index);

    int getCacheBackendConfigCount();

    java.util.List<? extends BackendCfg$BackendRuleOrBuilder>
    getCacheBackendConfigOrBuilderList();

    BackendCfg$BackendRuleOrBuilder getCacheBackendConfigOrBuilder(
        int index);

    // repeated BackendRule httpBackendConfig = 3;
    java.util.List<BackendCfg$BackendRule>
    getHttpBackendConfigList();

    BackendCfg$BackendRule getHttpBackendConfig(int index);

    int getHttpBackendConfigCount();

    java.util.List<? extends BackendCfg$BackendRuleOrBuilder>
    getHttpBackendConfigOrBuilderList();

    BackendCfg$BackendRuleOrBuilder getHttpBackendConfigOrBuilder(
        int index);
}
