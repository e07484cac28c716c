/*
 * Stand-in for the UpYun Android SDK (com.upyun.library, 2.x): the parallel block uploader, which
 * the code only names as a field's type.
 */
package com.upyun.library.common;

/**
 * A parallel block uploader; the code never makes one.
 */
public class ParallelUploader {
}
