package com.fenvetra.protocol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.google.protobuf.InvalidProtocolBufferException;

import java.util.Arrays;

import org.junit.Test;

/**
 * Builds a ProbeEvent, writes it and parses it back; then feeds the parser broken input.
 */
public class ProbeEventTest {

    @Test
    public void writtenMessageParsesBackWithTheSameFields() throws Exception {
        ProbeEvent event = ProbeEvent.newBuilder().setName("checkout").setTimestamp(1234567890123L).build();

        byte[] bytes = event.toByteArray();
        assertEquals(event.getSerializedSize(), bytes.length);
        ProbeEvent parsed = ProbeEvent.parseFrom(bytes);

        assertTrue(parsed.hasSecondary());
        assertEquals("checkout", parsed.getName());
        assertTrue(parsed.hasTimestamp());
        assertEquals(1234567890123L, parsed.getTimestamp());
        assertFalse(parsed.hasPrimary());

        ProbeEvent copy = ProbeEvent.newBuilder(parsed).setTimestamp(7L).build();
        assertEquals("checkout", copy.getName());
        assertEquals(7L, copy.getTimestamp());
    }

    @Test
    public void truncatedInputIsRejected() {
        byte[] bytes = ProbeEvent.newBuilder().setName("checkout").build().toByteArray();
        try {
            ProbeEvent.parseFrom(Arrays.copyOf(bytes, bytes.length - 3));
            fail("truncated input was accepted");
        } catch (InvalidProtocolBufferException expected) {
        }
    }

    @Test
    public void wrongWireTypeIsRejected() {
        // Tag 0x1c is field 3 with wire type 4 (end group) where no group was started.
        try {
            ProbeEvent.parseFrom(new byte[] {0x1c});
            fail("an unmatched end-group tag was accepted");
        } catch (InvalidProtocolBufferException expected) {
        }
    }
}
