/*
 * A RequestHandler that accepts a timestamp and individual RawMetricData items.
 */
package com.fenvetra.ee.rest.controller.request;

import com.fenvetra.ee.controller.api.dto.RawMetricData;

import java.util.Date;

public abstract interface RawMetricSink extends RequestHandler
{
  public abstract void setTimestamp(Date timestamp);

  public abstract void publishMetric(RawMetricData data);
}
