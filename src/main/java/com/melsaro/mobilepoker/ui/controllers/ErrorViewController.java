/*
 * Turns an ErrorType into feedback for the user. Three connection types show or cancel an
 * indeterminate dialog of type CONNECTION. Most other listed types replace the caller's message
 * with a localized string. After the switch, any non-empty message is shown as a short toast.
 * Types with no case, and the three connection cases, keep the caller's message, so a non-empty
 * text still produces a toast next to the dialog.
 */
package com.melsaro.mobilepoker.ui.controllers;

import android.text.TextUtils;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.websocket.ErrorType;
import com.melsaro.mobilepoker.util.AlertDialogFragment;

public class ErrorViewController {

    /**
     * type must not be null, because a switch on a null enum throws NullPointerException.
     */
    public void onError(ErrorType type, String message, FragmentActivity activity) {
        switch (type) {
            // Shows a "connecting" progress dialog; CONNECTION_RETRIEVED_UI later cancels it by
            // the same dialog type.
            case CONNECTION_LOST_UI: {
                AlertDialogFragment.createIndeterminate(activity, activity.getString(R.string.connecting_to_server), AlertDialogFragment.IndeterminateDialogType.CONNECTION);
                break;
            }
            // Uses the same CONNECTION dialog type as a lost connection, so one cancel removes
            // whichever of the two dialogs is showing.
            case DISCONNECTED_BY_SERVER_UI: {
                AlertDialogFragment.createIndeterminate(activity, activity.getString(R.string.logging_out), AlertDialogFragment.IndeterminateDialogType.CONNECTION);
                break;
            }
            case CONNECTION_RETRIEVED_UI: {
                AlertDialogFragment.cancelIndeterminate(activity, AlertDialogFragment.IndeterminateDialogType.CONNECTION);
                break;
            }
            // From here on, each case throws away the caller's text in favour of its own localized
            // string.
            case TOURNAMENT_REGISTRATION_NOT_ENOUGH_FUNDS: {
                message = activity.getString(R.string.tournament_registration_not_enough_funds);
                break;
            }
            case TOURNAMENT_REGISTRATION_DEPOSIT_REQUIRED: {
                message = activity.getString(R.string.tournament_registration_deposit_required);
                break;
            }
            case TOURNAMENT_REGISTRATION_REQUIRES_RAKEBACK: {
                message = activity.getString(R.string.tournament_registration_not_enough_rakeback);
                break;
            }
            case TOURNAMENT_REGISTRATION_REQUIRES_TICKET: {
                message = activity.getString(R.string.tournament_registration_no_ticket);
                break;
            }
            case REBUY_WHILE_PLAYING: {
                message = activity.getString(R.string.cannot_rebuy_while_playing);
                break;
            }
            case ACCOUNT_NOT_VERIFIED: {
                message = activity.getString(R.string.account_not_verified);
                break;
            }
            case LOGIN_CONNECTION_DETECTED_IN_ANOTHER_DEVICE: {
                message = activity.getString(R.string.already_logged_on_another_device);
                break;
            }
            case LOGIN_BLACK_LIST: {
                message = activity.getString(R.string.you_are_blacklisted);
                break;
            }
            case LOGIN_USER_NOT_FOUND: {
                message = activity.getString(R.string.username_not_found);
                break;
            }
            case DEVICE_USED_WITH_ANOTHER_ACCOUNT: {
                message = activity.getString(R.string.device_used_with_another_account);
                break;
            }
            // A password mismatch and a wrong login password show the same message.
            case PASSWORD_MISMATCH:
            case LOGIN_WRONG_PASSWORD: {
                message = activity.getString(R.string.wrong_password);
                break;
            }
            case LOGIN_EMAIL_NOT_CONFIRMED: {
                message = activity.getString(R.string.email_not_confirmed);
                break;
            }
            case LOGIN_ACCOUNT_LOCKED: {
                message = activity.getString(R.string.your_account_is_locked);
                break;
            }
            case LOGIN_RESTRICTED_ACCOUNT: {
                message = activity.getString(R.string.restricted_account);
                break;
            }
            case CONNECTION_FROM_ANOTHER_DEVICE: {
                message = activity.getString(R.string.connected_from_another_device);
                break;
            }
            case SAME_IP_AS_USER_PLAYING: {
                message = activity.getString(R.string.same_ip_address_error);
                break;
            }
            case WITHDRAWAL_IN_PROGRESS: {
                message = activity.getString(R.string.withdrawal_in_progress);
                break;
            }
            case DEPOSIT_REQUEST_RESTRICTED: {
                message = activity.getString(R.string.deposit_request_restricted);
                break;
            }
            case DEPOSIT_REQUEST_AMOUNT_TOO_SMALL: {
                message = activity.getString(R.string.deposit_amount_too_small);
                break;
            }
            case TRANSFER_P2P_DISABLED: {
                message = activity.getString(R.string.transfer_money_disabled);
                break;
            }
            case TRANSFER_P2P_LIMIT_EXCEEDING: {
                message = activity.getString(R.string.transfer_money_limit_exceeded);
                break;
            }
            case PLAY_NOW_ALREADY_SITTING_ON_TABLE_FOR_FILTERS: {
                message = activity.getString(R.string.play_now_join_same_table_error);
                break;
            }
            // The only message case that also cancels the CONNECTION dialog, so a dialog raised by
            // the connection cases does not stay up behind this toast.
            case LOGIN_SELF_EXCLUSION: {
                message = activity.getString(R.string.login_self_exclusion);
                AlertDialogFragment.cancelIndeterminate(activity, AlertDialogFragment.IndeterminateDialogType.CONNECTION);
                break;
            }
            case NOT_ENOUGH_FUNDS_ERROR: {
                message = activity.getString(R.string.play_now_not_enough_funds_error);
                break;
            }
            // Success and failure of a password change both arrive as ErrorType values and reach
            // the user as toasts.
            case CHANGE_PASSWORD_SUCCESS: {
                message = activity.getString(R.string.password_change_success);
                break;
            }
            case CHANGE_PASSWORD_FAIL: {
                message = activity.getString(R.string.password_change_fail);
                break;
            }
            case WITHDRAW_REQUEST_SENT: {
                message = activity.getString(R.string.withdrawal_request_sent);
                break;
            }
            case HAND_REPLAY_START_ERROR: {
                message = activity.getString(R.string.hand_replay_error);
                break;
            }
            // The caller's message is replaced by a generic one even when it is non-empty.
            case UNKNOWN: {
                message = activity.getString(R.string.something_went_wrong);
                break;
            }
        }

        // TextUtils.isEmpty covers null as well. For example, CONNECTION_LOST_UI with a null
        // message shows only the dialog, and an unlisted type with a null message shows nothing.
        if (!TextUtils.isEmpty(message)) {
            Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Ignores every error.
     */
    public static class Null extends ErrorViewController {

        @Override
        public void onError(ErrorType type, String message, FragmentActivity activity) {}
    }
}
