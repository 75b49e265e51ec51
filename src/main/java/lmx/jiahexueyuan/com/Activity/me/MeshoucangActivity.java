/*
 * Shows the activity_meshoucang layout and nothing more; it has no fields, listeners or network
 * calls of its own.
 */
package lmx.jiahexueyuan.com.Activity.me;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import lmx.jiahexueyuan.com.R;

public class MeshoucangActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_meshoucang);
    }
}
