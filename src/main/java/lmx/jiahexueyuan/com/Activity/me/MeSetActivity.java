/*
 * Edits the user's profile. The user id comes from the "info" preferences, or from the third-party
 * account preferences when that is absent. The birthday picker and the address popup store their
 * choices in fields (riqi and the three address parts). Save reads the text boxes on the main
 * thread, then validates and posts every field on a worker thread. The screen closes only when the
 * server replies "1".
 */
package lmx.jiahexueyuan.com.Activity.me;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import lmx.jiahexueyuan.com.Activity.Indext.ChangeAddressPopwindow;
import lmx.jiahexueyuan.com.Activity.widget.CustomDatePicker;
import lmx.jiahexueyuan.com.Contants;
import lmx.jiahexueyuan.com.GetPostUtil;
import lmx.jiahexueyuan.com.R;

public class MeSetActivity extends AppCompatActivity implements View.OnClickListener {
    EditText true_name, true_phone, true_weixin, true_xiangxidizhi;
    String name, phone, weixin, xiangxidizhi, dizhi_sheng, dizhi_shi, dizhi_xian, respone_xiugai;
    String riqi;
    String iphone;
    Button bt_me_qrxg;
    String response_qq;
    private LinearLayout selectDate;
    private TextView currentDate, tv_dizhi_chengshi;
    private CustomDatePicker customDatePicker1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_me_set);
        //获得当前窗体对象
        Window window = this.getWindow();
        //设置当前窗体布局为全屏
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        //获取登陆的id
        SharedPreferences preferences = getSharedPreferences("info", MODE_PRIVATE);
        // The default is the iphone field, which is still null here, so a missing key leaves
        // iphone null and triggers the fallback below.
        iphone = preferences.getString("iphone", iphone);
        System.out.println("个人id==" + iphone);
        //判断电话是否为空是用qq登录
        if (iphone == null) {
            SharedPreferences preferences2 = getSharedPreferences("ThreeAccount_numbers",
                    MODE_PRIVATE);
            // response_qq is null at this point, so iphone stays null if neither preference holds
            // an id; it is then sent as the text "null".
            iphone = preferences2.getString("Three_numbers", response_qq);
            System.out.println("您获得的第三方账号是qqqq：" + iphone);
        }

        true_name = (EditText) findViewById(R.id.true_name);
        true_phone = (EditText) findViewById(R.id.ture_phone);
        true_weixin = (EditText) findViewById(R.id.true_weixin);
        true_xiangxidizhi = (EditText) findViewById(R.id.true_xiangxidizhi);

        //实例化生日
        selectDate = (LinearLayout) findViewById(R.id.selectDate);
        selectDate.setOnClickListener(this);
        currentDate = (TextView) findViewById(R.id.currentDate);

        bt_me_qrxg = (Button) findViewById(R.id.bt_me_qrxg);
        bt_me_qrxg.setOnClickListener(this);
        initDatePicker();
       setupAddressPicker();

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.selectDate:
                // Opens the picker at the date currently shown, so the last choice is preselected.
                customDatePicker1.show(currentDate.getText().toString());
                break;
            case R.id.bt_me_qrxg:
                saveProfile();
                break;
            default:
                break;
        }

    }

    //保存点击事件
    private void saveProfile() {

        // The text is read here on the main thread; the worker thread only uses the copied
        // strings.
        name = true_name.getText().toString();
        System.out.println("姓名：" + name.length());
        phone = true_phone.getText().toString();
        weixin = true_weixin.getText().toString();
        xiangxidizhi = true_xiangxidizhi.getText().toString();

        new Thread() {
            @Override
            public void run() {
                // Only an empty name or phone is rejected. Other fields go out as they are; if no
                // address was ever picked, province, market and county are each sent as "null".
                if (name.length() == 0) {
                    runOnUiThread(new Runnable() { public void run() { Toast.makeText(MeSetActivity.this, "请填写正确的昵称,且不能超过12个字符", Toast.LENGTH_SHORT).show(); } });

                } else if (phone.length() == 0) {

                    runOnUiThread(new Runnable() { public void run() { Toast.makeText(MeSetActivity.this, "请填写正确的手机号码", Toast.LENGTH_SHORT).show(); } });
                } else {
                    //发送修改的网络请求
                    respone_xiugai = GetPostUtil.sendPost(Contants.ME_QRXG, "uid=" + encodeParam(iphone) + "&weixin=" + encodeParam(weixin) + "&birth_datetime=" + encodeParam(riqi) + "&province=" + encodeParam(dizhi_sheng) + "&market=" + encodeParam(dizhi_shi) + "&county=" + encodeParam(dizhi_xian) + "&address=" + encodeParam(xiangxidizhi) + "&nick_name=" + encodeParam(name) + "&phone=" + encodeParam(phone));
                    System.out.println("请求的数据66qq:" + Contants.ME_QRXG + "uid=" + iphone + "&weixin=" + weixin + "&birth_datetime=" + riqi + "&province=" + dizhi_sheng + "&market=" + dizhi_shi + "&county=" + dizhi_xian + "&address=" + xiangxidizhi + "&nick_name=" + name + "&phone=" + phone);

                    // Only the exact reply "1" counts as success; any other string shows the
                    // failure toast.
                    if (respone_xiugai.equals("1")) {
                        runOnUiThread(new Runnable() { public void run() { Toast.makeText(MeSetActivity.this, "修改成功", Toast.LENGTH_SHORT).show(); } });
                        // finish is called after the success toast is queued, so the toast still
                        // appears once the screen closes.
                        finish();
                    } else {
                        runOnUiThread(new Runnable() { public void run() { Toast.makeText(MeSetActivity.this, "修改失败", Toast.LENGTH_SHORT).show(); } });
                    }

                }


                super.run();
            }
        }.start();
    }

    /**
     * Same encoding as the sign-up screen: null becomes "null", and reserved characters such as &
     * and = are percent-escaped.
     */
    private static String encodeParam(String value) {
        try {
            return URLEncoder.encode(String.valueOf(value), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    //选择地址
    private void setupAddressPicker() {
        tv_dizhi_chengshi = (TextView) findViewById(R.id.tv_dizhi_chengshi);
            tv_dizhi_chengshi.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Each tap builds a new popup, preset to a fixed province, city and district
                    // rather than to the user's earlier choice.
                    ChangeAddressPopwindow mChangeAddressPopwindow = new ChangeAddressPopwindow(MeSetActivity.this);

                    mChangeAddressPopwindow.setAddress("广东", "深圳", "福田区");
                    mChangeAddressPopwindow.showAtLocation(tv_dizhi_chengshi, Gravity.BOTTOM, 0, 0);

                    mChangeAddressPopwindow.setAddresskListener(new ChangeAddressPopwindow.OnAddressCListener() {


                        @Override
                        public void onClick(String province, String city, String area) {
                            // The three parts are kept separately for the request's province,
                            // market and county parameters; the label shows them joined without
                            // separators.
                            Toast.makeText(MeSetActivity.this, province + "-" + city + "-" + area, Toast.LENGTH_LONG).show();
                            dizhi_sheng = province;
                            dizhi_shi = city;
                            dizhi_xian = area;
                            tv_dizhi_chengshi.setText(province + city + area);
                        }
                    });
                }
            });
    }

    //生日
    private void initDatePicker() {
        // The formatted text includes the time, but only the part before the space (yyyy-MM-dd) is
        // kept, so riqi starts as today's date and is sent unchanged unless a birthday is picked.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        String now = sdf.format(new Date());
        currentDate.setText(now.split(" ")[0]);
        System.out.println("时间:" + now.split(" ")[0]);
        riqi = now.split(" ")[0];
        // The picker range runs from the fixed lower bound up to the current moment. Its result is
        // cut the same way, so riqi always holds only the date.
        customDatePicker1 = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {
            public void handle(String time) {
                currentDate.setText(time.split(" ")[0]);
                System.out.println("时间1:" + time.split(" ")[0]);
                riqi = time.split(" ")[0];
            }
        }, "1900-01-01 00:00", now);
        customDatePicker1.showSpecificTime(false);
        customDatePicker1.setIsLoop(false);
    }

    public void back(View view) {
        this.finish();
    }
}
