/*
 * Carries one tournament's details as a Jackson-mapped bean: its id, counts of registrations,
 * rebuys and add-ons, the prize pool, a prize list and a list of per-player entries of the nested
 * Players type. The capitalized JSON keys are mapped by @JsonProperty onto private fields, which
 * plain getters and setters expose. Both lists are held by reference in both directions, so the
 * caller and this object see each other's later changes.
 */
package com.melsaro.mobilepoker.communication.server.messages.data;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

public class TournamentInformationData implements Serializable {

    @JsonProperty("IdTournament")
    private int idTournament;

    @JsonProperty("NbPlayerRegistered")
    private int nbPlayerRegistered;

    @JsonProperty("NbRebuyUsed")
    private int nbRebuyUsed;

    @JsonProperty("NbAddonUsed")
    private int nbAddonUsed;

    /**
     * The field name starts with a capital letter, so the setter assigns it without this.; the
     * JSON key comes from the annotation, not from the field name.
     */
    @JsonProperty("TotalPrizePool")
    private long TotalPrizePool;

    /**
     * Stays null when the JSON has no Prizes key; nothing here puts an empty list in its place.
     */
    @JsonProperty("Prizes")
    private List<PrizesData> prizesDatas;

    @JsonProperty("Players")
    private List<Players> playerDatas;

    public int getIdTournament() {
        return idTournament;
    }

    public void setIdTournament(int idTournament) {
        this.idTournament = idTournament;
    }

    public int getNbPlayerRegistered() {
        return nbPlayerRegistered;
    }

    public void setNbPlayerRegistered(int nbPlayerRegistered) {
        this.nbPlayerRegistered = nbPlayerRegistered;
    }

    public int getNbRebuyUsed() {
        return nbRebuyUsed;
    }

    public void setNbRebuyUsed(int nbRebuyUsed) {
        this.nbRebuyUsed = nbRebuyUsed;
    }

    public int getNbAddonUsed() {
        return nbAddonUsed;
    }

    public void setNbAddonUsed(int nbAddonUsed) {
        this.nbAddonUsed = nbAddonUsed;
    }

    public long getTotalPrizePool() {
        return TotalPrizePool;
    }

    public void setTotalPrizePool(long totalPrizePool) {
        TotalPrizePool = totalPrizePool;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through the returned list alter
     * this object.
     */
    public List<PrizesData> getPrizesDatas() {
        return prizesDatas;
    }

    public void setPrizesDatas(List<PrizesData> prizesDatas) {
        this.prizesDatas = prizesDatas;
    }

    public List<Players> getPlayerDatas() {
        return playerDatas;
    }

    public void setPlayerDatas(List<Players> playerDatas) {
        this.playerDatas = playerDatas;
    }

    /**
     * Declared static so Jackson can build each entry without an enclosing
     * TournamentInformationData instance; binding goes through the implicit no-argument
     * constructor and then fills the private fields.
     */
    public static class Players implements Serializable {

        @JsonProperty("Name")
        private String name;

        @JsonProperty("IdPlayer")
        private int idPlayer;

        @JsonProperty("NbChips")
        private int nbChips;

        @JsonProperty("IdTable")
        private int idTable;

        @JsonProperty("PositionEnded")
        private int positionEnded;

        /**
         * Held as a long like both bounty fields, while nbChips stays an int.
         */
        @JsonProperty("EndingPrice")
        private long endingPrice;

        @JsonProperty("Bounty")
        private long bounty;

        @JsonProperty("BountyEarned")
        private long bountyEarned;

        public String getName() {
            return name;
        }

        public int getIdPlayer() {
            return idPlayer;
        }

        public int getNbChips() {
            return nbChips;
        }

        public int getIdTable() {
            return idTable;
        }

        public int getPositionEnded() {
            return positionEnded;
        }

        public long getEndingPrice() {
            return endingPrice;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setIdPlayer(int idPlayer) {
            this.idPlayer = idPlayer;
        }

        public void setNbChips(int nbChips) {
            this.nbChips = nbChips;
        }

        public void setIdTable(int idTable) {
            this.idTable = idTable;
        }

        public void setPositionEnded(int positionEnded) {
            this.positionEnded = positionEnded;
        }

        public void setEndingPrice(long endingPrice) {
            this.endingPrice = endingPrice;
        }

        public long getBounty() {
            return bounty;
        }

        public void setBounty(long bounty) {
            this.bounty = bounty;
        }

        public long getBountyEarned() {
            return bountyEarned;
        }

        public void setBountyEarned(long bountyEarned) {
            this.bountyEarned = bountyEarned;
        }
    }
}
