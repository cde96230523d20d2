// Stand-in for the Megvii Face++ liveness detection. a(startTime, name, idNumber) makes the step's fragment: a button
// that takes a face picture with the system camera into a file; then it sets the host's faceToken (SHA-1 hex of the
// picture) and idCardBean (name, ID number, picture path) and moves the host to its result step.
package com.megvii.faceplus;

import android.Manifest;
import android.app.Fragment;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zalvotro.gongfudai.information.IDConfirmationFaceIDActivity;

import java.io.File;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class LivenessDetectionFragment extends Fragment {
    private static final int CAPTURE = 1;

    public static LivenessDetectionFragment a(long startTime, String name, String idNumber) {
        Bundle args = new Bundle();
        args.putLong("startTime", startTime);
        args.putString("name", name);
        args.putString("idNumber", idNumber);
        LivenessDetectionFragment fragment = new LivenessDetectionFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private File photo() {
        return CaptureProvider.file(getActivity(), "face_" + getArguments().getLong("startTime") + ".jpg");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout layout = new LinearLayout(getActivity());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        TextView tip = new TextView(getActivity());
        tip.setText("请正对手机，拍摄本人正面照片");
        layout.addView(tip);
        Button button = new Button(getActivity());
        button.setText("开始检测");
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // the camera intent needs the CAMERA permission the app declares
                if (Build.VERSION.SDK_INT < 23 || getActivity().checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                    capture();
                } else {
                    requestPermissions(new String[]{Manifest.permission.CAMERA}, CAPTURE);
                }
            }
        });
        layout.addView(button);
        return layout;
    }

    private void capture() {
        photo().delete();
        try {
            startActivityForResult(CaptureProvider.captureIntent(getActivity(), photo().getName()), CAPTURE);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(getActivity(), "无法打开相机", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) capture();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        File photo = photo();
        if (requestCode != CAPTURE || resultCode != android.app.Activity.RESULT_OK || photo.length() == 0
                || !(getActivity() instanceof IDConfirmationFaceIDActivity)) return;
        IDConfirmationFaceIDActivity host = (IDConfirmationFaceIDActivity) getActivity();
        try {
            StringBuilder token = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-1").digest(CaptureProvider.read(photo))) {
                token.append(String.format("%02x", b));
            }
            host.faceToken = token.toString();
        } catch (IOException | NoSuchAlgorithmException e) {
            return;
        }
        Bundle args = getArguments();
        host.idCardBean = new IDCardBean(args.getString("name"), args.getString("idNumber"), photo.getAbsolutePath());
        host.goToStep(2);
    }
}
