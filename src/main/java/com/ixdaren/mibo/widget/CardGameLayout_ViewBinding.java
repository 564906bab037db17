/*
 * Binds the views of a card-game layout to fields of a CardGameLayout, routes taps on ten of them
 * to its onClick method, and undoes all of it on unbind. The constructor looks up each view by
 * resource ID inside the given source view and assigns it straight into the target's fields, so
 * those fields must be reachable from this package. Views that get a click listener are also kept
 * in private fields here, because unbind needs them to detach the listeners. Construction comes
 * first; unbind may run once, and a second call throws.
 */
package com.ixdaren.mibo.widget;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdaren.mibo.R;

/**
 * The type parameter lets one binding serve CardGameLayout or a subclass of it, with target typed
 * to the concrete class.
 */
public class CardGameLayout_ViewBinding<T extends CardGameLayout> implements Unbinder {
  /**
   * Every lookup is required: if an ID is absent from source or the view found is of another
   * class, Butter Knife throws IllegalStateException, and the quoted description string names the
   * field or method in that message, so construction fails instead of leaving a null field behind.
   */
  public CardGameLayout_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused scratch variable for each view that needs both a field and a click listener; it is
    // found first as a plain View, then cast for the field.
    View view;
    target.mBetListView = Utils.findRequiredViewAsType(source, R.id.fm_ga_bet_list, "field 'mBetListView'", RecyclerView.class);
    target.fmGaBankerName = Utils.findRequiredViewAsType(source, R.id.fm_ga_banker_name, "field 'fmGaBankerName'", TextView.class);
    target.fmGaBankerMoney = Utils.findRequiredViewAsType(source, R.id.fm_ga_banker_money, "field 'fmGaBankerMoney'", TextView.class);
    target.fmGaBankerCard1 = Utils.findRequiredViewAsType(source, R.id.fm_ga_banker_card1, "field 'fmGaBankerCard1'", PokerView.class);
    target.fmGaBankerCard2 = Utils.findRequiredViewAsType(source, R.id.fm_ga_banker_card2, "field 'fmGaBankerCard2'", PokerView.class);
    target.fmGaBankerCard3 = Utils.findRequiredViewAsType(source, R.id.fm_ga_banker_card3, "field 'fmGaBankerCard3'", PokerView.class);
    target.fmGaBankerLayout = Utils.findRequiredViewAsType(source, R.id.fm_ga_banker_pl_layout, "field 'fmGaBankerLayout'", RelativeLayout.class);
    target.fmGaBankerImg = Utils.findRequiredViewAsType(source, R.id.m_ga_banker_img, "field 'fmGaBankerImg'", ImageView.class);
    // Found and cast in two steps because the same View instance is needed three times: for the
    // typed field, for the private reference kept for unbind, and for attaching the listener.
    view = Utils.findRequiredView(source, R.id.fm_ga_apply_banker, "field 'fmGaApplyBanker' and method 'onClick'");
    target.fmGaApplyBanker = Utils.castView(view, R.id.fm_ga_apply_banker, "field 'fmGaApplyBanker'", TextView.class);
    // Kept so unbind can remove the listener, which captures target.
    applyBankerView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still pending,
    // so a fast double tap reaches onClick once; Butter Knife keeps that guard static, so it is
    // shared by all ten listeners.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every bound click goes to the same target.onClick with the tapped view, so that method
        // must tell the ten views apart by the view it receives, for example by its ID.
        target.onClick(v);
      }
    });
    // Plain field bindings like this one get no listener, so no reference is kept here; unbind
    // only has to null them on the target.
    target.fmGaBetPlayerName = Utils.findRequiredViewAsType(source, R.id.fm_ga_bet_player_name, "field 'fmGaBetPlayerName'", TextView.class);
    target.fmGaBetPlayerMoney = Utils.findRequiredViewAsType(source, R.id.fm_ga_bet_player_money, "field 'fmGaBetPlayerMoney'", TextView.class);
    target.fmGaBetLayout = Utils.findRequiredViewAsType(source, R.id.fm_ga_bet_layout, "field 'fmGaBetLayout'", LinearLayout.class);
    target.fmGaPlayTop1 = Utils.findRequiredViewAsType(source, R.id.fm_ga_play_top_1, "field 'fmGaPlayTop1'", BetonMoneyView.class);
    // The three bet-player image views repeat the find, cast, keep and listen steps of the
    // apply-banker view, and each is followed by a group of three card views, cards 1-3, 4-6 and
    // 7-9.
    view = Utils.findRequiredView(source, R.id.fm_ga_bet_player_img1, "field 'fmGaBetPlayerImg1' and method 'onClick'");
    target.fmGaBetPlayerImg1 = Utils.castView(view, R.id.fm_ga_bet_player_img1, "field 'fmGaBetPlayerImg1'", BetonImageView.class);
    betPlayerImg1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.fmGaBetPlayerCard1 = Utils.findRequiredViewAsType(source, R.id.fm_ga_bet_player_card1, "field 'fmGaBetPlayerCard1'", PokerView.class);
    target.fmGaBetPlayerCard2 = Utils.findRequiredViewAsType(source, R.id.fm_ga_bet_player_card2, "field 'fmGaBetPlayerCard2'", PokerView.class);
    target.fmGaBetPlayerCard3 = Utils.findRequiredViewAsType(source, R.id.fm_ga_bet_player_card3, "field 'fmGaBetPlayerCard3'", PokerView.class);
    target.fmGaPlayTop2 = Utils.findRequiredViewAsType(source, R.id.fm_ga_play_top_2, "field 'fmGaPlayTop2'", BetonMoneyView.class);
    view = Utils.findRequiredView(source, R.id.fm_ga_bet_player_img2, "field 'fmGaBetPlayerImg2' and method 'onClick'");
    target.fmGaBetPlayerImg2 = Utils.castView(view, R.id.fm_ga_bet_player_img2, "field 'fmGaBetPlayerImg2'", BetonImageView.class);
    betPlayerImg2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.fmGaBetPlayerCard4 = Utils.findRequiredViewAsType(source, R.id.fm_ga_bet_player_card4, "field 'fmGaBetPlayerCard4'", PokerView.class);
    target.fmGaBetPlayerCard5 = Utils.findRequiredViewAsType(source, R.id.fm_ga_bet_player_card5, "field 'fmGaBetPlayerCard5'", PokerView.class);
    target.fmGaBetPlayerCard6 = Utils.findRequiredViewAsType(source, R.id.fm_ga_bet_player_card6, "field 'fmGaBetPlayerCard6'", PokerView.class);
    target.fmGaPlayTop3 = Utils.findRequiredViewAsType(source, R.id.fm_ga_play_top_3, "field 'fmGaPlayTop3'", BetonMoneyView.class);
    view = Utils.findRequiredView(source, R.id.fm_ga_bet_player_img3, "field 'fmGaBetPlayerImg3' and method 'onClick'");
    target.fmGaBetPlayerImg3 = Utils.castView(view, R.id.fm_ga_bet_player_img3, "field 'fmGaBetPlayerImg3'", BetonImageView.class);
    betPlayerImg3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.fmGaBetPlayerCard7 = Utils.findRequiredViewAsType(source, R.id.fm_ga_bet_player_card7, "field 'fmGaBetPlayerCard7'", PokerView.class);
    target.fmGaBetPlayerCard8 = Utils.findRequiredViewAsType(source, R.id.fm_ga_bet_player_card8, "field 'fmGaBetPlayerCard8'", PokerView.class);
    target.fmGaBetPlayerCard9 = Utils.findRequiredViewAsType(source, R.id.fm_ga_bet_player_card9, "field 'fmGaBetPlayerCard9'", PokerView.class);
    // From here to fmGaBetonView3 the fields are typed to this package's own view classes; a
    // layout element of another class at any of these IDs makes the cast throw.
    target.mTimeView = Utils.findRequiredViewAsType(source, R.id.fm_ga_bet_time, "field 'mTimeView'", TextView.class);
    target.mBetTypeView = Utils.findRequiredViewAsType(source, R.id.fm_ga_bet_type_view, "field 'mBetTypeView'", BetTypeView.class);
    target.fmGaMultiple1 = Utils.findRequiredViewAsType(source, R.id.fm_ga_multiple1, "field 'fmGaMultiple1'", AnimStrokeTextView.class);
    target.fmGaMultiple2 = Utils.findRequiredViewAsType(source, R.id.fm_ga_multiple2, "field 'fmGaMultiple2'", AnimStrokeTextView.class);
    target.fmGaMultiple3 = Utils.findRequiredViewAsType(source, R.id.fm_ga_multiple3, "field 'fmGaMultiple3'", AnimStrokeTextView.class);
    target.fmGaVtView1 = Utils.findRequiredViewAsType(source, R.id.fm_ga_vt_money1, "field 'fmGaVtView1'", AnimVictoryTextView.class);
    target.fmGaVtView2 = Utils.findRequiredViewAsType(source, R.id.fm_ga_vt_money2, "field 'fmGaVtView2'", AnimVictoryTextView.class);
    target.fmGaVtView3 = Utils.findRequiredViewAsType(source, R.id.fm_ga_vt_money3, "field 'fmGaVtView3'", AnimVictoryTextView.class);
    target.fmGaBKCardTypeView = Utils.findRequiredViewAsType(source, R.id.fm_ga_banker_card_type, "field 'fmGaBKCardTypeView'", CardTypeImageView.class);
    target.fmGaPLCardView1 = Utils.findRequiredViewAsType(source, R.id.fm_ga_player_card_type1, "field 'fmGaPLCardView1'", CardTypeImageView.class);
    target.fmGaPLCardView2 = Utils.findRequiredViewAsType(source, R.id.fm_ga_player_card_type2, "field 'fmGaPLCardView2'", CardTypeImageView.class);
    target.fmGaPLCardView3 = Utils.findRequiredViewAsType(source, R.id.fm_ga_player_card_type3, "field 'fmGaPLCardView3'", CardTypeImageView.class);
    target.fmGaBetonView1 = Utils.findRequiredViewAsType(source, R.id.fm_ga_beton_view1, "field 'fmGaBetonView1'", AnimBetonView.class);
    target.fmGaBetonView2 = Utils.findRequiredViewAsType(source, R.id.fm_ga_beton_view2, "field 'fmGaBetonView2'", AnimBetonView.class);
    target.fmGaBetonView3 = Utils.findRequiredViewAsType(source, R.id.fm_ga_beton_view3, "field 'fmGaBetonView3'", AnimBetonView.class);
    view = Utils.findRequiredView(source, R.id.fm_live_stop, "field 'fmGaStopView' and method 'onClick'");
    target.fmGaStopView = Utils.castView(view, R.id.fm_live_stop, "field 'fmGaStopView'", ImageView.class);
    stopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Typed as TextView, so the layout must hold a TextView or subclass at this ID or construction
    // throws.
    target.fmGaApplyBankerImg = Utils.findRequiredViewAsType(source, R.id.fm_ga_apply_banker_img, "field 'fmGaApplyBankerImg'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fm_live_more, "field 'mMoreView' and method 'onClick'");
    target.mMoreView = Utils.castView(view, R.id.fm_live_more, "field 'mMoreView'", ImageView.class);
    moreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mGameLayout = Utils.findRequiredViewAsType(source, R.id.golden_laout, "field 'mGameLayout'", RelativeLayout.class);
    target.mSendAnimView = Utils.findRequiredViewAsType(source, R.id.fm_ga_poker_anim, "field 'mSendAnimView'", AnimPokerImageView.class);
    target.fmGaBankerDnCard1 = Utils.findRequiredViewAsType(source, R.id.fm_ga_banker_dn_card1, "field 'fmGaBankerDnCard1'", PokerView.class);
    target.fmGaBankerDnCard2 = Utils.findRequiredViewAsType(source, R.id.fm_ga_banker_dn_card2, "field 'fmGaBankerDnCard2'", PokerView.class);
    target.fmGaBetPlayerDnCard1 = Utils.findRequiredViewAsType(source, R.id.fm_ga_bet_player_dn_card1, "field 'fmGaBetPlayerDnCard1'", PokerView.class);
    target.fmGaBetPlayerDnCard2 = Utils.findRequiredViewAsType(source, R.id.fm_ga_bet_player_dn_card2, "field 'fmGaBetPlayerDnCard2'", PokerView.class);
    target.fmGaBetPlayerDnCard3 = Utils.findRequiredViewAsType(source, R.id.fm_ga_bet_player_dn_card3, "field 'fmGaBetPlayerDnCard3'", PokerView.class);
    target.fmGaBetPlayerDnCard4 = Utils.findRequiredViewAsType(source, R.id.fm_ga_bet_player_dn_card4, "field 'fmGaBetPlayerDnCard4'", PokerView.class);
    target.mBetPlayerPool2 = Utils.findRequiredViewAsType(source, R.id.fm_ga_bet_1, "field 'mBetPlayerPool2'", RelativeLayout.class);
    // The three bet card views and the bill view get a listener but no field on the target, so the
    // private fields of this binding are the only references used to detach them later.
    view = Utils.findRequiredView(source, R.id.fm_ga_bet_1_card, "method 'onClick'");
    bet1CardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fm_ga_bet_2_card, "method 'onClick'");
    bet2CardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fm_ga_bet_3_card, "method 'onClick'");
    bet3CardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Last binding; if any earlier lookup threw, the constructor never returned an instance, so
    // unbind can never run on a half-built binding.
    view = Utils.findRequiredView(source, R.id.fm_live_bill, "method 'onClick'");
    billView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Releases the target: nulls every view field set in the constructor, detaches all ten click
   * listeners and drops target, so neither this binding nor the views keep the layout reachable.
   */
  @Override
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of a finished unbind, so a second call lands here and throws
    // instead of touching null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Field order follows the constructor; a field added there must also be cleared here, or the
    // layout keeps its view after unbind.
    target.mBetListView = null;
    target.fmGaBankerName = null;
    target.fmGaBankerMoney = null;
    target.fmGaBankerCard1 = null;
    target.fmGaBankerCard2 = null;
    target.fmGaBankerCard3 = null;
    target.fmGaBankerLayout = null;
    target.fmGaBankerImg = null;
    target.fmGaApplyBanker = null;
    target.fmGaBetPlayerName = null;
    target.fmGaBetPlayerMoney = null;
    target.fmGaBetLayout = null;
    target.fmGaPlayTop1 = null;
    target.fmGaBetPlayerImg1 = null;
    target.fmGaBetPlayerCard1 = null;
    target.fmGaBetPlayerCard2 = null;
    target.fmGaBetPlayerCard3 = null;
    target.fmGaPlayTop2 = null;
    target.fmGaBetPlayerImg2 = null;
    target.fmGaBetPlayerCard4 = null;
    target.fmGaBetPlayerCard5 = null;
    target.fmGaBetPlayerCard6 = null;
    target.fmGaPlayTop3 = null;
    target.fmGaBetPlayerImg3 = null;
    target.fmGaBetPlayerCard7 = null;
    target.fmGaBetPlayerCard8 = null;
    target.fmGaBetPlayerCard9 = null;
    target.mTimeView = null;
    target.mBetTypeView = null;
    target.fmGaMultiple1 = null;
    target.fmGaMultiple2 = null;
    target.fmGaMultiple3 = null;
    target.fmGaVtView1 = null;
    target.fmGaVtView2 = null;
    target.fmGaVtView3 = null;
    target.fmGaBKCardTypeView = null;
    target.fmGaPLCardView1 = null;
    target.fmGaPLCardView2 = null;
    target.fmGaPLCardView3 = null;
    target.fmGaBetonView1 = null;
    target.fmGaBetonView2 = null;
    target.fmGaBetonView3 = null;
    target.fmGaStopView = null;
    target.fmGaApplyBankerImg = null;
    target.mMoreView = null;
    target.mGameLayout = null;
    target.mSendAnimView = null;
    target.fmGaBankerDnCard1 = null;
    target.fmGaBankerDnCard2 = null;
    target.fmGaBetPlayerDnCard1 = null;
    target.fmGaBetPlayerDnCard2 = null;
    target.fmGaBetPlayerDnCard3 = null;
    target.fmGaBetPlayerDnCard4 = null;
    target.mBetPlayerPool2 = null;

    // Each listener is an anonymous class holding target, so setting it to null is what breaks the
    // view-to-layout reference; nulling the field afterwards makes this binding let go of the view
    // too.
    applyBankerView.setOnClickListener(null);
    applyBankerView = null;
    betPlayerImg1View.setOnClickListener(null);
    betPlayerImg1View = null;
    betPlayerImg2View.setOnClickListener(null);
    betPlayerImg2View = null;
    betPlayerImg3View.setOnClickListener(null);
    betPlayerImg3View = null;
    stopView.setOnClickListener(null);
    stopView = null;
    moreView.setOnClickListener(null);
    moreView = null;
    bet1CardView.setOnClickListener(null);
    bet1CardView = null;
    bet2CardView.setOnClickListener(null);
    bet2CardView = null;
    bet3CardView.setOnClickListener(null);
    bet3CardView = null;
    billView.setOnClickListener(null);
    billView = null;

    // Done last, so the guard at the top trips only after every step above has finished.
    this.target = null;
  }

  /**
   * Non-null from construction until unbind, null afterwards.
   */
  protected T target;

  /**
   * The private view references below exist only so unbind can remove listeners.
   */
  private View applyBankerView;

  private View betPlayerImg1View;

  private View betPlayerImg2View;

  private View betPlayerImg3View;

  private View stopView;

  private View moreView;

  private View bet1CardView;

  private View bet2CardView;

  private View bet3CardView;

  private View billView;
}
