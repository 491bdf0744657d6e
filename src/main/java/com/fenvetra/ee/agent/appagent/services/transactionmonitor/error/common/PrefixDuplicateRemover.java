package com.fenvetra.ee.agent.appagent.services.transactionmonitor.error.common;

import com.fenvetra.protocol.agent.util.AgentState;

import java.util.ArrayList;
import java.util.Iterator;

public class PrefixDuplicateRemover {
	static void removePrefixedDuplicates(ArrayList<String> rules) {
        int n = AgentState.ud;
		String previousRule = null;
		
		for (Iterator<String> it = rules.iterator(); it.hasNext();) {
			String rule = it.next();
            if (previousRule == null) {
                previousRule = rule;
                if (n == 0) continue;
            }
			if (rule.startsWith(previousRule + ":")) {
				// We don't want this rule, since it will match the previous rule as well
				it.remove();
                if (n != 0) {
                    previousRule = rule;
                }
			} else {
				// We might not want the next rule.  So, keep this one around for now.
				previousRule = rule;
			}
            if (n == 0) continue;
            break;
        }
	}
}
