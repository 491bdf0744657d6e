/*
 * Turns the compressed resolution payload of a MachinesIPPortConfig back into a map keyed by two
 * Long levels that ends in NodeResolutionInfo arrays. The lengths and bytes are wrapped in
 * CompressedData, inflated by CompressionCodec, then read back as one serialized object. Each
 * decoding failure becomes an unchecked RuntimeException that carries the static error message and
 * the cause.
 */
package com.fenvetra.ee.rest.controller.request;

import com.fenvetra.ee.controller.api.dto.NodeResolutionInfo;
import com.fenvetra.runtime.util.CompressedData;
import com.fenvetra.runtime.util.CompressionCodec;
import com.fenvetra.runtime.util.SnapshotObjectInputStream;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.Map;
import java.util.zip.DataFormatException;

public class MachineResolutionDecoder
{
  private static final String errorMessage;

  public static Map<Long, Map<Long, NodeResolutionInfo[]>> decodeResolutionMap(MachinesIPPortConfig resolutionConfig)
  {
    CompressedData compressed = new CompressedData(resolutionConfig.originalLength, resolutionConfig.compressedLength, resolutionConfig.compressedResolutionInfo);
    try
    {
      byte[] data = CompressionCodec.decompress(compressed);
      ByteArrayInputStream bais = new ByteArrayInputStream(data);
      SnapshotObjectInputStream in = new SnapshotObjectInputStream(bais);
      try {
        // A non-Map object throws ClassCastException here, and it is not caught. A Map holding
        // other key or value types only fails when its entries are used.
        return (Map)in.readObject();
      } finally {
        // Closing in finally releases the stream whether readObject returns or throws.
        in.close();
      }

    }
    catch (DataFormatException e)
    {
      throw new RuntimeException(errorMessage, e);
    }
    catch (IOException e)
    {
      throw new RuntimeException(errorMessage, e);
    }
    catch (ClassNotFoundException e)
    {
      throw new RuntimeException(errorMessage, e);
    }
  }

  /**
   * Builds errorMessage once at class load. Each character is XORed with a key picked by its
   * position modulo 5, and the result is interned.
   */
  static
  {
    char[] chars = "".toCharArray();
    int length = chars.length;
    char[] decoded = chars;
    for (int i = 0; length > i; i++)
    {
      char[] target = decoded;
      int index = i;
      char c = target[index];
      int key;
      switch (i % 5)
      {
      default:
        key = 69;
        break;
      case 0:
        key = 89;
        break;
      case 1:
        key = 99;
        break;
      case 2:
        key = 43;
        break;
      case 3:
        key = 98;
      }

      target[index] = (char)(c ^ key);
    }
    errorMessage = new String(decoded).intern();
  }
}
