// Stand-in for BadgeView (q.rorbin.badgeview), which Maven Central does not serve: a number badge bound to a view.
package q.rorbin.badgeview;

import android.view.View;

public interface Badge {
    /** Shows the number over the target's top right corner; 0 hides the badge. */
    Badge setBadgeNumber(int badgeNum);

    int getBadgeNumber();

    Badge bindTarget(View view);
}
