/*
 * Holds lobby table filter choices, sent with Jackson under capitalized JSON names and also
 * Serializable. Variant, speed, stake and limit are each a list in which null or empty means
 * "any", which matches every value. Each setter stores a single value, or clears the list when
 * given that category's ANY sentinel, and the matching getter returns the first element or the
 * sentinel. getResIdForFilterValue maps a value within a category to its display string.
 */
package com.melsaro.mobilepoker.ui.lobby;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.ui.pokerTable.data.TableType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Filters implements Serializable {
	/**
	 * Stake values 1 to 4 share numbers with other categories, such as FILTER_LIMIT_NO and
	 * FILTER_SPEED_NORMAL both being 1, so a value only has meaning together with its category.
	 */
	public static final int FILTER_STAKE_MICRO = 1;
	public static final int FILTER_STAKE_LOW = 2;
	public static final int FILTER_STAKE_MED = 3;
	public static final int FILTER_STAKE_HIGH = 4;
	public static final int FILTER_LIMIT_NO = 1;						/* no limit table */
	public static final int FILTER_LIMIT_POT = 2;						/* pot limit table */
	public static final int FILTER_LIMIT_FIXED = 4;					/* fixed-limit table */
	public static final int FILTER_VARIANT_OMAHA7 = 24;				/* omaha7 game table */
	public static final int FILTER_VARIANT_RAZZ = 25;					/* razz game table */
	public static final int FILTER_VARIANT_TEXAS_HOLDEM = 1;		/* texas holdem game table */
	public static final int FILTER_VARIANT_OMAHA = 10;				    /* omaha game table */
	public static final int FILTER_VARIANT_SEVEN_STUD = 20;			/* seven stud game table */
	public static final int FILTER_VARIANT_SEVEN_STUD_HI_LO = 21;	/* seven stud hi/lo game table */
	public static final int FILTER_VARIANT_OMAHA_HI_LO = 11;		    /* omaha hi/lo game table */
	public static final int FILTER_VARIANT_OMAHA5_HI_LO = 13;		/* omaha 5 cards hi/lo game table */
	public static final int FILTER_VARIANT_OMAHA5 = 12;				/* omaha 5 cards game table */
	public static final int FILTER_VARIANT_OMAHA6 = 14;				/* omaha 6 cards game table */
	public static final int FILTER_VARIANT_TRI_OMAHA = 15;			/* triple omaha game table */
	public static final int FILTER_VARIANT_OMAHA_CAP = 16;			/* omaha with cap game table */
	public static final int FILTER_VARIANT_BADUGI = 18;				/* badugi game table */
	public static final int FILTER_VARIANT_BADEUCEY = 19;			/* badeucey game table */
	public static final int FILTER_VARIANT_MIX_TABLE = 100;			/* mix table */
	public static final int FILTER_SPEED_FAST = 2;					    /* fast table */
	public static final int FILTER_SPEED_NORMAL = 1;					/* normal table */
	/**
	 * The negative ANY sentinels differ from every positive value, and setters compare against
	 * them to clear a category.
	 */
	public static final int FILTER_VARIANT_ANY = -92;
	public static final int FILTER_SPEED_ANY = -99;
	public static final int FILTER_STAKE_ANY = -91;
	public static final int FILTER_LIMIT_ANY = -98;
	public static final int FILTER_VARIANT_2_7_TRIPLE_DRAW = 17;
	public static final int FILTER_VARIANT_TEXAS_HOLDEM_ROCK = 2;
	public static final int FILTER_VARIANT_TEXAS_HOLDEM_CAP = 3;

	/**
	 * Category ids passed as the second argument of getResIdForFilterValue.
	 */
	public static final int STAKE_ID = 2;
	public static final int LIMIT_ID = 0;
	public static final int VARIANT_ID = 4;
	public static final int SPEED_ID = 1;
	public static final int PRIVACY_ID = 3;

	@JsonProperty("Variants")
	private List<Integer> variants;
	@JsonProperty("Speeds")
	private List<Integer> speeds;
	@JsonProperty("Stakes")
	private List<Integer> stakes;
	@JsonProperty("Limits")
	private List<Integer> limits;
	@JsonProperty("NbSeats")
	private List<Integer> numberOfSeats;
	@JsonProperty("ShowPrivate")
	private boolean showPrivate;
	@JsonProperty("HideEmpty")
	private boolean hideEmpty;
	@JsonProperty("HideFull")
	private boolean hideFull;
    /**
     * Set from TableType.getValue in the constructor and left untouched by resetFilter.
     */
    @JsonProperty("TableType")
	private int tableType;

	public Filters(TableType type) {
		tableType = type.getValue();
	}

	public boolean isHideFull() {
		return hideFull;
	}

	public void setHideFull(boolean hideFull) {
		this.hideFull = hideFull;
	}

	public boolean isHideEmpty() {
		return hideEmpty;
	}

	public void setHideEmpty(boolean hideEmpty) {
		this.hideEmpty = hideEmpty;
	}

	public boolean isShowPrivate() {
		return showPrivate;
	}

	public void setShowPrivate(boolean showPrivate) {
		this.showPrivate = showPrivate;
	}

	@JsonIgnore
	public boolean isAnyLimit() {
		return limits == null || limits.isEmpty();
	}

	@JsonIgnore
	public boolean isAnySpeed() {
		return speeds == null || speeds.isEmpty();
	}

	@JsonIgnore
	public boolean isAnyStake() {
		return stakes == null || stakes.isEmpty();
	}

	@JsonIgnore
	public boolean isAnyVariant() {
		return variants == null || variants.isEmpty();
	}

	/**
	 * Any-match wins first; for example, with limits null, isLimit(FILTER_LIMIT_POT) is true, and
	 * with limits [1] it is false. The int is boxed to Integer, so contains compares by value.
	 */
	public boolean isLimit(int limit) {
		if (isAnyLimit()) {
			return true;
		} else {
            return limits.contains(limit);
		}
	}

	public boolean isVariant(int variant) {
		if (isAnyVariant()) {
			return true;
		} else {
            return variants.contains(variant);
		}
	}

	public boolean isSpeed(int speed) {
		if (isAnySpeed()) {
			return true;
		} else {
            return speeds.contains(speed);
		}
	}

	/**
	 * Replaces the whole list with one element, dropping any others, such as several values read
	 * from JSON; setLimit(FILTER_LIMIT_ANY) sets null, so getLimit then returns -98.
	 */
	public void setLimit(int limit) {
		if (limit == FILTER_LIMIT_ANY) {
            limits = null;
		} else {
            limits = new ArrayList<>();
            limits.add(limit);
		}
	}

	public int getLimit() {
		// Null and empty both map to the sentinel, and only the first entry is returned when a
		// list holds several.
		if (limits == null || limits.size() == 0) {
			return FILTER_LIMIT_ANY;
		} else {
			return limits.get(0);
		}
	}

	public void setSpeed(int speed) {
		if (speed == FILTER_SPEED_ANY) {
            speeds = null;
		} else {
            speeds = new ArrayList<>();
            speeds.add(speed);
		}
	}

	public int getSpeed() {
		if (speeds == null || speeds.size() == 0) {
			return FILTER_SPEED_ANY;
		} else {
			return speeds.get(0);
		}
	}

	public void setStake(int stake) {
		if (stake == FILTER_STAKE_ANY) {
            stakes = null;
		} else {
            stakes = new ArrayList<>();
            stakes.add(stake);
		}
	}

	public int getStake() {
		if (stakes == null || stakes.size() == 0) {
			return FILTER_STAKE_ANY;
		} else {
			return stakes.get(0);
		}
	}

	public void setVariant(int variant) {
		if (variant == FILTER_VARIANT_ANY) {
            variants = null;
		} else {
            variants = new ArrayList<>();
            variants.add(variant);
		}
	}

	public int getVariant() {
        if (variants == null || variants.size() == 0) {
			return FILTER_VARIANT_ANY;
		} else {
			return variants.get(0);
		}
	}

    public void setTableType(int tableType) {
        this.tableType = tableType;
    }

    public int getTableType() {
        return tableType;
    }

    /**
     * Clears every choice, including seat counts and the hide flags, but keeps tableType.
     */
    public void resetFilter() {
		limits = null;
		variants = null;
		speeds = null;
		stakes = null;
		numberOfSeats = null;
		showPrivate = false;
        hideEmpty = false;
        hideFull = false;
	}

	/**
	 * Only variant, speed, limit, stake and showPrivate are counted; a filter with just hideFull,
	 * hideEmpty or seat counts set returns false.
	 */
	public boolean isAnyFilterActive() {
		if (!isAnyVariant()) {
			return true;
		}
		if (!isAnySpeed()) {
			return true;
		}
		if (!isAnyLimit()) {
			return true;
		}
		if (!isAnyStake()) {
			return true;
		}
		if (showPrivate) {
			return true;
		}
		return false;
	}

	// Maps a filter value of the given filter category to its display string resource
	public static int getResIdForFilterValue(int filterId, int id) {
		// The category id is the second argument and picks the inner switch; for example, value 2
		// gives pot_limit under LIMIT_ID but low under STAKE_ID.
		switch (id) {
			case STAKE_ID:
				switch (filterId) {
					case FILTER_STAKE_MICRO:
						return R.string.micro;
					case FILTER_STAKE_LOW:
						return R.string.low;
					case FILTER_STAKE_MED:
						return R.string.medium;
					case FILTER_STAKE_HIGH:
						return R.string.high;
				}
				// An unmatched value breaks out of the category and falls to the "any" string at
				// the end.
				break;
			case LIMIT_ID:
				switch (filterId) {
					case FILTER_LIMIT_NO:
						return R.string.no_limit;
					case FILTER_LIMIT_POT:
						return R.string.pot_limit;
					case FILTER_LIMIT_FIXED:
						return R.string.fixed_limit;
				}
				break;
			case VARIANT_ID:
				switch (filterId) {
					case FILTER_VARIANT_TEXAS_HOLDEM:
						return R.string.hold_em;
					case FILTER_VARIANT_TEXAS_HOLDEM_ROCK:
						return R.string.hold_em_rock;
					case FILTER_VARIANT_TEXAS_HOLDEM_CAP:
						return R.string.hold_em_cap;
					case FILTER_VARIANT_OMAHA:
						return R.string.omaha;
					case FILTER_VARIANT_OMAHA_HI_LO:
						return R.string.omaha_hi_lo;
					case FILTER_VARIANT_OMAHA5:
						return R.string.omaha5;
					case FILTER_VARIANT_OMAHA5_HI_LO:
						return R.string.omaha5_hi_lo;
					case FILTER_VARIANT_OMAHA6:
						return R.string.omaha6;
					case FILTER_VARIANT_TRI_OMAHA:
						return R.string.tri_omaha;
					case FILTER_VARIANT_OMAHA_CAP:
						return R.string.omaha_cap;
					case FILTER_VARIANT_2_7_TRIPLE_DRAW:
						return R.string.triple_draw_2_7;
					case FILTER_VARIANT_BADUGI:
						return R.string.badugi;
					case FILTER_VARIANT_BADEUCEY:
						return R.string.badeucey;
					case FILTER_VARIANT_SEVEN_STUD:
						return R.string.seven_stud;
					case FILTER_VARIANT_SEVEN_STUD_HI_LO:
						return R.string.seven_stud_hi_lo;
					case FILTER_VARIANT_OMAHA7:
						return R.string.omaha7;
					case FILTER_VARIANT_RAZZ:
						return R.string.razz;
                    case FILTER_VARIANT_MIX_TABLE:
                        return R.string.mix_table;
				}
				break;
			case SPEED_ID:
				switch (filterId) {
					case FILTER_SPEED_NORMAL:
						return R.string.normal;
					case FILTER_SPEED_FAST:
						return R.string.fast;
				}
				break;
			case PRIVACY_ID:
				// Privacy never falls through: 0 gives public, and every other value, negatives
				// included, gives private.
				if (filterId == 0) {
					return R.string.public_word;
				}
				return R.string.private_word;
		}

		// Returned for unknown category ids and for unmatched values in the four nested switches;
		// for example, (FILTER_STAKE_ANY, STAKE_ID) yields any.
		return R.string.any;
	}
}
