/*
 * Builds a name from an exit call's definition name followed by the token map's values. The
 * definition name is used only when the exit call is present, not disabled and has a named
 * definition. Values follow the map's iteration order.
 */
package com.fenvetra.protocol.agent.util;

import com.fenvetra.ee.agent.appagent.services.transactionmonitor.ExitCallContext;

import java.util.Iterator;
import java.util.Map;

public class NameBuilder {

    private static final String separator = "".intern();
	
	public static String buildName(Map<String,String> tokens, ExitCallContext exitCall) {
        StringBuilder builder = new StringBuilder();
		if (exitCall != null && !exitCall.isDisabled() && exitCall.getDefinition() != null &&   exitCall.getDefinition().getName() != null) {
            builder.append(exitCall.getDefinition().getName());
            if (tokens != null && tokens.size() > 0) {
                builder.append(separator);
            }
        }
		
		if(tokens != null) {
			int i=0;
			for(Iterator<String> iter = tokens.keySet().iterator(); iter.hasNext();) {
				String key = iter.next();
				i++;
				builder.append(tokens.get(key));
                // For example, values a, b, c give "a.b.c", with no trailing dot.
                if (i < tokens.size()) {
                    builder.append(".");
                }
			}
			
		}
		return builder.toString();
	}

}
