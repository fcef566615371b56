/*
 * Shows a full-screen exit screen with gradient-painted text, then after three seconds closes this
 * activity and the activities below it that share its affinity; the back key does nothing while it
 * waits.
 */
package com.example.jsquare.Shivatattoo;

import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.RequiresApi;
import android.support.v7.app.AppCompatActivity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

public class ExitActivity extends AppCompatActivity {


    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exit);
        getSupportActionBar().hide();
        Window window = this.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

        TextView tv = findViewById(R.id.texts);

        // Vertical gradient over the first 100 px, from white to sec5; CLAMP keeps sec5 below that.
        Shader shader = new LinearGradient(0, 0, 0, 100, Color.WHITE, getResources().getColor(R.color.sec5), Shader.TileMode.CLAMP);
        // Setting the shader on the TextView's paint puts the gradient on the text glyphs, not on
        // the view's background.
        tv.getPaint().setShader(shader);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        Handler handler = new Handler();
        // The no-argument Handler is bound to the main thread's looper, so run fires on the UI
        // thread about 3000 ms after onCreate.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                finishAffinity();
            }
        }, 3000);
    }

    // Back is ignored while the exit screen closes itself
    @Override
    public void onBackPressed() {

    }
}
