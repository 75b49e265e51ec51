/*
 * Shows the activity_lunbotu_url1 layout only; it reads no intent extras and sets no listeners.
 */
package lmx.jiahexueyuan.com.Activity.Indext;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import lmx.jiahexueyuan.com.R;

public class LunbotuUrl1 extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lunbotu_url1);

    }
}
