package com.movie.mling.movieapp.utils;

import java.io.File;

/**
 * Sizes of files and folders on the device.
 */
public class FileSizeUtil {
    public static final int SIZETYPE_B = 1;
    public static final int SIZETYPE_KB = 2;
    public static final int SIZETYPE_MB = 3;
    public static final int SIZETYPE_GB = 4;

    /**
     * The size of the file, or of everything under the folder, at path in the unit sizeType
     * (SIZETYPE_B, _KB, _MB or _GB; 1024 per step). A missing path counts as 0.
     */
    public static double getFileOrFilesSize(String path, int sizeType) {
        File file = new File(path);
        long size = file.isDirectory() ? getFolderSize(file) : file.length();
        return formatFileSize(size, sizeType);
    }

    private static long getFolderSize(File folder) {
        long size = 0;
        File[] files = folder.listFiles();
        if (files == null) {
            return 0;
        }
        for (File file : files) {
            size += file.isDirectory() ? getFolderSize(file) : file.length();
        }
        return size;
    }

    private static double formatFileSize(long size, int sizeType) {
        switch (sizeType) {
            case SIZETYPE_KB:
                return size / 1024.0;
            case SIZETYPE_MB:
                return size / (1024.0 * 1024);
            case SIZETYPE_GB:
                return size / (1024.0 * 1024 * 1024);
            default:
                return size;
        }
    }
}
