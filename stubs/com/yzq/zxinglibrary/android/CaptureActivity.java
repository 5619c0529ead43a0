// Stand-in for the yzq zxing library's scanning screen (com.yzq.zxinglibrary.android.CaptureActivity,
// not served). Scanning needs a camera, which this machine does not have: the screen shows where
// the camera picture would be and returns no result by itself (Back gives RESULT_CANCELED). A
// scan result comes back to the caller as RESULT_OK with the text in the extra "codedContent".
package com.yzq.zxinglibrary.android;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

public class CaptureActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView preview = new TextView(this);
        preview.setBackgroundColor(Color.BLACK);
        preview.setTextColor(Color.WHITE);
        preview.setGravity(Gravity.CENTER);
        preview.setText("将二维码放入框内，即可自动扫描");
        setContentView(preview);
    }
}
