package com.fenvetra.ee.agent.appagent.services.transactionmonitor;

import org.apache.log4j.Logger;

import java.util.Map;

public class HttpRequestInfo extends com.fenvetra.ee.agent.appagent.services.transactionmonitor.http.request.HttpRequestInfo {
    /**
     * This provides the ability to log the request
     */
    private static final Logger logger3 = Logger
            .getLogger(decodeString(""));
    
    /**
     * A map of all parameter name to values
     */
    private Map<String,String[]> params;

    @Override
    public void resetActive() {
        // the request's own parameter map may be read-only: drop it rather than clear it
        params = null;
        super.resetActive();
    }

    @Override
    public String getPath() {
        if (this.cachedPath == null) {
            this.cachedPath = this.accessor.getRequestUri(this.request);
            if (this.cachedPath != null) {
            	// Don't include the parameters in the TX name
            	int index = this.cachedPath
                        .indexOf("");
                if (index != -1) {
                    cachedPath = this.cachedPath.substring(0, index);
                }
            }
        }
        return cachedPath;
    }

    @Override
    public String getParameter(String name) {
        Map<String, String[]> paramMap = getParamMap();
        String[] values = paramMap == null ? null : paramMap.get(name);
        return values == null || values.length == 0 ? null : values[0];
    }

    /**
     * Get the the param map, if there isn't one retrieve request params
     * 
     * @return Param map
     */
    private Map<String, String[]> getParamMap() {
        if (this.params == null || this.params.isEmpty()) {
            this.params = this.accessor.getParameterMap(request);
        }
        return this.params;
    }

	@Override
	public String getUri() {
		return "";
	}

	@Override
	public String getRemoteAddr() {
		return "";
	}

	@Override
	public int getStatusCode() {
		return -1;
	}

	@Override
	public int getCount() {
		return -1;
	}

	@Override
	public String getServletName() {
		return "";
	}

    private static String decodeString(String string) {
        char[] chars = string.toCharArray();
        for (int i = 0, j = chars.length; i < j; i++) {
            chars[i] = (char) (chars[i] ^ (char) (i % 5 == 0 ? 0x2A : i % 5 == 1 ? 0x34
                    : i % 5 == 2 ? 0x0E : i % 5 == 3 ? 0x3E
                    : 0x35));
        }
        return new String(chars).intern();
    }
    
}
