/*
 * Activity that only sets activity_index_index_sousuo as its content view and adds no other
 * behavior.
 */
package lmx.jiahexueyuan.com.Activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import lmx.jiahexueyuan.com.R;

public class Index_index_sousuo extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_index_index_sousuo);
    }
}
