/*
 * Concrete subclass of the abstract RecentTableHolderFactory with no overrides, so it keeps the
 * default header layout and all three view types.
 */
package com.melsaro.mobilepoker.ui.recentTableBar;

public class CustomizedRecentTableHolderFactory extends RecentTableHolderFactory {
}
