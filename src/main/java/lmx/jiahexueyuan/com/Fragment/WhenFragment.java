/*
 * Lists the user's paid orders. It takes the user id from shared preferences and requests the
 * order list. Each entry of the moneyBill array is mapped to a wddd object and shown through
 * MyAdapter. The adapter is created only when the response arrives on the main thread, so the list
 * is empty until then. Every row shows order number, image, name, amount and id, with the cancel
 * control hidden and the pay control reading 已支付.
 */
package lmx.jiahexueyuan.com.Fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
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
import lmx.jiahexueyuan.com.OkHttpClientManager;
import lmx.jiahexueyuan.com.R;
import lmx.jiahexueyuan.com.object.wddd;

import org.json.JSONArray;
import org.json.JSONObject;

//已支付订单
public class WhenFragment extends Fragment {
    private View view;
    String response_qq, iphone;
    ListView list_money_bill;
    MyAdapter myAdapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.activity_when_fragment, container, false);
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("info", Context.MODE_PRIVATE);
        // The user id is the 'iphone' entry of 'info', or, when that is null, the 'Three_numbers'
        // entry of 'ThreeAccount_numbers'.
        iphone = sharedPreferences.getString("iphone", iphone);
        if (iphone == null) {
            SharedPreferences sharedPreferences_number = getActivity().getSharedPreferences("ThreeAccount_numbers", Context.MODE_PRIVATE);
            iphone = sharedPreferences_number.getString("Three_numbers", response_qq);
        }
        list_money_bill = (ListView) view.findViewById(R.id.list_money_bill);
        loadOrders();
        return view;
    }

    private void loadOrders() {
        OkHttpClientManager.getAsyn(Contants.ME_ALL_DINGDAN + "&uid=" + iphone, new OkHttpClientManager.ResultCallback<Object>() {
            @Override
            public void onError(Request request, Exception e) {
                e.printStackTrace();
            }

            @Override
            public void onResponse(Object response) {
                // The list is created outside the try, so a failure partway still shows the
                // entries parsed before it. For example, if the third entry has no 'money', the
                // first two are listed.
                final List<wddd> lie_lists = new ArrayList<>();
                try {
                    JSONObject j1 = new JSONObject(response.toString());
                    // The moneyBill value is read as text and parsed again as an array. If it is
                    // missing or not an array, nothing is added and an empty list is shown.
                    JSONArray jsonArrays = new JSONArray(j1.getString("moneyBill"));
                    for (int i = 0; i < jsonArrays.length(); i++) {
                        // The cast throws when an entry is not an object, which ends the loop at
                        // that entry.
                        JSONObject jsonObject = (JSONObject) jsonArrays.get(i);
                        wddd dd = new wddd();
                        dd.setDdh(jsonObject.getString("ordernumber"));
                        dd.setPic(jsonObject.getString("mpic"));
                        dd.setHuiyuanming(jsonObject.getString("mname"));
                        dd.setMoney(jsonObject.getString("money"));
                        dd.setId(jsonObject.getString("id"));
                        lie_lists.add(dd);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The response can arrive after the fragment has left its activity. getContext()
                // is then null and the result is dropped instead of building an adapter.
                if (getContext() != null) {
                    myAdapter = new MyAdapter(getContext(), lie_lists);
                    list_money_bill.setAdapter(myAdapter);
                }
            }
        });
    }

    /**
     * Adapts the parsed order list to the ListView, using each row's position as its item id.
     */
    public class MyAdapter extends BaseAdapter {
        private Context context;
        private List<wddd> list;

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
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            // The views of a newly inflated row are kept in a ViewHolder in the row's tag, so
            // recycled rows skip the findViewById lookups.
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
            wddd wd = list.get(position);
            viewHolder.all_ddh.setText(wd.getDdh());
            ImageLoader.getInstance().displayImage(wd.getPic(), viewHolder.all_pic);
            // The name is always followed by the fixed text ＊1.
            viewHolder.all_hym.setText(wd.getHuiyuanming() + "＊1");
            viewHolder.all_money.setText("￥ " + wd.getMoney());
            viewHolder.all_id.setText(wd.getId());
            // 已支付：不能取消，也不用再支付
            viewHolder.wddd_qxdd.setVisibility(View.GONE);
            // These settings run for every row, new or recycled, so a recycled row never keeps
            // another state.
            viewHolder.wddd_zfdd.setText("已支付");
            return convertView;
        }

        class ViewHolder {
            public ImageView all_pic;
            public TextView all_hym, all_money, all_ddh, all_id, wddd_qxdd, wddd_zfdd;
        }
    }
}
