/*
 * Inflates activity_main, binds its views to this activity and, on a tap of btn_create_log, starts
 * CreateLogoActivity with an explicit intent.
 */
package com.cyvivel.logodelight;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

/**
 * Home screen. Its one button starts the logo form.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Binding needs the inflated layout, so it must come after setContentView.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.btn_create_log)
    public void onCreateLogoBtnClick(View view) {
        startActivity(new Intent(this, CreateLogoActivity.class));
    }
}
