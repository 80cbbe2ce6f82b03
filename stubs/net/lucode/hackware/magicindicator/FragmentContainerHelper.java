// Small replacement for the MagicIndicator library's FragmentContainerHelper: moves a
// MagicIndicator's selection to a tab when there is no ViewPager to drive it.
package net.lucode.hackware.magicindicator;

import android.support.v4.view.ViewPager;

public class FragmentContainerHelper {

    private final MagicIndicator mMagicIndicator;

    public FragmentContainerHelper(MagicIndicator magicIndicator) {
        mMagicIndicator = magicIndicator;
    }

    public void handlePageSelected(int selectedIndex) {
        mMagicIndicator.onPageSelected(selectedIndex);
        mMagicIndicator.onPageScrolled(selectedIndex, 0f, 0);
        mMagicIndicator.onPageScrollStateChanged(ViewPager.SCROLL_STATE_IDLE);
    }
}
