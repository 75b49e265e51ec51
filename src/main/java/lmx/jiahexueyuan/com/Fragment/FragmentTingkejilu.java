/*
 * Shows the user's listening history as a list. It resolves the user id from saved preferences,
 * fetches the first page of five records on a background thread, and binds them through the inner
 * MyAdapter. Parsing happens in the OkHttp callback, which rebuilds list_tkjl, installs a fresh
 * adapter, and sets an item click that opens JiahexueyuanhuiyuankaActivity with the clicked
 * record's id. That id is read back from the row's tkjl_id TextView, not from the list.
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

import lmx.jiahexueyuan.com.Activity.Indext.JiahexueyuanhuiyuankaActivity;
import lmx.jiahexueyuan.com.Contants;
import lmx.jiahexueyuan.com.GetPostUtil;
import lmx.jiahexueyuan.com.OkHttpClientManager;
import lmx.jiahexueyuan.com.R;
import lmx.jiahexueyuan.com.object.tkjl;

import org.json.JSONArray;
import org.json.JSONObject;

public class FragmentTingkejilu extends Fragment implements View.OnClickListener {
    private View view;
    String response_list_tkjl;
    /**
     * Shared with the adapter: MyAdapter holds this same list object, which is cleared and
     * refilled on every response.
     */
    final List<tkjl> list_tkjl = new ArrayList<>();
    ListView listview_tkjl;
    MyAdapter myAdapter;
    String iphone;
    String response_qq;
    /**
     * Id text of the most recently clicked row.
     */
    String value;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.activity_fragment_tingkejilu, container, false);
        //获取个人id
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("info", Context.MODE_PRIVATE);
        // The default is the field's current value, null the first time; the third-party account
        // number is used only when this yields null.
        iphone = sharedPreferences.getString("iphone", iphone);
        System.out.println("个人id==" + iphone);
        if (iphone == null) {
        //保存的字符串
        SharedPreferences sharedPreferences_number = getActivity().getSharedPreferences("ThreeAccount_numbers", Context.MODE_PRIVATE);
        iphone=sharedPreferences_number.getString("Three_numbers",response_qq);
        System.out.println("您获得的第三方账号是qqqq："+ iphone);
    }

        listview_tkjl = (ListView) view.findViewById(R.id.list_tkjl);

        lmx();
        return view;
    }

    /**
     * sendPost with form body pageNo=1&showLine=5&uid=<iphone> fills response_list_tkjl on this
     * thread. getAsyn then requests the URL with the same query appended, and its onResponse
     * parses response_list_tkjl. When iphone is null, string concatenation sends the literal text
     * null as uid.
     */
    private void lmx() {
        //先声明一个子线程
        Thread mThread = new Thread() {
            @Override
            public void run() {
                //还是一样的调用sendPost方法
                response_list_tkjl = GetPostUtil.sendPost(Contants.TUIJIE_LIST_TKJL, "pageNo=1&showLine=5&uid=" + iphone);
                System.out.println("请求的数据66:" + response_list_tkjl);

                try {
                    // The query string is concatenated directly onto the constant, with no
                    // separator added here.
                    OkHttpClientManager.getAsyn(Contants.TUIJIE_LIST_TKJL + "pageNo=1&showLine=5&uid="+iphone, new OkHttpClientManager.ResultCallback() {
                        @Override
                        public void onError(Request request, Exception e) {
                        }

                        @Override
                        public void onResponse(Object response) {
                            try {
                                System.out.println("科比退役？？？？？？？？？？？？？？？？");
                                // Expects an object whose list field holds an array. Each element
                                // needs pic, id, name, study_scale and awh_add_datetime, or
                                // getString throws and the catch skips installing the adapter.
                                JSONObject ab = new JSONObject(response_list_tkjl.toString());
                                //开始遍历
                                String lists = ab.getString("list");
                                //获取动态数据
                                System.out.println("list==:" + lists);
                                JSONArray jsonArrays = new JSONArray(lists);
                                // Cleared before the loop, so a repeated response replaces the
                                // rows instead of appending to them.
                                list_tkjl.clear();
                                for (int i = 0; i < jsonArrays.length(); i++) {

                                    JSONObject jsonObject = (JSONObject) jsonArrays.get(i);  //取出数组指定位置的对象
                                    System.out.println("长度==" + jsonArrays.length());
                                    tkjl tk = new tkjl();
                                    tk.setPic(jsonObject.getString("pic"));
                                    tk.setId(jsonObject.getString("id"));
                                    tk.setBiaoti(jsonObject.getString("name"));
                                    tk.setYixue(jsonObject.getString("study_scale"));
                                    tk.setScxxshijian(jsonObject.getString("awh_add_datetime"));
                                    System.out.println("标题:" + jsonObject.getString("name"));
                                    list_tkjl.add(tk);
                                }
                                // A new adapter is built on every response rather than notifying
                                // the previous one.
                                myAdapter = new MyAdapter(getContext(), list_tkjl);
                                listview_tkjl.setAdapter(myAdapter);

                                listview_tkjl.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                        // getView fills tkjl_id with tkjl.getId, so the text read
                                        // here is the clicked record's id.
                                        TextView textView = (TextView) view.findViewById(R.id.tkjl_id);
                                        value = textView.getText().toString();
                                        Intent intent = new Intent();
                                        // The id travels to the next screen under the extra key
                                        // ids.
                                        intent.putExtra("ids", value);
                                        intent.setClass(getContext(), JiahexueyuanhuiyuankaActivity.class);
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
                super.run();
            }
        };
        //调用线程的start（）方法
        mThread.start();
    }


    @Override
    public void onClick(View v) {
        startActivity(v);
    }

    private void startActivity(View v) {

        // The switch has no cases, so clicks routed here do nothing.
        switch (v.getId()) {

        }
    }



    /**
     * Adapts tkjl records to item_tingkejilu_listview rows; getItemId returns the position, not
     * the record id.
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
            // A row is inflated, and its five views cached in a ViewHolder tag, only when
            // convertView is null; a recycled row takes its holder from the tag and is just
            // rebound.
            if (convertView == null) {
                viewHolder = new ViewHolder();
                convertView = LayoutInflater.from(context).inflate(R.layout.item_tingkejilu_listview, null);
                viewHolder.wdkc_pic = (ImageView) convertView.findViewById(R.id.wdkc_pic);

                viewHolder.wdkc_id = (TextView) convertView.findViewById(R.id.tkjl_id);

                viewHolder.wdkc_biaoti = (TextView) convertView.findViewById(R.id.wdkc_biaoti);

                viewHolder.wdkc_yx = (TextView) convertView.findViewById(R.id.wdkc_yixuexi);

                viewHolder.wdkc_shijian = (TextView) convertView.findViewById(R.id.wdkc_shijian);

                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            tkjl t = list.get(position);

            String mImageUri = t.getPic();
            // Universal Image Loader must be initialised with a configuration before getInstance
            // is used to display images.
            ImageLoader.getInstance().displayImage(mImageUri, viewHolder.wdkc_pic);
            viewHolder.wdkc_id.setText(t.getId());
            viewHolder.wdkc_biaoti.setText(t.getBiaoti());
            // The raw study_scale text gets the 已学 prefix, and on the next line the raw date text
            // gets the 上次学习: prefix.
            viewHolder.wdkc_yx.setText("已学" + t.getYixue());
            viewHolder.wdkc_shijian.setText("上次学习:" + t.getScxxshijian());
            return convertView;
        }

        class ViewHolder {
            public ImageView wdkc_pic;
            public TextView wdkc_id;
            public TextView wdkc_biaoti;
            public TextView wdkc_yx;
            public TextView wdkc_shijian;

        }
    }


}
