/*
 * Shows its layout and sends the start button to IPL_MainActivity, leaving this screen on the back
 * stack beneath it.
 */
package com.tortevo.iplphotosuiteapp;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Second start screen, also opened by home's back. Start goes on to IPL_MainActivity.
 */
public class IPL_Start_Two_Activity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ipl_activity_start_two);
        // Each press starts a new IPL_MainActivity, because no launch flags are set.
        findViewById(R.id.btn_start).setOnClickListener(v ->
                startActivity(new Intent(this, IPL_MainActivity.class)));
    }
}
