/*
 * Hosts three order-list fragments in frame_content and switches between them with three tabs,
 * each with an indicator view beneath it. Fragment() creates the three fragments once and shows
 * the all-orders one with its tab highlighted. A tab tap calls change, which first restyles the
 * tabs through BottomMenu and then replaces the shown fragment. The fragment instances live for
 * the whole activity and are shown again on each switch.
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

import lmx.jiahexueyuan.com.Fragment.AllOrderFragment;
import lmx.jiahexueyuan.com.Fragment.ObligationFragment;
import lmx.jiahexueyuan.com.Fragment.WhenFragment;
import lmx.jiahexueyuan.com.R;

public class MeWodedingdanActivity extends AppCompatActivity{

    FrameLayout frame_content;
    /**
     * tv_all_order, tv_obligation and tv_when are the tab labels; the plural-named views are their
     * indicators, coloured heng_a when active and heng_b otherwise.
     */
    TextView tv_all_order,tv_obligation,tv_when,tv_all_orders,tv_obligations,tv_whens;
    FragmentManager fm = null;
    /**
     * A new transaction is begun for every switch, since each FragmentTransaction can be committed
     * only once.
     */
    FragmentTransaction ft = null;
    AllOrderFragment allOrderFragment;
    ObligationFragment obligationFragment;
    WhenFragment whenFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_wodedingdan);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        // This calls the private no-argument findViewById, which binds the fields; it must run
        // before Fragment(), which styles those views.
        findViewById();
        Fragment();
    }

    private void findViewById() {
        frame_content =  (FrameLayout)findViewById(R.id.frame_content);
        tv_all_order =  (TextView)findViewById(R.id.tv_all_order);
        tv_obligation = (TextView)findViewById(R.id.tv_obligation);
        tv_when =  (TextView)findViewById(R.id.tv_when);

        tv_all_orders=(TextView)findViewById(R.id.tv_all_orders);
        tv_obligations = (TextView)findViewById(R.id.tv_obligations);
        tv_whens = (TextView)findViewById(R.id.tv_whens);
    }
    public void back(View view) {
        finish();
    }
    /***
     * Fragment控制
     */
    private void Fragment() {
        fm = getSupportFragmentManager();
        // Fragments are built once here and reused, so switching tabs does not create new
        // instances.
        allOrderFragment = new AllOrderFragment();
        obligationFragment = new ObligationFragment();
        whenFragment = new WhenFragment();

        tv_all_order.setSelected(true);
        // The starting highlight uses #ffD24041, while BottomMenu uses #ff7433, so the first tab
        // changes colour once any tab is tapped.
        tv_all_order.setTextColor(Color.parseColor("#ffD24041"));
        tv_all_orders.setBackgroundResource(R.color.heng_a);
        ft = fm.beginTransaction();
        ft.replace(R.id.frame_content,allOrderFragment);
        ft.commit();
    }
    /**
     * Styling runs before the swap; a view whose id matches no tab changes neither styling nor
     * fragment.
     */
    public void change(View v){
        BottomMenu(v);
        if (v.getId() == R.id.tv_all_order) {
            ft = fm.beginTransaction();
            // replace removes whatever fragment frame_content holds and adds the chosen one;
            // tapping the tab already shown replaces that fragment with itself.
            ft.replace(R.id.frame_content, allOrderFragment);
            ft.commit();
        } else if (v.getId() == R.id.tv_obligation) {
            ft = fm.beginTransaction();
            ft.replace(R.id.frame_content, obligationFragment);
            ft.commit();
        } else if (v.getId() == R.id.tv_when) {
            ft = fm.beginTransaction();
            ft.replace(R.id.frame_content, whenFragment);
            ft.commit();
        }
    }

    /***
     * 底部菜单设置
     ***/
    public void BottomMenu(View v){
        // Exactly one tab ends selected, with #ff7433 text and a heng_a indicator; the other two
        // get black text and heng_b indicators.
        if (v.getId() == R.id.tv_all_order) {
            tv_all_order.setSelected(true);
            tv_obligation.setSelected(false);
            tv_when.setSelected(false);
            tv_all_order.setTextColor(Color.parseColor("#ff7433"));//设置按下后字体的颜色
            tv_obligation.setTextColor(Color.parseColor("#000000"));
            tv_when.setTextColor(Color.parseColor("#000000"));
            tv_all_orders.setBackgroundResource(R.color.heng_a);
            tv_obligations.setBackgroundResource(R.color.heng_b);
            tv_whens.setBackgroundResource(R.color.heng_b);
        } else if (v.getId() == R.id.tv_obligation) {
            tv_all_order.setSelected(false);
            tv_obligation.setSelected(true);
            tv_when.setSelected(false);
            tv_all_order.setTextColor(Color.parseColor("#000000"));
            tv_obligation.setTextColor(Color.parseColor("#ff7433"));
            tv_when.setTextColor(Color.parseColor("#000000"));
            tv_all_orders.setBackgroundResource(R.color.heng_b);
            tv_obligations.setBackgroundResource(R.color.heng_a);
            tv_whens.setBackgroundResource(R.color.heng_b);
        } else if (v.getId() == R.id.tv_when) {
            tv_all_order.setSelected(false);
            tv_obligation.setSelected(false);
            tv_when.setSelected(true);
            tv_all_order.setTextColor(Color.parseColor("#000000"));
            tv_obligation.setTextColor(Color.parseColor("#000000"));
            tv_when.setTextColor(Color.parseColor("#ff7433"));
            tv_all_orders.setBackgroundResource(R.color.heng_b);
            tv_obligations.setBackgroundResource(R.color.heng_b);
            tv_whens.setBackgroundResource(R.color.heng_a);
        }

    }


}
