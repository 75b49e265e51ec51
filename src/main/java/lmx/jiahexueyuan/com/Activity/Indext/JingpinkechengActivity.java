/*
 * Fetches the list on a worker thread and builds it when an async GET answers, as in the FM list,
 * but also reads each row's work field to choose its media label. onCreate resolves the uid from
 * preferences, init binds the views, and loadList POSTs the query. It then issues the GET and, in
 * its callback, parses the POST body, sets the adapter and registers the click listener. getView
 * writes each row's label and id into its views, and the click handler reads both back from the
 * tapped row to fill the intent.
 */
package lmx.jiahexueyuan.com.Activity.Indext;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.squareup.okhttp.Request;

import java.util.ArrayList;
import java.util.List;

import lmx.jiahexueyuan.com.Contants;
import lmx.jiahexueyuan.com.GetPostUtil;
import lmx.jiahexueyuan.com.OkHttpClientManager;
import lmx.jiahexueyuan.com.R;
import lmx.jiahexueyuan.com.object.jpfm;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Lists up to 50 series requested with cream=1 for the current user. Tapping a row opens
 * Goumaizhuanlan with that row's id and the media type the row shows.
 */
public class JingpinkechengActivity extends AppCompatActivity{
    ListView tuijie_jingpingkecheng_list;
    MyAdapter myAdapter;
    /**
     * Body returned by the POST in loadList; the GET callback parses this field, not its own
     * response argument.
     */
    String response_jpkc;
    ImageView pic;
    /**
     * value and mediaType are overwritten on each click with the tapped row's id and label.
     */
    String value;
    String response_qq;
    String  iphone;
    String mediaType;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tuijie_jingpinkecheng);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN); //隐藏状态下图片等
        SharedPreferences sharedPreferences = getSharedPreferences("info",Context.MODE_PRIVATE);
        // The default is the field itself, still null at this point, so a missing "iphone" entry
        // leads to the fallback below.
        iphone =sharedPreferences.getString("iphone",iphone);
        if(iphone==null){
            SharedPreferences sharedPreferences_number = getSharedPreferences("ThreeAccount_numbers",Context.MODE_PRIVATE);
            // response_qq is never set before this, so if both stores lack an entry, iphone stays
            // null and the query carries uid=null as text.
            iphone =sharedPreferences_number.getString("Three_numbers",response_qq);
        }
        // The list view must be bound before loadList, whose callback sets its adapter.
        init();
        loadList();  // 加载进主控件里
    }
    //初始化控件
    private void init() {
        pic =(ImageView)findViewById(R.id.tuijie_jpkc_pic);
        tuijie_jingpingkecheng_list =(ListView)findViewById(R.id.tuijie_jingpingkecheng_list);
    }

    private void loadList() {
        //开启子线程 发送请求
        new Thread(){

            @Override
            public void run() {
                // sendPost returns the whole body as a string, so it runs on this worker thread;
                // the page is fixed at pageNo=1 with 50 rows.
                response_jpkc = GetPostUtil.sendPost(Contants.TUIJIE_JPKC_LIST,"pageNo=1"+"&showLine=50"+"&uid="+iphone+"&cream=1");
                final List<jpfm> lie_lists =new ArrayList<>();
                try {
                    // GET to the same address and query; its completion triggers the parsing. The
                    // empty onError means a failed GET simply leaves no rows.
                    OkHttpClientManager.getAsyn(Contants.TUIJIE_JPKC_LIST + "pageNo=1"+"&showLine=50"+"&uid="+iphone+"&cream=1",new OkHttpClientManager.ResultCallback() {
                        @Override
                        public void onError(Request request, Exception e) {

                        }

                        @Override
                        public void onResponse(Object response) {
                            try {

                                JSONObject res = null;
                                JSONObject jsonObject;
                                // A null or non-JSON POST body throws here and is caught below, so
                                // nothing is shown.
                                res = new JSONObject(response_jpkc);
                                // The array is stored under "list" and is reparsed from its string
                                // form.
                                String lists =res.getString("list");
                                JSONArray jsonArrays =new JSONArray(lists);
                                for (int i=0;i<jsonArrays.length();i++){
                                    jsonObject=(JSONObject)jsonArrays.get(i);
                                    // getString throws if any listed key is absent from an
                                    // element, and then the rows already built are discarded too.
                                    jpfm fm =new jpfm();
                                    fm.setPic(jsonObject.getString("pic"));//封面
                                    // getView turns this into the row label: "1" shows 视屏 and any
                                    // other value shows FM.
                                    fm.setFm(jsonObject.getString("work"));//判断是视频还是fm1为视频
                                    fm.setBiaoti(jsonObject.getString("name"));//标题
                                    fm.setName(jsonObject.getString("nick_name"));//老师名字
                                    fm.setLeixing(jsonObject.getString("ct_name"));//类型
                                    fm.setShijian(jsonObject.getString("add_datetime"));//时间
                                    fm.setGkcishu(jsonObject.getString("play_number"));//观看次数
                                    fm.setMoney(jsonObject.getString("money"));//观看价格
                                    fm.setId(jsonObject.getString("id"));
                                    lie_lists.add(fm);
                                }
                                // Created only after every element has parsed; an empty array
                                // yields an empty list.
                                myAdapter =new MyAdapter(JingpinkechengActivity.this,lie_lists);
                                tuijie_jingpingkecheng_list.setAdapter(myAdapter);//显示集合

                                tuijie_jingpingkecheng_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
                                        // The id comes from the hidden tuijie_jpkc_id view that
                                        // getView filled, not from the position argument.
                                        TextView lmx = (TextView) view.findViewById(R.id.tuijie_jpkc_id);
                                        value = lmx.getText().toString();
                                        // The label text becomes the fms extra, so a row whose
                                        // work is "1" sends "视屏" and every other row sends "FM".
                                        mediaType = ((TextView) view.findViewById(R.id.jpkc_fm)).getText().toString();
                                        Intent intent = new Intent();
                                        intent.putExtra("id", value);
                                        intent.putExtra("fms", mediaType);
                                        intent.setClass(JingpinkechengActivity.this, Goumaizhuanlan.class);
                                        startActivity(intent);
                                    }
                                });


                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });


                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Thread.run with no Runnable target does nothing.
                super.run();
            }
        }.start();
    }
    //任务完成后更新UI集合
    public class MyAdapter extends BaseAdapter {
        /**
         * Adapter over the parsed entries; context is used only for the inflater.
         */
        private Context context;
        private List<jpfm> list;
        public MyAdapter(Context context, List<jpfm> list) {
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
            // Positions serve as ids; clicks read the real id from the row instead.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            // A fresh row is inflated only when there is none to recycle, and its views are cached
            // in the tag for later reuse.
            if (convertView == null) {
                viewHolder = new ViewHolder();
                convertView = LayoutInflater.from(context).inflate(R.layout.item_tuijie_jpkc, null);

                viewHolder.jpkc_pic = (ImageView) convertView.findViewById(R.id.jpkc_pic);
                viewHolder.jpkc_fm =(TextView)convertView.findViewById(R.id.jpkc_fm);
                viewHolder.jpkc_biaoti = (TextView) convertView.findViewById(R.id.jpkc_biaoti);
                viewHolder.jpkc_name = (TextView) convertView.findViewById(R.id.jpkc_name);
                viewHolder.jpkc_leixing = (TextView) convertView.findViewById(R.id.jpkc_leixing);
                viewHolder.jpkc_shijian = (TextView) convertView.findViewById(R.id.jpkc_shijian);
                viewHolder.jpkc_cishu = (TextView) convertView.findViewById(R.id.jpkc_cishu);
                viewHolder.jpkc_money = (TextView) convertView.findViewById(R.id.jpkc_money);
                viewHolder.kc_id = (TextView) convertView.findViewById(R.id.tuijie_jpkc_id);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            jpfm fm = list.get(position);
            //图片加载
            String mImageUri = fm.getPic();
            ImageLoader.getInstance().displayImage(mImageUri, viewHolder.jpkc_pic);
            String shipingfm =fm.getFm();
            // "1".equals also handles a null work value, which shows FM. Because the click handler
            // sends this text on, changing these strings changes what Goumaizhuanlan receives.
            if ("1".equals(shipingfm)) {
                viewHolder.jpkc_fm.setText("视屏");
            } else {
                viewHolder.jpkc_fm.setText("FM");
            }
            viewHolder.jpkc_biaoti.setText(fm.getBiaoti());
            viewHolder.jpkc_name.setText(fm.getName());
            viewHolder.jpkc_leixing.setText(fm.getLeixing());
            viewHolder.jpkc_shijian.setText(fm.getShijian());
            // For example, play_number "35" becomes "35次观看" and money "0" becomes "￥0".
            viewHolder.jpkc_cishu.setText(fm.getGkcishu() + "次观看");
            viewHolder.jpkc_money.setText("￥" + fm.getMoney());
            viewHolder.kc_id.setText(fm.getId());
            return convertView;
        }

        class ViewHolder {
            public ImageView jpkc_pic;
            public TextView jpkc_fm;
            public TextView jpkc_biaoti;
            public TextView jpkc_name;
            public TextView jpkc_leixing;
            public TextView jpkc_shijian;
            public TextView jpkc_cishu;
            public TextView jpkc_money;
            public TextView kc_id;
        }

    }
    // 返回方法
    public void back(View view){
        // Closes this screen.
        finish();
    }
}
