/*
 * Turns a BCI resolve request into a configurable gatherer. createGatherer reads the XML element
 * carried by the params, has MatchConfigFactory build a method-invocation gatherer config from it,
 * and wraps that config in a MethodInvocationConfigHolder. Null params or a missing element return
 * null instead of a holder. Null params are logged as a warning and a missing element only at
 * debug level. The static initializer builds the logger and the log messages once, before
 * createGatherer can run.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.amazon;

import org.w3c.dom.Element;
import com.fenvetra.protocol.MatchConfigFactory;
import com.fenvetra.ee.agent.appagent.services.bciengine.BciResolveParams;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.BciConfigurable;
import com.fenvetra.ee.agent.appagent.services.bciengine.GathererFactory;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.MethodInvocationDataGathererConfig;
import org.apache.log4j.Logger;

/**
 * Method Invocation Gatherer Factory
 */
public class MethodInvocationGathererFactory implements GathererFactory  {

    private static final Logger logger;
    /**
     * Log messages: index 0 is logged for a missing element, index 1 for null params.
     */
    private static final String strings3[];

    @Override
    public BciConfigurable createGatherer(BciResolveParams b) {
        if(b == null) {
            logger.warn(strings3[1]);
            return null;
        }
        Element n = b.getElement();
        // An absent element is treated as a routine case, so it is logged only at debug level,
        // unlike the warning for null params above.
        if(n == null) {
            logger.debug(strings3[0]);
            return null;
        } else {
            MethodInvocationDataGathererConfig target = MatchConfigFactory.createGathererConfig(n);
            return new MethodInvocationConfigHolder(target);
        }
    }

    static {
        String s = "";
        String as[] = new String[2];
        as[0] = decode(decodeChars(s));
        as[1] = decode(decodeChars(s));
        strings3 = as;
        logger = Logger.getLogger(decode(decodeChars(s)));
    }

    /**
     * When the array holds fewer than two characters, its first character is XORed with a fixed
     * value before decode runs; longer inputs pass through as their plain character array.
     */
    private static char[] decodeChars(String s) {
        char ac[] = s.toCharArray();
        if(ac.length < 2) ac[0] ^= 72;
        return ac;
    }

    // Reverses the XOR obfuscation of a string constant
    private static String decode(char ac[]) {
        int j;
        int l = j = ac.length;
        // Each character is XORed with one of five key characters chosen by its index modulo 5, so
        // positions 0, 5, 10 and so on share one key.
        for(int i = 0; l > i; i++) {
            char c;
            switch(i % 5) {
                case 0: // '\0'
                    c = '{';
                    break;

                case 1: // '\001'
                    c = 'j';
                    break;

                case 2: // '\002'
                    c = 'U';
                    break;

                case 3: // '\003'
                    c = '\031';
                    break;

                default:
                    c = 'H';
                    break;
            }
            ac[i] ^= c;
        }

        // Interning makes every equal constant share a single String instance.
        return (new String(ac)).intern();
    }
}
