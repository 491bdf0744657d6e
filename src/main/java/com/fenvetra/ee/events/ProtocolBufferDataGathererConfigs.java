package com.fenvetra.ee.events;

import java.io.Serializable;

/**
 * The data gatherer configurations of an application, as sent in its protocol buffer form.
 */
public class ProtocolBufferDataGathererConfigs implements Serializable {

    private static final long serialVersionUID = 1L;
}
