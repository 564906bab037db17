/*
 * Feeds a RecyclerView one banner row at position 0, followed by one row per live entry, so row p
 * maps to liveList index p - 1. setBanners and setLiveList swap the backing lists and redraw
 * everything. Binding a live row fills its views from the entry's strings, choosing icons and
 * labels by its sex, price, paid flag, status and gid codes. The banner view bound most recently
 * for the first time is kept, so stopBanner and startBanner can pause and resume its three-second
 * auto-scroll. Clicks go from each row holder to the shared OnLiveListClickListener.
 */
package com.ixdaren.mibo.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ToxicBakery.viewpager.transforms.ABaseTransformer;
import com.ToxicBakery.viewpager.transforms.AccordionTransformer;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.ixdaren.mibo.R;
import com.ixdaren.mibo.bean.BannerBean;
import com.ixdaren.mibo.bean.LiveListBean;
import com.ixdaren.mibo.listener.OnLiveListClickListener;
import com.ixdaren.mibo.util.BannerTypeManager;
import com.tendcloud.tenddata.TCAgent;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class LiveRefreshAdapter extends RecyclerView
		.Adapter<RecyclerView.ViewHolder> {

	Context context;
	List<BannerBean> banners;
	private List<LiveListBean> liveList;
	/**
	 * Two drawables, unfocused then focused, are handed to the banner's page indicator on every
	 * banner bind.
	 */
	private int[] indicatorIcons;

	public LiveRefreshAdapter(Context context) {
		this.context = context;
		// Both lists start empty, so the adapter shows only the banner row until data arrives.
		banners = new ArrayList<>();
		liveList = new ArrayList<>();
		indicatorIcons = new int[]{
				R.drawable.bg_page_indicator,
				R.drawable.bg_page_indicator_focused};
	}

	/**
	 * Replaces the list reference without copying it; the banner click handler reads this field at
	 * click time, so it uses whichever list was set last.
	 */
	public void setBanners(List<BannerBean> banners) {
		this.banners = banners;
		notifyDataSetChanged();
	}

	/**
	 * The list must not be null, because getItemCount calls size() on it.
	 */
	public void setLiveList(List<LiveListBean> liveList) {
		this.liveList = liveList;
		notifyDataSetChanged();
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
		RecyclerView.ViewHolder holder = null;
		// View type 1 is the banner and 2 is a live row, matching getItemViewType; any other value
		// throws.
		switch (i) {
			case 1:
				View bannerView = LayoutInflater.from(context)
						.inflate(R.layout.layout_banner, parent, false);
				holder = new BannerViewHolder(bannerView);
				break;

			case 2:
				View liveListView = LayoutInflater.from(context)
						.inflate(R.layout.item_live_list, parent, false);
				holder = new NormalViewHolder(liveListView);
				break;

			default:
				throw new NullPointerException("无此布局");
		}
		return holder;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
		// The type is recomputed from the position, so each cast below matches the holder created
		// for that same type.
		switch (getItemViewType(i)) {
			case 1:
				bindBanner((BannerViewHolder) holder);
				break;

			case 2:
				bindNormal((NormalViewHolder) holder, i);
				break;
		}
	}

	private void bindBanner(BannerViewHolder holder) {

		// A fresh banner view has no pager adapter yet, so the click listener, the saved reference
		// and auto-scrolling are set up only on its first bind. Later binds go straight to the
		// indicator and pages.
		if (holder.mBanner.getViewPager().getAdapter() == null) {

			holder.mBanner.setOnItemClickListener(new OnItemClickListener() {
				@Override
				public void onItemClick(int position) {
					// The event label is the banner title followed by its 1-based place; for
					// example, a click at position 0 on a banner titled T reports T1.
					TCAgent.onEvent(context, "点击Banner", banners.get(position).getTitile() + (position + 1));
					MobclickAgent.onEvent(context, "点击Banner", banners.get(position).getTitile() + (position + 1));
					BannerTypeManager.getInstance().openBanner(context,
							banners.get(position));
				}
			});

			// Only a banner passing through this first-bind branch becomes the one that stopBanner
			// and startBanner control.
			this.banner = holder.mBanner;

			if (!holder.mBanner.isTurning()) {
				// There are 3000 ms between automatic page turns, the same interval startBanner
				// uses.
				holder.mBanner.startTurning(3000);
			}
		}

		// 设置指示器
		holder.mBanner
				.setPageIndicator(indicatorIcons)
				.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.ALIGN_PARENT_RIGHT);

		// The pages are rebuilt from the current banners list on every bind, with a new holder for
		// each page.
		holder.mBanner.setPages(new CBViewHolderCreator<BannerHolderView>() {
			@Override
			public BannerHolderView createHolder() {
				return new BannerHolderView();
			}
		}, banners);

		// The transformer class is loaded by a name built from AccordionTransformer's simple name.
		// If loading or instantiation fails, the stack trace is printed and the banner keeps its
		// previous transformer.
		try {
			// Transformer
			ABaseTransformer transformer = (ABaseTransformer) Class.forName(
					"com.ToxicBakery.viewpager.transforms."
							+ AccordionTransformer.class.getSimpleName())
					.newInstance();
			holder.mBanner.setPageTransformer(transformer);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private ConvenientBanner banner;

	/**
	 * Both controls do nothing until a banner has been bound at least once.
	 */
	public void stopBanner() {
		if (banner != null) banner.stopTurning();
	}

	public void startBanner() {
		// The isTurning check keeps a resume from restarting a banner that is already scrolling.
		if (banner != null && !banner.isTurning())
			banner.startTurning(3000);
	}

	private void bindNormal(NormalViewHolder holder, int i) {
		// The holder gets whatever listener is set at bind time, so a listener changed later
		// reaches a row only on that row's next bind.
		holder.setListener(clickListener);
		// Row 0 is the banner, so position p reads liveList index p - 1; for example, position 3
		// shows the entry at index 2.
		LiveListBean live = liveList.get(i - 1);

		// A null or empty avatar URL leaves the head image unchanged.
		if (!TextUtils.isEmpty(live.getAnchor_avatar())) {
			holder.itemLivelistHead.setImageURI(Uri.parse(live.getAnchor_avatar()));
		}
		holder.itemLivelistName.setText(live.getAnchor_name());

		// 判断性别
		int sexRes = R.mipmap.ic_sex_unknown;
		// Sex code "1" picks ic_man and "2" picks ic_wuman; an empty or any other code keeps the
		// unknown icon.
		if (!TextUtils.isEmpty(live.getAnchor_sex())) {
			if (TextUtils.equals("1", live.getAnchor_sex()))
				sexRes = R.mipmap.ic_man;
			else if (TextUtils.equals("2", live.getAnchor_sex()))
				sexRes = R.mipmap.ic_wuman;
		}
		holder.itemLivelistSex.setImageResource(sexRes);

		holder.itemLivelistPlayNumber.setText(String.valueOf(live.getPlaying_num()));
		holder.itemLivelistDiam.setText(live.getTicket_price());
		holder.itemLivelistPople.setText("已售" + live.getTicket_sale() + "人");
		holder.itemLivelistTime.setText(live.getCreate_time());
		holder.itemLivelistImg.setImageURI(Uri.parse(live.getCover_url()));
		holder.itemLivelistNote.setText(live.getLive_name());

		/** 标签和购票部分隐藏显示逻辑 */

		if (!TextUtils.isEmpty(live.getLocation())) {
			holder.itemLivelistLocation.setText(live.getLocation());
		} else {
			holder.itemLivelistLocation.setText("火星");
		}

		// 判断是否付费
		if (TextUtils.equals(live.getTicket_price(), "0")) {
			// The zero-price test runs first, so a free live hides the ticket block and shows the
			// free label even if its paid flag is set. Otherwise the paid flag chooses between the
			// bought and buy labels.
			holder.itemLivelistTicketLayout.setVisibility(View.GONE);
			holder.itemLivelistPay.setText("免费");
			holder.itemLivelistPay.setBackgroundResource(R.drawable.btn_pay);
		} else if (live.isIs_pay()) {
			holder.itemLivelistTicketLayout.setVisibility(View.VISIBLE);
			holder.itemLivelistPay.setText("已购买");
			holder.itemLivelistPay.setBackgroundResource(R.drawable.btn_is_pay);
		} else {
			holder.itemLivelistTicketLayout.setVisibility(View.VISIBLE);
			holder.itemLivelistPay.setText("购买");
			holder.itemLivelistPay.setBackgroundResource(R.drawable.btn_pay);
		}

		// 判断是否处于游戏
		if (TextUtils.equals("2", live.getStatus())) {
			// Status "2" picks the game icon by gid "0", "1" or "2". Any other gid sets no image,
			// so a reused row keeps its earlier icon. Every other status shows the notice icon.
			switch (live.getGid()) {
				case "0":
					holder.itemLivelistType.setImageResource(R.mipmap.ic_poker);
					break;
				case "1":
					holder.itemLivelistType.setImageResource(R.mipmap.ic_psz);
					break;
				case "2":
					holder.itemLivelistType.setImageResource(R.mipmap.ic_dnn);
					break;
			}
		} else {
			holder.itemLivelistType.setImageResource(R.mipmap.ic_notice);
		}

		// 判断是否在玩/即将开播

		if (TextUtils.equals("1", live.getStatus())) {
			// Status "1" shows an upcoming label at 16sp and hides the play label while keeping
			// its space. Every other status shows the player count at 23sp, overwriting the count
			// set above. Both branches set the size because holders are reused between rows.
			holder.itemLivelistPlayNumber.setText("即将开播...");
			holder.itemLivelistPlayNumber.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
			holder.mPlayView.setText("");
			holder.mPlayView.setVisibility(View.INVISIBLE);
		} else {
			holder.itemLivelistPlayNumber.setText(String.valueOf(live.getPlaying_num()));
			holder.itemLivelistPlayNumber.setTextSize(TypedValue.COMPLEX_UNIT_SP, 23);
			holder.mPlayView.setText("在玩");
			holder.mPlayView.setVisibility(View.VISIBLE);
		}

		if (TextUtils.equals("2", live.getStatus())) {
			// Under status "2" the start-time slot shows a name chosen by gid instead of a time;
			// gid values other than "0", "1" and "2" leave its old text.
			switch (live.getGid()) {
				case "0":
					holder.tvStartSime.setText("直播中");
					break;
				case "1":
					holder.tvStartSime.setText("拼三张");
					break;
				case "2":
					holder.tvStartSime.setText("斗牛牛");
					break;
			}
		} else {
			holder.tvStartSime.setText(live.getStart_time());
		}

	}

	@Override
	public int getItemCount() {
		// The extra row is the banner, so an empty live list still yields one banner row.
		return liveList.size() + 1;
	}

	@Override
	public int getItemViewType(int position) {
		// Only position 0 is the banner; every later position is a live row.
		return position == 0 ? 1 : 2;
	}

	/**
	 * This may stay null; holders then ignore clicks on their rows.
	 */
	private OnLiveListClickListener clickListener;

	public void setClickListener(OnLiveListClickListener clickListener) {
		this.clickListener = clickListener;
	}

	static class NormalViewHolder extends RecyclerView.ViewHolder {

		@BindView(R.id.item_livelist_head)
		public SimpleDraweeView itemLivelistHead;
		@BindView(R.id.item_livelist_name)
		public TextView itemLivelistName;
		@BindView(R.id.item_livelist_sex)
		public ImageView itemLivelistSex;
		@BindView(R.id.item_livelist_location)
		public TextView itemLivelistLocation;
		@BindView(R.id.item_livelist_type)
		public ImageView itemLivelistType;
		@BindView(R.id.item_livelist_play_number)
		public TextView itemLivelistPlayNumber;
		@BindView(R.id.item_livelist_img)
		public SimpleDraweeView itemLivelistImg;
		@BindView(R.id.item_livelist_diam)
		public TextView itemLivelistDiam;
		@BindView(R.id.item_livelist_pay)
		public TextView itemLivelistPay;
		@BindView(R.id.item_livelist_note)
		public TextView itemLivelistNote;
		@BindView(R.id.item_livelist_time)
		public TextView itemLivelistTime;
		@BindView(R.id.item_livelist_pople)
		public TextView itemLivelistPople;
		@BindView(R.id.item_livelist_ticket_layout)
		public LinearLayout itemLivelistTicketLayout;
		@BindView(R.id.item_livelist_play)
		TextView mPlayView;
		@BindView(R.id.tv_start_time)
		TextView tvStartSime;

		private OnLiveListClickListener listener;

		public void setListener(OnLiveListClickListener listener) {
			this.listener = listener;
		}

		public NormalViewHolder(View itemView) {
			super(itemView);
			// Fills the annotated fields and click bindings from itemView.
			ButterKnife.bind(this, itemView);
		}

		/**
		 * Each callback receives the adapter position minus 1, which is the liveList index. During
		 * a layout change getAdapterPosition() may not give a usable position, and a negative index could then be
		 * passed on.
		 */
		@OnClick({R.id.item_livelist_head, R.id.item_livelist_img, R.id
				.item_livelist_pay, R.id.item_livelist_share})
		public void onClick(View v) {
			switch (v.getId()) {
				case R.id.item_livelist_head:
					if (listener != null)
						listener.onLiveItemClick(getAdapterPosition() - 1);
					break;
				case R.id.item_livelist_img:
					if (listener != null)
						listener.onLiveShare(getAdapterPosition() - 1);
					break;
				case R.id.item_livelist_pay:
					if (listener != null)
						listener.onLiveFollow(getAdapterPosition() - 1);
					break;
				case R.id.item_livelist_share:
					if (listener != null)
						listener.onLiveViewClick(v, getAdapterPosition() - 1);
					break;
			}
		}
	}

	static class BannerViewHolder extends RecyclerView.ViewHolder {

		@BindView(R.id.live_list_banner)
		ConvenientBanner mBanner;

		public BannerViewHolder(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
		}
	}
}
