/*
 * Shows a course catalogue for the course whose id came in the hosting activity's intent, and
 * opens a player screen for the row the user taps. onCreateView reads the intent extras and a user
 * id, finds the ListView, then loadCourseCatalogue() runs on a background thread. There, a
 * synchronous POST stores its reply in response_kcml, and an asynchronous GET to the same address
 * triggers a callback that parses that stored reply into listkcml items. The callback installs
 * MyAdapter and a click listener that reads the item id back from the tapped row and chooses the
 * FM or video activity from the "fms" extra.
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

public class Fragment_kechengmulu extends Fragment {
    private View view;
    ListView tuijie_kcxq_kcml;
    /**
     * lmx_id is the course id sent as id, spfm decides which player opens, and response_kcml
     * carries the POST reply over to the GET callback.
     */
    String   lmx_id,response_kcml,iphone,response_qq,spfm;
    String tz_id;//跳转的id
    MyAdapter myAdapter;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.activity_fragment_kechengmulu,container,false);
        Intent intent = getActivity().getIntent();
        // Both extras come from the activity's intent, so this fragment relies on being hosted by
        // an activity started with "id" and "fms".
        lmx_id=intent.getStringExtra("id");
        spfm=intent.getStringExtra("fms");
        System.out.println("获得fm=="+spfm);
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("info", getActivity().MODE_PRIVATE);
        // User-id lookup: "iphone" in "info", falling back to "Three_numbers" in
        // "ThreeAccount_numbers"; with neither present, uid is sent as the text "null".
        iphone =  sharedPreferences.getString("iphone",iphone);
        System.out.println("个人id=="+iphone);
        if(iphone == null) {
            SharedPreferences sharedPreferences_number = getActivity().getSharedPreferences("ThreeAccount_numbers", getActivity().MODE_PRIVATE);
            iphone =  sharedPreferences_number.getString("Three_numbers",response_qq);
            System.out.println("您获得的第三方账号是qqqq："+iphone);
        }
        // Bound before loading starts because the callback sets the adapter and the click listener
        // on it.
        tuijie_kcxq_kcml= (ListView) view.findViewById(R.id.tuijie_kcxq_kcml);
        loadCourseCatalogue();
        return view;
    }

    private void loadCourseCatalogue() {
        new Thread(){
            @Override
            public void run() {
                // Blocking POST; with course id 7 and user 42 the body is "&id=7&uid=42".
                response_kcml = GetPostUtil.sendPost(Contants.TUIJIE_KCXQ, "&id="+lmx_id+"&uid="+iphone);
                System.out.println("请求的数据66:"+Contants.TUIJIE_KCXQ + "&id="+lmx_id+"&uid="+iphone);
                List<listkcml> lie_lists = new ArrayList<listkcml>();
                try {
                    // The GET repeats the parameters in the URL; its own response argument is not
                    // read, and onError leaves the list empty.
                    OkHttpClientManager.getAsyn(Contants.TUIJIE_KCXQ + "&id="+lmx_id+"&uid="+iphone, new OkHttpClientManager.ResultCallback() {
                        @Override
                        public void onError(Request request, Exception e) {

                        }

                        @Override
                        public void onResponse(Object response) {
                            try {

                                System.out.println("科比退役？？？？？？？？？？？？？？？？");
                                // Expects a JSON object whose "c" value is the item array and
                                // which also has an "e" key; getString on "e" throws if that key
                                // is missing, so it is required as well.
                                JSONObject j1 = new JSONObject(response_kcml.toString());
                                String zj = j1.getString("c");
                                System.out.println("lmx=="+ j1.getString("e"));
                                JSONArray jsonArrays = new JSONArray(zj);
                                // Every element needs pic, name, add_datetime, play_number, money
                                // and id; one absent field throws and stops the parse before any
                                // adapter is set.
                                for (int i = 0; i < jsonArrays.length(); i++) {
                                    JSONObject jsonObject = (JSONObject) jsonArrays.get(i);
                                    System.out.println("长度=="+jsonArrays.length());
                                    listkcml kcml =new listkcml();
                                    kcml.setPic(jsonObject.getString("pic"));
                                    kcml.setBiaoti(jsonObject.getString("name"));
                                    kcml.setShijian(jsonObject.getString("add_datetime"));
                                    kcml.setCishu(jsonObject.getString("play_number"));
                                    kcml.setMoney(jsonObject.getString("money"));
                                    kcml.setId(jsonObject.getString("id"));
                                    System.out.println("标题:"+jsonObject.getString("id"));
                                    lie_lists.add(kcml);
                                }
                                // Each response builds a fresh adapter around lie_lists.
                                myAdapter = new MyAdapter(getContext(), lie_lists);
                                tuijie_kcxq_kcml.setAdapter(myAdapter);
                                // The listener is attached only after data has arrived, so it
                                // exists only once there are rows to tap.
                                tuijie_kcxq_kcml.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                        // spfm must be non-null here; the match is exact and
                                        // case-sensitive, so only "FM" opens the FM player and any
                                        // other value, such as "fm", opens the video player.
                                        if(spfm.equals("FM")){
                                            // The course id is read from the kcml_id text in the
                                            // tapped row rather than from the list, so the adapter
                                            // must keep writing the id into that view.
                                            TextView lmx = (TextView) view.findViewById(R.id.kcml_id);
                                            tz_id=lmx.getText().toString();
                                            Intent intent=new Intent();
                                            intent.putExtra("id", tz_id);
                                            System.out.println("跳转id=="+tz_id);
                                            intent.setClass(getActivity(), TuijieBofangFmActivity.class);
                                            startActivity(intent);
                                        }else{
                                            TextView lmx = (TextView) view.findViewById(R.id.kcml_id);
                                            tz_id=lmx.getText().toString();
                                            Intent intent=new Intent();
                                            intent.putExtra("id", tz_id);
                                            System.out.println("跳转id=="+tz_id);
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

                } catch (Exception e) {
                    e.printStackTrace();
                }
                // No Runnable was given to this Thread, so super.run() has nothing to run.
                super.run();
            }
        }.start();
    }
    /**
     * Binds listkcml entries to item_kcml rows, loading each row's picture through the ImageLoader
     * singleton.
     */
    public class MyAdapter  extends BaseAdapter {
        private Context context;
        private List<listkcml> list;
        public MyAdapter(Context context,List<listkcml> list){
            this.list=list;
            this.context = context;
        }
        @Override
        public int getCount(){
            return list.size();
        }

        @Override
        public Object getItem(int position){
            return list.get(position);
        }
        @Override
        public long getItemId(int position){
            return position;
        }
        @Override
        public View getView(int position, View convertView,ViewGroup parent)  {

            ViewHolder viewHolder=null;
            // Views are looked up once per inflated row and cached in the tag; recycled rows reuse
            // the cached ViewHolder.
            if(convertView == null){
                viewHolder = new ViewHolder();
                convertView = LayoutInflater.from(context).inflate(R.layout.item_kcml,null);
                viewHolder.kcml_pic = (ImageView) convertView.findViewById(R.id.tuijie_kcml_pic);
                viewHolder.kcml_biaoti = (TextView) convertView.findViewById(R.id.tuijie_kcxq_biaoti);
                viewHolder.kcml_shijian = (TextView) convertView.findViewById(R.id.tuijie_kcxq_shijian);
                viewHolder.kcml_cishu = (TextView) convertView.findViewById(R.id.tuijie_kcxq_gkcs);
                viewHolder.kcml_money = (TextView) convertView.findViewById(R.id.tuijie_kcxq_money);
                viewHolder.kcml_id = (TextView) convertView.findViewById(R.id.kcml_id);

                convertView.setTag(viewHolder);
            }else{
                viewHolder=(ViewHolder)convertView.getTag();
            }
            listkcml kc=list.get(position);
            String mImageUri= kc.getPic();
            // The pic string is handed to the loader unchanged as the image URI.
            ImageLoader.getInstance().displayImage(mImageUri, viewHolder.kcml_pic);
            viewHolder.kcml_biaoti.setText(kc.getBiaoti());
            viewHolder.kcml_shijian.setText(kc.getShijian());
            // Count and price get fixed text: play_number "12" shows as "12次观看" and money "9.9" as
            // "￥9.9".
            viewHolder.kcml_cishu.setText(kc.getCishu()+"次观看");
            viewHolder.kcml_money.setText("￥"+kc.getMoney());
            // This id in the row is what the click listener reads back to pick the course to play.
            viewHolder.kcml_id.setText(kc.getId());
            return convertView;
        }
        class ViewHolder{
            public TextView kcml_biaoti, kcml_shijian, kcml_cishu, kcml_money ,kcml_id;
            public ImageView kcml_pic;
        }
    }
}
