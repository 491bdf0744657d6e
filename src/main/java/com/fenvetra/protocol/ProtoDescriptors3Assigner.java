package com.fenvetra.protocol;

import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;

/**
 * Sets the descriptors and accessor tables of ProtoDescriptors3 once its file descriptor is built;
 * descriptor N is the file's message type N.
 */
final class ProtoDescriptors3Assigner implements Descriptors.FileDescriptor.InternalDescriptorAssigner {

    public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor root) {
        ProtoDescriptors3.setFileDescriptor(root);
        ProtoDescriptors3.setAccessorTable0(DescriptorTables.forType(ProtoDescriptors3.setMessageDescriptor0(root.getMessageTypes().get(0))));
        ProtoDescriptors3.setAccessorTable1(DescriptorTables.forType(ProtoDescriptors3.setMessageDescriptor1(root.getMessageTypes().get(1))));
        ProtoDescriptors3.setAccessorTable2(DescriptorTables.forType(ProtoDescriptors3.setMessageDescriptor2(root.getMessageTypes().get(2))));
        ProtoDescriptors3.setAccessorTable3(DescriptorTables.forType(ProtoDescriptors3.setMessageDescriptor3(root.getMessageTypes().get(3))));
        ProtoDescriptors3.setAccessorTable4(DescriptorTables.forType(ProtoDescriptors3.setMessageDescriptor4(root.getMessageTypes().get(4))));
        ProtoDescriptors3.setAccessorTable5(DescriptorTables.forType(ProtoDescriptors3.setMessageDescriptor5(root.getMessageTypes().get(5))));
        ProtoDescriptors3.setAccessorTable6(DescriptorTables.forType(ProtoDescriptors3.setMessageDescriptor6(root.getMessageTypes().get(6))));
        ProtoDescriptors3.setAccessorTable7(DescriptorTables.forType(ProtoDescriptors3.setMessageDescriptor7(root.getMessageTypes().get(7))));
        ProtoDescriptors3.setAccessorTable8(DescriptorTables.forType(ProtoDescriptors3.setMessageDescriptor8(root.getMessageTypes().get(8))));
        ProtoDescriptors3.setAccessorTable9(DescriptorTables.forType(ProtoDescriptors3.setMessageDescriptor9(root.getMessageTypes().get(9))));
        ProtoDescriptors3.setAccessorTable10(DescriptorTables.forType(ProtoDescriptors3.setMessageDescriptor10(root.getMessageTypes().get(10))));
        ProtoDescriptors3.setAccessorTable11(DescriptorTables.forType(ProtoDescriptors3.setMessageDescriptor11(root.getMessageTypes().get(11))));
        ProtoDescriptors3.setAccessorTable12(DescriptorTables.forType(ProtoDescriptors3.setMessageDescriptor12(root.getMessageTypes().get(12))));
        return null;
    }
}
