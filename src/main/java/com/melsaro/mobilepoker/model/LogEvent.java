/*
 * Models one line of the table history and renders it as styled text. The event type picks a
 * localized verb, and an EventSubject supplies the leading name and its color. Optional extra text
 * and cards follow. getTextRepresentation builds a SpannableStringBuilder in which the subject
 * name is tinted with the subject's color and each card becomes an inline image that replaces a
 * placeholder character.
 */
package com.melsaro.mobilepoker.model;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;

import androidx.core.content.res.ResourcesCompat;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.CardData;
import com.melsaro.mobilepoker.ui.pokerTable.customViews.CardView;
import com.melsaro.mobilepoker.util.AndroidUtil;

import java.util.List;

public class LogEvent {
    /**
     * Every type except NEW_HAND has a verb in getVerb; NEW_HAND gets an empty verb.
     */
    public enum EventType {
        BID_CALL, BID_RAISE, BID_CHECK, BID_ROCK, BID_BET, BID_ALL_IN, BID_STRADDLE, PLAYER_ROCK, POT_DONATION,
        FOLD, PLAYER_JOIN, PLAYER_LEAVE, PLAYER_BUY_CHIPS, PLAYER_WON, PLAYER_REPLACE_CARDS, HAND_START, HAND_END, NEW_HAND, PLAYER_REVEAL_CARDS,
        GAME_STATUS_CHANGED_FLOP, GAME_STATUS_CHANGED_TURN, GAME_STATUS_CHANGED_RIVER, GAME_STATUS_ROUND_STARTED,
        TOURNAMENT_BLIND_CHANGED, TOURNAMENT_PLAYER_FINISHED,
        RING_BOUNTY_COLLECTED, RING_BOUNTY_AWARDED,
        RABBIT_HUNTING_STARTED, TIP_TO_STRIP_DEALER_CHANGED, TIP_TO_STRIP_DEALER_UPGRADED
    }

    private final EventType eventType;
    private final EventSubject subject;
    /**
     * additionalInfo and cards stay null unless the longer constructors set them, and rendering
     * skips each one when it is null.
     */
    private String additionalInfo;
    private List<CardData> cards;

    public LogEvent(EventType eventType, EventSubject subject) {
        this.eventType = eventType;
        this.subject = subject;
    }

    public LogEvent(EventType eventType, EventSubject subject, String additionalInfo) {
        this(eventType, subject);
        this.additionalInfo = additionalInfo;
    }

    /**
     * Delegates through the shorter constructors, so eventType, subject and additionalInfo are
     * each set in only one place.
     */
    public LogEvent(EventType eventType, EventSubject subject, String additionalInfo, List<CardData> communityCards) {
        this(eventType, subject, additionalInfo);
        this.cards = communityCards;
    }

    public CharSequence getTextRepresentation(Context context) {
        String verb = getVerb(context);
        SpannableStringBuilder resultString = new SpannableStringBuilder();

        String subjectNameString = subject.getSubjectNameString(context);
        // The layout is name, space, verb, space, then any extra text. For subject "Bob" with
        // BID_CALL and info "20", the text is "Bob", a space, the history_verb_called string, a
        // space, then "20".
        resultString.append(subjectNameString)
                .append(" ")
                .append(verb)
                .append(" ");

        if (additionalInfo != null) {
            resultString.append(additionalInfo);
        }

        // The color span covers indexes 0 up to the name's length, so only the name is tinted. The
        // inclusive flags make text inserted at either edge take the color too.
        resultString.setSpan(
                new ForegroundColorSpan(getSubjectColor(context)),
                0,
                subjectNameString.length(),
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
        );

        if(cards != null) {
            Drawable d;
            for (int i = 0; i < cards.size(); i++) {
                // CardView maps each card's number and suit to a drawable resource.
                int cardDrawableId = CardView.getHistoryCardDrawableId(cards.get(i).getNumber(), cards.get(i).getSuit());
                // On Android N and later the resource is loaded through ResourcesCompat. On older
                // versions, VectorDrawableCompat.create inflates the vector drawable instead.
                if (AndroidUtil.isAtLeastN()) {
                    d = ResourcesCompat.getDrawable(context.getResources(), cardDrawableId, context.getTheme());
                } else {
                    d = VectorDrawableCompat.create(context.getResources(), cardDrawableId, context.getTheme());
                }
                // An ImageSpan draws using the drawable's bounds, so the bounds are set to its
                // intrinsic size before it is wrapped.
                d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
                ImageSpan image = new ImageSpan(d);

                // Appends a space and a placeholder "x", then spans only that last character with
                // the image. If the text has length 10, the first card spans index 11 to 12 and
                // the next spans 13 to 14.
                resultString.append(" x");
                resultString.setSpan(image, resultString.length() - 1, resultString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return resultString;
    }

    private String getVerb(Context context) {
        // Maps each event type to its localized verb. The default returns an empty string, which
        // for NEW_HAND leaves two adjacent spaces after the name.
        switch (eventType) {
            case BID_CALL:
                return context.getString(R.string.history_verb_called);
            case BID_RAISE:
                return context.getString(R.string.history_verb_raised);
            case BID_CHECK:
                return context.getString(R.string.history_verb_checked);
            case BID_ROCK:
                return context.getString(R.string.history_verb_bid_rock);
            case BID_STRADDLE:
                return context.getString(R.string.history_verb_bid_straddle);
            case PLAYER_ROCK:
                return context.getString(R.string.history_verb_player_rock);
            case BID_BET:
                return context.getString(R.string.history_verb_bet);
            case BID_ALL_IN:
                return context.getString(R.string.history_verb_went_all_in);
            case FOLD:
                return context.getString(R.string.history_verb_folded);
            case PLAYER_JOIN:
                return context.getString(R.string.history_verb_joined);
            case PLAYER_LEAVE:
                return context.getString(R.string.history_verb_left);
            case PLAYER_BUY_CHIPS:
                return context.getString(R.string.history_verb_bought_chips);
            case PLAYER_WON:
                return context.getString(R.string.history_verb_player_won);
            case HAND_START:
                return context.getString(R.string.history_verb_hand_started);
            case HAND_END:
                return context.getString(R.string.history_verb_hand_ended);
            case PLAYER_REVEAL_CARDS:
                return context.getString(R.string.history_verb_revealed_cards);
            case GAME_STATUS_CHANGED_FLOP:
                return context.getString(R.string.history_verb_dealt_flop);
            case GAME_STATUS_CHANGED_TURN:
                return context.getString(R.string.history_verb_dealt_turn);
            case GAME_STATUS_CHANGED_RIVER:
                return context.getString(R.string.history_verb_dealt_river);
            case GAME_STATUS_ROUND_STARTED:
                return context.getString(R.string.history_verb_round_started);
            case TIP_TO_STRIP_DEALER_CHANGED:
                return context.getString(R.string.history_verb_tip_2_strip_dealer_changed);
            case TIP_TO_STRIP_DEALER_UPGRADED:
                return context.getString(R.string.history_verb_tip_2_strip_dealer_upgraded);
            case PLAYER_REPLACE_CARDS:
                return context.getString(R.string.history_verb_replaced_cards);
            case TOURNAMENT_BLIND_CHANGED:
                return context.getString(R.string.history_verb_blind_changed);
            case TOURNAMENT_PLAYER_FINISHED:
                return context.getString(R.string.history_verb_player_finished);
            case RING_BOUNTY_COLLECTED:
                return context.getString(R.string.history_verb_bounty_collected);
            case RING_BOUNTY_AWARDED:
                return context.getString(R.string.history_verb_bounty_awarded);
            case RABBIT_HUNTING_STARTED:
                return context.getString(R.string.history_verb_rabbit_hunting_started);
            case POT_DONATION:
                return context.getString(R.string.history_verb_pot_donation);
            default:
                return "";
        }
    }

    /**
     * Resolves the subject's color resource id into an actual color value for the span.
     */
    private int getSubjectColor(Context context) {
        return context.getResources()
                .getColor(subject.getColor());
    }
}
