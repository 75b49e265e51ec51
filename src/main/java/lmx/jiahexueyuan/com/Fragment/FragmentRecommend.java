/*
 * Builds the home recommendation screen. It has a search bar that opens either the login screen or
 * the search screen, and a TabLayout paired with a ViewPager whose tabs come from a server list.
 * onCreateView first resolves the user id. Then init binds the search views and opens fifteen
 * preference editors, and loadTabs starts a background thread that fetches the category array.
 * Inside the HTTP callback, each of the first fifteen array entries fills a nameN/idN field pair
 * and persists its id; initdate then rebuilds the fragment and title lists and initView attaches
 * them to the pager.
 */
package lmx.jiahexueyuan.com.Fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.squareup.okhttp.Request;

import java.util.ArrayList;
import java.util.List;

import lmx.jiahexueyuan.com.Activity.Indext.TuijieSousuoActivity;
import lmx.jiahexueyuan.com.Activity.me.MeLoginActivity;
import lmx.jiahexueyuan.com.Contants;
import lmx.jiahexueyuan.com.GetPostUtil;
import lmx.jiahexueyuan.com.OkHttpClientManager;
import lmx.jiahexueyuan.com.R;
import lmx.jiahexueyuan.com.TabFragmentShouYeAdapter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registers itself as the click listener for all three search views, so onClick has to tell them
 * apart by view id.
 */
public class FragmentRecommend extends Fragment implements View.OnClickListener {
    private View view;
    private TabLayout tabLayout_shouye;
    private ViewPager viewPager_shouye;
    /**
     * Tab titles, kept index-aligned with fragments: entry k of strings labels entry k of
     * fragments, and initdate clears and refills both lists together.
     */
    private List<String> strings = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Never assigned in this class; it only serves as the default value when reading the
     * third-party account number.
     */
    String response_qq;
    LinearLayout ss;
    EditText search_et_input;
    Button search_btn_backs;

    /**
     * Body returned by the blocking sendPost call in loadTabs; this string, not the callback
     * argument, is what gets parsed into tabs.
     */
    String response_fragment;
    /**
     * One editor per preferences file lmx1..lmx15; editor fragmentsN writes key iphoneN holding
     * the id of server array entry N-1.
     */
    public SharedPreferences.Editor fragments1;
    /**
     * Reassigned fifteen times in init, so once init finishes it refers to the lmx15 file.
     */
    public SharedPreferences sharedPreferences;
    public SharedPreferences.Editor fragments2;
    public SharedPreferences.Editor fragments3;
    public SharedPreferences.Editor fragments4;
    public SharedPreferences.Editor fragments5;
    public SharedPreferences.Editor fragments6;
    public SharedPreferences.Editor fragments7;
    public SharedPreferences.Editor fragments8;
    public SharedPreferences.Editor fragments9;
    public SharedPreferences.Editor fragments10;
    public SharedPreferences.Editor fragments11;
    public SharedPreferences.Editor fragments12;
    public SharedPreferences.Editor fragments13;
    public SharedPreferences.Editor fragments14;
    public SharedPreferences.Editor fragments15;

    /**
     * Tab titles from the server array: nameN holds the name of entry N-1 and stays null when the
     * array is shorter than N, which is what initdate tests to decide whether that tab exists.
     */
    String name1 = null;
    String name2 = null;
    String name3 = null;
    String name4 = null;
    String name5 = null;
    String name6 = null;
    String name7 = null;
    String name8 = null;
    String name9 = null;
    String name10 = null;
    String name11 = null;
    String name12 = null;
    String name13 = null;
    String name14 = null;
    String name15 = null;

    /**
     * Ids paired with nameN, also persisted through the editor fragmentsN.
     */
    String id1 = null;
    String id2 = null;
    String id3 = null;
    String id4 = null;
    String id5 = null;
    String id6 = null;
    String id7 = null;
    String id8 = null;
    String id9 = null;
    String id10 = null;
    String id11 = null;
    String id12 = null;
    String id13 = null;
    String id14 = null;
    String id15 = null;

    /**
     * User id, read from info/iphone, or from ThreeAccount_numbers/Three_numbers when that is
     * absent; null routes every search click to the login screen.
     */
    String iphone;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_recommend, container, false);

        // This local shadows the sharedPreferences field, so the field is set only later in init;
        // the default passed to getString is the field's current value, null on a first creation.
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("info", Context.MODE_PRIVATE);
        iphone = sharedPreferences.getString("iphone", iphone);
        System.out.println("个人id==" + iphone);
        // Falls back to a stored third-party account number only when no phone id was saved.
        if (iphone == null) {
            //保存的字符串
            SharedPreferences sharedPreferences_number = getActivity().getSharedPreferences("ThreeAccount_numbers", Context.MODE_PRIVATE);
            iphone = sharedPreferences_number.getString("Three_numbers", response_qq);
            System.out.println("您获得的第三方账号是qqqqss：" + iphone);
        }
        // init must run before loadTabs, because the HTTP callback writes through the editors that
        // init creates.
        init();
        loadTabs();

        return view;
    }

    private void init() {

        //让布局延伸到状态栏下方
        getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        // Each getSharedPreferences/edit pair opens a separate file, so each entry's id lives in
        // its own file; for example, the third array entry goes to file lmx3 under key iphone3.
        sharedPreferences = getActivity().getSharedPreferences("lmx1", Context.MODE_PRIVATE);
        fragments1 = sharedPreferences.edit();
        sharedPreferences = getActivity().getSharedPreferences("lmx2", Context.MODE_PRIVATE);
        fragments2 = sharedPreferences.edit();
        sharedPreferences = getActivity().getSharedPreferences("lmx3", Context.MODE_PRIVATE);
        fragments3 = sharedPreferences.edit();
        sharedPreferences = getActivity().getSharedPreferences("lmx4", Context.MODE_PRIVATE);
        fragments4 = sharedPreferences.edit();
        sharedPreferences = getActivity().getSharedPreferences("lmx5", Context.MODE_PRIVATE);
        fragments5 = sharedPreferences.edit();
        sharedPreferences = getActivity().getSharedPreferences("lmx6", Context.MODE_PRIVATE);
        fragments6 = sharedPreferences.edit();
        sharedPreferences = getActivity().getSharedPreferences("lmx7", Context.MODE_PRIVATE);
        fragments7 = sharedPreferences.edit();
        sharedPreferences = getActivity().getSharedPreferences("lmx8", Context.MODE_PRIVATE);
        fragments8 = sharedPreferences.edit();
        sharedPreferences = getActivity().getSharedPreferences("lmx9", Context.MODE_PRIVATE);
        fragments9 = sharedPreferences.edit();
        sharedPreferences = getActivity().getSharedPreferences("lmx10", Context.MODE_PRIVATE);
        fragments10 = sharedPreferences.edit();
        sharedPreferences = getActivity().getSharedPreferences("lmx11", Context.MODE_PRIVATE);
        fragments11 = sharedPreferences.edit();
        sharedPreferences = getActivity().getSharedPreferences("lmx12", Context.MODE_PRIVATE);
        fragments12 = sharedPreferences.edit();
        sharedPreferences = getActivity().getSharedPreferences("lmx13", Context.MODE_PRIVATE);
        fragments13 = sharedPreferences.edit();
        sharedPreferences = getActivity().getSharedPreferences("lmx14", Context.MODE_PRIVATE);
        fragments14 = sharedPreferences.edit();
        sharedPreferences = getActivity().getSharedPreferences("lmx15", Context.MODE_PRIVATE);
        fragments15 = sharedPreferences.edit();


        //绑定控件
        search_et_input = (EditText) view.findViewById(R.id.search_et_input);
        ss = (LinearLayout) view.findViewById(R.id.ss);
        search_btn_backs = (Button) view.findViewById(R.id.search_btn_backs);

        // All three views share this fragment as listener, and every one of them leads to the same
        // login-or-search choice.
        search_et_input.setOnClickListener(this);
        ss.setOnClickListener(this);
        search_btn_backs.setOnClickListener(this);

    }

    /**
     * The list is requested twice. sendPost blocks the worker thread and stores the body in
     * response_fragment; getAsyn then requests the same URL, and its onResponse parses
     * response_fragment. The thread finishes once getAsyn returns, while parsing happens whenever
     * the callback fires.
     */
    public void loadTabs() {
        //先声明一个子线程
        Thread mThread = new Thread() {
            @Override
            public void run() {
                //还是一样的调用sendPost方法
                response_fragment = GetPostUtil.sendPost(Contants.TUIJIE_FRAGMENT, null);
                try {
                    OkHttpClientManager.getAsyn(Contants.TUIJIE_FRAGMENT, new OkHttpClientManager.ResultCallback() {
                        @Override
                        public void onError(Request request, Exception e) {
                        }

                        @Override
                        public void onResponse(Object response) {
                            // The callback's own response argument is only logged.
                            Log.i("TAG", "" + response);
                            try {
                                //开始遍历
                                JSONArray jsonArrays = new JSONArray(response_fragment.toString());
                                // Indexes 0..14 each map to one field pair and one editor, and
                                // entries from index 15 on match no branch. Example: a 3-entry
                                // array sets name1..name3 and id1..id3, writes lmx1/iphone1
                                // through lmx3/iphone3, and leaves name4..name15 untouched (null
                                // on a first load).
                                for (int i1 = 0; i1 < jsonArrays.length(); i1++) {
                                    JSONObject jsonObject = (JSONObject) jsonArrays.get(i1);  //取出数组指定位置的对象
                                    if (i1 == 0) {
                                        name1 = jsonObject.getString("name");
                                        System.out.println("657sssss==" + name1);
                                        id1 = jsonObject.getString("id");
                                        //保存数据
                                        fragments1.putString("iphone1", id1);
                                        //提交数据
                                        fragments1.commit();
                                    }
                                    if (i1 == 1) {
                                        name2 = jsonObject.getString("name");
                                        id2 = jsonObject.getString("id");
                                        //保存数据
                                        fragments2.putString("iphone2", id2);
                                        //提交数据
                                        fragments2.commit();
                                    }

                                    if (i1 == 2) {
                                        name3 = jsonObject.getString("name");
                                        id3 = jsonObject.getString("id");
                                        //保存数据
                                        fragments3.putString("iphone3", id3);
                                        //提交数据
                                        fragments3.commit();
                                    }

                                    if (i1 == 3) {
                                        name4 = jsonObject.getString("name");
                                        id4 = jsonObject.getString("id");
                                        //保存数据
                                        fragments4.putString("iphone4", id4);
                                        //提交数据
                                        fragments4.commit();
                                    }

                                    if (i1 == 4) {
                                        name5 = jsonObject.getString("name");
                                        id5 = jsonObject.getString("id");
                                        //保存数据
                                        fragments5.putString("iphone5", id5);
                                        //提交数据
                                        fragments5.commit();
                                    }

                                    if (i1 == 5) {
                                        name6 = jsonObject.getString("name");
                                        id6 = jsonObject.getString("id");
                                        //保存数据
                                        fragments6.putString("iphone6", id6);
                                        //提交数据
                                        fragments6.commit();
                                    }
                                    if (i1 == 6) {
                                        name7 = jsonObject.getString("name");
                                        id7 = jsonObject.getString("id");
                                        //保存数据
                                        fragments7.putString("iphone7", id7);
                                        //提交数据
                                        fragments7.commit();
                                    }

                                    if (i1 == 7) {
                                        name8 = jsonObject.getString("name");
                                        id8 = jsonObject.getString("id");
                                        //保存数据
                                        fragments8.putString("iphone8", id8);
                                        //提交数据
                                        fragments8.commit();
                                    }

                                    if (i1 == 8) {
                                        name9 = jsonObject.getString("name");
                                        id9 = jsonObject.getString("id");
                                        //保存数据
                                        fragments9.putString("iphone9", id9);
                                        //提交数据
                                        fragments9.commit();
                                    }

                                    if (i1 == 9) {
                                        name10 = jsonObject.getString("name");
                                        id10 = jsonObject.getString("id");
                                        //保存数据
                                        fragments10.putString("iphone10", id10);
                                        //提交数据
                                        fragments10.commit();
                                    }

                                    if (i1 == 10) {
                                        name11 = jsonObject.getString("name");
                                        id11 = jsonObject.getString("id");
                                        //保存数据
                                        fragments11.putString("iphone11", id11);
                                        //提交数据
                                        fragments11.commit();
                                    }

                                    if (i1 == 11) {
                                        name12 = jsonObject.getString("name");
                                        id12 = jsonObject.getString("id");
                                        //保存数据
                                        fragments12.putString("iphone12", id12);
                                        //提交数据
                                        fragments12.commit();
                                    }

                                    if (i1 == 12) {
                                        name13 = jsonObject.getString("name");
                                        id13 = jsonObject.getString("id");
                                        //保存数据
                                        fragments13.putString("iphone13", id13);
                                        //提交数据
                                        fragments13.commit();
                                    }

                                    if (i1 == 13) {
                                        name14 = jsonObject.getString("name");
                                        id14 = jsonObject.getString("id");
                                        //保存数据
                                        fragments14.putString("iphone14", id14);
                                        //提交数据
                                        fragments14.commit();
                                    }
                                    if (i1 == 14) {
                                        name15 = jsonObject.getString("name");
                                        id15 = jsonObject.getString("id");
                                        //保存数据
                                        fragments15.putString("iphone15", id15);
                                        //提交数据
                                        fragments15.commit();
                                    }

                                }
                                // Order matters: initdate must fill fragments and strings before
                                // initView hands both lists to the adapter.
                                initdate();
                                initView();
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
                super.run();
            }
        };
        mThread.start();
    }



    /**
     * The pager views are looked up here, so they are first touched only after data arrives. The
     * adapter gets the fragments and strings lists plus getChildFragmentManager, so pages are
     * nested fragments of this one. setupWithViewPager then builds the tabs from the adapter's
     * pages.
     */
    private void initView() {

        tabLayout_shouye = (TabLayout) view.findViewById(R.id.tablayout_shouye);
        viewPager_shouye = (ViewPager) view.findViewById(R.id.viewpager_ShouYe);

        viewPager_shouye.setAdapter(new TabFragmentShouYeAdapter(fragments, strings, getChildFragmentManager(), this));

        tabLayout_shouye.setupWithViewPager(viewPager_shouye);
        // The first colour is for unselected tab text, the second for the selected tab.
        tabLayout_shouye.setTabTextColors(getResources().getColor(R.color.tab_no_xuanzhong), getResources().getColor(R.color.tab_xuanzhong));

    }



    //把Fragment添加到list集合里面，根据不同的数量添加不同的fragment
    private void initdate() {
        // Clearing first keeps repeated loads from stacking duplicate tabs. Tab 0 is always the
        // fixed 推荐 page (Fragment1); then each non-null nameN, for N from 1 to 14, adds
        // Fragment(N+1) titled nameN. Example: with only name1 and name2 set, the lists become
        // [Fragment1, Fragment2, Fragment3] and [推荐, name1, name2].
        fragments.clear();
        strings.clear();
        Fragment1 fragment1 = new Fragment1();
        fragments.add(fragment1);
        strings.add("推荐");
        if (name1 != null) {
            Fragment2 fragment2 = new Fragment2();
            fragments.add(fragment2);
            strings.add(name1);
        }
        if (name2 != null) {
            Fragment3 fragment3 = new Fragment3();
            fragments.add(fragment3);
            strings.add(name2);
        }
        if (name3 != null) {
            Fragment4 fragment4 = new Fragment4();
            fragments.add(fragment4);
            strings.add(name3);
        }
        if (name4 != null) {
            Fragment5 fragment5 = new Fragment5();
            fragments.add(fragment5);
            strings.add(name4);
        }

        if (name5 != null) {
            Fragment6 fragment6 = new Fragment6();
            fragments.add(fragment6);
            strings.add(name5);
        }

        if (name6 != null) {
            Fragment7 fragment7 = new Fragment7();
            fragments.add(fragment7);
            strings.add(name6);
        }

        if (name7 != null) {
            Fragment8 fragment8 = new Fragment8();
            fragments.add(fragment8);
            strings.add(name7);
        }
        if (name8 != null) {
            Fragment9 fragment9 = new Fragment9();
            fragments.add(fragment9);
            strings.add(name8);
        }

        if (name9 != null) {
            Fragment10 fragment10 = new Fragment10();
            fragments.add(fragment10);
            strings.add(name9);
        }

        if (name10 != null) {
            Fragment11 fragment11 = new Fragment11();
            fragments.add(fragment11);
            strings.add(name10);
        }
        if (name11 != null) {
            Fragment12 fragment12 = new Fragment12();
            fragments.add(fragment12);
            strings.add(name11);
        }

        if (name12 != null) {
            Fragment13 fragment13 = new Fragment13();
            fragments.add(fragment13);
            strings.add(name12);
        }
        if (name13 != null) {
            Fragment14 fragment14 = new Fragment14();
            fragments.add(fragment14);
            strings.add(name13);
        }
        if (name14 != null) {
            Fragment15 fragment15 = new Fragment15();
            fragments.add(fragment15);
            strings.add(name14);
        }

    }


    @Override
    public void onClick(View v) {
        // Every registered view goes through the id switch below.
        startActivity(v);
    }

    /**
     * Overloads Fragment.startActivity(Intent); the calls inside that pass an Intent resolve to
     * the framework method, not back to this one.
     */
    private void startActivity(View v) {

        // All three ids behave the same way: with no user id the click opens MeLoginActivity,
        // otherwise TuijieSousuoActivity. The two ifs exclude each other, so exactly one activity
        // starts per click, and any other id does nothing.
        switch (v.getId()) {


            case R.id.ss:   //跳转到查找
                if(iphone==null){
                startActivity(new Intent(getContext(), MeLoginActivity.class));
            }
                if(iphone!=null){
                    Intent intent=new Intent(getActivity(),TuijieSousuoActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.search_et_input://跳转到查找
                if(iphone==null){
                    startActivity(new Intent(getContext(), MeLoginActivity.class));
                }
                if(iphone!=null){
                    Intent intent=new Intent(getActivity(),TuijieSousuoActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.search_btn_backs://跳转到查找
                if(iphone==null){
                    startActivity(new Intent(getContext(), MeLoginActivity.class));
                }
                if(iphone!=null){
                    Intent intent=new Intent(getActivity(),TuijieSousuoActivity.class);
                    startActivity(intent);
                }
                break;
        }
    }


}
