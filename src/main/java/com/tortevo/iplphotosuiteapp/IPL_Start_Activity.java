/*
 * A start screen with one button. Pressing it starts IPL_Start_Two_Activity on top without
 * finishing this screen, so back returns here.
 */
package com.tortevo.iplphotosuiteapp;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * First start screen, opened by the splash. Start goes on to IPL_Start_Two_Activity.
 */
public class IPL_Start_Activity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ipl_activity_start);
        // Inside the lambda, this is the activity, which serves as the intent's context.
        findViewById(R.id.btn_start).setOnClickListener(v ->
                startActivity(new Intent(this, IPL_Start_Two_Activity.class)));
    }
}
