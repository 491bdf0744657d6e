/*
 * Keeps the current HTTP request, POJO and SQL data gatherer configs in three bounded maps keyed
 * by config id. updateConfigs replaces the contents of all three maps from a new collection, then
 * passes the POJO configs to a ConfigRefresher. The getters look configs up by id. collectConfigs
 * sorts the configs found for a list of ids into a DataGathererConfigBundle.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.config;

import com.fenvetra.ee.agent.appagent.services.transactionmonitor.ConfigRefresher;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionMonitorService4;
import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.ADataGathererConfig;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.HTTPRequestDataGathererConfig;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.POJODataGathererConfig;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.SQLDataGathererConfig;
import com.fenvetra.ee.util.collections.CollectionUtils;
import com.fenvetra.ee.util.javaspecific.BoundedMap;

import java.util.Collection;

/**
 * This class keeps references to data gatherer configs.
 */
public class DataGathererConfigRegistry {

	private BoundedMap<Long, HTTPRequestDataGathererConfig> httpConfigs;
	private BoundedMap<Long, POJODataGathererConfig> pojoConfigs;
	private BoundedMap<Long, SQLDataGathererConfig> sqlConfigs;
	/**
	 * Created on the first updateConfigs call from the transaction monitor's instrumentation
	 * context.
	 */
	private ConfigRefresher refresher;

	public DataGathererConfigRegistry() {
		int state = AgentState.branchState;
		httpConfigs = new BoundedMap<Long, HTTPRequestDataGathererConfig>();
		pojoConfigs = new BoundedMap<Long, POJODataGathererConfig>();
		sqlConfigs = new BoundedMap<Long, SQLDataGathererConfig>();

		refresher = null;
		if (AgentState.branchCounter != 0) {
			state++;
			AgentState.branchState = state;
		}
	}

	/**
	 * Synchronized so two updates cannot interleave their clear and refill; the lookup getters are
	 * not synchronized and can run during an update.
	 */
	public synchronized void updateConfigs(Collection<ADataGathererConfig> datagathererConfigs) {
		int state = AgentState.branchState;
		// All three maps are emptied first, so a config absent from the new collection disappears
		// from every lookup.
		httpConfigs.clear();
		pojoConfigs.clear();
		sqlConfigs.clear();

		for (ADataGathererConfig confi : datagathererConfigs) {
			// When the branch state read at entry is zero, a matching type ends the block, so each
			// config lands in at most one map; a nonzero state ends the loop after the first
			// config.
			register: {
				if (confi instanceof HTTPRequestDataGathererConfig) {
					httpConfigs.put(confi.getId(), (HTTPRequestDataGathererConfig) confi);
					if (state == 0) {
						break register;
					}
					AgentState.branchCounter++;
				}
				if (confi instanceof POJODataGathererConfig) {
					pojoConfigs.put(confi.getId(), (POJODataGathererConfig) confi);
					if (state == 0) {
						break register;
					}
				}
				
				if (confi instanceof SQLDataGathererConfig) {
					sqlConfigs.put(confi.getId(), (SQLDataGathererConfig) confi);
				}
			}
			if (state != 0) {
				break;
			}
		}

		// initialize lazily
		if (refresher == null) {
			refresher = new ConfigRefresher(TransactionMonitorService4.getTransactionMonitor().getInstrumentationContext());
		}

		// Only POJO configs reach the refresher; HTTP and SQL configs are just stored.
		refresher.instrumentConfigs(pojoConfigs.values());
	}
	
	public HTTPRequestDataGathererConfig getHttpConfig(long id) {
		return httpConfigs.get(id);
	}

	public POJODataGathererConfig getPojoConfig(long id) {
		return pojoConfigs.get(id);
	}

	public Collection<POJODataGathererConfig> getPojoConfigs() {
		return CollectionUtils.copyValues(pojoConfigs);
	}
	
	public Collection<SQLDataGathererConfig> getSqlConfigs() {
		return CollectionUtils.copyValues(sqlConfigs);
	}

	/**
	 * Get SQL Config
	 * 
	 * @param id
	 * @return matching config or null
	 */
	public SQLDataGathererConfig getSqlConfig(long id) {
		return sqlConfigs.get(id);
	}
	
	/**
	 * A null id array gives an empty bundle, and an id found in no map is skipped.
	 */
	public DataGathererConfigBundle collectConfigs(long[] configIds) {
		int state = AgentState.branchState;
		DataGathererConfigBundle bundle = new DataGathererConfigBundle();
		if (configIds != null) {
			for (long id : configIds) {
				// With a zero branch state the maps are tried as HTTP, then POJO, then SQL, and
				// the first hit wins, so an id present in two maps goes only to the earlier kind.
				lookup: {
					if (getHttpConfig(id) != null) {
						bundle.addHttpConfig(getHttpConfig(id));
						if (state == 0) {
							break lookup;
						}
					}

					if (getPojoConfig(id) != null) {
						bundle.addPojoConfig(getPojoConfig(id));
						if (state == 0) {
							break lookup;
						}
					}

					if (getSqlConfig(id) != null) {
						bundle.addSqlConfig(getSqlConfig(id));
					}
				}
				if (state != 0) {
					break;
				}
			}
		}
		return bundle;
	}

}
