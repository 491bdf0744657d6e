/*
 * Writes the current transaction id, used as the guid, onto a target object, or removes it,
 * through MethodInvoker. MethodInvoker is given the GuidConfig this class builds from the kernel
 * context. addGuid and removeGuid share one gate: tracking must be enabled and the transaction
 * context and its id must be non-null; otherwise they return, logging at most a debug line.
 * Tracking stays off until the exposed GuidConfig has loaded a file whose tracker methods
 * validate.
 */
package com.fenvetra.ee.agent.appagent.services.logmonitoring.guidmonitor;

import com.fenvetra.ee.agent.appagent.kernel.KernelContext;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionContext3;
import org.apache.log4j.Logger;

public class GuidPropagator {

    private GuidConfig config;

    private static final Logger logger = Logger.getLogger(decodeString(decodeChars("")));

    /**
     * Index 0 is the message for a missing transaction id and index 1 the message for a missing
     * transaction context.
     */
    private static final String[] decodedStrings = {decodeString(decodeChars("")), decodeString(decodeChars(""))};

    public GuidPropagator(KernelContext agentContext) {
        this.config = new GuidConfig(agentContext);
    }

    public GuidConfig getConfig() {
        return config;
    }

    public void addGuid(Object params, TransactionContext3 transcontext) {
        if(!config.isEnabled()) {
            return;
        }
        String guid = extractGuid(transcontext);
        // Null here covers both a missing context and a context without an id.
        if(guid == null) {
            if (logger.isDebugEnabled()) {
                logger.debug(decodedStrings[0]);
            }
            return;
        }
        storeGuid(params, guid);
    }

    public void removeGuid(Object params, TransactionContext3 transcontext) {
        if(!config.isEnabled()) {
            return;
        }
        String guid = extractGuid(transcontext);
        if(guid == null) {
            if (logger.isDebugEnabled()) {
                logger.debug(decodedStrings[0]);
            }
            return;
        }
        deleteGuid(params, guid);
    }

    private String extractGuid(TransactionContext3 transcontext) {
        if(transcontext == null) {
            if (logger.isDebugEnabled()) {
                logger.debug(decodedStrings[1]);
            }
            return null;
        }
        String guid =  transcontext.getTransactionId();
        if(guid == null) {
            if (logger.isDebugEnabled()) {
                logger.debug(decodedStrings[0]);
            }
        }
        return guid;
    }

    private void storeGuid(Object params, String guid) {
        // Store and delete differ only in the MethodInvoker entry point, and both pass the whole
        // config rather than single method names.
        MethodInvoker.invokeSafely(config, params, guid);
    }

    private void deleteGuid(Object params, String guid) {
        MethodInvoker.invokeNoArgSafely(config, params, guid);
    }

    private static char[] decodeChars(String str) {
        char[] chars = str.toCharArray();
        if (chars.length < 2) {
            chars[0] ^= 0xc;
        }
        return chars;
    }

    // decodes an obfuscated string literal
    private static String decodeString(char[] chars) {
        // The key cycles 110, 90, 71, 120, 12 by index modulo 5: index 4 uses 12 and index 5 wraps
        // back to 110. The input array is changed in place.
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 110;
                    break;
                case 1:
                    key = 90;
                    break;
                case 2:
                    key = 71;
                    break;
                case 3:
                    key = 120;
                    break;
                default:
                    key = 12;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars).intern();
    }
}
