// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator): the line/marker under the selected tab (the code's adapters give none).
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

/**
 * The library's interface also has onPositionDataProvide; this stub lacks it.
 */
public interface IPagerIndicator {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);
}
