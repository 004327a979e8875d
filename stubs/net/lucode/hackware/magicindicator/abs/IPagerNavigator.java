/* Stand-in for MagicIndicator (net.lucode.hackware.magicindicator, not served here): what a MagicIndicator shows. */
package net.lucode.hackware.magicindicator.abs;

public interface IPagerNavigator {

    void onAttachToMagicIndicator();

    void onPageSelected(int position);
}
