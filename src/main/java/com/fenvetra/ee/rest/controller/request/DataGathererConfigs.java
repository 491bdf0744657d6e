package com.fenvetra.ee.rest.controller.request;

import com.fenvetra.ee.controller.api.dto.ProtoCollection;
import com.fenvetra.ee.controller.api.dto.ProtoField;
import com.fenvetra.ee.controller.api.dto.ProtoMessage;
import com.fenvetra.ee.controller.api.dto.SerialVersionMarker;
import com.fenvetra.ee.controller.api.dto.SingularitySerializable;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.ADataGathererConfig;

import java.util.Collection;

/**
 * Holds the data gatherer configs (HTTP request and POJO) of the application together with a
 * timestamp.
 */
@ProtoMessage
public class DataGathererConfigs implements SingularitySerializable
{
  @SerialVersionMarker
  private static final long serialVersionUID = 1;

  /**
   * The timestamp of the configs
   */
  @ProtoField(2)
  private long timestamp;

  /**
   * The data gatherer configs of this application
   */
  @ProtoField(3)
  @ProtoCollection(elementType = "ADataGathererConfig")
  private Collection<ADataGathererConfig> dataGathererConfigs = null;

  public DataGathererConfigs()
  {
  }

  public long getTimestamp()
  {
    return timestamp;
  }

  public Collection<ADataGathererConfig> getDataGathererConfigs()
  {
    return dataGathererConfigs;
  }

  public void setDataGathererConfigs(Collection<ADataGathererConfig> dataGathererConfigs)
  {
    this.dataGathererConfigs = dataGathererConfigs;
  }
}
