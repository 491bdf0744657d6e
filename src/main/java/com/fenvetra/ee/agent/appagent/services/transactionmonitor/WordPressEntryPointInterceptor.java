/*
 * Entry-point interceptor for WordPress pages. It passes the PHP_WORDPRESS business transaction
 * and entry point types to BaseEntryPointInterceptor, supplies an element name built once at class
 * load, and uses the WordpressPageTemplateRuleReader singleton as its engine handler.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor;

import com.fenvetra.protocol.EngineHandler;
import com.fenvetra.protocol.WordpressPageTemplateRuleReader;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.BusinessTransactionType;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.TransactionEntryPointType;

public final class WordPressEntryPointInterceptor extends BaseEntryPointInterceptor {

	private static final String typeName;
	static {
		String type=""
;
		
		// XOR-decodes the stored name with a five-value rotating key
		StringBuilder encryptedType = new StringBuilder();
		// Position j uses the key value at j % 5; for example, index 9 gives 9 % 5 = 4 and takes
		// the default branch with seed5.
		int seed1 = 60;
		int seed2 = 112;
		int seed3 = 31;
		int seed4 = 114;
		int seed5 = 3;
		for (int j = 0; j < type.length(); j++) {
			switch (j % 5) {
			case 0:
				encryptedType.append((char) (type.charAt(j) ^ seed1));
				break;
			case 1:
				encryptedType.append((char) (type.charAt(j) ^ seed2));
				break;
			case 2:
				encryptedType.append((char) (type.charAt(j) ^ seed3));
				break;
			case 3:
				encryptedType.append((char) (type.charAt(j) ^ seed4));
				break;
			default:
				encryptedType.append((char) (type.charAt(j) ^ seed5));
				break;
			}
		}
		// Interned once at class load, so getElementName returns this same instance on every call.
		typeName = new String(encryptedType).intern();
	}

	public WordPressEntryPointInterceptor() {
		super(BusinessTransactionType.PHP_WORDPRESS, TransactionEntryPointType.PHP_WORDPRESS);
	}

	@Override
	protected String getElementName() {
		return typeName;
	}

	@Override
	protected EngineHandler getEngineHandler() {
		// Fetches the shared instance from getInstance on each call instead of keeping a
		// reference.
		return WordpressPageTemplateRuleReader.getInstance();
	}

}
