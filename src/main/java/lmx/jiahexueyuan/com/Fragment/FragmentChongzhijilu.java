/*
 * Shows the user's charge records in a list. onCreateView resolves the user id from the "info"
 * preferences, falling back to the "ThreeAccount_numbers" preferences, then looks up the list view
 * and starts loadChargeRecords. That method runs on a new thread: it posts a request to
 * Contants.ME_SYMX and logs the reply, then issues an asynchronous GET to the same address. The
 * GET callback parses the JSON "list" array into czjl objects and attaches a new MyAdapter to the
 * list. The id must be resolved before loading because it is built into the query string.
 */
package lmx.jiahexueyuan.com.Fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.squareup.okhttp.Request;

import java.util.ArrayList;
import java.util.List;

import lmx.jiahexueyuan.com.Contants;
import lmx.jiahexueyuan.com.GetPostUtil;
import lmx.jiahexueyuan.com.OkHttpClientManager;
import lmx.jiahexueyuan.com.R;
import lmx.jiahexueyuan.com.object.czjl;

import org.json.JSONArray;
import org.json.JSONObject;

/*
* 充值记录
*/
public class FragmentChongzhijilu extends Fragment {
    private View view;
    /**
     * iphone holds the user id sent with the request, and response_symx_symx keeps the raw POST
     * reply, which is only logged. response_qq is read as a default but is not assigned in this
     * class, so it stays null.
     */
    String iphone,response_symx_symx,response_qq;
    ListView list_symx_symx;
    MyAdapter myAdapter;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_chongzhijilu, container, false);
        //读取个人ID
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("info", getActivity().MODE_PRIVATE);
        // The default is the field's current value, which is null on a first creation, so a
        // missing key leaves iphone null and the fallback below is tried.
        iphone = sharedPreferences.getString("iphone", iphone);
        System.out.println("个人id==" + iphone);
        if (iphone == null) {   //这里是腾讯的ID
            //读取腾讯ID
            SharedPreferences  sharedPreferences_number =getActivity().getSharedPreferences("ThreeAccount_numbers",getActivity().MODE_PRIVATE);
            // If this key is also absent, iphone stays null and string concatenation puts
            // "uid=null" into the query.
            iphone=sharedPreferences_number.getString("Three_numbers",response_qq);
            System.out.println("您获得的第三方账号是qqqq："+iphone);
        }
        // init runs first so that list_symx_symx is already found when the network callback
        // attaches the adapter.
        init();
        loadChargeRecords();
        return view;
    }
    /**
     * On a message whose what is 0 the list view is looked up again; other codes are ignored.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    init();
                    break;
            }
        }
    };
    private void init() {
        list_symx_symx = (ListView) view.findViewById(R.id.list_symx_symx);
    }
    private void loadChargeRecords() {
        // The network work runs on its own thread so onCreateView returns without waiting for it.
        new Thread() {
            @Override
            public void run() {
                //拼接请求的地址
                String stl = "&uid=" + iphone + "&pageNo=" + 1;
                // For iphone "123" the query is "&uid=123&pageNo=1", so only page one is
                // requested. sendPost blocks this thread until it returns, and its reply is only
                // printed, not used to fill the list.
                response_symx_symx = GetPostUtil
                        .sendPost(Contants.ME_SYMX, stl);
                //把请求到的数据在日志里输出
                System.out.println("请求的数据66:" + response_symx_symx);
                //提前声明你解析的json需要放的位置
                final List<czjl> lie_lists = new ArrayList<>();
                try {
                    // The list is built from this GET's response, passed to onResponse; onError
                    // does nothing, so a failed request leaves the list view as it was.
                    OkHttpClientManager.getAsyn(Contants.ME_SYMX+ stl,
                            new OkHttpClientManager.ResultCallback()
                            {
                                @Override
                                public void onError(Request request, Exception e) {
                                }
                                @Override
                                public void onResponse(Object response) {
                                    try{
                                        System.out.println("科比退役？？？？？？？？？？？？？？？？");
                                        // Expects an object whose "list" value is JSON array text;
                                        // a missing key or malformed reply throws, and the catch
                                        // below skips setting the adapter, so nothing is shown.
                                        JSONObject j1 = new JSONObject(
                                                response.toString());
                                        String lists = j1.getString("list");
                                        System.out.println("list==:" + lists);
                                        JSONArray jsonArrays = new JSONArray(lists);
                                        for (int i = 0; i < jsonArrays.length(); i++) {
                                            //取出数组中的json对象
                                            JSONObject jsonObject = (JSONObject) jsonArrays
                                                    .get(i);
                                            System.out.println("长度==" + jsonArrays.length());
                                            //声明接收json数据的对象的
                                            czjl jl = new czjl();
                                            // Each entry needs "id", "add_datetime" and "money";
                                            // one missing key aborts the whole parse through the
                                            // catch and discards the entries read so far.
                                            jl.setId(jsonObject.getString("id"));
                                            jl.setAdd_datetime(jsonObject.getString("add_datetime"));
                                            jl.setMoney(jsonObject.getString("money"));
                                            System.out.println("标题:" + jsonObject.getString("money"));
                                            lie_lists.add(jl);
                                        }
                                        // A new adapter is created on each successful response
                                        // over the freshly filled lie_lists.
                                        myAdapter = new MyAdapter(getContext(), lie_lists);
                                        list_symx_symx.setAdapter(myAdapter);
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
    /**
     * Adapts the czjl list to rows of item_shouyimingxi; the item id is simply the position.
     */
    public class MyAdapter extends BaseAdapter {
        private List<czjl> list;
        private Context context;

        public MyAdapter(Context context, List<czjl> list) {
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
            // Rows are inflated only when no recycled view is offered, and the ViewHolder stored
            // as the tag spares recycled rows the findViewById lookups.
            if (convertView == null) {
                viewHolder = new ViewHolder();
                //绑定listview的xml
                convertView = LayoutInflater.from(context).inflate(
                        R.layout.item_shouyimingxi, null);
                viewHolder.czjl_id = (TextView) convertView.findViewById(R.id.czjl_id);
                viewHolder.tv_shijian = (TextView) convertView.findViewById(R.id.tv_shijian);
                viewHolder.tv_symx_money = (TextView) convertView.findViewById(R.id.tv_symx_money);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            //根据位置获取集合里对应的数据
            czjl cz = list.get(position);
            viewHolder.czjl_id.setText(cz.getId());
            viewHolder.tv_shijian.setText(cz.getAdd_datetime());
            // The amount gets a leading plus sign, so money "50" displays as "+50".
            viewHolder.tv_symx_money.setText("+" + cz.getMoney());
            return convertView;
        }

        class ViewHolder {
            public TextView czjl_id, tv_shijian, tv_symx_money;
        }
    }
}
