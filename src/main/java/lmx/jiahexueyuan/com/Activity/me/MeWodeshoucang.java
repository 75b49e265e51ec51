/*
 * Shows the user's saved items in a list. onCreate resolves a user id from shared preferences,
 * binds the views, then init fetches the data on a background thread. The response's "list" array
 * is mapped into wdsc objects and handed to MyAdapter, whose rows show a picture, title, author
 * name, play count and id. If the list text is very short, the empty-state text is shown instead.
 * Only page 1 with five rows is ever requested, and nothing loads further pages.
 */
package lmx.jiahexueyuan.com.Activity.me;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import lmx.jiahexueyuan.com.object.wdsc;

import org.json.JSONArray;
import org.json.JSONObject;

public class MeWodeshoucang extends AppCompatActivity {

    ListView list_wdsc;
    TextView me_wdsc_zwsj;
String iphone,response_wdsc,response_qq;
    MyAdapter myAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_wodeshoucang);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        // The id comes from the "info" file under key "iphone". The default passed is the field
        // itself, still null here, so a missing key yields null and triggers the fallback below.
        SharedPreferences preferences = getSharedPreferences(
                "info", MODE_PRIVATE);
        iphone = preferences.getString("iphone", iphone);
        System.out.println("个人id=="+iphone);
        if(iphone==null){
            // Falls back to the id saved under "Three_numbers". response_qq is not assigned before
            // this, so its default is null as well, and a null id is concatenated into the query
            // as the text null.
            SharedPreferences sharedPreferences_number = getSharedPreferences("ThreeAccount_numbers", MODE_PRIVATE);
            iphone = sharedPreferences_number.getString("Three_numbers", response_qq);
            System.out.println("您获得的第三方账号是qqqq："+iphone);
        }
        // lmx must run before init, because the network callback writes to list_wdsc and
        // me_wdsc_zwsj.
        lmx();
        init();
    }

    private void lmx(){
        list_wdsc=(ListView)findViewById(R.id.list_wdsc);
        me_wdsc_zwsj=(TextView)findViewById(R.id.me_wdsc_zwsj);
    }

    private void init() {
        new Thread() {


            public void run() {
                // Blocking POST on this worker thread. Its body is kept in response_wdsc, which
                // the callback below parses.
                response_wdsc = GetPostUtil
                        .sendPost(Contants.ME_WDSC, "pageNo=1&showLine=5&uid="
                                +iphone);
                System.out.println("请求的数据66:" + response_wdsc);

                final List<wdsc> lie_lists = new ArrayList<wdsc>();
                try {

                    // onResponse ignores its own argument and reads response_wdsc, which is
                    // already set because sendPost returned before getAsyn was called.
                    OkHttpClientManager
                            .getAsyn(Contants.ME_WDSC + "pageNo=1&showLine=5&uid="+iphone, new OkHttpClientManager.ResultCallback() {
                                @Override
                                public void onError(Request request, Exception e) {

                                }

                                @Override
                                public void onResponse(Object response) {
                                    try {

                                        System.out.println("科比退役？？？？？？？？？？？？？？？？");
                                        JSONObject j1 = new JSONObject(response_wdsc.toString());

                                        String lists = j1.getString("list");
                                        System.out.println("list==:" + lists);
                                        // This measures the raw JSON text, not the element count.
                                        // "[]" (2 characters) or "null" (4) falls under 10 and
                                        // shows the empty-state view, while an array holding even
                                        // one object with these five keys is longer.
                                        if (lists.length() < 10) {
                                            me_wdsc_zwsj.setVisibility(View.VISIBLE);
                                        } else {
                                            JSONArray jsonArrays = new JSONArray(lists);
                                            // Each element needs pic, name, nick_name, play_number
                                            // and id. A missing key throws JSONException, which is
                                            // caught below, so no adapter is set and the list
                                            // stays blank.
                                            for (int i = 0; i < jsonArrays.length(); i++) {
                                                JSONObject jsonObject = (JSONObject) jsonArrays.get(i);
                                                System.out.println("长度==" + jsonArrays.length());
                                                wdsc wsc = new wdsc();
                                                wsc.setPic(jsonObject.getString("pic"));
                                                wsc.setBiaoti(jsonObject.getString("name"));
                                                wsc.setName(jsonObject.getString("nick_name"));
                                                wsc.setLiulan(jsonObject.getString("play_number"));
                                                wsc.setId(jsonObject.getString("id"));

                                                System.out.println("标题:"+jsonObject.getString("name"));
                                                lie_lists.add(wsc);
                                            }
                                            // The adapter is built only after every element
                                            // parsed, so a partly bad response shows nothing
                                            // rather than a partial list.
                                            myAdapter = new MyAdapter(MeWodeshoucang.this, lie_lists);
                                            list_wdsc.setAdapter(myAdapter);
                                        }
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

    public void back(View v){
        finish();
    }
    /**
     * Adapter over a fixed list of wdsc items. The position doubles as the item id.
     */
    public class MyAdapter extends BaseAdapter {
        private List<wdsc> list;
        private Context context;

        public MyAdapter(Context context, List<wdsc> list) {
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
            // Each row is inflated once and its child views are cached in a ViewHolder tag, so
            // recycled rows skip the findViewById lookups.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = LayoutInflater.from(context).inflate(
                        R.layout.item_wdsc, null);
                holder.sc_pic = (ImageView) convertView
                        .findViewById(R.id.wdsc_wztp);
                holder.sc_biaoti = (TextView) convertView
                        .findViewById(R.id.wdsc_wzbt);
                holder.sc_name = (TextView) convertView
                        .findViewById(R.id.wdsc_zjname);
                holder.sc_llcs = (TextView) convertView
                        .findViewById(R.id.wdsc_llcs);
                holder.sc_id = (TextView) convertView
                        .findViewById(R.id.wdsc_tiaozhuan_id);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            final wdsc wsc = list.get(position);
            String mImageUri =wsc.getPic();
            // ImageLoader loads the picture URL into the row's ImageView without blocking getView.
            ImageLoader.getInstance().displayImage(mImageUri, holder.sc_pic);
            holder.sc_biaoti.setText(wsc.getBiaoti());
            holder.sc_name.setText(wsc.getName());
            holder.sc_llcs.setText(wsc.getLiulan());
            // The item's id is written into the row's own TextView, so code holding the row view
            // can read it back.
            holder.sc_id.setText(wsc.getId());
            return convertView;

        }

        class ViewHolder {
            public TextView sc_id;
            public TextView sc_biaoti;
            public TextView sc_name;
            public TextView sc_llcs;
            public ImageView sc_pic;
        }
    }
}
