/*
 * Handles local image files and their upload to OSS. It rewrites a photo's EXIF data with an
 * address, timestamp and location, saves byte arrays to files, decodes downsampled bitmaps, and
 * uploads images in the background. Loading the class looks up the OSS bucket from App.ossService
 * and registers FederationTokenProvider as the SDK's global token getter, so App.ossService must
 * be ready before first use. Uploads go under a key made from the user id, a caller-supplied time
 * and the file name, and the result is reported through the SDK callback.
 */
package com.zalvotro.gongfudai.utils;

import com.galsanex.gongfudaiv2.utils.LogUtil;
import com.galsanex.gongfudaiv2.utils.StringUtils;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.SystemClock;

import com.alibaba.sdk.android.oss.callback.SaveCallback;
import com.alibaba.sdk.android.oss.model.OSSException;
import com.alibaba.sdk.android.oss.storage.OSSBucket;
import com.alibaba.sdk.android.oss.storage.OSSFile;
import com.alibaba.sdk.android.oss.storage.TaskHandler;
import com.zalvotro.gongfudai.App;

import it.sephiroth.android.library.exif2.ExifInterface;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Date;
import java.util.TimeZone;

/**
 * 图片文件操作
 */
public class FileUtils {

    /**
     * Field initialisers run before the static block below, so the bucket is looked up before the
     * token getter is registered.
     */
    private static OSSBucket ossBucket = App.ossService.getOssBucket("gongfu2");

    static {
        setupStsTokenGetter();
    }

    /**
     * Returns without error when destPath is blank or names no existing file, and writes nothing
     * when the EXIF cannot be read; failures while writing propagate as IOException. The existing
     * tags and thumbnail are copied into a fresh ExifInterface, then the user comment, the current
     * time and any GPS tags are set on it before it is written back over the same file.
     */
    public static void updateExifInfo(String destPath, double latitude, double longitude, String address) throws IOException {
        if (StringUtils.isBlank(destPath)) return;
        File picFile = new File(destPath);
        if (!picFile.exists()) return;
        ExifInterface exif = new ExifInterface();
        long start = System.currentTimeMillis();
        try {
            exif.readExif(destPath, ExifInterface.Options.OPTION_ALL);
        } catch (IOException exception) {
            exception.printStackTrace();
            exif = null;
        }
        LogUtil.logInfo("parser time: " + (System.currentTimeMillis() - start) + "ms");
        if (exif != null) {
            ExifInterface newExif = new ExifInterface();
            newExif.setTags(exif.getAllTags());
            newExif.setCompressedThumbnail(exif.getThumbnailBytes());

            // update info
            newExif.setTag(newExif.buildTag(ExifInterface.TAG_USER_COMMENT, address));
            newExif.addDateTimeStampTag(ExifInterface.TAG_DATE_TIME, new Date().getTime(), TimeZone.getDefault());
            // GPS tags are skipped when either coordinate is exactly 0; latitude 0.0 with
            // longitude 116.4 writes none.
            if (latitude != 0 && longitude != 0)
                newExif.addGpsTags(latitude, longitude);
            start = SystemClock.uptimeMillis();
            newExif.writeExif(picFile.getAbsolutePath());
            LogUtil.logInfo("save Image exif time: " + (SystemClock.uptimeMillis() - start) + "ms");
        }
    }

    private static void setupStsTokenGetter() {
        App.ossService.setGlobalDefaultStsTokenGetter(new FederationTokenProvider());
    }

    /**
     * The object key is userId/timeMills/name.jpg, with the name taken after the last slash of
     * srcFilePath and .jpg always added. For /sdcard/DCIM/a.png, user 7 and time 1500, the key is
     * 7/1500/a.png.jpg. App.userInfo must be set, as its user id is read without a check.
     */
    public static TaskHandler uploadImage(long timeMills, String srcFilePath, TaskHandler taskHandler, SaveCallback saveCallback) {
        // 設置秘鑰provider
        setupStsTokenGetter();
        // With no slash, lastIndexOf gives -1, so the whole path is used as the name.
        String fileName = srcFilePath.substring(srcFilePath.lastIndexOf("/") + 1);
        OSSFile ossFile = App.ossService.getOssFile(ossBucket, App.userInfo.getUserId() + File.separator + timeMills + File.separator + fileName + ".jpg");
        try {
            ossFile.setUploadFilePath(srcFilePath, "file");
            // The outcome arrives through saveCallback, failures while setting up too; the
            // returned handler cancels the upload, and is null when it never started.
            return ossFile.uploadInBackground(saveCallback);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            saveCallback.onFailure(fileName, new OSSException(e.getMessage(), e));
        } catch (Exception e) {
            e.printStackTrace();
            saveCallback.onFailure(fileName, new OSSException(e.getMessage(), e));
        }
        return null;
    }

    /**
     * Creates destFileDir if it is missing, replaces any file of the same name, and returns the
     * absolute path written, or null when a step throws. Closing bos flushes its buffer into fos
     * before fos is closed.
     */
    public static String saveBytesToFile(byte[] destBytes, String destFileDir, String destFileName) {
        File destFile;
        String destPath = null;
        FileOutputStream fos = null;
        BufferedOutputStream bos = null;
        try {
            destFile = new File(destFileDir);
            if (!destFile.exists()) {
                destFile.mkdirs();
            }

            destFile = new File(destFileDir + File.separator + destFileName);
            if (destFile.exists()) destFile.delete();

            fos = new FileOutputStream(destFile);
            bos = new BufferedOutputStream(fos);

            bos.write(destBytes);
            destPath = destFile.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (bos != null) {
                try {
                    bos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return destPath;
    }

    /**
     * Returns the written File, or null when any step fails.
     */
    public static File saveBytesAsFile(byte[] destBytes, String destFileDir, String destFileName) {
        File destFile = null;
        FileOutputStream fos = null;
        BufferedOutputStream bos = null;
        try {
            File destDir = new File(destFileDir);
            if (!destDir.exists()) {
                destDir.mkdirs();
            }

            destFile = new File(destFileDir + File.separator + destFileName);
            if (destFile.exists()) destFile.delete();

            fos = new FileOutputStream(destFile);
            bos = new BufferedOutputStream(fos);

            bos.write(destBytes);
        } catch (Exception e) {
            e.printStackTrace();
            // Cleared here because destFile may already point at a path when the write fails, and
            // the caller must see null.
            destFile = null;
        } finally {
            if (bos != null) {
                try {
                    bos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return destFile;
    }

    /*按采样率解码图片*/
    public static Bitmap decodeSampledBitmap(String file, int sampleSize) {

        BitmapFactory.Options options = new BitmapFactory.Options();

        // Each side shrinks by sampleSize. For example, 4 turns 4000x3000 into 1000x750, a sixteenth
        // of the pixels. The decoder rounds it down to a power of two.
        options.inSampleSize = sampleSize;

        // Purgeable pixels can be reclaimed by the system and decoded again when needed, and
        // inInputShareable lets that re-decode reuse the input; Android 5.0 and later ignore both
        // flags.
        options.inPurgeable = true;

        options.inInputShareable = true;

        // Returns null when the file is missing or cannot be decoded.
        return BitmapFactory.decodeFile(file, options);

    }
}
