/*
 * Lists the account's bank cards as swipeable rows and lets the user move a card to the top or
 * delete it. onCreate resolves the account id from preferences, and init wires the add button,
 * which opens MeYinhangkahaotianjiaActivity. loadCreditCards fetches the cards, builds MyAdapter
 * over them and installs it. Each row is a SwipeListLayout, and MyOnSlipStatusListener and the
 * scroll listener share the sets field to close rows left open. The adapter's row actions edit its
 * list in place and refresh it.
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
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.squareup.okhttp.Request;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import lmx.jiahexueyuan.com.Contants;
import lmx.jiahexueyuan.com.GetPostUtil;
import lmx.jiahexueyuan.com.OkHttpClientManager;
import lmx.jiahexueyuan.com.R;
import lmx.jiahexueyuan.com.object.yinhangka;
import lmx.jiahexueyuan.com.view.SwipeListLayout;

import org.json.JSONArray;
import org.json.JSONObject;

public class MexuexikajihuoActivity extends AppCompatActivity implements View.OnClickListener{
    Button bt_tjyhk_kahao;
    String iphone;
    ListView me_yinhangka_list;
    String response_qq;
    /**
     * Raw body of the card-list POST, written by the worker thread and parsed later in the async
     * callback.
     */
    String response_yinhangka_liebiao;
    MyAdapter myAdapter;
    /**
     * Rows currently swiped open; MyOnSlipStatusListener fills it, and it is emptied when a row
     * closes or the list starts a touch scroll.
     */
    private Set<SwipeListLayout> sets = new HashSet<>();
    String respongse_shanchuyinhangka;
    /**
     * Id of the card being deleted, read from the row's id text on the main thread and then sent
     * by the delete thread.
     */
    String ka_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mexuexikajihuo);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        SharedPreferences sharedPreferences = this.getSharedPreferences("info", MODE_PRIVATE);
        iphone = sharedPreferences.getString("iphone", iphone);
        System.out.println("个人id==" + iphone);
        if (iphone == null) {
            SharedPreferences sharedPreferences_number = this.getSharedPreferences("ThreeAccount_numbers", MODE_PRIVATE);
            iphone = sharedPreferences_number.getString("Three_numbers", response_qq);
            System.out.println("您获得的第三方账号是qqqqss：" + iphone);
        }
        init();
        loadCreditCards();
    }

    private void init(){
        bt_tjyhk_kahao=(Button)findViewById(R.id.bt_tjyhk_kahao);
        bt_tjyhk_kahao.setOnClickListener(this);
        me_yinhangka_list=(ListView)findViewById(R.id.me_yinhangka_list);
    }
    private void loadCreditCards(){
        new Thread(){
            public void run(){
                // The list is fetched by this blocking POST; the async GET below only triggers the
                // callback that parses this stored body.
                response_yinhangka_liebiao= GetPostUtil.sendPost(Contants.ME_YINHANGKA_LIEBIAO,"&uid="+iphone);
                System.out.println("请求的数据77:"+response_yinhangka_liebiao);
                final List<yinhangka> lie_lists=new ArrayList< yinhangka >();

                try{
                    String url=Contants.ME_YINHANGKA_LIEBIAO+"&uid="+iphone;
                    OkHttpClientManager.getAsyn(url,new OkHttpClientManager.ResultCallback< Object >() {
                        @Override
                        public void onError(Request request, Exception e) {

                        }

                        @Override
                        public void onResponse(Object response) {
                            try {

                                // The body must be a JSON array of objects, each with cpic, cname,
                                // credit_num and id. A missing key or a non-array body throws, is
                                // caught below and no adapter is set, so the list stays empty. An
                                // empty array gives an adapter with zero rows.
                                JSONArray jsonArrays=new JSONArray(response_yinhangka_liebiao.toString());
                                for(int i=0;i<jsonArrays.length();i++){
                                    JSONObject   jsonObject=(JSONObject)jsonArrays.get(i);

                                    System.out.println("长度"+jsonArrays.length());

                                    System.out.println("明星团长的name=="+jsonObject.getString("cname"));
                                    // cpic becomes the image URI, cname the name text and
                                    // credit_num the second text; id is what the delete action
                                    // later reads back from the row.
                                    yinhangka yhk=new yinhangka();
                                    yhk.setPic(jsonObject.getString("cpic"));
                                    System.out.println("银行卡"+jsonObject.getString("cpic"));
                                    yhk.setYinhang(jsonObject.getString("cname"));
                                    yhk.setLeixing(jsonObject.getString("credit_num"));
                                    yhk.setId(jsonObject.getString("id"));
                                    lie_lists.add(yhk);
                                }

                                // A new adapter is built on each load and keeps a reference to
                                // lie_lists itself, so later top and delete actions edit this same
                                // list.
                                myAdapter=new MyAdapter(MexuexikajihuoActivity.this,lie_lists);
                                me_yinhangka_list.setAdapter(myAdapter);
                                me_yinhangka_list.setOnScrollListener(new AbsListView.OnScrollListener() {

                                    @Override
                                    public void onScrollStateChanged(AbsListView view, int scrollState) {
                                        switch (scrollState) {
                                            // Only the start of a finger drag closes open rows;
                                            // flings and the idle state leave them as they are.
                                            case SCROLL_STATE_TOUCH_SCROLL:
                                                if (sets.size() > 0) {
                                                    for (SwipeListLayout s : sets) {
                                                        s.setStatus(SwipeListLayout.Status.Close, true);
                                                        sets.remove(s);
                                                    }
                                                }
                                                break;
                                        }
                                    }

                                    @Override
                                    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {


                                    }
                                });

                            }catch (Exception e){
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
    @Override
    public void onClick(View v) {
        startActivity(v);
    }
    private void startActivity(View v){
        switch (v.getId()){
            case R.id.bt_tjyhk_kahao:
                // loadCreditCards runs only from onCreate, so cards added on the opened screen do
                // not appear here until this activity is created again.
                startActivity(new Intent(this,MeYinhangkahaotianjiaActivity.class));
                break;
        }
        
    }

    /**
     * One is created per row bind with that row's layout, so it adds or removes exactly that
     * layout in sets when its swipe state changes.
     */
    class MyOnSlipStatusListener implements SwipeListLayout.OnSwipeStatusListener {

        private SwipeListLayout slipListLayout;

        public MyOnSlipStatusListener(SwipeListLayout slipListLayout) {
            this.slipListLayout = slipListLayout;
        }

        @Override
        public void onStatusChanged(SwipeListLayout.Status status) {

            // Opening a row first closes and forgets every row already in sets, then records this
            // one, so after an Open event the set holds just this row; any other status drops it.
            if (status == SwipeListLayout.Status.Open) {
                //若有其他的项目侧滑打开
                if (sets.size() > 0) {
                    for (SwipeListLayout s : sets) {
                        s.setStatus(SwipeListLayout.Status.Close, true);
                        sets.remove(s);
                    }
                }
                sets.add(slipListLayout);
            } else {
                if (sets.contains(slipListLayout))
                    sets.remove(slipListLayout);
            }

        }

        /**
         * The interface requires the animation hooks, and both do nothing here.
         */
        @Override
        public void onStartCloseAnimation() {

        }

        @Override
        public void onStartOpenAnimation() {

        }
    }
    public class MyAdapter extends BaseAdapter{
        private List< yinhangka >list;
        private Context context;

        public MyAdapter(Context context,List< yinhangka >list){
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
            // The position doubles as the id, so ids shift whenever top or delete reorders the
            // list.
            return position;
        }

        @Override
        public View getView( final int position,  View convertView,  ViewGroup parent) {
            ViewHolder viewHolder;
            // Rows are inflated only when the ListView has none to recycle; the holder stored as
            // the tag lets a recycled row skip the findViewById lookups.
            if(convertView==null){
                viewHolder=new ViewHolder();
                convertView= LayoutInflater.from(context).inflate(R.layout.item_yinhangka,null);
                System.out.println("科比");
                viewHolder.yhk_pic=(ImageView)convertView.findViewById(R.id.item_yinhangka_pic);
                viewHolder.yhk_name=(TextView)convertView.findViewById(R.id.item_yinhangka_name);
                viewHolder.yhk_leixing=(TextView)convertView.findViewById(R.id.item_yinhangka_leixing);
                viewHolder.yhk_id=(TextView)convertView.findViewById(R.id.item_yinhangka_id);
                viewHolder.shanchu=(TextView)convertView.findViewById(R.id.tv_delete);
                convertView.setTag(viewHolder);
            }else{
                viewHolder=(ViewHolder)convertView.getTag();
            }
            yinhangka yhks=list.get(position);
            String mImageUris=yhks.getPic();
            System.out.println("66s=="+mImageUris);
            // The shared ImageLoader instance fills the picture from the cpic URI; it needs init()
            // before its first use.
            ImageLoader.getInstance().displayImage(mImageUris,viewHolder.yhk_pic);
            viewHolder.yhk_name.setText(yhks.getYinhang());
            viewHolder.yhk_leixing.setText(yhks.getLeixing());
            viewHolder.yhk_id.setText(yhks.getId());

            // These two views are looked up on every bind rather than kept in the holder, and
            // their listeners are reset each time, so a recycled row acts on its current position.
            final SwipeListLayout sll_main = (SwipeListLayout) convertView.findViewById(R.id.sll_main);
            final TextView tv_top = (TextView) convertView.findViewById(R.id.tv_top);

            sll_main.setOnSwipeStatusListener(new MyOnSlipStatusListener(sll_main));

            //置顶
            tv_top.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Moves the tapped card to the front: with [A, B, C], tapping top on C at
                    // position 2 gives [C, A, B].
                    sll_main.setStatus(SwipeListLayout.Status.Close, true);
                    yinhangka yhks = list.get(position);
                    list.remove(position);
                    list.add(0, yhks);
                    notifyDataSetChanged();
                }
            });

            viewHolder.shanchu.setTag(position);
            final View finalConvertView = convertView;
            viewHolder.shanchu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {


                    // The card leaves the list and notifyDataSetChanged runs at once, before the
                    // server replies; a failed delete is reported only by toast and the row is not
                    // put back.
                    sll_main.setStatus(SwipeListLayout.Status.Close, true);

                    list.remove(position);
                    // The id is read from the row's text before notifyDataSetChanged rebinds this
                    // view, so it is still the removed card's id.
                    TextView kaid=(TextView)finalConvertView.findViewById(R.id.item_yinhangka_id);
                    ka_id=kaid.getText().toString();
                    System.out.println("删除id"+kaid.getText().toString());
                    new Thread(){
                        public  void run(){
                            // A blocking POST of uid and id on its own thread; only the exact
                            // reply "1" counts as deleted, and any other reply shows the failure
                            // toast.
                            respongse_shanchuyinhangka=GetPostUtil.sendPost(Contants.ME_SHANCHU_YINHANGKA,"&uid="+iphone+"&id="+ka_id);
                            System.out.println("请求的数据77:"+Contants.ME_SHANCHU_YINHANGKA+"&uid="+iphone+"&id="+ka_id);
                            System.out.println("请求的数据77:"+respongse_shanchuyinhangka);
                            if(respongse_shanchuyinhangka.equals("1")){
                                runOnUiThread(new Runnable() { public void run() { Toast.makeText(MexuexikajihuoActivity.this, "删除成功!", Toast.LENGTH_SHORT).show(); } });
                            }else {
                                runOnUiThread(new Runnable() { public void run() { Toast.makeText(MexuexikajihuoActivity.this, "删除失败！", Toast.LENGTH_SHORT).show(); } });
                            }
                            super.run();
                        }
                    }.start();

                    notifyDataSetChanged();
                }
            });

            return  convertView;
        }
        /**
         * Caches a row's views; the delete text also carries its position as a tag.
         */
        class ViewHolder{
            public TextView yhk_id;
            public ImageView yhk_pic;
            public TextView yhk_name;
            public TextView yhk_leixing;
            public TextView shanchu;
        }
    }
    /**
     * Has the same onClick-attribute signature as the other screens and closes this activity.
     */
    public void back(View view){
        finish();
    }
}
