package com.braleno.taxidriver.mvp.main.ui.activity;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Blank page opened over Temp2Activity so its list can change in the background; a tap or Back
 * returns to it.
 */
public class TempEmptyActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView textView = new TextView(this);
        textView.setGravity(Gravity.CENTER);
        textView.setText("点击返回");
        textView.setOnClickListener(v -> finish());
        setContentView(textView);
    }
}
