package com.ixdaren.mibo.ui.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.ixdaren.mibo.R;
import com.ixdaren.mibo.base.BaseFragment;

/**
 * The live room's message panel: private conversations and system messages in two pages, and a
 * close control. Opening a conversation is handed to the room through onJump.
 */
public class LiveChatFragment extends BaseFragment {

    /**
     * onClean: the panel is to be closed; onJump: a conversation was picked (nick name, Hyphenate
     * user name, user id).
     */
    public interface OnDissmissListener {
        void onClean();

        void onJump(String nick, String hx, String userId);
    }

    /**
     * Only passed on to the system page.
     */
    private boolean anchor;
    private OnDissmissListener dismissListener;

    public static LiveChatFragment newInstance(boolean anchor) {
        LiveChatFragment fragment = new LiveChatFragment();
        fragment.anchor = anchor;
        return fragment;
    }

    /**
     * The listener may stay null; every use checks it first.
     */
    public void setOnDismissListener(OnDissmissListener listener) {
        this.dismissListener = listener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_live_chat;
    }

    @Override
    protected void initView() {
        // A conversation picked on the message page is passed up unchanged.
        LiveChatMsgFragment msgFragment = LiveChatMsgFragment.newInstance();
        msgFragment.setJumpToListener(new LiveChatMsgFragment.JumpToListener() {
            @Override
            public void onJump(String nick, String hx, String userId) {
                if (dismissListener != null) {
                    dismissListener.onJump(nick, hx, userId);
                }
            }
        });
        // Leaving the room from a system message breaks the anchor's stream, so the anchor is
        // asked first.
        final Fragment[] pages = {msgFragment, LiveChatSysFragment.newInstance(anchor)};
        final ViewPager pager = (ViewPager) getView().findViewById(R.id.live_chat_pager);
        // The pages are nested fragments, so they belong to the child fragment manager.
        pager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Returns the same instances every time. The adapter only asks for a page that is
                // not already in the manager.
                return pages[position];
            }

            @Override
            public int getCount() {
                return pages.length;
            }
        });
        // Tab order must match the pages array: messages at 0, system at 1.
        getView().findViewById(R.id.live_chat_tab_msg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pager.setCurrentItem(0);
            }
        });
        getView().findViewById(R.id.live_chat_tab_sys).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pager.setCurrentItem(1);
            }
        });
        // Closing only tells the listener; this fragment does not remove itself.
        getView().findViewById(R.id.live_chat_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dismissListener != null) {
                    dismissListener.onClean();
                }
            }
        });
    }
}
