package com.zalvotro.camera;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * Takes one photo through the system camera into a file in the cache dir (shared through a FileProvider) and returns its path in
 * extra "image_path" (RESULT_OK), or RESULT_CANCELED. Extra "idcard_type" (the step: 0 front,
 * 1 back, 2 holding) names the file, so a retake of a step replaces its photo.
 */
public class CameraActivity extends Activity {

    static final int REQUEST_CAPTURE = 1;

    File imageFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        imageFile = new File(getCacheDir(), "idcard_" + getIntent().getIntExtra("idcard_type", 0));
        if (savedInstanceState != null) {
            return; // the camera was already started
        }
        Uri output = FileProvider.getUriForFile(this, getPackageName() + ".camera", imageFile);
        Intent capture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                .putExtra(MediaStore.EXTRA_OUTPUT, output)
                .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        try {
            startActivityForResult(capture, REQUEST_CAPTURE);
        } catch (ActivityNotFoundException e) {
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            setResult(RESULT_OK, new Intent().putExtra("image_path", imageFile.getAbsolutePath()));
        } else {
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
