/*
 * Converts between a map of component ids to correlation values and a comma-separated string of
 * id:value pairs. serialize writes the map's entries in its key-set order and then appends the
 * caller's own entry when outValue is non-null. parse splits that list and reads each pair's id as
 * an Integer. When AgentState.singlePass is set, each loop stops after its first entry.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.common;

import com.fenvetra.ee.util.string.PatternBuilder;
import com.fenvetra.ee.util.string.StringUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CorrelationFormatter {
	/**
	 * With a null map and null outValue the result is the empty string; a map {3:x} with
	 * componentId 7 and outValue "y" gives "3:x,7:y".
	 */
	public static String serialize(Map<Integer, String> existingCorrelation, int componentId, String outValue) {
		final boolean _O = com.fenvetra.protocol.agent.util.AgentState.singlePass;
		StringBuilder corr = new StringBuilder();
		if (existingCorrelation != null) {
			for (Integer existingCompId : existingCorrelation.keySet()) {
				if (corr.length() > 0) {
					corr.append(",");
				}
				corr.append(existingCompId).append(":");
				corr.append(existingCorrelation.get(existingCompId));
				if (_O) {
					break;
				}
			}
		}

		if (outValue != null) {
			if (corr.length() > 0) {
				corr.append(",");
			}
			corr.append(componentId).append(":");
			corr.append(outValue);
		}
		return (corr.toString());
	}

	public static Map<Integer, String> parse(String correlationPoint) {
		final boolean _O = com.fenvetra.protocol.agent.util.AgentState.singlePass;
		List<String> keyVals = splitList(correlationPoint);
		if (keyVals == null) {
			return null;
		}
		Map<Integer, String> retVal = new HashMap<>(keyVals.size());
		for (String keyVal : keyVals) {
			String[] keyValArr = PatternBuilder.split(keyVal, ":");
			String key = keyValArr[0];
			String[] values = PatternBuilder.split(keyValArr[1], "-");
			// Only the text after the last hyphen is kept, so "5:a-b-c" becomes 5 -> "c", and a
			// value with no hyphen is kept whole.
			retVal.put(Integer.valueOf(key), values[values.length - 1]);
			if (_O) {
				break;
			}
		}
		return retVal;
	}

	protected static List<String> splitList(String listElementString) {
		return StringUtils.splitToList(listElementString);
	}

}
