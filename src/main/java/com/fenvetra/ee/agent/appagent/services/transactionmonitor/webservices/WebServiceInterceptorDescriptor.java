/*
 * Describes a web service interceptor to the agent. It exposes a fixed id from the
 * XFireServiceInterceptor slot of FastInterceptorClassRegistry.Id, a name and a description. A
 * shared WrapperFactory is returned as the exit call provider that AbstractInterceptor uses.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.webservices;

import com.fenvetra.ee.agent.appagent.kernel.bootimpl.FastInterceptorClassRegistry;

public class WebServiceInterceptorDescriptor extends AbstractInterceptor
{
  private static final String description = decrypt("".toCharArray());

  private static final String name = decrypt("".toCharArray());

  private static WrapperFactory interceptor;
  private static final int interceptorId;
 
  static {
    // The id is an enum ordinal, so it changes if constants in Id are reordered. It and the
    // factory are set once in the static initializer and shared by every instance.
    interceptorId = FastInterceptorClassRegistry.Id.XFireServiceInterceptor.ordinal();
    interceptor = new WrapperFactory();
  }

  public int getInterceptorId()
  {
    return interceptorId; 
  }

  @Override
  protected ExitCallProvider getExitCallProvider()
  {
    return interceptor;
  }

  public String getName() {
    return name;
  }

  public String getDescription() {
    return description;
  }

	/* Decodes an obfuscated string literal with a repeating five-value XOR key. */
	private static String decrypt(char[] chars) {
		// The key cycles through 118, 11, 35, 49, 54 by index mod 5, so index 5 uses 118 again.
		for (int i = 0;; ++i) {
			final int l;
			if ((l = chars.length) > i)
				chars[i] = ((char) ((int) chars[i] ^ ((i % 5 == 0) ? 118 : ((i % 5 == 1) ? 11
						: ((i % 5 == 2) ? 35 : (((i % 5 == 3) ? 49 : 54)))))));
			else
				break;
		}

		return new String(chars).intern();
	}
}
