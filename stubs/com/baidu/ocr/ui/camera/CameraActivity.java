// Stand-in for Baidu OCR's camera screen (com.baidu.ocr.ui.camera.CameraActivity, not served).
// Taking a picture needs a camera, which this machine does not have: without a picture given, the
// screen shows where the camera picture would be and returns no result by itself. Given a picked
// picture ("imageUri"), it stores that picture at "outputFilePath" and returns RESULT_OK with the
// "contentType" it was asked for.
package com.baidu.ocr.ui.camera;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class CameraActivity extends Activity {
    public static final String KEY_OUTPUT_FILE_PATH = "outputFilePath";
    public static final String KEY_CONTENT_TYPE = "contentType";
    private static final String KEY_IMAGE_URI = "imageUri";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String imageUri = getIntent().getStringExtra(KEY_IMAGE_URI);
        String outputFilePath = getIntent().getStringExtra(KEY_OUTPUT_FILE_PATH);
        if (imageUri != null && outputFilePath != null) {
            try (InputStream in = getContentResolver().openInputStream(Uri.parse(imageUri));
                 OutputStream out = new FileOutputStream(outputFilePath)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
                setResult(RESULT_OK, new Intent().putExtra(KEY_CONTENT_TYPE, getIntent().getStringExtra(KEY_CONTENT_TYPE)));
            } catch (IOException | RuntimeException e) {
                setResult(RESULT_CANCELED);
            }
            finish();
            return;
        }
        TextView preview = new TextView(this);
        preview.setBackgroundColor(Color.BLACK);
        preview.setTextColor(Color.WHITE);
        preview.setGravity(Gravity.CENTER);
        preview.setText("相机");
        setContentView(preview);
    }
}
