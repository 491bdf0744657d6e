/*
 * Read-only view of the five repeated rule lists, implemented by BackendCfg$BackendConfig$Python.
 * Each list has the same five accessors: the whole list, one element by index, the count, and the
 * list and element lookups typed as BackendCfg$BackendRuleOrBuilder.
 */
package appdynamics.pb;

import com.google.protobuf.MessageOrBuilder;

import java.util.List;

public abstract interface BackendCfg$BackendConfig$PythonOrBuilder
		extends
		MessageOrBuilder {

	/**
	 * Index arguments run from 0 to the matching count minus one.
	 */
	public abstract List<BackendCfg$BackendRule> getDbBackendConfigList();

	public abstract BackendCfg$BackendRule getDbBackendConfig(int index);

	public abstract int getDbBackendConfigCount();

	/**
	 * The OrBuilder forms give a read-only type for rules; in the message class they return the
	 * same list and elements as the plain getters.
	 */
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

	public abstract List<BackendCfg$BackendRule> getRabbitmqBackendConfigList();

	public abstract BackendCfg$BackendRule getRabbitmqBackendConfig(int index);

	public abstract int getRabbitmqBackendConfigCount();

	public abstract List<? extends BackendCfg$BackendRuleOrBuilder> getRabbitmqBackendConfigOrBuilderList();

	public abstract BackendCfg$BackendRuleOrBuilder getRabbitmqBackendConfigOrBuilder(int index);

	/**
	 * Mongodb accessors match field 5 in the message, the last field read and written.
	 */
	public abstract List<BackendCfg$BackendRule> getMongodbBackendConfigList();

	public abstract BackendCfg$BackendRule getMongodbBackendConfig(int index);

	public abstract int getMongodbBackendConfigCount();

	public abstract List<? extends BackendCfg$BackendRuleOrBuilder> getMongodbBackendConfigOrBuilderList();

	public abstract BackendCfg$BackendRuleOrBuilder getMongodbBackendConfigOrBuilder(int index);
}
