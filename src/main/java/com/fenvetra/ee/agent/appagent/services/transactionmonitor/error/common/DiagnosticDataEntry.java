/*
 * Pairs a diagnostic data item with an int count, in package-visible fields set by the
 * constructor.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.error.common;

import com.fenvetra.ee.controller.api.dto.ApplicationDiagnosticData;

public class DiagnosticDataEntry {

	ApplicationDiagnosticData data;
	int count;

	DiagnosticDataEntry(ApplicationDiagnosticData data, int count) {
		this.data = data;
		this.count = count;
	}
}
