/*
 * Builds a shopping home screen as a fragment: a RecyclerView of products whose header view holds
 * a slider, an article marquee, four recommended products, a timed rush-buy block, three tabbed
 * pagers of card fragments and a middle ad banner. initData creates the list adapter, and initView
 * then attaches the header, the pull-to-refresh listener and the scroll handler that fades the
 * toolbar in, so initData has to run first. getIndexList fetches one JSON document and fills every
 * header section and the list from it. Along the way it stores each section's navigation commands
 * in fields that the click listeners read later by position. A reload happens on a pull, on
 * refresh() and each time the fragment is shown again, and the scan button's answer returns
 * through onActivityResult.
 */
package com.selroria.client.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.ColorUtils;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gyf.barlibrary.ImmersionBar;
import com.selroria.client.R;
import com.selroria.client.app.MallApp;
import com.selroria.client.data.callback.StringDialogCallback;
import com.selroria.client.data.entity.CrushProduct;
import com.selroria.client.data.entity.HomePageItem;
import com.selroria.client.data.entity.Promotion;
import com.selroria.client.ui.base.BaseFragment;
import com.selroria.client.ui.classify.ProductDetailActivity;
import com.selroria.client.ui.classify.ProductListActivity;
import com.selroria.client.ui.home.ArticleListActivity;
import com.selroria.client.ui.home.BrandListActivity;
import com.selroria.client.ui.home.ClinicListActivity;
import com.selroria.client.ui.home.DrugTrainActivity;
import com.selroria.client.ui.home.GetCouponListActivity;
import com.selroria.client.ui.home.HomeCardFragment;
import com.selroria.client.ui.home.HotSalesListActivity;
import com.selroria.client.ui.home.NewProductListActivity;
import com.selroria.client.ui.home.PromotionListActivity;
import com.selroria.client.ui.home.SalesRankListActivity;
import com.selroria.client.ui.home.ScanProductListActivity;
import com.selroria.client.ui.home.SearchHotActivity;
import com.selroria.client.ui.push.ArticleDetailActivity;
import com.selroria.client.ui.salesman.home.SelectClientActivity;
import com.selroria.client.ui.view.RushBuyCountDownTimerView;
import com.selroria.client.util.ACache;
import com.selroria.client.util.DateUtils;
import com.selroria.client.util.GlideApp;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnMultiPurposeListener;
import com.sunfusheng.marqueeview.MarqueeView;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Home page fragment that owns the header holder, the product adapter and the per-section command
 * lists, all rebuilt by getIndexList on every successful load.
 */
public class PurchaseFragmentBackup extends BaseFragment {
	/**
	 * Key under which newInstance stores its single string argument in the fragment's arguments
	 * bundle.
	 */
	private static final String BUNDLE_ARGS = "bundle_args";

	@BindView(R.id.rv_product)
	RecyclerView mProductRv;
	@BindView(R.id.tv_topbar_title)
	TextView mClientNameTv;
	@BindView(R.id.edt_topbar_title)
	TextView mSearchEdt;
	@BindView(R.id.iv_scan)
	ImageView mScanIv;
	@BindView(R.id.iv_top_search)
	ImageView mTopSearchIv;
	@BindView(R.id.topbar_10)
	Toolbar mToolbar10;
	@BindView(R.id.refreshLayout)
	RefreshLayout refreshLayout;
	Unbinder unbinder;

	private String[] mHotTitles = {"销量排行", "热销专区", "厂家推荐"};
	private String[] mSaleTitles = {"优惠满减", "打折促销", "买就送"};
	private String[] mNewTitles = {"销量排行", "热销专区", "厂家推荐"};

	/**
	 * Holder for the views of the list header, created in initView; getIndexList and every header
	 * click handler reach the header views only through it.
	 */
	private HeaderViewHolder headerViewHolder;
	/**
	 * Adapter for the product list below the header; it is created in initData and refilled with
	 * setNewData at the end of each successful load.
	 */
	public BaseQuickAdapter<HomePageItem, BaseViewHolder> mProductAdapter;

	/**
	 * Navigation commands kept in the same order as the images or titles of the matching banner or
	 * marquee, so a click position indexes straight into the list. Each list is replaced on every
	 * load and stays null until the first successful one.
	 */
	private List<String> sliderCmds;
	private List<String> articleCmds;
	private List<String> promotionCmds;
	private List<String> adMidCmds;

	/**
	 * Scroll distance in pixels over which the toolbar fades from clear to white; it is the banner
	 * height less the toolbar and status bar heights, worked out once in initView.
	 */
	private int bannerHeight;

	private ImmersionBar mImmersionBar;

	/**
	 * Commands for the four recommended-product tiles. They are set only when the response holds
	 * at least four recommended items, and are read by the onGoProduct handlers.
	 */
	private String  recommend_product_1_cmd, recommend_product_2_cmd,
			recommend_product_3_cmd, recommend_product_4_cmd;

	/**
	 * Factory that puts params into the arguments under BUNDLE_ARGS; the framework can rebuild the
	 * fragment from those arguments without extra setup.
	 */
	public static PurchaseFragmentBackup newInstance(String params) {
		Bundle args = new Bundle();
		args.putString(BUNDLE_ARGS, params);
		PurchaseFragmentBackup fragment = new PurchaseFragmentBackup();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	protected int getLayoutResId() {
		return R.layout.fragment_purchase_backup;
	}

	/**
	 * Sets up the product RecyclerView and its adapter. initView adds a header to mProductAdapter,
	 * so this method must have run before initView does.
	 */
	@Override
	protected void initData() {
		// The list sits inside the refresh layout, and turning off nested scrolling keeps the
		// scroll events on the RecyclerView itself, where the toolbar fade listener counts them.
		mProductRv.setNestedScrollingEnabled(false);
		mProductRv.setLayoutManager(new LinearLayoutManager(mContext));
		mProductRv.addItemDecoration(new HorizontalDividerItemDecoration.Builder(mContext)
				.color(getResources().getColor(R.color.color_e5)).build());

		// The adapter binds each HomePageItem to item_product_list, and an SKU can be missing. Any
		// missing SKU field shows as an empty string, after its label where it has one, instead of
		// the word null.
		mProductRv.setAdapter(mProductAdapter = new BaseQuickAdapter<HomePageItem, BaseViewHolder>(R.layout.item_product_list){
			@Override
			protected void convert(BaseViewHolder helper, HomePageItem item) {
				ImageView productIv = helper.getView(R.id.iv_product_img);

				// Item pictures arrive as relative paths and are joined to the image host prefix;
				// the default image is shown while Glide loads or if the load does not finish.
				GlideApp.with(mContext).load("http://image.store.example/" + item.getPic())
						.placeholder(R.drawable.ic_default_image).into(productIv);

				helper.setText(R.id.tv_product_title, item.getTitle());
				helper.setText(R.id.tv_product_manufacture, item.getProduct_sku()!=null&&item.getProduct_sku().getManufacture_name()!=null?item.getProduct_sku().getManufacture_name():"");
				helper.setText(R.id.tv_product_validity, "有效期至：" + (item.getProduct_sku()!=null&&item.getProduct_sku().getValidity()!=null?item.getProduct_sku().getValidity():""));
				helper.setText(R.id.tv_product_specs, "规格：" + (item.getProduct_sku()!=null&&item.getProduct_sku().getSpecs()!=null?item.getProduct_sku().getSpecs():""));
				//判断token
				if("".equals(MallApp.getInstance().getToken())){
					helper.setText(R.id.tv_product_price, "登录可见");
					helper.setGone(R.id.tv_unit , false);
				}else{
					// A price of exactly the string "0" means the item has no price, so the
					// not-for-sale text replaces the number and the unit is hidden; any other
					// string is shown as is with the unit.
					if ("0".equals(item.getPrice())) {
						helper.setGone(R.id.tv_unit, false);
						helper.setText(R.id.tv_product_price, "暂无销售");
					} else {
						helper.setGone(R.id.tv_unit, true);
						helper.setText(R.id.tv_product_price, "" + item.getPrice());
					}
				}




				// The original-price view is always struck through. Setting the paint flag on
				// every bind keeps it that way even when a recycled row is reused.
				TextView oPriceTv = helper.getView(R.id.tv_product_oprice);
				oPriceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中线

				// Only the first promotion in the list picks the badge label. Categories 10 to 70
				// each map to their own text, and a row with no promotions hides the badge.
				List<Promotion> promotionList = item.getPromotion_list();
				if (promotionList != null && promotionList.size() >= 1) {
					helper.setVisible(R.id.tv_product_promotion, true);
					int  promotionCategory = (promotionList.get(0)).getCategory();
					if (promotionCategory == 10) {
						helper.setText(R.id.tv_product_promotion, "有买有赠");
					} else if (promotionCategory == 20) {
						helper.setText(R.id.tv_product_promotion, "打折");
					} else if (promotionCategory == 30) {
						helper.setText(R.id.tv_product_promotion, "限时秒杀");
					} else if (promotionCategory == 40) {
						helper.setText(R.id.tv_product_promotion, "特价专区");
					} else if (promotionCategory == 50) {
						helper.setText(R.id.tv_product_promotion, "整单立减");
					} else if (promotionCategory == 60) {
						helper.setText(R.id.tv_product_promotion, "单品合计满减");
					} else if (promotionCategory == 70) {
						helper.setText(R.id.tv_product_promotion, "赠本品");
					}
				} else {
					helper.setVisible(R.id.tv_product_promotion, false);
				}


				// Stock is always kept hidden; its text is still filled in further down, but the
				// view is never made visible here.
				helper.setVisible(R.id.tv_stock, false);
				// The early return below skips the price-line logic, which reads several fields
				// from the SKU.
				if (item.getProduct_sku() == null) {
					// A missing SKU has no stock or price line to show.
					helper.setText(R.id.tv_retail_cost_price, "");
					helper.setGone(R.id.btn_product_number, false);
					return;
				}
				helper.setText(R.id.tv_stock, "库存：" + item.getProduct_sku().getStock());

				// The two show flags choose the HTML price line. For example, show_oprice 100 with
				// show_retail 1 falls to the third branch: cost price, then the red bonus, and no
				// retail price. Both set to 1 shows only the bonus, and any other mix leaves the
				// line empty.
				int show_oprice = item.getProduct_sku().getShow_oprice();
				int show_retail = item.getProduct_sku().getShow_retail();
				String cost_price = item.getProduct_sku().getCost_price();
				String retail_price = item.getProduct_sku().getRetail_price();

				String priceLine = "";
				if(show_oprice == 1 && show_retail == 1){
					priceLine = "<font color='#f44336'>分红 ¥ " + item.getProduct_sku().getBonus_price() + "</font>";
				}else if(show_oprice == 100 && show_retail == 100){
					priceLine = "成本价 ¥ " + cost_price + "<font color='#f44336'>    分红 ¥ " + item.getProduct_sku().getBonus_price() + "</font>    零售价 ¥ " + retail_price;
				}else if(show_oprice == 100){
					priceLine = "成本价 ¥ " + cost_price + "<font color='#f44336'>    分红 ¥ " + item.getProduct_sku().getBonus_price() + "</font>";
				}else if(show_retail == 100){
					priceLine = "<font color='#f44336'>分红 ¥ " + item.getProduct_sku().getBonus_price() + "</font>    零售价 ¥ " + retail_price;
				}
				// Html.fromHtml turns the font tags into a red span around the bonus part, so the
				// line must stay valid simple HTML if new parts are added to it.
				helper.setText(R.id.tv_retail_cost_price, Html.fromHtml(priceLine));

				// The quantity button is hidden on every row in this list, whether or not it has
				// an SKU.
				helper.setGone(R.id.btn_product_number, false);
			}
		});

		// A tap on a row follows the item's own cmd through the app's command navigation, but only
		// when the user is logged in; otherwise it opens the login screen.
		mProductAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
				if (MallApp.getInstance().isLogin()) {
					HomePageItem homePageItem = mProductAdapter.getItem(position);
					MallApp.getInstance().cmdNavigation(mContext, homePageItem.getCmd());
				} else {
					startActivity(new Intent(mContext, LoginActivity.class));
				}

			}
		});
	}

	/**
	 * Wires the refresh layout, adds the header view to the adapter from initData, sizes the
	 * toolbar fade, and hooks up clicks on the header's banners and marquee.
	 */
	@Override
	protected void initView() {
		// Only pull-down refresh is used, because the whole page comes from one request and there
		// are no further pages to load.
		refreshLayout.setEnableLoadMore(false);
		refreshLayout.setOnMultiPurposeListener(new OnMultiPurposeListener() {
			@Override
			public void onHeaderPulling(RefreshHeader header, float percent, int offset, int headerHeight, int extendHeight) {
				// The toolbar is hidden while the header is being pulled so it does not cover the
				// refresh header.
				mToolbar10.setVisibility(View.GONE);
			}

			@Override
			public void onHeaderReleased(RefreshHeader refreshHeader, int i, int i1) {

			}

			// percent is the pull distance over the header height; once it drops below 1 (for
			// example 0.8) while the header springs back, the toolbar is shown again, and at 1 or
			// more it stays hidden.
			@Override
			public void onHeaderReleasing(RefreshHeader header, float percent, int offset, int headerHeight, int extendHeight) {
				if (percent - 1 < 0) {
					mToolbar10.setVisibility(View.VISIBLE);
				} else {
					mToolbar10.setVisibility(View.GONE);
				}
			}

			@Override
			public void onHeaderStartAnimator(RefreshHeader header, int headerHeight, int extendHeight) {

			}

			@Override
			public void onHeaderFinish(RefreshHeader header, boolean success) {

			}

			@Override
			public void onFooterPulling(RefreshFooter footer, float percent, int offset, int footerHeight, int extendHeight) {

			}

			@Override
			public void onFooterReleased(RefreshFooter refreshFooter, int i, int i1) {

			}

			@Override
			public void onFooterReleasing(RefreshFooter footer, float percent, int offset, int footerHeight, int extendHeight) {

			}

			@Override
			public void onFooterStartAnimator(RefreshFooter footer, int footerHeight, int extendHeight) {

			}

			@Override
			public void onFooterFinish(RefreshFooter footer, boolean success) {

			}

			@Override
			public void onLoadMore(RefreshLayout refreshlayout) {

			}

			// A pull reloads the whole page. finishRefresh is called from the request's onFinish,
			// which ends the spinner whatever the answer.
			@Override
			public void onRefresh(RefreshLayout refreshlayout) {
				getIndexList();
			}

			@Override
			public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {

			}
		});

		// The header is inflated without a parent and handed to the adapter, which places it above
		// the first product row; HeaderViewHolder binds its views right after.
		View headerView = getLayoutInflater().inflate(R.layout.view_purchase_header, null);
		mProductAdapter.addHeaderView(headerView);
		headerViewHolder = new HeaderViewHolder(headerView);

		//状态栏透明和间距处理
		initImmersionBar();

		// The banner's layout height must be a fixed size for this subtraction. For example, 600
		// px banner − 150 px toolbar − 75 px status bar gives bannerHeight 375, the scroll
		// distance at which the toolbar becomes fully white.
		ViewGroup.LayoutParams bannerParams = headerViewHolder.mSliderBanner.getLayoutParams();
		ViewGroup.LayoutParams titleBarParams = mToolbar10.getLayoutParams();
		bannerHeight = bannerParams.height - titleBarParams.height - ImmersionBar.getStatusBarHeight(mContext);

		// Fades the toolbar from clear to white as the list scrolls past the banner, and swaps the
		// icons and text between white and dark versions to match the background.
		mProductRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
			private int totalDy = 0;//累计滑动距离

			@Override
			public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
				super.onScrolled(recyclerView, dx, dy);

				// RecyclerView reports only deltas, so the listener keeps its own running total;
				// dy is negative when scrolling back up, which brings totalDy down again.
				totalDy += dy;//累加y值
				if (totalDy <= bannerHeight) {//以滑动距离与bannerHeight的比值作为alpha值
					mScanIv.setImageResource(R.drawable.nav_scan_w);
					mTopSearchIv.setImageResource(R.drawable.nav_search_w);
					// Alpha is the share of the banner scrolled past. With bannerHeight 375 and
					// totalDy 150 it is 0.4, so blendARGB mixes 40 % of the white colour into a
					// fully clear one.
					float alpha = (float) totalDy / bannerHeight;
					mToolbar10.setBackgroundColor(ColorUtils.blendARGB(0x00000000, ContextCompat.getColor(mContext, R.color.color_ff), alpha));//设置对应透明度颜色
					// Group 10 sees a search box instead of the client name, so the name's colour
					// and its down arrow are switched only for the other groups.
					if (MallApp.getInstance().getGroupId() != 10) {
						mClientNameTv.setTextColor(getResources().getColor(R.color.color_ff));
						Drawable rightDrawable = getResources().getDrawable(R.drawable.down_w);
						// setCompoundDrawables draws nothing unless the drawable has bounds, so
						// they are set to its own size first.
						rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(), rightDrawable.getMinimumHeight());
						mClientNameTv.setCompoundDrawables(null, null, rightDrawable, null);
					}
					// Over the banner the status bar uses light icons; past it, the toolbar is
					// white and the code switches to dark icons so they can still be seen.
					mImmersionBar.statusBarDarkFont(false).init();
				} else {//否则直接设置透明度颜色为白色即可
					mToolbar10.setBackgroundColor(ColorUtils.blendARGB(0x00000000, ContextCompat.getColor(mContext, R.color.color_ff), 1f));//设置想要的颜色
					mScanIv.setImageResource(R.drawable.nav_scan);
					mTopSearchIv.setImageResource(R.drawable.nav_search);
					if (MallApp.getInstance().getGroupId() != 10) {
						mClientNameTv.setTextColor(getResources().getColor(R.color.color_33));
						Drawable rightDrawable = getResources().getDrawable(R.drawable.down);
						rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(), rightDrawable.getMinimumHeight());
						mClientNameTv.setCompoundDrawables(null, null, rightDrawable, null);
					}
					mImmersionBar.statusBarDarkFont(true).init();
				}
			}
		});

		//轮播图监听
		headerViewHolder.mSliderBanner.setOnBannerListener(new OnBannerListener() {
			// The click position indexes sliderCmds, which getIndexList fills in the same order as
			// the slider images.
			@Override
			public void OnBannerClick(int position) {
				if (MallApp.getInstance().isLogin()) {
					MallApp.getInstance().cmdNavigation(mContext, sliderCmds.get(position));
				} else {
					startActivity(new Intent(mContext, LoginActivity.class));
				}
			}
		});

		//文章轮播监听
		headerViewHolder.marqueeView.setOnItemClickListener(new MarqueeView.OnItemClickListener() {
			@Override
			public void onItemClick(int position, TextView textView) {
				// An article command is split on slashes and its second part is used as the
				// article id; for a command such as "article/42" that gives "42". Commands with no
				// slash do not yield an id.
				String id = articleCmds.get(position).split("/")[1];
				openActivity(new Intent(mContext, ArticleDetailActivity.class).putExtra("id", id), true);
			}
		});

		//推荐促销
		headerViewHolder.mPromotionBanner.setOnBannerListener(new OnBannerListener() {
			@Override
			public void OnBannerClick(int position) {
				// Same pattern as the slider: promotionCmds is kept in step with the promotion
				// banner images, and a logged-out user is sent to login instead.
				if (MallApp.getInstance().isLogin()) {
					MallApp.getInstance().cmdNavigation(mContext, promotionCmds.get(position));
				} else {
					startActivity(new Intent(mContext, LoginActivity.class));
				}
			}
		});

		// The middle ad banner reads adMidCmds, filled in image order in the same way as the other
		// two banners.
		headerViewHolder.mAdMidBanner.setOnBannerListener(new OnBannerListener() {
			@Override
			public void OnBannerClick(int position) {
				if (MallApp.getInstance().isLogin()) {
					MallApp.getInstance().cmdNavigation(mContext, adMidCmds.get(position));
				} else {
					startActivity(new Intent(mContext, LoginActivity.class));
				}
			}
		});
	}

	/**
	 * Pads the toolbar by the status bar height so it can sit under a transparent status bar, and
	 * keeps the ImmersionBar instance that the scroll listener and onHiddenChanged keep
	 * reconfiguring.
	 */
	protected void initImmersionBar(){
		ImmersionBar.setTitleBar(mContext, mToolbar10);
		mImmersionBar = ImmersionBar.with(this);
		mImmersionBar.init();
	}

	/**
	 * When the fragment becomes visible again, the page is reloaded and the status bar goes back
	 * to light icons, which suits the banner at the top.
	 */
	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		//重新设置回最初状态
		if (!hidden) {
			getIndexList();
		}
		// mImmersionBar is set only once initView has run, so the null check covers a show event
		// that comes before the view setup.
		if (!hidden && mImmersionBar != null) {
			mImmersionBar.statusBarDarkFont(false).init();
		}
	}

	/**
	 * 在onDestroy()中销毁ImmersionBar
	 */
	@Override
	public void onDestroy() {
		// The ImmersionBar built with this fragment is destroyed here so its settings do not
		// outlive the fragment.
		super.onDestroy();
		if (mImmersionBar != null) {
			mImmersionBar.destroy();
		}
	}

	/**
	 * 刷新
	 */
	public void refresh() {
		//手动调用
		getIndexList();
	}

	/**
	 * Banner image loader that crops each image to fill its slot and shows the default image
	 * meanwhile; it is static, so it keeps no hidden reference to the fragment.
	 */
	private static class GlideImageLoader extends ImageLoader {
		@Override
		public void displayImage(Context context, Object path, ImageView imageView) {
			//Glide 加载图片简单用法
			GlideApp.with(context).load(path).centerCrop().placeholder(R.drawable.ic_default_image).into(imageView);
		}
	}


	/**
	 * 网络请求
	 */
	private void getIndexList() {
        // One GET returns every section of the page as JSON, and the request is tagged with this
        // fragment. Each section is read from its own key, often as a nested JSON string that is
        // parsed again.
        OkGo.<String>get("http://www.store.example/index-list")
                .tag(this)
                .execute(new StringDialogCallback(mContext) {
                    @Override
                    public void onSuccess(Response<String> response) {
						// The parent callback's onSuccess runs first, before this page reads the
						// response.
						super.onSuccess(response);
                        // Only a 200 response updates the page; onFinish stops the refresh animation
                        // whatever the answer.
                        if (response.code() == 200) {
                            // The refresh animation is stopped as soon as a 200 arrives; onFinish
                            // calls finishRefresh again for every other outcome.
                            refreshLayout.finishRefresh();
                            JSONObject jsonObj = JSON.parseObject(response.body());
							JSONObject clientObj = JSON.parseObject(jsonObj.getString("client_info"));
							// Group 10 gets the search box in the toolbar; all other groups get
							// the client name, which opens the client picker, and the search icon.
							if(MallApp.getInstance().getGroupId() == 10){       //用户类型为用户
								mSearchEdt.setVisibility(View.VISIBLE);
								mClientNameTv.setVisibility(View.GONE);
								mTopSearchIv.setVisibility(View.GONE);
							}else {              //除用户都可选择用户查看商品
								mSearchEdt.setVisibility(View.GONE);
								mClientNameTv.setVisibility(View.VISIBLE);
								mTopSearchIv.setVisibility(View.VISIBLE);
							}
							// A cached non-empty client id other than "0" wins over the server's
							// client_info, and its cached name is shown. Only when nothing usable
							// is cached are the server's id and name both shown and saved.
							String cachedClientId = ACache.get(mContext).getAsString("client_id_key");
							if(TextUtils.isEmpty(cachedClientId) || "0".equals(cachedClientId)){
								String clientId = clientObj.getString("id");
								String clientName = clientObj.getString("name");
								mClientNameTv.setText(clientName);
								ACache.get(mContext).put("client_id_key", clientId);
								ACache.get(mContext).put("client_name_key", clientName);
							}else {
								mClientNameTv.setText(ACache.get(mContext).getAsString("client_name_key"));
							}
                            //slider
							JSONObject sliderObj = JSON.parseObject(jsonObj.getString("slider"));
							// Each slider item gives an image URL and a command at the same index,
							// which keeps a banner click's position valid for sliderCmds.
							List<HomePageItem> sliderItems = JSON.parseArray(sliderObj.getString("item_list"), HomePageItem.class);
							List<String> imageUrls = new ArrayList<>();
							sliderCmds = new ArrayList<>();
							for (HomePageItem item : sliderItems) {
								imageUrls.add("http://image.store.example/" + item.getPic());
								sliderCmds.add(item.getCmd());
							}
							//设置图片集合
							headerViewHolder.mSliderBanner.setImages(imageUrls)
									.setImageLoader(new GlideImageLoader())
									.setDelayTime(4000)
									.start();

                            //article
							JSONObject articleObj = JSON.parseObject(jsonObj.getString("article_list"));
							// Titles longer than 18 characters are cut to 18 and followed by
							// "..."; a 25-character title shows as its first 18 characters plus
							// the three dots. The command list keeps the same order as the titles.
							List<HomePageItem> articleItems = JSON.parseArray(articleObj.getString("item_list"), HomePageItem.class);
							List<String> articleTitles = new ArrayList<>();
							articleCmds = new ArrayList<>();
							for (HomePageItem item : articleItems) {
								String txt = item.getTitle();
								if (txt.length() > 18) {
									txt = txt.substring(0, 18) + "...";
								}
								articleTitles.add(txt);
								articleCmds.add(item.getCmd());
							}
							// The marquee scrolls these titles, and its click position indexes
							// articleCmds.
							headerViewHolder.marqueeView.startWithList(articleTitles);

							//recommend_product
							JSONObject productObj = JSON.parseObject(jsonObj.getString("recommend_product"));
							List<HomePageItem> recommendProductItems = JSON.parseArray(productObj.getString("item_list"), HomePageItem.class);
							// The four tiles are filled only when at least four items arrive; with
							// fewer, the images and the recommend_product commands keep whatever
							// an earlier load set.
							if(recommendProductItems.size() >= 4){
								GlideApp.with(mContext).load("http://image.store.example/" + recommendProductItems.get(0).getPic()).placeholder(R.drawable.ic_default_image).into(headerViewHolder.mRecommend1Iv);
								recommend_product_1_cmd = recommendProductItems.get(0).getCmd();
								GlideApp.with(mContext).load("http://image.store.example/" + recommendProductItems.get(1).getPic()).placeholder(R.drawable.ic_default_image).into(headerViewHolder.mRecommend2Iv);
								recommend_product_2_cmd = recommendProductItems.get(1).getCmd();
								GlideApp.with(mContext).load("http://image.store.example/" + recommendProductItems.get(2).getPic()).placeholder(R.drawable.ic_default_image).into(headerViewHolder.mRecommend3Iv);
								recommend_product_3_cmd = recommendProductItems.get(2).getCmd();
								GlideApp.with(mContext).load("http://image.store.example/" + recommendProductItems.get(3).getPic()).placeholder(R.drawable.ic_default_image).into(headerViewHolder.mRecommend4Iv);
								recommend_product_4_cmd = recommendProductItems.get(3).getCmd();
							}

                           //crush_promotion
							JSONObject crushObj = JSON.parseObject(jsonObj.getString("crush_promotion"));
							// crush_promotion's item_list is itself an object, not an array: it
							// holds the cmd for the whole block, start_at and end_at, and the
							// product_list array.
							JSONObject itemObj = JSON.parseObject(crushObj.getString("item_list"));
							List<CrushProduct> crushProductItems = JSON.parseArray(itemObj.getString("product_list"), CrushProduct.class);
							// Tapping the rush-buy block follows its own cmd. The listener reads
							// itemObj when clicked, so it always uses the object from the latest
							// load.
							headerViewHolder.llCrush.setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View v) {
									if(MallApp.getInstance().isLogin()){
										MallApp.getInstance().cmdNavigation(mContext,itemObj.getString("cmd"));
									}else {
										startActivity(new Intent(mContext, LoginActivity.class));
									}
								}
							});
							// The number of products, capped at four, decides how many of the four
							// slots are shown; for example, three products show slots 1 to 3 and
							// hide slot 4. With an empty list none of these branches runs, and the
							// slots keep their last visibility.
							if(crushProductItems.size() > 3){
								headerViewHolder.llCrashProduct1.setVisibility(View.VISIBLE);
								headerViewHolder.llCrashProduct2.setVisibility(View.VISIBLE);
								headerViewHolder.llCrashProduct3.setVisibility(View.VISIBLE);
								headerViewHolder.llCrashProduct4.setVisibility(View.VISIBLE);
								GlideApp.with(mContext)
										.load("http://image.store.example/" + crushProductItems.get(0).getPic())
										.placeholder(R.drawable.ic_default_image)
										.into(headerViewHolder.ivCrush1);
								GlideApp.with(mContext)
										.load("http://image.store.example/" + crushProductItems.get(1).getPic())
										.placeholder(R.drawable.ic_default_image)
										.into(headerViewHolder.ivCrush2);
								GlideApp.with(mContext)
										.load("http://image.store.example/" + crushProductItems.get(2).getPic())
										.placeholder(R.drawable.ic_default_image)
										.into(headerViewHolder.ivCrush3);
								GlideApp.with(mContext)
										.load("http://image.store.example/" + crushProductItems.get(3).getPic())
										.placeholder(R.drawable.ic_default_image)
										.into(headerViewHolder.ivCrush4);
								// With no token each shown slot gets the login-required text;
								// otherwise a price string of exactly "0.00" shows the
								// not-for-sale text and any other price is shown after a yen sign.
								if("".equals(MallApp.getInstance().getToken())){
									headerViewHolder.tvPrice1Red.setText("登录可见");
									headerViewHolder.tvPrice2Red.setText("登录可见");
									headerViewHolder.tvPrice3Red.setText("登录可见");
									headerViewHolder.tvPrice4Red.setText("登录可见");
								}else{
									if("0.00".equals(crushProductItems.get(0).getPrice())){
										headerViewHolder.tvPrice1Red.setText("暂无销售");
									}else{
										headerViewHolder.tvPrice1Red.setText("¥ " + crushProductItems.get(0).getPrice());
									}
									if("0.00".equals(crushProductItems.get(1).getPrice())){
										headerViewHolder.tvPrice2Red.setText("暂无销售");
									}else{
										headerViewHolder.tvPrice2Red.setText("¥ " + crushProductItems.get(1).getPrice());
									}
									if("0.00".equals(crushProductItems.get(2).getPrice())){
										headerViewHolder.tvPrice3Red.setText("暂无销售");
									}else{
										headerViewHolder.tvPrice3Red.setText("¥ " + crushProductItems.get(2).getPrice());
									}
									if("0.00".equals(crushProductItems.get(3).getPrice())){
										headerViewHolder.tvPrice4Red.setText("暂无销售");
									}else{
										headerViewHolder.tvPrice4Red.setText("¥ " + crushProductItems.get(3).getPrice());
									}
								}

								// Each slot opens the product detail for its own item, passing
								// both the SKU id and the promotion id so the detail page can show
								// the promoted price. Each listener holds this load's list.
								headerViewHolder.llCrashProduct1.setOnClickListener(new View.OnClickListener() {
									@Override
									public void onClick(View v) {
										if(MallApp.getInstance().isLogin()){
											startActivity(new Intent(mContext, ProductDetailActivity.class)
													.putExtra("product_sku_id", crushProductItems.get(0).getProduct_sku_id())
													.putExtra("promotion_id", crushProductItems.get(0).getPromotion_id()));
										}else {
											startActivity(new Intent(mContext, LoginActivity.class));
										}
									}
								});

								headerViewHolder.llCrashProduct2.setOnClickListener(new View.OnClickListener() {
									@Override
									public void onClick(View v) {
										if(MallApp.getInstance().isLogin()){
											startActivity(new Intent(mContext, ProductDetailActivity.class)
													.putExtra("product_sku_id", crushProductItems.get(1).getProduct_sku_id())
													.putExtra("promotion_id", crushProductItems.get(1).getPromotion_id()));
										}else {
											startActivity(new Intent(mContext, LoginActivity.class));
										}

									}
								});

								headerViewHolder.llCrashProduct3.setOnClickListener(new View.OnClickListener() {
									@Override
									public void onClick(View v) {
										if(MallApp.getInstance().isLogin()){
											startActivity(new Intent(mContext, ProductDetailActivity.class)
													.putExtra("product_sku_id", crushProductItems.get(2).getProduct_sku_id())
													.putExtra("promotion_id", crushProductItems.get(2).getPromotion_id()));
										}else {
											startActivity(new Intent(mContext, LoginActivity.class));
										}
									}
								});

								headerViewHolder.llCrashProduct4.setOnClickListener(new View.OnClickListener() {
									@Override
									public void onClick(View v) {
										if(MallApp.getInstance().isLogin()){
											startActivity(new Intent(mContext, ProductDetailActivity.class)
													.putExtra("product_sku_id", crushProductItems.get(3).getProduct_sku_id())
													.putExtra("promotion_id", crushProductItems.get(3).getPromotion_id()));
										}else {
											startActivity(new Intent(mContext, LoginActivity.class));
										}
									}
								});

							}else if(crushProductItems.size() > 2){
								// Three products: slot 4 is hidden and its old listener and image
								// are left in place but out of sight.
								headerViewHolder.llCrashProduct1.setVisibility(View.VISIBLE);
								headerViewHolder.llCrashProduct2.setVisibility(View.VISIBLE);
								headerViewHolder.llCrashProduct3.setVisibility(View.VISIBLE);
								headerViewHolder.llCrashProduct4.setVisibility(View.GONE);
								GlideApp.with(mContext)
										.load("http://image.store.example/" + crushProductItems.get(0).getPic())
										.placeholder(R.drawable.ic_default_image)
										.into(headerViewHolder.ivCrush1);
								GlideApp.with(mContext)
										.load("http://image.store.example/" + crushProductItems.get(1).getPic())
										.placeholder(R.drawable.ic_default_image)
										.into(headerViewHolder.ivCrush2);
								GlideApp.with(mContext)
										.load("http://image.store.example/" + crushProductItems.get(2).getPic())
										.placeholder(R.drawable.ic_default_image)
										.into(headerViewHolder.ivCrush3);
								if("".equals(MallApp.getInstance().getToken())){
									headerViewHolder.tvPrice1Red.setText("登录可见");
									headerViewHolder.tvPrice2Red.setText("登录可见");
									headerViewHolder.tvPrice3Red.setText("登录可见");
								}else{
									if("0.00".equals(crushProductItems.get(0).getPrice())){
										headerViewHolder.tvPrice1Red.setText("暂无销售");
									}else{
										headerViewHolder.tvPrice1Red.setText("¥ " + crushProductItems.get(0).getPrice());
									}
									if("0.00".equals(crushProductItems.get(1).getPrice())){
										headerViewHolder.tvPrice2Red.setText("暂无销售");
									}else{
										headerViewHolder.tvPrice2Red.setText("¥ " + crushProductItems.get(1).getPrice());
									}
									if("0.00".equals(crushProductItems.get(2).getPrice())){
										headerViewHolder.tvPrice3Red.setText("暂无销售");
									}else{
										headerViewHolder.tvPrice3Red.setText("¥ " + crushProductItems.get(2).getPrice());
									}
								}

								headerViewHolder.llCrashProduct1.setOnClickListener(new View.OnClickListener() {
									@Override
									public void onClick(View v) {
										if(MallApp.getInstance().isLogin()){
											startActivity(new Intent(mContext, ProductDetailActivity.class)
													.putExtra("product_sku_id", crushProductItems.get(0).getProduct_sku_id())
													.putExtra("promotion_id", crushProductItems.get(0).getPromotion_id()));
										}else {
											startActivity(new Intent(mContext, LoginActivity.class));
										}
									}
								});

								headerViewHolder.llCrashProduct2.setOnClickListener(new View.OnClickListener() {
									@Override
									public void onClick(View v) {
										if(MallApp.getInstance().isLogin()){
											startActivity(new Intent(mContext, ProductDetailActivity.class)
													.putExtra("product_sku_id", crushProductItems.get(1).getProduct_sku_id())
													.putExtra("promotion_id", crushProductItems.get(1).getPromotion_id()));
										}else {
											startActivity(new Intent(mContext, LoginActivity.class));
										}
									}
								});

								headerViewHolder.llCrashProduct3.setOnClickListener(new View.OnClickListener() {
									@Override
									public void onClick(View v) {
										if(MallApp.getInstance().isLogin()){
											startActivity(new Intent(mContext, ProductDetailActivity.class)
													.putExtra("product_sku_id", crushProductItems.get(2).getProduct_sku_id())
													.putExtra("promotion_id", crushProductItems.get(2).getPromotion_id()));
										}else {
											startActivity(new Intent(mContext, LoginActivity.class));
										}
									}
								});

							}else if(crushProductItems.size() > 1){
								// Two products: slots 3 and 4 are hidden and only the first two
								// get images, prices and click handlers.
								headerViewHolder.llCrashProduct1.setVisibility(View.VISIBLE);
								headerViewHolder.llCrashProduct2.setVisibility(View.VISIBLE);
								headerViewHolder.llCrashProduct3.setVisibility(View.GONE);
								headerViewHolder.llCrashProduct4.setVisibility(View.GONE);
								GlideApp.with(mContext)
										.load("http://image.store.example/" + crushProductItems.get(0).getPic())
										.placeholder(R.drawable.ic_default_image)
										.into(headerViewHolder.ivCrush1);
								GlideApp.with(mContext)
										.load("http://image.store.example/" + crushProductItems.get(1).getPic())
										.placeholder(R.drawable.ic_default_image)
										.into(headerViewHolder.ivCrush2);
								if("".equals(MallApp.getInstance().getToken())){
									headerViewHolder.tvPrice1Red.setText("登录可见");
									headerViewHolder.tvPrice2Red.setText("登录可见");
								}else{
									if("0.00".equals(crushProductItems.get(0).getPrice())){
										headerViewHolder.tvPrice1Red.setText("暂无销售");
									}else{
										headerViewHolder.tvPrice1Red.setText("¥ " + crushProductItems.get(0).getPrice());
									}
									if("0.00".equals(crushProductItems.get(1).getPrice())){
										headerViewHolder.tvPrice2Red.setText("暂无销售");
									}else{
										headerViewHolder.tvPrice2Red.setText("¥ " + crushProductItems.get(1).getPrice());
									}
								}

								headerViewHolder.llCrashProduct1.setOnClickListener(new View.OnClickListener() {
									@Override
									public void onClick(View v) {
										if(MallApp.getInstance().isLogin()){
											startActivity(new Intent(mContext, ProductDetailActivity.class)
													.putExtra("product_sku_id", crushProductItems.get(0).getProduct_sku_id())
													.putExtra("promotion_id", crushProductItems.get(0).getPromotion_id()));
										}else {
											startActivity(new Intent(mContext, LoginActivity.class));
										}
									}
								});

								headerViewHolder.llCrashProduct2.setOnClickListener(new View.OnClickListener() {
									@Override
									public void onClick(View v) {
										if(MallApp.getInstance().isLogin()){
											startActivity(new Intent(mContext, ProductDetailActivity.class)
													.putExtra("product_sku_id", crushProductItems.get(1).getProduct_sku_id())
													.putExtra("promotion_id", crushProductItems.get(1).getPromotion_id()));
										}else {
											startActivity(new Intent(mContext, LoginActivity.class));
										}
									}
								});

							}else if(crushProductItems.size() > 0){
								// One product: only the first slot is shown and wired.
								headerViewHolder.llCrashProduct1.setVisibility(View.VISIBLE);
								headerViewHolder.llCrashProduct2.setVisibility(View.GONE);
								headerViewHolder.llCrashProduct3.setVisibility(View.GONE);
								headerViewHolder.llCrashProduct4.setVisibility(View.GONE);
								GlideApp.with(mContext)
										.load("http://image.store.example/" + crushProductItems.get(0).getPic())
										.placeholder(R.drawable.ic_default_image)
										.into(headerViewHolder.ivCrush1);
								if("".equals(MallApp.getInstance().getToken())){
									headerViewHolder.tvPrice1Red.setText("登录可见");
								}else{
									if("0.00".equals(crushProductItems.get(0).getPrice())){
										headerViewHolder.tvPrice1Red.setText("暂无销售");
									}else{
										headerViewHolder.tvPrice1Red.setText("¥ " + crushProductItems.get(0).getPrice());
									}
								}

								headerViewHolder.llCrashProduct1.setOnClickListener(new View.OnClickListener() {
									@Override
									public void onClick(View v) {
										if(MallApp.getInstance().isLogin()){
											startActivity(new Intent(mContext, ProductDetailActivity.class)
													.putExtra("product_sku_id", crushProductItems.get(0).getProduct_sku_id())
													.putExtra("promotion_id", crushProductItems.get(0).getPromotion_id()));
										}else {
											startActivity(new Intent(mContext, LoginActivity.class));
										}
									}
								});

							}
							// The rush-buy window is decided from three strings that must all
							// parse with the pattern below. If any fails, the ParseException is
							// caught, and the countdown and ended views keep their earlier state.
							String fromDate = DateUtils.getTodayDateTime();
							String startDate = DateUtils.timedate(itemObj.getString("start_at"));
							String toDate = DateUtils.timedate(itemObj.getString("end_at"));

							DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
							try {
								Date fd = df.parse(fromDate);
								Date sd = df.parse(startDate);
								Date td = df.parse(toDate);
								// Before the start, the countdown is hidden and the not-started
								// text shows the start time. After the end, the same view shows
								// the ended text instead; only inside the window does the
								// countdown run.
								if (fd.getTime() < sd.getTime()) {
									headerViewHolder.tvTimeDesc.setVisibility(View.GONE);
									headerViewHolder.llCrushEnd.setVisibility(View.VISIBLE);
									headerViewHolder.tvActivityStartTime.setText("活动将在" + DateUtils.timedate1(itemObj.getString("start_at")) + "开始");
								} else if (fd.getTime() > td.getTime()) {
									headerViewHolder.tvTimeDesc.setVisibility(View.GONE);
									headerViewHolder.llCrushEnd.setVisibility(View.VISIBLE);
									headerViewHolder.tvActivityStartTime.setText("活动已结束");
								} else {
									headerViewHolder.llCrushEnd.setVisibility(View.GONE);
									headerViewHolder.tvTimeDesc.setVisibility(View.VISIBLE);
									// The time left is split into days, hours, minutes and seconds
									// with the same modulo chain. For example, 90,061,000 ms gives
									// 1 day, 1 hour, 1 minute and 1 second.
									long diff = td.getTime() - fd.getTime();
									long day = diff / (24 * 60 * 60 * 1000);
									long hour = (diff % (24 * 60 * 60 * 1000) / (60 * 60 * 1000));
									long min = ((diff % (24 * 60 * 60 * 1000)) % (60 * 60 * 1000) / (60 * 1000));
									long seconds = ((diff % (24 * 60 * 60 * 1000)) % (60 * 60 * 1000)) % (60 * 1000) / 1000;
									Log.e("两时间差--->", day + "天" + hour + "小时" + min + "分" + seconds + "秒");
									// The countdown view is seeded with the split parts and
									// started; the long values are cast to int, which holds any
									// day count a real campaign could need.
									headerViewHolder.tvTimeDesc.setTime((int) day, (int) hour, (int) min, (int) seconds);
									headerViewHolder.tvTimeDesc.start();
								}
							} catch (ParseException e) {
								// A bad date only skips the rush-buy time display; the rest of the
								// sections below still load.
								e.printStackTrace();
							}

                            //recommend_promotion
							JSONObject recommendPromotionObj = JSON.parseObject(jsonObj.getString("recommend_promotion"));
							// Built like the slider: one image URL and one command per item in the
							// same order, and the indicator dots are turned off for this banner.
							List<HomePageItem> recommendPromotionItems = JSON.parseArray(recommendPromotionObj.getString("item_list"), HomePageItem.class);
							List<String> promotionImageUrls = new ArrayList<>();
							promotionCmds = new ArrayList<>();
							for (HomePageItem item : recommendPromotionItems) {
								promotionImageUrls.add("http://image.store.example/" + item.getPic());
								promotionCmds.add(item.getCmd());
							}
							//设置图片集合
							headerViewHolder.mPromotionBanner.setBannerStyle(BannerConfig.NOT_INDICATOR);
							// A fresh image list and loader are handed to the banner each time,
							// and start() restarts its 4-second auto-play with the new images.
							headerViewHolder.mPromotionBanner.setImages(promotionImageUrls)
									.setImageLoader(new GlideImageLoader())
									.setDelayTime(4000)
									.start();
                            //f1_1
							JSONObject f1_1Obj = JSON.parseObject(jsonObj.getString("f1_1"));
							// f1_1 supplies both the picture for the hot-sales banner and the
							// first tab; f1_2 and f1_3 supply only tabs.
							GlideApp.with(mContext).load("http://image.store.example/" + f1_1Obj.getString("pic")).placeholder(R.drawable.hotsell_banner).into(headerViewHolder.mHotIv);
                            //f1_2
							JSONObject f1_2Obj = JSON.parseObject(jsonObj.getString("f1_2"));
                            //f1_3
							JSONObject f1_3Obj = JSON.parseObject(jsonObj.getString("f1_3"));

							// Tab titles longer than six characters are cut to six plus "..." so
							// three tabs fit across one row; an eight-character title "ABCDEFGH"
							// becomes "ABCDEF...".
							String title1;
							String title2;
							String title3;
							if(f1_1Obj.getString("title").length() > 6){
								title1 = f1_1Obj.getString("title").substring(0, 6) + "...";
							}else {
								title1 = f1_1Obj.getString("title");
							}

							if(f1_2Obj.getString("title").length() > 6){
                                title2 = f1_2Obj.getString("title").substring(0, 6) + "...";
                            }else {
								title2 = f1_2Obj.getString("title");
                            }

							if(f1_3Obj.getString("title").length() > 6){
                                title3 = f1_3Obj.getString("title").substring(0, 6) + "...";
                            }else {
								title3 = f1_3Obj.getString("title");
                            }
							// A new pager adapter is built on every load. Child fragments go to
							// the child fragment manager so they follow this fragment's lifecycle;
							// the last load's pages go first, or the adapters would reuse them.
							FragmentTransaction oldPages = getChildFragmentManager().beginTransaction();
							// The removal runs once before any of the three pagers gets its new
							// adapter, so it clears the card pages of all three pagers;
							// commitNowAllowingStateLoss finishes it at once, and the state-loss
							// variant also lets it run after state is saved.
							for (Fragment page : getChildFragmentManager().getFragments()) {
								if (page instanceof HomeCardFragment) oldPages.remove(page);
							}
							oldPages.commitNowAllowingStateLoss();
							// newInstance is used only to build the arguments bundle for each tab;
							// the pager adapter creates the HomeCardFragment from the class and
							// those arguments, and each tab gets its own item_list JSON string.
							FragmentPagerItemAdapter adapter = new FragmentPagerItemAdapter(getChildFragmentManager(),
									FragmentPagerItems.with(mContext)
											.add(title1, HomeCardFragment.class, HomeCardFragment.newInstance(f1_1Obj.getString("item_list")).getArguments())
											.add(title2, HomeCardFragment.class, HomeCardFragment.newInstance(f1_2Obj.getString("item_list")).getArguments())
											.add(title3, HomeCardFragment.class, HomeCardFragment.newInstance(f1_3Obj.getString("item_list")).getArguments())
											.create());
							// The adapter is set first and the tab strip is bound afterwards, so
							// the tab titles are read from the new adapter.
							headerViewHolder.hotVp.setAdapter(adapter);
							headerViewHolder.mHotTab.setViewPager(headerViewHolder.hotVp);
							headerViewHolder.tvEnterChangjia.setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View v) {
									openActivity(new Intent(mContext, HotSalesListActivity.class), true);
								}
							});

                            //f2_cut
							JSONObject f2CutObj = JSON.parseObject(jsonObj.getString("f2_cut"));
							GlideApp.with(mContext).load("http://image.store.example/" + f2CutObj.getString("pic")).placeholder(R.drawable.sales_banner).into(headerViewHolder.mSaleIv);
                            //f2_discount
							JSONObject f2DiscountObj = JSON.parseObject(jsonObj.getString("f2_discount"));
                            //f2_gift
							JSONObject f2GiftObj = JSON.parseObject(jsonObj.getString("f2_gift"));
							// The sale pager takes its tab titles straight from the JSON without
							// shortening them, unlike the hot pager above.
							FragmentPagerItemAdapter adapter2 = new FragmentPagerItemAdapter(getChildFragmentManager(),
									FragmentPagerItems.with(mContext)
											.add(f2CutObj.getString("title"), HomeCardFragment.class, HomeCardFragment.newInstance(f2CutObj.getString("item_list")).getArguments())
											.add(f2DiscountObj.getString("title"), HomeCardFragment.class, HomeCardFragment.newInstance(f2DiscountObj.getString("item_list")).getArguments())
											.add(f2GiftObj.getString("title"), HomeCardFragment.class, HomeCardFragment.newInstance(f2GiftObj.getString("item_list")).getArguments())
											.create());
							headerViewHolder.saleVp.setAdapter(adapter2);
							headerViewHolder.mSaleTab.setViewPager(headerViewHolder.saleVp);
							headerViewHolder.tvEnterActivity.setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View v) {
									openActivity(new Intent(mContext, PromotionListActivity.class), true);
								}
							});

                            //f3_sale
							JSONObject f3SaleObj = JSON.parseObject(jsonObj.getString("f3_sale"));
							GlideApp.with(mContext).load("http://image.store.example/" + f3SaleObj.getString("pic")).placeholder(R.drawable.new_banner).into(headerViewHolder.mNewIv);
                            //f3_hot
							JSONObject f3HotObj = JSON.parseObject(jsonObj.getString("f3_hot"));
                            //f3_manufacture
							JSONObject f3ManuObj = JSON.parseObject(jsonObj.getString("f3_manufacture"));
							// The third pager follows the same steps, using the f3 sections for
							// its picture, tabs and card lists.
							FragmentPagerItemAdapter adapter3 = new FragmentPagerItemAdapter(getChildFragmentManager(),
									FragmentPagerItems.with(mContext)
											.add(f3SaleObj.getString("title"), HomeCardFragment.class, HomeCardFragment.newInstance(f3SaleObj.getString("item_list")).getArguments())
											.add(f3HotObj.getString("title"), HomeCardFragment.class, HomeCardFragment.newInstance(f3HotObj.getString("item_list")).getArguments())
											.add(f3ManuObj.getString("title"), HomeCardFragment.class, HomeCardFragment.newInstance(f3ManuObj.getString("item_list")).getArguments())
											.create());
							headerViewHolder.newVp.setAdapter(adapter3);
							headerViewHolder.mNewTab.setViewPager(headerViewHolder.newVp);
							headerViewHolder.tvEnterNew.setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View v) {
									openActivity(new Intent(mContext, NewProductListActivity.class), true);
								}
							});

							//ad_mid
							JSONObject adMidObj = JSON.parseObject(jsonObj.getString("ad_mid"));
							// Built like the other banners, and its click listener in initView
							// reads adMidCmds by position.
							List<HomePageItem> adMidItems = JSON.parseArray(adMidObj.getString("item_list"), HomePageItem.class);
							List<String> adImageUrls = new ArrayList<>();
							adMidCmds = new ArrayList<>();
							for (HomePageItem item : adMidItems) {
								adImageUrls.add("http://image.store.example/" + item.getPic());
								adMidCmds.add(item.getCmd());
							}
							//设置图片集合
							headerViewHolder.mAdMidBanner.setBannerStyle(BannerConfig.NOT_INDICATOR);
							headerViewHolder.mAdMidBanner.setImages(adImageUrls)
									.setImageLoader(new GlideImageLoader())
									.setDelayTime(4000)
									.start();
							//product_list
							JSONObject productListObj = JSON.parseObject(jsonObj.getString("product_list"));
							List<HomePageItem> productItems = JSON.parseArray(productListObj.getString("item_list"), HomePageItem.class);
							// setNewData replaces the whole product list under the header; the
							// header view stays in place.
							mProductAdapter.setNewData(productItems);


                            //用户显示领券入口，其余隐藏
							if(MallApp.getInstance().getGroupId() == 10){
								headerViewHolder.llGetCoupon.setVisibility(View.VISIBLE);
							}else{
								headerViewHolder.llGetCoupon.setVisibility(View.GONE);
							}

                        }
                    }

					// onFinish runs after a success or a failure, so the pull-to-refresh spinner
					// cannot stay stuck when the request fails or returns a code other than 200.
					@Override
					public void onFinish() {
						super.onFinish();
						// a failed or refused load ends the pull too, and the toolbar comes back
						refreshLayout.finishRefresh();
					}
                });
    }


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		// The base class inflates the layout from getLayoutResId, and ButterKnife then binds the
		// toolbar and list fields to that root, so those fields are usable only after this call.
		View rootView = super.onCreateView(inflater, container, savedInstanceState);
		unbinder = ButterKnife.bind(this, rootView);
		return rootView;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Unbinding clears the view fields bound in onCreateView. The header holder was bound
		// separately and keeps its own references.
		unbinder.unbind();
	}


	/**
	 * Binds the header view's widgets and handles its fixed entry clicks; as an inner class it
	 * reaches the fragment's context, openActivity and recommend-product commands directly.
	 */
	class HeaderViewHolder {
		@BindView(R.id.banner_slider)
		Banner mSliderBanner;
		@BindView(R.id.marqueeView)
		MarqueeView marqueeView;
		@BindView(R.id.banner_recommend_promotion)
		Banner mPromotionBanner;
		@BindView(R.id.iv_hot)
		ImageView mHotIv;
		@BindView(R.id.tab_hot)
		SmartTabLayout mHotTab;
		@BindView(R.id.viewpager_hot)
		ViewPager hotVp;
		@BindView(R.id.viewpager_sale)
		ViewPager saleVp;
		@BindView(R.id.iv_sale)
		ImageView mSaleIv;
		@BindView(R.id.tab_sale)
		SmartTabLayout mSaleTab;
		@BindView(R.id.iv_new)
		ImageView mNewIv;
		@BindView(R.id.tab_new)
		SmartTabLayout mNewTab;
		@BindView(R.id.viewpager_new)
		ViewPager newVp;
		@BindView(R.id.tv_enter_changjia)
		TextView tvEnterChangjia;
		@BindView(R.id.tv_enter_activity)
		TextView tvEnterActivity;
		@BindView(R.id.tv_enter_new)
		TextView tvEnterNew;
		@BindView(R.id.ll_crush)
		LinearLayout llCrush;
		@BindView(R.id.tv_time_desc)
		RushBuyCountDownTimerView tvTimeDesc;
		@BindView(R.id.banner_ad_mid)
		Banner mAdMidBanner;
		@BindView(R.id.ll_crush_end)
		LinearLayout llCrushEnd;
		@BindView(R.id.tv_activity_start_time)
		TextView tvActivityStartTime;
		@BindView(R.id.iv_recommend_product_1)
		ImageView mRecommend1Iv;
		@BindView(R.id.iv_recommend_product_2)
		ImageView mRecommend2Iv;
		@BindView(R.id.iv_recommend_product_3)
		ImageView mRecommend3Iv;
		@BindView(R.id.iv_recommend_product_4)
		ImageView mRecommend4Iv;
		@BindView(R.id.iv_crush1)
		ImageView ivCrush1;
		@BindView(R.id.ll_crash_product_1)
		LinearLayout llCrashProduct1;
		@BindView(R.id.tv_price1_red)
		TextView tvPrice1Red;
		@BindView(R.id.iv_crush2)
		ImageView ivCrush2;
		@BindView(R.id.ll_crash_product_2)
		LinearLayout llCrashProduct2;
		@BindView(R.id.tv_price2_red)
		TextView tvPrice2Red;
		@BindView(R.id.iv_crush3)
		ImageView ivCrush3;
		@BindView(R.id.ll_crash_product_3)
		LinearLayout llCrashProduct3;
		@BindView(R.id.tv_price3_red)
		TextView tvPrice3Red;
		@BindView(R.id.iv_crush4)
		ImageView ivCrush4;
		@BindView(R.id.ll_crash_product_4)
		LinearLayout llCrashProduct4;
		@BindView(R.id.tv_price4_red)
		TextView tvPrice4Red;
		@BindView(R.id.ll_get_coupon)
		LinearLayout llGetCoupon;

		/**
		 * The binding targets the header view, not the fragment root, because these IDs live in
		 * view_purchase_header.
		 */
		public HeaderViewHolder(View headerView) {
			ButterKnife.bind(this, headerView);
		}

		/**
		 * Sends the first recommended tile's command to the app's navigation when logged in.
		 * Before a load with four or more items the command is still null.
		 */
		@OnClick(R.id.ll_recommend_product_1)
		public void onGoProduct1(){
			if (MallApp.getInstance().isLogin()) {
				MallApp.getInstance().cmdNavigation(mContext, recommend_product_1_cmd);
			} else {
				startActivity(new Intent(mContext, LoginActivity.class));
			}
		}

		@OnClick(R.id.ll_recommend_product_2)
		public void onGoProduct2(){
			if (MallApp.getInstance().isLogin()) {
				MallApp.getInstance().cmdNavigation(mContext, recommend_product_2_cmd);
			} else {
				startActivity(new Intent(mContext, LoginActivity.class));
			}
		}

		@OnClick(R.id.ll_recommend_product_3)
		public void onGoProduct3(){
			if (MallApp.getInstance().isLogin()) {
				MallApp.getInstance().cmdNavigation(mContext, recommend_product_3_cmd);
			} else {
				startActivity(new Intent(mContext, LoginActivity.class));
			}
		}

		@OnClick(R.id.ll_recommend_product_4)
		public void onGoProduct4(){
			if (MallApp.getInstance().isLogin()) {
				MallApp.getInstance().cmdNavigation(mContext, recommend_product_4_cmd);
			} else {
				startActivity(new Intent(mContext, LoginActivity.class));
			}
		}

		@OnClick(R.id.ll_promotion)
		public void onPromotion() {
			openActivity(new Intent(mContext, PromotionListActivity.class), true);
		}

		@OnClick(R.id.ll_clinic)
		public void onClinic() {
			openActivity(new Intent(mContext, ClinicListActivity.class), true);
		}

		/**
		 * The coupon list opens only for group 10; other groups get a toast saying they lack
		 * permission, although the entry is normally hidden for them.
		 */
		@OnClick(R.id.ll_get_coupon)
		public void onGetCoupon() {
			if(MallApp.getInstance().getGroupId() == 10) {
				openActivity(new Intent(mContext, GetCouponListActivity.class), true);
			}else {
				ToastUtils.showShort("无此权限");
			}
		}

		@OnClick(R.id.ll_control_product)
		public void onControlProduct() {
			openActivity(new Intent(mContext, BrandListActivity.class), true);
		}

		@OnClick(R.id.ll_zongdai)
		public void onWangshang() {
			openActivity(new Intent(mContext, ProductListActivity.class), true);
		}

		@OnClick(R.id.ll_xueshu)
		public void onXueshu() {
			openActivity(new Intent(mContext, ArticleListActivity.class), true);
		}

		@OnClick(R.id.iv_hot)
		public void onHot() {
			openActivity(new Intent(mContext, HotSalesListActivity.class), true);
		}

		@OnClick(R.id.ll_sales_rank)
		public void onSalesRank() {
			openActivity(new Intent(mContext, SalesRankListActivity.class), true);
		}

		@OnClick(R.id.ll_train)
		public void onTrain() {
			openActivity(new Intent(mContext, DrugTrainActivity.class), true);
		}

		@OnClick(R.id.iv_sale)
		public void onSale() {
			openActivity(new Intent(mContext, PromotionListActivity.class), true);
		}

		@OnClick(R.id.iv_new)
		public void onNew() {
			openActivity(new Intent(mContext, NewProductListActivity.class), true);
		}

	}

	/**
	 * The client name in the toolbar, shown to groups other than 10, opens the client picker.
	 */
	@OnClick(R.id.tv_topbar_title)
	public void onClientList(){
		openActivity(new Intent(mContext, SelectClientActivity.class), true);
	}

	@OnClick(R.id.edt_topbar_title)
	public void onGoSearch(){
		openActivity(new Intent(mContext, SearchHotActivity.class), true);
	}

	/**
	 * Scanning needs a login; the scanner is started for a result with request code 512, which
	 * onActivityResult checks.
	 */
	@OnClick(R.id.iv_scan)
	public void onScan() {
		if (MallApp.getInstance().isLogin()) {
			startActivityForResult(new Intent(mContext, ZxingCustomActivity.class), 512);
		} else {
			startActivity(new Intent(mContext, LoginActivity.class));
		}
	}

	@OnClick(R.id.iv_top_search)
	public void onTopSearch() {
		openActivity(new Intent(mContext, SearchHotActivity.class), true);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only an OK result for request 512 with extras is handled. result_type 1 carries the
		// scanned text, which opens the product list for that barcode; 2 means the code could not
		// be read and shows a toast; anything else is ignored.
		if (Activity.RESULT_OK == resultCode) {
			if (512 == requestCode && data != null) {
				Bundle bundle = data.getExtras();
				if (bundle != null) {
					if (bundle.getInt("result_type") == 1) {//扫码结果
						String result = bundle.getString("result_string");
						LogUtils.e(TAG, result);
						startActivity(new Intent(mContext, ScanProductListActivity.class).putExtra("barcode",result.toString()));
					} else if (bundle.getInt("result_type") == 2) {//解析失败
						ToastUtils.showShort("解析二维码失败");
					}
				}
			}
		}
	}
}
