/*
 * Specializes the async exit point start interceptor for HTTP calls made through Ribbon, with its
 * own interceptor id, name and description. Its end hook passes the source argument, not the
 * invoked object, as the object the parent records and tracks. It asks for both the method
 * parameters and the return value to be passed to it.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.http;

import com.fenvetra.ee.agent.appagent.kernel.bootimpl.FastInterceptorClassRegistry;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.TransactionExitPointType;

public class AsyncRibbonHttpExitPointInterceptor extends AbstractExitPointInterceptor {

	private static final String name = decodeChars("".toCharArray());

	private static final String description = decodeChars("".toCharArray());

	/**
	 * Hides the parent's static id; getInterceptorId below is overridden so that this value is the
	 * one reported.
	 */
	private static final int interceptorId = FastInterceptorClassRegistry.Id.AsyncRibbonExitPointStartInterceptor.ordinal();
	
	@Override
	public boolean shouldPassParamsToOnMethodBegin() {
		return true;
	}
	
	@Override
	public void onMethodEndTracked(java.lang.Object invokedObject, java.lang.Object retVal, java.lang.String className, java.lang.String methodName, java.lang.Object[] methodArgs, java.lang.Throwable throwable, java.lang.Object source, int flags) {
		// The source value goes into both the invoked-object and source positions, so when source
		// is null the parent records nothing.
		super.onMethodEndTracked(source, retVal, className, methodName, methodArgs, throwable, source, flags);
	}

	@Override
	public boolean shouldPassReturnValueToOnMethodEnd()
	{
		return true;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public String getDescription() {
		return description;
	}
	
	@Override
	public int getInterceptorId() {
		return interceptorId;
	}

	@Override
	protected TransactionExitPointType getExitPointType() {
		// Makes the HTTP exit point's enabled flag decide whether the parent takes a nanosecond
		// start time.
		return TransactionExitPointType.HTTP;
	}

	// XOR-decodes an obfuscated string with a repeating five-value key
	private static String decodeChars(final char[] array) {
		// Same in-place XOR by index mod 5 as the parent's version but with this class's key
		// values, for example 37 at positions 0 and 5.
		for (int length = array.length, i = 0; i < length; ++i) {
			final char[] array2 = array;
			final int n = i;
			final char c = array2[n];
			int n2 = 0;
			switch (i % 5) {
				case 0: {
					n2 = 37;
					break;
				}
				case 1: {
					n2 = 48;
					break;
				}
				case 2: {
					n2 = 83;
					break;
				}
				case 3: {
					n2 = 12;
					break;
				}
				default: {
					n2 = 36;
					break;
				}
			}
			array2[n] = (char)(c ^ n2);
		}
		return new String(array).intern();
	}
	
}
