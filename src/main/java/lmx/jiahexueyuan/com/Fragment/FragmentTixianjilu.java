/*
 * Lists records of id, date and amount for the current user. onCreateView works out a user id from
 * shared preferences, finds the ListView through init(), then loadTixianRecords() fetches the
 * records on a background thread. That thread first POSTs the query synchronously and keeps the
 * reply text in response_txjl_txjl, then issues an asynchronous GET to the same address. The GET
 * callback parses the stored POST text into czjl objects and hands them to MyAdapter. The user id
 * in iphone and the ListView field are shared between the UI code and the callback, so both must
 * be set before loading starts.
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

public class FragmentTixianjilu extends Fragment {
    private View view;
    /**
     * Message 0x00 makes the handler call init() again, re-binding list_txjl_txjl from the
     * inflated view; any other what value is ignored.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch(msg.what) {
                case 0x00:
                    init();
                    break;
                default:
                    break;
            }
        }
    };
    ListView list_txjl_txjl;
    /**
     * iphone holds the user id sent as uid; response_qq is never assigned here, so it is null when
     * used as a default.
     */
    String response_txjl_txjl,iphone,response_qq;
    MyAdapter myAdapter;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_tixianjilu, container, false);
        // Reads the id saved under "iphone" in the private "info" preferences; the default passed
        // is the field itself, which is still null on first creation.
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("info", getActivity().MODE_PRIVATE);
        iphone =  sharedPreferences.getString("iphone",iphone);
        System.out.println("个人id=="+iphone);
        // When no id was stored under "info", the id is taken from "Three_numbers" in
        // "ThreeAccount_numbers" instead; if that is also absent, iphone stays null and the
        // requests send the text "null" as uid.
        if(iphone == null) {
            SharedPreferences sharedPreferences_number = getActivity().getSharedPreferences("ThreeAccount_numbers", getActivity().MODE_PRIVATE);
            iphone =  sharedPreferences_number.getString("Three_numbers",response_qq);
            System.out.println("您获得的第三方账号是qqqq："+iphone);
        }
        // init() must run before loading, because the response callback sets the adapter on
        // list_txjl_txjl.
        init();
        loadTixianRecords();
        return view;
    }

    private void init() {
        list_txjl_txjl = (ListView) view.findViewById(R.id.list_txjl_txjl);
    }

    private void loadTixianRecords() {
        new Thread(){
            @Override
            public void run() {
                // Blocking POST with a form-style body; for user id 42 the body is
                // "&uid=42&pageNo=1", so only the first page is asked for.
                response_txjl_txjl= GetPostUtil.sendPost(Contants.ME_TXJL, "&uid="+iphone+"&pageNo="+1);
                System.out.println("请求的数据66:"+response_txjl_txjl);
                // Captured by the callback below and filled there, not on this thread.
                List<czjl> lie_lists = new ArrayList<czjl>();
                try {
                    // The GET sends the same uid and pageNo appended to the URL; onResponse does
                    // not read its response argument, and onError does nothing, so a failed GET
                    // leaves the list empty with no message.
                    OkHttpClientManager.getAsyn(Contants.ME_TXJL + "&uid="+iphone+"&pageNo="+1, new OkHttpClientManager.ResultCallback() {
                        @Override
                        public void onError(Request request, Exception e) {

                        }
                        @Override
                        public void onResponse(Object response) {
                            try {
                                System.out.println("科比退役？？？？？？？？？？？？？？？？");
                                // Parses the text kept from the POST above, expecting a JSON
                                // object with a "list" array; a missing key or a null POST reply
                                // throws and ends in the catch below, leaving no adapter set.
                                JSONObject j1 = new JSONObject(response_txjl_txjl.toString());
                                String lists = j1.getString("list");
                                System.out.println("list=="+ lists);
                                JSONArray jsonArrays = new JSONArray(lists);
                                // Each array element must carry id, add_datetime and money
                                // strings; one missing field aborts the whole parse, so nothing is
                                // shown.
                                for (int i = 0; i < jsonArrays.length(); i++) {
                                    JSONObject jsonObject = (JSONObject) jsonArrays.get(i);
                                    System.out.println("长度=="+jsonArrays.length());
                                    czjl jl = new czjl();
                                    jl.setId(jsonObject.getString("id"));
                                    jl.setAdd_datetime(jsonObject.getString("add_datetime"));
                                    jl.setMoney(jsonObject.getString("money"));
                                    System.out.println("标题:" + jsonObject.getString("money"));
                                    lie_lists.add(jl);
                                }
                                // A new adapter over the filled list replaces any previous one
                                // each time a response arrives.
                                myAdapter = new MyAdapter(getContext(), lie_lists);
                                list_txjl_txjl.setAdapter(myAdapter);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });

                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The thread was made with no Runnable, so super.run() does nothing.
                super.run();
            }
        }.start();
    }
    /**
     * Binds czjl entries to item_shouyimingxi rows.
     */
    public class MyAdapter  extends BaseAdapter {
        private Context context;
        private List<czjl> list;
        public MyAdapter(Context context,List<czjl> list){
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
            // The row position doubles as the item id; rows carry no stable id.
            return position;
        }
        @Override
        public View getView(int position, View convertView,ViewGroup parent)  {

            ViewHolder viewHolder=null;
            // A recycled row keeps its ViewHolder in the view tag, so findViewById runs only when
            // a row is first inflated.
            if(convertView == null){
                viewHolder = new ViewHolder();
                convertView = LayoutInflater.from(context).inflate(R.layout.item_shouyimingxi,null);
                viewHolder.czjl_id = (TextView) convertView.findViewById(R.id.czjl_id);
                viewHolder.tv_shijian = (TextView) convertView.findViewById(R.id.tv_shijian);
                viewHolder.tv_symx_money = (TextView) convertView.findViewById(R.id.tv_symx_money);
                convertView.setTag(viewHolder);
            }else{
                viewHolder=(ViewHolder)convertView.getTag();
            }
            czjl cz=list.get(position);
            viewHolder.czjl_id.setText(cz.getId());
            viewHolder.tv_shijian.setText(cz.getAdd_datetime());
            // The amount is always shown with a leading plus sign: money "50" appears as "+50".
            viewHolder.tv_symx_money.setText("+"+cz.getMoney());
            return convertView;
        }
        class ViewHolder{
            public TextView tv_shijian, tv_symx_money,czjl_id;
        }
    }
}
