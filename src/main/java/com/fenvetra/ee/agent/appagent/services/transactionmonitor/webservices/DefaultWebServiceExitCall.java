/*
 * Web service exit call that hands the environment and service info to WebServiceExitCall and
 * reports one fixed service name, computed once when the class loads.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.webservices;

import com.fenvetra.ee.agent.appagent.entrypoint.bciengine.MethodExecutionEnvironment;

public class DefaultWebServiceExitCall extends WebServiceExitCall
{
  private static final String serviceName = decrypt("".toCharArray());

  public DefaultWebServiceExitCall(MethodExecutionEnvironment environment, WebServiceInfo webServiceInfo) {
    super(environment, webServiceInfo);
  }

  @Override
  protected String getServiceName()
  {
    return serviceName;
  }

	/* Decodes an obfuscated string literal with a repeating five-value XOR key. */
	private static String decrypt(char[] chars) {
		// Each character is XORed in place with a key chosen by its index mod 5: index 0 uses 1,
		// index 1 uses 120, and index 5 uses 1 again. The loop stops once i reaches the array
		// length.
		for (int i = 0;; ++i) {
			final int l;
			if ((l = chars.length) > i)
				chars[i] = ((char) ((int) chars[i] ^ ((i % 5 == 0) ? 1 : ((i % 5 == 1) ? 120
						: ((i % 5 == 2) ? 75 : (((i % 5 == 3) ? 24 : 81)))))));
			else
				break;
		}

		// Interning makes equal results share one String instance.
		return new String(chars).intern();
	}
}
