/*
 * Lists the screen layouts, each with a display label that toString returns. isAnyLandscape
 * matches only REGULAR_LANDSCAPE, and isAnyPortrait matches the two concrete portrait values, so
 * ANY and ANY_PORTRAIT satisfy neither check.
 */
package com.melsaro.mobilepoker.ui.stockUI;

public enum ScreenOrientation {
	ANY("Any orientation"), ANY_PORTRAIT("Any portrait orientation"), REGULAR_LANDSCAPE("Landscape regular"),
	REGULAR_PORTRAIT("Portrait regular"), BIG_CHIP_PORTRAIT("Portrait big chip");
	
	private String name;	

	private ScreenOrientation(String name) {
		this.name = name;
	}

	public boolean isAnyLandscape(){
		return this.equals(REGULAR_LANDSCAPE);
	}

	public boolean isAnyPortrait(){
		// ANY_PORTRAIT returns false here; only REGULAR_PORTRAIT and BIG_CHIP_PORTRAIT count.
		return this.equals(REGULAR_PORTRAIT) || this.equals(BIG_CHIP_PORTRAIT);
	}

	public boolean isRegularLandscape(){
		return this == REGULAR_LANDSCAPE;
	}

	public boolean isRegularPortrait(){
		return this == REGULAR_PORTRAIT;
	}

	public boolean isBigChipPortrait(){
		return this == BIG_CHIP_PORTRAIT;
	}
	
	@Override
	public String toString() {
		return name;
	}
}
