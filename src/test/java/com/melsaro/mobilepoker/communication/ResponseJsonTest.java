/*
 * Builds response frames by hand in the server's envelope shape, reads them through JsonUtil into
 * MessageResponse subclasses, and checks that the fields used by login and the lobby come back
 * through their getters; an unknown response name has to give null rather than an exception.
 */
package com.melsaro.mobilepoker.communication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import com.melsaro.mobilepoker.communication.server.MessageResponse;
import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.data.MemberProfileMessageData;
import com.melsaro.mobilepoker.communication.server.messages.data.RingSummariesData;
import com.melsaro.mobilepoker.communication.server.messages.data.ServerMessageData;
import com.melsaro.mobilepoker.communication.server.messages.data.SettingsData;
import com.melsaro.mobilepoker.communication.server.messages.enums.TrustLevel;
import com.melsaro.mobilepoker.communication.server.messages.response.CurrenciesInfoResponse;
import com.melsaro.mobilepoker.communication.server.messages.response.MemberProfileResponse;
import com.melsaro.mobilepoker.communication.server.messages.response.ServerMessageResponse;
import com.melsaro.mobilepoker.communication.server.messages.response.SettingsResponse;
import com.melsaro.mobilepoker.communication.server.messages.response.TableSummariesResponse;
import com.melsaro.mobilepoker.util.JsonUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The frames login and the lobby need, as the stand-in server sends them, read as MessageResponse
 * (Robolectric: a failed read logs through android.util.Log).
 */
@RunWith(RobolectricTestRunner.class)
public class ResponseJsonTest {

    @SuppressWarnings("unchecked")
    private static <T> T read(String name, String payload) {
        // The envelope names the response twice: "Response" holds the name, and a property of the
        // same name holds the payload. Single quotes become double quotes so payloads need no
        // escaping, which means a payload cannot contain an apostrophe of its own.
        String frame = "{\"Response\":\"" + name + "\",\"" + name + "\":" + payload.replace('\'', '"') + "}";
        // The unchecked cast lets each test name the subclass it expects; a wrong guess fails with
        // ClassCastException where the result is used, and a null result passes through unchanged.
        return (T) JsonUtil.fromJson(frame, MessageResponse.class);
    }

    @Test
    public void loginAndLobbyFramesReadIntoTheirClasses() {
        SettingsData settings = this.<SettingsResponse>read("Settings", "{'Name':'Local stand-in',"
                + "'Currencies':'WLD','TimeToPlayNormal':20,'TimeToPlayFast':10,'TrustLevel':2,'PlayNow':false}")
                .getSettingsData();
        assertEquals("Local stand-in", settings.getName());
        assertEquals(20, settings.getTimeToPlayNormal());
        // The numeric TrustLevel in the payload is read into the enum constant that the assertion
        // names.
        assertEquals(TrustLevel.HIGH, settings.getTrustLevel());

        CurrencyData currency = this.<CurrenciesInfoResponse>read("CurrenciesInfo", "[{'Id':6,'Code':'WLD',"
                + "'Name':'World','Symbol':'$','Multiplier':100,'NbDecimalVisible':2,'Iso':'USD'}]")
                .getCurrenciesInfoList().get(0);
        assertEquals(6, currency.getId());
        assertEquals("WLD", currency.getCode());
        assertEquals(100, currency.getMultiplier());

        MemberProfileMessageData profile = this.<MemberProfileResponse>read("MemberProfile", "{'Id':7,"
                + "'Username':'alice','Avatar':'','Status':2,'ChatBan':false,'Preferences':{'AutoMuck':false,"
                + "'JumpToTable':false,'RunItTwice':false,'Type':0,'PlayerNotes':{}}}").getData();
        assertEquals(7, profile.getId());
        assertEquals("alice", profile.getUsername());
        // Only that the nested preferences are present is checked, not their values.
        assertFalse(profile.getPreferencesMessageData() == null);

        RingSummariesData table = this.<TableSummariesResponse>read("TableSummaries", "[{'Id':101,"
                + "'Name':'Local NL 0.25/0.50','Blind':25,'Currency':6,'MaxPlayers':6,'TakeSeatMax':100,"
                + "'WaitingListName':[],'PlayerCount':1}]").getData().get(0);
        assertEquals(101, table.getId());
        assertEquals(25, table.getBlind());
        assertEquals(6, table.getMaxPlayers());
        assertEquals(1, table.getPlayerCount());

        ServerMessageData item = this.<ServerMessageResponse>read("ServerMsg",
                "[{'MsgType':2001,'Value':0,'IdPlayer':7},{'MsgType':1003,'Value':100000,'Value2':6,'Values':[1]}]")
                .getData().get(1);
        assertEquals(1003, item.getMsgType());
        assertEquals(100000, item.getValue());
        // Long.valueOf(1) because the list holds boxed Long values, and assertEquals(Object,
        // Object) would not match an Integer 1.
        assertEquals(Long.valueOf(1), item.getValues().get(0));
    }

    @Test
    public void unknownResponseNameYieldsNull() {
        // An unknown name reaches the test as null, with no exception.
        assertNull(read("NoSuchResponse", "{'Id':1}"));
    }
}
