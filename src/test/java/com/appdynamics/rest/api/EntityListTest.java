package com.appdynamics.rest.api;

import com.google.protobuf.InvalidProtocolBufferException;
import org.junit.Test;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

public class EntityListTest {

    private static EntityList sample() {
        return EntityList.newBuilder().setFlag(true).setRank(3).setIndex(42)
                .addOtherItems(KeyValueMessage.newBuilder().setKey("tier").setValue("web").build())
                .build();
    }

    @Test
    public void writesAndParsesBack() throws Exception {
        EntityList read = EntityList.parseFrom(sample().toByteArray());

        assertTrue(read.isEnabled());
        assertTrue(read.isComplete());
        assertEquals(3, read.getSize());
        assertEquals(42, read.getLimit());
        assertEquals(1, read.getOtherItemsCount());
        assertEquals("tier", read.getOtherItems(0).getKey());
        assertEquals("web", read.getOtherItems(0).getValue());
    }

    @Test
    public void rejectsTruncatedInput() {
        byte[] bytes = sample().toByteArray();
        try {
            EntityList.parseFrom(Arrays.copyOf(bytes, bytes.length - 1));
            fail("truncated input was accepted");
        } catch (InvalidProtocolBufferException expected) {
        }
    }
}
