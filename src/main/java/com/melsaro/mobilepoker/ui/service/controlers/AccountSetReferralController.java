package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.server.messages.data.AccountSetReferralData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.ErrorData;
import com.melsaro.mobilepoker.communication.server.websocket.ErrorType;
import com.melsaro.mobilepoker.ui.service.ServiceActionReceiver;
import com.melsaro.mobilepoker.ui.service.data.PokerData;

public class AccountSetReferralController extends DefaultController<AccountSetReferralCallback> {

  /**
   * Result codes from the server's referral answer; they must match the case labels in
   * handleSetAccountReferral.
   */
  private static final int VALUE_ERROR = 4;
  private static final int VALUE_OK = 1;
  private static final int VALUE_NO_CHANGE = 2;
  private static final int VALUE_REF_NOT_FOUND = 3;
  private static final int VALUE_LEAVE = -100;

  private final PokerData pokerData;

  /**
   * Instantiates a new account set referral controller with the pokerData that the activities of
   * this service can have access to.
   */
  public AccountSetReferralController(PokerData pokerData) {
    this.pokerData = pokerData;
  }

  /**
   * Processes the server side message in this callback and either update the data or display the
   * data to the interface
   */
  @Override
  protected void handleSetAccountReferral(AccountSetReferralData m) {
    // For "not found" the club name is taken as the last space-separated word of the message, e.g.
    // "No club named Aces" gives "Aces".
    if (m.getValue() == VALUE_REF_NOT_FOUND) {
      String[] splited = m.getMessage().split(" ");
      m.setClubName(splited[splited.length - 1]);
    }

    // A missing club name turns every result except the error into a leave, so value 1 or 3 with
    // no club name reaches onLeave instead.
    if (m.getClubName() == null && m.getValue() != VALUE_ERROR) {
      m.setValue(VALUE_LEAVE);
    }

    // The error goes out as a broadcast, not through the callback, and is sent exactly once.
    if (m.getValue() == VALUE_ERROR) {
      ErrorData errorData = new ErrorData();
      errorData.setErrorCode(ErrorType.ACCOUNT_REFERRAL_ERROR.getValue());
      errorData.setErrorText(m.getMessage());
      ServiceActionReceiver.sendBroadcast(errorData,
          "com.melsaro.mobilepoker.gameservice.ERROR_ACTION");
    }

    AccountSetReferralCallback accountSetReferralCallback;
    // iterate() returns each registered callback in turn and null when done, so the switch runs
    // once per callback.
    while ((accountSetReferralCallback = iterate()) != null) {
      switch ((int) m.getValue()) {
        case VALUE_OK: {
          accountSetReferralCallback.onNewReferralSet(m.getClubName());
          break;
        }

        case VALUE_NO_CHANGE: {
          accountSetReferralCallback.onNoReferralChange();
          break;
        }

        case VALUE_REF_NOT_FOUND: {
          accountSetReferralCallback.onNoRequestedReferralFound(m.getClubName());
          break;
        }

        // The error was already broadcast once before the loop; callbacks get nothing.
        case VALUE_ERROR: {
          break;
        }

        // Club data is cleared before each callback's onLeave, and again for every further
        // callback.
        case VALUE_LEAVE: {
          pokerData.onLeaveFromClub();
          accountSetReferralCallback.onLeave();
          break;
        }

        // Any value outside the five codes throws from inside the loop, but only if at least one
        // callback is registered.
        default:
          throw new IllegalArgumentException("Not known value!");
      }
    }
  }
}
