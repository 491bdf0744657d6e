/*
 * Decides whether the end user monitoring header and footer should be injected into a response and
 * supplies their text, working entirely through the transaction monitor's shared context listener.
 * filterStart and filterEnd open and close the context around a request. Header and footer
 * injection each require EUM to be active and attached and the agent to be enabled, plus
 * per-request flags on the listener. The footer is allowed only after the listener reports the
 * header injected and no footer yet, so the header decision has to come first.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.eum;

import com.appdynamics.apm.appagent.api.IEndUserMonitoringDelegate;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionMonitorService4;
import org.apache.log4j.Logger;

public class EndUserMonitoringDelegateImpl implements IEndUserMonitoringDelegate {

    private static final String[] strings;
    private static final Logger logger;

    static {
        strings = new String[]{toXorStr(toXorChars("")), toXorStr(toXorChars("")), toXorStr(toXorChars("")), toXorStr(toXorChars("")), toXorStr(toXorChars("")), toXorStr(toXorChars("")), toXorStr(toXorChars("")), toXorStr(toXorChars("")), toXorStr(toXorChars("")), toXorStr(toXorChars("")), toXorStr(toXorChars("")), toXorStr(toXorChars("")), toXorStr(toXorChars(""))};
        logger = Logger.getLogger(toXorStr(toXorChars("")));
    }

    /**
     * True only when EUM is active and attached, the agent is enabled, and the listener is active,
     * has no header yet and holds a valid transaction.
     */
    public boolean doInjectHeader() {
    	//Check if we are enabled.
        if (EumConfigManager.getInstance().isEumActive() && EumConfigManager.getInstance().isAttached() && TransactionMonitorService4.getTransactionMonitor().getAgentConfig().isAgentEnabled()) {
            //Get the context listener
            EUMContextListener contextListener = TransactionMonitorService4.getTransactionMonitor().getEumContextListener();
            //If we are active, but have not injected a header yet, and we have a valid transaction.
            if (contextListener.isActive() && !contextListener.isHeaderInjected() && contextListener.isValidTransaction()) {
                if (logger.isDebugEnabled()) {
                    logger.debug(strings[1]);
                }
                return true;
            } else {
                // Records on the listener that no header goes into this request; when the global
                // gates above are closed, nothing is recorded.
                contextListener.skipHeaderInjection();
                if (logger.isDebugEnabled()) {
                    logger.debug(strings[3] + contextListener.isActive() + strings[0] + !contextListener.isHeaderInjected() + strings[2] + contextListener.isValidTransaction());
                }
                return false;
            }
        } else {
            return false;
        }
        
    }

    /**
     * Starts the context with no init type, unlike the servlet interceptor, which passes SERVLET.
     */
    public void filterStart() {
    	//Set the value of the context listener to be active
        TransactionMonitorService4.getTransactionMonitor().getEumContextListener().startContext((EUMConstants.ContextInitType) null);
    }

    /**
     * Ends the context that filterStart opened on the same listener.
     */
    public void filterEnd() {
        TransactionMonitorService4.getTransactionMonitor().getEumContextListener().endContext();
    }

    /**
     * Same global gates as doInjectHeader, but the listener must also report the header injected
     * and the footer not yet injected, besides being active with a valid transaction; a refusal
     * here records nothing on the listener.
     */
    public boolean doInjectFooter() {
        if (!EumConfigManager.getInstance().isEumActive() || !EumConfigManager.getInstance().isAttached() || !TransactionMonitorService4.getTransactionMonitor().getAgentConfig().isAgentEnabled()) {
            return false;
        } else {
            EUMContextListener contextListener = TransactionMonitorService4.getTransactionMonitor().getEumContextListener();
            if (contextListener.isActive() && contextListener.isHeaderInjected() && !contextListener.isFooterInjected() && contextListener.isValidTransaction()) {
                if (logger.isDebugEnabled()) {
                    logger.debug(strings[9]);
                }

                return true;
            } else {
                if (logger.isDebugEnabled()) {
                    logger.debug(strings[10] + contextListener.isActive() + strings[6] + contextListener.isHeaderInjected() + strings[7] + !contextListener.isFooterInjected() + strings[8] + contextListener.isValidTransaction());
                }

                return false;
            }
        }
    }

    public boolean isValidTransaction() {
        return TransactionMonitorService4.getTransactionMonitor().getEumContextListener().isValidTransaction();
    }

    /**
     * Checks only that EUM is active, not attachment or agent state, and returns an empty string
     * rather than null when it is off.
     */
    public String getHeader() {
        if (!EumConfigManager.getInstance().isEumActive()) {
            if (logger.isDebugEnabled()) {
                logger.debug(strings[11]);
            }

            return "";
        } else {
            String header = TransactionMonitorService4.getTransactionMonitor().getEumContextListener().getHeaderScript();
            if (logger.isDebugEnabled()) {
                logger.debug(strings[12] + header);
            }

            return header;
        }
    }

    /**
     * Same empty-string rule as getHeader when EUM is inactive.
     */
    public String getFooter() {
        if (!EumConfigManager.getInstance().isEumActive()) {
            if (logger.isDebugEnabled()) {
                logger.debug(strings[5]);
            }

            return "";
        } else {
            StringBuilder builder = new StringBuilder();
            EUMContextListener contextListener = TransactionMonitorService4.getTransactionMonitor().getEumContextListener();
            // prepareFooter must run before appendMetadata writes the listener's metadata into the
            // builder, whose text becomes the footer.
            contextListener.prepareFooter();
            contextListener.appendMetadata(builder);
            if (logger.isDebugEnabled()) {
                logger.debug(strings[4] + builder.toString());
            }

            return builder.toString();
        }
    }

    /**
     * A value shorter than two characters gets its first character XORed with one extra key before
     * toXorStr applies the positional keys.
     */
    private static char[] toXorChars(String value) {
        char[] chars = value.toCharArray();
        if (chars.length < 2) {
            chars[0] ^= 0x7d;
        }

        return chars;
    }

    // Reverses the XOR obfuscation of string constants
    private static String toXorStr(char[] chars) {
        // Keys cycle every five positions, so indexes 0 and 5 share one; the result is interned.
        for (int index = 0; index < chars.length; index++) {
            int key;
            switch (index % 5) {
                case 0:
                    key = 50;
                    break;
                case 1:
                    key = 99;
                    break;
                case 2:
                    key = 58;
                    break;
                case 3:
                    key = 23;
                    break;
                default:
                    key = 125;
                    break;
            }
            chars[index] = (char) (chars[index] ^ key);
        }

        return (new String(chars)).intern();
    }
}
