/*
 * Stand-in for the UpYun Android SDK (com.upyun.library, 2.x): the block uploader, of which the
 * code only makes one.
 */
package com.upyun.library.common;

/**
 * An uploader for one bucket, operator and MD5 of the operator's password. It uploads nothing
 * here; UploadEngine.formUpload does the uploads.
 */
public class SerialUploader {
    public SerialUploader(String bucketName, String userName, String password) {
    }
}
