package dji.sampleV5.aircraft;

import activity.NEMainActivity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Forwards to the main activity in a fresh task and closes itself
 */
public class UsbAttachActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = new Intent(this, NEMainActivity.class);
        // CLEAR_TASK only takes effect together with NEW_TASK. It drops the existing task, so the
        // main activity starts alone.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        // Finishing keeps this activity off the back stack.
        finish();
    }
}
