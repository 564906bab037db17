/*
 * Shows incoming gift messages in two on-screen slots and merges rapid repeats into a combo count.
 * addGift turns a message into a GiftModel; it either bumps a slot already showing that gift from
 * that sender or hands it to enqueueGift. enqueueGift merges it into a matching queued entry when
 * it can, then showNextGift fills a free slot from the queue head. A slot calls onStatusChanged
 * when it should leave, its exit animation runs, and the exit handler frees slots in status 2 and
 * pulls the next gift. Slot state is each ContinuGiftView's show status: 0 means free and 1 means
 * showing.
 */
package com.ixdaren.mibo.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ixdaren.mibo.R;
import com.ixdaren.mibo.bean.GiftModel;
import com.ixdaren.mibo.bean.MessageBean;
import com.ixdaren.mibo.util.GsonHelper;
import com.ixdaren.mibo.util.Logger;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

public class ContinuGiftLayout extends LinearLayout implements ContinuGiftView.LeftGiftAnimationStatusListener {
	//用于我们的礼物队列执行(如果礼物队列有大量数据涌入就立即按照队列来执行
	private CopyOnWriteArrayList<GiftModel> giftQueue;
	@BindView(R.id.gift_1)
	ContinuGiftView mFirstItemGift;
	@BindView(R.id.gift_2)
	ContinuGiftView mSecondItemGift;
	/**
	 * Fill-after keeps each view at the animation's end position, so an exited slot stays out of
	 * sight until its next entry animation.
	 */
	private Animation firstGiftInAnimation, firstGiftExitAnimation;
	private Animation secondGiftInAnimation, secondGiftExitAnimation;
	private GiftModel currentGift;
	private Unbinder unbinder;


	public ContinuGiftLayout(Context context) {
		super(context);
		init(context);
	}


	public ContinuGiftLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		// Binding must run before getGiftsLayout, which uses both slot fields.
		unbinder = ButterKnife.bind(this, this);
		getGiftsLayout();
	}


	private void init(Context context) {
		giftQueue = new CopyOnWriteArrayList<GiftModel>();
		//进入的动画
		secondGiftInAnimation = AnimationUtils.loadAnimation(context.getApplicationContext(), R.anim.anim_drop_from_left);
		secondGiftInAnimation.setFillAfter(true);
		firstGiftInAnimation = AnimationUtils.loadAnimation(context.getApplicationContext(), R.anim.anim_drop_from_left);
		firstGiftInAnimation.setFillAfter(true);

		//退出的动画
		firstGiftExitAnimation = AnimationUtils.loadAnimation(context.getApplicationContext(), R.anim.anim_hide_to_top);
		firstGiftExitAnimation.setFillAfter(true);
		secondGiftExitAnimation = AnimationUtils.loadAnimation(context.getApplicationContext(), R.anim.anim_hide_to_top);
		secondGiftExitAnimation.setFillAfter(true);

		// Both exit animations use a handler that checks both slots, so whichever one finishes
		// frees any slot already in status 2.
		firstGiftExitAnimation.setAnimationListener(new GiftExitAnimationListener());
		secondGiftExitAnimation.setAnimationListener(new GiftExitAnimationListener());

	}

	/**
	 * 动态加载组件 决定每一个组件
	 */
	private void getGiftsLayout(){

		// Runs only when children are inflated. Registering this layout lets each slot call
		// onStatusChanged.
		if (getChildCount() != 0){
			//界面第二条礼物控件
			mSecondItemGift
					.setGiftAnimationListener(this);
			//界面第一条礼物控件
			mFirstItemGift
					.setGiftAnimationListener(this);
			if(mFirstItemGift != null){
				mFirstItemGift.getIndex();
			}
			if(mSecondItemGift != null){
				mSecondItemGift.getIndex();
			}
				/*控件动画渲染0，第一条控件，1：第二条控件*/
		}
	}
	/**
	 * 根据位置启动对应控件的退出动画
	 */
	@Override
	public void onStatusChanged(int id) {
		// 0 is the first slot and 1 the second; any other id is ignored.
		if (id == 0){
			mFirstItemGift
					.startAnimation(firstGiftExitAnimation);
		}else if(id == 1){
			mSecondItemGift
					.startAnimation(secondGiftExitAnimation);
		}
	}


	public void release() {
		// Slot views are used before unbind, because unbind sets both slot fields to null.
		mFirstItemGift.clearAnimation();
		mSecondItemGift.clearAnimation();
		if (firstGiftExitAnimation != null) {
			firstGiftExitAnimation.cancel();
			firstGiftExitAnimation = null;

		}
		if (firstGiftInAnimation != null) {
			firstGiftInAnimation.cancel();
			firstGiftInAnimation = null;
		}
		mFirstItemGift.release();
		mSecondItemGift.release();
		if (unbinder != null)
			unbinder.unbind();
		if (giftQueue != null) {
			giftQueue.clear();
		}
		// A null queue makes isQueueEmpty report true and makes addGift and enqueueGift do nothing
		// from here on.
		giftQueue = null;
		removeAllViews();
	}


	/**
	 * 显示礼物的方法
	 * 根据两个礼物窗口的现状 展示礼物动画
	 */
	public synchronized void showNextGift() {
		//当礼物列表长度大于0

		if (!isQueueEmpty()) {
			Logger.log("showGift");
			//当我们展示的是第二条礼物的时候
			if (mSecondItemGift.getCurrentShowStatus() == 0) {
				Logger.log("show1");
				mSecondItemGift.setData(getGift());
				mSecondItemGift.setVisibility(View.VISIBLE);
				mSecondItemGift.startAnimation(secondGiftInAnimation);
				mSecondItemGift.startShow();
			}//当我们展示的是第一条礼物的时候
			else if (mFirstItemGift.getCurrentShowStatus() == 0) {
				mFirstItemGift.setData(getGift());
				mFirstItemGift.setVisibility(View.VISIBLE);
				mFirstItemGift.startAnimation(firstGiftInAnimation);
				mFirstItemGift.startShow();
				Logger.log("show2");
			}
		}
	}
	private class GiftExitAnimationListener implements Animation.AnimationListener {
		@Override
		public void onAnimationStart(Animation animation) {
		}

		@Override
		public void onAnimationEnd(Animation animation) {
			//第二条礼物状态为2时，隐藏并重置为0
			if (mSecondItemGift.getCurrentShowStatus() == 2) {
				mSecondItemGift.setVisibility(View.INVISIBLE);
				mSecondItemGift.setCurrentShowStatus(0);
			}

			//第一条礼物状态为2时，隐藏并重置为0
			if (mFirstItemGift.getCurrentShowStatus() == 2) {
				mFirstItemGift.setVisibility(View.INVISIBLE);
				mFirstItemGift.setCurrentShowStatus(0);
			}
			// Runs after status 2 slots are hidden and reset to 0, so the next queued gift, if
			// any, can take a freed slot.
			showNextGift();
		}

		@Override
		public void onAnimationRepeat(Animation animation) {
		}

	}

	/**
	 * 把礼物在队列中的方式进行加载
	 * 判断当前礼物id要是同一个人赠送，并且间隔时间在3秒以内则认定为连击（连续赠送礼物）
	 * 让礼物数目相加，
	 * 当队列中 没有同样的礼物时，把礼物放进队列里
	 */
	public synchronized void addGift(MessageBean bean) {
		Logger.log("json:"+ GsonHelper.toJson(bean));
		currentGift = new GiftModel();
		currentGift.setGiftId(bean.getExtra().getGift_id());
		currentGift.setGiftCuont(1);
		currentGift.setGiftName( bean.getExtra().getGift_name());
		Logger.log("id:"+ bean.getExtra().getGift_id());
		currentGift.setGiftPic( bean.getExtra().getGift_thumb_url());
		currentGift.setSendUserId(bean.getUser_id());
		currentGift.setSendUserName( bean.getNick_name());
		currentGift.setSendUserPic(bean.getAvatar());
		currentGift.setSendTime(bean.getExtra().getGift_send_time());
		//判断礼物队列是否存在，
		//正在展示的礼物控件是否为同一礼物，
		//礼物是否是同一个人赠送，
		if (giftQueue != null) {
			// Combo rule: the slot is showing (status 1), has the same gift id and sender, and the
			// new send time is less than 3000 ms after the slot's last one. E.g. last 10000 and
			// new 12500 give 2500, a combo, and the slot's time moves to 12500, so a steady stream
			// keeps extending. Send times are parsed as longs, and a non-numeric one throws
			// NumberFormatException.
			if (mSecondItemGift.getCurrentShowStatus() == 1
					&& mSecondItemGift.getCurrentGiftId().equals(currentGift.getGiftId())
					&& mSecondItemGift.getCurrentSendUserId().equals(currentGift.getSendUserId())
					&& Long.parseLong(currentGift.getSendTime()) - Long.parseLong(mSecondItemGift.getCurrentSendTime()) < 3000) {
				Logger.log("设置mSecondItemGift  Count");
				int i = currentGift.getGiftCuont();
				// Passes the new model's count, which is always 1 here.
				mSecondItemGift.setGiftCount(i);
				mSecondItemGift.setCurrentSendTime(currentGift.getSendTime());
			} else if (mFirstItemGift.getCurrentShowStatus() == 1
					&& mFirstItemGift.getCurrentGiftId().equals(currentGift.getGiftId())
					&& mFirstItemGift.getCurrentSendUserId().equals(currentGift.getSendUserId())
					&& Long.parseLong(currentGift.getSendTime()) - Long.parseLong(mFirstItemGift.getCurrentSendTime()) < 3000) {
				Logger.log("mFirstItemGift  Count");
				int i = currentGift.getGiftCuont();
				mFirstItemGift.setGiftCount(i);
				mFirstItemGift.setCurrentSendTime(currentGift.getSendTime());
			}else{
				enqueueGift(currentGift);
			}
		}
	}
	private synchronized void enqueueGift(GiftModel data) {
		if (giftQueue == null) {
			return;
		}
		// An empty queue takes the gift directly and tries to show it at once.
		if(giftQueue.size() == 0){
			giftQueue.add(data);
			showNextGift();
			Logger.log("mGiftQueue.size() == 0");
		}else {
			boolean isAddGift = false;
			Iterator<GiftModel> iterator = giftQueue.iterator();
			while (iterator.hasNext()){
				GiftModel item = iterator.next();
				// Merges into the first queued entry with the same gift and sender whose send time
				// is under 3000 ms earlier. The entry's time is not moved, so an entry at 10000
				// absorbs a gift at 12500 (count 1 + 1 = 2) but not one at 13500.
				if(item.getGiftId().equals(data.getGiftId()) &&
						item.getSendUserId().equals(data.getSendUserId())
						&& Long.parseLong(data.getSendTime()) - Long.parseLong(item.getSendTime()) < 3000){
					int count = item.getGiftCuont() + data.getGiftCuont();
					Logger.log("setGiftCuont:"+ count);
					item.setGiftCuont(count);
					isAddGift = true;
					break;
				}
			}
			if (!isAddGift){
				Logger.log("mGiftQueue.add(data)");
				giftQueue.add(data);
			}
			// Called whether the gift was merged or added, in case a slot is free. The lock on
			// this is reentrant, so this nested synchronized call proceeds.
			showNextGift();
		}
	}

	/**
	 * 重写触摸事件 使界面的礼物无法被玩家触碰到
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Never consumes touches, so the gift overlay takes no input itself.
		return false;
	}

	/**
	 * 获取礼物队列第一个元素
	 */
	private synchronized GiftModel getGift(){
		// Removes and returns the queue head, or null when the queue is empty; showNextGift checks
		// isQueueEmpty first.
		GiftModel data = null;
		if (giftQueue.size() != 0){
			data = giftQueue.get(0);
			giftQueue.remove(0);
		}
		return data;
	}

	/**
	 * 判断队列是否为空
	 */
	public synchronized boolean isQueueEmpty() {
		return giftQueue == null || giftQueue.size() == 0;
	}

}
