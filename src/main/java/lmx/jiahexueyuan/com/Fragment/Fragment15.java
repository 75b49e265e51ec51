/*
 * Inflates the activity_fragment15 layout into the container without attaching it and returns it
 * as the fragment's view, also keeping it in a field.
 */
package lmx.jiahexueyuan.com.Fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import lmx.jiahexueyuan.com.R;

public class Fragment15 extends Fragment {
    private View view;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view=inflater.inflate(R.layout.activity_fragment15,container,false);
        return view;
    }
}
