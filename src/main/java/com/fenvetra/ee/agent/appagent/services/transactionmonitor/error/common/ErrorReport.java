/*
 * Holds an error's name, string attributes and a set of long ids, plus a stack trace list that is
 * created on the first addStackTrace call. Whether the report is empty depends only on the id set.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.error.common;

import com.fenvetra.protocol.agent.util.BoundedStackTraceList;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.StackTrace;
import com.fenvetra.ee.util.collections.CollectionUtils;

import java.util.List;
import java.util.Map;
import java.util.Set;

public class ErrorReport {
	private String name;
	private Map<String, String> attributes;
	private Set<Long> ids;
	private List<StackTrace> stackTraces;
	/**
	 * This is one shared instance with an empty name, map and set, and its fields can still be
	 * replaced through the setters.
	 */
	public static ErrorReport EMPTY = new ErrorReport("", CollectionUtils.newMap(),
			CollectionUtils.toSet());

	public ErrorReport(String name, Map<String, String> attributes, Set<Long> ids) {
		super();
		this.name = name;
		this.attributes = attributes;
		this.ids = ids;
	}

	/**
	 * All fields are left null, so isEmpty throws until setIds has been called.
	 */
	public ErrorReport() {
		super();
	}

	public String getName() {
		return name;
	}

	public Map<String, String> getAttributes() {
		return attributes;
	}

	public Set<Long> getIds() {
		return ids;
	}

	public boolean isEmpty() {
		return ids.isEmpty();
	}

	public void addStackTrace(long id, String stackTrace) {
		if (stackTraces == null) {
			// The list is created lazily, so getStackTraces returns null until the first trace is
			// added.
			stackTraces = new BoundedStackTraceList(40, messages[1], messages[0]);
		}
		stackTraces.add(new StackTrace(id, stackTrace));

	}

	public List<StackTrace> getStackTraces() {
		return stackTraces;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setAttributes(Map<String, String> attributes) {
		this.attributes = attributes;
	}

	public void setIds(Set<Long> ids) {
		this.ids = ids;
	}
	private static final String[] messages = new String[]{"".intern(),"".intern()};
}
