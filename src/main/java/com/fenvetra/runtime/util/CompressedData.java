package com.fenvetra.runtime.util;

/**
 * Holder of both the original and compressed sizes of data after compression.
 * This is a byte array with some information about the compression. 
 */
public class CompressedData
{
	private int length;
	private int compressedLength;
	private byte[] data;

	/**
	 * Basic constructor specifies the compressed data and size information
	 * about it.
	 * 
	 * @param length The original size of the data objects.
	 * @param compressedLength The size of the data after compression.
	 * @param data The data of the object.
	 */
	public CompressedData(int length, int compressedLength, byte[] data)
	{
		this.length = length;
		this.compressedLength = compressedLength;
		this.data = data;
	}
	
	/**
	 * Returns the length of the data inside this compressed data
	 * object before compression occured.
	 * 
	 * @return The length of the data inside this compressed data
	 * object before compression occured.
	 */
	public int getLength()
	{
		return length;
	}

	/**
	 * Stores the value of the length field.
	 * 
	 * @param length The new value of the length field.
	 */
	public void setLength(int length)
	{
		this.length = length;
	}

	/**
	 * Returns the length of the data inside this compressed data after
	 * compression.
	 * 
	 * @return The length of the data inside this compressed data.
	 */
	public int getCompressedLength()
	{
		return compressedLength;
	}

	/**
	 * Sets the compressed length field in this compressed data object.
	 * 
	 * @param compressedLength The length of the data inside this object after
	 * compression to set.
	 */
	public void setCompressedLength(int compressedLength)
	{
		this.compressedLength = compressedLength;
	}

	/**
	 * Gets the compressed data.
	 * 
	 * @return The data inside this data object.
	 */
	public byte[] getData()
	{
		return data;
	}

	/**
	 * Sets the data field of this compressed data object.
	 * 
	 * @param data The data to set.
	 */
	public void setData(byte[] data)
	{
		this.data = data;
	}
}
