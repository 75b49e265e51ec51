/*
 * Shows a paged list of the user's watch history inside a pull-down list view. onCreateView
 * resolves the user id from preferences, then init registers this fragment as the refresh listener
 * and loads the first page. Each load runs on a new thread that posts to Contants.TUIJIE_LIST_TKJL
 * and stores the reply, then fires an asynchronous GET. The GET callback parses the stored reply
 * into tkjl entries, rebuilds the adapter and sets the row click handler. Refresh and load-more
 * wait 1.5 seconds, then adjust the shared pages counter and the "more" footer based on the length
 * of the last parsed list text.
 */
package lmx.jiahexueyuan.com.Fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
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

import lmx.jiahexueyuan.com.Activity.Indext.Goumaizhuanlan;
import lmx.jiahexueyuan.com.Activity.me.MeLoginActivity;
import lmx.jiahexueyuan.com.Contants;
import lmx.jiahexueyuan.com.GetPostUtil;
import lmx.jiahexueyuan.com.OkHttpClientManager;
import lmx.jiahexueyuan.com.R;
import lmx.jiahexueyuan.com.listview.PullDownListView;
import lmx.jiahexueyuan.com.object.tkjl;

import org.json.JSONArray;
import org.json.JSONObject;

/*
* 听课记录
*/
public class FragmentMyCourse extends Fragment implements View.OnClickListener, PullDownListView.OnRefreshListioner {
    private View view;
    /**
     * response_list_tkjl is written by the loading thread and read in the GET callback, so the
     * parse uses the POST reply, not the GET body.
     */
    String iphone,response_list_tkjl,response_qq;
    ListView listview_tkjl;
    private PullDownListView mPullDownView;
    MyAdapter myAdapter;
    /**
     * Shared by all loads: page 1 clears it and later pages append to it, so after pages 1 to 3 it
     * holds the entries of all three.
     */
    final List<tkjl> list_tkjl = new ArrayList<>();
    private Handler mHandler = new Handler();
    /**
     * The next page to request; onRefresh resets it to 1 and onLoadMore increments it before
     * loading.
     */
    int pages = 1;
    /**
     * Raw "list" text of the last parsed reply; the refresh and load-more handlers use its length
     * to decide whether more data exists.
     */
    String lists;
    /**
     * value and shipingFm hold the id and type text of the last tapped row.
     */
    String value;
    String shipingFm;



    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_my_course, container, false);
        //读取个人ID
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("info", getActivity().MODE_PRIVATE);
        // The default is the field's current value, null on a first creation, so a missing key
        // leaves iphone null and the fallback below is tried.
        iphone = sharedPreferences.getString("iphone", iphone);
        System.out.println("个人id==" + iphone);
        if (iphone == null) {   //这里是腾讯的ID
            //读取腾讯ID
            SharedPreferences  sharedPreferences_number =getActivity().getSharedPreferences("ThreeAccount_numbers",getActivity().MODE_PRIVATE);
            iphone=sharedPreferences_number.getString("Three_numbers",response_qq);
            System.out.println("您获得的第三方账号是qqqq："+iphone);
        }
        init();
        return view;
    }
    private void init() {
        listview_tkjl = (ListView) view.findViewById(R.id.list_tkjl);
        mPullDownView = (PullDownListView) view.findViewById(R.id.sreach_wdkc_tkjl);
        mPullDownView.setRefreshListioner(this);//设置监听器
        // The field is replaced by the pull-down view's inner list, so the adapter and click
        // listener are set on mPullDownView.mListView, not on the view found by R.id.list_tkjl.
        listview_tkjl = mPullDownView.mListView;
        // The listener is already registered when the first page of 10 rows is requested, and the
        // "more" footer is enabled right after.
        loadWatchHistory(10);   //调用一下初次数据
        mPullDownView.setMore(true);
    }
    //加载观看历史数据
    private void loadWatchHistory(int showLine) {
        new Thread() {
            @Override
            public void run() {
                //拼接请求的地址
                String stl = "pageNo=" + pages + "&showLine=" + showLine + "&uid=" + iphone;
                // With pages 2 and iphone "123" the query is "pageNo=2&showLine=10&uid=123". It is
                // the POST body and is also appended directly to the URL for the GET. sendPost
                // blocks this thread, and its reply is stored for the callback to parse.
                response_list_tkjl = GetPostUtil
                        .sendPost(Contants.TUIJIE_LIST_TKJL, stl);
                //把请求到的数据在日志里输出
                System.out.println("请求的数据66:" + response_list_tkjl);
                try {
                    // onError does nothing, so on failure the list keeps its previous contents and
                    // lists keeps its previous value.
                    OkHttpClientManager.getAsyn(Contants.TUIJIE_LIST_TKJL + stl,
                            new OkHttpClientManager.ResultCallback()
                            {
                                @Override
                                public void onError(Request request, Exception e) {
                                }
                                @Override
                                public void onResponse(Object response) {
                                    try{
                                        System.out.println("科比退役？？？？？？？？？？？？？？？？");
                                        // Parses response_list_tkjl rather than the callback's
                                        // response argument; if that reply is null, toString
                                        // throws and the catch skips the update.
                                        JSONObject j1 = new JSONObject(
                                                response_list_tkjl.toString());
                                        lists = j1.getString("list");
                                        System.out.println("list==:" + lists);
                                        JSONArray jsonArrays = new JSONArray(lists);
                                        // Only page 1 clears the shared list, so a refresh
                                        // replaces the entries while later pages append to them.
                                        if (pages == 1) list_tkjl.clear();
                                        for (int i = 0; i < jsonArrays.length(); i++) {
                                            //取出数组中的json对象
                                            JSONObject jsonObject = (JSONObject) jsonArrays
                                                    .get(i);
                                            System.out.println("长度==" + jsonArrays.length());
                                            //声明接收json数据的对象的
                                            tkjl tk = new tkjl();
                                            // Each entry needs pic, id, name, study_scale, work
                                            // and awh_add_datetime. A missing key throws and ends
                                            // the loop, which leaves the entries already added in
                                            // the shared list but creates no new adapter.
                                            tk.setPic(jsonObject.getString("pic"));
                                            tk.setId(jsonObject.getString("id"));
                                            tk.setBiaoti(jsonObject.getString("name"));
                                            tk.setYixue(jsonObject.getString("study_scale"));
                                            // A "work" value of "1" is shown as 视频, and any other
                                            // value becomes FM.
                                            tk.setShiping("1".equals(jsonObject.getString("work")) ? "视频" : "FM");
                                            tk.setScxxshijian(jsonObject.getString("awh_add_datetime"));
                                            System.out.println("标题:" + jsonObject.getString("name"));
                                            list_tkjl.add(tk);
                                        }
                                        // A new adapter over the same shared list is set after
                                        // every load. The row click listener is also set again
                                        // each time and reads the id and type from the tapped
                                        // row's TextViews, not from list_tkjl.
                                        myAdapter = new MyAdapter(getContext(),list_tkjl);
                                        listview_tkjl.setAdapter(myAdapter);
                                        //条目点击
                                        listview_tkjl.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                            @Override
                                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                                //获取条目的id
                                                TextView textView = (TextView) view.findViewById(R.id.tkjl_id);
                                                value = textView.getText().toString();
                                                TextView fm_sp = (TextView) view.findViewById(R.id.shiping_fm);
                                                shipingFm = fm_sp.getText().toString();
                                                // With a user id, the course id and type text go to
                                                // Goumaizhuanlan as extras "id" and "fms"; without
                                                // one, the login screen opens instead.
                                                if (iphone != null) {
                                                    Intent intent = new Intent();
                                                    intent.putExtra("id",  value);
                                                    intent.putExtra("fms",  shipingFm);
                                                    System.out.println("id==" + value);
                                                    intent.setClass(getContext(), Goumaizhuanlan.class);
                                                    startActivity(intent);
                                                } else if (iphone == null) {
                                                    startActivity(new Intent(getContext(),
                                                            MeLoginActivity.class));
                                                }
                                            }
                                        });
                                    }
                                    catch (Exception e){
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
        // The refresh is handled 1.5 seconds later through mHandler.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // A list text longer than 5 characters counts as "had entries": an empty array
                // "[]" is only 2 characters and fails the test.
                if (lists != null && lists.length()>5) {
                    pages = 1;//重新加载第一页
                    loadWatchHistory(10);//调用一下加载数据方法
                    // The refresh indicator closes right away; the new rows arrive later through
                    // the network callback.
                    mPullDownView.onRefreshComplete();
                    mPullDownView.setMore(true);
                } else {
                    // When lists is null because no reply has been parsed yet, or when it is
                    // short, the footer is hidden and the no-more-data toast shows.
                    mPullDownView.onRefreshComplete();
                    //设置加载更多不可见
                    mPullDownView.setMore(false);
                    Toast.makeText(getActivity(), "没有更多数据", Toast.LENGTH_SHORT).show();
                }
            }
        }, 1500);
    }

    @Override
    public void onLoadMore() {
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (lists != null && lists.length()>5) {
                    // pages is advanced before loading so that the request asks for the next page.
                    // The length test above uses the previous reply, because the new one has not
                    // arrived yet.
                    pages++;//叠加
                    loadWatchHistory(10);
                    mPullDownView.onLoadMoreComplete();
                    if (lists.length()>5){
                        mPullDownView.setMore(true);
                    }

                } else {
                    // If lists is still null, the footer is left as it was, but the toast still
                    // shows.
                    mPullDownView.onLoadMoreComplete();
                    //设置加载更多不可见
                    if (lists != null && lists.length()<=5){
                        mPullDownView.setMore(false);
                    }
                    Toast.makeText(getActivity(), "没有更多数据", Toast.LENGTH_SHORT).show();
                }
            }
        }, 1500);
    }
    @Override
    public void onClick(View v) {
        startActivity(v);
    }

    private void startActivity(View v) {
        switch (v.getId()) {

        }
    }
    /**
     * Adapts tkjl entries to item_tingkejilu_listview rows, using the position as item id. It
     * keeps the list it was given, here the shared list_tkjl, rather than a copy.
     */
    public class MyAdapter extends BaseAdapter {
        private List<tkjl> list;
        private Context context;

        public MyAdapter(Context context, List<tkjl> list) {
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
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            // Rows are inflated only when no recycled view is offered, and the ViewHolder kept in
            // the tag saves recycled rows from repeating the six lookups.
            if (convertView == null) {
                viewHolder = new ViewHolder();
                //绑定listview的xml
                convertView = LayoutInflater.from(context).inflate(
                        R.layout.item_tingkejilu_listview, null);
                viewHolder.wdkc_pic = (ImageView) convertView.findViewById(R.id.wdkc_pic);
                viewHolder.wdkc_spfm = (TextView) convertView.findViewById(R.id.shiping_fm);
                viewHolder.wdkc_id = (TextView) convertView.findViewById(R.id.tkjl_id);
                viewHolder.wdkc_biaoti = (TextView) convertView.findViewById(R.id.wdkc_biaoti);
                viewHolder.wdkc_yx = (TextView) convertView.findViewById(R.id.wdkc_yixuexi);
                viewHolder.wdkc_shijian = (TextView) convertView.findViewById(R.id.wdkc_shijian);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            //根据位置获取集合里对应的数据
            tkjl t = list.get(position);
            String mImageUri =  t.getPic();
            // Universal Image Loader's shared instance loads the image at the entry's pic URL into
            // the row's ImageView.
            ImageLoader.getInstance().displayImage(mImageUri, viewHolder.wdkc_pic);
            viewHolder.wdkc_spfm.setText(t.getShiping());
            viewHolder.wdkc_id.setText(t.getId());
            viewHolder.wdkc_biaoti.setText(t.getBiaoti());
            // Progress and time get fixed prefixes, so a study_scale of "50" shows as "已学50".
            viewHolder.wdkc_yx.setText("已学" + t.getYixue());
            viewHolder.wdkc_shijian.setText("上次学习:" +t.getScxxshijian());
            return convertView;
        }


        class ViewHolder {
            public TextView wdkc_id, wdkc_spfm, wdkc_biaoti, wdkc_yx, wdkc_shijian;
            public ImageView wdkc_pic;
        }

    }
}
