/*
 * Collects HTTP request, POJO and SQL data gatherer configs into three separate lists. Each list
 * is created only when the first config of its kind is added. Callers fill the bundle through the
 * add methods and read it through getters that never return null.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.config;

import com.fenvetra.ee.util.collections.CollectionUtils;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.HTTPRequestDataGathererConfig;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.POJODataGathererConfig;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.SQLDataGathererConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * Bundle containing various Data Gatherer Configs
 * 
 * 
 */
public class DataGathererConfigBundle {

	/**
	 * Each list stays null until its add method runs, so a kind that is never used allocates
	 * nothing.
	 */
	private List<HTTPRequestDataGathererConfig> httpConfigs = null;
	private List<POJODataGathererConfig> pojoConfigs = null;
	private List<SQLDataGathererConfig> sqlConfigs = null;
	
	public DataGathererConfigBundle() {
	}

	/**
	 * Duplicates are appended as given; nothing is checked before adding.
	 */
	public void addHttpConfig(HTTPRequestDataGathererConfig httpConfig) {
		if (httpConfigs == null) {
			httpConfigs = new ArrayList<HTTPRequestDataGathererConfig>();
		}
		httpConfigs.add(httpConfig);
	}

	public void addPojoConfig(POJODataGathererConfig pojoConfig) {
		if (pojoConfigs == null) {
			pojoConfigs = new ArrayList<POJODataGathererConfig>();
		}
		pojoConfigs.add(pojoConfig);
	}

	public void addSqlConfig(SQLDataGathererConfig sqlConfig) {
		if (sqlConfigs == null) {
			sqlConfigs = new ArrayList<SQLDataGathererConfig>();
		}
		sqlConfigs.add(sqlConfig);
	}

	/**
	 * Before any add this returns the CollectionUtils empty list. After that it returns the
	 * bundle's own list, so changes the caller makes show up in the bundle.
	 */
	public List<HTTPRequestDataGathererConfig> getHttpConfigs() {
		return (httpConfigs == null) ? CollectionUtils.<HTTPRequestDataGathererConfig> emptyList() : httpConfigs;
	}

	public List<POJODataGathererConfig> getPojoConfigs() {
		return (pojoConfigs == null) ? CollectionUtils.<POJODataGathererConfig> emptyList() : pojoConfigs;
	}
	
	public List<SQLDataGathererConfig> getSqlConfigs() {
		return (sqlConfigs == null) ? CollectionUtils.<SQLDataGathererConfig> emptyList() : sqlConfigs;
	}

}
