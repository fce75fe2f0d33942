// Stand-in for FlycoTabLayout (com.flyco.tablayout), which Maven Central does not serve: what a tab shows, its title
// and its icons (0 = no icon).
package com.flyco.tablayout.listener;

public interface CustomTabEntity {
    String getTabTitle();

    int getTabSelectedIcon();

    int getTabUnselectedIcon();
}
