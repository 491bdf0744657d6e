/*
 * Holds one fixed list of seven entry point types that every caller shares through a static
 * getter, plus an instance entry point type that only this package can read.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.serviceendpoints;

import com.fenvetra.ee.controller.api.dto.transactionmonitor.TransactionEntryPointType;

import java.util.List;

public class ServiceEndpointTypes {
	/**
	 * {@link TransactionEntryPointType}s listed for service endpoints.
     */
	private static List<TransactionEntryPointType> entryPointTypes =
			com.fenvetra.ee.util.collections.CollectionUtils.toList(new TransactionEntryPointType[] {
					TransactionEntryPointType.SERVLET,
					TransactionEntryPointType.STRUTS_ACTION,
					TransactionEntryPointType.SPRING_BEAN,
					TransactionEntryPointType.EJB,
					TransactionEntryPointType.POJO,
					TransactionEntryPointType.JMS,
					TransactionEntryPointType.WEB_SERVICE
			});

	private TransactionEntryPointType entryPointType;

	/**
	 * Returns the shared list object itself, so every caller sees the same instance.
	 */
	public static List<TransactionEntryPointType> getEntryPointTypes() {
		return entryPointTypes;
	}

	/**
	 * Get the entry point type.
	 *
	 * @return the entry point type
	 */
	TransactionEntryPointType getEntryPointType() {
		// Returns null while the field is unassigned, because it has no initializer.
		return entryPointType;
	}
}
