package com.appdynamics.controller.eventsvc.verifier;

import com.google.protobuf.InvalidProtocolBufferException;
import org.junit.Test;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

public class DifferenceRecordTest {

    @Test
    public void writesAndParsesBack() throws Exception {
        DifferenceRecord sent = DifferenceRecord.newBuilder().setSequence(1700000000000L).setLabel("events")
                .setMissedType(DTO.Difference.Missed.NONE).addIds(5L).addIds(300L).build();

        DifferenceRecord read = DifferenceRecord.parseFrom(sent.toByteArray());

        assertEquals(1700000000000L, read.getTimestamp());
        assertEquals("events", read.getName());
        assertEquals(DTO.Difference.Missed.NONE, read.getMissed());
        assertEquals(Arrays.asList(5L, 300L), read.getIdsList());
        assertEquals("DifferenceRecord", DifferenceRecord.getDescriptor().getName());
    }

    @Test
    public void rejectsTruncatedInput() {
        byte[] bytes = DifferenceRecord.newBuilder().setLabel("events").addIds(300L).build().toByteArray();
        try {
            DifferenceRecord.parseFrom(Arrays.copyOf(bytes, bytes.length - 1));
            fail("truncated input was accepted");
        } catch (InvalidProtocolBufferException expected) {
        }
    }
}
