package com.ixdaren.mibo.ui.fragment;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;

class GuardFragment$2 implements OnLoadMoreListener {
  final GuardFragment fragment;

  GuardFragment$2(GuardFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onLoadMore() {
    // Ends the load-more spinner at once, since nothing is fetched.
    fragment.swipeToLoadLayout.setLoadingMore(false);
  }
}
