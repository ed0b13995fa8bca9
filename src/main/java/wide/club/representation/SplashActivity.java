/*
 * Splash screen that opens ComWelcomeActivity and finishes itself 100 ms after creation. The
 * delayed runnable is posted on a main-looper Handler, and onDestroy removes all pending
 * callbacks, so a splash destroyed within the delay does not start the next screen.
 */
package wide.club.representation;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.base.act.ComWelcomeActivity;

public class SplashActivity extends AppCompatActivity {
    public Handler delayHandler;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.delayHandler = new Handler(Looper.getMainLooper());
        this.delayHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                SplashActivity.this.startActivity(new Intent(SplashActivity.this,
                        ComWelcomeActivity.class));
                SplashActivity.this.finish();
            }
        }, 100L);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (this.delayHandler != null) {
            this.delayHandler.removeCallbacksAndMessages(null);
        }

    }
}
