package com.lanvalor.ntocc_ctms_shipperLT;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * 启动页：直接进入主页；推送点开时带来的 "notificationExtras" 原样交给主页
 */
public class SplashActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = new Intent(this, MainActivity.class);
        if (getIntent().hasExtra("notificationExtras")) {
            intent.putExtra("notificationExtras", getIntent().getStringExtra("notificationExtras"));
        }
        startActivity(intent);
        finish();
    }
}
