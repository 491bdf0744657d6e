/*
 * Holds one request segment's data together with the errors seen in it, a label, and a count that
 * callers raise through incrementCount.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.error.common;

import com.fenvetra.ee.agent.appagent.services.transactionmonitor.ErrorInfo;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.RequestSegmentData;

import java.util.Collection;

// Stores request segment data with its associated errors and a count.

public class RequestErrorSegment
{

	RequestSegmentData requestData;

	Collection<ErrorInfo> errors;

	String label;

	/**
	 * Starts at zero; each incrementCount call adds one.
	 */
	private int count = 0;

	public RequestErrorSegment(RequestSegmentData requestData, Collection<ErrorInfo> errors, String label)
	{
		this.requestData = requestData;

		this.errors = errors;

		this.label = label;
	}

	public void incrementCount()
	{
		this.count = this.count + 1;
	}

}
