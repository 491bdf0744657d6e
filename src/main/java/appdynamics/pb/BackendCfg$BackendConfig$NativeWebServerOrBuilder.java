/*
 * Declares the read-only view of the four repeated BackendRule fields (db, cache, http and
 * module). For each field it gives a whole-list getter, an indexed getter, a count, and list and
 * indexed getters typed as BackendRuleOrBuilder. NativeWebServer implements it by returning its
 * stored lists directly, so a reader can depend on this interface alone.
 */
package appdynamics.pb;

import com.google.protobuf.MessageOrBuilder;

import java.util.List;

public abstract interface BackendCfg$BackendConfig$NativeWebServerOrBuilder
		extends
		MessageOrBuilder {

	/**
	 * Indexed getters for every field take 0-based indexes below the matching count.
	 */
	public abstract List<BackendCfg$BackendRule> getDbBackendConfigList();

	public abstract BackendCfg$BackendRule getDbBackendConfig(
			int index);

	public abstract int getDbBackendConfigCount();

	public abstract List<? extends BackendCfg$BackendRuleOrBuilder> getDbBackendConfigOrBuilderList();

	public abstract BackendCfg$BackendRuleOrBuilder getDbBackendConfigOrBuilder(
			int index);

	public abstract List<BackendCfg$BackendRule> getCacheBackendConfigList();

	public abstract BackendCfg$BackendRule getCacheBackendConfig(
			int index);

	public abstract int getCacheBackendConfigCount();

	public abstract List<? extends BackendCfg$BackendRuleOrBuilder> getCacheBackendConfigOrBuilderList();

	public abstract BackendCfg$BackendRuleOrBuilder getCacheBackendConfigOrBuilder(
			int index);

	public abstract List<BackendCfg$BackendRule> getHttpBackendConfigList();

	public abstract BackendCfg$BackendRule getHttpBackendConfig(
			int index);

	public abstract int getHttpBackendConfigCount();

	public abstract List<? extends BackendCfg$BackendRuleOrBuilder> getHttpBackendConfigOrBuilderList();

	public abstract BackendCfg$BackendRuleOrBuilder getHttpBackendConfigOrBuilder(
			int index);

	public abstract List<BackendCfg$BackendRule> getModuleBackendConfigList();

	public abstract BackendCfg$BackendRule getModuleBackendConfig(
			int index);

	public abstract int getModuleBackendConfigCount();

	public abstract List<? extends BackendCfg$BackendRuleOrBuilder> getModuleBackendConfigOrBuilderList();

	public abstract BackendCfg$BackendRuleOrBuilder getModuleBackendConfigOrBuilder(
			int index);
}
