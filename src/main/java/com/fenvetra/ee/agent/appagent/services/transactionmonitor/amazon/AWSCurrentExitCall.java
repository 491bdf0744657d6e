/*
 * Models an exit call to an AWS service whose endpoint and service name are read by reflection
 * from a client object and cached in fields on first use. setClient must run before getEndpoint or
 * getService, because both dereference client the first time they are called. A failed reflective
 * read is logged only at debug level and leaves the field null, so the next call tries again. The
 * cache key joins endpoint and service, and the vendor is a fixed constant.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.amazon;

import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.AbstractExitCallInterceptor;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.exitcall.generic.AGenericTypeCurrentExitCall;
import com.fenvetra.ee.agent.util.reflect.ReflectionException;
import com.fenvetra.ee.agent.util.reflect.ReflectionUtil;
import org.apache.log4j.Logger;

public class AWSCurrentExitCall extends AGenericTypeCurrentExitCall {
	
	private String serviceName;
	private String endpoint;
	private Object client;
	private static final String SERVICE_NAME = decode(toChars(""));
	private static final String ENDPOINT = decode(toChars(""));
	private static final String AMAZON = decode(toChars(""));
	private static final Logger logger = Logger.getLogger(decode(toChars("")));
	private static final String[] DEBUG_MESSAGES = new String[] {
		decode(toChars("")),
		decode(toChars(""))
	};

	public AWSCurrentExitCall(AbstractExitCallInterceptor exitCallInterceptor) {
		super(exitCallInterceptor);
	}

	@Override
	public String getOldFashionedCacheKey(Object object) {
		// Ignores its argument; calling both getters here performs the reflective reads if they
		// have not run yet, and a null result is concatenated as the text "null".
		return getEndpoint() + "" + getService();
	}
	public void setClient(Object client) {
		this.client = client;
	}
	public String getEndpoint() {
		if (endpoint == null) {
			try {
				// The endpoint read uses the overload taking the client's class, the instance and
				// a true flag, unlike the two-argument overload used for the service name.
				endpoint = ReflectionUtil.getFieldValue(client.getClass(), client, ENDPOINT, true).toString();
			} catch (ReflectionException e) {
				if (logger.isDebugEnabled()) {
					logger.debug(DEBUG_MESSAGES[0], e);
				}
			}
		}
		return endpoint;
	}
	public String getService() {
		if (serviceName == null) {
			try {
				serviceName = ReflectionUtil.getFieldValue(client, SERVICE_NAME).toString();
			} catch (ReflectionException e) {
				if (logger.isDebugEnabled()) {
					logger.debug(DEBUG_MESSAGES[1], e);
				}
			}
		}
		return serviceName;
	}
	public String getVendor() {
		return AMAZON;
	}

    /**
     * Returns the characters of s; for a one-character string it first XORs that character with
     * 0x78, so after decode's index-0 key of 0x31 its total key is 0x49.
     */
    private static char[] toChars(String s) {
        char ac[] = s.toCharArray();
        if (ac.length < 2)
            ac[0] ^= 0x78;
        return ac;
    }

    /**
     * XORs each character with a key picked by its index modulo 5, so indexes 0, 3 and 5 all use
     * 0x31. Because XOR undoes itself, decoding the output again restores the input.
     */
    private static String decode(char ac[]) {
        for (int i = 0; i < ac.length; i++)
            switch (i % 5) {
            case 0:
                ac[i] ^= 0x31;
                break;

            case 1:
                ac[i] ^= 0x39;
                break;

            case 2:
                ac[i] ^= 0x18;
                break;

            case 3:
                ac[i] ^= 0x31;
                break;

            default:
                ac[i] ^= 0x78;
                break;
            }

        return (new String(ac)).intern();
    }
 	
}
