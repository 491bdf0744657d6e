package com.fenvetra.ee.rest.controller.request;

import com.fenvetra.ee.controller.api.dto.InfoPointGathererConfig;
import com.fenvetra.ee.controller.api.dto.SerialVersionMarker;
import com.fenvetra.ee.controller.api.dto.ProtoMessage;
import com.fenvetra.ee.controller.api.dto.ProtoCollection;
import com.fenvetra.ee.controller.api.dto.ProtoField;
import com.fenvetra.ee.controller.api.dto.SingularitySerializable;

import java.util.Collection;

/**
 * Holds the {@link InfoPointGathererConfig} objects of the application together with a
 * timestamp.
 */
@ProtoMessage
public class InfoPointGathererConfigs implements SingularitySerializable
{
  @SerialVersionMarker
  private static final long serialVersionUID = 1;

  /**
   * The timestamp of the configs
   */
  @ProtoField(2)
  private long timestamp;

  /**
   * The list of the {@link InfoPointGathererConfig} for this Application
   */
  @ProtoField(3)
  @ProtoCollection(elementType = "InfoPointGathererConfig")
  private Collection<InfoPointGathererConfig> infoPointGathererConfigs = null;

  /**
   * Creates an empty instance.
   */
  public InfoPointGathererConfigs()
  {

  }

  /**
   * Construct an instance of {@link InfoPointGathererConfigs}.
   * 
   * @param timestamp
   *          {@link #timestamp}
   * @param infoPointGathererConfigs
   *          {@link #infoPointGathererConfigs}
   */
  public InfoPointGathererConfigs(long timestamp, Collection<InfoPointGathererConfig> infoPointGathererConfigs)
  {
    super();
    this.timestamp = timestamp;
    this.infoPointGathererConfigs = infoPointGathererConfigs;
  }

  /**
   * Getter for timestamp;
   * 
   * @return the timestamp of the configs
   */
  public long getTimestamp()
  {
    return timestamp;
  }

  /**
   * Setter for timestamp.
   * 
   * @param timestamp
   *          the timestamp of the configs
   */
  public void setTimestamp(long timestamp)
  {
    this.timestamp = timestamp;
  }

  /**
   * Getter for infopointGathererConfigs.
   * 
   * @return the list of the {@link InfoPointGathererConfig} for this Application
   */
  public Collection<InfoPointGathererConfig> getInfoPointGathererConfigs()
  {
    return infoPointGathererConfigs;
  }

  /**
   * Setter for infoPointGathererConfigs.
   * 
   * @param infoPointGathererConfigs
   *          the list of {@link InfoPointGathererConfig} for this Application
   */
  public void setInfoPointGathererConfigs(Collection<InfoPointGathererConfig> infoPointGathererConfigs)
  {
    this.infoPointGathererConfigs = infoPointGathererConfigs;
  }


}
