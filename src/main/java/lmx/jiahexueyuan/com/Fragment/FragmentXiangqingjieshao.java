/*
 * Shows the intro text of a series. It reads the series id from the host activity's intent and
 * picks a user id from shared preferences. It then requests the series details and puts their
 * simple_msg field into a TextView. OkHttpClientManager runs the callback on the main thread, so
 * the TextView can be set directly there.
 */
package lmx.jiahexueyuan.com.Fragment;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.squareup.okhttp.Request;

import lmx.jiahexueyuan.com.Contants;
import lmx.jiahexueyuan.com.OkHttpClientManager;
import lmx.jiahexueyuan.com.R;

import org.json.JSONObject;

/**
 * 专栏详情介绍
 */
public class FragmentXiangqingjieshao extends Fragment {
    TextView tuijie_xqjs_jianjie;
    String xx_id, iphone, response_qq;
    private View view;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.activity_fragment_xiangqingjieshao, container, false);
        Intent intent = getActivity().getIntent();
        xx_id = intent.getStringExtra("id");
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("info", getActivity().MODE_PRIVATE);
        // The user id is the 'iphone' entry of 'info'; only when that is null is the
        // 'Three_numbers' entry of 'ThreeAccount_numbers' read. A null id is appended to the URL
        // as the text null.
        iphone = sharedPreferences.getString("iphone", iphone);
        if (iphone == null) {
            SharedPreferences sharedPreferences_number = getActivity().getSharedPreferences("ThreeAccount_numbers", getActivity().MODE_PRIVATE);
            iphone = sharedPreferences_number.getString("Three_numbers", response_qq);
        }
        // The TextView is looked up before the request starts because onResponse writes into it.
        tuijie_xqjs_jianjie = (TextView) view.findViewById(R.id.tuijie_xqjs_jianjie);
        loadSeriesIntro();
        return view;
    }

    private void loadSeriesIntro() {
        OkHttpClientManager.getAsyn(Contants.TUIJIE_KCXQ + "&id=" + xx_id + "&uid=" + iphone, new OkHttpClientManager.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {
                e.printStackTrace();
            }

            @Override
            public void onResponse(Object response) {
                try {
                    JSONObject j1 = new JSONObject(response.toString());
                    // A non-JSON body or a missing key throws here and is only printed, so the
                    // text stays as the layout left it. Request errors are printed the same way.
                    tuijie_xqjs_jianjie.setText(j1.getString("simple_msg"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
