package com.appdynamics.agent.api;

import com.google.protobuf.InvalidProtocolBufferException;
import org.junit.Test;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

public class CounterEntryTest {

    @Test
    public void writesAndParsesBack() throws Exception {
        CounterEntry sent = CounterEntry.newBuilder().setName("heap").setValue("512").setType(3).build();

        CounterEntry read = CounterEntry.parseFrom(sent.toByteArray());

        assertEquals("heap", read.getName());
        assertEquals("512", read.getValue());
        assertEquals(3, read.getType());
    }

    @Test
    public void rejectsTruncatedInput() {
        byte[] bytes = CounterEntry.newBuilder().setName("heap").setValue("512").build().toByteArray();
        try {
            CounterEntry.parseFrom(Arrays.copyOf(bytes, bytes.length - 1));
            fail("truncated input was accepted");
        } catch (InvalidProtocolBufferException expected) {
        }
    }
}
