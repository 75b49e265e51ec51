/*
 * Lists the experts the user follows, page by page, in a pull-down list, and lets each row
 * unfollow its expert. init starts a thread that POSTs the page number and user id into
 * response_wdgz, then issues a GET whose callback parses that stored reply's "list" array into
 * lie_lists and binds a new adapter. onRefresh and onLoadMore wait 1.5 seconds, then reset or
 * increment pages and call init, depending on the character length of the last list string. pages,
 * lists and lie_lists are shared between the worker threads, the HTTP callback and the main-thread
 * handlers.
 */
package lmx.jiahexueyuan.com.Activity.me;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import lmx.jiahexueyuan.com.object.wdgz;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Description:
 * 我的关注
 */
public class MeguanzhuActivity extends AppCompatActivity implements PullDownListView.OnRefreshListioner {
    ListView list_wdgz;
    private PullDownListView mPullDownView;
    MyAdapter myAdapter;
    String response_qxgz;
    String iphone;
    String response_wdgz;
    /**
     * Starts as "[]" (2 characters), so the length checks in onRefresh and onLoadMore see no data
     * until a load stores a longer string.
     */
    String lists = "[]";
    String response_qq;
    TextView me_wdgz_zwsj;
    private Handler mHandler = new Handler();
    /**
     * Page numbers start at 1; a load of page 1 clears lie_lists, and later pages append to it.
     */
    int pages = 1;
    /**
     * The same list instance is handed to every new MyAdapter, so it accumulates rows across
     * pages.
     */
    final List<wdgz> lie_lists = new ArrayList<wdgz>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_meguanzhu);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

        SharedPreferences sharedPreferences = getSharedPreferences("info", Context.MODE_PRIVATE);
        iphone = sharedPreferences.getString("iphone", iphone);
        System.out.println("个人id==" + iphone);
        if (iphone == null) {
            SharedPreferences sharedPreferences_number = getSharedPreferences("ThreeAccount_numbers", Context.MODE_PRIVATE);
            iphone = sharedPreferences_number.getString("Three_numbers", response_qq);
            System.out.println("您获得的第三方账号是qqqq：" + iphone);
        }
        lmx();
    }

    private void lmx() {
        list_wdgz = (ListView) findViewById(R.id.list_wdgz);

        me_wdgz_zwsj = (TextView) findViewById(R.id.me_wdgz_zwsj);

        mPullDownView = (PullDownListView) findViewById(R.id.sreach_wdgz);
        mPullDownView.setRefreshListioner(this);
        // Replaces the ListView found above with the one held by PullDownListView, which is where
        // the adapter is set.
        list_wdgz = mPullDownView.mListView;
        init(10);
        mPullDownView.setMore(true);

    }

    /**
     * Only starts a thread and returns, so callers continue before any data arrives.
     */
    private void init(int n) {
        new Thread() {
            @Override
            public void run() {
                /**
                 * 查询我关注的专家的接口,参数说明：
                 *  pageNo表示页码，uid表示用户id
                 */
                response_wdgz = GetPostUtil.sendPost(Contants.ME_WDGZ, "pageNo=" + pages + "&uid=" + iphone);
                System.out.println("请求的数据66:" + Contants.ME_WDGZ + "pageNo=" + pages + "&uid=" + iphone);
                try {
                    OkHttpClientManager.getAsyn(Contants.ME_WDGZ + "pageNo=" + pages + "&uid=" + iphone, new OkHttpClientManager.ResultCallback() {
                        @Override
                        public void onError(Request request, Exception e) {

                        }

                        @Override
                        public void onResponse(Object response) {

                            try {
                                System.out.println("科比退役？？？？？？？？？？？？？？");
                                // Parses response_wdgz from the blocking POST, not the response
                                // argument of this GET.
                                JSONObject j1 = new JSONObject(response_wdgz.toString());
                                lists = j1.getString("list");
                                System.out.println("list==:" + lists);
                                // Compares characters, not items: "[]" is 2 characters and shows
                                // the empty-state text, while any array string of 10 or more
                                // characters is parsed.
                                if (lists.length() < 10) {
                                    me_wdgz_zwsj.setVisibility(View.VISIBLE);
                                } else {

                                    JSONArray jsonArrays = new JSONArray(lists);
                                    if (pages == 1) lie_lists.clear();
                                    for (int i = 0; i < jsonArrays.length(); i++) {
                                        JSONObject jsonObject = (JSONObject) jsonArrays.get(i);
                                        System.out.println("长度==" + jsonArrays.length());
                                        wdgz gz = new wdgz();
                                        // getString throws if a key is missing; the catch below
                                        // then stops the loop, and rows added before it stay in
                                        // lie_lists without a new adapter being set.
                                        gz.setPic(jsonObject.getString("ePic"));
                                        gz.setName(jsonObject.getString("eNickName"));
                                        gz.setGzsj(jsonObject.getString("add_datetime"));
                                        gz.setEid(jsonObject.getString("expert_id"));
                                        gz.setId(jsonObject.getString("id"));
                                        System.out.println("标题:" + jsonObject.getString("eNickName"));
                                        lie_lists.add(gz);
                                    }
                                    // A fresh adapter over the shared lie_lists is bound after
                                    // every successful parse.
                                    myAdapter = new MyAdapter(MeguanzhuActivity.this, lie_lists);
                                    list_wdgz.setAdapter(myAdapter);
                                }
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
        // mHandler is created with the activity on the main thread, so this runs there after 1.5
        // seconds and can touch views and show toasts.
        mHandler.postDelayed(new Runnable() {

            @Override
            public void run() {
                // Any stored array string longer than 5 characters counts as data;
                // onRefreshComplete is called right after init starts its thread, not after the
                // new page is parsed.
                if (lists.length() > 5) {
                    pages = 1;
                    init(10);
                    mPullDownView.onRefreshComplete();
                    mPullDownView.setMore(true);
                } else {
                    mPullDownView.onRefreshComplete();
                    mPullDownView.setMore(false);
                    Toast.makeText(MeguanzhuActivity.this, "没有更多数据", Toast.LENGTH_SHORT).show();
                }

            }
        }, 1500);
    }

    @Override
    public void onLoadMore() {
        mHandler.postDelayed(new Runnable() {

            @Override
            public void run() {

                // Decides from the previous load's lists value, then increments pages before init
                // requests the next page.
                if (lists.length() > 5) {
                    pages++;
                    init(10);
                    mPullDownView.onLoadMoreComplete();

                    // init has only started its thread, so this check does not wait for the new
                    // page.
                    if (lists.length() > 5) {
                        mPullDownView.setMore(true);    //如果设置为ture的话，当拉到底部的时候会继续调用此方法来获取更多数据
                    }
                } else {
                    mPullDownView.onLoadMoreComplete();
                    if (lists.length() <= 5) {
                        mPullDownView.setMore(false);
                    }
                    Toast.makeText(MeguanzhuActivity.this, "没有更多数据", Toast.LENGTH_SHORT).show();
                }

            }
        }, 1500);
    }


    /**
     * Holds a reference to the list it is given, so changes made to lie_lists show after the
     * adapter is notified.
     */
    public class MyAdapter extends BaseAdapter {
        private List<wdgz> list;
        private Context context;

        public MyAdapter(Context context, List<wdgz> list) {
            super();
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
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            // A new row is inflated once and its child views are cached in a ViewHolder in the
            // tag; a recycled row reuses them through getTag.
            if (convertView == null) {
                viewHolder = new ViewHolder();


                convertView = LayoutInflater.from(context).inflate(R.layout.item_wdgz, null);
                viewHolder.gz_pic = (ImageView) convertView.findViewById(R.id.me_img_wdgz);
                viewHolder.gz_name = (TextView) convertView.findViewById(R.id.me_zj_name);
                viewHolder.gz_shijian = (TextView) convertView.findViewById(R.id.me_zj_zc);
                viewHolder.gz_id = (TextView) convertView.findViewById(R.id.tz);
                // The expert id is kept as the text of this view, and the unfollow click reads it
                // back from there.
                viewHolder.gz_eid = (TextView) convertView.findViewById(R.id.me_zj_mc);

                viewHolder.gz_qxgz = (TextView) convertView.findViewById(R.id.tv_quxiaoguamzhu);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();


            }

            wdgz wgz = list.get(position);

            String mImageUri = wgz.getPic();

            //专家头像
            ImageLoader.getInstance().displayImage(mImageUri, viewHolder.gz_pic);
            //专家名字
            viewHolder.gz_name.setText(wgz.getName());
            //关注时间
            viewHolder.gz_shijian.setText(wgz.getGzsj());
            //关注id
            viewHolder.gz_id.setText(wgz.getId());
            //专家id
            viewHolder.gz_eid.setText(wgz.getEid());

            //取消关注
            final View finalConvertView = convertView;
            // Set again on every getView call, so a recycled row's button reads the expert id that
            // row currently shows.
            viewHolder.gz_qxgz.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new Thread() {
                        @Override
                        public void run() {

                            // Reads the id at click time from the captured row view.
                            TextView eid = (TextView) finalConvertView.findViewById(R.id.me_zj_mc);
                            String eids = eid.getText().toString();
                            System.out.println("eid数据:" + eids);

                            /**
                             *取消关注某个专家的接口
                             * eid表示专家id，uid表示用户id
                             */

                            response_qxgz = GetPostUtil.sendPost(Contants.ME_QXGZ, "&eid=" + eids + "&uid=" + iphone);
                            System.out.println("请求的数据77:" + response_qxgz);

                            // Success is a reply of exactly "1"; nothing is removed from lie_lists
                            // here, so notifyDataSetChanged on the most recently bound adapter
                            // redraws the same rows.
                            if (response_qxgz.equals("1")) {
                                runOnUiThread(new Runnable() { public void run() { Toast.makeText(MeguanzhuActivity.this, "取消成功", Toast.LENGTH_SHORT).show(); myAdapter.notifyDataSetChanged(); } });

                            } else {
                                runOnUiThread(new Runnable() { public void run() { Toast.makeText(MeguanzhuActivity.this, "取消失败", Toast.LENGTH_SHORT).show(); } });
                            }


                            super.run();
                        }

                    }.start();

                }
            }); //取消关注


            return convertView;
        }


        class ViewHolder {//关注定义

            public TextView gz_shijian;
            public ImageView gz_pic;
            public TextView gz_name;
            public TextView gz_id;
            public TextView gz_eid;

            public TextView gz_qxgz;

        }


    }

    public void back(View view) {
        finish();
    }

}
