/*
 * Declares the base type for incoming server responses, set up so that Jackson picks a concrete
 * subclass from the text of each message's "Response" property. A helper reads that same property
 * to classify a raw message as a ResponseType without building any response object. Both paths
 * depend on the one property name. Many subtype names equal ResponseType values, so a name that
 * exists on only one side is either classified but given no class, or given a class but classified
 * as null.
 */
package com.melsaro.mobilepoker.communication.server;

import android.util.Log;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.fasterxml.jackson.databind.JsonNode;
import com.melsaro.mobilepoker.communication.server.messages.ResponseType;
import com.melsaro.mobilepoker.communication.server.messages.response.AvatarUploadResponse;
import com.melsaro.mobilepoker.communication.server.messages.response.BlindInformationResponse;
import com.melsaro.mobilepoker.communication.server.messages.response.CasinosInfoResponse;
import com.melsaro.mobilepoker.communication.server.messages.response.CurrenciesInfoResponse;
import com.melsaro.mobilepoker.communication.server.messages.response.DepositCompletedResponse;
import com.melsaro.mobilepoker.communication.server.messages.response.GatewaysInfoResponse;
import com.melsaro.mobilepoker.communication.server.messages.response.GiftResponse;
import com.melsaro.mobilepoker.communication.server.messages.response.GiftUnlockedResponse;
import com.melsaro.mobilepoker.communication.server.messages.response.HandHistoryResponse;
import com.melsaro.mobilepoker.communication.server.messages.response.HandReplayResponse;
import com.melsaro.mobilepoker.communication.server.messages.response.LiveLobbyRingResponse;
import com.melsaro.mobilepoker.communication.server.messages.response.LiveLobbySelectedResponse;
import com.melsaro.mobilepoker.communication.server.messages.response.LiveLobbyTournamentResponse;
import com.melsaro.mobilepoker.communication.server.messages.response.MemberProfilePreferencesResponse;
import com.melsaro.mobilepoker.communication.server.messages.response.MemberProfileResponse;
import com.melsaro.mobilepoker.communication.server.messages.response.MixTableDetailsResponse;
import com.melsaro.mobilepoker.communication.server.messages.response.MixVariantTableResponse;
import com.melsaro.mobilepoker.communication.server.messages.response.PlayerLevelStatusResponse;
import com.melsaro.mobilepoker.communication.server.messages.response.RemoteConfigResponse;
import com.melsaro.mobilepoker.communication.server.messages.response.ServerMessageResponse;
import com.melsaro.mobilepoker.communication.server.messages.response.SettingsResponse;
import com.melsaro.mobilepoker.communication.server.messages.response.SitNGoSummariesResponse;
import com.melsaro.mobilepoker.communication.server.messages.response.SpinNGoSummariesResponse;
import com.melsaro.mobilepoker.communication.server.messages.response.TableOpenResponse;
import com.melsaro.mobilepoker.communication.server.messages.response.TableSummariesResponse;
import com.melsaro.mobilepoker.communication.server.messages.response.TicketsResponse;
import com.melsaro.mobilepoker.communication.server.messages.response.TournamentInformationResponse;
import com.melsaro.mobilepoker.communication.server.messages.response.TournamentOpenResponse;
import com.melsaro.mobilepoker.communication.server.messages.response.TournamentSummaryUpdatedResponse;
import com.melsaro.mobilepoker.communication.server.messages.response.TournamentsSummariesResponse;
import com.melsaro.mobilepoker.communication.server.messages.response.TransactionsHistoryResponse;
import com.melsaro.mobilepoker.communication.server.messages.response.VersionLogsData;
import com.melsaro.mobilepoker.communication.server.messages.response.WithdrawCompletedResponse;
import com.melsaro.mobilepoker.model.BaseObject;
import com.melsaro.mobilepoker.util.JsonObjectMapper;

import java.io.IOException;

/**
 * Maps each Response name to the class Jackson builds; for example a message whose Response is
 * "Gifts" is read as a GiftResponse. ResponseType lists some names that have no entry here, such
 * as "DepositGateways", "SkinSettings" and "Themes".
 */
@JsonSubTypes
({
        @JsonSubTypes.Type(name = "MemberProfile", value = MemberProfileResponse.class),
        @JsonSubTypes.Type(name = "TableSummaries", value = TableSummariesResponse.class),
        @JsonSubTypes.Type(name = "TableSummary", value = TableOpenResponse.class),
        @JsonSubTypes.Type(name = "TournamentSummary", value = TournamentOpenResponse.class),
        @JsonSubTypes.Type(name = "TournamentsSummaries", value = TournamentsSummariesResponse.class),
        @JsonSubTypes.Type(name = "SitNGoSummaries", value = SitNGoSummariesResponse.class),
        @JsonSubTypes.Type(name = "SpinNGoSummaries", value = SpinNGoSummariesResponse.class),
        @JsonSubTypes.Type(name = "Settings", value = SettingsResponse.class),
        @JsonSubTypes.Type(name = "TransactionsHistory", value = TransactionsHistoryResponse.class),
        @JsonSubTypes.Type(name = "TournamentInformation", value = TournamentInformationResponse.class),
        @JsonSubTypes.Type(name = "Gifts", value = GiftResponse.class),
        @JsonSubTypes.Type(name = "LiveLobbyTournament", value = LiveLobbyTournamentResponse.class),
        @JsonSubTypes.Type(name = "LiveLobbyRingSelected", value = LiveLobbySelectedResponse.class),
        @JsonSubTypes.Type(name = "LiveLobbyRing", value = LiveLobbyRingResponse.class),
        @JsonSubTypes.Type(name = "TournamentSummaryUpdated", value = TournamentSummaryUpdatedResponse.class),
        @JsonSubTypes.Type(name = "HandReplayData", value = HandReplayResponse.class),
        @JsonSubTypes.Type(name = "AvatarUploadResponse", value = AvatarUploadResponse.class),
        @JsonSubTypes.Type(name = "MemberPreference", value = MemberProfilePreferencesResponse.class),
        @JsonSubTypes.Type(name = "CurrenciesInfo", value = CurrenciesInfoResponse.class),
        @JsonSubTypes.Type(name = "CasinosInfo", value = CasinosInfoResponse.class),
        @JsonSubTypes.Type(name = "BlindInformation", value = BlindInformationResponse.class),
        @JsonSubTypes.Type(name = "RemoteConfig", value = RemoteConfigResponse.class),
        @JsonSubTypes.Type(name = "VersionLogs", value = VersionLogsData.class),
        @JsonSubTypes.Type(name = "HandHistory", value = HandHistoryResponse.class),
        @JsonSubTypes.Type(name = "ServerMsg", value = ServerMessageResponse.class),
        @JsonSubTypes.Type(name = "Tickets", value = TicketsResponse.class),
        @JsonSubTypes.Type(name = "PlayerLevelStatus", value = PlayerLevelStatusResponse.class),
        @JsonSubTypes.Type(name = "GiftUnlocked", value = GiftUnlockedResponse.class),
        @JsonSubTypes.Type(name = "MixTablesDetails", value = MixTableDetailsResponse.class),
        @JsonSubTypes.Type(name = "WithdrawalCompleted", value = WithdrawCompletedResponse.class),
        @JsonSubTypes.Type(name = "DepositCompleted", value = DepositCompletedResponse.class),
        @JsonSubTypes.Type(name = "MixTableVariantUpdate", value = MixVariantTableResponse.class),
        @JsonSubTypes.Type(name = "GatewaysInfo", value = GatewaysInfoResponse.class)
})
@JsonTypeInfo(use=JsonTypeInfo.Id.NAME, property="Response")
public class MessageResponse extends BaseObject
{
    // Used only as the log tag. Jackson does not bind static fields, so the @JsonIgnore here has
    // no effect on binding.
    @JsonIgnore
    private static final String TAG = "MessageResponse";

    // Classifies a raw JSON message by parsing it into a tree and looking up the text of its
    // top-level "Response" field, so no subtype instance is created and no instance state is read.
    // The result is UNKNOWN when the text cannot be parsed. It is null when the text parses but
    // the name matches no ResponseType value, because getByValue is a plain map lookup.
    @JsonIgnore
    public ResponseType getMessageType(String message)
    {
        try
        {
            // Uses the shared mapper from JsonObjectMapper. For malformed JSON, readTree throws an
            // IOException subtype, which sends control to the catch block below.
            JsonNode jsonNode = JsonObjectMapper.getInstance().readTree(message);
            // asText turns the field node into a string, so {"Response":"Tickets"} gives
            // "Tickets", which maps to TICKETS.
            return ResponseType.getByValue(jsonNode.get("Response").asText());
        }
        catch (IOException e)
        {
            // Logs the exception together with the message so the parse cause is kept, then falls
            // through to return UNKNOWN.
            Log.e(TAG, "Unknown message type!", e);
        }
        return ResponseType.UNKNOWN;
    }
}
