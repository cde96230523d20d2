// Stand-in for the Megvii Face++ ID-card capture (wrapper over the ID-card quality SDK). a(fragment, side) starts
// this activity for a result (request 300 front, 301 back); it takes the picture with the system camera into a file
// and returns extras "side" (0 front, 1 back) and "idcardImg" (JPEG bytes), or RESULT_CANCELED.
// Needs a manifest entry (a translucent theme suits it: it shows nothing itself).
package com.megvii.faceplus;

import android.Manifest;
import android.app.Activity;
import android.app.Fragment;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import com.megvii.idcardquality.bean.IDCardAttr;

import java.io.File;
import java.io.IOException;

public class FacePlusIDCardActivity extends Activity {
    private static final int CAPTURE = 1;
    private int side;
    private File photo;

    public static void a(Fragment fragment, IDCardAttr.IDCardSide side) {
        boolean front = side == IDCardAttr.IDCardSide.IDCARD_SIDE_FRONT;
        Intent intent = new Intent(fragment.getActivity(), FacePlusIDCardActivity.class);
        intent.putExtra("side", front ? 0 : 1);
        fragment.startActivityForResult(intent, front ? 300 : 301);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        side = getIntent().getIntExtra("side", 0);
        photo = CaptureProvider.file(this, "idcard_" + side + ".jpg");
        if (savedInstanceState == null) {
            // the camera intent needs the CAMERA permission the app declares
            if (Build.VERSION.SDK_INT < 23 || checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                capture();
            } else {
                requestPermissions(new String[]{Manifest.permission.CAMERA}, CAPTURE);
            }
        }
    }

    private void capture() {
        photo.delete();
        try {
            startActivityForResult(CaptureProvider.captureIntent(this, photo.getName()), CAPTURE);
        } catch (ActivityNotFoundException e) {
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            capture();
        } else {
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        setResult(RESULT_CANCELED);
        if (requestCode == CAPTURE && resultCode == RESULT_OK && photo.length() > 0) {
            try {
                Intent result = new Intent();
                result.putExtra("side", side);
                result.putExtra("idcardImg", CaptureProvider.jpeg(photo, 1600));
                setResult(RESULT_OK, result);
            } catch (IOException e) {
                // unreadable picture: cancelled
            }
        }
        finish();
    }
}
