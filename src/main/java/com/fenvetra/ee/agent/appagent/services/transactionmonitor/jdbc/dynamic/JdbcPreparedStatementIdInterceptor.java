/*
 * Gives a dynamic interceptor its name, description and fast-registry id. Timing and page
 * reporting come unchanged from AbstractDynamicInterceptor.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.jdbc.dynamic;

import com.fenvetra.ee.agent.appagent.kernel.bootimpl.FastInterceptorClassRegistry;
import org.apache.log4j.Logger;

public class JdbcPreparedStatementIdInterceptor extends AbstractDynamicInterceptor
{
	/**
	 * Decoded once, at class initialization, and interned. getName and getDescription both return
	 * this same string.
	 */
	private final static String name = decodeName("".toCharArray());

	private static final Logger logger = Logger.getLogger(name);
    
	/**
	 * The id is the position of the matching constant in FastInterceptorClassRegistry.Id, so
	 * reordering that enum changes it.
	 */
	private final static int interceptorId = FastInterceptorClassRegistry.Id.JdbcPreparedStatementIdInterceptor.ordinal();
    
	@Override
	public int getInterceptorId() {
		return interceptorId;
	}
	@Override
	public String getName() {
		return name;
	}
	@Override
	public String getDescription() {
		return name;
	}

	// XOR-decodes the obfuscated interceptor name
	private static String decodeName(char[] chars){
		// The key is picked by index modulo 5; index 6, for example, takes key 0x6b.
		for (int i = 0, nxc = chars.length; i < nxc; i++)
		{
			switch (i % 5){
				case 0: chars[i] ^= 0x36; break;
				case 1: chars[i] ^= 0x6b; break;
				case 2: chars[i] ^= 0x3d; break;
				case 3: chars[i] ^= 0x17; break;
				case 4: chars[i] ^= 0x61; break;
			}
		}
		return new String( chars ).intern();
	}
}
