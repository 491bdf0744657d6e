package com.appdynamics.deployer.api;

import com.google.protobuf.InvalidProtocolBufferException;
import org.junit.Test;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

public class DeployerMessageTest {

    @Test
    public void writesAndParsesBack() throws Exception {
        DeployerMessage sent = DeployerMessage.newBuilder().setName("agent.jar").setValue("4.5.1").build();

        DeployerMessage read = DeployerMessage.parseFrom(sent.toByteArray());

        assertEquals("agent.jar", read.getName());
        assertEquals("4.5.1", read.getValue());
    }

    @Test
    public void rejectsTruncatedInput() {
        byte[] bytes = DeployerMessage.newBuilder().setName("agent.jar").setValue("4.5.1").build().toByteArray();
        try {
            DeployerMessage.parseFrom(Arrays.copyOf(bytes, bytes.length - 1));
            fail("truncated input was accepted");
        } catch (InvalidProtocolBufferException expected) {
        }
    }
}
