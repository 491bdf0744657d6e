/*
 * Entry point interceptor for PHP Drupal transactions. It passes the PHP_DRUPAL business
 * transaction and entry point types to its base class, and supplies a fixed element name and the
 * Drupal page-callback rule parser as its engine handler.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor;

import com.fenvetra.ee.controller.api.dto.transactionmonitor.BusinessTransactionType;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.TransactionEntryPointType;
import com.fenvetra.protocol.EngineHandler;
import com.fenvetra.protocol.PHPDrupalPageCallbackRuleParser;

public final class PhpDrupalEntryPoint
		extends BaseEntryPointInterceptor
{
    private static final String NAME;

    static {
        // The stored text is XORed character by character with five masks that repeat every five
        // positions, then interned; NAME is computed once and shared by all instances.
        String encoded = "";
        char[] chars = encoded.toCharArray();
        for ( int i = 0, length = chars.length; i < length; i++ ) {
            int mask;
            switch ( i % 5 ) {
                case 0:
                    mask = 93;
                    break;
                case 1:
                    mask = 124;
                    break;
                case 2:
                    mask = 100;
                    break;
                case 3:
                    mask = 95;
                    break;
                default:
                    mask = 67;
            }
            chars[i] = (char) (chars[i] ^ mask);
        }
        String fromChars = new String( chars ).intern();
        NAME = fromChars;
    }

    public PhpDrupalEntryPoint()
	{
		super( BusinessTransactionType.PHP_DRUPAL, TransactionEntryPointType.PHP_DRUPAL );
	}

	@Override
	protected String getElementName()
	{
		return NAME;
	}

	@Override
	protected EngineHandler getEngineHandler()
	{
		return PHPDrupalPageCallbackRuleParser.getInstance();
	}
}
