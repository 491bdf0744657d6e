package com.fenvetra.ee.rest.controller;

import com.google.protobuf.InvalidProtocolBufferException;
import org.junit.Test;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

public class LongListMessageTest {

    @Test
    public void writesAndParsesBack() throws Exception {
        LongListMessage sent = LongListMessage.newBuilder().addValue(7L).addValue(1L << 40).build();

        LongListMessage read = LongListMessage.parseFrom(sent.toByteArray());

        assertEquals(2, read.getValuesCount());
        assertEquals(7L, read.getValues(0));
        assertEquals(1L << 40, read.getValues(1));
    }

    @Test
    public void rejectsTruncatedInput() {
        byte[] bytes = LongListMessage.newBuilder().addValue(1L << 40).build().toByteArray();
        try {
            LongListMessage.parseFrom(Arrays.copyOf(bytes, bytes.length - 1));
            fail("truncated input was accepted");
        } catch (InvalidProtocolBufferException expected) {
        }
    }
}
