package com.fenvetra.ee.controller.api.dto.memory;

public class CacheConfiguration {
}
