/*
 * Turns protobuf allocation, backend and call-element messages into the agent's own types.
 * convertAllocationElements walks the list given to the constructor and maps each element through
 * toAllocationElement, which copies the fields and maps the type through AllocationTypeMap.
 * toBackend routes a backend identifier to AgentProxyService.resolveBackend, and
 * describeCallElement joins a call element's class, method and file name with two separator
 * strings.
 */
package com.appdynamics.ee.agent.proxy;

import appdynamics.pb.PHPAgentProtobufs;

import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.ExitCallInfo;
import com.fenvetra.ee.controller.api.constants.CallType;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.AllocationElement;
import com.fenvetra.ee.util.collections.ResultList;
import org.apache.log4j.Logger;

import java.util.List;

public class ProtoConverter
{
    /**
     * The protobuf elements to convert, kept as given to the constructor.
     */
    private final List<PHPAgentProtobufs.AllocationElement> ae;
    /**
     * Separators used by describeCallElement: the first follows the class name, the second always
     * follows the method.
     */
    private static final String[] strings = { decode(""), decode("") };
    static final Logger logger = Logger.getLogger(decode(""));

    ProtoConverter(List<PHPAgentProtobufs.AllocationElement> ae)
    {
        this.ae = ae;
    }

    /**
     * One result per input element in the same order; an empty list gives an empty result.
     */
    public ResultList<AllocationElement> convertAllocationElements()
    {
        ResultList<AllocationElement> result = new ResultList<AllocationElement>();
        for (PHPAgentProtobufs.AllocationElement element : ae)
            result.add(toAllocationElement(element));
        return result;
    }

    /**
     * Only a type whose table slot holds 1, which is JS, maps to CallType.JS; every other type
     * becomes UNDEFINED.
     */
    private CallType toCallType(PHPAgentProtobufs.AllocationElement.Type type)
    {
        return AllocationTypeMap.ordinalMap[type.ordinal()] == 1 ? CallType.JS : CallType.UNDEFINED;
    }

    /**
     * Byte-string fields are decoded as UTF-8, and numbers are copied as they are.
     */
    public AllocationElement toAllocationElement(PHPAgentProtobufs.AllocationElement ae)
    {
        AllocationElement converted = new AllocationElement();
        converted.setKlass(ae.getKlass().toStringUtf8());
        converted.setLineNumber(ae.getLineNumber());
        converted.setMethod(ae.getMethod().toStringUtf8());
        converted.setType(toCallType(ae.getType()));
        converted.setCount(ae.getCount());
        converted.setFileName(ae.getFileName().toStringUtf8());
        converted.setNumChildren(ae.getNumChildren());
        converted.setSize(ae.getSize());
        // Children are always null here, so the nesting is not rebuilt even though numChildren is
        // copied.
        converted.setChildren(null);
        return converted;
    }

    /**
     * REGISTERED identifiers count as managed and carry no exit-call info; any other type has its
     * exit-call info converted from the unregistered backend.
     */
    private LabeledName toBackend(PHPAgentProtobufs.BackendIdentifier type)
    {
        boolean managed = type.getType() == PHPAgentProtobufs.BackendIdentifier.Type.REGISTERED;
        ExitCallInfo exitCallInfo = null;
        if (!managed)
            exitCallInfo = ProtoConverter2.toExitCallInfo(type.getUnregisteredBackend().getExitCallInfo());
        // The third argument is always false on this path.
        return AgentProxyService.resolveBackend(managed, type, false, exitCallInfo);
    }

    /**
     * Example: with only a class present the output is the class, the first separator, then the
     * second separator.
     */
    private String describeCallElement(PHPAgentProtobufs.CallElement element)
    {
        StringBuilder builder = new StringBuilder();
        // Each optional part is appended only when its has-method reports it set, so missing
        // fields leave no gap text.
        if (element.hasKlass())
            builder.append(element.getKlass().toStringUtf8()).append(strings[0]);
        if (element.hasMethod())
            builder.append(element.getMethod().toStringUtf8());
        // The second separator is added even when the method is absent.
        builder.append(strings[1]);
        // The file name goes through ProtoConverter2.cleanString before it is appended.
        if (element.hasFileName())
            builder.append(ProtoConverter2.cleanString(element.getFileName().toStringUtf8()));
        return builder.toString();
    }

    // strings are stored XOR-masked; single-character ones carry an extra mask
    private static String decode(String encoded)
    {
        char[] chars = encoded.toCharArray();
        if (chars.length < 2)
            chars[0] ^= 0x43;
        for (int i = 0; i < chars.length; i++) {
            int mask;
            switch (i % 5) {
                case 0:
                    mask = 51;
                    break;
                case 1:
                    mask = 120;
                    break;
                case 2:
                    mask = 100;
                    break;
                case 3:
                    mask = 126;
                    break;
                default:
                    mask = 67;
                    break;
            }
            chars[i] = (char) (chars[i] ^ mask);
        }
        return new String(chars).intern();
    }
}
