/*
 * A Callback sub-interface; onPasswordChecked reports validity together with the table id,
 * tournament id and seat number.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

/**
 * Receives the server's answer to a private table password check, with the seat stored for the
 * table.
 */
public interface CheckPasswordCallback extends Callback {

    void onPasswordChecked(boolean isPasswordValid, int tableId, int tournamentId, int seatNo);
}
