/*
 * Shows the profile of the team leader whose id arrives in the "v1" intent extra, plus a paged
 * list of that leader's members drawn five to a row. onCreate resolves the viewer's account id
 * from shared preferences, then init binds the views and starts two background loads, one for
 * members and one for the profile. Each load stores the string returned by a GetPostUtil POST,
 * then fires an OkHttpClientManager GET whose success callback parses that stored string.
 * Pull-to-refresh and load-more both advance the shared page counter and append to lie_lists. The
 * join button posts an application and then either shows a toast or opens the payment screen.
 */
package lmx.jiahexueyuan.com.Activity.Indext;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.squareup.okhttp.Request;

import java.util.ArrayList;
import java.util.List;

import lmx.jiahexueyuan.com.Activity.me.MeXuexituanActivity;
import lmx.jiahexueyuan.com.Activity.me.MeXxttxxtActivity;
import lmx.jiahexueyuan.com.Contants;
import lmx.jiahexueyuan.com.GetPostUtil;
import lmx.jiahexueyuan.com.OkHttpClientManager;
import lmx.jiahexueyuan.com.R;
import lmx.jiahexueyuan.com.RoundImageView;
import lmx.jiahexueyuan.com.listview.PullDownListView;
import lmx.jiahexueyuan.com.object.tuanyuan;
import lmx.jiahexueyuan.com.zhifubao.PayDemoActivity;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 推介名星团长
 */
public class TuijieMingxingtuanzhangActivity extends AppCompatActivity implements View.OnClickListener, PullDownListView.OnRefreshListioner {

    ListView tuijie_mx_wdtuanyuan_list;
    LinearLayout tuijie_mx_lin_wjrdt;
    RoundImageView tuijie_mx_yh_touxiang;
    ImageView tuijie_mx_pic;
    TextView tuijie_mx_tv_wjrdt;
    TextView tuijie_mx_yh_zmty;
    TextView tuijie_mx_yh_name;
    TextView tuijie_mx_yh_jianjie;
    TextView tuijie_mx_wdty;
    /**
     * Leader's uid from the "v1" extra; sent as uid_p in the profile, member and join requests.
     */
    String mx_id;
    String response_mx_grxx;
    /**
     * Raw members response from the latest POST, parsed later by the GET callback.
     */
    String response_tuijie_tuyuan;
    /**
     * Raw "list" array text from the last member page, kept as a string so onRefresh and
     * onLoadMore can judge from its length whether more pages exist.
     */
    String lists = "";
    /**
     * Profile's yn_member value, set only after the profile response has been parsed.
     */
    String huiyuan;
    /**
     * One-based page number, incremented before each further member load and read when the loading
     * thread runs.
     */
    int pages = 1;
    int shu = 5;
    MyAdapters myAdapters;
    /**
     * Grows across pages and is never cleared, so each new adapter shows every row loaded so far.
     */
    final List<tuanyuan> lie_lists = new ArrayList<>();
    /**
     * Delays refresh and load-more handling by 1.5 seconds.
     */
    private Handler mHandler = new Handler();
    /**
     * Runs init again whenever it receives a message with what == 0.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    init();
                    break;
                default:
                    break;
            }
        }
    };
    private PullDownListView mPullDownView;
    String money;
    String ordernumber;
    String iphone;
    String response_qq;
    String response_sqjr_xxt;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tuijie_mingxingtuanzhang);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        mx_id = getIntent().getStringExtra("v1");
        SharedPreferences sharedPreferences = getSharedPreferences("info", Context.MODE_PRIVATE);
        // The default passed here is the field itself, which is still null, so a missing "iphone"
        // key gives null.
        iphone = sharedPreferences.getString("iphone",iphone);
        // When no phone number is stored, the id saved under "Three_numbers" is used; response_qq
        // is unassigned at this point, so that default is null as well.
        if (iphone==null){
            SharedPreferences sharedPreferences_number = getSharedPreferences("ThreeAccount_numbers",Context.MODE_PRIVATE);
            iphone = sharedPreferences_number.getString("Three_numbers",response_qq);
        }
        init();
    }

    /**
     * Binds the header views and the list, wires click listeners, then starts the member load and
     * the profile load, which run independently.
     */
    private void init() {
        tuijie_mx_yh_touxiang = (RoundImageView) findViewById(R.id.tuijie_mx_yh_touxiang);
        tuijie_mx_yh_name = (TextView) findViewById(R.id.tuijie_mx_yh_name);
        tuijie_mx_yh_jianjie = (TextView) findViewById(R.id.tuijie_mx_yh_jianjie);
        tuijie_mx_yh_zmty = (TextView) findViewById(R.id.tuijie_mx_yh_zmty);
        tuijie_mx_lin_wjrdt = (LinearLayout) findViewById(R.id.tuijie_mx_lin_wjrdt);
        tuijie_mx_tv_wjrdt = (TextView) findViewById(R.id.tuijie_mx_tv_wjrdt);
        tuijie_mx_wdty = (TextView) findViewById(R.id.tuijie_mx_wdty);
        tuijie_mx_pic = (ImageView) findViewById(R.id.tuijie_mx_pic);
        tuijie_mx_pic.setOnClickListener(this);
        tuijie_mx_wdtuanyuan_list = (ListView) findViewById(R.id.tuijie_mx_wdtuanyuan_list);
        mPullDownView = (PullDownListView) findViewById(R.id.tuijie_tuanyuan);
        mPullDownView.setRefreshListioner(this);
        // The list that receives the adapter is the one inside PullDownListView, replacing the
        // ListView found just above.
        tuijie_mx_wdtuanyuan_list = mPullDownView.mListView;
        loadMembers(10);
        // Enables load-more before any page has arrived; the refresh handlers later switch it off
        // when a page comes back empty.
        mPullDownView.setMore(true);
        tuijie_mx_lin_wjrdt.setOnClickListener(this);
        tuijie_mx_tv_wjrdt.setOnClickListener(this);
        tuijie_mx_yh_zmty.setOnClickListener(this);
        loadUserInfo();
    }

    /**
     * Fills the header with the leader's avatar, name, bio, join state and member count.
     */
    private void loadUserInfo() {
        new Thread() {
            public void run() {
                // Runs on the worker thread and blocks until the POST returns; the header is
                // filled only if the GET below succeeds.
                response_mx_grxx = GetPostUtil.sendPost(Contants.TUIJIE_WDXXT_ZJ_XXTXX, "&uid_p=" + mx_id + "&uid=" + iphone);
                try {
                    OkHttpClientManager.getAsyn(Contants.TUIJIE_WDXXT_ZJ_XXTXX + "&uid_p=" + mx_id + "&uid=" + iphone, new OkHttpClientManager.ResultCallback() {
                        @Override
                        public void onError(Request request, Exception e) {

                        }

                        @Override
                        public void onResponse(Object response) {

                            try {
                                // Parses the POST's stored text, not the callback's response
                                // argument.
                                JSONObject j1 = new JSONObject(response_mx_grxx);
                                String mImageUri = j1.getString("pic");
                                ImageLoader.getInstance().displayImage(mImageUri, tuijie_mx_yh_touxiang);
                                tuijie_mx_yh_name.setText(j1.getString("true_name"));
                                // A missing bio arrives as the literal text "null" and is shown as
                                // "暂无简介".
                                if (j1.getString("msg").equals("null")) {
                                    tuijie_mx_yh_jianjie.setText("暂无简介");
                                } else {
                                    tuijie_mx_yh_jianjie.setText(j1.getString("msg"));
                                }
                                huiyuan = j1.getString("yn_member").toString();
                                tuijie_mx_pic.setImageResource(R.mipmap.cjxxt);
                                // The button label chosen here, "已经加入" when yn_sublevel is "1", is
                                // what shenqingjiatuan later checks to decide whether to pay.
                                if (j1.getString("yn_sublevel").equals("1")) {
                                    tuijie_mx_yh_zmty.setText("已经加入");
                                } else {
                                    tuijie_mx_yh_zmty.setText("申请加入");
                                }
                                if (j1.getString("yn_member").toString().equals("0")) {
                                    tuijie_mx_pic.setImageResource(R.mipmap.cjxxt);
                                } else {
                                    tuijie_mx_pic.setImageResource(R.mipmap.cjxxt);
                                }
                                // For example, sublevel_num "12" shows "Ta的团员 (12)".
                                tuijie_mx_wdty.setText("Ta的团员" + " (" + j1.getString("sublevel_num") +")");

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
                super.run();
            }
        }.start();
    }

    /**
     * Loads page pages of the leader's members; the count argument is not read.
     */
    private void loadMembers(final int count) {
        new Thread() {
            public void run() {
                // The page number is read when the thread runs, so the increment made just before
                // the call in onRefresh or onLoadMore is already applied.
                response_tuijie_tuyuan = GetPostUtil.sendPost(Contants.TUIJIE_WDXXT_KTXXT, "&uid_p=" + mx_id + "&pageNo=" + pages);
                try {
                    OkHttpClientManager.getAsyn(Contants.TUIJIE_WDXXT_KTXXT + "&uid_p=" + mx_id + "&pageNo=" + pages, new OkHttpClientManager.ResultCallback() {
                        @Override
                        public void onError(Request request, Exception e) {

                        }

                        @Override
                        public void onResponse(Object response) {
                            try {
                                JSONObject j1 = new JSONObject(response_tuijie_tuyuan);
                                lists = j1.getString("list");
                                JSONArray jsonArrays = new JSONArray(lists);
                                // Each array element is one list row holding up to five members
                                // under the keys account1 to account5.
                                for (int j = 0; j < jsonArrays.length(); j++) {
                                    JSONObject jsonObject = (JSONObject) jsonArrays.get(j);
                                    tuanyuan ty = new tuanyuan();
                                    // getString returns "null" for a JSON null, so an empty slot
                                    // is skipped and that tuanyuan's fields for the slot are never
                                    // set.
                                    if (!jsonObject.getString("account1").equals("null")) {
                                        String lmx1 = jsonObject.getString("account1");
                                        JSONObject js1 = new JSONObject(lmx1);
                                        System.out.println(  "qqqqqqq1==" + js1.getString("pic"));
                                        ty.setPic(js1.getString("pic"));
                                        ty.setId(js1.getString("uid"));
                                        ty.setName(js1.getString("nick_name"));
                                    }
                                    if (!jsonObject.getString("account2").equals("null")) {
                                        String lmx1 = jsonObject.getString("account2");
                                        JSONObject js2 = new JSONObject(lmx1);
                                        System.out.println(  "qqqqqqq2==" + js2.getString("pic"));
                                        ty.setPic2(js2.getString("pic"));
                                        ty.setId2(js2.getString("uid"));
                                        ty.setName2(js2.getString("nick_name"));
                                    }
                                    if (!jsonObject.getString("account3").equals("null")) {
                                        String lmx1 = jsonObject.getString("account3");
                                        JSONObject js3 = new JSONObject(lmx1);
                                        System.out.println(  "qqqqqqq3==" + js3.getString("pic"));
                                        ty.setPic3(js3.getString("pic"));
                                        ty.setId3(js3.getString("uid"));
                                        ty.setName3(js3.getString("nick_name"));
                                    }
                                    if (!jsonObject.getString("account4").equals("null")) {
                                        String lmx1 = jsonObject.getString("account4");
                                        JSONObject js4 = new JSONObject(lmx1);
                                        System.out.println(  "qqqqqqq4==" + js4.getString("pic"));
                                        ty.setPic4(js4.getString("pic"));
                                        ty.setId4(js4.getString("uid"));
                                        ty.setName4(js4.getString("nick_name"));
                                    }
                                    if (!jsonObject.getString("account5").equals("null")) {
                                        String lmx1 = jsonObject.getString("account5");
                                        JSONObject js5 = new JSONObject(lmx1);
                                        System.out.println(  "qqqqqqq==" + js5.getString("pic"));
                                        ty.setPic5(js5.getString("pic"));
                                        ty.setId5(js5.getString("uid"));
                                        ty.setName5(js5.getString("nick_name"));
                                    }
                                    // The row is added even when all five slots are empty.
                                    lie_lists.add(ty);
                                }
                                System.out.println("赵一鸣");
                                // The adapter wraps lie_lists itself, so it covers the rows from
                                // earlier pages as well as this one.
                                myAdapters = new MyAdapters(TuijieMingxingtuanzhangActivity.this, lie_lists);
                                tuijie_mx_wdtuanyuan_list.setAdapter(myAdapters);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }

                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
                super.run();
            }
        }.start();
    }

    @Override
    public void onRefresh() {
        // After 1.5 s, pull-to-refresh loads the next page instead of reloading page one.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {

                // Uses the previous page's list text: an empty "[]" is 2 characters, so it stops
                // paging, while any array with a member object is longer than 5.
                if (lists.length()>5) {

                    pages++;
                    loadMembers(10);
                    // Completion is reported right after the load is started, without waiting for
                    // the response.
                    mPullDownView.onRefreshComplete();
                    mPullDownView.setMore(true);
                } else {
                    mPullDownView.onRefreshComplete();
                    mPullDownView.setMore(false);
                    Toast.makeText(TuijieMingxingtuanzhangActivity.this, "没有更多数据", Toast.LENGTH_SHORT).show();

                }

            }
        }, 1500);
    }

    @Override
    public void onLoadMore() {
        // Same rule as onRefresh: another page is requested only when the last "list" text is
        // longer than 5 characters.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (lists.length()>5)  {

                    pages++;
                    loadMembers(10);
                    mPullDownView.onLoadMoreComplete();
                    // lists has not changed since the check above, so this always enables
                    // load-more.
                    if (lists.length()>5) {
                        mPullDownView.setMore(true);
                    }
                } else {
                    mPullDownView.onLoadMoreComplete();
                    if (lists.length()<=5) {
                        mPullDownView.setMore(false);
                    }
                    Toast.makeText(TuijieMingxingtuanzhangActivity.this, "没有更多数据", Toast.LENGTH_SHORT).show();

                }
            }
        }, 1500);
    }

    /**
     * Binds each tuanyuan to a row layout with five slots, each showing an avatar, an id and a
     * nickname.
     */
    public class MyAdapters extends BaseAdapter {
        private List<tuanyuan> list;
        private Context context;

        public MyAdapters(Context context, List<tuanyuan> list) {
            this.list = list;
            this.context = context;

        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The row's position doubles as its id.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder = null;
            // Inflates and caches the fifteen child views only for new rows; recycled rows get
            // their ViewHolder back from the tag.
            if (convertView == null) {

                viewHolder = new ViewHolder();
                convertView = LayoutInflater.from(context).inflate(R.layout.item_wdty, null);
                System.out.println("科比");
                viewHolder.ty_pic1 = (RoundImageView) convertView.findViewById(R.id.ty_pic1);
                viewHolder.ty_id1 = (TextView) convertView.findViewById(R.id.tuanyuan_id1);
                viewHolder.ty_name1 = (TextView) convertView.findViewById(R.id.tuanyuan_name1);

                viewHolder.ty_pic2 = (RoundImageView) convertView.findViewById(R.id.ty_pic2);
                viewHolder.ty_id2 = (TextView) convertView.findViewById(R.id.tuanyuan_id2);
                viewHolder.ty_name2 = (TextView) convertView.findViewById(R.id.tuanyuan_name2);

                viewHolder.ty_pic3 = (RoundImageView) convertView.findViewById(R.id.ty_pic3);
                viewHolder.ty_id3 = (TextView) convertView.findViewById(R.id.tuanyuan_id3);
                viewHolder.ty_name3 = (TextView) convertView.findViewById(R.id.tuanyuan_name3);

                viewHolder.ty_pic4 = (RoundImageView) convertView.findViewById(R.id.ty_pic4);
                viewHolder.ty_id4 = (TextView) convertView.findViewById(R.id.tuanyuan_id4);
                viewHolder.ty_name4 = (TextView) convertView.findViewById(R.id.tuanyuan_name4);

                viewHolder.ty_pic5 = (RoundImageView) convertView.findViewById(R.id.ty_pic5);
                viewHolder.ty_id5 = (TextView) convertView.findViewById(R.id.tuanyuan_id5);
                viewHolder.ty_name5 = (TextView) convertView.findViewById(R.id.tuanyuan_name5);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            // All five slots are rewritten on every bind, so a recycled row does not keep the
            // previous row's members.
            tuanyuan tys = list.get(position);

            String mImageUri = tys.getPic();
            ImageLoader.getInstance().displayImage(mImageUri, viewHolder.ty_pic1);
            System.out.println("qwa==" + tys.getPic());
            viewHolder.ty_id1.setText(tys.getId());
            viewHolder.ty_name1.setText(tys.getName());

            String mImageUri2 = tys.getPic2();
            ImageLoader.getInstance().displayImage(mImageUri2, viewHolder.ty_pic2);
            viewHolder.ty_id2.setText(tys.getId2());
            viewHolder.ty_name2.setText(tys.getName2());

            String mImageUri3 = tys.getPic3();
            ImageLoader.getInstance().displayImage(mImageUri3, viewHolder.ty_pic3);
            viewHolder.ty_id3.setText(tys.getId3());
            viewHolder.ty_name3.setText(tys.getName3());

            String mImageUri4 = tys.getPic4();
            ImageLoader.getInstance().displayImage(mImageUri4, viewHolder.ty_pic4);
            viewHolder.ty_id4.setText(tys.getId4());
            viewHolder.ty_name4.setText(tys.getName4());

            String mImageUri5 = tys.getPic5();
            ImageLoader.getInstance().displayImage(mImageUri5, viewHolder.ty_pic5);
            viewHolder.ty_id5.setText(tys.getId5());
            System.out.println("图片+" + tys.getPic5());
            viewHolder.ty_name5.setText(tys.getName5());
            return convertView;
        }

        /**
         * Holds the three views for each of the five slots, stored as the row's tag.
         */
        class ViewHolder {
            public RoundImageView ty_pic1;
            public TextView ty_id1;
            public TextView ty_name1;

            public RoundImageView ty_pic2;
            public TextView ty_id2;
            public TextView ty_name2;

            public RoundImageView ty_pic3;
            public TextView ty_id3;
            public TextView ty_name3;

            public RoundImageView ty_pic4;
            public TextView ty_id4;
            public TextView ty_name4;

            public RoundImageView ty_pic5;
            public TextView ty_id5;
            public TextView ty_name5;

        }
    }

    /**
     * Closes the screen; the View parameter gives it the click-handler signature.
     */
    public void back(View view) {
        this.finish();
    }

    @Override
    public void onClick(View v) {
        // Passes the click to the private startActivity(View) overload, chosen over the Intent
        // version by its parameter type.
        startActivity(v);
    }

    /**
     * Maps each clicked view id to an action: applying to join, or opening one of the team
     * screens.
     */
    private void startActivity(View v) {
        switch (v.getId()) {
            case R.id.tuijie_mx_yh_zmty:
                shenqingjiatuan();
                break;
            case R.id.tuijie_mx_pic:
                startActivity(new Intent(TuijieMingxingtuanzhangActivity.this, MeXxttxxtActivity.class));
                break;
            case R.id.tuijie_mx_lin_wjrdt:
                startActivity(new Intent(TuijieMingxingtuanzhangActivity.this, MeXuexituanActivity.class));
                break;
            case R.id.tuijie_mx_tv_wjrdt:
                startActivity(new Intent(TuijieMingxingtuanzhangActivity.this, MeXuexituanActivity.class));
                break;
            case R.id.wdxxt_pic:
                // huiyuan is set only by the profile response, so this case depends on that load
                // having finished.
                if (huiyuan.equals("0")) {
                    startActivity(new Intent(TuijieMingxingtuanzhangActivity.this, MeXxttxxtActivity.class));
                }
                break;
        }
    }

    /**
     * Sends the join application for the current viewer and leader, then decides between a toast
     * and payment.
     */
    private void shenqingjiatuan() {

        new Thread() {
            public void run() {
                // This body starts with "uid_p=" and no leading "&", unlike the other requests in
                // this class.
                response_sqjr_xxt = GetPostUtil.sendPost(Contants.ME_SHENQINGJIARUXUEXITUAN, "uid_p=" + mx_id + "&uid_s=" + iphone);
                try {
                    JSONObject j1 = new JSONObject(response_sqjr_xxt.toString());
                    String state = j1.getString("state");
                    money = j1.getString("money");
                    ordernumber = j1.getString("ordernumber");
                    String hym = "xuexituan";
                    String cs = "2";
                    // Uses the label set by loadUserInfo, so before the profile has loaded the
                    // layout's default text decides the outcome.
                    if (tuijie_mx_yh_zmty.getText().toString().equals("已经加入")){
                        // Toasts need the main thread's looper
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(TuijieMingxingtuanzhangActivity.this,"您已经是该团团员",Toast.LENGTH_SHORT).show();
                            }
                        });
                    }else {
                        Intent intent = new Intent();
                        // Appends a literal "0" to the server's amount string, e.g. "9.9" becomes
                        // "9.90".
                        intent.putExtra("money", money + "0");
                        intent.putExtra("ddh", ordernumber);
                        intent.putExtra("cs", cs);
                        intent.putExtra("zxfs", hym);
                        System.out.println("money==" + money);
                        System.out.println("dingdanhao==" + ordernumber);
                        System.out.println("hym==" + hym);
                        // PayDemoActivity gets the amount, the order number ("ddh"), the category
                        // "cs" = "2" and the type "zxfs" = "xuexituan".
                        intent.setClass(TuijieMingxingtuanzhangActivity.this, PayDemoActivity.class);
                        startActivity(intent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                super.run();
            }
        }.start();

    }
}
