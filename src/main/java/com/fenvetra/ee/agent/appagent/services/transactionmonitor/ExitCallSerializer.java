/*
 * Turns a list of exit points into metric attributes, either as a new path string from serialize
 * or written into a caller's attributes by appendTo. Both walk the list in order. For each exit
 * point they add a node id attribute, then the component, display name and identifier attributes
 * when those values are present. The display name is the identifier only when ExitPointFilter
 * matches the type and identifier; otherwise it is the type's text from ExitPointNames. The four
 * attribute keys are decoded once in the static initializer and read by index.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor;

import com.fenvetra.protocol.MetricAttributes;
import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.TransactionExitPointType;
import com.fenvetra.runtime.util.ExitPointNames;

import java.util.Iterator;
import java.util.List;

/**
 * Serialize {@link ExitPoint}s.
 */
public abstract class ExitCallSerializer {
    /**
     * Attribute keys by index: 0 display name, 1 component, 2 identifier, 3 node id, in the same
     * order for both methods.
     */
    private static final String[] strings;

    /**
     * exitCalls must not be null; an empty list gives the path of an attribute set with nothing
     * added.
     */
    public static String serialize(List<ExitPoint> exitCalls) {
        // When AgentState.singlePass is true, only the first exit point is written, and its
        // display name is the type text even on a filter match.
        boolean singlePass = AgentState.singlePass;
        MetricAttributes attributes = new MetricAttributes(null);
        if (!exitCalls.isEmpty()) {
            Iterator<ExitPoint> iterator = exitCalls.iterator();
            while (iterator.hasNext()) {
                ExitPoint exitCall = iterator.next();
                // The node id is added for every exit point without a null check, unlike the
                // component and identifier.
                attributes.addAttribute(ExitCallSerializer.strings[3], exitCall.getNodeId());
                String exitCallName = exitCall.getComponent();
                if (exitCallName != null) {
                    attributes.addAttribute(ExitCallSerializer.strings[1], exitCallName);
                }
                TransactionExitPointType exitPointType = exitCall.getType();
                String typeName = exitCall.getIdentifier();
                if (exitPointType != null) {
                    String displayName;
                    // Example: a filter match with identifier "orders-db" gives display name
                    // "orders-db"; a non-match gives ExitPointNames.nullSafeToString(type, type).
                    if (ExitPointFilter.getInstance().matches(exitPointType, typeName)) {
                        displayName = exitCall.getIdentifier();
                        if (singlePass) {
                            displayName = ExitPointNames.nullSafeToString(exitPointType, exitPointType);
                        }
                    } else {
                        displayName = ExitPointNames.nullSafeToString(exitPointType, exitPointType);
                    }
                    attributes.addAttribute(ExitCallSerializer.strings[0], displayName);
                }
                // The identifier is also written under its own key, so a filter match carries it
                // twice: once as the display name and once as the identifier.
                if (exitCall.getIdentifier() != null) {
                    attributes.addAttribute(ExitCallSerializer.strings[2], exitCall.getIdentifier());
                }
                if (singlePass) break;
            }
        }
        return attributes.toPath();
    }

    /**
     * Same walk as serialize, but it adds to the caller's attributes and returns nothing, so the
     * caller decides how to render them.
     */
    public static void appendTo(MetricAttributes attributes, List<ExitPoint> exitCalls) {
        boolean singlePass = AgentState.singlePass;
        boolean active = TransactionMonitorService4.activeFlag;
        if (!exitCalls.isEmpty()) {
            Iterator<ExitPoint> iterator = exitCalls.iterator();
            while (iterator.hasNext()) {

                ExitPoint exitCall = iterator.next();
                attributes.addAttribute(ExitCallSerializer.strings[3], exitCall.getNodeId());
                String exitCallName = exitCall.getComponent();
                if (exitCallName != null) {
                    attributes.addAttribute(ExitCallSerializer.strings[1], exitCallName);
                }
                TransactionExitPointType exitPointType = exitCall.getType();
                String typeName = exitCall.getIdentifier();
                if (exitPointType != null) {
                    String displayName;
					if (ExitPointFilter.getInstance().matches(exitPointType, typeName)) {
                        displayName = typeName;
                        if (singlePass) {
                            displayName = ExitPointNames.nullSafeToString(exitPointType, exitPointType);
                        }
                    } else {
                        displayName = ExitPointNames.nullSafeToString(exitPointType, exitPointType);
                    }
                    attributes.addAttribute(ExitCallSerializer.strings[0], displayName);
                }
                if (exitCall.getIdentifier() != null) {
                    attributes.addAttribute(ExitCallSerializer.strings[2], exitCall.getIdentifier());
                }
                // Returns instead of breaking; the effect is the same because nothing follows the
                // loop.
                if (singlePass) return;
            }
        }
    }

    // Decodes an XOR-obfuscated string.
    private static String xorDecrypt(char[] chars) {
        int n = chars.length;
        char[] cArray = chars;
        for (int n2 = 0; n > n2; ++n2) {
            char[] cArray2 = cArray;
            int n3 = n2;
            cArray2[n3] = (char)(cArray2[n3] ^ switch (n2 % 5) {
                case 0 -> 97;
                case 1 -> 56;
                case 2 -> 23;
                case 3 -> 43;
                default -> 53;
            });
        }
        return new String(cArray).intern();
    }

    static {
        // The four keys are decoded in index order when the class loads, before either method can
        // run.
        String[] stringArray = new String[4];
        stringArray[0] = xorDecrypt("".toCharArray());
        stringArray[1] = xorDecrypt("".toCharArray());
        stringArray[2] = xorDecrypt("".toCharArray());
        stringArray[3] = xorDecrypt("".toCharArray());
        strings = stringArray;
    }
}
