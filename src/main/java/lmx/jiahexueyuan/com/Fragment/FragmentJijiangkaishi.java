/*
 * Inflates activity_fragment_jijiangkaishi and opens MyCourseShipingkechengActivity when the
 * lin_jjks layout is tapped. The fragment is itself the click listener, and onClick passes the
 * view to a private startActivity overload that picks the target by view id.
 */
package lmx.jiahexueyuan.com.Fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import lmx.jiahexueyuan.com.Activity.MyCourse.MyCourseShipingkechengActivity;
import lmx.jiahexueyuan.com.R;

/*
* 即将开始
*/
public class FragmentJijiangkaishi extends Fragment implements View.OnClickListener {
    private View view;
    LinearLayout lin_jjks;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.activity_fragment_jijiangkaishi, container, false);
        init();
        return view;
    }

    private void init() {
        lin_jjks = (LinearLayout) view.findViewById(R.id.lin_jjks);
        lin_jjks.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        startActivity(v);
    }
    /**
     * This overload takes a View and is distinct from Fragment.startActivity(Intent), which it
     * calls for the matching id; any other id does nothing.
     */
    private void startActivity(View v) {
        switch (v.getId()) {
            case R.id.lin_jjks:
                startActivity(new Intent(getContext(), MyCourseShipingkechengActivity.class));
                break;
        }
    }
}
