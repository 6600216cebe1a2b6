/*
 * Only product is read from JSON. Token, operator id, username and buy-in amount have setters only
 * and must be set before the *ForUrl getters are used, or those parts read "null". The getters
 * produce query string pieces. getTokenForUrl has no leading ampersand, so it goes first and the
 * others follow in any order.
 */
package com.melsaro.mobilepoker.communication.server.messages.data;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * Launch parameters of a casino game: the product comes from the server, the rest is set
 * locally before the game page opens. Each *ForUrl part is one query parameter.
 */
public class CasinoInfoParametersData implements Serializable {

    @JsonProperty("Product")
    private String product;
    private String token;
    private String operatorId;
    private String username;
    private String buyInAmount;

    public String getProduct() {
        return product;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setOperatorId(String operatorId) {
        this.operatorId = operatorId;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setBuyInAmount(String buyInAmount) {
        this.buyInAmount = buyInAmount;
    }

    /**
     * For token abc and product poker, getTokenForUrl() + getProductForUrl() gives
     * token=abc&product=poker. Values are joined as they are, with no URL encoding.
     */
    public String getTokenForUrl() {
        return "token=" + token;
    }

    public String getOperatorIdForUrl() {
        return "&operatorId=" + operatorId;
    }

    public String getProductForUrl() {
        return "&product=" + product;
    }

    public String getBuyInAmountForUrl() {
        return "&buyInAmount=" + buyInAmount;
    }

    public String getUsernameForUrl() {
        return "&username=" + username;
    }
}
