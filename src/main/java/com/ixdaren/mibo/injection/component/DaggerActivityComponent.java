/*
 * Builds the dependency graph for the app's screens with Dagger: a Builder collects an
 * ActivityModule and an ApplicationComponent, and build() checks both and calls the private
 * constructor. The constructor runs initialize and then initialize2, which create every Provider
 * and MembersInjector once and keep them in fields. Application-wide objects such as the
 * DataManager arrive through small Factory adapters that call an ApplicationComponent getter on
 * each get(). Screen-level objects such as dialogs, adapters and the Context come from
 * ActivityModule factories. Each inject overload passes its activity or fragment to the matching
 * MembersInjector, which pulls values from those providers; fields are written only during
 * construction.
 */
package com.ixdaren.mibo.injection.component;

import android.content.Context;

import com.ixdaren.mibo.adapter.GameLiveRefreshAdapter;
import com.ixdaren.mibo.adapter.GameLiveRefreshAdapter_Factory;
import com.ixdaren.mibo.adapter.LiveRefreshAdapter;
import com.ixdaren.mibo.adapter.OptCityAdapter;
import com.ixdaren.mibo.adapter.OptCityAdapter_Factory;
import com.ixdaren.mibo.dialog.BillboardDialog;
import com.ixdaren.mibo.dialog.ChoosGameDialog;
import com.ixdaren.mibo.dialog.ConfigDialog;
import com.ixdaren.mibo.dialog.ConfigDialog_Factory;
import com.ixdaren.mibo.dialog.GiftNewDialog;
import com.ixdaren.mibo.dialog.GiftNewDialog_Factory;
import com.ixdaren.mibo.dialog.GiftRegalDialog;
import com.ixdaren.mibo.dialog.GiftRegalDialog_Factory;
import com.ixdaren.mibo.dialog.LoadingDialog;
import com.ixdaren.mibo.dialog.LoadingDialog_Factory;
import com.ixdaren.mibo.dialog.ReportDialog;
import com.ixdaren.mibo.dialog.ReportDialog_Factory;
import com.ixdaren.mibo.dialog.UserPhotoDialog;
import com.ixdaren.mibo.dialog.UserPhotoDialog_Factory;
import com.ixdaren.mibo.dialog.UserinfoDialog;
import com.ixdaren.mibo.injection.module.ActivityModule;
import com.ixdaren.mibo.injection.module.ActivityModule_ProvideAlivcLiveHelperFactory;
import com.ixdaren.mibo.injection.module.ActivityModule_ProvideAlivcPlayerHelperFactory;
import com.ixdaren.mibo.injection.module.ActivityModule_ProvideBillboardDialogFactory;
import com.ixdaren.mibo.injection.module.ActivityModule_ProvideChoosGameDialogFactory;
import com.ixdaren.mibo.injection.module.ActivityModule_ProvideContextFactory;
import com.ixdaren.mibo.injection.module.ActivityModule_ProvideIGiftAnimHelperFactory;
import com.ixdaren.mibo.injection.module.ActivityModule_ProvideLiveInputViewFactory;
import com.ixdaren.mibo.injection.module.ActivityModule_ProvideLiveRefreshAdapterFactory;
import com.ixdaren.mibo.injection.module.ActivityModule_ProvideSharePopupWindowFactory;
import com.ixdaren.mibo.injection.module.ActivityModule_ProvideUserinfoDialogFactory;
import com.ixdaren.mibo.mvp.presenter.AnchorPresenter;
import com.ixdaren.mibo.mvp.presenter.AnchorPresenter_Factory;
import com.ixdaren.mibo.mvp.presenter.ApplyAnchorPresenter;
import com.ixdaren.mibo.mvp.presenter.ApplyAnchorPresenter_Factory;
import com.ixdaren.mibo.mvp.presenter.BlacklistPresenter;
import com.ixdaren.mibo.mvp.presenter.BlacklistPresenter_Factory;
import com.ixdaren.mibo.mvp.presenter.ChatPresenter;
import com.ixdaren.mibo.mvp.presenter.ChatPresenter_Factory;
import com.ixdaren.mibo.mvp.presenter.ContactUsPresenter;
import com.ixdaren.mibo.mvp.presenter.ContactUsPresenter_Factory;
import com.ixdaren.mibo.mvp.presenter.EditUserInfoPresenter;
import com.ixdaren.mibo.mvp.presenter.EditUserInfoPresenter_Factory;
import com.ixdaren.mibo.mvp.presenter.EndLivePresenter;
import com.ixdaren.mibo.mvp.presenter.EndLivePresenter_Factory;
import com.ixdaren.mibo.mvp.presenter.ExchangeCoinPresenter;
import com.ixdaren.mibo.mvp.presenter.ExchangeCoinPresenter_Factory;
import com.ixdaren.mibo.mvp.presenter.FeedbackPresenter;
import com.ixdaren.mibo.mvp.presenter.FeedbackPresenter_Factory;
import com.ixdaren.mibo.mvp.presenter.FindPswVeriCodePresenter;
import com.ixdaren.mibo.mvp.presenter.FindPswVeriCodePresenter_Factory;
import com.ixdaren.mibo.mvp.presenter.FinishFindPswPresenter;
import com.ixdaren.mibo.mvp.presenter.FinishFindPswPresenter_Factory;
import com.ixdaren.mibo.mvp.presenter.FinishRegPresenter;
import com.ixdaren.mibo.mvp.presenter.FinishRegPresenter_Factory;
import com.ixdaren.mibo.mvp.presenter.ForgotPswInputVeriCodePresenter;
import com.ixdaren.mibo.mvp.presenter.ForgotPswInputVeriCodePresenter_Factory;
import com.ixdaren.mibo.mvp.presenter.ForgotPswPresenter;
import com.ixdaren.mibo.mvp.presenter.ForgotPswPresenter_Factory;
import com.ixdaren.mibo.mvp.presenter.GamePresenter;
import com.ixdaren.mibo.mvp.presenter.GamePresenter_Factory;
import com.ixdaren.mibo.mvp.presenter.GuardPresenter;
import com.ixdaren.mibo.mvp.presenter.GuardPresenter_Factory;
import com.ixdaren.mibo.mvp.presenter.HelpPresenter;
import com.ixdaren.mibo.mvp.presenter.HelpPresenter_Factory;
import com.ixdaren.mibo.mvp.presenter.HomePresenter;
import com.ixdaren.mibo.mvp.presenter.HomePresenter_Factory;
import com.ixdaren.mibo.mvp.presenter.InputVeriCodePresenter;
import com.ixdaren.mibo.mvp.presenter.InputVeriCodePresenter_Factory;
import com.ixdaren.mibo.mvp.presenter.LiveFmPresenter;
import com.ixdaren.mibo.mvp.presenter.LiveFmPresenter_Factory;
import com.ixdaren.mibo.mvp.presenter.LivePresenter;
import com.ixdaren.mibo.mvp.presenter.LivePresenter_Factory;
import com.ixdaren.mibo.mvp.presenter.LoginPresenter;
import com.ixdaren.mibo.mvp.presenter.LoginPresenter_Factory;
import com.ixdaren.mibo.mvp.presenter.MainPresenter;
import com.ixdaren.mibo.mvp.presenter.MainPresenter_Factory;
import com.ixdaren.mibo.mvp.presenter.ModifyPresenter;
import com.ixdaren.mibo.mvp.presenter.ModifyPresenter_Factory;
import com.ixdaren.mibo.mvp.presenter.MyAttentionPresenter;
import com.ixdaren.mibo.mvp.presenter.MyAttentionPresenter_Factory;
import com.ixdaren.mibo.mvp.presenter.MyAttentionPresenter_MembersInjector;
import com.ixdaren.mibo.mvp.presenter.MyBalancePresenter;
import com.ixdaren.mibo.mvp.presenter.MyBalancePresenter_Factory;
import com.ixdaren.mibo.mvp.presenter.MyDiamondPresenter;
import com.ixdaren.mibo.mvp.presenter.MyDiamondPresenter_Factory;
import com.ixdaren.mibo.mvp.presenter.MyFansPresenter;
import com.ixdaren.mibo.mvp.presenter.MyFansPresenter_Factory;
import com.ixdaren.mibo.mvp.presenter.MyHomepagePresenter;
import com.ixdaren.mibo.mvp.presenter.MyHomepagePresenter_Factory;
import com.ixdaren.mibo.mvp.presenter.MyMessagePresenter;
import com.ixdaren.mibo.mvp.presenter.MyMessagePresenter_Factory;
import com.ixdaren.mibo.mvp.presenter.NoanchorPresenter;
import com.ixdaren.mibo.mvp.presenter.NoanchorPresenter_Factory;
import com.ixdaren.mibo.mvp.presenter.OptCityPresenter;
import com.ixdaren.mibo.mvp.presenter.OptCityPresenter_Factory;
import com.ixdaren.mibo.mvp.presenter.OthersHomepagePresenter;
import com.ixdaren.mibo.mvp.presenter.OthersHomepagePresenter_Factory;
import com.ixdaren.mibo.mvp.presenter.PayPresenter;
import com.ixdaren.mibo.mvp.presenter.PayPresenter_Factory;
import com.ixdaren.mibo.mvp.presenter.PhonePresenter;
import com.ixdaren.mibo.mvp.presenter.PhonePresenter_Factory;
import com.ixdaren.mibo.mvp.presenter.PlayerPresenter;
import com.ixdaren.mibo.mvp.presenter.PlayerPresenter_Factory;
import com.ixdaren.mibo.mvp.presenter.PublishLivingPresenter;
import com.ixdaren.mibo.mvp.presenter.PublishLivingPresenter_Factory;
import com.ixdaren.mibo.mvp.presenter.PublishPrevuePresenter;
import com.ixdaren.mibo.mvp.presenter.PublishPrevuePresenter_Factory;
import com.ixdaren.mibo.mvp.presenter.QQSharePresenter;
import com.ixdaren.mibo.mvp.presenter.QQSharePresenter_Factory;
import com.ixdaren.mibo.mvp.presenter.RankingPresenter;
import com.ixdaren.mibo.mvp.presenter.RankingPresenter_Factory;
import com.ixdaren.mibo.mvp.presenter.RechargeCoinPresenter;
import com.ixdaren.mibo.mvp.presenter.RechargeCoinPresenter_Factory;
import com.ixdaren.mibo.mvp.presenter.RecordPresenter;
import com.ixdaren.mibo.mvp.presenter.RecordPresenter_Factory;
import com.ixdaren.mibo.mvp.presenter.RegVeriCodePresenter;
import com.ixdaren.mibo.mvp.presenter.RegVeriCodePresenter_Factory;
import com.ixdaren.mibo.mvp.presenter.RegisterPresenter;
import com.ixdaren.mibo.mvp.presenter.RegisterPresenter_Factory;
import com.ixdaren.mibo.mvp.presenter.SearchPresenter;
import com.ixdaren.mibo.mvp.presenter.SearchPresenter_Factory;
import com.ixdaren.mibo.mvp.presenter.SettingPresenter;
import com.ixdaren.mibo.mvp.presenter.SettingPresenter_Factory;
import com.ixdaren.mibo.mvp.presenter.SysMsgPresenter;
import com.ixdaren.mibo.mvp.presenter.SysMsgPresenter_Factory;
import com.ixdaren.mibo.mvp.presenter.UserAgreementPresenter;
import com.ixdaren.mibo.mvp.presenter.UserAgreementPresenter_Factory;
import com.ixdaren.mibo.retrofit.DataManager;
import com.ixdaren.mibo.thirdparty.alivclive.AlivcLiveHelper;
import com.ixdaren.mibo.thirdparty.alivclive.AlivcPlayerHelper;
import com.ixdaren.mibo.thirdparty.fresco.FrescoHelper;
import com.ixdaren.mibo.thirdparty.greedao.GreenDaoHelper;
import com.ixdaren.mibo.ui.activity.ApplyAnchorActivity;
import com.ixdaren.mibo.ui.activity.ApplyAnchorActivity_MembersInjector;
import com.ixdaren.mibo.ui.activity.BlacklistActivity;
import com.ixdaren.mibo.ui.activity.BlacklistActivity_MembersInjector;
import com.ixdaren.mibo.ui.activity.ChatActivity;
import com.ixdaren.mibo.ui.activity.ChatActivity_MembersInjector;
import com.ixdaren.mibo.ui.activity.ContactUsActivity;
import com.ixdaren.mibo.ui.activity.ContactUsActivity_MembersInjector;
import com.ixdaren.mibo.ui.activity.EditUserInfoActivity;
import com.ixdaren.mibo.ui.activity.EditUserInfoActivity_MembersInjector;
import com.ixdaren.mibo.ui.activity.EndliveActivity;
import com.ixdaren.mibo.ui.activity.EndliveActivity_MembersInjector;
import com.ixdaren.mibo.ui.activity.ExchangeCoinActivity;
import com.ixdaren.mibo.ui.activity.ExchangeCoinActivity_MembersInjector;
import com.ixdaren.mibo.ui.activity.FeedbackActivity;
import com.ixdaren.mibo.ui.activity.FeedbackActivity_MembersInjector;
import com.ixdaren.mibo.ui.activity.ForgotPswActivity;
import com.ixdaren.mibo.ui.activity.ForgotPswActivity_MembersInjector;
import com.ixdaren.mibo.ui.activity.GuardActivity;
import com.ixdaren.mibo.ui.activity.GuardActivity_MembersInjector;
import com.ixdaren.mibo.ui.activity.HelpActivity;
import com.ixdaren.mibo.ui.activity.HelpActivity_MembersInjector;
import com.ixdaren.mibo.ui.activity.HomeActivity;
import com.ixdaren.mibo.ui.activity.HomeActivity_MembersInjector;
import com.ixdaren.mibo.ui.activity.LiveActivity;
import com.ixdaren.mibo.ui.activity.LiveActivity_MembersInjector;
import com.ixdaren.mibo.ui.activity.LoginActivity;
import com.ixdaren.mibo.ui.activity.LoginActivity_MembersInjector;
import com.ixdaren.mibo.ui.activity.MainActivity;
import com.ixdaren.mibo.ui.activity.MainActivity_MembersInjector;
import com.ixdaren.mibo.ui.activity.ModifyActivity;
import com.ixdaren.mibo.ui.activity.ModifyActivity_MembersInjector;
import com.ixdaren.mibo.ui.activity.MyAttentionActivity;
import com.ixdaren.mibo.ui.activity.MyAttentionActivity_MembersInjector;
import com.ixdaren.mibo.ui.activity.MyBalaceActivity;
import com.ixdaren.mibo.ui.activity.MyBalaceActivity_MembersInjector;
import com.ixdaren.mibo.ui.activity.MyDiamondActivity;
import com.ixdaren.mibo.ui.activity.MyDiamondActivity_MembersInjector;
import com.ixdaren.mibo.ui.activity.MyFansActivity;
import com.ixdaren.mibo.ui.activity.MyFansActivity_MembersInjector;
import com.ixdaren.mibo.ui.activity.MyHomepageActivity;
import com.ixdaren.mibo.ui.activity.MyHomepageActivity_MembersInjector;
import com.ixdaren.mibo.ui.activity.MyMessageActivity;
import com.ixdaren.mibo.ui.activity.MyMessageActivity_MembersInjector;
import com.ixdaren.mibo.ui.activity.NoanchorActivity;
import com.ixdaren.mibo.ui.activity.NoanchorActivity_MembersInjector;
import com.ixdaren.mibo.ui.activity.OptCityActivity;
import com.ixdaren.mibo.ui.activity.OptCityActivity_MembersInjector;
import com.ixdaren.mibo.ui.activity.OthersHomepageActivity;
import com.ixdaren.mibo.ui.activity.OthersHomepageActivity_MembersInjector;
import com.ixdaren.mibo.ui.activity.PayActivity;
import com.ixdaren.mibo.ui.activity.PayActivity_MembersInjector;
import com.ixdaren.mibo.ui.activity.PhoneLoginActivity;
import com.ixdaren.mibo.ui.activity.PhoneLoginActivity_MembersInjector;
import com.ixdaren.mibo.ui.activity.PlayerActivity;
import com.ixdaren.mibo.ui.activity.PlayerActivity_MembersInjector;
import com.ixdaren.mibo.ui.activity.PublishLivingActivity;
import com.ixdaren.mibo.ui.activity.PublishLivingActivity_MembersInjector;
import com.ixdaren.mibo.ui.activity.PublishPrevueActivity;
import com.ixdaren.mibo.ui.activity.PublishPrevueActivity_MembersInjector;
import com.ixdaren.mibo.ui.activity.QQShareActivity;
import com.ixdaren.mibo.ui.activity.QQShareActivity_MembersInjector;
import com.ixdaren.mibo.ui.activity.RankingListActivity;
import com.ixdaren.mibo.ui.activity.RankingListActivity_MembersInjector;
import com.ixdaren.mibo.ui.activity.RechargeCoinActivity;
import com.ixdaren.mibo.ui.activity.RechargeCoinActivity_MembersInjector;
import com.ixdaren.mibo.ui.activity.RegisterActivity;
import com.ixdaren.mibo.ui.activity.RegisterActivity_MembersInjector;
import com.ixdaren.mibo.ui.activity.SearchActivity;
import com.ixdaren.mibo.ui.activity.SearchActivity_MembersInjector;
import com.ixdaren.mibo.ui.activity.SettingActivity;
import com.ixdaren.mibo.ui.activity.SettingActivity_MembersInjector;
import com.ixdaren.mibo.ui.activity.SystemMsgActivity;
import com.ixdaren.mibo.ui.activity.SystemMsgActivity_MembersInjector;
import com.ixdaren.mibo.ui.activity.UserAgreementActivity;
import com.ixdaren.mibo.ui.activity.UserAgreementActivity_MembersInjector;
import com.ixdaren.mibo.ui.fragment.AnchorFragment;
import com.ixdaren.mibo.ui.fragment.AnchorFragment_MembersInjector;
import com.ixdaren.mibo.ui.fragment.FinishRegFragment;
import com.ixdaren.mibo.ui.fragment.FinishRegFragment_MembersInjector;
import com.ixdaren.mibo.ui.fragment.ForgotPswFinishFrm;
import com.ixdaren.mibo.ui.fragment.ForgotPswFinishFrm_MembersInjector;
import com.ixdaren.mibo.ui.fragment.ForgotPswGetVeriCodeFrm;
import com.ixdaren.mibo.ui.fragment.ForgotPswGetVeriCodeFrm_MembersInjector;
import com.ixdaren.mibo.ui.fragment.ForgotPswInputVeriCodeFrm;
import com.ixdaren.mibo.ui.fragment.ForgotPswInputVeriCodeFrm_MembersInjector;
import com.ixdaren.mibo.ui.fragment.GameFragment;
import com.ixdaren.mibo.ui.fragment.GameFragment_MembersInjector;
import com.ixdaren.mibo.ui.fragment.GiftListFragment;
import com.ixdaren.mibo.ui.fragment.GiftPanelFragment;
import com.ixdaren.mibo.ui.fragment.GiftPanelFragment_MembersInjector;
import com.ixdaren.mibo.ui.fragment.InputVericodeFragment;
import com.ixdaren.mibo.ui.fragment.InputVericodeFragment_MembersInjector;
import com.ixdaren.mibo.ui.fragment.LiveChatInFragment;
import com.ixdaren.mibo.ui.fragment.LiveChatInFragment_MembersInjector;
import com.ixdaren.mibo.ui.fragment.LiveChatMsgFragment;
import com.ixdaren.mibo.ui.fragment.LiveChatMsgFragment_MembersInjector;
import com.ixdaren.mibo.ui.fragment.LiveChatSysFragment;
import com.ixdaren.mibo.ui.fragment.LiveChatSysFragment_MembersInjector;
import com.ixdaren.mibo.ui.fragment.LiveFragment;
import com.ixdaren.mibo.ui.fragment.LiveFragment_MembersInjector;
import com.ixdaren.mibo.ui.fragment.RankingFragment;
import com.ixdaren.mibo.ui.fragment.RankingFragment_MembersInjector;
import com.ixdaren.mibo.ui.fragment.RecordFragment;
import com.ixdaren.mibo.ui.fragment.RecordFragment_MembersInjector;
import com.ixdaren.mibo.ui.fragment.RegGetVeriCodeFragment;
import com.ixdaren.mibo.ui.fragment.RegGetVeriCodeFragment_MembersInjector;
import com.ixdaren.mibo.util.ApiGlobalUtil;
import com.ixdaren.mibo.util.ClickTools;
import com.ixdaren.mibo.util.IGiftAnimHelper;
import com.ixdaren.mibo.util.LevelHelper;
import com.ixdaren.mibo.util.SensitiveUtil;
import com.ixdaren.mibo.util.SoundPoolHelper;
import com.ixdaren.mibo.widget.LiveInputView;
import com.ixdaren.mibo.widget.SharePopupWindow;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Implements ActivityComponent with one provider or injector field per binding. No field is
 * wrapped in a caching provider, so whether two inject calls see the same presenter or dialog
 * depends on the factories and the ApplicationComponent getters, not on this class.
 */
public final class DaggerActivityComponent implements ActivityComponent {
    /**
     * Bridges the ApplicationComponent's DataManager into this graph. Every presenter factory
     * here, plus GiftNewDialog and ReportDialog, takes it, so it must be the first field
     * initialize assigns.
     */
    private Provider<DataManager> dataManagerProvider;

    /**
     * Read only by MainActivity_MembersInjector. It is assigned before that injector because
     * create() receives the field's current value, and a field read too early would still be null.
     */
    private Provider<MainPresenter> mainPresenterProvider;

    /**
     * Module-provided popup shared by six consumers: MainActivity, LiveFragment,
     * MyHomepageActivity, OthersHomepageActivity, GameFragment and AnchorFragment, all holding
     * this same provider object.
     */
    private Provider<SharePopupWindow> provideSharePopupWindowProvider;

    /**
     * Module-provided adapter used by MainActivity and AnchorFragment; GameFragment uses the
     * separate gameLiveRefreshAdapterProvider instead.
     */
    private Provider<LiveRefreshAdapter> provideLiveRefreshAdapterProvider;

    /**
     * The Context comes from the ActivityModule, not the ApplicationComponent. It feeds the gift,
     * loading, report, regal, photo and config dialogs, both adapters built here and
     * LiveFmPresenter.
     */
    private Provider<Context> provideContextProvider;

    /**
     * Shared by MainActivity, SettingActivity and HomeActivity.
     */
    private Provider<GiftNewDialog> giftNewDialogProvider;

    /**
     * Read by MainActivity, HomeActivity, GameFragment and AnchorFragment, and by
     * ReportDialog_Factory. That last use is why it is created before reportDialogProvider.
     */
    private Provider<LoadingDialog> loadingDialogProvider;

    private MembersInjector<MainActivity> mainActivityMembersInjector;

    private Provider<LoginPresenter> loginPresenterProvider;

    private MembersInjector<LoginActivity> loginActivityMembersInjector;

    private Provider<PhonePresenter> phonePresenterProvider;

    private MembersInjector<PhoneLoginActivity> phoneLoginActivityMembersInjector;

    private Provider<RegisterPresenter> registerPresenterProvider;

    private MembersInjector<RegisterActivity> registerActivityMembersInjector;

    private Provider<RegVeriCodePresenter> regVeriCodePresenterProvider;

    private MembersInjector<RegGetVeriCodeFragment> regGetVeriCodeFragmentMembersInjector;

    private Provider<InputVeriCodePresenter> inputVeriCodePresenterProvider;

    private MembersInjector<InputVericodeFragment> inputVericodeFragmentMembersInjector;

    private Provider<FinishRegPresenter> finishRegPresenterProvider;

    private MembersInjector<FinishRegFragment> finishRegFragmentMembersInjector;

    private Provider<SearchPresenter> searchPresenterProvider;

    /**
     * Application-level helper read by SearchActivity, ChatActivity, MyFansActivity,
     * OthersHomepageActivity, RankingListActivity, BlacklistActivity, RankingFragment and the
     * MyAttentionPresenter members injector.
     */
    private Provider<ApiGlobalUtil> apiGlobalUtilProvider;

    private MembersInjector<SearchActivity> searchActivityMembersInjector;

    /**
     * Application-level helper read by ChatPresenter, ChatActivity, LiveFmPresenter, LiveFragment
     * and OptCityPresenter. The last of these is created in initialize2, so this field must
     * already be set by then.
     */
    private Provider<GreenDaoHelper> greenDaoHelperProvider;

    /**
     * Shared by ChatActivity and LiveChatInFragment; the fragment gets no presenter provider of
     * its own.
     */
    private Provider<ChatPresenter> chatPresenterProvider;

    private MembersInjector<ChatActivity> chatActivityMembersInjector;

    /**
     * Shared by MyMessageActivity and LiveChatMsgFragment.
     */
    private Provider<MyMessagePresenter> myMessagePresenterProvider;

    private MembersInjector<MyMessageActivity> myMessageActivityMembersInjector;

    private Provider<LivePresenter> livePresenterProvider;

    /**
     * Paired with LivePresenter for LiveActivity only.
     */
    private Provider<AlivcLiveHelper> provideAlivcLiveHelperProvider;

    private MembersInjector<LiveActivity> liveActivityMembersInjector;

    private Provider<LiveFmPresenter> liveFmPresenterProvider;

    /**
     * Module-provided input widget, consumed only by LiveFragment.
     */
    private Provider<LiveInputView> provideLiveInputViewProvider;

    private Provider<ChoosGameDialog> provideChoosGameDialogProvider;

    private Provider<UserinfoDialog> provideUserinfoDialogProvider;

    private Provider<BillboardDialog> provideBillboardDialogProvider;

    /**
     * Built here from Context, DataManager and the loading dialog provider, then handed only to
     * LiveFragment.
     */
    private Provider<ReportDialog> reportDialogProvider;

    /**
     * Application-level helper read by LiveFragment and GameFragment.
     */
    private Provider<SoundPoolHelper> soundPoolHelperProvider;

    /**
     * Read by LiveFragment and SettingActivity.
     */
    private Provider<GiftRegalDialog> giftRegalDialogProvider;

    /**
     * Module-provided helper read by LiveFragment and GameFragment.
     */
    private Provider<IGiftAnimHelper> provideIGiftAnimHelperProvider;

    private MembersInjector<LiveFragment> liveFragmentMembersInjector;

    private Provider<PlayerPresenter> playerPresenterProvider;

    /**
     * Player-side counterpart of provideAlivcLiveHelperProvider, consumed only by PlayerActivity.
     */
    private Provider<AlivcPlayerHelper> provideAlivcPlayerHelperProvider;

    private MembersInjector<PlayerActivity> playerActivityMembersInjector;

    /**
     * Shared by SystemMsgActivity and LiveChatSysFragment.
     */
    private Provider<SysMsgPresenter> sysMsgPresenterProvider;

    private MembersInjector<SystemMsgActivity> systemMsgActivityMembersInjector;

    private Provider<MyHomepagePresenter> myHomepagePresenterProvider;

    /**
     * Application-level helper read by MyHomepageActivity and OthersHomepageActivity.
     */
    private Provider<LevelHelper> levelHelperProvider;

    private MembersInjector<MyHomepageActivity> myHomepageActivityMembersInjector;

    /**
     * Consumed only by SettingPresenter_Factory.
     */
    private Provider<FrescoHelper> frescoHelperProvider;

    private Provider<SettingPresenter> settingPresenterProvider;

    /**
     * Consumed only by SettingActivity's injector.
     */
    private Provider<ClickTools> clickToolsProvider;

    private MembersInjector<SettingActivity> settingActivityMembersInjector;

    private Provider<MyBalancePresenter> myBalancePresenterProvider;

    private MembersInjector<MyBalaceActivity> myBalaceActivityMembersInjector;

    private Provider<MyDiamondPresenter> myDiamondPresenterProvider;

    private MembersInjector<MyDiamondActivity> myDiamondActivityMembersInjector;

    /**
     * The only presenter-level members injector in this component. It is handed to
     * MyAttentionPresenter_Factory where every other presenter factory receives
     * MembersInjectors.noOp().
     */
    private MembersInjector<MyAttentionPresenter> myAttentionPresenterMembersInjector;

    private Provider<MyAttentionPresenter> myAttentionPresenterProvider;

    private MembersInjector<MyAttentionActivity> myAttentionActivityMembersInjector;

    private Provider<MyFansPresenter> myFansPresenterProvider;

    private MembersInjector<MyFansActivity> myFansActivityMembersInjector;

    private Provider<OthersHomepagePresenter> othersHomepagePresenterProvider;

    /**
     * Consumed only by OthersHomepageActivity.
     */
    private Provider<UserPhotoDialog> userPhotoDialogProvider;

    private MembersInjector<OthersHomepageActivity> othersHomepageActivityMembersInjector;

    private Provider<ApplyAnchorPresenter> applyAnchorPresenterProvider;

    private MembersInjector<ApplyAnchorActivity> applyAnchorActivityMembersInjector;

    /**
     * RankingListActivity has no presenter field here; its injector is built from
     * apiGlobalUtilProvider alone.
     */
    private MembersInjector<RankingListActivity> rankingListActivityMembersInjector;

    private Provider<NoanchorPresenter> noanchorPresenterProvider;

    private MembersInjector<NoanchorActivity> noanchorActivityMembersInjector;

    private Provider<GuardPresenter> guardPresenterProvider;

    private MembersInjector<GuardActivity> guardActivityMembersInjector;

    private Provider<ExchangeCoinPresenter> exchangeCoinPresenterProvider;

    private MembersInjector<ExchangeCoinActivity> exchangeCoinActivityMembersInjector;

    private Provider<EditUserInfoPresenter> editUserInfoPresenterProvider;

    private MembersInjector<EditUserInfoActivity> editUserInfoActivityMembersInjector;

    private Provider<BlacklistPresenter> blacklistPresenterProvider;

    private MembersInjector<BlacklistActivity> blacklistActivityMembersInjector;

    private Provider<ModifyPresenter> modifyPresenterProvider;

    /**
     * Consumed only by ModifyActivity's injector.
     */
    private Provider<SensitiveUtil> sensitiveUtilProvider;

    private MembersInjector<ModifyActivity> modifyActivityMembersInjector;

    private Provider<UserAgreementPresenter> userAgreementPresenterProvider;

    private MembersInjector<UserAgreementActivity> userAgreementActivityMembersInjector;

    private Provider<ForgotPswPresenter> forgotPswPresenterProvider;

    private MembersInjector<ForgotPswActivity> forgotPswActivityMembersInjector;

    private Provider<FindPswVeriCodePresenter> findPswVeriCodePresenterProvider;

    private MembersInjector<ForgotPswGetVeriCodeFrm> forgotPswGetVeriCodeFrmMembersInjector;

    private Provider<ForgotPswInputVeriCodePresenter>
            forgotPswInputVeriCodePresenterProvider;

    private MembersInjector<ForgotPswInputVeriCodeFrm>
            forgotPswInputVeriCodeFrmMembersInjector;

    private Provider<FinishFindPswPresenter> finishFindPswPresenterProvider;

    private MembersInjector<ForgotPswFinishFrm> forgotPswFinishFrmMembersInjector;

    private Provider<PublishPrevuePresenter> publishPrevuePresenterProvider;

    private MembersInjector<PublishPrevueActivity> publishPrevueActivityMembersInjector;

    private Provider<PublishLivingPresenter> publishLivingPresenterProvider;

    private MembersInjector<PublishLivingActivity> publishLivingActivityMembersInjector;

    private Provider<EndLivePresenter> endLivePresenterProvider;

    private MembersInjector<EndliveActivity> endliveActivityMembersInjector;

    private Provider<PayPresenter> payPresenterProvider;

    private MembersInjector<PayActivity> payActivityMembersInjector;

    /**
     * Assigned at the very end of initialize but read only in initialize2, which ties the order of
     * the two calls.
     */
    private Provider<OptCityAdapter> optCityAdapterProvider;

    private Provider<OptCityPresenter> optCityPresenterProvider;

    private MembersInjector<OptCityActivity> optCityActivityMembersInjector;

    private Provider<RankingPresenter> rankingPresenterProvider;

    private MembersInjector<RankingFragment> rankingFragmentMembersInjector;

    private Provider<FeedbackPresenter> feedbackPresenterProvider;

    private MembersInjector<FeedbackActivity> feedbackActivityMembersInjector;

    private Provider<QQSharePresenter> qQSharePresenterProvider;

    private MembersInjector<QQShareActivity> qQShareActivityMembersInjector;

    private Provider<ContactUsPresenter> contactUsPresenterProvider;

    private MembersInjector<ContactUsActivity> contactUsActivityMembersInjector;

    private Provider<HelpPresenter> helpPresenterProvider;

    private MembersInjector<HelpActivity> helpActivityMembersInjector;

    private Provider<RecordPresenter> recordPresenterProvider;

    private MembersInjector<RecordFragment> recordFragmentMembersInjector;

    private MembersInjector<LiveChatMsgFragment> liveChatMsgFragmentMembersInjector;

    private MembersInjector<LiveChatSysFragment> liveChatSysFragmentMembersInjector;

    private MembersInjector<LiveChatInFragment> liveChatInFragmentMembersInjector;

    /**
     * Consumed only by GiftPanelFragment, which gets no presenter from this component.
     */
    private Provider<ConfigDialog> configDialogProvider;

    private MembersInjector<GiftPanelFragment> giftPanelFragmentMembersInjector;

    private Provider<HomePresenter> homePresenterProvider;

    private MembersInjector<HomeActivity> homeActivityMembersInjector;

    private Provider<GamePresenter> gamePresenterProvider;

    /**
     * Built from the module Context and consumed only by GameFragment.
     */
    private Provider<GameLiveRefreshAdapter> gameLiveRefreshAdapterProvider;

    private MembersInjector<GameFragment> gameFragmentMembersInjector;

    private Provider<AnchorPresenter> anchorPresenterProvider;

    private MembersInjector<AnchorFragment> anchorFragmentMembersInjector;

    private Provider<RechargeCoinPresenter> rechargeCoinPresenterProvider;

    private MembersInjector<RechargeCoinActivity> rechargeCoinActivityMembersInjector;

    /**
     * Runs initialize before initialize2 because the second half reads providers assigned in the
     * first. Among them are dataManagerProvider, greenDaoHelperProvider, optCityAdapterProvider,
     * apiGlobalUtilProvider and the chat, message and system-message presenter providers. Swapping
     * the calls would pass null fields into those factories.
     */
    private DaggerActivityComponent(Builder builder) {
        // The assert only fires with assertions enabled. build() is the only caller and always
        // passes its own Builder, so builder is non-null on that path.
        assert builder != null;
        initialize(builder);
        initialize2(builder);
    }

    /**
     * Returns a fresh, empty Builder; both setters must be called on it before build() succeeds.
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Assigns fields in dependency order: each provider is created before any factory or injector
     * that takes it. For example, dataManagerProvider comes first because MainPresenter_Factory
     * takes it on the next statement. Likewise loadingDialogProvider precedes
     * reportDialogProvider, and all eleven LiveFragment inputs precede
     * liveFragmentMembersInjector.
     */
    private void initialize(final Builder builder) {
        // Adapts an ApplicationComponent getter to a Provider. get() calls getDataManager on every
        // call and caches nothing itself, so instance reuse follows whatever the
        // ApplicationComponent returns.
        this.dataManagerProvider =
                new Factory<DataManager>() {
                    // Copies the reference out of the builder when this factory object is built.
                    // Later setApplicationComponent calls on the same Builder therefore do not
                    // reach this component.
                    private final ApplicationComponent applicationComponent =
                            builder.applicationComponent;

                    @Override
                    public DataManager get() {
                        // Preconditions.checkNotNull turns a null from the getter into a
                        // NullPointerException with this message, so null never reaches a
                        // presenter.
                        return Preconditions.checkNotNull(
                                applicationComponent.getDataManager(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };

        // Every presenter factory here except MyAttentionPresenter_Factory receives
        // MembersInjectors.noOp(), so no fields are injected into those presenters after
        // construction. Only constructor arguments such as dataManagerProvider reach them.
        this.mainPresenterProvider =
                MainPresenter_Factory.create(
                        MembersInjectors.noOp(), dataManagerProvider);

        // ActivityModule factories take builder.activityModule at creation. build() has already
        // rejected a null module, so these factories always receive one.
        this.provideSharePopupWindowProvider =
                ActivityModule_ProvideSharePopupWindowFactory.create(builder.activityModule);

        this.provideLiveRefreshAdapterProvider =
                ActivityModule_ProvideLiveRefreshAdapterFactory.create(builder.activityModule);

        this.provideContextProvider =
                ActivityModule_ProvideContextFactory.create(builder.activityModule);

        // GiftNewDialog needs both the module Context and the shared DataManager, so it is created
        // only after both of those providers exist.
        this.giftNewDialogProvider =
                GiftNewDialog_Factory.create(
                        MembersInjectors.noOp(), provideContextProvider, dataManagerProvider);

        this.loadingDialogProvider =
                LoadingDialog_Factory.create(MembersInjectors.noOp(), provideContextProvider);

        // MainActivity gets its presenter, share popup, live refresh adapter, gift dialog and
        // loading dialog from five providers, all assigned above. Moving this statement before any
        // of them would hand a null field to create().
        this.mainActivityMembersInjector =
                MainActivity_MembersInjector.create(
                        mainPresenterProvider,
                        provideSharePopupWindowProvider,
                        provideLiveRefreshAdapterProvider,
                        giftNewDialogProvider,
                        loadingDialogProvider);

        // Login, phone login, register and the three registration fragments each follow one
        // pattern. A presenter factory over dataManagerProvider is built first, then an injector
        // that takes only that presenter provider.
        this.loginPresenterProvider =
                LoginPresenter_Factory.create(
                        MembersInjectors.noOp(), dataManagerProvider);

        this.loginActivityMembersInjector =
                LoginActivity_MembersInjector.create(loginPresenterProvider);

        this.phonePresenterProvider =
                PhonePresenter_Factory.create(
                        MembersInjectors.noOp(), dataManagerProvider);

        this.phoneLoginActivityMembersInjector =
                PhoneLoginActivity_MembersInjector.create(phonePresenterProvider);

        this.registerPresenterProvider =
                RegisterPresenter_Factory.create(
                        MembersInjectors.noOp(), dataManagerProvider);

        this.registerActivityMembersInjector =
                RegisterActivity_MembersInjector.create(registerPresenterProvider);

        this.regVeriCodePresenterProvider =
                RegVeriCodePresenter_Factory.create(
                        MembersInjectors.noOp(), dataManagerProvider);

        // RegGetVeriCodeFragment is paired with RegVeriCodePresenter. Fragment and presenter names
        // differ, so this line is where to see which presenter the fragment receives.
        this.regGetVeriCodeFragmentMembersInjector =
                RegGetVeriCodeFragment_MembersInjector.create(regVeriCodePresenterProvider);

        this.inputVeriCodePresenterProvider =
                InputVeriCodePresenter_Factory.create(
                        MembersInjectors.noOp(), dataManagerProvider);

        this.inputVericodeFragmentMembersInjector =
                InputVericodeFragment_MembersInjector.create(inputVeriCodePresenterProvider);

        this.finishRegPresenterProvider =
                FinishRegPresenter_Factory.create(
                        MembersInjectors.noOp(), dataManagerProvider);

        this.finishRegFragmentMembersInjector =
                FinishRegFragment_MembersInjector.create(finishRegPresenterProvider);

        this.searchPresenterProvider =
                SearchPresenter_Factory.create(
                        MembersInjectors.noOp(), dataManagerProvider);

        // Same adapter pattern as dataManagerProvider, reading getApiGlobalUtil. It is created
        // just before SearchActivity's injector, its first consumer, and later users rely on it
        // already being set.
        this.apiGlobalUtilProvider =
                new Factory<ApiGlobalUtil>() {
                    private final ApplicationComponent applicationComponent =
                            builder.applicationComponent;

                    @Override
                    public ApiGlobalUtil get() {
                        return Preconditions.checkNotNull(
                                applicationComponent.getApiGlobalUtil(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };

        this.searchActivityMembersInjector =
                SearchActivity_MembersInjector.create(
                        searchPresenterProvider, apiGlobalUtilProvider);

        // Must be assigned before ChatPresenter_Factory on the next statement, which takes it
        // together with dataManagerProvider.
        this.greenDaoHelperProvider =
                new Factory<GreenDaoHelper>() {
                    private final ApplicationComponent applicationComponent =
                            builder.applicationComponent;

                    @Override
                    public GreenDaoHelper get() {
                        return Preconditions.checkNotNull(
                                applicationComponent.getGreenDaoHelper(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };

        // ChatPresenter is one of the few presenters with a second constructor dependency besides
        // the DataManager.
        this.chatPresenterProvider =
                ChatPresenter_Factory.create(
                        MembersInjectors.noOp(), dataManagerProvider, greenDaoHelperProvider);

        // ChatActivity receives GreenDaoHelper both directly and through its presenter, and both
        // come from the same provider object.
        this.chatActivityMembersInjector =
                ChatActivity_MembersInjector.create(
                        chatPresenterProvider, greenDaoHelperProvider, apiGlobalUtilProvider);

        this.myMessagePresenterProvider =
                MyMessagePresenter_Factory.create(
                        MembersInjectors.noOp(), dataManagerProvider);

        this.myMessageActivityMembersInjector =
                MyMessageActivity_MembersInjector.create(myMessagePresenterProvider);

        this.livePresenterProvider =
                LivePresenter_Factory.create(MembersInjectors.noOp(), dataManagerProvider);

        // Module-provided helper built with builder.activityModule; it pairs with LivePresenter
        // for LiveActivity.
        this.provideAlivcLiveHelperProvider =
                ActivityModule_ProvideAlivcLiveHelperFactory.create(builder.activityModule);

        this.liveActivityMembersInjector =
                LiveActivity_MembersInjector.create(livePresenterProvider, provideAlivcLiveHelperProvider);

        // LiveFmPresenter is the only presenter here that also takes the module Context, alongside
        // DataManager and GreenDaoHelper, so all three providers must exist first.
        this.liveFmPresenterProvider =
                LiveFmPresenter_Factory.create(
                        MembersInjectors.noOp(),
                        dataManagerProvider,
                        greenDaoHelperProvider,
                        provideContextProvider);

        this.provideLiveInputViewProvider =
                ActivityModule_ProvideLiveInputViewFactory.create(builder.activityModule);

        this.provideChoosGameDialogProvider =
                ActivityModule_ProvideChoosGameDialogFactory.create(builder.activityModule);

        this.provideUserinfoDialogProvider =
                ActivityModule_ProvideUserinfoDialogFactory.create(builder.activityModule);

        this.provideBillboardDialogProvider =
                ActivityModule_ProvideBillboardDialogFactory.create(builder.activityModule);

        // ReportDialog takes the Context, DataManager and loadingDialogProvider. The loading
        // dialog provider was set near the top of initialize, so it is non-null when this runs.
        this.reportDialogProvider =
                ReportDialog_Factory.create(
                        MembersInjectors.noOp(),
                        provideContextProvider,
                        dataManagerProvider,
                        loadingDialogProvider);

        // Same adapter pattern as dataManagerProvider. get() re-reads getSoundPoolHelper on every
        // call and throws NullPointerException if the getter returns null.
        this.soundPoolHelperProvider =
                new Factory<SoundPoolHelper>() {
                    private final ApplicationComponent applicationComponent =
                            builder.applicationComponent;

                    @Override
                    public SoundPoolHelper get() {
                        return Preconditions.checkNotNull(
                                applicationComponent.getSoundPoolHelper(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };

        // GiftRegalDialog needs only the module Context; it is created before LiveFragment's
        // injector, which takes it.
        this.giftRegalDialogProvider =
                GiftRegalDialog_Factory.create(
                        MembersInjectors.noOp(), provideContextProvider);

        this.provideIGiftAnimHelperProvider =
                ActivityModule_ProvideIGiftAnimHelperFactory.create(builder.activityModule);

        // LiveFragment has the widest set of dependencies in this component: eleven providers
        // mixing module objects, application helpers and dialogs built here. Each is assigned
        // earlier in initialize, which is why the dialogs and helpers above are created just
        // before this call.
        this.liveFragmentMembersInjector =
                LiveFragment_MembersInjector.create(
                        liveFmPresenterProvider,
                        provideSharePopupWindowProvider,
                        provideLiveInputViewProvider,
                        greenDaoHelperProvider,
                        provideChoosGameDialogProvider,
                        provideUserinfoDialogProvider,
                        provideBillboardDialogProvider,
                        reportDialogProvider,
                        soundPoolHelperProvider,
                        giftRegalDialogProvider,
                        provideIGiftAnimHelperProvider);

        this.playerPresenterProvider =
                PlayerPresenter_Factory.create(MembersInjectors.noOp(), dataManagerProvider);

        this.provideAlivcPlayerHelperProvider =
                ActivityModule_ProvideAlivcPlayerHelperFactory.create(builder.activityModule);

        // PlayerActivity gets its presenter plus the player helper, not the live helper given to
        // LiveActivity.
        this.playerActivityMembersInjector =
                PlayerActivity_MembersInjector.create(
                        playerPresenterProvider, provideAlivcPlayerHelperProvider);

        this.sysMsgPresenterProvider =
                SysMsgPresenter_Factory.create(MembersInjectors.noOp(), dataManagerProvider);

        this.systemMsgActivityMembersInjector =
                SystemMsgActivity_MembersInjector.create(sysMsgPresenterProvider);

        this.myHomepagePresenterProvider =
                MyHomepagePresenter_Factory.create(MembersInjectors.noOp(), dataManagerProvider);

        // Same adapter pattern over getLevelHelper, with the same null check on every get().
        this.levelHelperProvider =
                new Factory<LevelHelper>() {
                    private final ApplicationComponent applicationComponent =
                            builder.applicationComponent;

                    @Override
                    public LevelHelper get() {
                        return Preconditions.checkNotNull(
                                applicationComponent.getLevelHelper(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };

        // MyHomepageActivity takes its presenter, the level helper and the shared share-popup
        // provider.
        this.myHomepageActivityMembersInjector =
                MyHomepageActivity_MembersInjector.create(
                        myHomepagePresenterProvider, levelHelperProvider, provideSharePopupWindowProvider);

        // Adapter over getFrescoHelper; it is created just before SettingPresenter_Factory, its
        // only consumer.
        this.frescoHelperProvider =
                new Factory<FrescoHelper>() {
                    private final ApplicationComponent applicationComponent =
                            builder.applicationComponent;

                    @Override
                    public FrescoHelper get() {
                        return Preconditions.checkNotNull(
                                applicationComponent.getFrescoHelper(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };

        // SettingPresenter is the only presenter that takes the FrescoHelper, so
        // frescoHelperProvider must precede it.
        this.settingPresenterProvider =
                SettingPresenter_Factory.create(
                        MembersInjectors.noOp(), dataManagerProvider, frescoHelperProvider);

        // Adapter over getClickTools, created just before SettingActivity's injector, its only
        // consumer.
        this.clickToolsProvider =
                new Factory<ClickTools>() {
                    private final ApplicationComponent applicationComponent =
                            builder.applicationComponent;

                    @Override
                    public ClickTools get() {
                        return Preconditions.checkNotNull(
                                applicationComponent.getClickTools(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };

        // SettingActivity reuses giftRegalDialogProvider and giftNewDialogProvider, the same
        // provider objects given to LiveFragment and to MainActivity and HomeActivity.
        this.settingActivityMembersInjector =
                SettingActivity_MembersInjector.create(
                        settingPresenterProvider,
                        clickToolsProvider,
                        giftRegalDialogProvider,
                        giftNewDialogProvider);

        this.myBalancePresenterProvider =
                MyBalancePresenter_Factory.create(MembersInjectors.noOp(), dataManagerProvider);

        this.myBalaceActivityMembersInjector =
                MyBalaceActivity_MembersInjector.create(myBalancePresenterProvider);

        this.myDiamondPresenterProvider =
                MyDiamondPresenter_Factory.create(MembersInjectors.noOp(), dataManagerProvider);

        this.myDiamondActivityMembersInjector =
                MyDiamondActivity_MembersInjector.create(myDiamondPresenterProvider);

        // Built before myAttentionPresenterProvider because that factory takes it. It carries an
        // ApiGlobalUtil from apiGlobalUtilProvider into the presenter's members.
        this.myAttentionPresenterMembersInjector =
                MyAttentionPresenter_MembersInjector.create(apiGlobalUtilProvider);

        // Unlike every other presenter factory in this class, this one receives a real
        // MembersInjector instead of MembersInjectors.noOp().
        this.myAttentionPresenterProvider =
                MyAttentionPresenter_Factory.create(
                        myAttentionPresenterMembersInjector, dataManagerProvider);

        this.myAttentionActivityMembersInjector =
                MyAttentionActivity_MembersInjector.create(myAttentionPresenterProvider);

        this.myFansPresenterProvider =
                MyFansPresenter_Factory.create(MembersInjectors.noOp(), dataManagerProvider);

        // MyFansActivity gets ApiGlobalUtil directly, while MyAttentionActivity receives it only
        // through its presenter's injector.
        this.myFansActivityMembersInjector =
                MyFansActivity_MembersInjector.create(myFansPresenterProvider, apiGlobalUtilProvider);

        this.othersHomepagePresenterProvider =
                OthersHomepagePresenter_Factory.create(MembersInjectors.noOp(), dataManagerProvider);

        // UserPhotoDialog needs only the module Context and is consumed by OthersHomepageActivity
        // alone.
        this.userPhotoDialogProvider =
                UserPhotoDialog_Factory.create(MembersInjectors.noOp(), provideContextProvider);

        // OthersHomepageActivity takes five providers: presenter, ApiGlobalUtil, level helper,
        // shared popup and photo dialog, all assigned above.
        this.othersHomepageActivityMembersInjector =
                OthersHomepageActivity_MembersInjector.create(
                        othersHomepagePresenterProvider,
                        apiGlobalUtilProvider,
                        levelHelperProvider,
                        provideSharePopupWindowProvider,
                        userPhotoDialogProvider);

        this.applyAnchorPresenterProvider =
                ApplyAnchorPresenter_Factory.create(MembersInjectors.noOp(), dataManagerProvider);

        this.applyAnchorActivityMembersInjector =
                ApplyAnchorActivity_MembersInjector.create(applyAnchorPresenterProvider);

        // Built from apiGlobalUtilProvider alone; no presenter provider exists for this activity.
        this.rankingListActivityMembersInjector =
                RankingListActivity_MembersInjector.create(apiGlobalUtilProvider);

        this.noanchorPresenterProvider =
                NoanchorPresenter_Factory.create(MembersInjectors.noOp(), dataManagerProvider);

        this.noanchorActivityMembersInjector =
                NoanchorActivity_MembersInjector.create(noanchorPresenterProvider);

        this.guardPresenterProvider =
                GuardPresenter_Factory.create(MembersInjectors.noOp(), dataManagerProvider);

        this.guardActivityMembersInjector =
                GuardActivity_MembersInjector.create(guardPresenterProvider);

        this.exchangeCoinPresenterProvider =
                ExchangeCoinPresenter_Factory.create(
                        MembersInjectors.noOp(), dataManagerProvider);

        this.exchangeCoinActivityMembersInjector =
                ExchangeCoinActivity_MembersInjector.create(exchangeCoinPresenterProvider);

        this.editUserInfoPresenterProvider =
                EditUserInfoPresenter_Factory.create(MembersInjectors.noOp(), dataManagerProvider);

        this.editUserInfoActivityMembersInjector =
                EditUserInfoActivity_MembersInjector.create(editUserInfoPresenterProvider);

        this.blacklistPresenterProvider =
                BlacklistPresenter_Factory.create(
                        MembersInjectors.noOp(), dataManagerProvider);

        this.blacklistActivityMembersInjector =
                BlacklistActivity_MembersInjector.create(
                        blacklistPresenterProvider, apiGlobalUtilProvider);

        this.modifyPresenterProvider =
                ModifyPresenter_Factory.create(MembersInjectors.noOp(), dataManagerProvider);

        // Adapter over getSensitiveUtil with the same null check; created right before
        // ModifyActivity's injector, its only consumer.
        this.sensitiveUtilProvider =
                new Factory<SensitiveUtil>() {
                    private final ApplicationComponent applicationComponent =
                            builder.applicationComponent;

                    @Override
                    public SensitiveUtil get() {
                        return Preconditions.checkNotNull(
                                applicationComponent.getSensitiveUtil(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };

        this.modifyActivityMembersInjector =
                ModifyActivity_MembersInjector.create(modifyPresenterProvider, sensitiveUtilProvider);

        this.userAgreementPresenterProvider =
                UserAgreementPresenter_Factory.create(MembersInjectors.noOp(), dataManagerProvider);

        this.userAgreementActivityMembersInjector =
                UserAgreementActivity_MembersInjector.create(userAgreementPresenterProvider);

        this.forgotPswPresenterProvider =
                ForgotPswPresenter_Factory.create(MembersInjectors.noOp(), dataManagerProvider);

        this.forgotPswActivityMembersInjector =
                ForgotPswActivity_MembersInjector.create(forgotPswPresenterProvider);

        // The forgotten-password fragments each get their own presenter. FindPswVeriCodePresenter
        // goes to ForgotPswGetVeriCodeFrm, ForgotPswInputVeriCodePresenter to
        // ForgotPswInputVeriCodeFrm and FinishFindPswPresenter to ForgotPswFinishFrm.
        this.findPswVeriCodePresenterProvider =
                FindPswVeriCodePresenter_Factory.create(
                        MembersInjectors.noOp(), dataManagerProvider);

        this.forgotPswGetVeriCodeFrmMembersInjector =
                ForgotPswGetVeriCodeFrm_MembersInjector.create(findPswVeriCodePresenterProvider);

        this.forgotPswInputVeriCodePresenterProvider =
                ForgotPswInputVeriCodePresenter_Factory.create(
                        MembersInjectors.noOp(), dataManagerProvider);

        this.forgotPswInputVeriCodeFrmMembersInjector =
                ForgotPswInputVeriCodeFrm_MembersInjector.create(
                        forgotPswInputVeriCodePresenterProvider);

        this.finishFindPswPresenterProvider =
                FinishFindPswPresenter_Factory.create(
                        MembersInjectors.noOp(), dataManagerProvider);

        this.forgotPswFinishFrmMembersInjector =
                ForgotPswFinishFrm_MembersInjector.create(finishFindPswPresenterProvider);

        this.publishPrevuePresenterProvider =
                PublishPrevuePresenter_Factory.create(MembersInjectors.noOp(), dataManagerProvider);

        this.publishPrevueActivityMembersInjector =
                PublishPrevueActivity_MembersInjector.create(publishPrevuePresenterProvider);

        this.publishLivingPresenterProvider =
                PublishLivingPresenter_Factory.create(MembersInjectors.noOp(), dataManagerProvider);

        this.publishLivingActivityMembersInjector =
                PublishLivingActivity_MembersInjector.create(publishLivingPresenterProvider);

        this.endLivePresenterProvider =
                EndLivePresenter_Factory.create(MembersInjectors.noOp(), dataManagerProvider);

        this.endliveActivityMembersInjector =
                EndliveActivity_MembersInjector.create(endLivePresenterProvider);

        this.payPresenterProvider =
                PayPresenter_Factory.create(MembersInjectors.noOp(), dataManagerProvider);

        this.payActivityMembersInjector = PayActivity_MembersInjector.create(payPresenterProvider);

        // Last assignment in initialize, yet read only by OptCityActivity's injector in
        // initialize2. That is one reason initialize must run first.
        this.optCityAdapterProvider =
                OptCityAdapter_Factory.create(MembersInjectors.noOp(), provideContextProvider);
    }

    /**
     * Continues the wiring. It reads only fields set earlier in this method or in initialize, such
     * as dataManagerProvider, greenDaoHelperProvider, optCityAdapterProvider,
     * apiGlobalUtilProvider and loadingDialogProvider.
     */
    private void initialize2(final Builder builder) {
        // Like ChatPresenter, this presenter takes GreenDaoHelper as well as DataManager, both
        // assigned in initialize.
        this.optCityPresenterProvider =
                OptCityPresenter_Factory.create(
                        MembersInjectors.noOp(), dataManagerProvider, greenDaoHelperProvider);

        // The adapter, built from the module Context, is passed first and the presenter second;
        // their order follows OptCityActivity_MembersInjector.create.
        this.optCityActivityMembersInjector =
                OptCityActivity_MembersInjector.create(
                        optCityAdapterProvider, optCityPresenterProvider);

        this.rankingPresenterProvider =
                RankingPresenter_Factory.create(MembersInjectors.noOp(), dataManagerProvider);

        // RankingFragment gets ApiGlobalUtil besides its presenter, while RankingListActivity gets
        // ApiGlobalUtil alone.
        this.rankingFragmentMembersInjector =
                RankingFragment_MembersInjector.create(rankingPresenterProvider, apiGlobalUtilProvider);

        this.feedbackPresenterProvider =
                FeedbackPresenter_Factory.create(MembersInjectors.noOp(), dataManagerProvider);

        this.feedbackActivityMembersInjector =
                FeedbackActivity_MembersInjector.create(feedbackPresenterProvider);

        this.qQSharePresenterProvider =
                QQSharePresenter_Factory.create(MembersInjectors.noOp(), dataManagerProvider);

        this.qQShareActivityMembersInjector =
                QQShareActivity_MembersInjector.create(qQSharePresenterProvider);

        this.contactUsPresenterProvider =
                ContactUsPresenter_Factory.create(MembersInjectors.noOp(), dataManagerProvider);

        this.contactUsActivityMembersInjector =
                ContactUsActivity_MembersInjector.create(contactUsPresenterProvider);

        this.helpPresenterProvider =
                HelpPresenter_Factory.create(MembersInjectors.noOp(), dataManagerProvider);

        this.helpActivityMembersInjector = HelpActivity_MembersInjector.create(helpPresenterProvider);

        this.recordPresenterProvider =
                RecordPresenter_Factory.create(MembersInjectors.noOp(), dataManagerProvider);

        this.recordFragmentMembersInjector =
                RecordFragment_MembersInjector.create(recordPresenterProvider);

        // The three live chat fragments create no presenters of their own. LiveChatMsgFragment
        // reuses myMessagePresenterProvider, LiveChatSysFragment sysMsgPresenterProvider and
        // LiveChatInFragment chatPresenterProvider, all assigned in initialize.
        this.liveChatMsgFragmentMembersInjector =
                LiveChatMsgFragment_MembersInjector.create(myMessagePresenterProvider);

        this.liveChatSysFragmentMembersInjector =
                LiveChatSysFragment_MembersInjector.create(sysMsgPresenterProvider);

        this.liveChatInFragmentMembersInjector =
                LiveChatInFragment_MembersInjector.create(chatPresenterProvider);

        // ConfigDialog needs only the module Context and goes solely to GiftPanelFragment.
        this.configDialogProvider =
                ConfigDialog_Factory.create(MembersInjectors.noOp(), provideContextProvider);

        this.giftPanelFragmentMembersInjector =
                GiftPanelFragment_MembersInjector.create(configDialogProvider);

        this.homePresenterProvider =
                HomePresenter_Factory.create(MembersInjectors.noOp(), dataManagerProvider);

        // HomeActivity reuses loadingDialogProvider and giftNewDialogProvider from initialize
        // alongside its own presenter.
        this.homeActivityMembersInjector =
                HomeActivity_MembersInjector.create(
                        homePresenterProvider, loadingDialogProvider, giftNewDialogProvider);

        this.gamePresenterProvider =
                GamePresenter_Factory.create(MembersInjectors.noOp(), dataManagerProvider);

        // GameFragment uses this Context-built adapter, while MainActivity and AnchorFragment use
        // the module-provided LiveRefreshAdapter.
        this.gameLiveRefreshAdapterProvider =
                GameLiveRefreshAdapter_Factory.create(MembersInjectors.noOp(), provideContextProvider);

        // GameFragment takes six providers, including the shared popup, loading dialog, gift
        // animation helper and sound pool helper, all set in initialize.
        this.gameFragmentMembersInjector =
                GameFragment_MembersInjector.create(
                        gamePresenterProvider,
                        provideSharePopupWindowProvider,
                        loadingDialogProvider,
                        provideIGiftAnimHelperProvider,
                        soundPoolHelperProvider,
                        gameLiveRefreshAdapterProvider);

        this.anchorPresenterProvider =
                AnchorPresenter_Factory.create(MembersInjectors.noOp(), dataManagerProvider);

        // AnchorFragment shares the module popup, live refresh adapter and loading dialog with
        // MainActivity, plus its own presenter.
        this.anchorFragmentMembersInjector =
                AnchorFragment_MembersInjector.create(
                        anchorPresenterProvider,
                        provideSharePopupWindowProvider,
                        provideLiveRefreshAdapterProvider,
                        loadingDialogProvider);

        this.rechargeCoinPresenterProvider =
                RechargeCoinPresenter_Factory.create(
                        MembersInjectors.noOp(), dataManagerProvider);

        this.rechargeCoinActivityMembersInjector =
                RechargeCoinActivity_MembersInjector.create(rechargeCoinPresenterProvider);
    }

    /**
     * Each inject overload hands its argument to the injector stored for that exact type. Java
     * picks the overload by the argument's declared type, so the caller must pass a reference
     * typed as the concrete screen class.
     */
    @Override
    public void inject(MainActivity activity) {
        mainActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void inject(LoginActivity activity) {
        loginActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void inject(PhoneLoginActivity activity) {
        phoneLoginActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void inject(RegisterActivity activity) {
        registerActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void inject(RegGetVeriCodeFragment fragment) {
        regGetVeriCodeFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public void inject(InputVericodeFragment fragment) {
        inputVericodeFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public void inject(FinishRegFragment fragment) {
        finishRegFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public void inject(SearchActivity activity) {
        searchActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void inject(ChatActivity activity) {
        chatActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void inject(MyMessageActivity activity) {
        myMessageActivityMembersInjector.injectMembers(activity);
    }

    /**
     * LiveActivity receives its presenter and the live helper from the module.
     */
    @Override
    public void inject(LiveActivity activity) {
        liveActivityMembersInjector.injectMembers(activity);
    }

    /**
     * Fills all eleven LiveFragment dependencies in one call.
     */
    @Override
    public void inject(LiveFragment fragment) {
        liveFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public void inject(PlayerActivity activity) {
        playerActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void inject(SystemMsgActivity activity) {
        systemMsgActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void inject(MyHomepageActivity activity) {
        myHomepageActivityMembersInjector.injectMembers(activity);
    }

    /**
     * SettingActivity receives presenter, click tools and both gift dialogs.
     */
    @Override
    public void inject(SettingActivity activity) {
        settingActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void inject(MyBalaceActivity activity) {
        myBalaceActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void inject(MyDiamondActivity activity) {
        myDiamondActivityMembersInjector.injectMembers(activity);
    }

    /**
     * The presenter handed over comes from the factory given myAttentionPresenterMembersInjector
     * rather than noOp.
     */
    @Override
    public void inject(MyAttentionActivity activity) {
        myAttentionActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void inject(MyFansActivity activity) {
        myFansActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void inject(OthersHomepageActivity activity) {
        othersHomepageActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void inject(ApplyAnchorActivity activity) {
        applyAnchorActivityMembersInjector.injectMembers(activity);
    }

    /**
     * Only ApiGlobalUtil is supplied; no presenter is injected here.
     */
    @Override
    public void inject(RankingListActivity activity) {
        rankingListActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void inject(NoanchorActivity activity) {
        noanchorActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void inject(GuardActivity activity) {
        guardActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void inject(ExchangeCoinActivity activity) {
        exchangeCoinActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void inject(EditUserInfoActivity activity) {
        editUserInfoActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void inject(BlacklistActivity activity) {
        blacklistActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void inject(ModifyActivity activity) {
        modifyActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void inject(UserAgreementActivity activity) {
        userAgreementActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void inject(ForgotPswActivity activity) {
        forgotPswActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void inject(ForgotPswGetVeriCodeFrm frm) {
        forgotPswGetVeriCodeFrmMembersInjector.injectMembers(frm);
    }

    @Override
    public void inject(ForgotPswInputVeriCodeFrm frm) {
        forgotPswInputVeriCodeFrmMembersInjector.injectMembers(frm);
    }

    @Override
    public void inject(ForgotPswFinishFrm frm) {
        forgotPswFinishFrmMembersInjector.injectMembers(frm);
    }

    @Override
    public void inject(PublishPrevueActivity activity) {
        publishPrevueActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void inject(PublishLivingActivity activity) {
        publishLivingActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void inject(EndliveActivity activity) {
        endliveActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void inject(PayActivity activity) {
        payActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void inject(OptCityActivity activity) {
        optCityActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void inject(RankingFragment fragment) {
        rankingFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public void inject(FeedbackActivity activity) {
        feedbackActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void inject(QQShareActivity activity) {
        qQShareActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void inject(ContactUsActivity activity) {
        contactUsActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void inject(HelpActivity activity) {
        helpActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void inject(RecordFragment fragment) {
        recordFragmentMembersInjector.injectMembers(fragment);
    }

    /**
     * Receives a provider shared with MyMessageActivity.
     */
    @Override
    public void inject(LiveChatMsgFragment fragment) {
        liveChatMsgFragmentMembersInjector.injectMembers(fragment);
    }

    /**
     * Receives a provider shared with SystemMsgActivity.
     */
    @Override
    public void inject(LiveChatSysFragment fragment) {
        liveChatSysFragmentMembersInjector.injectMembers(fragment);
    }

    /**
     * Receives a provider shared with ChatActivity.
     */
    @Override
    public void inject(LiveChatInFragment fragment) {
        liveChatInFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public void inject(GiftPanelFragment fragment) {
        giftPanelFragmentMembersInjector.injectMembers(fragment);
    }

    /**
     * No injector field exists for GiftListFragment. A noOp injector is used, so this call leaves
     * the fragment unchanged.
     */
    @Override
    public void inject(GiftListFragment fragment) {
        MembersInjectors.<GiftListFragment>noOp().injectMembers(fragment);
    }

    @Override
    public void inject(HomeActivity activity) {
        homeActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void inject(GameFragment fragment) {
        gameFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public void inject(AnchorFragment fragment) {
        anchorFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public void inject(RechargeCoinActivity activity) {
        rechargeCoinActivityMembersInjector.injectMembers(activity);
    }

    /**
     * Collects the two inputs the component needs. Setters reject null immediately and build()
     * rejects any that were never set, so a built component always has both.
     */
    public static final class Builder {
        /**
         * Passed to every ActivityModule factory during initialize.
         */
        private ActivityModule activityModule;

        /**
         * Read by initialize as each application-level Factory adapter is created; each adapter
         * keeps its own copy of the reference.
         */
        ApplicationComponent applicationComponent;

        /**
         * Private, so newBuilder() is the only way to obtain a Builder.
         */
        private Builder() {
        }

        /**
         * Checks the module first. For example, a Builder given only setApplicationComponent fails
         * here with the ActivityModule message, and one given neither also reports the module.
         */
        public ActivityComponent build() {
            if (activityModule == null) {
                throw new IllegalStateException(
                        ActivityModule.class.getCanonicalName() + " must be set");
            }
            if (applicationComponent == null) {
                throw new IllegalStateException(
                        ApplicationComponent.class.getCanonicalName() + " must be set");
            }
            // Each build() creates a new component with a new set of providers. Two calls on one
            // Builder yield two independent graphs that share only the module and application
            // component objects.
            return new DaggerActivityComponent(this);
        }

        public Builder setActivityModule(ActivityModule activityModule) {
            // checkNotNull throws NullPointerException at once, so a null module fails at the
            // setter rather than in build().
            this.activityModule = Preconditions.checkNotNull(activityModule);
            return this;
        }

        /**
         * Same null rule as setActivityModule; returns this so the calls can be chained before
         * build().
         */
        public Builder setApplicationComponent(ApplicationComponent applicationComponent) {
            this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
            return this;
        }
    }
}
