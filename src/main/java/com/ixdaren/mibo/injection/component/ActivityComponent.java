/*
 * Declares one inject overload for each activity and fragment type that takes part in injection. A
 * screen gets its members by passing itself to inject. Java picks the overload from the argument's
 * compile-time type. An unlisted subclass falls back to its nearest listed supertype's overload,
 * and a class with no listed supertype will not compile. The order of the declarations has no
 * effect on which overload is chosen.
 */
package com.ixdaren.mibo.injection.component;

import com.ixdaren.mibo.ui.activity.ApplyAnchorActivity;
import com.ixdaren.mibo.ui.activity.BlacklistActivity;
import com.ixdaren.mibo.ui.activity.ChatActivity;
import com.ixdaren.mibo.ui.activity.ContactUsActivity;
import com.ixdaren.mibo.ui.activity.EditUserInfoActivity;
import com.ixdaren.mibo.ui.activity.EndliveActivity;
import com.ixdaren.mibo.ui.activity.ExchangeCoinActivity;
import com.ixdaren.mibo.ui.activity.FeedbackActivity;
import com.ixdaren.mibo.ui.activity.ForgotPswActivity;
import com.ixdaren.mibo.ui.activity.GuardActivity;
import com.ixdaren.mibo.ui.activity.HelpActivity;
import com.ixdaren.mibo.ui.activity.HomeActivity;
import com.ixdaren.mibo.ui.activity.LiveActivity;
import com.ixdaren.mibo.ui.activity.LoginActivity;
import com.ixdaren.mibo.ui.activity.MainActivity;
import com.ixdaren.mibo.ui.activity.ModifyActivity;
import com.ixdaren.mibo.ui.activity.MyAttentionActivity;
import com.ixdaren.mibo.ui.activity.MyBalaceActivity;
import com.ixdaren.mibo.ui.activity.MyDiamondActivity;
import com.ixdaren.mibo.ui.activity.MyFansActivity;
import com.ixdaren.mibo.ui.activity.MyHomepageActivity;
import com.ixdaren.mibo.ui.activity.MyMessageActivity;
import com.ixdaren.mibo.ui.activity.NoanchorActivity;
import com.ixdaren.mibo.ui.activity.OptCityActivity;
import com.ixdaren.mibo.ui.activity.OthersHomepageActivity;
import com.ixdaren.mibo.ui.activity.PayActivity;
import com.ixdaren.mibo.ui.activity.PhoneLoginActivity;
import com.ixdaren.mibo.ui.activity.PlayerActivity;
import com.ixdaren.mibo.ui.activity.PublishLivingActivity;
import com.ixdaren.mibo.ui.activity.PublishPrevueActivity;
import com.ixdaren.mibo.ui.activity.QQShareActivity;
import com.ixdaren.mibo.ui.activity.RankingListActivity;
import com.ixdaren.mibo.ui.activity.RechargeCoinActivity;
import com.ixdaren.mibo.ui.activity.RegisterActivity;
import com.ixdaren.mibo.ui.activity.SearchActivity;
import com.ixdaren.mibo.ui.activity.SettingActivity;
import com.ixdaren.mibo.ui.activity.SystemMsgActivity;
import com.ixdaren.mibo.ui.activity.UserAgreementActivity;
import com.ixdaren.mibo.ui.fragment.AnchorFragment;
import com.ixdaren.mibo.ui.fragment.FinishRegFragment;
import com.ixdaren.mibo.ui.fragment.ForgotPswFinishFrm;
import com.ixdaren.mibo.ui.fragment.ForgotPswGetVeriCodeFrm;
import com.ixdaren.mibo.ui.fragment.ForgotPswInputVeriCodeFrm;
import com.ixdaren.mibo.ui.fragment.GameFragment;
import com.ixdaren.mibo.ui.fragment.GiftListFragment;
import com.ixdaren.mibo.ui.fragment.GiftPanelFragment;
import com.ixdaren.mibo.ui.fragment.InputVericodeFragment;
import com.ixdaren.mibo.ui.fragment.LiveChatInFragment;
import com.ixdaren.mibo.ui.fragment.LiveChatMsgFragment;
import com.ixdaren.mibo.ui.fragment.LiveChatSysFragment;
import com.ixdaren.mibo.ui.fragment.LiveFragment;
import com.ixdaren.mibo.ui.fragment.RankingFragment;
import com.ixdaren.mibo.ui.fragment.RecordFragment;
import com.ixdaren.mibo.ui.fragment.RegGetVeriCodeFragment;

/**
 * Activities and fragments are mixed in this one interface, so any holder of an implementation can
 * inject either kind.
 */
public interface ActivityComponent {
    /**
     * Parameter names vary between overloads (activity, fragment, frm and others), but only the
     * parameter types take part in resolution.
     */
    void inject(MyHomepageActivity activity);
    void inject(OthersHomepageActivity activity);
    void inject(MyMessageActivity activity);
    void inject(MyFansActivity activity);
    void inject(MyAttentionActivity activity);
    void inject(OptCityActivity activity);
    void inject(SearchActivity activity);
    void inject(EditUserInfoActivity activity);
    /**
     * If MainActivity and HomeActivity are related by inheritance, the subclass's own overload
     * still wins because it is the more specific one.
     */
    void inject(MainActivity activity);
    void inject(UserAgreementActivity activity);
    void inject(PublishLivingActivity activity);
    void inject(PublishPrevueActivity activity);
    void inject(LiveActivity activity);
    void inject(EndliveActivity activity);
    void inject(NoanchorActivity activity);
    void inject(PayActivity activity);
    void inject(RechargeCoinActivity activity);
    void inject(ExchangeCoinActivity activity);
    void inject(GuardActivity activity);
    void inject(FeedbackActivity activity);
    void inject(HelpActivity activity);
    void inject(AnchorFragment anchorfragment);
    void inject(GameFragment gameFragment);
    void inject(RegisterActivity activity);
    void inject(SettingActivity activity);
    void inject(MyDiamondActivity activity);
    void inject(MyBalaceActivity activity);
    /**
     * Each registration step type has its own overload here. A new step fragment needs a matching
     * overload, or its calls resolve to whatever supertype overload exists.
     */
    void inject(RegGetVeriCodeFragment fragment);
    void inject(FinishRegFragment finishRegFragment);
    void inject(RankingListActivity activity);
    void inject(RankingFragment fragment);
    void inject(InputVericodeFragment fragment);
    void inject(ModifyActivity activity);
    void inject(LoginActivity activity);
    void inject(QQShareActivity activity);
    void inject(PlayerActivity activity);
    void inject(RecordFragment recordFragment);
    void inject(SystemMsgActivity activity);
    void inject(ChatActivity activity);
    /**
     * The three live-chat fragments each have a separate overload. If one of them extends another
     * listed type, its own overload is still picked as the most specific.
     */
    void inject(LiveFragment liveFragment);
    void inject(BlacklistActivity activity);
    void inject(GiftListFragment fragment);
    void inject(LiveChatMsgFragment frm);
    void inject(LiveChatInFragment inFragment);
    void inject(LiveChatSysFragment sysFragment);
    void inject(ApplyAnchorActivity applyAnchorActivity);
    void inject(GiftPanelFragment frm);
    /**
     * The forgot-password activity and its three step fragments follow the registration pattern,
     * with one overload per type.
     */
    void inject(ForgotPswActivity activity);
    void inject(ForgotPswGetVeriCodeFrm frm);
    void inject(ForgotPswInputVeriCodeFrm frm);
    void inject(ForgotPswFinishFrm frm);
    void inject(HomeActivity activity);
    void inject(PhoneLoginActivity activity);
    /**
     * Removing an overload breaks every call site that passes that exact type, unless a listed
     * supertype overload is there to take it.
     */
    void inject(ContactUsActivity activity);
}
