/*
 * Integer constants naming error outcomes for login, account creation, chip purchases, seating,
 * tournaments, rebuys, transfers and hand lookups, plus a few codes in the thousands. Many are
 * written as an offset from a base constant, so their values move if that base changes. Groups sit
 * in separate ranges with gaps, and the declarations are not in numeric order. Each value in the
 * class is distinct.
 */
package com.melsaro.mobilepoker.communication;

/*
 * Error Codes
 */

public class ErrorCodes {

  /*
   * Client-side error codes
   **/
  public static final int insuficientFunds = 1001;
  /**
   * Evaluates to 1002, one above the insufficient-funds code.
   */
  public static final int invalidParameters = insuficientFunds + 1;
  /**
   * Also in the client-side block, at 1300, well apart from the small login codes further down.
   */
  public static final int LOGIN_FAILED =
      1300;

  /* No error code */
  public static final int noError = 0;
  public static final int createAccountEmailTaken = 1;
  /**
   * Evaluates to 2. Because noError is 0, the noError + n form gives each code the plain value n.
   */
  public static final int createAccountUsernameTaken = noError + 2;

  /* Account Issues */
  public static final int loginConnectionFromAnotherDevice = noError + 8;
  public static final int loginBlacklist = noError + 9;
  public static final int loginUserNotFound = noError + 10;
  public static final int loginWrongPassword = noError + 11;
  public static final int loginEmailNotConfirmed = noError + 12;
  public static final int loginAccountLocked = noError + 13;
  public static final int loginRestrictedAccount = noError + 14;
  public static final int upgradeRequired = noError + 15;
  /**
   * Equals 17. The value 16 is not assigned anywhere in the class.
   */
  public static final int changePasswordWrongOldPassword = noError + 17;

  /* Account Limits & Rules */
  public static final int buyChipsUnderMinimumBuyIn = noError + 20;
  public static final int buyChipsOverMaximumBuyIn = noError + 21;
  public static final int buyChipsInsuficientFunds = noError + 22;
  public static final int buyChipsTournamentStarted = noError + 23;
  public static final int buyChipsWhilePlaying = noError + 24;
  public static final int hitAndRun = noError + 25;

  /* Player Actions & Rules */
  public static final int takeSeatNoAvailable = noError + 30;
  public static final int takeSeatAlreadyTaken = noError + 31;
  public static final int takeSeatInvalidPosition = noError + 32;

  /* Sub Server Access Denied Issues */
  public static final int notConnected = 40;
  public static final int chatRejected = 50;

  /* Tables */
  public static final int tableDoesntExist = 60;

  /* Tournaments */
  public static final int tournamentDoNotExist = tableDoesntExist + 1;
  /**
   * Tournament codes run from 61 to 67 as offsets from tableDoesntExist (60). The next value, 68,
   * is taken by sameComputer below.
   */
  public static final int tournamentRegistrationClose = tableDoesntExist + 2;
  public static final int tournamentRegistrationFull = tableDoesntExist + 3;
  public static final int tournamentRegistrationNotEnoughFund = tableDoesntExist + 4;
  public static final int tournamentRegistrationPrivate = tableDoesntExist + 5;
  public static final int tournamentRegistrationRequestDeposit = tableDoesntExist + 6;
  public static final int tournamentRegistrationNotStartedYet = tableDoesntExist + 7;

  /* Restrictions */
  public static final int sameComputer = 68;
  /**
   * Restriction codes use 68 and 70 to 75, with 74 left unassigned. The value 69 belongs to
   * collusionRestriction under Other.
   */
  public static final int passwordMismatch = 70;
  public static final int rebuyRejectedTooManyChips = 71;
  public static final int rebuyRejectedMaxLimitAllowed = 72;
  public static final int rebuyRejectedTimeLimit = 73;
  public static final int addOnRejectedAlreadyTookThisBreak = 75;

  /* Transfer P2P */
  public static final int transferP2PDisabled = 80;
  public static final int transferP2PLimitExceeding = 81;

  /**
   * From here on the codes are declared out of numeric order. For example, 160 follows 300, and
   * 200 follows 202.
   */
  public static final int depositRequestAmountTooSmall = 300;
  public static final int tournamentRegistrationRequireRakeback = 160;

  public static final int usernameRejected = 202;
  public static final int emailError = 200;
  public static final int notFound = 201;

  /* Bitcoin Errors */
  public static final int bitcoinError = 8000;

  /* Hand numbers */
  public static final int handNumberNotDefined = 400;
  /**
   * Hand-number codes run from 400 to 403 as plain literals and do not reference a base constant.
   */
  public static final int handNumberNotFound = 401;
  public static final int handNumberNotEnded = 402;
  public static final int handNumberAccessDenied = 403;

  /* Unknown error */
  public static final int unknown = 9999;

  /* Other */
  public static final int collusionRestriction = 69;
  /**
   * The Other group fills values left free elsewhere: 69 sits between the restriction codes, and
   * 100 and 110 lie between the transfer and tournament-rakeback codes.
   */
  public static final int giftError = 100;
  public static final int tdsWithdrawalRejectedBecauseMoneyInPlay = 110;
}
