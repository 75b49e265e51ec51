/*
 * Shows an expert's introduction as a single image. onCreateView reads the expert id from the
 * intent extra "zjid" and the user id from preferences, then loadExpertIntro() runs a background
 * thread that POSTs the query and also issues an asynchronous GET. The GET callback takes the
 * "msg" string from its own response as an image URL and shows it in tuijie_kecheng_jianjie.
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
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.squareup.okhttp.Request;

import java.util.ArrayList;

import lmx.jiahexueyuan.com.Contants;
import lmx.jiahexueyuan.com.GetPostUtil;
import lmx.jiahexueyuan.com.OkHttpClientManager;
import lmx.jiahexueyuan.com.R;

import org.json.JSONObject;

public class Fragmentjianjie extends Fragment {
    ImageView tuijie_kecheng_jianjie;
    String xs_id,response_xqjs,iphone,response_qq;
    private View view;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.activity_fragmentjianjie,container,false);
        Intent intent = getActivity().getIntent();
        // A missing "zjid" extra leaves xs_id null, which is sent as the text "null".
        xs_id=intent.getStringExtra("zjid");
        System.out.println("获得的专家id=="+xs_id);
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("info", getActivity().MODE_PRIVATE);
        // User id comes from "iphone" in "info", or else from "Three_numbers" in
        // "ThreeAccount_numbers".
        iphone =  sharedPreferences.getString("iphone",iphone);
        System.out.println("个人id=="+iphone);
        if(iphone == null) {
            SharedPreferences sharedPreferences_number = getActivity().getSharedPreferences("ThreeAccount_numbers", getActivity().MODE_PRIVATE);
            iphone =  sharedPreferences_number.getString("Three_numbers",response_qq);
            System.out.println("您获得的第三方账号是qqqq："+iphone);
        }
        // Bound before the thread starts, since the callback draws into it.
        tuijie_kecheng_jianjie= (ImageView) view.findViewById(R.id.tuijie_kecheng_jianjie);
        loadExpertIntro();
        return view;
    }
    private void loadExpertIntro() {
        new Thread(){
            @Override
            public void run() {
                // Blocking POST; for user 42 and expert 3 the body is "&uid=42&expertid=3". Its
                // reply is stored, but the image comes from the GET below.
                response_xqjs= GetPostUtil.sendPost(Contants.TUIJIE_KECHENGXIANG_JIANJIE, "&uid="+iphone+"&expertid="+xs_id);
                System.out.println("请求的数据66:"+Contants.TUIJIE_KECHENGXIANG_JIANJIE + "&uid="+iphone+"&expertid="+xs_id);
                ArrayList<String> lie_lists = new ArrayList<String>();
                try {
                    OkHttpClientManager.getAsyn(Contants.TUIJIE_KECHENGXIANG_JIANJIE + "&uid="+iphone+"&expertid="+xs_id, new OkHttpClientManager.ResultCallback() {
                        @Override
                        public void onError(Request request, Exception e) {

                        }
                        @Override
                        public void onResponse(Object response) {
                            try {
                                // Unlike the two list fragments, this callback parses its own
                                // response argument; a non-JSON reply or one without "msg" is
                                // caught and leaves the image empty.
                                JSONObject j1 = new JSONObject(response.toString());
                                System.out.println("科比退役？？？？？？？？？？？？？？？？"+j1.getString("msg"));
                                // The "msg" value is used directly as the image URL.
                                String imageUrl = j1.getString("msg");
                                ImageLoader.getInstance().displayImage(imageUrl, tuijie_kecheng_jianjie);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });

                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The Thread has no Runnable, so super.run() does nothing.
                super.run();
            }
        }.start();
    }
}
