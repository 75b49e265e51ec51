/*
 * Shows a paged, pull-to-refresh list of recommended study groups and lets the user open one.
 * onCreate resolves the user identifier from shared preferences, then init wires the views and lmx
 * fetches the current page on a worker thread. lmx turns the JSON "list" array into xuexituan rows
 * in lie_lists and binds them through MyAdapter. The refresh and load-more callbacks adjust the
 * shared pages counter and call lmx again, judging whether more data exists from the last parsed
 * lists string. Tapping a row reads the uid stored in that row's hidden TextView and starts the
 * detail screen with it.
 */
package lmx.jiahexueyuan.com.Activity.Indext;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.squareup.okhttp.Request;

import java.util.ArrayList;
import java.util.List;

import lmx.jiahexueyuan.com.Contants;
import lmx.jiahexueyuan.com.GetPostUtil;
import lmx.jiahexueyuan.com.OkHttpClientManager;
import lmx.jiahexueyuan.com.R;
import lmx.jiahexueyuan.com.listview.PullDownListView;
import lmx.jiahexueyuan.com.object.xuexituan;

import org.json.JSONArray;
import org.json.JSONObject;

public class TuijieGengduoxuexituanActivity extends AppCompatActivity implements View.OnClickListener,PullDownListView.OnRefreshListioner {


    /**
     * Never assigned here, so it stays null and only serves as the default when reading the
     * third-party account number.
     */
    String response_qq;
    /**
     * User identifier sent as the uid parameter of every page request; null when neither
     * preference file holds a value.
     */
    String iphone;

    String response_gdxxt;
    String uid;
    int page;
    MyAdapter myAdapter ;
    ListView tuijie_gdxxt_list;
     /**
      * Raw "list" array text from the most recent parsed response; onRefresh and onLoadMore test
      * its length to decide whether more pages exist, and it is null until a load succeeds.
      */
     String lists;
    /**
     * Backing list shared by reference with each MyAdapter; it is cleared only when page 1 loads,
     * otherwise new rows are appended.
     */
    final List<xuexituan> lie_lists = new ArrayList<>();
    ImageView cuoyicuoxuexituan;
    private PullDownListView mPullDownView;
    /**
     * Created with the activity on the main thread, so the delayed refresh and load-more runnables
     * run there and may touch views.
     */
    private Handler mHandler = new Handler();
    /**
     * One-based page number put into pageNo; refresh resets it to 1 and load-more increments it
     * before calling lmx.
     */
    int pages=1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tuijie_gengduoxuexituan);
        // 内容延伸到状态栏下方
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        SharedPreferences sharedPreferences = getSharedPreferences("info",MODE_PRIVATE);
        // The default is the still-null field, so a missing key yields null and triggers the
        // fallback below.
        iphone=sharedPreferences.getString("iphone",iphone);
        //第三方账号登录
        if(iphone==null){
            SharedPreferences sharedPreferences_number= getSharedPreferences("ThreeAccount_numbers",MODE_PRIVATE);
            // If this key is also missing, iphone stays null and requests carry the text uid=null
            // through string concatenation.
            iphone=sharedPreferences_number.getString("Three_numbers",response_qq);
        }
        init();

    }



    private void init() {
        cuoyicuoxuexituan= (ImageView) findViewById(R.id.cuoyicuoxuexituan);
        cuoyicuoxuexituan.setOnClickListener(this);
        tuijie_gdxxt_list= (ListView) findViewById(R.id.tuijie_gdxxt_list);
        mPullDownView = (PullDownListView) findViewById(R.id.tuijie_gengduoxuexituan);
        mPullDownView.setRefreshListioner(this);
        // Replaces the list found by id with the pull-down container's own list, so the adapter
        // and click listener attach to that one.
        tuijie_gdxxt_list=mPullDownView.mListView;
        //加载数据
        lmx(10);

        mPullDownView.setMore(true);
    }
    /**
     * Loads the page given by pages on a new thread: a blocking POST fetches the body, and only a
     * body longer than 10 characters is parsed, while shorter replies are reported with a toast as
     * no more data.
     */
    private  void lmx(final int showLine) {
        new Thread() {
            @Override
            public void run() {
                response_gdxxt = GetPostUtil.sendPost(Contants.TUIJIE_GDXXT, "pageNo="+pages+"&showLine=10&uid=" + iphone);


                if (response_gdxxt.length()> 10) {
                    try {
                        // The asynchronous GET to the same address triggers the parsing; its
                        // callback reads response_gdxxt, the POST body, and does not read its own
                        // response argument.
                        OkHttpClientManager.getAsyn(Contants.TUIJIE_GDXXT + "pageNo="+pages+"&showLine=10&uid=" + iphone, new OkHttpClientManager.ResultCallback() {
                            @Override
                            public void onError(Request request, Exception e) {
                            }

                            @Override
                            public void onResponse(Object response) {

                                try {
                                    JSONObject j1 = new JSONObject(response_gdxxt); // 转换为JSON对象
                                    lists = j1.getString("list");
                                    JSONArray jsonArrays = new JSONArray(lists);
                                    // Page 1 means a first load or a refresh, so old rows are
                                    // dropped; rows from pageNo=2 are appended after the page 1
                                    // rows.
                                    if (pages == 1) lie_lists.clear();
                                    for (int i = 0; i < jsonArrays.length(); i++) {
                                        JSONObject jsonObject = (JSONObject) jsonArrays.get(i);
                                        xuexituan xxt = new xuexituan();
                                        xxt.setPic(jsonObject.getString("pic")); // 获取相应的值
                                        xxt.setName(jsonObject.getString("true_name"));
                                        xxt.setZhiwei(jsonObject.getString("msg"));
                                        xxt.setSqjr(jsonObject.getString("yn_sublevel")); // 获取相应的值
                                        xxt.setId(jsonObject.getString("uid"));
                                        lie_lists.add(xxt);
                                    }
                                    // A new adapter over the same lie_lists is set after every
                                    // page, so the list shows all accumulated rows.
                                    myAdapter = new MyAdapter(TuijieGengduoxuexituanActivity.this, lie_lists);
                                    tuijie_gdxxt_list.setAdapter(myAdapter);
                                    tuijie_gdxxt_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                        @Override
                                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                            // The hidden id TextView filled in getView carries the
                                            // row's uid, so the click needs no lookup in
                                            // lie_lists.
                                            TextView tuijie_xuexituan_zj_eid = (TextView) view.findViewById(R.id.tuijie_xuexituan_zj_eid);
                                            uid = tuijie_xuexituan_zj_eid.getText().toString();
                                            Intent i = new Intent();
                                            i.putExtra("v1", uid);
                                            i.setClass(TuijieGengduoxuexituanActivity.this, TuijieMingxingtuanzhangActivity.class);
                                            startActivity(i);
                                        }
                                    });


                                } catch (Exception e) {
                                    // A missing "list" key fails before lie_lists is touched; a
                                    // bad item stops the loop with earlier items already added but
                                    // the adapter not reset.
                                    e.printStackTrace();
                                }
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                else{
                    // Toast必须在主线程显示
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(TuijieGengduoxuexituanActivity.this,"没有更多数据",Toast.LENGTH_SHORT).show();
                        }
                    });
                }

                super.run();
            }
        }.start();
    }

    @Override
    public void onClick(View v) {
        // Delegates to the private overload, which picks a target by view id.
        startActivity(v);
    }

    private void startActivity(View v) {
        switch (v.getId()){
            case R.id.cuoyicuoxuexituan:
                // Opens TuijieXuexitianXiangqingActivity; clicks from any other view id fall to
                // default and do nothing.
                startActivity(new Intent(this,TuijieXuexitianXiangqingActivity.class));
                break;
            default:
                break;
        }

    }
    @Override
    public void onRefresh() {
        mHandler.postDelayed(new Runnable() {
            public void run() {
                // lists still holds the previous response because lmx runs asynchronously; an
                // empty array "[]" has 2 characters, so it takes the else branch and turns loading
                // more off.
                if(lists!=null&&lists.length()>5){
                    pages=1;
                    lmx(10);
                    // Called right after lmx starts its thread, so the refresh header hides before
                    // the new page arrives.
                    mPullDownView.onRefreshComplete();
                    mPullDownView.setMore(true);
                }else{
                    mPullDownView.onRefreshComplete();
                    mPullDownView.setMore(false);
                    Toast.makeText(TuijieGengduoxuexituanActivity.this,"没有更多数据",Toast.LENGTH_SHORT).show();
                }



            }
        }, 1500);
    }



    @Override
    public void onLoadMore() {
        mHandler.postDelayed(new Runnable() {
            public void run() {
                if(lists!=null&&lists.length()>5){
                    // Example: after page 1 is shown, pages becomes 2 and the request carries
                    // pageNo=2, whose rows are appended because the clear only happens for page 1.
                    pages++;
                    lmx(10);
                    mPullDownView.onLoadMoreComplete();
                    if(lists.length()>5) {
                        mPullDownView.setMore(true);
                    }
                }else{
                    mPullDownView.onLoadMoreComplete();
                    // Here lists is null or at most 5 characters, so load-more is switched off.
                    if(lists==null||lists.length()<=5) {
                        mPullDownView.setMore(false);
                    }
                    Toast.makeText(TuijieGengduoxuexituanActivity.this,"没有更多数据",Toast.LENGTH_SHORT).show();
                }
            }
        }, 1500);
    }
    //列表
    public class MyAdapter extends BaseAdapter {
        private List<xuexituan> list;
        private Context context;

        public MyAdapter(Context context, List<xuexituan> list) {
            this.list = list;
            this.context = context;
        }
        @Override
        public int getCount() {
            // Counts the shared lie_lists, so rows appended to it are included on the next layout
            // pass.
            return list.size();
        }
        @Override
        public Object getItem(int position) {
            return list.get(position);
        }
        @Override
        public long getItemId(int position) {
            // The position doubles as the id, so ids change when a refresh clears and reloads the
            // list.
            return position;
        }
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder = null;
            // Inflates and caches the child views only for a fresh row; recycled rows reuse the
            // holder stored in the tag.
            if (convertView == null) {
                viewHolder = new ViewHolder();
                convertView = LayoutInflater.from(context).inflate(R.layout.item_gdxxt_list, null);
                viewHolder.xxt_pic= (ImageView) convertView.findViewById(R.id.tuijie_xuexituan_zj_touxiang);
                viewHolder.xxt_name= (TextView) convertView.findViewById(R.id.tuijie_xuexituan_zj_name);
                viewHolder.xxt_weizhi= (TextView) convertView.findViewById(R.id.tuijie_xuexituan_zj_guanzhu);
                viewHolder.xxt_sqjr=(TextView) convertView.findViewById(R.id.tuijie_xuexituan_guanzhu);
                viewHolder.xxt_id=(TextView) convertView.findViewById(R.id.tuijie_xuexituan_zj_eid);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            // 为items赋值
            xuexituan xx = list.get(position);
            String mImageUri = xx.getPic();
            ImageLoader.getInstance().displayImage(mImageUri, viewHolder.xxt_pic);
            viewHolder.xxt_name.setText(xx.getName());
            viewHolder.xxt_weizhi.setText(xx.getZhiwei());
            // Stores the uid in the row's hidden id field for the item click handler to read back.
            viewHolder.xxt_id.setText(xx.getId());
            String sqjr = xx.getSqjr();
            // Only the exact string "1" shows 已加入; any other value, including null, shows 申请加入.
            if ("1".equals(sqjr)) {
                viewHolder.xxt_sqjr.setText("已加入");
            } else {
                viewHolder.xxt_sqjr.setText("申请加入");
            }
            return convertView;
        }
        /**
         * Holds the five child views of one row so getView avoids repeated findViewById calls.
         */
        class ViewHolder {
            public ImageView xxt_pic;
            public TextView xxt_name;
            public TextView xxt_weizhi;
            public TextView xxt_sqjr;
            public TextView xxt_id;
        }
    }
    /**
     * Ends this activity, returning to the previous screen on the back stack.
     */
    public void back(View view) {
        this.finish();
    }

}
