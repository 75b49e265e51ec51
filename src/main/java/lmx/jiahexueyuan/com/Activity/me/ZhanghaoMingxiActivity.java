/*
 * Account detail screen with two tabs, recharge and withdrawal, each showing its own fragment in
 * one FrameLayout. onCreate binds the views, then Fragment() creates both fragments once and shows
 * the recharge tab. Each tab click goes through the private startActivity, which resets selection
 * and restyles the tab text and the heng_e/heng_f underline views. It then replaces the frame's
 * content with the chosen fragment.
 */
package lmx.jiahexueyuan.com.Activity.me;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import lmx.jiahexueyuan.com.Fragment.FragmentChongzhijilu;
import lmx.jiahexueyuan.com.Fragment.FragmentTixianjilu;
import lmx.jiahexueyuan.com.R;

public class ZhanghaoMingxiActivity extends AppCompatActivity implements View.OnClickListener {
    FrameLayout frame_czjl_txjl;
    TextView heng_e, heng_f, rechargeTab, withdrawTab;
    FragmentChongzhijilu fragmentChongzhijilu;
    FragmentTixianjilu fragmentTixianjilu;
    /**
     * Set in Fragment(); the click path dereferences it when it begins a transaction.
     */
    FragmentManager fragmentManager = null;
    /**
     * Holds the last transaction begun by Fragment() or a tab click. A fresh one is begun before
     * every commit, since a committed transaction cannot be committed again.
     */
    FragmentTransaction fragmentTransaction = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zhanghao_mingxi);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        // Call order matters: this no-argument overload binds the tab views that Fragment() then
        // styles.
        findViewById();
        Fragment();
    }

    private void findViewById() {
        frame_czjl_txjl = (FrameLayout) findViewById(R.id.frame_czjl_txjl);
        rechargeTab = (TextView) findViewById(R.id.tv_czjl);
        withdrawTab = (TextView) findViewById(R.id.tv_txjl);
        heng_e = (TextView) findViewById(R.id.heng_e);
        heng_f = (TextView) findViewById(R.id.heng_f);
        rechargeTab.setOnClickListener(this);
        withdrawTab.setOnClickListener(this);
    }

    private void Fragment() {
        fragmentManager = getSupportFragmentManager();
        fragmentChongzhijilu = new FragmentChongzhijilu();
        fragmentTixianjilu = new FragmentTixianjilu();
        // The initial state matches a click on the recharge tab: selected, red text, and the
        // heng_a colour on heng_e.
        rechargeTab.setSelected(true);
        rechargeTab.setTextColor(Color.parseColor("#ffD24041"));
        heng_e.setBackgroundResource(R.color.heng_a);
        fragmentTransaction = fragmentManager.beginTransaction();
        // replace removes whatever fragment the frame holds and adds this one, so at most one of
        // the two is attached at a time.
        fragmentTransaction.replace(R.id.frame_czjl_txjl, fragmentChongzhijilu);
        fragmentTransaction.commit();
    }

    public void onClick(View v) {startActivity(v);}
    private void startActivity(View v) {
        // hideAllFragment records its hide operations on this transaction. The content switch
        // itself comes from the replace transaction committed in the chosen case.
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        resetAllSelector();// 重置所有按钮状态
        hideAllFragment(transaction);// 隐藏所有fragment
        // Only the two tabs register this listener, in findViewById().
        switch (v.getId()) {
            case R.id.tv_czjl:
                rechargeTab.setSelected(true);
                withdrawTab.setSelected(false);
                rechargeTab.setTextColor(Color.parseColor("#ffD24041"));
                withdrawTab.setTextColor(Color.parseColor("#000000"));
                // heng_a marks the active tab's underline and heng_b the inactive one; the two
                // cases mirror each other.
                heng_e.setBackgroundResource(R.color.heng_a);
                heng_f.setBackgroundResource(R.color.heng_b);
                fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.frame_czjl_txjl, fragmentChongzhijilu);
                fragmentTransaction.commit();
                break;
            case R.id.tv_txjl:
                rechargeTab.setSelected(false);
                withdrawTab.setSelected(true);
                rechargeTab.setTextColor(Color.parseColor("#000000"));
                withdrawTab.setTextColor(Color.parseColor("#ffD24041"));
                heng_e.setBackgroundResource(R.color.heng_b);
                heng_f.setBackgroundResource(R.color.heng_a);
                fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.frame_czjl_txjl, fragmentTixianjilu);
                fragmentTransaction.commit();
                break;
        }
    }

    // 隐藏所有Fragment
    public void hideAllFragment(FragmentTransaction fragmentTransaction) {
        // Null checks cover a call made before Fragment() has created the fragments.
        if (fragmentChongzhijilu != null) {
            fragmentTransaction.hide(fragmentChongzhijilu);
        }
        if (fragmentTixianjilu != null) {
            fragmentTransaction.hide(fragmentTixianjilu);
        }
    }

    /**
     * Clears both tabs; the switch in startActivity then selects the clicked one.
     */
    public void resetAllSelector() {
        rechargeTab.setSelected(false);
        withdrawTab.setSelected(false);
    }

    /**
     * Takes a View so it fits the click-handler signature.
     */
    public void back( View v){finish();}
}
