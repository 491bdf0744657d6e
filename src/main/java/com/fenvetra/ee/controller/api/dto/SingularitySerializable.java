package com.fenvetra.ee.controller.api.dto;

import java.io.Serializable;

/**
 * A controller DTO that is exchanged between the controller and its agents.
 */
public interface SingularitySerializable extends Serializable {
}
