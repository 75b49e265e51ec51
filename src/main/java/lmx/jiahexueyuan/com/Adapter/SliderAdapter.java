/*
 * Feeds an ordered list of BaseSliderView slides to a ViewPager as pages, and gives each of the
 * first ten pages a click handler that chooses a screen to open. addSlider, removeSlider,
 * removeSliderAt and removeAllSliders change the list and then call notifyDataSetChanged. Because
 * getItemPosition reports POSITION_NONE, the pager then rebuilds every live page through
 * instantiateItem instead of reusing it. On each click, a handler reads three values from
 * preferences files numbered for its slot, plus an account id from shared files, and starts one of
 * several activities or the login screen. The adapter is also each slide's image-load listener, so
 * onEnd removes a slide whose load failed and which reports isErrorDisappear.
 */
package lmx.jiahexueyuan.com.Adapter;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Iterator;

import lmx.jiahexueyuan.com.Activity.Indext.Goumaizhuanlan;
import lmx.jiahexueyuan.com.Activity.Indext.JingpinFmActivity;
import lmx.jiahexueyuan.com.Activity.Indext.JingpinkechengActivity;
import lmx.jiahexueyuan.com.Activity.Indext.TuijieBofangFmActivity;
import lmx.jiahexueyuan.com.Activity.Indext.TuijieBofangShipingActivity;
import lmx.jiahexueyuan.com.Activity.Indext.TuijieGengduoxuexituanActivity;
import lmx.jiahexueyuan.com.Activity.Indext.jiahehuiyuanActivity;
import lmx.jiahexueyuan.com.Activity.me.MeFenxiangjiluActivity;
import lmx.jiahexueyuan.com.Activity.me.MeLoginActivity;
import lmx.jiahexueyuan.com.SliderTypes.BaseSliderView;
import lmx.jiahexueyuan.com.Tricks.ViewPagerEx;

/**
 * 
 * @功能:BaseSliderView的适配器，用于将baseslider加入到viewpager中
 */
public class SliderAdapter extends PagerAdapter implements BaseSliderView.ImageLoadListener,ViewPagerEx.OnPageChangeListener{
    
    /**
     * Ordered slides behind the pager. The list index is the page position, so a slide's click
     * routing depends on its index at the moment its page is instantiated.
     */
    private ArrayList<BaseSliderView> mImageContents;
    /**
     * Used both to open the preferences files and to start activities. Every listener calls
     * startActivity on this context directly.
     */
    private Context mContext;
    
    /**
     * Default for the Three_numbers key in ThreeAccount_numbers. It starts as null and this class
     * only reads it, so when that key is absent the id stays null.
     */
    String response_qq;
    /**
     * Holds the id found by the last click listener. Each click reads it anew from the preferences.
     */
    String iphone;
    
    /**
     * Defaults for the keys u1 to u10, one per slot. The listener at position n reads the default
     * numbered n+1 when its file lacks the key. All ten start as null.
     */
    String murl1 = null;
    String murl2 = null;
    String murl3 = null;
    String murl4 = null;
    String murl5 = null;
    String murl6 = null;
    String murl7 = null;
    String murl8 = null;
    String murl9 = null;
    String murl10 = null;
	
	/**
	 * Defaults for the keys tp1 to tp10, used the same way. The listeners call equals on the value
	 * they read, comparing it with "1", "2" and "3".
	 */
	String pe1=null;
	String pe2=null;
	String pe3=null;
	String pe4=null;
	String pe5=null;
	String pe6=null;
	String pe7=null;
	String pe8=null;
	String pe9=null;
	String pe10=null;
	
	/**
	 * Defaults for the keys sf1 to sf10. Only the "2" and "3" branches use the value read for
	 * these keys, and the "3" branch compares it with "FM".
	 */
	String sf1=null;
	String sf2=null;
	String sf3=null;
	String sf4=null;
	String sf5=null;
	String sf6=null;
	String sf7=null;
	String sf8=null;
	String sf9=null;
	String sf10=null;

    
    /** 
     * 为viewpager提供数据源
     * @param context 传入context对象
     */
    public SliderAdapter(Context context){
        // Keeps the context and starts with an empty list, so getCount returns 0 until the first
        // addSlider.
        mContext = context;
        mImageContents = new ArrayList<BaseSliderView>();
    }
    
    /**
     * 用于添加到silderadapter中
     */
    public <T extends BaseSliderView> void addSlider(T slider){
        // Registers before adding, so that onEnd can later remove this slide if its image fails
        // and it asks to disappear on error.
        slider.setOnImageLoadListener(this);
        mImageContents.add(slider);
        // Because getItemPosition returns POSITION_NONE, this makes the pager destroy and rebuild
        // its live pages. The rebuild also reinstalls their click listeners.
        notifyDataSetChanged();
    }
    
    
    /**
     * Returns null instead of throwing when the position is out of range. For example, with 3
     * slides, both -1 and 3 give null.
     */
    public BaseSliderView getSliderView(int position) {
        if (position < 0 || position >= mImageContents.size())
            return null;
        return mImageContents.get(position);
    }

    /**
     * Reports POSITION_NONE for every page, so after any notifyDataSetChanged the pager treats all
     * live pages as gone and instantiates them again. Otherwise a removed or shifted slide could
     * stay on screen with a stale listener.
     */
    @Override
    public int getItemPosition(Object object) {
        // 进行位置的刷新操作
        return POSITION_NONE;
    }
    
    /**
     * Removes the first element equal to the slide. It notifies only when a match was found, so
     * removing an absent slide triggers no rebuild.
     */
    public <T extends BaseSliderView> void removeSlider(T slider){
        if(mImageContents.contains(slider)){
            mImageContents.remove(slider);
            notifyDataSetChanged();
        }
    }
    
    /**
     * Only the upper bound is checked. With 4 slides, a position of 4 or more is ignored, while a
     * negative position reaches ArrayList.remove, which throws IndexOutOfBoundsException.
     */
    public void removeSliderAt(int position){
        if (mImageContents.size() > position){
            mImageContents.remove(position);
            notifyDataSetChanged();
        }
    }
    
    /**
     * Empties the list and notifies, so the pager ends up with zero pages.
     */
    public void removeAllSliders(){
        mImageContents.clear();
        notifyDataSetChanged();
    }

    /**
     * The page count follows the list size directly, so each add or remove changes it at once.
     */
    @Override
    public int getCount() {
        return mImageContents.size();
    }

    /**
     * instantiateItem returns the page view itself as the key object, so reference equality is
     * enough to match a view to its page.
     */
    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    /**
     * The key object is the view that instantiateItem added, so the cast holds, and removing it
     * undoes that addView.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    /**
     * Adds the slide's view to the container and returns that same view as the page key. Positions
     * 0 to 9 also get a click listener, and later positions get none here. Each rebuild after
     * notifyDataSetChanged replaces the listener.
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The pager asks only for positions below getCount, so this get stays within the list.
        BaseSliderView b = mImageContents.get(position);
        View v = b.getView();
        container.addView(v);
        
        // Each case sets the listener on mImageContents.get(n) for its own n, which is the same
        // slide as b. Case n is bound to the files numbered n+1; for example, position 2 reads
        // surl3, type3 and spf3.
        switch (position) {

		case 0:

			// The listener reads its slot's three values and the account id on every click, so
			// values written to those files after the page was built still take effect.
			mImageContents.get(0).setOnSliderClickListener(
					new BaseSliderView.OnSliderClickListener() {

						@Override
						public void onSliderClick(BaseSliderView slider) {
							SharedPreferences sharedPreferences2 = mContext
									.getSharedPreferences("surl1",
											Context.MODE_PRIVATE);
							// Value under u1 in surl1, or murl1 when the key is absent. It is sent
							// as the extra named id in branches "2" and "3", and is compared with
							// "-1" to "-5" in branch "1".
							String us1 = sharedPreferences2.getString("u1", murl1);
							System.out.println("======================+" + us1);

							SharedPreferences sharedPreferences3 = mContext
									.getSharedPreferences("type1",
											Context.MODE_PRIVATE);
							// Value under tp1 in type1, or pe1. It picks the branch below; with an
							// id present, any value other than "1", "2" or "3" opens nothing.
							String ty1 = sharedPreferences3.getString("tp1", pe1);
							System.out.println("======================+" + ty1);

							SharedPreferences sharedPreferences4 = mContext
									.getSharedPreferences("spf1",
											Context.MODE_PRIVATE);
							// Value under sf1 in spf1, or the field sf1. It becomes the fms extra
							// in branch "2" and picks the player screen in branch "3".
							String sfs1 = sharedPreferences4.getString("sf1", sf1);
							System.out.println("======================+" + sfs1);
							

							// The default is null, so a click after logout finds no id and opens
							// the login screen.
							SharedPreferences sharedPreferencesq=mContext. getSharedPreferences("info", Context.MODE_PRIVATE); 		
						    
							 // The info file is consulted first. The second file is read only when
							 // info has no iphone entry.
							 iphone=sharedPreferencesq.getString("iphone", null); 
							System.out.println("个人id=="+iphone);
			    				
							 // The fallback reads Three_numbers from ThreeAccount_numbers,
							 // defaulting to response_qq. iphone stays null only when both files
							 // lack a value and response_qq is null too.
							 if(iphone==null)
							 {
								 SharedPreferences sharedPreferences_number=mContext. getSharedPreferences("ThreeAccount_numbers", Context.MODE_PRIVATE); 
							 iphone = sharedPreferences_number.getString("Three_numbers", response_qq);
							 System.out.println("您获得的第三方账号是qqqq："+iphone); 
							 }
							// With an id present, the slot's values pick the target. For example,
							// ty1 "1" with us1 "-3" opens JingpinkechengActivity with no extras,
							// while us1 "7" under "1" matches none of the five codes and opens
							// nothing.
							if (iphone != null) {
								
								if(ty1.equals("1"))
								{
									if (us1.equals("-1")) {
										
										mContext.startActivity(new Intent(mContext, MeFenxiangjiluActivity.class));
										
									} else	if (us1.equals("-2")) {
										mContext.startActivity(new Intent(mContext, jiahehuiyuanActivity.class));
									}
									else	if (us1.equals("-3")) {
										mContext.startActivity(new Intent(mContext, JingpinkechengActivity.class));
									}
									else	if (us1.equals("-4")) {
										mContext.startActivity(new Intent(mContext, JingpinFmActivity.class));
									}
									else	if (us1.equals("-5")) {
										mContext.startActivity(new Intent(mContext, TuijieGengduoxuexituanActivity.class));
									}
									
								}else if(ty1.equals("2")){
									// Branch "2" opens Goumaizhuanlan with the extras id = us1 and
									// fms = sfs1. For example, us1 "42" with sfs1 "FM" sends id
									// "42" and fms "FM".
									Intent intent = new Intent();
									 intent.putExtra("id", us1);
									 intent.putExtra("fms", sfs1);
									 System.out.println("跳转===" + us1 + "--" + sfs1);
									 intent.setClass(mContext,
									 Goumaizhuanlan.class);
									 mContext.startActivity(intent);
								}else if(ty1.equals("3")){
									// The comparison is exact and case-sensitive. "FM" opens
									// TuijieBofangFmActivity, while "fm" or any other value opens
									// TuijieBofangShipingActivity. Both receive only the id extra.
									if(sfs1.equals("FM")){
										Intent intent = new Intent();
										intent.putExtra("id", us1);
										System.out.println("跳转id==" + us1);
										intent.setClass(mContext,
												TuijieBofangFmActivity.class);
										mContext.startActivity(intent);
										}else{
											Intent intent = new Intent();
											intent.putExtra("id", us1);
											
											intent.setClass(mContext,
													TuijieBofangShipingActivity.class);
											mContext.startActivity(intent);
										
									}
								}
							}
							// iphone is not reassigned between the two checks, so this block and
							// the one above exclude each other. A click opens either a routed
							// screen or MeLoginActivity, never both.
							if (iphone == null)  
							{ 
								
									 Intent intent = new Intent(mContext,MeLoginActivity.class); 
									 mContext.startActivity(intent); 
							 }
						}
					});
			break;
			case 1:
				
				// Same routing as position 0, bound to surl2/u2, type2/tp2 and spf2/sf2, with
				// murl2, pe2 and sf2 as the defaults.
				mImageContents.get(1).setOnSliderClickListener(
						new BaseSliderView.OnSliderClickListener() {

							@Override
							public void onSliderClick(BaseSliderView slider) {
								SharedPreferences sharedPreferences2 = mContext
										.getSharedPreferences("surl2",
												Context.MODE_PRIVATE);
								// For example, if surl2 holds u2 = "-1" and type2 holds tp2 = "1",
								// a click with an account id opens MeFenxiangjiluActivity.
								String us2 = sharedPreferences2.getString("u2", murl2);
								System.out.println("======================+" + us2);

								SharedPreferences sharedPreferences3 = mContext
										.getSharedPreferences("type2",
												Context.MODE_PRIVATE);
								String ty2 = sharedPreferences3.getString("tp2", pe2);
								System.out.println("======================+" + ty2);
								
								SharedPreferences sharedPreferences4=mContext. getSharedPreferences("spf2", Context.MODE_PRIVATE); 
								 String sfs2 = sharedPreferences4.getString("sf2", sf2);
								System.out.println("======================+" + sfs2);
								
								
								SharedPreferences sharedPreferencesq=mContext. getSharedPreferences("info", Context.MODE_PRIVATE); 		
							    
								 // Writes the shared iphone field, which every slot's listener
								 // overwrites on its own click. Within this click only the value
								 // just read decides the path.
								 iphone=sharedPreferencesq.getString("iphone", null); 
								System.out.println("个人id=="+iphone);
				    				
								 if(iphone==null)
								 {
									 SharedPreferences sharedPreferences_number=mContext. getSharedPreferences("ThreeAccount_numbers", Context.MODE_PRIVATE); 
								 iphone = sharedPreferences_number.getString("Three_numbers", response_qq);
								 System.out.println("您获得的第三方账号是qqqq："+iphone); 
								 }
							
								
								 // With tp2 = "1" and u2 = "-2", this path opens
								 // jiahehuiyuanActivity. With tp2 = "1" and u2 = "-6", it starts
								 // nothing.
								 if (iphone != null) {
								if(ty2.equals("1"))
								{
									if (us2.equals("-1")) {
										
										mContext.startActivity(new Intent(mContext, MeFenxiangjiluActivity.class));
										
									} else	if (us2.equals("-2")) {
										mContext.startActivity(new Intent(mContext, jiahehuiyuanActivity.class));
									}
									else	if (us2.equals("-3")) {
										mContext.startActivity(new Intent(mContext, JingpinkechengActivity.class));
									}
									else	if (us2.equals("-4")) {
										mContext.startActivity(new Intent(mContext, JingpinFmActivity.class));
									}
									else	if (us2.equals("-5")) {
										mContext.startActivity(new Intent(mContext, TuijieGengduoxuexituanActivity.class));
									}
									
								}else if(ty2.equals("2")){
									// With us2 "5" and sfs2 "FM", the Goumaizhuanlan screen gets
									// id "5" and fms "FM". This branch passes sfs2 through without
									// checking it.
									Intent intent = new Intent();
									 intent.putExtra("id", us2);
									 intent.putExtra("fms", sfs2);
									 System.out.println("跳转===" + us2 + "--" + sfs2);
									 intent.setClass(mContext,
									 Goumaizhuanlan.class);
									 mContext.startActivity(intent);
								}else if(ty2.equals("3")){
									if(sfs2.equals("FM")){
										Intent intent = new Intent();
										intent.putExtra("id", us2);
										System.out.println("跳转id==" + us2);
										intent.setClass(mContext,
												TuijieBofangFmActivity.class);
										mContext.startActivity(intent);
										}else{
											Intent intent = new Intent();
											intent.putExtra("id", us2);
											
											intent.setClass(mContext,
													TuijieBofangShipingActivity.class);
											mContext.startActivity(intent);
										
									}
								}	
								
								
								 }
								 // Reached only when neither info nor ThreeAccount_numbers yields
								 // an id and response_qq is null. The slot's three values are then
								 // read but not used.
								 if (iphone == null)
								 { 
									
										 Intent intent = new Intent(mContext,MeLoginActivity.class); 
										 mContext.startActivity(intent); 
								 }
							}
						});	
				
				break;
case 2:

    
    // Bound to surl3/u3, type3/tp3 and spf3/sf3, with murl3, pe3 and sf3 as defaults. Otherwise it
    // behaves like the position 0 listener.
    mImageContents.get(2).setOnSliderClickListener(
            new BaseSliderView.OnSliderClickListener() {

                @Override
                public void onSliderClick(BaseSliderView slider) {
            		SharedPreferences sharedPreferences2 = mContext
            				.getSharedPreferences("surl3",
            						Context.MODE_PRIVATE);
            		// For example, u3 = "-4" with tp3 = "1" opens JingpinFmActivity once an id is
            		// found.
            		String us3 = sharedPreferences2.getString("u3", murl3);
            		System.out.println("======================+" + us3);

            		SharedPreferences sharedPreferences3 = mContext
            				.getSharedPreferences("type3",
            						Context.MODE_PRIVATE);
            		String ty3 = sharedPreferences3.getString("tp3", pe3);
            		System.out.println("======================+" + ty3);
            		
            		SharedPreferences sharedPreferences4=mContext. getSharedPreferences("spf3", Context.MODE_PRIVATE); 
					 String sfs3 = sharedPreferences4.getString("sf3", sf3);
					System.out.println("======================+" + sfs3);
					
            		
            		SharedPreferences sharedPreferencesq=mContext. getSharedPreferences("info", Context.MODE_PRIVATE); 		
				    
					 iphone=sharedPreferencesq.getString("iphone", null); 
					System.out.println("个人id=="+iphone);
	    				
					 if(iphone==null)
					 {
						 SharedPreferences sharedPreferences_number=mContext. getSharedPreferences("ThreeAccount_numbers", Context.MODE_PRIVATE); 
					 // If info is empty but Three_numbers holds a value, the click routes normally
					 // instead of opening the login screen.
					 iphone = sharedPreferences_number.getString("Three_numbers", response_qq);
					 System.out.println("您获得的第三方账号是qqqq："+iphone); 
					 }
				
                    
					 if (iphone != null) {
					
					if(ty3.equals("1"))
					{
						if (us3.equals("-1")) {
							
							mContext.startActivity(new Intent(mContext, MeFenxiangjiluActivity.class));
							
						} else	if (us3.equals("-2")) {
							mContext.startActivity(new Intent(mContext, jiahehuiyuanActivity.class));
						}
						else	if (us3.equals("-3")) {
							mContext.startActivity(new Intent(mContext, JingpinkechengActivity.class));
						}
						else	if (us3.equals("-4")) {
							mContext.startActivity(new Intent(mContext, JingpinFmActivity.class));
						}
						else	if (us3.equals("-5")) {
							mContext.startActivity(new Intent(mContext, TuijieGengduoxuexituanActivity.class));
						}
						
					}else if(ty3.equals("2")){
						Intent intent = new Intent();
						 intent.putExtra("id", us3);
						 intent.putExtra("fms", sfs3);
						 System.out.println("跳转===" + us3 + "--" + sfs3);
						 intent.setClass(mContext,
						 Goumaizhuanlan.class);
						 mContext.startActivity(intent);
					}else if(ty3.equals("3")){
						// With tp3 = "3", sfs3 "FM" sends id us3 to TuijieBofangFmActivity. Any
						// other sfs3 sends it to TuijieBofangShipingActivity.
						if(sfs3.equals("FM")){
							Intent intent = new Intent();
							intent.putExtra("id", us3);
							System.out.println("跳转id==" + us3);
							intent.setClass(mContext,
									TuijieBofangFmActivity.class);
							mContext.startActivity(intent);
							}else{
								Intent intent = new Intent();
								intent.putExtra("id", us3);
								
								intent.setClass(mContext,
										TuijieBofangShipingActivity.class);
								mContext.startActivity(intent);
							
						}
					}	
					
					
					 }
					 // The login screen opens plainly, with no extras, so it is not told which
					 // slide was clicked.
					 if (iphone == null)
					 { 
						
							 Intent intent = new Intent(mContext,MeLoginActivity.class); 
							 mContext.startActivity(intent); 
					 }
                }
            }); 
	
	break;
case 3:

    
    // Bound to surl4/u4, type4/tp4 and spf4/sf4, with murl4, pe4 and sf4 as defaults. The routing
    // is the same as in the other slots.
    mImageContents.get(3).setOnSliderClickListener(
            new BaseSliderView.OnSliderClickListener() {

                @Override
                public void onSliderClick(BaseSliderView slider) {
            		SharedPreferences sharedPreferences2 = mContext
            				.getSharedPreferences("surl4",
            						Context.MODE_PRIVATE);
            		// For example, u4 = "-5" with tp4 = "1" opens TuijieGengduoxuexituanActivity.
            		String us4 = sharedPreferences2.getString("u4", murl4);
            		System.out.println("======================+" + us4);

            		SharedPreferences sharedPreferences3 = mContext
            				.getSharedPreferences("type4",
            						Context.MODE_PRIVATE);
            		String ty4 = sharedPreferences3.getString("tp4", pe4);
            		System.out.println("======================+" + ty4);
            		
            		SharedPreferences sharedPreferencesss4=mContext. getSharedPreferences("spf4", Context.MODE_PRIVATE); 
					 String sfs4 = sharedPreferencesss4.getString("sf4", sf4);
					System.out.println("======================+" + sfs4);
					
            		
            		SharedPreferences sharedPreferencesq=mContext. getSharedPreferences("info", Context.MODE_PRIVATE); 		
				    
					 iphone=sharedPreferencesq.getString("iphone", null); 
					System.out.println("个人id=="+iphone);
	    				
					 if(iphone==null)
					 {
						 SharedPreferences sharedPreferences_number=mContext. getSharedPreferences("ThreeAccount_numbers", Context.MODE_PRIVATE); 
					 iphone = sharedPreferences_number.getString("Three_numbers", response_qq);
					 System.out.println("您获得的第三方账号是qqqq："+iphone); 
					 }
				
                    
					 if (iphone != null) {
					
					// The codes "-1" to "-5" are checked in order, and the first equal one starts
					// its activity. Only one can match a given us4.
					if(ty4.equals("1"))
					{
						if (us4.equals("-1")) {
							
							mContext.startActivity(new Intent(mContext, MeFenxiangjiluActivity.class));
							
						} else	if (us4.equals("-2")) {
							mContext.startActivity(new Intent(mContext, jiahehuiyuanActivity.class));
						}
						else	if (us4.equals("-3")) {
							mContext.startActivity(new Intent(mContext, JingpinkechengActivity.class));
						}
						else	if (us4.equals("-4")) {
							mContext.startActivity(new Intent(mContext, JingpinFmActivity.class));
						}
						else	if (us4.equals("-5")) {
							mContext.startActivity(new Intent(mContext, TuijieGengduoxuexituanActivity.class));
						}
						
					}else if(ty4.equals("2")){
						// With tp4 = "2", the id and fms extras come from the u4 and sf4 entries
						// of this slot's files.
						Intent intent = new Intent();
						 intent.putExtra("id", us4);
						 intent.putExtra("fms", sfs4);
						 System.out.println("跳转===" + us4 + "--" + sfs4);
						 intent.setClass(mContext,
						 Goumaizhuanlan.class);
						 mContext.startActivity(intent);
					}else if(ty4.equals("3")){
						if(sfs4.equals("FM")){
							Intent intent = new Intent();
							intent.putExtra("id", us4);
							System.out.println("跳转id==" + us4);
							intent.setClass(mContext,
									TuijieBofangFmActivity.class);
							mContext.startActivity(intent);
							}else{
								Intent intent = new Intent();
								intent.putExtra("id", us4);
								
								intent.setClass(mContext,
										TuijieBofangShipingActivity.class);
								mContext.startActivity(intent);
							
						}
					}	
					
					 }
					 // As in every slot, the login path depends only on iphone, not on the slide's
					 // own values.
					 if (iphone == null)
					 { 
						
							 Intent intent = new Intent(mContext,MeLoginActivity.class); 
							 mContext.startActivity(intent); 
					 }
                    
                }
            }); 
	
	break;
case 4:

    
    // Bound to surl5/u5, type5/tp5 and spf5/sf5, with murl5, pe5 and sf5 as defaults.
    mImageContents.get(4).setOnSliderClickListener(
            new BaseSliderView.OnSliderClickListener() {

                @Override
                public void onSliderClick(BaseSliderView slider) {
            		SharedPreferences sharedPreferences2 = mContext
            				.getSharedPreferences("surl5",
            						Context.MODE_PRIVATE);
            		// For example, u5 = "9" with tp5 = "3" and sf5 = "FM" opens
            		// TuijieBofangFmActivity with id "9".
            		String us5 = sharedPreferences2.getString("u5", murl5);
            		System.out.println("======================+" + us5);

            		SharedPreferences sharedPreferences3 = mContext
            				.getSharedPreferences("type5",
            						Context.MODE_PRIVATE);
            		String ty5 = sharedPreferences3.getString("tp5", pe5);
            		System.out.println("======================+" + ty5);
            		
            		SharedPreferences sharedPreferencesss5=mContext. getSharedPreferences("spf5", Context.MODE_PRIVATE); 
					 String sfs5 = sharedPreferencesss5.getString("sf5", sf5);
					System.out.println("======================+" + sfs5);
					
            		SharedPreferences sharedPreferencesq=mContext. getSharedPreferences("info", Context.MODE_PRIVATE); 		
				    
					 iphone=sharedPreferencesq.getString("iphone", null); 
					System.out.println("个人id=="+iphone);
	    				
					 if(iphone==null)
					 {
						 SharedPreferences sharedPreferences_number=mContext. getSharedPreferences("ThreeAccount_numbers", Context.MODE_PRIVATE); 
					 iphone = sharedPreferences_number.getString("Three_numbers", response_qq);
					 System.out.println("您获得的第三方账号是qqqq："+iphone); 
					 }
				
                    
					 // The id value only acts as a gate; it is never put into an extra, so the
					 // opened screens do not receive it from here.
					 if (iphone != null) {
					
					if(ty5.equals("1"))
					{
						if (us5.equals("-1")) {
							
							mContext.startActivity(new Intent(mContext, MeFenxiangjiluActivity.class));
							
						} else	if (us5.equals("-2")) {
							mContext.startActivity(new Intent(mContext, jiahehuiyuanActivity.class));
						}
						else	if (us5.equals("-3")) {
							mContext.startActivity(new Intent(mContext, JingpinkechengActivity.class));
						}
						else	if (us5.equals("-4")) {
							mContext.startActivity(new Intent(mContext, JingpinFmActivity.class));
						}
						else	if (us5.equals("-5")) {
							mContext.startActivity(new Intent(mContext, TuijieGengduoxuexituanActivity.class));
						}
						
					}else if(ty5.equals("2")){
						// Branch "2" passes us5 and sfs5 to Goumaizhuanlan under the keys id and
						// fms.
						Intent intent = new Intent();
						 intent.putExtra("id", us5);
						 intent.putExtra("fms", sfs5);
						 System.out.println("跳转===" + us5 + "--" + sfs5);
						 intent.setClass(mContext,
						 Goumaizhuanlan.class);
						 mContext.startActivity(intent);
					}else if(ty5.equals("3")){
						if(sfs5.equals("FM")){
							Intent intent = new Intent();
							intent.putExtra("id", us5);
							System.out.println("跳转id==" + us5);
							intent.setClass(mContext,
									TuijieBofangFmActivity.class);
							mContext.startActivity(intent);
							}else{
								Intent intent = new Intent();
								intent.putExtra("id", us5);
								
								intent.setClass(mContext,
										TuijieBofangShipingActivity.class);
								mContext.startActivity(intent);
							
						}
					}
					 }
					 // MeLoginActivity opens only when no account id was found in either file.
					 if (iphone == null)
					 { 
						
							 Intent intent = new Intent(mContext,MeLoginActivity.class); 
							 mContext.startActivity(intent); 
					 }
                    
                }
            }); 
	
	break;
case 5:

	        
	        // Bound to surl6/u6, type6/tp6 and spf6/sf6, with murl6, pe6 and sf6 as defaults.
	        mImageContents.get(5).setOnSliderClickListener(
	                new BaseSliderView.OnSliderClickListener() {

	                    @Override
	                    public void onSliderClick(BaseSliderView slider) {
	                		SharedPreferences sharedPreferences2 = mContext
	                				.getSharedPreferences("surl6",
	                						Context.MODE_PRIVATE);
	                		// For example, u6 = "-2" with tp6 = "1" opens jiahehuiyuanActivity.
	                		String us6 = sharedPreferences2.getString("u6", murl6);
	                		System.out.println("======================+" + us6);

	                		SharedPreferences sharedPreferences3 = mContext
	                				.getSharedPreferences("type6",
	                						Context.MODE_PRIVATE);
	                		String ty6 = sharedPreferences3.getString("tp6", pe6);
	                		System.out.println("======================+" + ty6);
	                		
	                		SharedPreferences sharedPreferencesss6=mContext. getSharedPreferences("spf6", Context.MODE_PRIVATE); 
							 String sfs6 = sharedPreferencesss6.getString("sf6", sf6);
							System.out.println("======================+" + sfs6);
							
	                		SharedPreferences sharedPreferencesq=mContext. getSharedPreferences("info", Context.MODE_PRIVATE); 		
						    
							 iphone=sharedPreferencesq.getString("iphone", null); 
							System.out.println("个人id=="+iphone);
			    				
							 // Fallback lookup in ThreeAccount_numbers; a value found there is
							 // stored in the shared iphone field like one from info.
							 if(iphone==null)
							 {
								 SharedPreferences sharedPreferences_number=mContext. getSharedPreferences("ThreeAccount_numbers", Context.MODE_PRIVATE); 
							 iphone = sharedPreferences_number.getString("Three_numbers", response_qq);
							 System.out.println("您获得的第三方账号是qqqq："+iphone); 
							 }
						
	                    
							 if (iphone != null) {
							
							if(ty6.equals("1"))
							{
								if (us6.equals("-1")) {
									
									mContext.startActivity(new Intent(mContext, MeFenxiangjiluActivity.class));
									
								} else	if (us6.equals("-2")) {
									mContext.startActivity(new Intent(mContext, jiahehuiyuanActivity.class));
								}
								else	if (us6.equals("-3")) {
									mContext.startActivity(new Intent(mContext, JingpinkechengActivity.class));
								}
								else	if (us6.equals("-4")) {
									mContext.startActivity(new Intent(mContext, JingpinFmActivity.class));
								}
								else	if (us6.equals("-5")) {
									mContext.startActivity(new Intent(mContext, TuijieGengduoxuexituanActivity.class));
								}
								
							}else if(ty6.equals("2")){
								Intent intent = new Intent();
								 intent.putExtra("id", us6);
								 intent.putExtra("fms", sfs6);
								 System.out.println("跳转===" + us6 + "--" + sfs6);
								 intent.setClass(mContext,
								 Goumaizhuanlan.class);
								 mContext.startActivity(intent);
							}else if(ty6.equals("3")){
								// With tp6 = "3" and sf6 = "FM", TuijieBofangFmActivity opens.
								// With sf6 holding anything else, TuijieBofangShipingActivity
								// opens with the same id.
								if(sfs6.equals("FM")){
									Intent intent = new Intent();
									intent.putExtra("id", us6);
									System.out.println("跳转id==" + us6);
									intent.setClass(mContext,
											TuijieBofangFmActivity.class);
									mContext.startActivity(intent);
									}else{
										Intent intent = new Intent();
										intent.putExtra("id", us6);
										
										intent.setClass(mContext,
												TuijieBofangShipingActivity.class);
										mContext.startActivity(intent);
									
								}
							}	
							
							 }
							 // Login is the only outcome when no id is found, whatever tp6 holds.
							 if (iphone == null)
							 { 
								
									 Intent intent = new Intent(mContext,MeLoginActivity.class); 
									 mContext.startActivity(intent); 
							 }
	                    }
	                }); 
		
		break;
case 6:

    
    // Bound to surl7/u7, type7/tp7 and spf7/sf7, with murl7, pe7 and sf7 as defaults.
    mImageContents.get(6).setOnSliderClickListener(
            new BaseSliderView.OnSliderClickListener() {

                @Override
                public void onSliderClick(BaseSliderView slider) {
            		SharedPreferences sharedPreferences2 = mContext
            				.getSharedPreferences("surl7",
            						Context.MODE_PRIVATE);
            		// For example, u7 = "-3" with tp7 = "1" opens JingpinkechengActivity without
            		// extras.
            		String us7 = sharedPreferences2.getString("u7", murl7);
            		System.out.println("======================+" + us7);

            		SharedPreferences sharedPreferences3 = mContext
            				.getSharedPreferences("type7",
            						Context.MODE_PRIVATE);
            		String ty7 = sharedPreferences3.getString("tp7", pe7);
            		System.out.println("======================+" + ty7);
            		
            		SharedPreferences sharedPreferencesss7=mContext. getSharedPreferences("spf7", Context.MODE_PRIVATE); 
					 String sfs7 = sharedPreferencesss7.getString("sf7", sf7);
					System.out.println("======================+" + sfs7);
					
            		SharedPreferences sharedPreferencesq=mContext. getSharedPreferences("info", Context.MODE_PRIVATE); 		
				    
					 iphone=sharedPreferencesq.getString("iphone", null); 
					System.out.println("个人id=="+iphone);
	    				
					 if(iphone==null)
					 {
						 SharedPreferences sharedPreferences_number=mContext. getSharedPreferences("ThreeAccount_numbers", Context.MODE_PRIVATE); 
					 iphone = sharedPreferences_number.getString("Three_numbers", response_qq);
					 System.out.println("您获得的第三方账号是qqqq："+iphone); 
					 }
				
                    
					 if (iphone != null) {
					
					// tp7 picks exactly one of three branches. A value such as "4" falls through
					// all of them and the click does nothing.
					if(ty7.equals("1"))
					{
						if (us7.equals("-1")) {
							
							mContext.startActivity(new Intent(mContext, MeFenxiangjiluActivity.class));
							
						} else	if (us7.equals("-2")) {
							mContext.startActivity(new Intent(mContext, jiahehuiyuanActivity.class));
						}
						else	if (us7.equals("-3")) {
							mContext.startActivity(new Intent(mContext, JingpinkechengActivity.class));
						}
						else	if (us7.equals("-4")) {
							mContext.startActivity(new Intent(mContext, JingpinFmActivity.class));
						}
						else	if (us7.equals("-5")) {
							mContext.startActivity(new Intent(mContext, TuijieGengduoxuexituanActivity.class));
						}
						
					}else if(ty7.equals("2")){
						// With tp7 = "2", Goumaizhuanlan gets id us7 and fms sfs7. The fms value
						// is not checked against "FM" here.
						Intent intent = new Intent();
						 intent.putExtra("id", us7);
						 intent.putExtra("fms", sfs7);
						 System.out.println("跳转===" + us7 + "--" + sfs7);
						 intent.setClass(mContext,
						 Goumaizhuanlan.class);
						 mContext.startActivity(intent);
					}else if(ty7.equals("3")){
						if(sfs7.equals("FM")){
							Intent intent = new Intent();
							intent.putExtra("id", us7);
							System.out.println("跳转id==" + us7);
							intent.setClass(mContext,
									TuijieBofangFmActivity.class);
							mContext.startActivity(intent);
							}else{
								Intent intent = new Intent();
								intent.putExtra("id", us7);
								
								intent.setClass(mContext,
										TuijieBofangShipingActivity.class);
								mContext.startActivity(intent);
							
						}
					}
					 }
					 // Runs after the routing block, but iphone has not changed, so it runs only
					 // when that block was skipped.
					 if (iphone == null)
					 { 
						
							 Intent intent = new Intent(mContext,MeLoginActivity.class); 
							 mContext.startActivity(intent); 
					 }
                    
                }
            }); 
	
	break;
case 7:

    
    // Bound to surl8/u8, type8/tp8 and spf8/sf8, with murl8, pe8 and sf8 as defaults.
    mImageContents.get(7).setOnSliderClickListener(
            new BaseSliderView.OnSliderClickListener() {

                @Override
                public void onSliderClick(BaseSliderView slider) {
            		SharedPreferences sharedPreferences2 = mContext
            				.getSharedPreferences("surl8",
            						Context.MODE_PRIVATE);
            		// For example, u8 = "-1" with tp8 = "1" opens MeFenxiangjiluActivity.
            		String us8 = sharedPreferences2.getString("u8", murl8);
            		System.out.println("======================+" + us8);

            		SharedPreferences sharedPreferences3 = mContext
            				.getSharedPreferences("type8",
            						Context.MODE_PRIVATE);
            		String ty8 = sharedPreferences3.getString("tp8", pe8);
            		System.out.println("======================+" + ty8);
            		
            		
            		// Read every click even though only branches "2" and "3" use it.
            		SharedPreferences sharedPreferencesss8=mContext. getSharedPreferences("spf8", Context.MODE_PRIVATE); 
					 String sfs8 = sharedPreferencesss8.getString("sf8", sf8);
					System.out.println("======================+" + sfs8);
					
            		SharedPreferences sharedPreferencesq=mContext. getSharedPreferences("info", Context.MODE_PRIVATE); 		
				    
					 iphone=sharedPreferencesq.getString("iphone", null); 
					System.out.println("个人id=="+iphone);
	    				
					 if(iphone==null)
					 {
						 SharedPreferences sharedPreferences_number=mContext. getSharedPreferences("ThreeAccount_numbers", Context.MODE_PRIVATE); 
					 iphone = sharedPreferences_number.getString("Three_numbers", response_qq);
					 System.out.println("您获得的第三方账号是qqqq："+iphone); 
					 }
				
                    
					 // A non-null id from either file is enough to route. The id's value is not
					 // inspected further.
					 if (iphone != null) {
					
					if(ty8.equals("1"))
					{
						if (us8.equals("-1")) {
							
							mContext.startActivity(new Intent(mContext, MeFenxiangjiluActivity.class));
							
						} else	if (us8.equals("-2")) {
							mContext.startActivity(new Intent(mContext, jiahehuiyuanActivity.class));
						}
						else	if (us8.equals("-3")) {
							mContext.startActivity(new Intent(mContext, JingpinkechengActivity.class));
						}
						else	if (us8.equals("-4")) {
							mContext.startActivity(new Intent(mContext, JingpinFmActivity.class));
						}
						else	if (us8.equals("-5")) {
							mContext.startActivity(new Intent(mContext, TuijieGengduoxuexituanActivity.class));
						}
						
					}else if(ty8.equals("2")){
						Intent intent = new Intent();
						 intent.putExtra("id", us8);
						 intent.putExtra("fms", sfs8);
						 System.out.println("跳转===" + us8 + "--" + sfs8);
						 intent.setClass(mContext,
						 Goumaizhuanlan.class);
						 mContext.startActivity(intent);
					}else if(ty8.equals("3")){
						if(sfs8.equals("FM")){
							Intent intent = new Intent();
							intent.putExtra("id", us8);
							System.out.println("跳转id==" + us8);
							intent.setClass(mContext,
									TuijieBofangFmActivity.class);
							mContext.startActivity(intent);
							}else{
								Intent intent = new Intent();
								intent.putExtra("id", us8);
								
								intent.setClass(mContext,
										TuijieBofangShipingActivity.class);
								mContext.startActivity(intent);
							
						}
					}
					 }
					 // With no id, MeLoginActivity opens and tp8, u8 and sf8 are ignored for this
					 // click.
					 if (iphone == null)
					 { 
						
							 Intent intent = new Intent(mContext,MeLoginActivity.class); 
							 mContext.startActivity(intent); 
					 }
                    
                }
            }); 
	
	break;
case 8:

    
    // Bound to surl9/u9, type9/tp9 and spf9/sf9, with murl9, pe9 and sf9 as defaults.
    mImageContents.get(8).setOnSliderClickListener(
            new BaseSliderView.OnSliderClickListener() {

                @Override
                public void onSliderClick(BaseSliderView slider) {
            		SharedPreferences sharedPreferences2 = mContext
            				.getSharedPreferences("surl9",
            						Context.MODE_PRIVATE);
            		// For example, u9 = "15" with tp9 = "2" and sf9 = "FM" opens Goumaizhuanlan
            		// with id "15" and fms "FM".
            		String us9 = sharedPreferences2.getString("u9", murl9);
            		System.out.println("======================+" + us9);

            		SharedPreferences sharedPreferences3 = mContext
            				.getSharedPreferences("type9",
            						Context.MODE_PRIVATE);
            		String ty9 = sharedPreferences3.getString("tp9", pe9);
            		System.out.println("======================+" + ty9);
            		
            		
            		SharedPreferences sharedPreferencesss9=mContext. getSharedPreferences("spf9", Context.MODE_PRIVATE); 
					 String sfs9 = sharedPreferencesss9.getString("sf9", sf9);
					System.out.println("======================+" + sfs9);
					
            		SharedPreferences sharedPreferencesq=mContext. getSharedPreferences("info", Context.MODE_PRIVATE); 		
				    
					 iphone=sharedPreferencesq.getString("iphone", null); 
					System.out.println("个人id=="+iphone);
	    				
					 if(iphone==null)
					 {
						 SharedPreferences sharedPreferences_number=mContext. getSharedPreferences("ThreeAccount_numbers", Context.MODE_PRIVATE); 
					 // Here response_qq is the default, so with info and ThreeAccount_numbers both
					 // empty, iphone takes whatever that field holds.
					 iphone = sharedPreferences_number.getString("Three_numbers", response_qq);
					 System.out.println("您获得的第三方账号是qqqq："+iphone); 
					 }
				
                    
					 if (iphone != null) {
					
					if(ty9.equals("1"))
					{
						if (us9.equals("-1")) {
							
							mContext.startActivity(new Intent(mContext, MeFenxiangjiluActivity.class));
							
						} else	if (us9.equals("-2")) {
							mContext.startActivity(new Intent(mContext, jiahehuiyuanActivity.class));
						}
						else	if (us9.equals("-3")) {
							mContext.startActivity(new Intent(mContext, JingpinkechengActivity.class));
						}
						else	if (us9.equals("-4")) {
							mContext.startActivity(new Intent(mContext, JingpinFmActivity.class));
						}
						else	if (us9.equals("-5")) {
							mContext.startActivity(new Intent(mContext, TuijieGengduoxuexituanActivity.class));
						}
						
					}else if(ty9.equals("2")){
						Intent intent = new Intent();
						 intent.putExtra("id", us9);
						 intent.putExtra("fms", sfs9);
						 System.out.println("跳转===" + us9 + "--" + sfs9);
						 intent.setClass(mContext,
						 Goumaizhuanlan.class);
						 mContext.startActivity(intent);
					}else if(ty9.equals("3")){
						// With tp9 = "3", only the literal "FM" selects TuijieBofangFmActivity;
						// every other sfs9 opens TuijieBofangShipingActivity.
						if(sfs9.equals("FM")){
							Intent intent = new Intent();
							intent.putExtra("id", us9);
							System.out.println("跳转id==" + us9);
							intent.setClass(mContext,
									TuijieBofangFmActivity.class);
							mContext.startActivity(intent);
							}else{
								Intent intent = new Intent();
								intent.putExtra("id", us9);
								
								intent.setClass(mContext,
										TuijieBofangShipingActivity.class);
								mContext.startActivity(intent);
							
						}
					}
					 }
					 // The login screen is the only path when no id is found, the same as in the
					 // other nine slots.
					 if (iphone == null)
					 { 
						
							 Intent intent = new Intent(mContext,MeLoginActivity.class); 
							 mContext.startActivity(intent); 
					 }
                    
                }
            }); 
	
	break;

case 9:

    
    // The last slot with a listener. It is bound to surl10/u10, type10/tp10 and spf10/sf10, with
    // murl10, pe10 and sf10 as defaults. Slides at position 10 or later get no listener from this
    // switch.
    mImageContents.get(9).setOnSliderClickListener(
            new BaseSliderView.OnSliderClickListener() {

                @Override
                public void onSliderClick(BaseSliderView slider) {
            		SharedPreferences sharedPreferences2 = mContext
            				.getSharedPreferences("surl10",
            						Context.MODE_PRIVATE);
            		// For example, u10 = "-4" with tp10 = "1" opens JingpinFmActivity.
            		String us10 = sharedPreferences2.getString("u10", murl10);
            		System.out.println("======================+" + us10);

            		SharedPreferences sharedPreferences3 = mContext
            				.getSharedPreferences("type10",
            						Context.MODE_PRIVATE);
            		String ty10 = sharedPreferences3.getString("tp10", pe10);
            		System.out.println("======================+" + ty10);
            		
            		
            		SharedPreferences sharedPreferencesss10=mContext. getSharedPreferences("spf10", Context.MODE_PRIVATE); 
					 String sfs10 = sharedPreferencesss10.getString("sf10", sf10);
					System.out.println("======================+" + sfs10);
					
            		SharedPreferences sharedPreferencesq=mContext. getSharedPreferences("info", Context.MODE_PRIVATE); 		
				    
					 // Overwrites the shared iphone field, which the other listeners also write,
					 // and reads info first as in every slot.
					 iphone=sharedPreferencesq.getString("iphone", null); 
					System.out.println("个人id=="+iphone);
	    				
					 if(iphone==null)
					 {
						 SharedPreferences sharedPreferences_number=mContext. getSharedPreferences("ThreeAccount_numbers", Context.MODE_PRIVATE); 
					 iphone = sharedPreferences_number.getString("Three_numbers", response_qq);
					 System.out.println("您获得的第三方账号是qqqq："+iphone); 
					 }
				
                    
					 if (iphone != null) {
					
					// Same three-branch routing as the other slots, keyed on tp10.
					if(ty10.equals("1"))
					{
						if (us10.equals("-1")) {
							
							mContext.startActivity(new Intent(mContext, MeFenxiangjiluActivity.class));
							
						} else	if (us10.equals("-2")) {
							mContext.startActivity(new Intent(mContext, jiahehuiyuanActivity.class));
						}
						else	if (us10.equals("-3")) {
							mContext.startActivity(new Intent(mContext, JingpinkechengActivity.class));
						}
						else	if (us10.equals("-4")) {
							mContext.startActivity(new Intent(mContext, JingpinFmActivity.class));
						}
						else	if (us10.equals("-5")) {
							mContext.startActivity(new Intent(mContext, TuijieGengduoxuexituanActivity.class));
						}
						
					}else if(ty10.equals("2")){
						Intent intent = new Intent();
						 intent.putExtra("id", us10);
						 intent.putExtra("fms", sfs10);
						 System.out.println("跳转===" + us10 + "--" + sfs10);
						 intent.setClass(mContext,
						 Goumaizhuanlan.class);
						 mContext.startActivity(intent);
					}else if(ty10.equals("3")){
						if(sfs10.equals("FM")){
							Intent intent = new Intent();
							intent.putExtra("id", us10);
							System.out.println("跳转id==" + us10);
							intent.setClass(mContext,
									TuijieBofangFmActivity.class);
							mContext.startActivity(intent);
							}else{
								Intent intent = new Intent();
								intent.putExtra("id", us10);
								
								intent.setClass(mContext,
										TuijieBofangShipingActivity.class);
								mContext.startActivity(intent);
							
						}
					}
					 }
					 // Opens MeLoginActivity when neither file provided an account id.
					 if (iphone == null)
					 { 
						
							 Intent intent = new Intent(mContext,MeLoginActivity.class); 
							 mContext.startActivity(intent); 
					 }
                    
                }
            }); 
	
	break;
        }
        
        // Returning the view makes it the page key checked by isViewFromObject and later removed
        // by destroyItem.
        return v;
    }

    /**
     * Nothing happens when a slide's image starts loading.
     */
    @Override
    public void onStart(BaseSliderView target) {
    }

    /**
     * Removes the slide only when its load failed (result false) and it reports isErrorDisappear.
     * A successful load or a slide that keeps its error state leaves the list untouched.
     */
    @Override
    public void onEnd(boolean result, BaseSliderView target) {
        if(target.isErrorDisappear() && !result){
            // The loop finds a match by equals, then hands the removal to removeSlider, which also
            // notifies the pager.
            Iterator<BaseSliderView> iterator = mImageContents.iterator();
            while(iterator.hasNext()){
                BaseSliderView s = iterator.next();
                if(s.equals(target)){
                    removeSlider(target);
                    // Stops the loop right after removeSlider changes the list, so the iterator is
                    // not advanced over the modified list.
                    break;
                }
            }
        }
    }

    /**
     * No action on scroll.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    /**
     * No action when a page is selected, so the adapter keeps no record of the current position.
     */
    @Override
    public void onPageSelected(final int position) {
    }

    /**
     * No action on scroll-state changes. The pager's behaviour comes entirely from the data
     * methods above.
     */
    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
