/*
 * Implements ApplicationMonitoringSnapshot with no content: every getter returns null, false or 0,
 * every setter ignores its argument, and send reports a failed exchange.
 */
package com.fenvetra.ee.agent.appagent.kernel;

import com.fenvetra.ee.controller.api.constants.ApplicationDiagnosticDataType;
import com.fenvetra.ee.controller.api.dto.ApplicationDiagnosticData;
import com.fenvetra.ee.controller.api.dto.NodeResolutionInfo;
import com.fenvetra.ee.controller.api.dto.UnresolvedBackendCallInfo;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.BusinessTransaction;
import com.fenvetra.ee.events.ResponsePiggyBackObject;
import com.fenvetra.ee.rest.controller.request.ApplicationMonitoringSnapshot;
import com.fenvetra.ee.rest.controller.request.ControllerExchange;
import com.fenvetra.ee.util.spi.ControllerResponse;

import java.io.IOException;
import java.util.Collection;
import java.util.Map;

/**
 * Implementation that provides no data.
 */
public class DiagnosticDataProvider implements ApplicationMonitoringSnapshot 
{

	public String getErrorMessage() 
	{
		return null;
	}

	/**
	 * Returns null rather than a builder, so a caller that appends to the result needs a null
	 * check.
	 */
	public StringBuilder formatStackTrace(Throwable e) 
	{
		return null;
	}

	@Override
	public ResponsePiggyBackObject getResponse() 
	{
		return null;
	}

	@Override
	public String toLogString() 
	{
		return null;
	}

	/**
	 * False, in line with hasPiggyBack and getResponse, which report nothing to carry.
	 */
	public boolean isEnabled() 
	{
		return false;
	}

	@Override
	public ControllerResponse send() 
	{
		// Never contacts the controller. It returns a ControllerExchange built from an
		// IOException, so callers get a failed response object instead of null.
		return new ControllerExchange(new IOException("No data to send"));
	}

	public String getSessionId() 
	{
		return null;
	}

	public long getElapsedTime() 
	{
		return 0;
	}

	/**
	 * Setters keep nothing, so the matching getters still return null after a set.
	 */
	@Override
	public void setNodeIdString(String name) 
	{
	}

	@Override
	public Map<ApplicationDiagnosticDataType, Map<String, Long>> getDiagnosticDataCounts() 
	{
		// Null rather than an empty map, so iteration needs a guard.
		return null;
	}

	@Override
	public void setEnabledComponentIds(Long[] ids) 
	{
	}

	@Override
	public Map<Long, NodeResolutionInfo> getNodeResolutionInfos()
	{
		return null;
	}

	/**
	 * All four business-transaction getters return null rather than empty collections.
	 */
	@Override
	public Collection<BusinessTransaction> getBusinessTransactions() 
	{
		return null;
	}

	@Override
	public Collection<BusinessTransaction> getBusinessTransactionsToAdd() 
	{
		return null;
	}

	@Override
	public Collection<BusinessTransaction> getBusinessTransactionsToRemove() 
	{
		return null;
	}

	@Override
	public Collection<BusinessTransaction> getExcludedBusinessTransactions() 
	{
		return null;
	}

	@Override
	public void setDiagnosticData(Collection<ApplicationDiagnosticData> nodeData) 
	{
	}

	@Override
	public void setNodeIds(Collection<Long> nodeIds) 
	{
	}

	@Override
	public void removeComponentIds(long[] componentIds) 
	{
	}

	@Override
	public Map<String, Object> getExtraProperties() 
	{
		return null;
	}

	@Override
	public void setDisabledComponentIds(long[] componentIds) 
	{
	}

	/**
	 * Not an interface override, unlike setBusinessTransactions, and it also discards its
	 * argument.
	 */
	public void setBusinessTransactions2(Collection<BusinessTransaction> businessTransactions) 
	{
	}

	@Override
	public void setBusinessTransactions(Collection<BusinessTransaction> businessTransactions) 
	{
	}

	@Override
	public void setUnresolvedBackendCalls(Collection<UnresolvedBackendCallInfo> unresolvedBackendCalls) 
	{
	}

	@Override
	public Collection<UnresolvedBackendCallInfo> getUnresolvedBackendCalls()
	{
		return null;
	}

	@Override
	public boolean hasPiggyBack() 
	{
		return false;
	}

}
