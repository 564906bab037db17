package com.ixdaren.mibo.ui.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.ixdaren.mibo.bean.GuardBean;
import com.ixdaren.mibo.listener.OnItemClickListener;
import com.ixdaren.mibo.ui.activity.MyHomepageActivity;
import com.ixdaren.mibo.ui.activity.OthersHomepageActivity;
import com.ixdaren.mibo.util.PreferencesUtil;

/**
 * Opens the user's own homepage when the tapped guard is the signed-in user, and the other user's
 * page otherwise.
 */
class GuardFragment$1 implements OnItemClickListener {
  final GuardFragment fragment;

  GuardFragment$1(GuardFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onItemClick(View view, int position) {
    Intent intent;
    // TextUtils.equals treats two null ids as equal, which would also open the user's own page.
    if (TextUtils.equals(PreferencesUtil.getInstance().getUser().getId(), ((GuardBean)fragment.guards.get(position)).getId())) {
      intent=new Intent(fragment.getContext(),MyHomepageActivity.class);
    }else {
      intent=new Intent(fragment.getContext(),OthersHomepageActivity.class);
      // Only the other user's page needs the userId extra.
      intent.putExtra("userId", ((GuardBean)fragment.guards.get(position)).getId());
    }
    fragment.startActivity(intent);
  }
}
