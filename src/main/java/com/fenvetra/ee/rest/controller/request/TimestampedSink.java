/*
 * Combines a RequestHandler and an event batch sink with a settable timestamp.
 */
package com.fenvetra.ee.rest.controller.request;

import java.util.Date;

public abstract interface TimestampedSink extends RequestHandler, EventBatchSink {
  public abstract void setTimestamp(Date timestamp);
}
