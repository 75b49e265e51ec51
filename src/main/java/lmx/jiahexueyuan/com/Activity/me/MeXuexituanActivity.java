/*
 * Shows a paged list of entries, each with a picture, user id, nickname and message, inside a
 * pull-down list with refresh and load-more. onCreate resolves the user id, and lmx binds the
 * PullDownListView, registers this activity as its listener and fetches page 1. init posts on a
 * worker thread; its callback parses the "list" array into xuext items, clears the shared
 * lie_lists on page 1 and appends otherwise, then rebinds the adapter. onRefresh and onLoadMore
 * wait 1.5 seconds, judge from the last raw list text whether more data exists, adjust pages and
 * call init again.
 */
package lmx.jiahexueyuan.com.Activity.me;

import android.content.Context;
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
import lmx.jiahexueyuan.com.object.xuext;

import org.json.JSONArray;
import org.json.JSONObject;

public class MeXuexituanActivity extends AppCompatActivity implements PullDownListView.OnRefreshListioner{

    String iphone,response_wdxxt_xxt,response_qq;
    ListView list_xxt;
    /**
     * Holds the raw text of the latest "list" field. It starts as "[]" (length 2), so the refresh
     * and load-more checks, which need more than 5 characters, see no data until a response with
     * at least one entry arrives.
     */
    String  lists = "[]";
    MyAdapter myAdapter;
    /**
     * 1-based page number sent as pageNo. It is reset to 1 on refresh and incremented on
     * load-more.
     */
    int pages = 1;
    private Handler mHandler = new Handler();
    private PullDownListView mPullDownView;
    /**
     * Shared final list that every adapter is built on. Page 1 clears it and later pages append to
     * it.
     */
    final List<xuext> lie_lists = new ArrayList<xuext>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_me_xuexituan);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        SharedPreferences preferences = getSharedPreferences(
                "info", MODE_PRIVATE);
        iphone = preferences.getString("iphone", iphone);
        System.out.println("个人id=="+iphone);
        // The same two-step lookup as the other screens: both defaults are still null here, so the
        // id is null only when neither key exists.
        if(iphone==null){
            SharedPreferences sharedPreferences_number = getSharedPreferences("ThreeAccount_numbers", MODE_PRIVATE);
            iphone = sharedPreferences_number.getString("Three_numbers", response_qq);
            System.out.println("您获得的第三方账号是qqqq："+iphone);
        }
        lmx();

    }

    public void lmx(){
        list_xxt=(ListView)findViewById(R.id.list_xxt);
        mPullDownView = (PullDownListView) findViewById(R.id.sreach_xxt);
        mPullDownView.setRefreshListioner(this);
        // The ListView found by id is replaced by the one inside PullDownListView, so adapters go
        // to the list the pull-down view manages.
        list_xxt = mPullDownView.mListView;
        // Page 1 is requested at once. setMore(true) then enables load-more before any result has
        // arrived.
        init(10);
        mPullDownView.setMore(true);

    }

    private void init(final int pageSize) {
        // The page sent is whatever pages holds when this thread builds the request, not its value
        // when init was called.
        new Thread() {


            public void run() {
                // Blocking POST with uid, the current page and 10 rows. The body is kept in
                // response_wdxxt_xxt for the callback.
                response_wdxxt_xxt = GetPostUtil
                        .sendPost(Contants.ME_WDXXT_XXT_LIEBIAO, "&uid="
                                + iphone+ "&pageNo="+pages+"&showLine=10");
                System.out.println("请求的数据66:" + response_wdxxt_xxt);


                try {

                    // As on the saved-items screen, onResponse ignores its argument and parses the
                    // POST body stored above.
                    OkHttpClientManager
                            .getAsyn(Contants.ME_WDXXT_XXT_LIEBIAO + "&uid="+iphone+"&pageNo="+pages+"&showLine=10", new OkHttpClientManager.ResultCallback() {
                                @Override
                                public void onError(Request request, Exception e) {

                                }

                                @Override
                                public void onResponse(Object response) {
                                    try {

                                        JSONObject j1 = new JSONObject(response_wdxxt_xxt.toString());
                                        // Stored in the field so that onRefresh and onLoadMore can
                                        // later judge whether the last response held any entries.
                                        lists = j1.getString("list");
                                        System.out.println("list==s:" + lists);
                                        JSONArray jsonArrays = new JSONArray(lists);
                                        // After two pages of 10, a refresh sets pages to 1, so the
                                        // next response clears all 20 items and adds the new 10;
                                        // responses for any other page append.
                                        if (pages == 1) lie_lists.clear();
                                        // j runs from 1 to length and reads j-1, so it visits
                                        // indexes 0 through length-1 in order.
                                        for (int j=1;j<=jsonArrays.length();j++){
                                            JSONObject jsonObject = (JSONObject) jsonArrays.get(j-1);
                                            System.out.println("长度==" + jsonArrays.length());
                                            xuext xx = new xuext();
                                            xx.setPic(jsonObject.getString("pic"));
                                            xx.setId(jsonObject.getString("uid"));
                                            xx.setName(jsonObject.getString("nick_name"));
                                            xx.setJianjie(jsonObject.getString("msg"));
                                            lie_lists.add(xx);

                                        }

                                        // A fresh adapter over the same lie_lists is set on every
                                        // response, so the view shows all pages loaded so far.
                                        myAdapter = new MyAdapter(MeXuexituanActivity.this, lie_lists);
                                         list_xxt.setAdapter(myAdapter);





                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                } catch (Exception e) {
                    // 异常处理
                    e.printStackTrace();
                }

                super.run();
            }

        }.start();
    }

    public class MyAdapter extends BaseAdapter {
        private List<xuext> list;
        private Context context;

        public MyAdapter(Context context, List<xuext> list) {
            this.list = list;
            this.context = context;
        }

        public int getCount() {
            return list.size();
        }

        public Object getItem(int position) {
            return list.get(position);
        }

        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            // Rows are inflated once and their views cached in the tag, as in the saved-items
            // adapter.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = LayoutInflater.from(context).inflate(
                        R.layout.item_xxt, null);
                System.out.println("科比");

                holder.xx_pic = (ImageView) convertView
                        .findViewById(R.id.me_wdxxt_xxt_touxiang);
                holder.xx_name = (TextView) convertView
                        .findViewById(R.id.me_wdxxt_xxt_name);
                holder.xx_jianjie = (TextView) convertView
                        .findViewById(R.id.me_wdxxt_xxt_jianjie);
                holder.xx_id=(TextView)convertView
                        .findViewById(R.id.me_wdxxt_xxt_eid);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            final xuext xxt = list.get(position);
            String mImageUri =xxt.getPic();
            ImageLoader.getInstance().displayImage(mImageUri, holder.xx_pic);
            holder.xx_id.setText(xxt.getId());
            holder.xx_name.setText(xxt.getName());
            holder.xx_jianjie.setText(xxt.getJianjie());
            return convertView;

        }

        class ViewHolder {
            public TextView xx_id;
            public TextView xx_name;
            public TextView xx_jianjie;
            public ImageView xx_pic;

        }
    }

    /**
     * Message 0 re-runs lmx, which rebinds the views and requests the current value of pages
     * again.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    lmx();
                    break;

                default:
                    break;
            }
        }
    };
    @Override
    public void onRefresh() {
        // mHandler was created on the main thread, so this runs there after 1500 ms. A refresh
        // after an empty response toasts that there is no more data and disables load-more instead
        // of reloading.
        mHandler.postDelayed(new Runnable() {

            @Override
            public void run() {

                    if (lists.length() > 5) {
                        pages = 1;
                        init(10);
                        // onRefreshComplete runs right after init starts its thread, so the
                        // indicator closes before the new page is parsed.
                        mPullDownView.onRefreshComplete();
                        mPullDownView.setMore(true);
                    } else {
                        mPullDownView.onRefreshComplete();
                        mPullDownView.setMore(false);
                        Toast.makeText(MeXuexituanActivity.this,
                                "没有更多数据", Toast.LENGTH_SHORT).show();
                    }


            }
        }, 1500);
    }
    @Override
    public void onLoadMore() {
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {

                    // lists still holds the previous response here, since init only starts a
                    // thread. If page 2 returned 10 items, pages becomes 3 and page 3 is
                    // requested; if page 3 comes back empty, lists becomes "[]" and the next
                    // attempt takes the else branch.
                    if (lists.length() > 5) {
                        pages++;
                        init(10);
                        mPullDownView.onLoadMoreComplete();
                        if (lists.length() > 5) {
                            mPullDownView.setMore(true);
                        }

                    } else {
                        // In the else branch load-more is switched off and a toast says there is
                        // no more data.
                        mPullDownView.onLoadMoreComplete();
                        if (lists.length() <= 5) {
                            mPullDownView.setMore(false);
                        }
                        Toast.makeText(MeXuexituanActivity.this,
                                "没有更多数据", Toast.LENGTH_SHORT).show();
                    }
                }

        }, 1500);
    }
    public void back(View v){
        finish();
    }
}
