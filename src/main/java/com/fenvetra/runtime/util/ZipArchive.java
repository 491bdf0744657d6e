/*
 * Writes files into a zip at a given path and keeps a text log of what was stored. The constructor
 * opens the stream; callers then add files through addFiles, addSection, addSectionByDate or
 * writeEntries, and call finish last, which stores the log as a final entry and closes the
 * archive. The section methods group files into sorted maps and pass them through flushGroups to
 * writeGroup. A single running byte count is carried across all groups so the whole section keeps
 * to its limit. A file that does not fit is cut down to its last bytes or left out, and this sets
 * the truncated flag.
 */
package com.fenvetra.runtime.util;

import com.fenvetra.ee.util.logging.ActivityLogger;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.apache.commons.io.IOUtils;

public class ZipArchive
    implements Archive
{
    private String path;
    /**
     * Supplied by the caller and filled by every add method; finish copies it into the archive.
     */
    private StringBuilder log;
    private ActivityLogger logger;
    /**
     * Becomes true the first time any file exceeds the bytes left under its limit, and is never
     * reset.
     */
    private boolean truncated = false;
    /**
     * Orders the outer group maps, and the inner maps built by groupByPrefix, in descending string
     * order.
     */
    private ReverseStringComparator comparator = new ReverseStringComparator();
    /**
     * One 8192-byte copy buffer reused by every read loop in this class.
     */
    private byte[] buffer;
    /**
     * Stays null if openArchive fails, because that method only logs the error.
     */
    private ZipOutputStream zipStream;

    private static final class ReverseStringComparator
        implements Comparator<String>
    {
        @Override
        public int compare(String left, String right)
        {
            // Swapping the arguments reverses natural order, so "b" sorts before "a".
            return right.compareTo(left);
        }
    }

    public ZipArchive(String path, StringBuilder log, ActivityLogger logger)
    {
        this.path = path;
        this.log = log;
        this.logger = logger;
        // FileOutputStream creates the file at path, or empties an existing one, as soon as the
        // object is built.
        openArchive();
    }

    public String getPath()
    {
        return path;
    }

    public StringBuilder getLog()
    {
        return log;
    }

    public boolean isTruncated()
    {
        return truncated;
    }

    private void openArchive()
    {
        try
        {
            // Any Throwable here is logged rather than rethrown, so construction still succeeds.
            buffer = new byte[8192];
            zipStream = new ZipOutputStream(new BufferedOutputStream(new FileOutputStream(path)));
        }
        catch (Throwable th)
        {
            logger.error(strings[3], th);
        }
    }

    public List<String> addFiles(List<String> files)
    {
        if (files != null && !files.isEmpty())
        {
            // The default limit is 5 × 1024 × 1024 = 5242880 bytes (5 MiB), shared by all the
            // files in this call.
            return addFilesWithLimit(files.toArray(new String[files.size()]), 5242880);
        }
        return null;
    }

    /**
     * Returns the paths that do not exist, or null when every path exists; a null or empty array
     * returns null and writes nothing.
     */
    public List<String> addFilesWithLimit(String[] files, int limit)
    {
        List<String> notFiles = null;
        if (files == null || files.length == 0)
        {
            return null;
        }

        // A naturally ordered map; writeGroup takes its last key first and then walks the
        // remaining keys in ascending order.
        TreeMap<String, File> filesMap = new TreeMap<String, File>();
        Set<String> names = new LinkedHashSet<String>();

        for (String fileName : files)
        {
            if (fileName == null)
            {
                continue;
            }

            File file = new File(fileName);
            if (!file.exists())
            {
                if (notFiles == null)
                {
                    notFiles = new ArrayList<String>();
                }
                notFiles.add(fileName);
                continue;
            }

            // make the entry name unique by appending a counter
            String name = file.getName();
            // Adding a suffix to a name already seen: three files named a.log become a.log, a.log0
            // and a.log01. If the name is still taken after 100 tries, the put replaces the
            // earlier file.
            for (int i = 0; i < 100; i++)
            {
                if (!names.contains(name))
                {
                    break;
                }
                name += "" + i;
            }
            filesMap.put(name, file);

            names.add(name);
        }

        // The count starts at 0, so the limit applies only to the files passed in this call.
        writeGroup(limit, 0l, filesMap);

        return notFiles;
    }

    /**
     * Copies each file in full under the archive name given as its map value, with no byte limit,
     * and adds a log line for each file. Any failure is wrapped in a RuntimeException and ends the
     * loop, but entries already written stay in the archive.
     */
    public void writeEntries(Map<File, String> files)
    {
        FileInputStream in = null;
        BufferedInputStream bIn = null;

        try
        {
            for (Map.Entry<File, String> entry : files.entrySet())
            {
                File file = entry.getKey();
                String arcName = entry.getValue();
                String name = file.getName();

                log.append(String.format(strings[10], name, file.length()));
                log.append(LINE_SEPARATOR);

                //now copy bytes from the file into the zip stream
                in = new FileInputStream(file);
                bIn = new BufferedInputStream(in, 8192);
                ZipEntry zipEntry = new ZipEntry(arcName);
                zipStream.putNextEntry(zipEntry);

                int len = 0;
                while ((len = bIn.read(buffer, 0, 8192)) != -1)
                {
                    zipStream.write(buffer, 0, len);
                }

                //complete the entry
                zipStream.flush();
                zipStream.closeEntry();
                // The streams are closed after each file, so the finally block only has to deal
                // with the last file opened.
                closeQuietly(in);
                closeQuietly(bIn);
            }
        }
        catch (Throwable e)
        {
            throw new RuntimeException(e);
        }
        finally
        {
            if (bIn != null)
            {
                closeQuietly(bIn);
            }

            if (in != null)
            {
                closeQuietly(in);
            }
        }
    }

    /**
     * An IOException from close is logged only when debug is enabled; any other exception still
     * propagates.
     */
    private void closeQuietly(Closeable in)
    {
        try
        {
            in.close();
        }
        catch (IOException e)
        {
            if (logger.isDebugEnabled())
            {
                logger.debug(strings[9], e);
            }
        }
    }

    /**
     * Writes a header block with the section name and file count to the log. It then groups the
     * files by a part of their names and writes them in descending group order, keeping the whole
     * section within maxTotalLengthInBytes. A null or empty array writes only the header block
     * with a blank count.
     */
    public void addSection(File[] files, int maxTotalLengthInBytes, String section)
    {
        if (files == null || files.length <= 0)
        {
            log.append(strings[2]).append(LINE_SEPARATOR);
            log.append(section).append(LINE_SEPARATOR);
            log.append(strings[0]).append("").append(LINE_SEPARATOR);
            log.append(strings[2]).append(LINE_SEPARATOR);
            return;
        }

        log.append(strings[2]).append(LINE_SEPARATOR);
        log.append(section).append(strings[1]).append(LINE_SEPARATOR);
        log.append(strings[0]).append(files.length).append(LINE_SEPARATOR);
        log.append(strings[2]).append(LINE_SEPARATOR);

        //first group by prefix
        TreeMap<String, TreeMap<String, File>> groups = new TreeMap<String, TreeMap<String, File>>(comparator);
        for (File file : files)
        {
            // A name for which groupByPrefix finds no key is dropped without notice, although it
            // was counted in the header.
            groupByPrefix(file, groups, file.getName(), section);
        }

        log.append(strings[2]).append(LINE_SEPARATOR);

        // now write out the groups
        flushGroups(groups, maxTotalLengthInBytes);
    }

    /**
     * Works like addSection but groups files by their last-modified time, formatted by dateFormat.
     * With a pattern such as yyyy-MM-dd, the descending comparator puts the latest day first, so
     * newer files use the byte budget before older ones.
     */
    public void addSectionByDate(File[] files, int maxTotalLengthInBytes, String section, SimpleDateFormat dateFormat)
    {
        if (files == null || files.length <= 0)
        {
            log.append(strings[2]).append(LINE_SEPARATOR);
            log.append(section).append(LINE_SEPARATOR);
            log.append(strings[0]).append("").append(LINE_SEPARATOR);
            log.append(strings[2]).append(LINE_SEPARATOR);
            return;
        }

        log.append(strings[2]).append(LINE_SEPARATOR);
        log.append(section).append(strings[1]).append(LINE_SEPARATOR);
        log.append(strings[0]).append(files.length).append(LINE_SEPARATOR);
        log.append(strings[2]).append(LINE_SEPARATOR);

        //first group by modified date
        TreeMap<String, TreeMap<String, File>> groups = new TreeMap<String, TreeMap<String, File>>(comparator);
        for (File file : files)
        {
            groupByDate(file, groups, dateFormat);
        }

        log.append(strings[2]).append(LINE_SEPARATOR);

        // now write out the groups
        flushGroups(groups, maxTotalLengthInBytes);
    }

    /**
     * The group key is the part of the name that starts section.length() + 1 characters in and
     * ends at the index found by indexOf. When indexOf returns -1, the file is not added to any
     * group.
     */
    private void groupByPrefix(File file, Map<String, TreeMap<String, File>> root, String name, String section)
    {
        int ind = name.indexOf("", section.length() + 1);
        if (ind == -1)
        {
            return;
        }

        // Throws StringIndexOutOfBoundsException if the name is shorter than section.length() + 1.
        String part = name.substring(section.length() + 1, ind);

        TreeMap<String, File> filesMap = root.get(part);
        if (filesMap == null)
        {
            filesMap = new TreeMap<String, File>(comparator);
            root.put(part, filesMap);
        }

        // Files with the same name in one group overwrite each other, so only the last one is
        // kept.
        filesMap.put(file.getName(), file);
    }

    private void groupByDate(File file, Map<String, TreeMap<String, File>> root, SimpleDateFormat dateFormat)
    {
        // File.lastModified returns 0 when the time cannot be read, so such files fall into the
        // group for the epoch date.
        String period = dateFormat.format(new Date(file.lastModified()));

        TreeMap<String, File> filesMap = root.get(period);
        if (filesMap == null)
        {
            // Unlike groupByPrefix, this inner map uses natural order.
            filesMap = new TreeMap<String, File>();
            root.put(period, filesMap);
        }

        filesMap.put(file.getName(), file);
    }

    /**
     * The byte count carries over from group to group. With a limit of 100, a first group using 60
     * bytes leaves 40 for every later group.
     */
    private void flushGroups(Map<String, TreeMap<String, File>> root, int maxTotalLengthInBytes)
    {
        long bytes = 0l;
        for (String group : root.keySet())
        {
            bytes = writeGroup(maxTotalLengthInBytes, bytes, root.get(group));
        }

        log.append(strings[2]).append(LINE_SEPARATOR);
    }

    /**
     * Writes the files of one group and returns the new running byte count. It removes the map's
     * last key from the caller's map and writes that file first, then walks the remaining keys in
     * map order. With natural order and keys a, b, c, the order is c, a, b; with the reverse
     * comparator, it is a, then c, then b.
     */
    private long writeGroup(int limit, long bytes, TreeMap<String, File> filesMap)
    {
        if (filesMap.isEmpty())
        {
            return bytes;
        }

        // An empty map returns early above, so lastKey cannot throw NoSuchElementException here.
        String name = filesMap.lastKey();
        File file = filesMap.remove(name);
        String arcName = name;
        FileInputStream in = null;
        BufferedInputStream bIn = null;
        RandomAccessFile raf = null;
        Iterator<String> it = filesMap.keySet().iterator();

        //now loop through
        while (file != null)
        {
            try
            {
                //first try to write out a full file
                if (bytes + file.length() <= limit)
                {
                    bytes += file.length();
                    in = new FileInputStream(file);
                    bIn = new BufferedInputStream(in, 8192);
                    // A whole file is stored under file.getName(), while a cut file below uses
                    // arcName, the map key.
                    ZipEntry entry = new ZipEntry(file.getName());
                    zipStream.putNextEntry(entry);

                    int len;
                    while ((len = bIn.read(buffer, 0, 8192)) != -1)
                    {
                        zipStream.write(buffer, 0, len);
                    }

                    //complete the entry
                    zipStream.flush();
                    zipStream.closeEntry();
                    log.append(String.format(strings[6], file.getName(), file.length()));
                    log.append(LINE_SEPARATOR);
                }
                else
                {
                    //set the truncated flag
                    truncated = true;

                    //not enough room for the whole file,
                    //so just include the end of the file
                    long endBytes = limit - bytes;
                    if (endBytes > 0)
                    {
                        bytes += endBytes;
                        raf = new RandomAccessFile(file, "");

                        //go to the end minus the remaining bytes
                        raf.seek(raf.length() - endBytes);
                        ZipEntry entry = new ZipEntry(arcName);
                        zipStream.putNextEntry(entry);
                        StringBuilder sb = new StringBuilder();
                        // A header line, formatted from the kept byte count and the full length,
                        // and then a separator line come before the tail bytes in the entry.
                        sb.append(String.format(strings[8], endBytes, raf.length()));
                        zipStream.write(sb.toString().getBytes());
                        zipStream.write(LINE_SEPARATOR.getBytes());
                        zipStream.write(strings[2].getBytes());
                        zipStream.write(LINE_SEPARATOR.getBytes());

                        //now copy bytes from the file into the zip stream
                        zipStream.flush();

                        int len;
                        while ((len = raf.read(buffer, 0, 8192)) != -1)
                        {
                            zipStream.write(buffer, 0, len);
                        }

                        //complete the entry
                        zipStream.flush();
                        zipStream.closeEntry();
                        log.append(String.format(strings[7], file.getName(), file.length()));
                        log.append(LINE_SEPARATOR);
                    }
                    else
                    {
                        // No budget is left, so only a log line records the file and nothing is
                        // added to the archive.
                        log.append(strings[5]).append(file.getName()).append(LINE_SEPARATOR);
                    }
                }
            }
            catch (Exception e)
            {
                // Any failure stops this group and, through flushGroups, the rest of the section.
                throw new RuntimeException(e);
            }
            finally
            {
                // The finally block runs after each file, so streams are closed even when a write
                // fails.
                IOUtils.closeQuietly(bIn);
                IOUtils.closeQuietly(in);

                try
                {
                    if (raf != null)
                    {
                        raf.close();
                        raf = null;
                    }
                }
                catch (IOException e)
                {
                    ;
                }
            }

            // The iterator was made after the first key was removed, so that file is not visited
            // again.
            if (it.hasNext())
            {
                arcName = it.next();
                file = filesMap.get(arcName);
            }
            else
            {
                file = null;
            }
        }

        return bytes;
    }

    /**
     * Must be called once, after every add, since it closes the stream. The log is stored as the
     * last entry in the platform default charset. An IOException is printed instead of thrown.
     */
    public void finish()
    {
        ZipEntry zipEntry = new ZipEntry(strings[4]);
        try
        {
            zipStream.putNextEntry(zipEntry);
            zipStream.write(log.toString().getBytes());
            zipStream.write(LINE_SEPARATOR.getBytes());
            zipStream.write(strings[2].getBytes());
            zipStream.write(LINE_SEPARATOR.getBytes());
            zipStream.flush();
            zipStream.finish();
            zipStream.close();
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Log and entry text, looked up by fixed index across the class.
     */
    private static final String[] strings;

    /**
     * Builds each entry by XORing its characters with a key that cycles through five values by
     * position (positions 0, 5, 10 and so on use 16), then interns the result.
     */
    static
    {
        String[] encoded = new String[]{"", "", "", "", "", "", "", "", "", "", ""};
        String[] decoded = new String[encoded.length];
        for (int index = 0; index < encoded.length; index++)
        {
            char[] chars = encoded[index].toCharArray();
            for (int pos = 0; pos < chars.length; pos++)
            {
                int key;
                switch (pos % 5)
                {
                    case 0:
                        key = 16;
                        break;
                    case 1:
                        key = 84;
                        break;
                    case 2:
                        key = 52;
                        break;
                    case 3:
                        key = 108;
                        break;
                    default:
                        key = 121;
                        break;
                }
                chars[pos] = (char) (chars[pos] ^ key);
            }
            decoded[index] = new String(chars).intern();
        }
        strings = decoded;
    }

}
