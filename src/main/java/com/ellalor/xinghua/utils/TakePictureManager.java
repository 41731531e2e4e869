package com.ellalor.xinghua.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Gets a picture from the camera or the album, optionally cropped, as a file in the cache dir.
 * The activity must forward onActivityResult and onRequestPermissionsResult to this manager.
 */
public class TakePictureManager {

    private static final String AUTHORITY = "com.ellalor.xinghua.fileprovider";

    private static final int REQUEST_CAMERA = 7101;
    private static final int REQUEST_ALBUM = 7102;
    private static final int REQUEST_CROP = 7103;
    private static final int REQUEST_PERMISSION = 7104;

    /** The user cancelled, or the picture could not be read. */
    private static final int ERROR_CANCEL = 0;
    /** A needed permission was refused. */
    private static final int ERROR_PERMISSION = 1;

    private final Activity activity;
    private takePictureCallBackListener listener;

    private boolean isTailor;
    private int aspectX, aspectY, outputX, outputY;

    private File cameraFile;
    private File sourceFile;
    private File cropFile;

    public TakePictureManager(Activity activity) {
        this.activity = activity;
    }

    /**
     * Turns on cropping to the given aspect ratio and output size in pixels.
     */
    public void setTailor(int aspectX, int aspectY, int outputX, int outputY) {
        this.isTailor = true;
        this.aspectX = aspectX;
        this.aspectY = aspectY;
        this.outputX = outputX;
        this.outputY = outputY;
    }

    /**
     * Sets the listener that gets the result.
     */
    public void setTakePictureCallBackListener(takePictureCallBackListener listener) {
        this.listener = listener;
    }

    /**
     * Opens the camera, asking for the camera permission first when it is missing.
     */
    public void startTakeWayByCarema() {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity,
                    new String[]{Manifest.permission.CAMERA}, REQUEST_PERMISSION);
            return;
        }
        openCamera();
    }

    /**
     * Opens the album to pick one image.
     */
    public void startTakeWayByAlbum() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        try {
            activity.startActivityForResult(intent, REQUEST_ALBUM);
        } catch (Exception e) {
            fail(ERROR_CANCEL, null);
        }
    }

    /**
     * Handles the result of the camera, album or crop screen; call it from onActivityResult.
     */
    public void attachToActivityForResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CAMERA && requestCode != REQUEST_ALBUM
                && requestCode != REQUEST_CROP) {
            return;
        }
        if (resultCode != Activity.RESULT_OK) {
            fail(ERROR_CANCEL, null);
            return;
        }
        if (requestCode == REQUEST_CAMERA) {
            if (cameraFile == null || !cameraFile.exists() || cameraFile.length() == 0) {
                fail(ERROR_CANCEL, null);
                return;
            }
            handleSource(cameraFile);
        } else if (requestCode == REQUEST_ALBUM) {
            File file = data == null ? null : copyToCache(data.getData());
            if (file == null) {
                fail(ERROR_CANCEL, null);
                return;
            }
            handleSource(file);
        } else {
            // Some crop screens report OK without writing, so the uncropped picture is used then.
            if (cropFile != null && cropFile.exists() && cropFile.length() > 0) {
                succeed(true, cropFile);
            } else if (sourceFile != null) {
                succeed(false, sourceFile);
            } else {
                fail(ERROR_CANCEL, null);
            }
        }
    }

    /**
     * Handles the camera permission answer; call it from onRequestPermissionsResult.
     */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != REQUEST_PERMISSION) {
            return;
        }
        List<String> denied = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            // An interrupted request gives no results; that counts as refused.
            if (i >= grantResults.length || grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                denied.add(permissions[i]);
            }
        }
        if (denied.isEmpty()) {
            openCamera();
        } else {
            fail(ERROR_PERMISSION, denied);
        }
    }

    private void openCamera() {
        cameraFile = new File(getDir(), "camera.jpg");
        cameraFile.delete();
        Uri uri = getUri(cameraFile);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        grantTo(intent, uri);
        try {
            activity.startActivityForResult(intent, REQUEST_CAMERA);
        } catch (Exception e) {
            fail(ERROR_CANCEL, null);
        }
    }

    private void handleSource(File file) {
        sourceFile = file;
        if (!isTailor || !startCrop(file)) {
            succeed(false, file);
        }
    }

    /**
     * Starts the system crop screen; returns false when none is available.
     */
    private boolean startCrop(File file) {
        cropFile = new File(getDir(), "crop.jpg");
        cropFile.delete();
        Uri input = getUri(file);
        Uri output = getUri(cropFile);
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(input, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", aspectX);
        intent.putExtra("aspectY", aspectY);
        intent.putExtra("outputX", outputX);
        intent.putExtra("outputY", outputY);
        intent.putExtra("scale", true);
        intent.putExtra("return-data", false);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, output);
        intent.putExtra("outputFormat", "JPEG");
        if (intent.resolveActivity(activity.getPackageManager()) == null) {
            return false;
        }
        grantTo(intent, input);
        grantTo(intent, output);
        try {
            activity.startActivityForResult(intent, REQUEST_CROP);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Copies a picked content Uri into a cache file; returns null when it cannot be read.
     */
    private File copyToCache(Uri uri) {
        if (uri == null) {
            return null;
        }
        File file = new File(getDir(), "album.jpg");
        InputStream in = null;
        OutputStream out = null;
        try {
            in = activity.getContentResolver().openInputStream(uri);
            if (in == null) {
                return null;
            }
            out = new FileOutputStream(file);
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return file;
        } catch (Exception e) {
            return null;
        } finally {
            close(in);
            close(out);
        }
    }

    private static void close(java.io.Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }

    /**
     * The cache dir covered by res/xml/file_paths: external cache, or internal when missing.
     */
    private File getDir() {
        File dir = activity.getExternalCacheDir();
        if (dir == null) {
            dir = activity.getCacheDir();
        }
        dir.mkdirs();
        return dir;
    }

    private Uri getUri(File file) {
        return FileProvider.getUriForFile(activity, AUTHORITY, file);
    }

    /**
     * Lets every app that can handle the intent read and write the Uri (older systems need this).
     */
    private void grantTo(Intent intent, Uri uri) {
        int flags = Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION;
        intent.addFlags(flags);
        List<ResolveInfo> infos = activity.getPackageManager()
                .queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        for (ResolveInfo info : infos) {
            activity.grantUriPermission(info.activityInfo.packageName, uri, flags);
        }
    }

    private void succeed(boolean tailored, File file) {
        if (listener != null) {
            listener.successful(tailored, file, getUri(file));
        }
    }

    private void fail(int errorCode, List<String> deniedPermissions) {
        if (listener != null) {
            listener.failed(errorCode, deniedPermissions);
        }
    }

    /**
     * Receives the picture, or the reason there is none.
     */
    public interface takePictureCallBackListener {
        /**
         * isTailor tells whether outFile is the cropped picture; filePath is its content Uri.
         */
        void successful(boolean isTailor, File outFile, Uri filePath);

        /**
         * errorCode 0: cancelled or unreadable; 1: permissions refused, listed in
         * deniedPermissions (null otherwise).
         */
        void failed(int errorCode, List<String> deniedPermissions);
    }
}
