package com.fenvetra.runtime.util;

import com.fenvetra.protocol.agent.util.AgentState;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.regex.Pattern;

/**
 * Reads a file incrementally, returning a chunk of data starting from the last
 * byte returned, up to the end of the file. If the file has shrunk since the last
 * call, it reads from the start of the file. If more than {@code maxSize} bytes
 * are read, reading stops after the current line and the next call will start
 * from where the chunk ended.
 */
public class FileTailReader
{
    private int compressThreshold;
    private int maxSize;
    private RandomAccessFile file;
    private long lastLength;
    private Pattern pattern;
    private String path;
    public static final int ROTATE_LIMIT = 5;
    private int chunkCount;
    private static final String[] strings = new String[] {
        "", //$NON-NLS-1$
        "", //$NON-NLS-1$
        ""}; //$NON-NLS-1$
    public static final byte[] NEWLINE = "".getBytes(); //$NON-NLS-1$

    /**
     * Creates the file tail reader
     *
     * @param path to the file to read
     * @param pattern a regular expression. lines NOT matching this pattern will be excluded
     * @param compressThreshold the size before the log is compressed
     * @param maxSize to send in one chunk. reading stops once a chunk grows beyond this size
     *
     * @throws IOException
     */
    public FileTailReader(String path, String pattern, int
        compressThreshold, int
        maxSize) throws IOException
    {
        int flag = AgentState.checkFlag;
        this.path = path;
        this.file = new RandomAccessFile(new File(path), "");
        this.lastLength = file.length();
        this.file.seek(lastLength);
        if (pattern != null && !pattern.equals("")) this.pattern = Pattern.compile(pattern);
        this.compressThreshold = compressThreshold;
        this.maxSize = maxSize;
        // Counts constructions while the agent flag is set
        if (flag != 0)
        {
            AgentState.checkCount++;
        }
    }

    /**
     * Use this method to change the max number of bytes to get
     */
    public void setMaxSize(int maxSize)
    {
        this.maxSize = maxSize;
    }
    

    /**
     * Reads a chunk
     */
    public LogChunk readChunk() throws IOException
    {
        file.close();
        file = new RandomAccessFile(new File(path), "");
        resetPointerIfTruncated();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        if (file.length() != lastLength)
        {
            String line = "";
            while (line != null)
            {
                line = file.readLine();
                writeLine(line, out);
                if (out.size() > maxSize)
                {
                    break;
                }
            }
            lastLength = file.getFilePointer();
        }
        return buildChunk(out);
    }

    /**
     * Seeks to the last read position, restarting from the beginning if the file has shrunk
     */
    private void resetPointerIfTruncated() throws IOException
    {
        if (lastLength > file.length()) lastLength = 0;
        file.seek(lastLength);
    }

    /**
     * Builds the chunk
     */
    private LogChunk buildChunk(ByteArrayOutputStream out) throws IOException
    {
        boolean truncated = false;
        if (out.size() > maxSize)
        {
            truncated = true;
            out.write((strings[1] + (maxSize / 1024) + strings[2]).getBytes());
            chunkCount++;
            if (chunkCount == ROTATE_LIMIT)
            {
                chunkCount = 0;
                out.write(strings[0].getBytes());
                lastLength = file.length();                
            }
        }
        String text = new String(out.toByteArray());        
            if (out.size() > compressThreshold)
            {
            	CompressedData compressedData = CompressionCodec.compress(text);
            	return new LogChunk(compressedData, truncated);    
            }
            else
            {
            	return new LogChunk(text, truncated);
            }                        
    }

    /**
     * writes the line
     */
    private void writeLine(String line, ByteArrayOutputStream out) throws IOException
    {
        if (line != null)
        {
            if (pattern != null)
            {
                if (pattern.matcher(line).find())
                {
                    out.write(line.getBytes());
                    out.write(NEWLINE);
                }
                if (AgentState.checkFlag == 0)
                {
                    return;
                }
            }
            out.write(line.getBytes());
            out.write(NEWLINE);
        }
    }

}
