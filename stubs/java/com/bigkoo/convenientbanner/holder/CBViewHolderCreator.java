package com.bigkoo.convenientbanner.holder;

/** Stand-in for ConvenientBanner's holder factory: one holder a page. */
public interface CBViewHolderCreator<H> {
    H createHolder();
}
