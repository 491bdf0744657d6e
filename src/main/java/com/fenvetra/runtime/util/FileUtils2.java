package com.fenvetra.runtime.util;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/**
 * Checks on the files and directories the agent and the proxy work in; each throws an
 * IllegalStateException that says what is wrong.
 */
public final class FileUtils2 {

    private FileUtils2() {
    }

    /** Makes sure the directory is there (creating it if asked) and can be read and, if asked, written. */
    public static void ensureDirectory(File dir, boolean create, boolean writable) {
        if (!dir.exists() && create && !dir.mkdirs() && !dir.isDirectory()) {
            throw new IllegalStateException("Cannot create directory " + dir.getAbsolutePath());
        }
        if (!dir.isDirectory()) {
            throw new IllegalStateException("Not a directory: " + dir.getAbsolutePath());
        }
        if (!dir.canRead() || (writable && !dir.canWrite())) {
            throw new IllegalStateException("No access to directory " + dir.getAbsolutePath());
        }
    }

    public static void ensureDirectory(String path, boolean create, boolean writable) {
        ensureDirectory(new File(path), create, writable);
    }

    /** Makes sure the file is there and can be read and, if asked, written. */
    public static void validateFile(File file, boolean readable, boolean writable) {
        if (!file.isFile()) {
            throw new IllegalStateException("No such file: " + file.getAbsolutePath());
        }
        if ((readable && !file.canRead()) || (writable && !file.canWrite())) {
            throw new IllegalStateException("No access to file " + file.getAbsolutePath());
        }
    }

    public static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    /** The name with every character that may not stand in a file name replaced by '_'; null stays null. */
    public static String normalize(String name) {
        return name == null ? null : name.trim().replaceAll("[^A-Za-z0-9._-]", "_");
    }
}
