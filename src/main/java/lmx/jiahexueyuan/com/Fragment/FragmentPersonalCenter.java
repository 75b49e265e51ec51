/*
 * Shows a personal-center screen. Its views, click handlers and login state are rebuilt from
 * shared preferences on every start, and a cached round avatar is loaded from local image files.
 * lmx fetches profile fields from a server URL built from the stored iphone value. Clicks funnel
 * through onClick into the private startActivity(View). It opens the chosen screen when iphone is
 * set and the login screen otherwise. Tapping the avatar while logged in chains gallery or camera
 * (request codes 1, 2) into cropPhoto (code 3), whose bitmap is saved, shown round and uploaded.
 * tuichu clears stored session data, deletes cached images and removes ShareSDK accounts.
 */
package lmx.jiahexueyuan.com.Fragment;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.squareup.okhttp.Request;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import lmx.jiahexueyuan.com.Activity.me.MeFenxiangjiluActivity;
import lmx.jiahexueyuan.com.Activity.me.MeLoginActivity;
import lmx.jiahexueyuan.com.Activity.me.MeSetActivity;
import lmx.jiahexueyuan.com.Activity.me.MeShangpindingdanActivity;
import lmx.jiahexueyuan.com.Activity.me.MeShouyimingxiActivity;
import lmx.jiahexueyuan.com.Activity.me.MeWodedingdanActivity;
import lmx.jiahexueyuan.com.Activity.me.MeWodeshoucang;
import lmx.jiahexueyuan.com.Activity.me.MeWodexiaoxiActivity;
import lmx.jiahexueyuan.com.Activity.me.MeguanzhuActivity;
import lmx.jiahexueyuan.com.Activity.me.MejiahekajihuoActivity;
import lmx.jiahexueyuan.com.Activity.me.MexuexikajihuoActivity;
import lmx.jiahexueyuan.com.Activity.me.UtilsImageProcess;
import lmx.jiahexueyuan.com.Contants;
import lmx.jiahexueyuan.com.MainActivity;
import lmx.jiahexueyuan.com.OkHttpClientManager;
import lmx.jiahexueyuan.com.R;
import lmx.jiahexueyuan.com.RoundImageView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements OnClickListener so that every clickable view bound in init can register this
 * fragment, and all taps end up in onClick.
 */
public class FragmentPersonalCenter extends Fragment implements View.OnClickListener {
    /**
     * Root view inflated in onCreateView; init finds every widget through it, so init cannot run
     * before onCreateView has set it.
     */
    private View view;
    private RoundImageView ivHead;
    ImageView set;
    @SuppressLint("SdCardPath")
    private static String path = "/sdcard/myHead/";
    /**
     * init reads userIcon.jpg from here after heads.jpg, so when both files exist the userIcon
     * image is the one left on screen.
     */
    private static String paths = "/storage/emulated/0/com.sample.app/download/";
    /**
     * Used only by tuichu to build one of the cached-image paths it deletes.
     */
    private static String pathss = "/storage/emulated/0/com.sample.app/download/";
    /**
     * Used only by tuichu, which appends "/test.png" to it and deletes that file.
     */
    private static String pathsss = "/org.sample.test";
    /**
     * Session key for this screen: null means logged out. It decides the logout label's visibility
     * and every click route, and is appended as uid to the profile and upload URLs.
     */
    String iphone;
    LinearLayout lin_fxjl,lin_wddd,lin_spdd,lin_symx,lin_xxkjh,lin_yemx,lin_wdxx,lin_wd_shoucang,lin_wd_guanzhu;
    TextView guanzhushu,shoucangshu,xiaoxishu,tuanyuanshu,me_tuichudengru;
    TextView txwd_fxjl, txwd_wddd , txwd_spdd , txwd_symx ,txwd_xxkjh,txwd_yemx, txwd_wdxx;
    /**
     * Set from the crop result under request code 3; setPicToView(Intent) reads this field rather
     * than its own argument, so it must be assigned before that call.
     */
    Bundle extras;
    TextView tv_grzx_putonghuiyuan, tv_grzx_cjhy;
    TextView nick_name;
    private Button btn_picture,btn_photo, btn_cancle;
    /**
     * response_qq is the default passed when reading Three_numbers, so it becomes iphone when
     * neither preference file holds a value.
     */
    String response_qq, response_gerenxinxi;
    /**
     * Cropped bitmap taken from the crop result extras under the key "data".
     */
    private Bitmap head;

    /*handler用于在主线程重新初始化界面*/
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    init();
                    break;
            }
        }
    };

    /**
     * Message contract: what 0 carries a JSONObject whose "nickname" key, if present, goes into
     * nick_name; what 1 carries a Bitmap that is shown in ivHead and made visible.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                JSONObject response = (JSONObject) msg.obj;
                // has() guards the lookup, so a response without "nickname" leaves the label as it
                // is instead of throwing.
                if (response.has("nickname")) {
                    try {
                        nick_name.setText(response.getString("nickname"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            } else if (msg.what == 1) {
                Bitmap bitmap = (Bitmap) msg.obj;
                ivHead.setImageBitmap(bitmap);
                ivHead.setVisibility(View.VISIBLE);
            }
        }
    };

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_personal_center, container, false);
        init();
        lmx();
        return view;
    }

    /**
     * 初始化控件
     */

    public void init() {
        // The "info" file is checked first; only when its "iphone" key is missing does the
        // ThreeAccount_numbers file supply the value, so a value in "info" always wins.
        SharedPreferences preferences = getActivity().getSharedPreferences("info",Context.MODE_PRIVATE);
        iphone = preferences.getString("iphone",null);
        if (iphone == null){
            SharedPreferences preferences_hw = getActivity().getSharedPreferences("ThreeAccount_numbers",Context.MODE_PRIVATE);
            iphone = preferences_hw.getString("Three_numbers",response_qq);
        }
        lin_fxjl = (LinearLayout) view.findViewById(R.id.lin_fxjl);
        lin_wddd = (LinearLayout) view.findViewById(R.id.lin_wddd);
        lin_symx = (LinearLayout) view.findViewById(R.id.lin_symx);
        lin_xxkjh = (LinearLayout) view.findViewById(R.id.lin_xxkjh);
        // lin_yemx and txwd_yemx are bound to the lin_jhkjh and txwd_jhkjh ids, which is why
        // startActivity matches them under those ids.
        lin_yemx = (LinearLayout) view.findViewById(R.id.lin_jhkjh);
        lin_wdxx = (LinearLayout) view.findViewById(R.id.lin_wdxx);
        lin_spdd = (LinearLayout) view.findViewById(R.id.lin_spdd);
        lin_wd_shoucang = (LinearLayout) view.findViewById(R.id.lin_wd_shoucang);
        lin_wd_guanzhu = (LinearLayout) view.findViewById(R.id.lin_wd_guanzhu);
        set = (ImageView) view.findViewById(R.id.set);

        txwd_fxjl = (TextView) view.findViewById(R.id.txwd_fxjl);
        txwd_wddd = (TextView) view.findViewById(R.id.txwd_wddd);
        txwd_spdd = (TextView) view.findViewById(R.id.txwd_spdd);
        txwd_symx = (TextView) view.findViewById(R.id.txwd_symx);
        txwd_xxkjh = (TextView) view.findViewById(R.id.txwd_xxkjh);
        txwd_yemx = (TextView) view.findViewById(R.id.txwd_jhkjh);
        txwd_wdxx = (TextView) view.findViewById(R.id.txwd_wdxx);

        tv_grzx_cjhy = (TextView) view.findViewById(R.id.tv_grzx_cjhy);
        nick_name = (TextView) view.findViewById(R.id.nick_name);
        // nick_name is clickable, but startActivity only acts on it while iphone is null.
        nick_name.setOnClickListener(this);
        tv_grzx_putonghuiyuan = (TextView) view.findViewById(R.id.tv_grzx_putonghuiyuan);
        shoucangshu = (TextView) view.findViewById(R.id.shoucangshu);
        guanzhushu = (TextView) view.findViewById(R.id.guanzhushu);
        xiaoxishu = (TextView) view.findViewById(R.id.xiaoxishu);
        tuanyuanshu = (TextView) view.findViewById(R.id.tv_grzx_tuiguang);
        me_tuichudengru= (TextView) view.findViewById(R.id.me_tuichudengru);
   me_tuichudengru.setOnClickListener(this);
        System.out.println("lmx====="+iphone);
        // The logout label is hidden while logged out, so its click case in startActivity is only
        // reachable with a non-null iphone.
        if (iphone==null) {
            me_tuichudengru.setVisibility(View.GONE);
        } else{
            me_tuichudengru.setVisibility(View.VISIBLE);
        }
        ivHead = (RoundImageView) view.findViewById(R.id.Roundimage_grzx);

        ivHead.setOnClickListener(this);
        lin_fxjl.setOnClickListener(this);
        lin_wddd.setOnClickListener(this);
        lin_symx.setOnClickListener(this);
        lin_xxkjh.setOnClickListener(this);
        lin_yemx.setOnClickListener(this);
        lin_wdxx.setOnClickListener(this);
        lin_spdd.setOnClickListener(this);
        lin_wd_shoucang.setOnClickListener(this);
        lin_wd_guanzhu.setOnClickListener(this);
        set.setOnClickListener(this);

        txwd_fxjl.setOnClickListener(this);
        txwd_wddd.setOnClickListener(this);
        txwd_spdd.setOnClickListener(this);
        txwd_symx.setOnClickListener(this);
        txwd_xxkjh.setOnClickListener(this);
        txwd_yemx.setOnClickListener(this);
        txwd_wdxx.setOnClickListener(this);

        // decodeFile returns null when the file is missing or cannot be decoded; the layout's own
        // image is then kept. Each found image is cropped round before display.
        Bitmap bt = BitmapFactory.decodeFile(path + "heads.jpg");// 从Sd中找头像，转换成Bitmap
        if (bt != null) {
            @SuppressWarnings("deprecation")
            Drawable drawable = new BitmapDrawable(toRoundBitmap(bt));// 转换成drawable
            ivHead.setImageDrawable(drawable);
        }
        // Checked after heads.jpg and overwrites it on the view when found, so this file takes
        // priority.
        Bitmap bt2 = BitmapFactory.decodeFile(paths + "userIcon.jpg");// 从Sd中找头像，转换成Bitmap
        if (bt2 != null) {
            @SuppressWarnings("deprecation")
            Drawable drawable = new BitmapDrawable(toRoundBitmap(bt2));// 转换成drawable
            ivHead.setImageDrawable(drawable);
        }
    }

    /**
     * 加载用户信息
     */
    public void lmx(){
        // lmx builds the URL from the current iphone; with iphone null, string concatenation
        // yields the text "uid=null" in the request.
        new Thread() {
            @Override
            public void run() {
                try {
                    String url = Contants.ME_GERENXINXI + "uid="
                            + iphone;
                    OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback() {
                        @Override
                        public void onError(Request request, Exception e) {

                        }

                        @Override
                        public void onResponse(Object response) {
                            try {
                                System.out.println("科比退役？？？？？？？？？？？？？？？？");
                                // Each getString throws JSONException on a missing key. The catch
                                // below then stops processing, so every field after the first
                                // missing key stays unchanged.
                                JSONObject j1 = new JSONObject(response.toString());
                                String mImageUri = j1.getString("pic");
                                System.out.println("头像=="+mImageUri);
                                // Universal Image Loader fetches the "pic" URL and sets it on
                                // ivHead, replacing any cached avatar init showed.
                                ImageLoader.getInstance().displayImage(mImageUri, ivHead);

                                nick_name.setText(j1.getString("nick_name"));
                                System.out.println("昵称：" + j1.getString("mname").toString().length());
                                // Example: spread_number "5" gives the label "团员5人".
                                tuanyuanshu.setText("团员" + j1.getString("spread_number") + "人");
                                guanzhushu.setText(j1.getString("accountFollow"));
                                System.out.println("关注数据："+j1.getString("accountFollow"));
                                shoucangshu.setText(j1.getString("coursesCollect"));
                                xiaoxishu.setText(j1.getString("yn_news_info"));
                                System.out.println("-------" + j1.getString("mname").toString());
                                // Exactly "0" shows the ordinary-member badge and hides the super
                                // badge and team count; any other value, "1" or otherwise, shows
                                // the super badge and the team count.
                                if (j1.getString("yn_member").toString().equals("0")) {
                                    tv_grzx_putonghuiyuan.setText("普通会员");
                                    tv_grzx_putonghuiyuan.setVisibility(View.VISIBLE);
                                    tv_grzx_cjhy.setVisibility(View.GONE);
                                    tuanyuanshu.setVisibility(View.GONE);
                                } else {
                                    System.out.println("昵称s：" + j1.getString("mname").toString().length());
                                    tv_grzx_cjhy.setText("星光超级会员");
                                    tv_grzx_cjhy.setVisibility(View.VISIBLE);
                                    tv_grzx_putonghuiyuan.setVisibility(View.GONE);
                                    tuanyuanshu.setVisibility(View.VISIBLE);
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

    /**
     * Dispatches on the clicked view's id. Each case opens its target screen when iphone is set
     * and MeLoginActivity when it is null. Each lin_/txwd_ pair opens the same screen, e.g.
     * tapping set with iphone null opens MeLoginActivity. Unknown ids fall to default and do
     * nothing.
     */
    private void startActivity(View v) {
        switch (v.getId()) {
            case R.id.Roundimage_grzx:
                // With a session, tapping the avatar opens the photo-source chooser instead of a
                // screen.
                if (iphone!=null) {
                    showDialog();
                }else if (iphone == null) {
                    startActivity(new Intent(getContext(), MeLoginActivity.class));
                }
                break;
            case R.id.nick_name:
                // Logged-in taps on the nickname fall through with no action.
                if (iphone==null){
                    startActivity(new Intent(getContext(), MeLoginActivity.class));

                }
                break;
            case R.id.set:
                if (iphone!=null) {
                    startActivity(new Intent(getContext(), MeSetActivity.class));
                }else if (iphone == null) {
                    startActivity(new Intent(getContext(), MeLoginActivity.class));
                }
                break;
//        个人收藏
            case R.id.lin_wd_shoucang:
                if (iphone!=null) {
                    startActivity(new Intent(getContext(), MeWodeshoucang.class));
                }else if (iphone == null) {
                    startActivity(new Intent(getContext(), MeLoginActivity.class));
                }
                break;
            case R.id.lin_wd_guanzhu:
                if (iphone!=null) {
                    startActivity(new Intent(getContext(), MeguanzhuActivity.class));

                }else if (iphone == null) {
                    startActivity(new Intent(getContext(), MeLoginActivity.class));
                }
                break;

            case R.id.lin_wdxx:
                if (iphone!=null) {
                    startActivity(new Intent(getContext(), MeWodexiaoxiActivity.class));

                }else if (iphone == null) {
                    startActivity(new Intent(getContext(), MeLoginActivity.class));
                }
                break;
            case R.id.txwd_wdxx:
                if (iphone!=null) {
                    startActivity(new Intent(getContext(), MeWodexiaoxiActivity.class));
                }else if (iphone == null) {
                    startActivity(new Intent(getContext(), MeLoginActivity.class));
                }
                break;
            case R.id.lin_fxjl:
                if (iphone!=null){
                startActivity(new Intent(getContext(), MeFenxiangjiluActivity.class));
                }else if (iphone == null) {
                    startActivity(new Intent(getContext(), MeLoginActivity.class));
                }
                break;
            case R.id.txwd_fxjl:
                if (iphone!=null){
                startActivity(new Intent(getContext(), MeFenxiangjiluActivity.class));
                }else if (iphone == null) {
                    startActivity(new Intent(getContext(), MeLoginActivity.class));
                }
                break;
            case R.id.lin_wddd:
                if (iphone!=null) {
                    startActivity(new Intent(getContext(), MeWodedingdanActivity.class));

                }else if (iphone == null) {
                    startActivity(new Intent(getContext(), MeLoginActivity.class));
                }
                break;
            case R.id.txwd_wddd:
                if (iphone!=null) {
                    startActivity(new Intent(getContext(), MeWodedingdanActivity.class));
                }else if (iphone == null) {
                    startActivity(new Intent(getContext(), MeLoginActivity.class));
                }
                break;
            case R.id.lin_spdd:
                if (iphone!=null){
                startActivity(new Intent(getContext(), MeShangpindingdanActivity.class));
                }else if (iphone == null) {
                    startActivity(new Intent(getContext(), MeLoginActivity.class));
                }
                break;
            case R.id.txwd_spdd:
                if (iphone!=null){
                startActivity(new Intent(getContext(), MeShangpindingdanActivity.class));
                }else if (iphone == null) {
                    startActivity(new Intent(getContext(), MeLoginActivity.class));
                }
                break;
            case R.id.lin_symx:
                if (iphone!=null){
                startActivity(new Intent(getContext(), MeShouyimingxiActivity.class));
                }else if (iphone == null) {
                    startActivity(new Intent(getContext(), MeLoginActivity.class));
                }
                break;
            case R.id.txwd_symx:
                if (iphone!=null){
                startActivity(new Intent(getContext(), MeShouyimingxiActivity.class));
                }else if (iphone == null) {
                    startActivity(new Intent(getContext(), MeLoginActivity.class));
                }
                break;
            case R.id.lin_xxkjh:
                if (iphone!=null){
                startActivity(new Intent(getContext(), MexuexikajihuoActivity.class));
                }else if (iphone == null) {
                    startActivity(new Intent(getContext(), MeLoginActivity.class));
                }
                break;
            case R.id.txwd_xxkjh:
                if (iphone!=null){
                startActivity(new Intent(getContext(), MexuexikajihuoActivity.class));
                }else if (iphone == null) {
                    startActivity(new Intent(getContext(), MeLoginActivity.class));
                }
                break;
            case R.id.lin_jhkjh:
                if (iphone!=null){
                startActivity(new Intent(getContext(), MejiahekajihuoActivity.class));
                }else if (iphone == null) {
                    startActivity(new Intent(getContext(), MeLoginActivity.class));
                }
                break;
            case R.id.txwd_jhkjh:
                if (iphone!=null){
                startActivity(new Intent(getContext(), MejiahekajihuoActivity.class));
                }else if (iphone == null) {
                    startActivity(new Intent(getContext(), MeLoginActivity.class));
                }
                break;
            // No iphone check here; init hides this label while logged out.
            case R.id.me_tuichudengru:
                 tuichu();
                break;
            default:
                break;
        }
    }
    /**
     * tuichu asks for confirmation first. Only the positive button logs out; the negative one just
     * closes the dialog.
     */
    private void tuichu(){
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("温馨提示");
        builder.setMessage("您确定退出吗?");
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // commit() writes synchronously, so the next init run (posted from onStart)
                // already reads the emptied files and sees iphone as null.
                SharedPreferences preferences = getActivity().getSharedPreferences("info", getActivity().MODE_PRIVATE);
                preferences.edit().clear().commit();

                SharedPreferences preferences1 = getActivity().getSharedPreferences("phone", getActivity().MODE_PRIVATE);
                preferences1.edit().clear().commit();

                SharedPreferences preferences2 = getActivity().getSharedPreferences("hx", getActivity().MODE_PRIVATE);
                preferences2.edit().clear().commit();

                SharedPreferences preferences3 = getActivity().getSharedPreferences("ncname", getActivity().MODE_PRIVATE);
                preferences3.edit().clear().commit();

                SharedPreferences preferences4 = getActivity().getSharedPreferences("image", getActivity().MODE_PRIVATE);
                preferences4.edit().clear().commit();

                SharedPreferences preferences5 = getActivity().getSharedPreferences("nc", getActivity().MODE_PRIVATE);
                preferences5.edit().clear().commit();

                SharedPreferences preferencessex = getActivity().getSharedPreferences("sexs", Context.MODE_APPEND);
                preferencessex.edit().clear().commit();

                SharedPreferences preferencesthreehead = getActivity().getSharedPreferences("ThreeHeadPortrait", Context.MODE_APPEND);
                preferencesthreehead.edit().clear().commit();

                SharedPreferences preferencesthreename = getActivity().getSharedPreferences("ThreeName", Context.MODE_APPEND);
                preferencesthreename.edit().clear().commit();

                SharedPreferences preferencesthreesex = getActivity().getSharedPreferences("ThreeSex", Context.MODE_APPEND);
                preferencesthreesex.edit().clear().commit();

                SharedPreferences preferencesthreeid = getActivity().getSharedPreferences("ThreeId", Context.MODE_APPEND);
                preferencesthreeid.edit().clear().commit();

                // Clearing this file together with "info" removes both sources init reads iphone
                // from.
                SharedPreferences preferencesthree_numbers = getActivity().getSharedPreferences("ThreeAccount_numbers", Context.MODE_APPEND);
                preferencesthree_numbers.edit().clear().commit();

                SharedPreferences preferencesthree_hx = getActivity().getSharedPreferences("Three_hx", Context.MODE_APPEND);
                preferencesthree_hx.edit().clear().commit();

                SharedPreferences preferencesthree_id = getActivity().getSharedPreferences("Three_id", Context.MODE_APPEND);
                preferencesthree_id.edit().clear().commit();
                // delete() simply returns false when the file does not exist and the result is not
                // checked, so missing cache files do not stop logout.
                File file1 = new File(path + "heads.jpg" );
                file1.delete();
                File file2 = new File(paths +"userIcon.jpg");
                file2.delete();
                File file3 = new File(pathss+"userIcon.jpg");
                file3.delete();
                File file = new File(pathsss+"/test.png");
                file.delete();
                Platform qq = ShareSDK.getPlatform(getActivity(), QQ.NAME);
                Platform wechat = ShareSDK.getPlatform(getActivity(), Wechat.NAME);
                Platform weibo = ShareSDK.getPlatform(getActivity(), SinaWeibo.NAME);
                // isValid is checked so removeAccount is called only for platforms that hold a
                // stored authorization.
                if (qq.isValid()) {
                    qq.removeAccount();
                }
                if (wechat.isValid()) {
                    wechat.removeAccount();
                }
                if (weibo.isValid()) {
                    weibo.removeAccount();
                }

                // iphone still holds the value read by the last init, so MainActivity is started
                // only when a session existed before logout.
                if (iphone!=null){
                    startActivity(new Intent(getActivity(), MainActivity.class));
                }


            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }
    /**
     * 选择头像：相册或拍照
     */
    private void showDialog() {

        // Bottom chooser with gallery, camera and cancel buttons; its request codes 1 and 2 must
        // match the cases in onActivityResult.
        View view = getActivity().getLayoutInflater().inflate(R.layout.photo_choose_dialog,
                null);
        final Dialog dialog = new Dialog(getActivity(), R.style.transparentFrameWindowStyle);
        dialog.setContentView(view, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.main_menu_animstyle);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = 0;
        // The window's y offset is set to the full display height and width to match parent; the
        // animation style is applied to the window before show().
        wl.y = getActivity().getWindowManager().getDefaultDisplay().getHeight();
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // 设置显示位置
        dialog.onWindowAttributesChanged(wl);
        // 设置点击外围解散
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();

        // The buttons are looked up after show(), on the dialog window that holds the inflated
        // layout.
        btn_picture = (Button) window.findViewById(R.id.btn_picture);
        btn_photo = (Button) window.findViewById(R.id.btn_photo);
        btn_cancle = (Button) window.findViewById(R.id.btn_cancle);
        // 相册
        btn_picture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // 相册
                Intent intent = new Intent(Intent.ACTION_PICK, null);
                intent.setDataAndType(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        "image/*");
                // Gallery pick; the chosen image URI comes back in data.getData() under code 1.
                startActivityForResult(intent, 1);
                dialog.dismiss();
            }
        });
        // 拍照
        btn_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // 拍照
                Intent intent = new Intent(
                        MediaStore.ACTION_IMAGE_CAPTURE);
                // The camera writes its full image to heads.jpg in the external storage root, not
                // in path; case 2 of onActivityResult rebuilds this same file, so both places must
                // name it the same way.
                intent.putExtra(
                        MediaStore.EXTRA_OUTPUT,
                        Uri.fromFile(new File(Environment
                                .getExternalStorageDirectory(),
                                "heads.jpg")));
                startActivityForResult(intent, 2);
                dialog.dismiss();
            }
        });
        // 取消
        btn_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                dialog.dismiss();
            }
        });
    }

    /**
     * 处理相册、拍照和裁剪的返回结果
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Code 1 and 2 turn their image into a URI and pass it to cropPhoto; code 3 receives the
        // crop result.
        switch (requestCode) {
            case 1:
                if (resultCode == getActivity().RESULT_OK) {
                    cropPhoto(data.getData());// 裁剪图片
                    System.out.println("相册"+data.getData());
                }
                break;
            case 2:
                if (resultCode == getActivity().RESULT_OK) {
                    // The photo is read from the file given as EXTRA_OUTPUT rather than from the
                    // returned Intent.
                    File temp = new File(Environment.getExternalStorageDirectory()
                            + "/heads.jpg");
                    cropPhoto(Uri.fromFile(temp));// 裁剪图片
                    System.out.println("拍照:"+Uri.fromFile(temp));
                }
                break;
            case 3:
                // resultCode is not checked here; only a null Intent is skipped. With data
                // present, the bitmap is saved, shown round and then uploaded.
                if (data != null ) {
                    extras = data.getExtras();
                    head = extras.getParcelable("data");
                    System.out.println("图像=="+String.valueOf(extras.getParcelable("data")));
                    if (head != null) {
                        setPicToView(head);// 保存在SD卡中
                        ivHead.setImageBitmap(toRoundBitmap(head));// 用ImageView显示出来
                    }
                    // The Intent overload uploads, using the extras field assigned just above.
                    setPicToView(data);
                }
                break;
            default:
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Runs only when extras is set. It shows a non-cancelable progress dialog, turns the crop
     * bitmap into a file via UtilsImageProcess.getPath and posts it with uid and file in the URL.
     */
    private void setPicToView(Intent picdata) {
        if (extras != null) {
            final ProgressDialog pd = new ProgressDialog(getActivity());
            pd.setMessage("正在上传头像");
            pd.setCanceledOnTouchOutside(false);
            pd.show();
            final Bitmap photo = extras.getParcelable("data");
            /**
             * 上传服务器代码
             */
            File img = new File(UtilsImageProcess.getPath(photo));
            System.out.println("iphone："+iphone);
            new Thread(){
                @Override
                public void run() {
                    super.run();
                }
            }.start();


            try {
                // Both callbacks dismiss the progress dialog, so it closes whether the upload
                // fails or succeeds.
                OkHttpClientManager.postAsyn(Contants.ME_TOUXIANGSHANGCHUAN + "uid="+iphone+"&file="+img, new OkHttpClientManager.ResultCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        pd.dismiss();
                        System.out.println(e.toString()+"失败");
                    }

                    @Override
                    public void onResponse(Object response) {
                        System.out.println(response+"上传成功");
                        try {
                            JSONObject object = new JSONObject(response.toString());
                            if ("1".equals(object.getString("status"))){
                                Drawable drawable = new BitmapDrawable(photo);
                            }
                        }catch (Exception e){
                            // A non-JSON or status-less response lands here, and pd.dismiss below
                            // still runs.
                            e.printStackTrace();
                        }
                        pd.dismiss();
                    }

                }, img, iphone);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * 裁剪图片
     *
     * @param uri
     */
    public void cropPhoto(Uri uri) {
        // Asks the system crop activity for a square (aspect 1:1) result scaled to 150x150.
        // return-data true makes it return the bitmap in the "data" extra read under code 3.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");

        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 150);
        intent.putExtra("outputY", 150);
        intent.putExtra("return-data", true);
        startActivityForResult(intent, 3);
    }

    /**
     * 将图片保存到SD卡
     *
     * @param mBitmap1
     */
    private void setPicToView(Bitmap mBitmap1) {
        // Returns without saving when external storage is not mounted; the avatar is still shown
        // from memory by the caller.
        String sdStatus = Environment.getExternalStorageState();
        if (!sdStatus.equals(Environment.MEDIA_MOUNTED)) { // 检测sd是否可用
            return;
        }
        FileOutputStream b = null;
        File file = new File(path);
        // mkdirs creates the folder on first save and does nothing when it already exists.
        file.mkdirs();// 创建文件夹
        String fileName = path + "heads.jpg";// 图片名字
        try {
            b = new FileOutputStream(fileName);
            // JPEG at quality 100 overwrites any earlier heads.jpg, which init loads on later
            // starts.
            mBitmap1.compress(Bitmap.CompressFormat.JPEG, 100, b);// 把数据写入文件
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } finally {
            // 文件打开失败时没有流可关闭
            if (b != null) {
                try {
                    b.flush();
                    b.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 将图片裁剪为圆形
     *
     */
    public Bitmap toRoundBitmap(Bitmap bitmap) {
        // Crops the centre square of the image into a circle, e.g. 200x300: r = 200, source rect
        // (0, 50, 200, 250).
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int r = 0;
        // 取最短边做边长
        if (width < height) {
            r = width;
        } else {
            r = height;
        }
        // 构建一个bitmap
        Bitmap backgroundBmp = Bitmap.createBitmap(r, r,
                Bitmap.Config.ARGB_8888);
        // new一个Canvas，在backgroundBmp上画图
        Canvas canvas = new Canvas(backgroundBmp);
        Paint paint = new Paint();
        // 设置边缘光滑，去掉锯齿
        paint.setAntiAlias(true);
        RectF rect = new RectF(0, 0, r, r);
        // 通过制定的rect画一个圆角矩形，当圆角X轴方向的半径等于Y轴方向的半径时，
        // 且都等于r/2时，画出来的圆角矩形就是圆形
        canvas.drawRoundRect(rect, r / 2, r / 2, paint);
        // 设置当两个图形相交时的模式，SRC_IN为取SRC图形相交的部分，多余的将被去掉
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        // canvas将bitmap画在backgroundBmp上
        canvas.drawBitmap(bitmap, new Rect((width - r) / 2, (height - r) / 2, (width + r) / 2, (height + r) / 2), rect, paint);
        return backgroundBmp;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        // init is queued rather than called directly, so it runs after onStart returns; on first
        // display it runs twice, once from onCreateView and once from here.
        handler.sendEmptyMessage(0);
        super.onStart();
    }

    @Override
    public void onClick(View v) {
        // Every view registered in init routes here, and the id switch in startActivity(View)
        // picks the action.
        startActivity(v);
    }

}
