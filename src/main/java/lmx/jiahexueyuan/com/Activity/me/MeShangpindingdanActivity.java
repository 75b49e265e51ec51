/*
 * Shows the signed-in user's course orders as a list and lets a row be cancelled or sent on to
 * payment. onCreate resolves the user id from the "info" preferences, falling back to
 * "ThreeAccount_numbers", then init binds the ListView and lmx loads the orders on a background
 * thread. Each JSON entry under "courseOrder" becomes a mespddwdkc, and MyAdapter renders these
 * into item_spdd_wdkc rows. The click handlers read order data back from the row's own TextViews,
 * so what a row shows is what gets cancelled or paid. The user id in iphone is shared by the list
 * request and every cancel request.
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
import lmx.jiahexueyuan.com.object.mespddwdkc;
import lmx.jiahexueyuan.com.zhifubao.PayDemoActivity;

import org.json.JSONArray;
import org.json.JSONObject;

public class MeShangpindingdanActivity extends AppCompatActivity {

    /**
     * response_wdkc_list holds the raw order-list reply and response_spdd_qxdd the latest cancel
     * reply; both are written on worker threads.
     */
    String response_wdkc_list,response_spdd_qxdd;
    ListView me_spdd_wdkc_list;
    MyAdapter myAdapter;
    TextView qxdd,zfdd,textViews,qzf;
    /**
     * iphone is the user id sent as uid; response_qq is never assigned in this class, so as a
     * getString default it is null.
     */
    String iphone,response_qq;
    /**
     * Scratch values the pay handler fills from the tapped row before building the payment Intent.
     */
    String money,hym,dingdanhao,go,response_quxiao_dingdan,number;
    private View view;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_me_shangpindingdan);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        SharedPreferences sharedPreferences =getSharedPreferences("info", Context.MODE_PRIVATE);
        // The default passed here is iphone itself, still null at this point, so a missing key
        // leaves iphone null and triggers the fallback below.
        iphone = sharedPreferences.getString("iphone",iphone);
        System.out.println("个人id=="+iphone);
        // Accounts from a third-party sign-in keep their id under "Three_numbers" in a separate
        // preferences file; if both are missing, iphone stays null and requests carry "uid=null".
        if (iphone==null){
            SharedPreferences sharedPreferences_number =getSharedPreferences("ThreeAccount_numbers", Context.MODE_PRIVATE);
            iphone = sharedPreferences_number.getString("Three_numbers",response_qq);
            System.out.println("您获得的第三方账号是qqqq："+iphone);

        }


        // init must run before lmx because the fetch callback sets the adapter on
        // me_spdd_wdkc_list.
        init();
        lmx();
    }

    private void init() {
        me_spdd_wdkc_list = (ListView) findViewById(R.id.me_spdd_wdkc_lists);
    }

    /**
     * Loads orders with type=1: a blocking GetPostUtil.sendPost runs on a new thread, then an
     * async GET goes to the same URL, and its callback parses the POST reply that sendPost had
     * already returned.
     */
    private void lmx() {
        new Thread() {
            public void run() {
                // The body begins with "&" and is joined directly to Contants.ME_SPDD_WDKC; the
                // same string forms the GET URL below.
                response_wdkc_list = GetPostUtil.sendPost(Contants.ME_SPDD_WDKC, "&uid=" + iphone+"&type=1");
                System.out.println("请求的数据SS66:" + response_wdkc_list);
                // A fresh list and a fresh adapter are built on every load, so nothing carries
                // over from a previous one.
                final List<mespddwdkc> lie_list = new ArrayList<mespddwdkc>();
                try {
                    OkHttpClientManager.getAsyn(Contants.ME_SPDD_WDKC + "&uid=" + iphone+"&type=1", new OkHttpClientManager.ResultCallback() {
                        @Override
                        public void onError(Request request, Exception e) {
                        }

                        @Override
                        public void onResponse(Object response) {
                            try {
                                System.out.println("科比退役？？？？？？？？？？？？？？？？？");
                                // The callback's own argument is not read; the text comes from
                                // response_wdkc_list. "courseOrder" holds an array whose text is
                                // parsed again below. If response_wdkc_list is null, toString
                                // throws and the catch leaves the list empty.
                                String lists = new JSONObject(response_wdkc_list.toString())
                                        .getString("courseOrder");

                                System.out.println("list==:" + lists);


                                JSONArray jsonArrayss = new JSONArray(lists);
                                System.out.println("长度==" + jsonArrayss.length());
                                // getString throws JSONException when a key is missing, which
                                // aborts the loop before setAdapter, so one incomplete entry hides
                                // every row, even those already parsed.
                                for (int j = 0; j < jsonArrayss.length(); j++) {
                                    JSONObject jsonObject = (JSONObject) jsonArrayss.get(j);
                                    mespddwdkc wdkc = new mespddwdkc();
                                    System.out.println("长度s==" + jsonObject.getString("id"));
                                    wdkc.setDdh(jsonObject.getString("ordernumber"));
                                    wdkc.setPic(jsonObject.getString("cPic"));
                                    // cos_type is stored as Xl and work as Spfm; getView combines
                                    // the two to pick the type label.
                                    wdkc.setXl(jsonObject.getString("cos_type"));
                                    wdkc.setSpfm(jsonObject.getString("work"));
                                    wdkc.setBiaoti(jsonObject.getString("cName"));
                                    wdkc.setMoney(jsonObject.getString("money"));
                                    wdkc.setName(jsonObject.getString("cExpertName"));
                                    wdkc.setId(jsonObject.getString("id"));
                                    wdkc.setCid(jsonObject.getString("c_id"));
                                    // state is kept as text; getView treats "1", "2" and any other
                                    // value differently.
                                    wdkc.setZhuantai(jsonObject.getString("state"));
                                    lie_list.add(wdkc);
                                }
                                // The adapter is bound only after every entry has parsed.
                                myAdapter = new MyAdapter(MeShangpindingdanActivity.this, lie_list);
                                me_spdd_wdkc_list.setAdapter(myAdapter);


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
     * Renders one order per row and reuses rows through ViewHolder. It is an inner class, so its
     * handlers can write the activity's fields and call runOnUiThread and startActivity.
     */
    public class MyAdapter extends BaseAdapter {
        private List<mespddwdkc> list;
        private Context context;
        public MyAdapter(Context context, List<mespddwdkc> list) {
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
            // The row position doubles as the item id; orders have no numeric id here.
            return position;
        }
        @Override
        public View getView(final int position, View convertView, final ViewGroup parent) {
            ViewHolder viewHolder;
            // A row is inflated only when no recycled view is offered. The holder is stored as the
            // view's tag, so later binds skip findViewById.
            if (convertView == null) {
                viewHolder = new ViewHolder();
                convertView = LayoutInflater.from(context).inflate(R.layout.item_spdd_wdkc, null);
                viewHolder.spdd_ddh = (TextView) convertView.findViewById(R.id.me_spdd_ddh);
                viewHolder.spdd_pic = (ImageView) convertView.findViewById(R.id.me_spdd_pic);
                viewHolder.spdd_xl = (TextView) convertView.findViewById(R.id.me_wdkc_xilie);
                viewHolder.spdd_fm = (TextView) convertView.findViewById(R.id.me_wdkc_fm);
                viewHolder.spdd_biaoti = (TextView) convertView.findViewById(R.id.me_wdkc_biaoti);
                viewHolder.spdd_money = (TextView) convertView.findViewById(R.id.me_wdkc_money);
                viewHolder.spdd_name = (TextView) convertView.findViewById(R.id.tv_zjd_name);
                viewHolder.spdd_id = (TextView) convertView.findViewById(R.id.id);
                viewHolder.spdd_cid = (TextView) convertView.findViewById(R.id.cid);
                viewHolder.spdd_qxdd = (TextView) convertView.findViewById(R.id.me_spdd_wdkc_qxdd);
                viewHolder.spdd_zfdd = (TextView) convertView.findViewById(R.id.me_spdd_wdkc_zfdd);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            mespddwdkc wdkc = list.get(position);
            viewHolder.spdd_ddh.setText(wdkc.getDdh());
            final String mImageUri = wdkc.getPic();
            ImageLoader.getInstance().displayImage(mImageUri, viewHolder.spdd_pic);
            // Type label: cos_type "1" with work "1" gives the first label, cos_type "1" otherwise
            // the second, any other cos_type with work "1" the third, and anything else the
            // fourth; e.g. cos_type "2", work "1" shows "FM课程".
            if (wdkc.getXl().equals("1")) {
                if (wdkc.getSpfm().equals("1")) {
                    viewHolder.spdd_xl.setText("视频课程");
                } else {
                    viewHolder.spdd_xl.setText("视频系列");
                }
            } else {
                if (wdkc.getSpfm().equals("1")) {
                    viewHolder.spdd_xl.setText("FM课程");
                } else {
                    viewHolder.spdd_xl.setText("FM系列");
                }
            }
            System.out.println("系列==" + wdkc.getXl());
            System.out.println("FM==" + wdkc.getSpfm());
            viewHolder.spdd_biaoti.setText(wdkc.getBiaoti());
            // The "实付:" prefix is three characters long; the pay handler strips it with
            // substring(3), so changing the prefix means changing that offset.
            viewHolder.spdd_money.setText("实付:" + wdkc.getMoney());
            viewHolder.spdd_name.setText(wdkc.getName());
            viewHolder.spdd_id.setText(wdkc.getId());
            viewHolder.spdd_cid.setText(wdkc.getCid());
            // State "1" or "2" hides the pay button, and any other state shows the cancel label
            // with the pay button. Each branch sets visibility itself, so a recycled row never
            // keeps the previous row's state.
            if (wdkc.getZhuantai().equals("1")) {
                viewHolder.spdd_qxdd.setText("已付款");
                viewHolder.spdd_zfdd.setVisibility(View.GONE);
            } else if (wdkc.getZhuantai().equals("2")) {
                viewHolder.spdd_qxdd.setText("已取消");
                viewHolder.spdd_zfdd.setVisibility(View.GONE);
            } else {
                viewHolder.spdd_qxdd.setText("取消订单");
                viewHolder.spdd_zfdd.setVisibility(View.VISIBLE);
            }

            /*取消订单*/
            final View finalConvertView = convertView;
            viewHolder.spdd_qxdd.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View v) {


                   new Thread(){
                        public void run(){
                            // The order number comes from the row's displayed text, not from list.
                            TextView ddh = (TextView) finalConvertView.findViewById(R.id.me_spdd_ddh);
                            String ddgs = ddh.getText().toString();
                            System.out.println("订单号数据:"+ddgs);
                            response_spdd_qxdd=GetPostUtil.sendPost(Contants.ME_SPDD_QXDD,"&ordernumber="+ddgs+"&uid="+iphone);
                            System.out.println("取消订单请求的数据77:"+response_spdd_qxdd);
                            // The result is handled on the main thread, because views must not be
                            // changed from this worker thread.
                            runOnUiThread(new Runnable() {
                                public void run() {
                                    // Only a reply of exactly "1" counts as success; any other
                                    // reply, including null, shows the failure toast.
                                    if ("1".equals(response_spdd_qxdd)) {
                                        // Only this row's views change; the list is not reloaded
                                        // and the backing mespddwdkc keeps its old state.
                                        qxdd = (TextView) finalConvertView.findViewById(R.id.me_spdd_wdkc_qxdd);
                                        zfdd = (TextView) finalConvertView.findViewById(R.id.me_spdd_wdkc_zfdd);
                                        qxdd.setText("已取消");
                                        zfdd.setVisibility(View.GONE);
                                    }else {
                                        Toast.makeText(MeShangpindingdanActivity.this,"取消失败",Toast.LENGTH_SHORT).show();
                                    }
                                }
                            });

                            super.run();
                        }
                    }.start();

                }
            });

            /**
             *支付订单
             */
            viewHolder.spdd_zfdd.setTag(position);
            final View finalConvertViews = convertView;
            viewHolder.spdd_zfdd.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View v) {
                    int position = Integer.parseInt(v.getTag().toString());

               textViews = (TextView)finalConvertViews.findViewById(R.id.id);
                        number = textViews.getText().toString();

                    final TextView qzf = (TextView) finalConvertViews.findViewById(R.id.me_spdd_wdkc_zfdd);
                    go = qzf.getText().toString();
                    System.out.println("go=="+go);

                    // getView never sets this button's text, so the comparison runs against the
                    // text in the item layout; any other text makes the tap do nothing.
                    if(go.equals("支付订单")){
                        TextView tv = (TextView) finalConvertViews.findViewById(R.id.me_wdkc_money);
                        money = tv.getText().toString();
                        // Strips the three-character prefix set in getView, e.g. "实付:99.00"
                        // becomes "99.00".
                        money = money.substring(3);

                        TextView tv_ddh = (TextView) finalConvertViews.findViewById(R.id.me_spdd_ddh);
                        dingdanhao = tv_ddh.getText().toString();

                        TextView hy = (TextView) finalConvertViews.findViewById(R.id.me_wdkc_biaoti);
                        hym = hy.getText().toString();
                        // A fixed "cs" of "3" travels with the order details; PayDemoActivity
                        // decides what it selects.
                        String cs = "3";
                        System.out.println("position==="+position);
                        // PayDemoActivity receives the bare amount, the order number, and the
                        // course title under "zxfs".
                        Intent intent=new Intent();
                        intent.putExtra("money",money);
                        intent.putExtra("ddh",dingdanhao);
                        intent.putExtra("zxfs",hym);
                        intent.putExtra("cs",cs);
                        System.out.println("money=="+money);
                        System.out.println("dingdanhao=="+dingdanhao);
                        System.out.println("hym=="+hym);
                        intent.setClass(MeShangpindingdanActivity.this, PayDemoActivity.class);
                        startActivity(intent);


                    }



                }
            });

            return convertView;
        }

        /**
         * Caches the row's views once per inflated row; spdd_fm is looked up there but never
         * written during binding.
         */
        class ViewHolder {
            public TextView spdd_ddh;
            public ImageView spdd_pic;
            public TextView spdd_xl;
            public TextView spdd_fm;
            public TextView spdd_biaoti;
            public TextView spdd_money;
            public TextView spdd_qxdd;
            public TextView spdd_zfdd;
            public TextView spdd_name;
            public TextView spdd_id;
            public TextView spdd_cid;
        }

    }


    /**
     * Ends this activity and returns to the previous screen on the back stack.
     */
    public void back(View view) {
        finish();
    }
}
