/*
 * Shows a paged list of recommended video and FM courses for the category passed in the "biaoti"
 * extra, with pull-down refresh and load-more. onCreate stores the category and calls lmx, which
 * wires the PullDownListView and calls loadPage for the current value of pages. loadPage fetches
 * on a background thread, turns each JSON item into a shipingfm, appends it to lie_lists (cleared
 * first on page 1) and binds MyAdapter again. onRefresh and onLoadMore set pages and call loadPage
 * after a 1.5-second delay, but only when lists, the raw text of the last parsed list, is long
 * enough. Tapping a row reads its hidden id and type labels and opens Goumaizhuanlan.
 */
package lmx.jiahexueyuan.com.Activity.Indext;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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
import lmx.jiahexueyuan.com.object.shipingfm;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The Class MoreViewScreen.
 */
public class MoreViewScreen extends AppCompatActivity implements PullDownListView.OnRefreshListioner {
    
    /**
     * lists keeps the raw text of the last parsed "list" value and is read by the refresh and
     * load-more checks; value and programType hold the id and type label of the last tapped row;
     * response_more_view_screen holds the body returned by sendPost.
     */
    String lists="",value,programType,response_more_view_screen;


    /**
     * lie_lists:列表的信息
     */
    final  List<shipingfm> lie_lists = new ArrayList<shipingfm>();

    /**
     * Category sent as the type parameter of every list request; when the intent has no "biaoti"
     * extra it is null, and string concatenation then puts the text null into the query.
     */
    String huadongbiaoti;
    
    /**
     * Starts as the layout's ListView, then lmx replaces it with the list inside the
     * PullDownListView, which is the one that receives the adapter.
     */
    ListView list_more_view_screen;
    
    int page;
    
    /**
     * 1-based page number sent as pageNo; on page 1 the next parsed response replaces lie_lists
     * instead of appending to it.
     */
    int pages=1;
    
    /**
     * Created with no looper argument during construction, so it posts to the activity's thread;
     * it is used only to delay the refresh and load-more work by 1500 ms.
     */
    private Handler mHandler=new Handler();
    //是否要显示更多的结点
    private int maxAount=5;

    /**
     * Calls lmx again when it receives a message whose what is 0; any other message code is
     * ignored.
     */
    private Handler handler = new Handler() {
        @Override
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
    
    private PullDownListView mPullDownView;

    /* (non-Javadoc)
     * @see android.support.v4.app.FragmentActivity#onCreate(android.os.Bundle)
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_view_screen);
        // Lets the layout extend under the status bar.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        Intent intent = getIntent();
        huadongbiaoti = intent.getStringExtra("biaoti");
        lmx();
    }
    
    /**
     * Inits the views.
     */
    public void lmx() {
        list_more_view_screen = (ListView) findViewById(R.id.list_more_view_screen);
        mPullDownView = (PullDownListView) findViewById(R.id.sreach_more_view_screen);
        // Registers this activity so the pull-down view calls onRefresh and onLoadMore.
        mPullDownView.setRefreshListioner(this);
        list_more_view_screen = mPullDownView.mListView;
        // The argument has no effect; the page requested is the current value of pages.
        loadPage(10);
        // Turns the load-more footer on; only the refresh and load-more checks turn it off again.
        mPullDownView.setMore(true);
    }

    /**
     * Loads the current page of courses into the list.
     *
     * @param pageSize not used
     */
    private void loadPage(int pageSize){
        // sendPost returns the response body directly, so the request is made on a new thread
        // rather than on the main thread.
        new Thread(){

            @Override
            public void run() {
                // Example: with pages at 2 the body is pageNo=2&showLine=10&recommend=1&type=
                // followed by the category; showLine is always 10 rows.
                response_more_view_screen = GetPostUtil.sendPost(Contants.TUIJIE_SHIPING_LIEBIAO,"pageNo="+pages+
                        "&showLine="+10+"&recommend="+1+"&type="+huadongbiaoti);
                try {
                   // Issues the same query as a GET on the base URL plus query; its success
                   // callback triggers the parsing, but the text parsed is the body stored from
                   // sendPost above, not the callback's response argument.
                   OkHttpClientManager.getAsyn(Contants.TUIJIE_SHIPING_LIEBIAO + "pageNo="+pages+
                   "&showLine="+10+"&recommend="+1+"&type="+huadongbiaoti,new OkHttpClientManager.ResultCallback() {
                        @Override
                        public void onError(Request request, Exception e) {
                            // A failed request leaves lie_lists, lists and the adapter as they
                            // were.
                            return;
                        }
                        @Override
                        public void onResponse(Object response) {
                            try {
                                JSONObject j1=new JSONObject(response_more_view_screen);
                                lists=j1.getString("list");
                                JSONArray jsonArrays = new JSONArray(lists);
                                // Page 1 replaces the list and later pages append to it, so page 2
                                // after a first page of 10 items gives 20 rows.
                                if(pages==1){ lie_lists.clear(); }
                                // Every field is read with getString, so one item missing any of
                                // these keys throws, ends the loop and skips the adapter update,
                                // while the items added before it stay in lie_lists.
                                for(int i=0;i< jsonArrays.length();i++){
                                    JSONObject jsonObject = (JSONObject) jsonArrays.get(i);
                                    shipingfm spf = new shipingfm();
                                    spf.setPic(jsonObject.getString("pic"));
                                    spf.setGoumai(jsonObject.getString("yn_buy"));
                                    spf.setShiping(jsonObject.getString("work"));
                                    spf.setBiaoti(jsonObject.getString("name"));
                                    spf.setName(jsonObject.getString("nick_name"));
                                    spf.setId(jsonObject.getString("id"));
                                    spf.setEid(jsonObject.getString("expertid"));
                                    spf.setShijian(jsonObject.getString("add_datetime"));
                                    // Display strings are built here: the play count gets the
                                    // views suffix and the price gets a ￥ prefix, so the adapter
                                    // shows them unchanged.
                                    spf.setGuankanshu(jsonObject.getString("play_number")+"次观看");
                                    spf.setMoney("￥"+jsonObject.getString("money"));
                                    lie_lists.add(spf);
                                }
                                // A new adapter over the same lie_lists is created and set on
                                // every parsed response.
                                myAdapter=new MyAdapter(MoreViewScreen.this,lie_lists);
                                list_more_view_screen.setAdapter(myAdapter);
                                list_more_view_screen.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                                // The row's id and type are read back from TextViews
                                                // that getView filled, so programType is the label
                                                // 视频 or FM, not the raw work value.
                                                TextView lmx = (TextView) view.findViewById(R.id.list_sp_id);
                                                value = lmx.getText().toString();
                                                TextView fm_sp= (TextView) view.findViewById(R.id.sp_or_fm);
                                                programType = fm_sp.getText().toString();
                                                Intent intent = new Intent();
                                                intent.putExtra("id",value);
                                                intent.putExtra("fms",programType);
                                                intent.setClass(MoreViewScreen.this,Goumaizhuanlan.class);
                                                startActivity(intent);
                                    }
                                });
                            } catch (Exception e) {
                                // Parse errors are only printed, and the adapter is not updated.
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
     * Myadapter:适配器
     */
    MyAdapter myAdapter;

    /**
     * Binds each shipingfm to an item_shiping_fm row and reuses recycled rows through a ViewHolder
     * kept in the view's tag.
     */
    public class MyAdapter extends BaseAdapter {
        
        private List<shipingfm> list;
        
        /**
         * Instantiates a new my adapter.
         *
         * @param context the context
         * @param list the list
         */
        public MyAdapter(Context context,List<shipingfm> list) {
            // Keeps a reference to the caller's list, so items added to lie_lists later show up
            // when the list is drawn again.
            this.list=list;
            this.context=context;
        }
        
        /* (non-Javadoc)
         * @see android.widget.Adapter#getCount()
         */
        @Override
        public int getCount() {
            return list.size();
        }
        
        /* (non-Javadoc)
         * @see android.widget.Adapter#getItem(int)
         */
        @Override
        public Object getItem(int position) {
            return list.get(position);
        }
        
        /* (non-Javadoc)
         * @see android.widget.Adapter#getItemId(int)
         */
        @Override
        public long getItemId(int position) {
            // Row ids are simply positions.
            return position;
        }
        
        /* (non-Javadoc)
         * @see android.widget.Adapter#getView(int, android.view.View, android.view.ViewGroup)
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            ViewHolder viewHolder ;
            // Child views are looked up only when a new row is inflated; recycled rows get them
            // back from the tag.
            if (convertView == null) {
                viewHolder = new ViewHolder();
                //获取view,相当于新建一个item_shiping_fm.xml文件
                convertView = LayoutInflater.from(context).inflate(R.layout.item_shiping_fm,null);
                viewHolder.sp_pic = (ImageView) convertView.findViewById(R.id.sp_pic);
                viewHolder.sp_shiping = (TextView) convertView.findViewById(R.id.sp_or_fm);
                viewHolder.sp_biaoti = (TextView) convertView.findViewById(R.id.biaoti);
                viewHolder.sp_name = (TextView) convertView.findViewById(R.id.sp_name);
                viewHolder.sp_qishu = (TextView) convertView.findViewById(R.id.sp_qishu);
                viewHolder.sp_shijian = (TextView) convertView.findViewById(R.id.sp_shijian);
                viewHolder.sp_gkcishu = (TextView) convertView.findViewById(R.id.sp_gk_cishu);
                viewHolder.sp_money = (TextView) convertView.findViewById(R.id.sp_money);
                // The id view is what the row click handler reads back to pick the course.
                viewHolder.sp_id = (TextView) convertView.findViewById(R.id.list_sp_id);
                viewHolder.sp_eid = (TextView) convertView.findViewById(R.id.list_sp_eid);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            shipingfm spfm = list.get(position);
            String mImageUri = spfm.getPic();
            // Loads the cover picture from its URI into the row's image view.
            ImageLoader.getInstance().displayImage(mImageUri, viewHolder.sp_pic);
            String shipingfm = spfm.getShiping();
            // Only the string 1 maps to the video label; any other value, null included, shows FM.
            if ("1".equals(shipingfm)) {
                viewHolder.sp_shiping.setText("视频");
            }else{
                viewHolder.sp_shiping.setText("FM");
            }
            viewHolder.sp_biaoti.setText(spfm.getBiaoti());
            viewHolder.sp_name.setText(spfm.getName());
            viewHolder.sp_qishu.setText(spfm.getQishu());
            viewHolder.sp_shijian.setText(spfm.getShijian());
            viewHolder.sp_gkcishu.setText(spfm.getGuankanshu());
            viewHolder.sp_money.setText(spfm.getMoney());
            viewHolder.sp_id.setText(spfm.getId());
            viewHolder.sp_eid.setText(spfm.getEid());
            return convertView;
        }
        
        /**
         * Set in the constructor and used only to inflate new rows.
         */
        private Context context;

        /**
         * The Class ViewHolder.
         * 相当于你定义的控件，在下面命名後回到MyAdapter中定义你的下面适配器，绑定你的item中的控件
         */
        class ViewHolder {
            
            /**
             * Views of one row, looked up once at inflation and reused while the row is recycled.
             */
            public ImageView sp_pic;
            
            public TextView sp_biaoti;
            
            public TextView sp_name;
            
            public TextView sp_qishu;
            
            public TextView sp_shijian;
            
            public TextView sp_gkcishu;
            
            public TextView sp_money;
            
            public TextView sp_id;
            
            //设置是视频还是音频
            public TextView sp_shiping;
            
            public TextView sp_eid;
        }

    }
    
    /* (non-Javadoc)
     * @see lmx.jiahexueyuan.com.listview.PullDownListView.OnRefreshListioner#onRefresh()
     */
    //下拉刷新
    @Override
    public void onRefresh() {
        // After a 1500 ms delay this reloads page 1 when the last parsed list text is longer than
        // maxAount (5) characters; otherwise it stops refreshing, turns load-more off and shows
        // the no-more-data toast.
        mHandler.postDelayed(new Runnable() {

            @Override
            public void run() {
                // lists is text, not a count: an empty array written as [] has 2 characters and
                // takes the else branch.
                if(lists.length() > maxAount){
                    //改为第一页
                    pages = 1;
                    //改为变化后的结果
                    loadPage(10);
                    // The refresh indicator is closed right after the background load starts, not
                    // when its response arrives.
                    mPullDownView.onRefreshComplete();
                    //重新设置
                    mPullDownView.setMore(true);
                }else{
                    mPullDownView.onRefreshComplete();
                    mPullDownView.setMore(false);
                    Toast.makeText(MoreViewScreen.this,"没有更多数据",Toast.LENGTH_SHORT).show();
                }
            }
        }, 1500);
    }
    //加载更多
    /* (non-Javadoc)
     * @see lmx.jiahexueyuan.com.listview.PullDownListView.OnRefreshListioner#onLoadMore()
     */
    @Override
    public void onLoadMore() {
        // After the same 1500 ms delay this moves pages on by one and loads that page if the last
        // parsed list text is longer than 5 characters; otherwise it closes the footer, turns
        // load-more off and shows the toast.
        mHandler.postDelayed(new Runnable() {

            @Override
            public void run() {
                if(lists.length() > maxAount){
                    //数据加1
                    pages = pages+1;
                    //刷新数据
                    loadPage(10);
                    mPullDownView.onLoadMoreComplete();
                    // lists changes only when a response is parsed, so this check repeats the
                    // outer test unless a new response has been parsed in between.
                    if(lists.length() > maxAount){
                        mPullDownView.setMore(true);
                    }
                }else{
                    mPullDownView.onLoadMoreComplete();
                    //判断，设置是否更多
                    if(lists.length() <= maxAount){
                        mPullDownView.setMore(false);
                    }
                    Toast.makeText(MoreViewScreen.this,"没有更多数据",Toast.LENGTH_SHORT).show();
                }
            }
        }, 1500);
    }
    
    /**
     * Back.
     *
     * @param v the v
     */
    public void back(View v) {
        // Closes the screen; the View parameter matches the signature of a layout click handler.
        finish();
    }
}
