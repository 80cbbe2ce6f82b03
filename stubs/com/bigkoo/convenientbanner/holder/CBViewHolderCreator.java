// Small replacement for the ConvenientBanner library's holder.CBViewHolderCreator: makes one
// Holder for each banner page.
package com.bigkoo.convenientbanner.holder;

public interface CBViewHolderCreator<H> {

    H createHolder();
}
