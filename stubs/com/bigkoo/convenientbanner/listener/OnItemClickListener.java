// Small replacement for the ConvenientBanner library's listener.OnItemClickListener: a tap on a
// banner page, with the page's index in the data list.
package com.bigkoo.convenientbanner.listener;

public interface OnItemClickListener {

    void onItemClick(int position);
}
