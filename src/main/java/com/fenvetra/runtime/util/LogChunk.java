package com.fenvetra.runtime.util;

/**
 * A container for file chunks
 */
public class LogChunk
{
	private String text;
	private boolean compressed;
	private boolean truncated;
	private int length;
	private int compressedLength;
	
	/**
	 * Creates a new uncompressed log chunk with text being the contents.
	 * 
	 * @param text The text to store inside the log chunk.
	 * @param truncated Whether or not text was truncated and exceeded the
	 * specified configured file size to return.
	 */
	public LogChunk(String text, boolean truncated)
	{
		this.text = text;
		compressed = false;
		length = text.length();
		compressedLength = -1;
		this.truncated = truncated;
	}
	
	/**
	 * Creates a new compressed log chunk from the given compressed data.
	 * 
	 * @param data The compressed data to store inside the log chunk.
	 * @param truncated Whether or not text was truncated and exceeded the
	 * specified configured file size to return.
	 */
	public LogChunk(CompressedData data, boolean truncated)
	{
		text = new String(data.getData());
		compressed = true;
		length = data.getLength();
		compressedLength = data.getCompressedLength();
		this.truncated = truncated;
	}

	/**
	 * Returns the exact data contained in this object.
	 * 
	 * @return The data contained in this object.
	 */
	public String getText() {
		return text;
	}

	/**
	 * Retrieves whether or not the data contained in this object has been compressed.
	 * 
	 * @return True if the data contained in this object has been compressed.
	 */
	public boolean isCompressed() {
		return compressed;
	}

	/**
	 * Retrieves whether or not the data contained in this object has been truncated
	 * during the capture of this object.
	 * 
	 * @return True if the data contained in this object has been truncated.
	 */
	public boolean isTruncated() {
		return truncated;
	}

	/**
	 * Sets whether or not this object should mark itself as truncated.
	 * 
	 * @param truncated A new truncation value.
	 */
	public void setTruncated(boolean truncated) {
		this.truncated = truncated;
	}

	/**
	 * Returns the original uncompressed length of the data contained by this object.
	 * 
	 * @return The original uncompressed length of the data contained by this object.
	 */
	public int getLength() {
		return length;
	}

	/**
	 * Returns the compressed length of the data contained by this object.
	 * 
	 * @return The size of the data in this object after compression. A value of -1
	 * indicates that the data in this object is not compressed.
	 */
	public int getCompressedLength() {
		return compressedLength;
	}
}
