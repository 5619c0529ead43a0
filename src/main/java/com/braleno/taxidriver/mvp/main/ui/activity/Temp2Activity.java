/*
 * Test screen that fills a vertical list through RecycleAdapterDemo. Each button click hands
 * postDelayed a task that appends five strings after a 5000 delay, then opens TempEmptyActivity at
 * once without waiting for that batch.
 */
package com.braleno.taxidriver.mvp.main.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.braleno.taxidriver.R;
import com.braleno.taxidriver.mvp.main.ui.RecycleAdapterDemo;
import com.braleno.taxidriver.mvp.web.HandlerAction;

import java.util.ArrayList;
import java.util.List;

public class Temp2Activity extends AppCompatActivity implements HandlerAction {

    private RecyclerView rvContent;
    private Button btn_click;
    private RecycleAdapterDemo adapterDome;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_temp2);
        // initView must run first, since the lines below use rvContent and btn_click.
        initView();
        adapterDome = new RecycleAdapterDemo();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvContent.setLayoutManager(layoutManager);
        rvContent.setAdapter(adapterDome);
        btn_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        List<String> strings = new ArrayList<>();
                        // Each click adds five rows. After two delayed batches the list has ten,
                        // shown as Index:0 to Index:9, because rows show their positions rather
                        // than these strings.
                        for (int i = 0; i < 5; i++) {

                            strings.add("index:" + i);
                        }

                        adapterDome.addData(strings);
                    }
                }, 5000);
                startActivity(new Intent(Temp2Activity.this, TempEmptyActivity.class));
            }
        });

    }

    private void initView() {
        rvContent = findViewById(R.id.rv_content);
        btn_click = findViewById(R.id.btn_click);
    }
}
