/*
 * Reads the user id from stored preferences, requests that user's bank cards from the server and
 * lists each card's image, "cname" and "credit_num" fields. The list is built as yinhangka objects
 * held by MyAdapter once the asynchronous response arrives. Tapping a row opens
 * MetixianjineActivity with that card's id under the key "value".
 */
package lmx.jiahexueyuan.com.Activity.me;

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
import lmx.jiahexueyuan.com.OkHttpClientManager;
import lmx.jiahexueyuan.com.R;
import lmx.jiahexueyuan.com.object.yinhangka;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 提现：选择银行卡，点击进入提现金额页面
 */
public class Meyinhangkatixian extends AppCompatActivity {
    /**
     * The id sent as uid. It comes from the "info" preferences, or from the "ThreeAccount_numbers"
     * preferences when "iphone" is not stored.
     */
    String iphone;
    /**
     * Not assigned in this class, so as a lookup default it stands for null.
     */
    String response_qq;
    ListView tixian_yinhangka_list;
    MyAdapter myAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_meyinhangkatixian);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        SharedPreferences sharedPreferences = this.getSharedPreferences("info", MODE_PRIVATE);
        // The field is still null here, so the lookup's default is null, and a missing "iphone"
        // entry leads to the fallback below.
        iphone = sharedPreferences.getString("iphone", iphone);
        if (iphone == null) {
            SharedPreferences sharedPreferences_number = this.getSharedPreferences("ThreeAccount_numbers", MODE_PRIVATE);
            iphone = sharedPreferences_number.getString("Three_numbers", response_qq);
        }
        tixian_yinhangka_list = (ListView) findViewById(R.id.tixian_yinhangka_list);
        tixian_yinhangka_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // getItemAtPosition returns MyAdapter.getItem(), which is the yinhangka for that
                // row.
                yinhangka yhk = (yinhangka) parent.getItemAtPosition(position);
                Intent intent = new Intent(Meyinhangkatixian.this, MetixianjineActivity.class);
                intent.putExtra("value", yhk.getId());
                startActivity(intent);
            }
        });
        loadCreditCards();
    }

    private void loadCreditCards() {
        // The request runs asynchronously: the list stays empty until onResponse runs, and a
        // failure only prints the stack trace.
        OkHttpClientManager.getAsyn(Contants.ME_YINHANGKA_LIEBIAO + "&uid=" + iphone, new OkHttpClientManager.ResultCallback<Object>() {
            @Override
            public void onError(Request request, Exception e) {
                e.printStackTrace();
            }

            @Override
            public void onResponse(Object response) {
                List<yinhangka> lie_lists = new ArrayList<yinhangka>();
                try {
                    // The body must be a JSON array of card objects. A missing key makes getString
                    // throw, which ends the loop, and the cards parsed before it are still shown.
                    JSONArray jsonArrays = new JSONArray(response.toString());
                    for (int i = 0; i < jsonArrays.length(); i++) {
                        JSONObject jsonObject = (JSONObject) jsonArrays.get(i);
                        yinhangka yhk = new yinhangka();
                        yhk.setPic(jsonObject.getString("cpic"));
                        yhk.setYinhang(jsonObject.getString("cname"));
                        yhk.setLeixing(jsonObject.getString("credit_num"));
                        yhk.setId(jsonObject.getString("id"));
                        lie_lists.add(yhk);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // A new adapter replaces any earlier one, so each load shows exactly the cards in
                // this response, possibly none.
                myAdapter = new MyAdapter(Meyinhangkatixian.this, lie_lists);
                tixian_yinhangka_list.setAdapter(myAdapter);
            }
        });
    }

    public class MyAdapter extends BaseAdapter {
        private List<yinhangka> list;
        private Context context;

        public MyAdapter(Context context, List<yinhangka> list) {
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

        /**
         * Rows use the view-holder pattern: a layout is inflated only when no recycled view is
         * offered, and its child views are looked up once and stored in the tag.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            if (convertView == null) {
                viewHolder = new ViewHolder();
                convertView = LayoutInflater.from(context).inflate(R.layout.item_yinhangkatixian, null);
                viewHolder.yhk_pic = (ImageView) convertView.findViewById(R.id.item_tixian_pic);
                viewHolder.yhk_name = (TextView) convertView.findViewById(R.id.item_tixian_name);
                viewHolder.yhk_leixing = (TextView) convertView.findViewById(R.id.item_tixian_leixing);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            yinhangka yhks = list.get(position);
            // Loads the image named by the card's "cpic" value into the row's ImageView.
            ImageLoader.getInstance().displayImage(yhks.getPic(), viewHolder.yhk_pic);
            viewHolder.yhk_name.setText(yhks.getYinhang());
            viewHolder.yhk_leixing.setText(yhks.getLeixing());
            return convertView;
        }

        class ViewHolder {
            public ImageView yhk_pic;
            public TextView yhk_name;
            public TextView yhk_leixing;
        }
    }

    /**
     * Closes the page and returns to the previous screen.
     */
    public void back(View view) {
        finish();
    }
}
