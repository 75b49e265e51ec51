/*
 * Collects, as string constants, the server endpoint addresses and the status codes the app works
 * with; nothing here holds state or runs code. Almost every endpoint ends in a question mark so a
 * caller appends the query string straight after it, for example key=value pairs joined by
 * ampersands. The status codes are strings too, so they must be compared as text with what the
 * server or a broadcast returns. Several of them share the same value, so a code only has meaning
 * together with the request it answers.
 */
package lmx.jiahexueyuan.com;

/**
 * 
 * Description::接口常量类
 *
 */
public class Contants {
	
	/***** 推介*******/
	public final static String TUIJIE_SHIPING_LIEBIAO="http://a.academy.example/queryCoursesSeries.do?";
	public final static String TUIJIE_GDXXT="http://a.academy.example/queryAccountYnMemberYnColony.do?";
	public final static String TUIJIE_KCXQ="http://a.academy.example/queryIdCoursesSeries.do?";
	/**
	 * Collect and uncollect are separate insert and delete endpoints, so toggling a favourite
	 * means choosing the address from the current state.
	 */
	public final static String TUIJIE_SHOUCANG="http://a.academy.example/insertCoursesCollect.do?";
	public final static String TUIJIE_QUXIAOSHOUCANG="http://a.academy.example/deleteCoursesCollect.do?";
	public final static String TUIJIE_GUANZHU="http://a.academy.example/insertAccountFollow.do?";
	public final static String TUIJIE_QUXIAOGUANZHU="http://a.academy.example/deleteAccountFollow.do?";
	public final static String TUIJIE_LIST_TKJL="http://a.academy.example/queryAccountWatchHistory.do?";
	public final static String TUIJIE_GMHY_HQDDH="http://a.academy.example/insertBill.do?";//获取订单号
	public final static String TUIJIE_SHIPING_FABIAOPINGLUN="http://a.academy.example/insertCoursesCommentOne.do?";//发表评论
	/**
	 * Unlike its neighbours this address has no trailing question mark, so a caller appending
	 * parameters has to add that separator itself.
	 */
	public final static String TUIJIE_FRAGMENT="http://a.academy.example/queryCoursesSeriesType.do";
	public final static String TUIJIE_MINGXINGTUANZHANG="http://a.academy.example/queryAccountSublevelGroup.do?";
	public final static String TUIJIE_WDXXT_KTXXT="http://a.academy.example/queryUidpAccountSublevel.do?";//获取我的学习团和开通学习团列表
	public final static String TUIJIE_KECHENGXIANG="http://a.academy.example/queryExpertidExpert.do?";
	
	
	public final static String TUIJIE_WDXXT_ZJ_XXTXX="http://a.academy.example/queryUidAccounts.do?";//学习团团长信息
	
	public final static String INDEX_CAROUSEL="http://a.academy.example/getBanner.do?";
	
	public static final String TUIJIE_JPFM_LIST="http://a.academy.example/queryCoursesSeriesFm.do?";
	
	
	public static final String TUIJIE_SHIPING_BOFANG="http://a.academy.example/queryIdCourses.do?";
	/**
	 * Same address as TUIJIE_SHIPING_LIEBIAO; the two names reach one endpoint, so changing one
	 * address leaves the other pointing at the old one.
	 */
	public static final String TUIJIE_JPKC_LIST="http://a.academy.example/queryCoursesSeries.do?";
	
	
	public static final String TUIJIE_SHIPING_KECHENGPINGLUN_PINGLUNLIEBIAO="http://a.academy.example/queryCoursesCommentOne.do?";
	
	public static final String TUIJIE_SHIPING_KECHENGPINGLUN_HUIFULIEBIAO="http://a.academy.example/insertCoursesCommentTwoc.do?";
	
	/**
	 * Same address as TUIJIE_KECHENGXIANG, so both names hit the same expert endpoint.
	 */
	public static final String TUIJIE_KECHENGXIANG_JIANJIE="http://a.academy.example/queryExpertidExpert.do?";
	
	public static final String TUIJIE_KECHENGXIANG_KECHENGLIEBIAO="http://a.academy.example/queryExpertidCoursesSeries.do?";
	
	public static final String TUIJIE_KECHENGXIANG_GUANZHU="http://a.academy.example/accountfollow.do?";
	
	/*****我的课程*******/
	
	public static final String ME_GERENXINXI="http://a.academy.example/queryMine.do?";//个人中心个人信息
	
	public static final String ME_TOUXIANGSHANGCHUAN="http://a.academy.example/updateAccountPic.do?";//头像上传
	
	public static final String ME_ZHUCHE="http://a.academy.example/register.do?";//注册
	
	public static final String ME_ZHUCHEYANZHENGMA="http://a.academy.example/sendSMSCode.do?";//发送短信验证码验证码
	
	public static final String ME_WDYE="http://a.academy.example/queryAccountById.do?";//我的余额
	
	public static final String ME_TXJL="http://a.academy.example/queryUidAccountExtractMoney.do?";//提现记录
	
	public static final String ME_SYMX="http://a.academy.example/queryUidAccountChargeMoney.do?";//收益明细
	
	public static final String ME_QRXG="http://a.academy.example/updateAccountInfo.do?";//确认修改个人信息
	
	public static final String ME_LOGIN="http://a.academy.example/login.do?";//用户登陆
	
	public static final String ME_WDSC="http://a.academy.example/queryUidCoursesCollect.do?";//我的收藏
	
	public static final String ME_WDGZ="http://a.academy.example/queryAccountFollow.do?";//我的关注
	
	public static final String ME_QUXIAO_DINGDAN="http://a.academy.example/cancelBill.do?";//取消订单
	
	public static final String ME_WDXXT_GRXX="http://a.academy.example/queryUidAccount.do?";//我的信息团个人信息
	
	public static final String ME_WDXXT_TUANYUAN="http://a.academy.example/queryUidpAccountSublevels.do?";//团员列表（我的学习团）
	
	public static final String ME_WDXXT_XXT_LIEBIAO="http://a.academy.example/queryUidsAccountSublevel.do?";//学习团列表（我的信息团）
	
	public static final String ME_WDXXT_KTXXT_TIJIAO="http://a.academy.example/updateAccountYncolony.do?";//开通学习团提交
	
	public static final String ME_ALL_DINGDAN="http://a.academy.example/queryBill.do?";//全部订单
	
	public static final String ME_TIXIAN_QUEREN="http://a.academy.example/insertAccountExtractMoney.do?";//提现确认
	
	/**
	 * Shares its address with TUIJIE_QUXIAOGUANZHU, so both unfollow through one endpoint.
	 */
	public static final String ME_QXGZ="http://a.academy.example/deleteAccountFollow.do?";//取消关注
	
	public static final String ME_YINHANGKA_LIEBIAO="http://a.academy.example/queryMyCreditCardUid.do?";//信用卡列表
	
	public static final String ME_YINHANGKALEIXING="http://a.academy.example/CreditCardType.do?";//银行卡类型
	
	public static final String ME_TIANJIAYINHANGKA="http://a.academy.example/insertMyCreditCard.do?";//添加银行卡
	
	public static final String ME_SHANCHU_YINHANGKA="http://a.academy.example/deleteMyCreditCard.do?";//删除银行卡
	
	public static final String ME_YANZHENGZHANGHAP="http://a.academy.example/checkAccountMember.do?";//判断账号是否存在
	
	/**
	 * Registration flags are text values, so a check compares against the string 1 or 0 rather
	 * than a number.
	 */
	public static final String ME_PHONE_YES="1";//用户注册状态已经注册

	public static final String ME_PHONE_NO="0";//用户注册状态未注册
	
	/**
	 * These reuse the text values of the registration flags, so a bare 1 says nothing until the
	 * response it came from is known.
	 */
	public static final String ME_KECHENGPINGLUN_YES="1";//是否评论状态：1，已经评论。
	
	public static final String ME_KECHENGPINGLUN_NO="0";//是否评论状态：0，未评论
	
	public static final String PAY_YES="1";//除了车币充值其他充值是否成功状态
	
	/**
	 * The four verification-code states run from 0 through 3 as consecutive strings; any other
	 * value matches none of them.
	 */
	public static final String IPHONE_YZM_ZERO="0";//除了车币充值其他充值获取手机验证码状态
	
	public static final String IPHONE_YZM_ONE="1";//除了车币充值其他充值获取手机验证码状态
	
	public static final String IPHONE_YZM_TWO="2";//除了车币充值其他充值获取手机验证码状态
	
	public static final String IPHONE_YZM_THREE="3";//除了车币充值其他充值获取手机验证码状态
	
	/**
	 * Broadcast result codes mix one-digit and three-digit strings, for example 0, 4 and 205, so a
	 * receiver has to match the whole string rather than a leading digit.
	 */
	public static final String BROADCAST_LOGIN_LOSER="0";//登陆失败接受广播
	
	public static final String BROADCAST_REGISTER="1";//注册成功接受广播
	
	public static final String BROADCAST_REGISTER_EXIST="4";//注册成功接受广播 已经注册
	
	public static final String BROADCAST_REGISTER_AUTHCODE="205";//注册成功接受广播 验证码错误
	
	public static final String BROADCAST_REGISTER_PASSWORD="203";//未找到该用户
	
	public static final String BROADCAST_REGISTER_CANSHUCUOWU="202";//注册成功接受广播 参数错误
	
	/**
	 * * 获取订单号
	 */
	public static final String ME_SHOUYINGTAI="http://a.academy.example/insertGoodsOrder.do?";
	
	/**
	 * 所有商品订单
	 */
	public static final String ME_SPDD_WDKC="http://a.academy.example/getOrderByType.do?";
	
	/**
	 * 取消商品订单
	 */
	public static final String ME_SPDD_QXDD="http://a.academy.example/cancelGoodsOrder.do?";

	/**
	 * Course and expert searches use separate endpoints, so searching both means two requests.
	 */
	public static final String ME_SOUSOUKC="http://a.academy.example/queryNameLikeCoursesSeries.do?";
	
	public static final String ME_SOUSOUZJ="http://a.academy.example/queryNick_nameLikeExpert.do?";
	
	public static final String ME_QQ_LOGIN="http://a.academy.example/otherLogin.do?";
	
	public static final String ME_XXKJH="http://a.academy.example/memberNumber.do?";
	
	public static final String ME_SHENQINGJIARUXUEXITUAN="http://a.academy.example/insertAccountSublevels.do?";
}
