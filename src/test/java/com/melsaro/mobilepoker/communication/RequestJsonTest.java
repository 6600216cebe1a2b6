/*
 * Serializes requests through JsonUtil, parses the text back into a Jackson tree and checks field
 * names and values, so a renamed property or a changed type code fails a key lookup or a value
 * check.
 */
package com.melsaro.mobilepoker.communication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;
import com.melsaro.mobilepoker.communication.messages.requests.TipReplaceRequest;
import com.melsaro.mobilepoker.communication.server.MessageRequest;
import com.melsaro.mobilepoker.communication.server.messages.RequestType;
import com.melsaro.mobilepoker.communication.server.messages.requests.BidRequest;
import com.melsaro.mobilepoker.communication.server.messages.requests.ChatRequest;
import com.melsaro.mobilepoker.communication.server.messages.requests.DepositRequest;
import com.melsaro.mobilepoker.util.JsonObjectMapper;
import com.melsaro.mobilepoker.util.JsonUtil;

import java.util.Collections;

import org.junit.Test;

/** The JSON that JsonUtil writes for one request of each shape. */
public class RequestJsonTest {

    /**
     * Every request has to carry its numeric type code under "Request"; this helper checks that
     * before each test looks at its own fields.
     */
    private static JsonNode write(MessageRequest request) throws Exception {
        JsonNode node = JsonObjectMapper.getInstance().readTree(JsonUtil.toJson(request));
        assertEquals(request.getMessageType(), node.get("Request").asInt());
        return node;
    }

    @Test
    public void ownFieldsAreWrittenBesideTheTypeCode() throws Exception {
        JsonNode node = write(TipReplaceRequest.create(7, 250));
        assertEquals(RequestType.TIP_REPLACE.getValue(), node.get("Request").asInt());
        assertEquals(7, node.get("IdTable").asInt());
        assertEquals(250, node.get("Value").asLong());
    }

    @Test
    public void unwrappedDataSitsAtTheTopLevel() throws Exception {
        JsonNode node = write(ChatRequest.create("hello", 12));
        assertEquals("hello", node.get("Str1").asText());
        assertEquals(12, node.get("IdTable").asInt());
        // Both spellings are checked, so a data wrapper would be caught whatever case its name is
        // written in.
        assertTrue(node.get("data") == null && node.get("Data") == null);
    }

    @Test
    public void bidCarriesTableAmountAndHandAndFoldIsMinusOne() throws Exception {
        // createBid(3, 41, 120) comes out as IdTable 3, Value2 41 and Value 120, so the argument
        // order differs from the field order.
        JsonNode bid = write(BidRequest.createBid(3, 41, 120));
        assertEquals(3, bid.get("IdTable").asInt());
        assertEquals(120, bid.get("Value").asLong());
        assertEquals(41, bid.get("Value2").asInt());
        // A fold is written as a bid with Value -1 for the same table and hand.
        assertEquals(-1, write(BidRequest.createFold(3, 41)).get("Value").asLong());
    }

    @Test
    public void listIsWrittenAsArray() throws Exception {
        JsonNode node = write(DepositRequest.create("Card", 1, 500, Collections.emptyList()));
        // An empty list is still written as an array rather than being left out.
        assertTrue(node.get("Fields").isArray());
        assertEquals("Card", node.get("Str1").asText());
        assertEquals(500, node.get("Value").asLong());
    }
}
