package com.appdynamics.push.notification.api;

import com.appdynamics.push.notification.api.PushNotificationAPI.MobileDevicePlatform;
import com.google.protobuf.InvalidProtocolBufferException;
import org.junit.Test;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

public class DeviceRegistrationTest {

    @Test
    public void writesAndParsesBack() throws Exception {
        DeviceRegistration sent = DeviceRegistration.newBuilder()
                .setToken("app-7").setDeviceId("device-42")
                .setPlatform(MobileDevicePlatform.IOS).setActive(true).build();

        DeviceRegistration read = DeviceRegistration.parseFrom(sent.toByteArray());

        assertEquals("app-7", read.getAppId());
        assertEquals("device-42", read.getDeviceToken());
        assertEquals(MobileDevicePlatform.IOS, read.getPlatform());
        assertTrue(read.hasEnabled());
        assertTrue(read.getEnabled());
    }

    @Test
    public void rejectsTruncatedInput() {
        byte[] bytes = DeviceRegistration.newBuilder().setToken("app-7").setDeviceId("device-42").build().toByteArray();
        try {
            DeviceRegistration.parseFrom(Arrays.copyOf(bytes, bytes.length - 1));
            fail("truncated input was accepted");
        } catch (InvalidProtocolBufferException expected) {
        }
    }
}
