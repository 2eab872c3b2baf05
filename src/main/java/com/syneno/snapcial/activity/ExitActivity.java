/*
 * Exit screen. Pressing back or tapping the close icon hides the main layout, shows the thank-you
 * layout, and posts a task that runs one second later. The back path posts ExitDelayTask. The
 * close icon posts ExitAppTask, which ends the whole process.
 */
package com.syneno.snapcial.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.syneno.snapcial.R;

import java.util.ArrayList;

import pelroro.ExitDelayTask;

public class ExitActivity extends AppCompatActivity {

    public static final int DEFAULT_CODE = 0;

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so pressing back does not finish the activity at this
        // point.
        findViewById(R.id.layout_main).setVisibility(View.GONE);
        findViewById(R.id.layout_thank_you).setVisibility(View.VISIBLE);
        // The no-argument Handler binds to the calling thread's Looper, here the main thread, so
        // the task runs there after 1000 ms.
        new Handler().postDelayed(new ExitDelayTask(), 1000);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exit);
        // The activity_exit layout must contain img_close, layout_main and layout_thank_you;
        // otherwise findViewById returns null and these calls throw.
        findViewById(R.id.img_close).setOnClickListener(new View.OnClickListener() {
            @SuppressLint("NewApi")
            @Override
            public void onClick(View view) {
                findViewById(R.id.layout_main).setVisibility(View.GONE);
                findViewById(R.id.layout_thank_you).setVisibility(View.VISIBLE);
                // ExitAppTask calls System.exit, which ends every activity and all state in this
                // process, not only this screen.
                new Handler().postDelayed(new ExitAppTask(), 1000);
            }
        });

        new ArrayList<>();
        ListView list = findViewById(R.id.list);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
