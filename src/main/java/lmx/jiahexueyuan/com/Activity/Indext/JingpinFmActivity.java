/*
 * Loads up to 50 FM entries for the current user and shows them in a list; tapping a row opens
 * Goumaizhuanlan for that entry. onCreate resolves the user id from shared preferences and binds
 * the views, then loadList starts a worker thread. That thread POSTs the query, then sends an
 * async GET of the same query; when the GET answers, the callback parses the POST's body into jpfm
 * objects and installs MyAdapter and the row click handler. Each row's id travels through the
 * view: getView writes it into a hidden TextView and the click handler reads it back.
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

public class JingpinFmActivity extends AppCompatActivity {
    ListView tuijie_jingpingfm_list;
    MyAdapter myAdapter;
    /**
     * Raw JSON from the POST in loadList; the GET callback builds the list from this field, not
     * from its own response argument.
     */
    String response_jpfm;
    ImageView pic;
    /**
     * value and mediaType hold the clicked row's id and type, set in the click handler just before
     * they are sent as intent extras.
     */
    String value;
    String response_qq;
    String  iphone;
    String mediaType;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tuijie_jingpin_fm);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN); //隐藏状态下图片等
        SharedPreferences sharedPreferences = getSharedPreferences("info",Context.MODE_PRIVATE);
        // The default is the field itself, still null here, so a missing "iphone" key leaves
        // iphone null and triggers the fallback below.
        iphone =sharedPreferences.getString("iphone",iphone);
        if(iphone==null){
            SharedPreferences sharedPreferences_number = getSharedPreferences("ThreeAccount_numbers",Context.MODE_PRIVATE);
            // response_qq is not assigned before this point, so iphone can stay null; string
            // concatenation then puts the text "null" into the uid parameter.
            iphone =sharedPreferences_number.getString("Three_numbers",response_qq);
        }
        // init has to run before loadList because the response handler writes to
        // tuijie_jingpingfm_list.
        init();
        loadList();  // 加载进主控件里
    }
    //初始化控件
    private void init() {
        pic =(ImageView)findViewById(R.id.tuijie_jpfm_pic);
        tuijie_jingpingfm_list =(ListView)findViewById(R.id.tuijie_jingpingfm_list);
    }

    private void loadList() {
        //开启子线程 发送请求
        new Thread(){
            @Override
            public void run() {
                // sendPost returns the body as a string, so it runs here on the worker thread; the
                // query is always the first page with 50 rows for this uid.
                response_jpfm = GetPostUtil.sendPost(Contants.TUIJIE_JPFM_LIST,"pageNo=1&showLine=50"+"&uid="+iphone);
                System.out.println("请求的数据66:"+response_jpfm);
                // Declared final so the anonymous callback below can fill it.
                final List<jpfm> lie_lists =new ArrayList<>();
                try {
                    // GET to the same address with the query appended; its answer only triggers
                    // the parsing. onError is empty, so a failed GET leaves the list with no
                    // adapter.
                    OkHttpClientManager.getAsyn(Contants.TUIJIE_JPFM_LIST + "pageNo=1&showLine=50"+"&uid="+iphone,new OkHttpClientManager.ResultCallback() {
                        @Override
                        public void onError(Request request, Exception e) {

                        }

                        @Override
                        public void onResponse(Object response) {
                            try {

                                JSONObject res = null;
                                JSONObject jsonObject;
                                // If response_jpfm is null or not JSON, the constructor throws and
                                // the catch below leaves the list empty on screen.
                                res = new JSONObject(response_jpfm);
                                // The "list" member is read as a string and parsed again as an
                                // array, so the body must look like {"list":[{...},...]}.
                                String lists =res.getString("list");
                                System.out.println("list==:"+lists);
                                JSONArray jsonArrays =new JSONArray(lists);
                                for (int i=0;i<jsonArrays.length();i++){
                                    jsonObject=(JSONObject)jsonArrays.get(i);
                                    // Each key read below must exist in every element; getString
                                    // throws on a missing one, and then no rows are shown, not
                                    // even those already parsed.
                                    jpfm fm =new jpfm();
                                    fm.setPic(jsonObject.getString("pic"));//封面
                                    fm.setBiaoti(jsonObject.getString("name"));//标题
                                    fm.setName(jsonObject.getString("nick_name"));//老师名字
                                    fm.setLeixing(jsonObject.getString("ct_name"));//类型
                                    fm.setShijian(jsonObject.getString("add_datetime"));//时间
                                    fm.setGkcishu(jsonObject.getString("play_number"));//观看次数
                                    fm.setMoney(jsonObject.getString("money"));//观看价格
                                    fm.setId(jsonObject.getString("id"));
                                    lie_lists.add(fm);
                                }
                                // The adapter and the listener are set only after the loop, so the
                                // rows appear all at once; an empty array gives an empty list.
                                myAdapter =new MyAdapter(JingpinFmActivity.this,lie_lists);
                                tuijie_jingpingfm_list.setAdapter(myAdapter);//显示集合
                                tuijie_jingpingfm_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
                                        // Reads back the id that getView wrote into the row's
                                        // hidden tuijie_jpfm_id view; the id and position
                                        // arguments are not used.
                                        TextView lmx = (TextView) view.findViewById(R.id.tuijie_jpfm_id);
                                        value = lmx.getText().toString();
                                        // Goumaizhuanlan gets "FM" from this screen.
                                        // JingpinkechengActivity sends the row's kind under the same keys.
                                        mediaType ="FM";
                                        Intent intent = new Intent();
                                        intent.putExtra("id", value);
                                        intent.putExtra("fms", mediaType);
                                        intent.setClass(JingpinFmActivity.this, Goumaizhuanlan.class);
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
                // This Thread has no Runnable target, so Thread.run does nothing here.
                super.run();
            }
        }.start();
    }
    //任务完成后更新UI集合
    public class MyAdapter extends BaseAdapter{
        /**
         * Adapter over the parsed jpfm list; context is used only to inflate rows.
         */
        private Context context;
        private List<jpfm> list;
        public MyAdapter(Context context,List<jpfm> list){
            this.list =list;
            this.context =context;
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
            // The row id is just the position; the click handler takes the entry id from the row
            // view instead.
            return  position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;

            // A null convertView means no recycled row, so a row is inflated and its child views
            // are cached in a ViewHolder tag. Recycled rows reuse the tag and skip the lookups.
            if (convertView == null) {
                viewHolder = new ViewHolder();
                convertView = LayoutInflater.from(context).inflate(R.layout.item_tuijie_jpfm, null);

                viewHolder.jpfm_pic =(ImageView) convertView.findViewById(R.id.jpfm_pic);
                viewHolder.jpfm_biaoti=(TextView) convertView.findViewById(R.id.jpfm_biaoti);
                viewHolder.jpfm_name=(TextView) convertView.findViewById(R.id.jpfm_name);
                viewHolder.jpfm_leixing=(TextView) convertView.findViewById(R.id.jpfm_leixing);
                viewHolder.jpfm_shijian=(TextView) convertView.findViewById(R.id.jpfm_shijian);
                viewHolder.jpfm_cishu=(TextView) convertView.findViewById(R.id.jpfm_cishu);
                viewHolder.jpfm_money=(TextView) convertView.findViewById(R.id.jpfm_money);
                viewHolder.fm_id = (TextView) convertView.findViewById(R.id.tuijie_jpfm_id);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            jpfm fm  = list.get(position);
            //图片加载
            String mImageUri= fm.getPic();
            // Every field of the holder is set for each position, so a recycled row never keeps
            // text or images from the entry it showed before.
            ImageLoader.getInstance().displayImage(mImageUri,viewHolder.jpfm_pic);
            viewHolder.jpfm_biaoti.setText(fm.getBiaoti());
            viewHolder.jpfm_name.setText(fm.getName());
            viewHolder.jpfm_leixing.setText(fm.getLeixing());
            viewHolder.jpfm_shijian.setText(fm.getShijian());
            // For example, play_number "120" shows as "120次观看" and money "9.9" as "￥9.9".
            viewHolder.jpfm_cishu.setText(fm.getGkcishu()+"次观看");
            viewHolder.jpfm_money.setText("￥"+fm.getMoney());
            viewHolder.fm_id.setText(fm.getId());
            return convertView;
        }
        class ViewHolder {
            public ImageView jpfm_pic;
            public TextView jpfm_biaoti;
            public TextView jpfm_name;
            public TextView jpfm_leixing;
            public TextView jpfm_shijian;
            public TextView jpfm_cishu;
            public TextView jpfm_money;
            public TextView fm_id;
        }

    }

    // 返回方法
    public void back(View view){
        // Closes this screen.
        finish();
    }
}
