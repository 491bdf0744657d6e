package com.fenvetra.ee.rest.controller.request;

import com.fenvetra.ee.controller.api.constants.ApplicationDiagnosticDataType;
import com.fenvetra.ee.controller.api.dto.ApplicationDiagnosticData;
import com.fenvetra.ee.controller.api.dto.NodeResolutionInfo;
import com.fenvetra.ee.controller.api.dto.UnresolvedBackendCallInfo;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.BusinessTransaction;
import com.fenvetra.ee.util.spi.ControllerResponse;

import java.util.Collection;
import java.util.Map;

public interface ApplicationMonitoringSnapshot extends RequestHandler {
	
	void setBusinessTransactions(Collection<BusinessTransaction> businessTransactions);
	
	Collection<BusinessTransaction> getBusinessTransactions();
	
	Collection<BusinessTransaction> getBusinessTransactionsToAdd();
	
	Collection<BusinessTransaction> getBusinessTransactionsToRemove();

	Collection<BusinessTransaction> getExcludedBusinessTransactions();
	
	void setUnresolvedBackendCalls(Collection<UnresolvedBackendCallInfo> unresolvedBackendCalls);
	
	Collection<UnresolvedBackendCallInfo> getUnresolvedBackendCalls();

	Map<Long, NodeResolutionInfo> getNodeResolutionInfos();
	
	void setNodeIds(Collection<Long> nodeIds);
	
	void setDiagnosticData(Collection<ApplicationDiagnosticData> applicationDiagnosticData);
	
	Map<ApplicationDiagnosticDataType, Map<String, Long>> getDiagnosticDataCounts();
	
	void setEnabledComponentIds(Long[] componentIds);

	void setDisabledComponentIds(long[] componentIds);

	void removeComponentIds(long[] componentIds);
	
	Map<String,Object> getExtraProperties();

	void setNodeIdString(String nodeId);

	/** Sends the request to the controller. */
	ControllerResponse send();

	/** Whether the controller's answer carries data along with it. */
	boolean hasPiggyBack();
	
}
