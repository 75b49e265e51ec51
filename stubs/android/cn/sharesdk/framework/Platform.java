package cn.sharesdk.framework;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.HashMap;

/**
 * Stand-in for ShareSDK's Platform. Authorisation completes at once with the platform's local
 * stand-in identity; sharing completes at once. Listeners are called on the main looper.
 */
public abstract class Platform {

    public static final int ACTION_USER_INFOR = 8;
    public static final int ACTION_SHARE = 9;

    private static final String ICON = "http://a.academy.example/img/p.png";

    private final PlatformDb db;
    private final String userId;
    private final String unionid;
    private final String userName;
    private final String gender;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private PlatformActionListener listener;

    protected Platform(Context context, String userId, String unionid, String userName, String gender) {
        this.db = new PlatformDb(context, getName());
        this.userId = userId;
        this.unionid = unionid;
        this.userName = userName;
        this.gender = gender;
    }

    public abstract String getName();

    public PlatformDb getDb() {
        return db;
    }

    public boolean isValid() {
        return !TextUtils.isEmpty(db.getUserId());
    }

    public void removeAccount() {
        db.clear();
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    /**
     * Ignored here, while in ShareSDK this flag decides whether the platform's installed client
     * may be used to authorise.
     */
    public void SSOSetting(boolean disabled) {
        // there is no platform client to hand over to: authorisation is always local
    }

    /**
     * Unlike ShareSDK, nothing is authorised or fetched: the fixed identity goes into the db and
     * onComplete follows, share below likewise sends nothing, and neither ever calls onError or
     * onCancel.
     */
    public void showUser(String account) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                db.put("userID", userId);
                db.put("unionid", unionid);
                db.put("nickname", userName);
                db.put("gender", gender);
                db.put("icon", ICON);
                HashMap<String, Object> res = new HashMap<String, Object>();
                res.put("id", userId);
                res.put("unionid", unionid);
                res.put("nickname", userName);
                res.put("gender", gender);
                res.put("icon", ICON);
                if (listener != null) {
                    listener.onComplete(Platform.this, ACTION_USER_INFOR, res);
                }
            }
        });
    }

    public void share(final ShareParams params) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onComplete(Platform.this, ACTION_SHARE, params.toMap());
                }
            }
        });
    }

    public static class ShareParams {

        private final HashMap<String, Object> params;

        public ShareParams(HashMap<String, Object> params) {
            this.params = new HashMap<String, Object>(params);
        }

        public HashMap<String, Object> toMap() {
            return new HashMap<String, Object>(params);
        }
    }
}
