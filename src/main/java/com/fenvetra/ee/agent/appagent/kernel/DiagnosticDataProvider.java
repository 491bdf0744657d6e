package com.fenvetra.ee.agent.appagent.kernel;

import com.fenvetra.ee.controller.api.constants.ApplicationDiagnosticDataType;
import com.fenvetra.ee.controller.api.dto.ApplicationDiagnosticData;
import com.fenvetra.ee.controller.api.dto.NodeResolutionInfo;
import com.fenvetra.ee.controller.api.dto.UnresolvedBackendCallInfo;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.BusinessTransaction;
import com.fenvetra.ee.events.ResponsePiggyBackObject;
import com.fenvetra.ee.rest.controller.request.ApplicationMonitoringSnapshot;
import com.fenvetra.ee.util.spi.IHttpClient;

import java.util.Collection;
import java.util.Map;

/**
 * Implementation that provides no data.
 */
public class DiagnosticDataProvider implements ApplicationMonitoringSnapshot 
{

	@Override
	public String getErrorMessage() 
	{
		return null;
	}

	@Override
	public StringBuilder formatStackTrace(Throwable e) 
	{
		return null;
	}

	@Override
	public ResponsePiggyBackObject getPiggyBackResponse() 
	{
		return null;
	}

	@Override
	public String getDefaultName() 
	{
		return null;
	}

	@Override
	public boolean isEnabled() 
	{
		return false;
	}

	@Override
	public IHttpClient createCollector() 
	{
		return new NoOpHttpClient();
	}

	@Override
	public String getSessionId() 
	{
		return null;
	}

	@Override
	public long getElapsedTime() 
	{
		return 0;
	}

	@Override
	public void setDiagnosticName(String name) 
	{
	}

	@Override
	public Map<ApplicationDiagnosticDataType, Map<String, Long>> getDiagnosticDataCounts() 
	{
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

	@Override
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
	public boolean hasPendingData() 
	{
		return false;
	}

}
