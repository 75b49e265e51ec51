/*
 * Shows the activity_new_xuexituan layout as a screen and does nothing else: no data loading,
 * input handling or behaviour of its own beyond setting the content view.
 */
package lmx.jiahexueyuan.com.Activity.Indext;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import lmx.jiahexueyuan.com.R;

/**
 * The Class NewXuexituanActivity.
 */
public class NewXuexituanActivity extends AppCompatActivity {
    
    /* (non-Javadoc)
     * @see android.support.v4.app.FragmentActivity#onCreate(android.os.Bundle)
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_xuexituan);
    }

}
