/*
 * Collects a card type from a scroll picker, plus the holder name, card number, phone and ID
 * number, and submits them to the card-adding endpoint from a background thread. onCreate reads
 * the user id first, then calls initView, initLinstener and initData in that order, because the
 * listener and data setup use the views that initView finds. Tapping the type field shows the
 * picker panel, and its confirm button hides the panel and copies the last picked bank name into
 * the field. The picked type id goes from kalexingid into the yhk_id view, and the worker thread
 * reads it back from there as ctid.
 */
package lmx.jiahexueyuan.com.Activity.me;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.squareup.okhttp.Request;

import java.util.ArrayList;
import java.util.List;

import lmx.jiahexueyuan.com.Contants;
import lmx.jiahexueyuan.com.GetPostUtil;
import lmx.jiahexueyuan.com.OkHttpClientManager;
import lmx.jiahexueyuan.com.R;
import lmx.jiahexueyuan.com.bean.Pickers;
import lmx.jiahexueyuan.com.views.PickerScrollView;

/**
 * <p/>
 * 银行卡号添加
 */
public class MeYinhangkahaotianjiaActivity extends Activity implements View.OnClickListener {
    /**
     * Assigned only in pickerListener.onSelect, so it holds whatever id the picker last reported;
     * yinhangka is set alongside it.
     */
    String kalexingid;
    EditText me_kaname, me_yhkh, me_shoujihao, me_shenfenzheng;
    CheckBox checkBox;
    String response_tianjiayinhangka;
    TextView checkBox_xuanzhong;
    Button queren;

    private TextView me_kaleixing;

    private PickerScrollView pickerscrlllview;
    private List<Pickers> list;

    private RelativeLayout picker_rel;
    private Button bt_yes;

    private String[] id;
    private String[] name;
    String iphone;
    String yinhangka;
    String response_qq;
    TextView yhk_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_me_yinhangkahaotianjia);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        SharedPreferences sharedPreferences = getSharedPreferences("info", Context.MODE_PRIVATE);
        // The default is the iphone field, which is still null here, so a missing key yields null
        // and triggers the fallback below.
        iphone = sharedPreferences.getString("iphone", iphone);
        System.out.println("个人id==" + iphone);
        if (iphone == null) {
            SharedPreferences sharedPreferences_number = getSharedPreferences("ThreeAccount_numbers", Activity.MODE_PRIVATE);
            // response_qq is never assigned in this class, so the fallback default is null when
            // "Three_numbers" is absent too.
            iphone = sharedPreferences_number.getString("Three_numbers", response_qq);
            System.out.println("您获得的第三方账号是qqqq：" + iphone);
        }
        initView();
        initLinstener();
        initData();
    }

    private void initView() {
        me_kaleixing = (TextView) findViewById(R.id.me_kaleixing);

        picker_rel = (RelativeLayout) findViewById(R.id.picker_rel);
        pickerscrlllview = (PickerScrollView) findViewById(R.id.pickerscrlllview);
        bt_yes = (Button) findViewById(R.id.picker_yes);
        me_kaname = (EditText) findViewById(R.id.me_kaname);
        me_yhkh = (EditText) findViewById(R.id.me_yhkh);
        me_shoujihao = (EditText) findViewById(R.id.me_shoujihao);
        me_shenfenzheng = (EditText) findViewById(R.id.me_shenfenzheng);
        checkBox = (CheckBox) findViewById(R.id.checkBox);
        checkBox_xuanzhong = (TextView) findViewById(R.id.checkBox_xuanzhong);
        queren = (Button) findViewById(R.id.queren);
        queren.setOnClickListener(this);
        yhk_id = (TextView) findViewById(R.id.yhk_id);
    }

    private void initLinstener() {
        me_kaleixing.setOnClickListener(onClickListener);
        pickerscrlllview.setOnSelectListener(pickerListener);
        bt_yes.setOnClickListener(onClickListener);
    }

    private void initData() {
        list = new ArrayList<>();//Pickers
        // id and name are paired by index, so each Pickers gets name[i] as content and id[i] as
        // id; for example, index 1 pairs name[1] with id "2".
        id = new String[]{"1", "2", "3", "4"};
        name = new String[]{"中国建设银行", "中国工商银行", "中国招商银行", "中国招商银行",};
        for (int i = 0; i < name.length; i++) {
            list.add(new Pickers(name[i], id[i]));
        }
        pickerscrlllview.setData(list);
        pickerscrlllview.setSelected(0);
    }

    PickerScrollView.onSelectListener pickerListener = new PickerScrollView.onSelectListener() {
        @Override
        public void onSelect(Pickers pickers) {
            System.out.println("选择：" + pickers.getShowId() + "--银行：" + pickers.getShowConetnt());
            kalexingid = pickers.getShowId();

            yinhangka = pickers.getShowConetnt();
        }
    };

    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // One listener serves both views, so it tells them apart by reference.
            if (v == me_kaleixing) {//显示选择器
                picker_rel.setVisibility(View.VISIBLE);
            } else if (v == bt_yes) {
                picker_rel.setVisibility(View.GONE);
                me_kaleixing.setText(yinhangka);
            }
        }
    };

    /**
     * Registered only on queren; it passes the view to the private startActivity(View) overload,
     * which is chosen by argument type instead of Activity.startActivity(Intent).
     */
    @Override
    public void onClick(View v) {
        startActivity(v);
    }

    private void startActivity(View v) {
        switch (v.getId()) {
            case R.id.queren:
                addCard();
                break;
            default:
        }
    }

    private void addCard() {
        System.out.println("idididid==" + kalexingid);
        // Written on the main thread before the worker starts, so the worker reads this id back
        // from yhk_id as lx_id.
        yhk_id.setText(kalexingid);
        // Validation and the blocking POST run off the main thread; each error toast is posted
        // back with runOnUiThread, and the thread returns at the first failed check.
        new Thread() {
            @Override
            public void run() {
                TextView ids = (TextView) findViewById(R.id.yhk_id);
                String lx_id = ids.getText().toString();

                EditText ckr = (EditText) findViewById(R.id.me_kaname);
                String yhk_ckr = ckr.getText().toString();

                EditText yhkh = (EditText) findViewById(R.id.me_yhkh);
                String yhk_yhkh = yhkh.getText().toString();

                EditText sjh = (EditText) findViewById(R.id.me_shoujihao);
                String yhk_sjh = sjh.getText().toString();

                EditText sfz = (EditText) findViewById(R.id.me_shenfenzheng);
                String yhk_sfz = sfz.getText().toString();

                // Checks run in order phone, card number, ID number, so only the first bad field
                // is reported.
                boolean judge = isMobile(yhk_sjh);
                if (judge == false) {
                    runOnUiThread(new Runnable() { public void run() { Toast.makeText(MeYinhangkahaotianjiaActivity.this, "输入的手机号有误！", Toast.LENGTH_LONG).show(); } });
                    return;
                }
                // Only lengths are checked, not digits: a 16- or 19-character number passes and a
                // 17-character one fails.
                if (yhk_yhkh.length() != 16 && yhk_yhkh.length() != 19 && judge == true) {
                    runOnUiThread(new Runnable() { public void run() { Toast.makeText(MeYinhangkahaotianjiaActivity.this, "请正确输入银行卡卡号!", Toast.LENGTH_LONG).show(); } });
                    return;
                }
                // Exactly 18 characters are required, so an 18-character value with a letter still
                // passes.
                if (yhk_sfz.length() != 18 && judge == true) {
                    runOnUiThread(new Runnable() { public void run() { Toast.makeText(MeYinhangkahaotianjiaActivity.this, "请正确输入身份证号!", Toast.LENGTH_LONG).show(); } });
                    return;
                }

                /**
                 *添加银行卡接口
                 * 在这里请求接口，参数有：
                 * 	 ctid:表示卡类型id
                 *  true_name:表示名字
                 *  credit_num:表示银行卡号
                 *  phone:表示手机号
                 *  id_card:表示身份证号
                 *  uid:表示用户id
                 */
                response_tianjiayinhangka = GetPostUtil.sendPost(Contants.ME_TIANJIAYINHANGKA, "&ctid=" + lx_id + "&true_name=" + yhk_ckr + "&credit_num=" + yhk_yhkh + "&phone=" + yhk_sjh + "&id_card=" + yhk_sfz + "&uid=" + iphone);
                System.out.println("请求的数据66:" + Contants.ME_TIANJIAYINHANGKA + "&ctid=" + kalexingid + "&true_name=" + yhk_ckr + "&uid=" + iphone);

                try {
                    // Sends the same fields again as a GET with kalexingid as ctid; the callback
                    // decides success from response_tianjiayinhangka, the reply of the blocking
                    // POST above, and only logs its own response argument.
                    OkHttpClientManager.getAsyn(Contants.ME_TIANJIAYINHANGKA + "&ctid=" + kalexingid + "&true_name=" + yhk_ckr + "&credit_num=" + yhk_yhkh + "&phone=" + yhk_sjh + "&id_card=" + yhk_sfz + "&uid=" + iphone, new OkHttpClientManager.ResultCallback() {
                        @Override
                        public void onError(Request request, Exception e) {

                        }

                        @Override
                        public void onResponse(Object response) {
                            Log.i("TAG", "" + response);

                            try {
                                System.out.println("laxin" + response_tianjiayinhangka);
                                // A reply of exactly "1" closes the screen and any other text
                                // shows the failure toast; if the field is null, the
                                // NullPointerException is caught and printed, so neither happens.
                                if (response_tianjiayinhangka.equals("1")) {

                                    finish();
                                } else {
                                    Toast.makeText(MeYinhangkahaotianjiaActivity.this, "添加失败", Toast.LENGTH_SHORT).show();
                                }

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

    /*
     * 正则表达式验证手机号
     */
    public static boolean isMobile(String number) {
        // The whole string must match: "13912345678" passes (1, then 3, then nine digits), while
        // "12912345678" fails on the second digit and a 10-digit value fails on length; null or
        // empty returns false before matching.
        String num = "[1][34578]\\d{9}";//"[1]"代表第1位为数字1，"[34578]"代表第二位可以为3、4、5、7、8中的一个，"\\d{9}"代表后面是可以是0～9的数字，有9位。
        if (TextUtils.isEmpty(number)) {
            return false;
        } else {
            return number.matches(num);
        }
    }

    public void back(View view) {
        finish();
    }
}
