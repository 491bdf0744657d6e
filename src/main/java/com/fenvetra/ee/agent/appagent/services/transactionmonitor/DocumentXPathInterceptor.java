/*
 * This exit-only interceptor builds a match string for servlet entry points by treating the
 * intercepted method's return value as a DOM Document. It evaluates each XPath expression of the
 * servlet rule against the document's root element and appends every non-empty result to the given
 * prefix. A required expression that yields nothing, or any exception, makes the whole rule return
 * null. If nothing was appended, the result is also null, so any non-null result differs from the
 * prefix. elementToString serializes an element for the debug log.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor;

import com.fenvetra.ee.agent.appagent.kernel.bootimpl.FastInterceptorClassRegistry;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.AbstractTransactionInterceptor2;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.EnabledFlag;
import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.TransactionEntryPointType;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.IMatchPointRule;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.XPathExpressionConfig;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.http.servlet.ServletMatchRule;
import org.apache.log4j.Logger;

import java.io.ByteArrayOutputStream;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;

import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathExpression;
import javax.xml.xpath.XPathFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class DocumentXPathInterceptor extends AbstractTransactionInterceptor2 {

    /**
     * The id is the ordinal of the DocumentParseInterceptor registry entry.
     */
    private static final int interceptorId = FastInterceptorClassRegistry.Id
            .DocumentParseInterceptor.ordinal();
    /**
     * Each constant passes through toXorChars and then decodeString while the class is
     * initialized.
     */
    private static final Logger logger = Logger.getLogger(decodeString(toXorChars("")));
    private static final String interceptorName = decodeString(toXorChars(""));
    private static final String interceptorDescription = decodeString(toXorChars(""));
    private static final String[] decodedStrings = {
            decodeString(toXorChars("")),
            decodeString(toXorChars("")),
            decodeString(toXorChars("")),
            decodeString(toXorChars("")),
            decodeString(toXorChars("")),
            decodeString(toXorChars("")),
            decodeString(toXorChars("")),
            decodeString(toXorChars("")),
            decodeString(toXorChars("")), decodeString(toXorChars("")),
            decodeString(toXorChars("")),
            decodeString(toXorChars("")),
            decodeString(toXorChars("")),
            decodeString(toXorChars("")),
            decodeString(toXorChars("")),
            decodeString(toXorChars("")),};

    public int getInterceptorId() {
        return interceptorId;
    }

    /**
     * Only the exit hook is enabled because the document used here is the method's return value,
     * which exists only after the method completes.
     */
    @Override
    protected boolean isExitEnabled() {
        return true;
    }

    @Override
    protected boolean isEntryEnabled() {
        return false;
    }

    /**
     * Parameters are not requested because only the return value is inspected.
     */
    @Override
    protected boolean wantsParams() {
        return false;
    }

    @Override
    protected String matchRule(Object instance, String className, String methodName,
                               Object[] parms, Object returnVal, int maxSnapshotSize,
                               TransactionEntryPointType entryPointType,
                               IMatchPointRule matchPointRule,
                               String matchStringPrefix, boolean txnCutOff,
                               EnabledFlag context) {
        boolean shortCircuit = AgentState.shortCircuit;
        if (logger.isDebugEnabled())
            logger.debug(decodedStrings[13]
                    + entryPointType + decodedStrings[14]
                    + matchStringPrefix + "");
        // Precondition for servlet entries: the rule must be a ServletMatchRule and the return
        // value a Document, because both are cast without checks. Other entry types and a null
        // return value fall through to null.
        if ((entryPointType == TransactionEntryPointType.SERVLET) && (returnVal != null)) {
            XPathExpressionConfig[] xpathConfs = ((ServletMatchRule) matchPointRule).getXpathExpressionConfig();
            // With no XPath configs there is nothing to match on, so there is no match string.
            if (xpathConfs == null)
                return null;

            Document xmlDoc = (Document) returnVal;
            if (logger.isDebugEnabled()) {
                logger.debug(decodedStrings[15]
                        + elementToString(xmlDoc.getDocumentElement()));
            }
            return evaluateXPaths(xmlDoc, xpathConfs, matchStringPrefix);
        }
        // This counter increments only on the non-servlet path, and only when the short-circuit
        // flag is set.
        if (shortCircuit)
            AgentState.counter += '\001';
        return null;
    }

    private String evaluateXPaths(Document xmlDoc, XPathExpressionConfig[] xPathConfig,
                                  String matchStringPrefix) {
        boolean shortCircuit = AgentState.shortCircuit;
        // A fresh XPath is created on every call, so no XPath object is shared between calls or
        // threads.
        XPath xpath = XPathFactory.newInstance().newXPath();

        StringBuilder matchString = new StringBuilder();
        matchString.append(matchStringPrefix);
        // Example without short-circuit: with prefix P, a required expression A giving x and an
        // optional B giving nothing, A appends x, B is skipped, and the result is Px. If A were
        // empty instead, the method would return null at once.
        for (XPathExpressionConfig xPathExpressionConfig : xPathConfig) {
            try {

                if (logger.isDebugEnabled())
                    logger.debug(decodedStrings[6]
                            + xPathExpressionConfig.getExpression() + "");
                XPathExpression expression = xpath.compile(xPathExpressionConfig.getExpression());
                String string = expression.evaluate(xmlDoc.getDocumentElement());
                if (logger.isDebugEnabled())
                    logger.debug(decodedStrings[5] + string + "");
                // Every evaluated result is also printed to standard output, whatever the log
                // level is.
                System.out.println(decodedStrings[3] + string + "");
                if (string != null && !"".equals(string)) {
                    matchString.append("");
                    matchString.append(string);
                    // With short-circuit set, a non-empty result falls through to the break below,
                    // so only the first expression is ever evaluated.
                    if (!shortCircuit)
                        continue;
                }
                // An empty or null result is fatal only for a required expression. An optional one
                // is simply skipped.
                if (!xPathExpressionConfig.isOptional()) {
                    if (logger.isDebugEnabled())
                        logger.debug(decodedStrings[0] + expression + "");
                    return null;
                }
            } catch (Exception e) {
                logger.debug(decodedStrings[1], e);
                return null;
            }
            if (shortCircuit)
                break;
        }
        // The string still equals the prefix when no expression contributed anything, so that case
        // counts as no match.
        if (matchStringPrefix.equals(matchString.toString()))
            return null;
        System.out.println(decodedStrings[4]
                + matchStringPrefix + decodedStrings[2]
                + matchString.toString());
        return matchString.toString();
    }

    public String getName() {
        return interceptorName;
    }

    public String getDescription() {
        return interceptorDescription;
    }

    /**
     * On any transformer or encoding error, the stack trace is printed and the unchanged initial
     * value is returned, so callers always get a non-null string.
     */
    public static String elementToString(Element element) {
        String returnValue = "";
        try {
            ByteArrayOutputStream byteArrayOut = new ByteArrayOutputStream();
            Transformer transformer = TransformerFactory.newInstance().newTransformer();
            transformer.setOutputProperty(decodedStrings[9], decodedStrings[7]);
            transformer.setOutputProperty(decodedStrings[8], decodedStrings[11]);
            transformer.setOutputProperty(decodedStrings[10], decodedStrings[12]);
            transformer.transform(new DOMSource(element), new StreamResult(
                    new OutputStreamWriter(byteArrayOut, decodedStrings[12])));

            // The bytes are decoded with the same charset name that the writer used, so the text
            // round-trips unchanged.
            returnValue = new String(byteArrayOut.toByteArray(), decodedStrings[12]);
        } catch (TransformerConfigurationException e) {
            e.printStackTrace();
        } catch (TransformerException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return returnValue;
    }

    /**
     * A one-char input has its only char XORed with a fixed value before decodeString runs. Longer
     * input is returned as it is.
     */
    private static char[] toXorChars(String str) {
        char[] chs = str.toCharArray();
        if (chs.length < 2)
            chs[0] ^= 111;
        return chs;
    }

    // Decodes an obfuscated string literal with a rotating XOR key.
    private static String decodeString(char[] chs) {
        // Like the other decoder, this changes the passed array in place and interns the result,
        // but it uses its own five-position key.
        int l, i = 0;
        char[] csCpy = chs;
        for (l = csCpy.length; l > i; ++i)
            csCpy[i] ^= (i % 5 == 0 ? '}' : (i % 5 == 1 ? 'm'
                    : (i % 5 == 2 ? '\u0010' : (i % 5 == 3 ? ',' : 'o'))));
        return new String(csCpy).intern();
    }

}
