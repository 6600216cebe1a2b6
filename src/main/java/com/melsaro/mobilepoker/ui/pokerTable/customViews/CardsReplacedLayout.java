/*
 * Shows the number of cards replaced in each of up to three rounds, separated by dividers, with
 * the latest played round in the active colour. A negative count marks a round as not played. The
 * view then hides that round's label and the divider before it, and highlights the highest round
 * that is still shown. The list overload fills missing rounds with ROUND_NOT_PLAYED before calling
 * the int version.
 */
package com.melsaro.mobilepoker.ui.pokerTable.customViews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.util.AndroidUtil;

import java.util.List;

public class CardsReplacedLayout extends LinearLayout {

    /**
     * Any negative value counts as not played, because the checks test for < 0.
     */
    private static final int ROUND_NOT_PLAYED = -1;
    private TextView cardReplacedTextView1;
    private TextView cardReplacedTextView2;
    private TextView cardReplacedTextView3;
    private View dividerView1;
    private View dividerView2;

    public CardsReplacedLayout(Context context) {
        super(context);
        initializeViews(context);
    }

    public CardsReplacedLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initializeViews(context);
    }

    public CardsReplacedLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initializeViews(context);
    }

    public CardsReplacedLayout(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
        initializeViews(context);
    }

    private void initializeViews(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.cards_replaced_layout, this);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        cardReplacedTextView1 = (TextView) findViewById(R.id.cardReplacedTextView1);
        cardReplacedTextView2 = (TextView) findViewById(R.id.cardReplacedTextView2);
        cardReplacedTextView3 = (TextView) findViewById(R.id.cardReplacedTextView3);
        dividerView1 = findViewById(R.id.dividerView1);
        dividerView2 = findViewById(R.id.dividerView2);
    }

    /**
     * Texts are set before visibility changes, so hidden labels still hold their negative numbers.
     * Every colour is reset to inactive first. The highlighted label is then chosen: the third if
     * round3 >= 0, otherwise the second if round2 >= 0, otherwise the first. For example, (2, 1,
     * -1, any) shows "2 | 1" with "1" active. With only the first round played, initRoundColor
     * false resets the colours again, so nothing is highlighted. When round3 >= 0, round2 is not
     * checked, so (1, -1, 0) shows all three labels.
     */
    public void setCardsReplaced(int round1, int round2, int round3, boolean initRoundColor) {
        cardReplacedTextView1.setText(String.valueOf(round1));
        cardReplacedTextView2.setText(String.valueOf(round2));
        cardReplacedTextView3.setText(String.valueOf(round3));
        resetTextColors();
        if (round3 < 0) {
            AndroidUtil.hideView(cardReplacedTextView3);
            AndroidUtil.hideView(dividerView2);

            if (round2 < 0) {
                AndroidUtil.hideView(cardReplacedTextView2);
                AndroidUtil.hideView(dividerView1);
                selectActiveTextView(cardReplacedTextView1);
                if (!initRoundColor) {
                    resetTextColors();
                }
            } else {
                AndroidUtil.showView(cardReplacedTextView2);
                AndroidUtil.showView(dividerView1);
                selectActiveTextView(cardReplacedTextView2);
            }
        } else {
            AndroidUtil.showView(cardReplacedTextView2);
            AndroidUtil.showView(dividerView1);
            AndroidUtil.showView(cardReplacedTextView3);
            AndroidUtil.showView(dividerView2);
            selectActiveTextView(cardReplacedTextView3);
        }
    }

    /**
     * An empty list gives three -1 values, which show only the first label with the text "-1".
     * Entries past the third are ignored. A null element throws NullPointerException when it is
     * unboxed.
     */
    public void setCardsReplaced(List<Integer> round, boolean initRoundColor) {
        setCardsReplaced(
                round.size() >= 1 ? round.get(0) : ROUND_NOT_PLAYED,
                round.size() >= 2 ? round.get(1) : ROUND_NOT_PLAYED,
                round.size() >= 3 ? round.get(2) : ROUND_NOT_PLAYED,
                initRoundColor
        );
    }

    private void selectActiveTextView(TextView textView) {
        textView.setTextColor(getResources().getColor(R.color.card_replaced_active_color));
    }


    /**
     * Public so callers can clear the highlight without changing the counts or visibility.
     */
    public void resetTextColors() {
        cardReplacedTextView1.setTextColor(getResources().getColor(R.color.card_replaced_inactive_color));
        cardReplacedTextView2.setTextColor(getResources().getColor(R.color.card_replaced_inactive_color));
        cardReplacedTextView3.setTextColor(getResources().getColor(R.color.card_replaced_inactive_color));
    }
}
