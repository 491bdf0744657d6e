package com.fenvetra.ee.rest.controller.request;

import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.ee.controller.api.dto.SerialVersionMarker;
import com.fenvetra.ee.controller.api.dto.ProtoMessage;
import com.fenvetra.ee.controller.api.dto.ProtoField;
import com.fenvetra.ee.controller.api.dto.SingularitySerializable;
import com.fenvetra.ee.controller.api.dto.UnresolvedBackendCallInfo;
import com.fenvetra.runtime.util.CompressedData;

/**
 * Holds the resolution info of exit calls, either as arrays of {@link UnresolvedBackendCallInfo}
 * or in compressed form together with the original and compressed lengths.
 */
@ProtoMessage
public class ExitCallInfo implements SingularitySerializable
{
  @SerialVersionMarker
  private static final long serialVersionUID = 1;

  /**
   * array of {@link UnresolvedBackendCallInfo}
   */
  @ProtoField(2)
  private UnresolvedBackendCallInfo[] resolutionInfo;
  
  /**
   * array of {@link UnresolvedBackendCallInfo} of the exit calls for cross app transactions
   */
  @ProtoField(3)
  private UnresolvedBackendCallInfo[] crossAppResolutionInfo;

  /**
   * array of {@link UnresolvedBackendCallInfo} as compressed byte array
   */
  @SerialVersionMarker
  byte[] compressedResolutionInfo;

  /**
   * array of cross app {@link UnresolvedBackendCallInfo} as compressed byte array
   */
  @SerialVersionMarker
  byte[] compressedCrossAppResolutionInfo;

  /**
   * size of uncompressed resolutionInformation
   */
  @SerialVersionMarker
  int originalLength;

  /**
   * size of compressed ResolutionInformation
   */
  @SerialVersionMarker
  int compressedLength;
  
  /**
   * size of uncompressed cross app resolution information
   */
  @SerialVersionMarker
  int crossAppOriginalLength;

  /**
   * size of compressed cross app resolution information
   */
  @SerialVersionMarker
  int crossAppCompressedLength;

  // XOR-encoded string table used by toString
  private static final String[] strings = {
      decode(""), decode(""), decode(""), decode(""),
      decode(""), decode(""), decode(""), decode("") };

  private static String decode(String encoded)
  {
    char[] chars = encoded.toCharArray();
    for (int i = 0; i < chars.length; i++)
    {
      int key;
      switch (i % 5)
      {
        case 0:
          key = 34;
          break;
        case 1:
          key = 45;
          break;
        case 2:
          key = 19;
          break;
        case 3:
          key = 73;
          break;
        default:
          key = 10;
          break;
      }
      chars[i] = (char) (chars[i] ^ key);
    }
    return new String(chars).intern();
  }

  /**
   * Return an array of {@link UnresolvedBackendCallInfo}. If there is a value in resolutionInfo
   * the value will simply be returned. Otherwise the array is decompressed from
   * compressedResolutionInfo, or an empty array is returned if there is no compressed data.
   * 
   * @return an array with {@link UnresolvedBackendCallInfo}
   */
  public UnresolvedBackendCallInfo[] getResolutionInfo()
  {
    if (resolutionInfo != null)
    {
      return resolutionInfo;
    }
    else
    {
      if (originalLength > 0)
        return UnresolvedCallDecoder.decodeCallInfo(this);
      else
        return new UnresolvedBackendCallInfo[0];
    }
  }

  /**
   * setter for resolutionInformation
   * 
   * @param resolutionInfo
   *          the resolutionInformation
   */
  public void setResolutionInfo(UnresolvedBackendCallInfo[] resolutionInfo)
  {
    this.resolutionInfo = resolutionInfo;
  }

  /**
   * helper which set the compressedResolutionInfo. In addition it sets both the original and
   * compressed length
   * 
   * @param compressedData
   *          the compressed data
   */
  public void setCompressedResolutionInfo(CompressedData compressedData)
  {
    if (compressedData == null)
      return;

    setOriginalLength(compressedData.getLength());
    setCompressedLength(compressedData.getCompressedLength());
    setCompressedResolutionInfo(compressedData.getData());
  }

  /**
   * Getter for compressedResolutionInfo
   * 
   * @return the byte array if serialized in compressed form
   */
  public byte[] getCompressedResolutionInfo()
  {
    return compressedResolutionInfo;
  }

  /**
   * setter for compressedResolutionInfo
   * 
   * @param compressedResolutionInfo
   *          the array which was serialized as compressed array
   */
  public void setCompressedResolutionInfo(byte[] compressedResolutionInfo)
  {
    this.compressedResolutionInfo = compressedResolutionInfo;
  }

  /**
   * getter for originalLength
   * 
   * @return the length if uncompressed
   */
  public int getOriginalLength()
  {
    return originalLength;
  }

  /**
   * setter for originalLength
   * 
   * @param originalLength
   *          the size of the uncompressed original array
   */
  public void setOriginalLength(int originalLength)
  {
    this.originalLength = originalLength;
  }

  /**
   * Getter for compressedLength
   * 
   * @return the compressed size of the serialized backendcall informations
   */
  public int getCompressedLength()
  {
    return compressedLength;
  }

  /**
   * Setter for compressedLength
   * 
   * @param compressedLength
   *          the compressed size of serialized backendcallinformations
   */
  public void setCompressedLength(int compressedLength)
  {
    this.compressedLength = compressedLength;
  }

  /**
   * Return an array of cross app {@link UnresolvedBackendCallInfo}. If there is a value in crossAppResolutionInfo
   * the value will simply be returned. Otherwise the array is decompressed from
   * compressedCrossAppResolutionInfo, or an empty array is returned if there is no compressed data.
   * 
   * @return an array with {@link UnresolvedBackendCallInfo}
   */
  public UnresolvedBackendCallInfo[] getCrossAppResolutionInfo()
  {
    if (crossAppResolutionInfo != null)
    {
      return crossAppResolutionInfo;
    }
    else if (crossAppOriginalLength > 0)
    {
      return UnresolvedCallDecoder.decodeCompressed(crossAppOriginalLength, crossAppCompressedLength, compressedCrossAppResolutionInfo);
    }
    else
    {
      return new UnresolvedBackendCallInfo[0];
    }
  }

  /**
   * setter for crossAppResolutionInfo
   * 
   * @param crossAppResolutionInfo
   *          the crossAppResolutionInfo
   */
  public void setCrossAppResolutionInfo(UnresolvedBackendCallInfo[] crossAppResolutionInfo)
  {
    this.crossAppResolutionInfo = crossAppResolutionInfo;
  }

  /**
   * helper which set the compressedCrossAppResolutionInfo. In addition it sets both the original and
   * compressed length
   * 
   * @param compressedData
   *          the compressed data
   */
  public void setCompressedCrossAppResolutionInfo(CompressedData compressedData)
  {
    if (compressedData == null)
      return;

    setCrossAppOriginalLength(compressedData.getLength());
    setCrossAppCompressedLength(compressedData.getCompressedLength());
    setCompressedCrossAppResolutionInfo(compressedData.getData());
  }

  /**
   * Getter for compressedCrossAppResolutionInfo
   * 
   * @return the byte array if serialized in compressed form
   */
  public byte[] getCompressedCrossAppResolutionInfo()
  {
    return compressedCrossAppResolutionInfo;
  }

  /**
   * setter for compressedCrossAppResolutionInfo
   * 
   * @param compressedCrossAppResolutionInfo
   *          the array which was serialized as compressed array
   */
  public void setCompressedCrossAppResolutionInfo(byte[] compressedCrossAppResolutionInfo)
  {
    this.compressedCrossAppResolutionInfo = compressedCrossAppResolutionInfo;
  }

  /**
   * getter for crossAppOriginalLength
   * 
   * @return the length if uncompressed
   */
  public int getCrossAppOriginalLength()
  {
    return crossAppOriginalLength;
  }

  /**
   * setter for crossAppOriginalLength
   * 
   * @param crossAppOriginalLength
   *          the size of the uncompressed original array
   */
  public void setCrossAppOriginalLength(int crossAppOriginalLength)
  {
    this.crossAppOriginalLength = crossAppOriginalLength;
  }

  /**
   * Getter for crossAppCompressedLength
   * 
   * @return the compressed size of the serialized backendcall informations
   */
  public int getCrossAppCompressedLength()
  {
    return crossAppCompressedLength;
  }

  /**
   * Setter for crossAppCompressedLength
   * 
   * @param crossAppCompressedLength
   *          the compressed size of serialized backendcallinformations
   */
  public void setCrossAppCompressedLength(int crossAppCompressedLength)
  {
    this.crossAppCompressedLength = crossAppCompressedLength;
  }

  @Override
  public String toString()
  {
    boolean breakLoops = AgentState.breakLoops;
    StringBuilder sb = new StringBuilder();
    sb.append(strings[7]);
    UnresolvedBackendCallInfo[] info = getResolutionInfo();
    if (info != null)
    {
      sb.append(strings[6]);
      for (UnresolvedBackendCallInfo item : info)
      {
        sb.append('(').append(item.getId()).append(',').append(item.getApplicationComponentId()).append(',').append(item.getResolutionInfo()).append(strings[0]);
        if (breakLoops)
        {
          break;
        }
      }
      sb.append('}');
    }
    
    UnresolvedBackendCallInfo[] crossAppInfo = getCrossAppResolutionInfo();
    if (crossAppInfo != null)
    {
      sb.append(strings[4]);
      for (UnresolvedBackendCallInfo crossAppExitCallout : crossAppInfo)
      {
        sb.append('(').append(crossAppExitCallout.getId()).append(',').append(crossAppExitCallout.getApplicationComponentId()).append(',').append(crossAppExitCallout.getResolutionInfo()).append(strings[0]);
        if (breakLoops)
        {
          break;
        }
      }
      sb.append('}');
    }
    
    if (originalLength > 0)
    {
      sb.append(strings[2]).append(originalLength);
      sb.append(strings[1]).append(compressedLength);
    }
    if (crossAppOriginalLength > 0)
    {
      sb.append(strings[5]).append(crossAppOriginalLength);
      sb.append(strings[3]).append(crossAppCompressedLength);
    }
    sb.append('}');
    return sb.toString();
  }


}
