/*
 * Lists the user's orders and lets each row be cancelled or paid. onCreateView finds the user id
 * in SharedPreferences, falling back to a second store, and binds the ListView. loadOrders then
 * fetches the orders off the main thread, and the "allBill" JSON array in the reply becomes wddd
 * items shown through MyAdapter. A cancel click posts the row's order number and removes the row
 * when the server answers "1". A pay click reads the row's text views and starts PayDemoActivity
 * with them.
 */
package lmx.jiahexueyuan.com.Fragment;

import android.content.Context;
import android.content.Intent;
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
import lmx.jiahexueyuan.com.object.wddd;
import lmx.jiahexueyuan.com.zhifubao.PayDemoActivity;

import org.json.JSONArray;
import org.json.JSONObject;

public class AllOrderFragment extends Fragment {
    private View view;
    /**
     * iphone holds the user id appended as uid to every request; the response_ fields keep the
     * latest server replies.
     */
    String response_all_dingdan, response_quxiao_dingdan, response_qq, iphone, memberName;
    ListView list_all_dingdan;
    MyAdapter myAdapter;
    /**
     * Written by whichever row's pay button was clicked last; shared by all rows of the adapter.
     */
    String money, dingdanhao, payLabel, number;
    TextView payButton, textViews;
    /**
     * Message 0 rebinds the list view through init(); any other what value is ignored.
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

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.activity_all_order_fragment, container, false);

        SharedPreferences sharedPreferences=getActivity().getSharedPreferences("info",getActivity().MODE_PRIVATE);
        // The default is the field's current value, null on first creation. A missing key
        // therefore leaves iphone null and triggers the fallback.
        iphone=sharedPreferences.getString("iphone",iphone);
        System.out.println("个人id=="+iphone);
        if(iphone == null){
            SharedPreferences sharedPreferences_number=getActivity().getSharedPreferences("ThreeAccount_numbers",getActivity().MODE_PRIVATE);
            // response_qq is never assigned in this class. If this key is missing too, iphone
            // stays null and requests carry the text "uid=null" through string concatenation.
            iphone=sharedPreferences_number.getString("Three_numbers",response_qq);
            System.out.println("您获得的第三方账号是qqqq："+iphone);
        }

        // init() must run first, because the reply callback sets the adapter on list_all_dingdan.
        init();
        loadOrders();
        return view;
    }

    private void init() {
        list_all_dingdan = (ListView) view.findViewById(R.id.list_all_dingdan);
    }

    private void loadOrders(){
        /**
         * 查询订单全部信息
         */
        new Thread() {
            @Override
            public void run() {
                // This synchronous reply is only printed; the list is built from the asynchronous
                // request below.
                response_all_dingdan = GetPostUtil.sendPost(Contants.ME_ALL_DINGDAN, "&uid=" + iphone);
                System.out.println("请求的数据66:" + response_all_dingdan);

                // Filled inside the callback; declared final so the anonymous callback can capture
                // it.
                final List<wddd> lie_lists = new ArrayList<>();
                try {
                    OkHttpClientManager.getAsyn(Contants.ME_ALL_DINGDAN + "&uid="+iphone, new OkHttpClientManager.ResultCallback<Object>() {
                        @Override
                        public void onError(Request request, Exception e) {

                        }

                        @Override
                        public void onResponse(Object response) {
                            try {
                                System.out.println("科比退役？？？？？？？？？？？？？？");
                                JSONObject jsonObject = new JSONObject(response.toString());
                                // allBill is read as a string and parsed again as a JSONArray, so
                                // the reply must be an object whose allBill holds an array.
                                String lists = jsonObject.getString("allBill");
                                System.out.println("list==:" + lists);
                                JSONArray jsonArrays = new JSONArray(lists);

                                // Each element maps ordernumber, mpic, mname, money and id onto a
                                // wddd. getString throws on any missing key, and the catch below
                                // then skips setAdapter, so one bad element leaves the ListView
                                // without the new adapter.
                                for (int i = 0; i < jsonArrays.length(); i++) {
                                    JSONObject jsonObjects = (JSONObject) jsonArrays.get(i);
                                    System.out.println("长度==" + jsonArrays.length());
                                    wddd dd = new wddd();
                                    dd.setDdh(jsonObjects.getString("ordernumber"));
                                    dd.setPic(jsonObjects.getString("mpic"));
                                    dd.setHuiyuanming(jsonObjects.getString("mname"));
                                    dd.setMoney(jsonObjects.getString("money"));
                                    dd.setId(jsonObjects.getString("id"));
                                    System.out.println("标题:" + jsonObjects.getString("ordernumber"));
                                    lie_lists.add(dd);
                                }
                                // A new adapter is built per load, and myAdapter points at it for
                                // the cancel handler.
                                myAdapter = new MyAdapter(getContext(), lie_lists);
                                list_all_dingdan.setAdapter(myAdapter);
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
        }.start();
    }

    /**
     * 内部类Adapter适配器
     */
    public class MyAdapter extends BaseAdapter {
        private List<wddd> list;
        private Context context;

        public MyAdapter(Context context, List<wddd> list) {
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
            // The row id is just the position.
            return position;
        }


        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final wddd wd;
            final ViewHolder viewHolder;
            // Rows are recycled. A fresh row is inflated, and its views cached in a ViewHolder
            // tag, only when convertView is null.
            if (convertView == null) {
                viewHolder = new ViewHolder();
                convertView = LayoutInflater.from(context).inflate(R.layout.item_wddd, null);
                viewHolder.all_ddh = (TextView) convertView.findViewById(R.id.wddd_ddh);
                viewHolder.all_pic = (ImageView) convertView.findViewById(R.id.me_img_qbdd);
                viewHolder.all_hym = (TextView) convertView.findViewById(R.id.huiyuanming);
                viewHolder.all_money = (TextView) convertView.findViewById(R.id.tv_money);
                viewHolder.all_id = (TextView) convertView.findViewById(R.id.id);
                viewHolder.wddd_qxdd = (TextView) convertView.findViewById(R.id.wddd_qxdd);
                viewHolder.wddd_zfdd = (TextView) convertView.findViewById(R.id.wddd_zfdd);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            // Every field and listener is rebound on each call, because a recycled row still shows
            // the previous item's data.
            wd = list.get(position);
            viewHolder.all_ddh.setText(wd.getDdh());
            String mImageUri = wd.getPic();
            ImageLoader.getInstance().displayImage(mImageUri,viewHolder.all_pic);
            // A ＊1 suffix follows the member name, so name "A" shows as "A＊1".
            viewHolder.all_hym.setText(wd.getHuiyuanming()+"＊1");
            // The two-character "￥ " prefix is stripped again by substring(2) in the pay handler:
            // "￥ 99" becomes "99".
            viewHolder.all_money.setText("￥ "+wd.getMoney());
            viewHolder.all_id.setText(wd.getId());
            viewHolder.wddd_qxdd.setOnClickListener(new View.OnClickListener() {

                public void onClick(View v) {
                    // 取所点击行的订单号
                    final TextView ddh = viewHolder.all_ddh;
                    final String ddgs = ddh.getText().toString();
                    System.out.println("订单号数据:" + ddgs);
                    new Thread() {
                        @Override
                        public void run() {
                            // Runs on a worker thread; only the exact reply "1" counts as success.
                            response_quxiao_dingdan = GetPostUtil.sendPost(Contants.ME_QUXIAO_DINGDAN, "&ordernumber=" + ddgs + "&uid=" + iphone);
                            System.out.println("请求的数据77:" + response_quxiao_dingdan);

                            if (response_quxiao_dingdan.equals("1")) {
                                getActivity().runOnUiThread(new Runnable() { public void run() { Toast.makeText(getActivity(), "取消成功", Toast.LENGTH_SHORT).show(); } });
                                // The removal runs on the UI thread because the adapter's data
                                // must change there before notifyDataSetChanged. wd is removed
                                // from the list shared with the adapter.
                                getActivity().runOnUiThread(new Runnable() { public void run() { list.remove(wd); myAdapter.notifyDataSetChanged(); } });
                            } else {
                                getActivity().runOnUiThread(new Runnable() { public void run() { Toast.makeText(getActivity(), "取消失败", Toast.LENGTH_SHORT).show(); } });
                            }


                            super.run();
                        }
                    }.start();
                }
            });

            /**
             * pay button click.
             * */
            viewHolder.wddd_zfdd.setTag(position);
            // Captured so the handler reads this row view's current text at click time.
            final View finalConvertView = convertView;
            viewHolder.wddd_zfdd.setOnClickListener(new View.OnClickListener() {

                public void onClick(View v) {
                    int position = Integer.parseInt(v.getTag().toString());

                    textViews = (TextView) finalConvertView.findViewById(R.id.id);
                    number = textViews.getText().toString();

                    // 仅当按钮文字为“支付订单”时跳转支付
                    payButton = (TextView) finalConvertView.findViewById(R.id.wddd_zfdd);
                    payLabel = payButton.getText().toString();
                    // Payment starts only when the button reads exactly "支付订单"; any other label
                    // makes the click do nothing.
                    if (payLabel.equals("支付订单")) {
                        TextView tv = (TextView) finalConvertView.findViewById(R.id.tv_money);
                        money = tv.getText().toString();
                        // Relies on the text having at least two characters, which the "￥ " prefix
                        // set in getView provides.
                        money = money.substring(2);
                        TextView tv_ddh = (TextView) finalConvertView.findViewById(R.id.wddd_ddh);
                        dingdanhao = tv_ddh.getText().toString();
                        TextView hy = (TextView) finalConvertView.findViewById(R.id.huiyuanming);
                        memberName = hy.getText().toString();

                        // Extras passed to PayDemoActivity: money, the order number under ddh, the
                        // member name under zxfs, and cs fixed at "3".
                        String cs="3";
                        System.out.println("position===" + position);
                        Intent intent=new Intent();
                        intent.putExtra("money",money);
                        intent.putExtra("ddh",dingdanhao);
                        intent.putExtra("zxfs",memberName);
                        intent.putExtra("cs",cs);

                        System.out.println("money==" + money);
                        System.out.println("dingdanhao==" + dingdanhao);
                        System.out.println("hym==" + memberName);
                        intent.setClass(getContext(), PayDemoActivity.class);
                        startActivity(intent);
                    }
                }
            });
            return convertView;
        }

        /**
         * Caches a row's child views so getView does not look them up again on reuse.
         */
        class ViewHolder {
            public ImageView all_pic;
            public TextView all_hym, all_money, all_ddh, all_id, wddd_qxdd, wddd_zfdd;
        }
    }


}
