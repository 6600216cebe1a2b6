package com.melsaro.mobilepoker.ui.service.controlers;

/**
 * Callbacks for the server's answer to a set-referral request, one method per result value the
 * controller dispatches.
 */
public interface AccountSetReferralCallback extends Callback {

  /*
   * Handled value=1
   */
  public void onNewReferralSet(String clubName);

  /*
   * Handled value=2
   */
  public void onNoReferralChange();

  /*
   * Handled value=3
   */
  public void onNoRequestedReferralFound(String clubName);

  /*
   * Handled value=-100
   */
  public void onLeave();

  //Handle value=4 in local, and send it as a global broadcast, that way anyone who wants it can
  //listen for it
}
