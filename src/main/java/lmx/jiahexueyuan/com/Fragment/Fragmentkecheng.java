/*
 * Shows the courses of one expert in a list and opens a player screen for a tapped course.
 * onCreateView reads the expert id from the host activity's intent and the user id from shared
 * preferences, then lmx starts a background thread that requests the first page of ten courses.
 * The async callback turns each element of the response's "list" array into a listkcml, binds them
 * through MyAdapter and installs the item click handler. The click handler reads the course id and
 * "work" value back from the tapped row's views, so getView must keep writing them there.
 */
package lmx.jiahexueyuan.com.Fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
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

import com.nostra13.universalimageloader.core.ImageLoader;
import com.squareup.okhttp.Request;

import java.util.ArrayList;
import java.util.List;

import lmx.jiahexueyuan.com.Activity.Indext.TuijieBofangFmActivity;
import lmx.jiahexueyuan.com.Activity.Indext.TuijieBofangShipingActivity;
import lmx.jiahexueyuan.com.Contants;
import lmx.jiahexueyuan.com.GetPostUtil;
import lmx.jiahexueyuan.com.OkHttpClientManager;
import lmx.jiahexueyuan.com.R;
import lmx.jiahexueyuan.com.object.listkcml;

import org.json.JSONArray;
import org.json.JSONObject;

public class Fragmentkecheng extends Fragment {
    private View view;
    ListView tuijie_kcjs_kc;
    /**
     * response_kcml holds the body of the blocking post in lmx; spfm and tz_id are written only by
     * the item click handler.
     */
    String response_kcml,iphone,zjid,response_qq,spfm,tz_id;
    MyAdapter myAdapter;
    String fmlmx;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.activity_fragmentkecheng, container, false);
        //判断是否是qq登录和个人登录
        zjid=getActivity().getIntent().getStringExtra("zjid");
        System.out.println("获得的专家id=="+zjid);
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("info",
                Context.MODE_PRIVATE);
        // The default is the field itself, which is still null here, so a missing "iphone" key
        // leaves iphone null and takes the fallback below.
        iphone=sharedPreferences.getString("iphone",iphone);
        System.out.println("个人id=="+iphone);
        if (iphone==null){
            SharedPreferences sharedPreferences_number = getActivity().getSharedPreferences("ThreeAccount_numbers",
                    Context.MODE_PRIVATE);
            // response_qq is never assigned in this class, so the default is null; with no id in
            // either store the request is sent with "uid=null".
            iphone = sharedPreferences_number.getString("Three_numbers",response_qq);
            System.out.println("您获得的第三方账号是qqqq："+iphone);
        }
        // Must be found before lmx() runs, because the response callback sets the adapter and
        // click listener on this view.
        tuijie_kcjs_kc= (ListView) view.findViewById(R.id.tuijie_kcjs_kc);
        lmx();

        return view;
    }

    private void lmx() {
        // Network calls run off the main thread, since Android throws NetworkOnMainThreadException
        // for network access there.
        new Thread(){
            @Override
            public void run() {
                // Blocking post with the same parameters as the async request below; the list is
                // built from the async response, not from this result.
                response_kcml = GetPostUtil.sendPost(Contants.TUIJIE_KECHENGXIANG_KECHENGLIEBIAO
                        ,"&expertid="+zjid+"&uid="+iphone+"&pageNo=1&showLine=10");
                System.out.println("请求的数据66:" + Contants.TUIJIE_KECHENGXIANG_KECHENGLIEBIAO
                        +"&expertid="+zjid+"&uid="+iphone+"&pageNo=1&showLine=10");
                // Filled only inside the callback; declared final so the anonymous callback can
                // capture it.
                final List<listkcml> lie_lists = new ArrayList<>();
                try {
                    // Always asks for pageNo=1 and showLine=10, so only the first page of results
                    // is requested.
                    OkHttpClientManager.getAsyn(Contants.TUIJIE_KECHENGXIANG_KECHENGLIEBIAO
                            +"&expertid="+zjid+"&uid="+iphone+"&pageNo=1&showLine=10",new OkHttpClientManager.ResultCallback() {
                        @Override
                        public void onError(Request request, Exception e) {

                        }
                        @Override
                        public void onResponse(Object response) {
                            try {
                                System.out.println("科比退役？？？？？？？？？？？？？？？？");
                                // The response must be a JSON object whose "list" key holds an
                                // array; if the key is missing getString throws, the catch below
                                // logs it, and no adapter is set.
                                JSONObject j1 = new JSONObject(response.toString());
                                String zj = j1.getString("list");
                                System.out.println("lmx==" + j1.getString("list"));
                                JSONArray jsonArrays = new JSONArray(zj);
                                for (int i = 0; i < jsonArrays.length(); i++) {
                                    JSONObject jsonObject = (JSONObject) jsonArrays.get(i);
                                    System.out.println("长度==" + jsonArrays.length());
                                    listkcml kcml = new listkcml();
                                    // Each field is read with getString, so one missing key aborts
                                    // the whole parse; a JSON null comes back as the string
                                    // "null", which getView handles for play_number.
                                    kcml.setPic(jsonObject.getString("pic"));
                                    kcml.setBiaoti(jsonObject.getString("name"));
                                    kcml.setShijian(jsonObject.getString("add_datetime"));
                                    kcml.setCishu(jsonObject.getString("play_number"));
                                    kcml.setMoney(jsonObject.getString("money"));
                                    kcml.setId(jsonObject.getString("id"));
                                    kcml.setWork(jsonObject.getString("work"));
                                    System.out.println("标题:" + jsonObject.getString("id"));
                                    lie_lists.add(kcml);
                                }
                                myAdapter = new MyAdapter(getContext(), lie_lists);
                                tuijie_kcjs_kc.setAdapter(myAdapter);
                                // Installed only after a successful parse, so rows are not
                                // clickable before data arrives.
                                tuijie_kcjs_kc.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                                        // The row's hidden "work" text picks the target: "0" opens
                                        // TuijieBofangFmActivity, any other value opens
                                        // TuijieBofangShipingActivity; both receive the row's
                                        // course id as extra "id".
                                        TextView fm_sp= (TextView) view.findViewById(R.id.work);
                                        spfm=fm_sp.getText().toString();
                                        if (spfm.equals("0")){
                                            TextView  lmx1= (TextView) view.findViewById(R.id.kcml_id);
                                            tz_id=lmx1.getText().toString();

                                            Intent intent=new Intent();
                                            intent.putExtra("id",tz_id);
                                            System.out.println("跳转id=="+tz_id);
                                            intent.setClass(getActivity(), TuijieBofangFmActivity.class);
                                            startActivity(intent);
                                        }else {
                                           TextView  lmx1= (TextView) view.findViewById(R.id.kcml_id);
                                            tz_id=lmx1.getText().toString();
                                            Intent intent=new Intent();
                                            intent.putExtra("id",tz_id);
                                            intent.setClass(getActivity(), TuijieBofangShipingActivity.class);
                                            startActivity(intent);
                                        }

                                    }
                                });

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
        super.run();
    }
}.start();
}
    /**
     * Adapter over the parsed course list; item ids are simply positions.
     */
    public class MyAdapter extends BaseAdapter {
        private Context context;
        private List<listkcml> list;

        public MyAdapter(Context context, List<listkcml> list){
            this.list=list;
            this.context=context;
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
            // Inflates and looks up child views only for a new row, caching them in a ViewHolder
            // stored as the row's tag so recycled rows skip findViewById.
            if (convertView==null){
                viewHolder=new ViewHolder();
                convertView= LayoutInflater.from(context).inflate(R.layout.item_kcml,null);
                viewHolder.kcml_pic=(ImageView)convertView.findViewById(R.id.tuijie_kcml_pic);
                viewHolder.kcml_biaoti=(TextView) convertView.findViewById(R.id.tuijie_kcxq_biaoti);
                viewHolder.kcml_shijian=(TextView) convertView.findViewById(R.id.tuijie_kcxq_shijian);
                viewHolder.kcml_cishu=(TextView) convertView.findViewById(R.id.tuijie_kcxq_gkcs);
                viewHolder.kcml_money=(TextView) convertView.findViewById(R.id.tuijie_kcxq_money);
                viewHolder.kcml_id=(TextView) convertView.findViewById(R.id.kcml_id);
                viewHolder.work=(TextView) convertView.findViewById(R.id.work);
                convertView.setTag(viewHolder);
            }else{
                viewHolder= (ViewHolder)convertView.getTag();
            }
            final listkcml kc = list.get(position);
            String mImageUri=kc.getPic();
            ImageLoader.getInstance().displayImage(mImageUri,viewHolder.kcml_pic);
            viewHolder.kcml_biaoti.setText(kc.getBiaoti());
            viewHolder.kcml_shijian.setText(kc.getShijian());
            System.out.println("-----"+kc.getCishu());
            // A JSON null play_number arrives as "null", so the row shows "0次观看"; a value "25"
            // shows "25次观看".
            if (kc.getCishu().toString().equals("null")){
                viewHolder.kcml_cishu.setText("0"+"次"+"观看");
            }else {
                viewHolder.kcml_cishu.setText(kc.getCishu()+"次"+"观看");
            }
            viewHolder.work.setText(kc.getWork());//判断是音频还是视频
            // Money is shown with a "￥" prefix, e.g. "9.9" becomes "￥9.9".
            viewHolder.kcml_money.setText("￥"+kc.getMoney());
            // The id and work values are written into the row so the item click handler can read
            // them back from the view.
            viewHolder.kcml_id.setText(kc.getId());
            return convertView;
        }
        class ViewHolder {
            public ImageView kcml_pic;
            public TextView kcml_biaoti;
            public TextView kcml_shijian;
            public TextView kcml_cishu;
            public TextView kcml_money;
            public TextView kcml_id;
            public TextView work;

        }
    }

}
