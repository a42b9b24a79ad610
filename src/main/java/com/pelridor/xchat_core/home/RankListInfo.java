/*
 * Holds thirteen ranking lists of strings; twelve of them are paired with a List of Integers whose
 * name has the same prefix and ends in Stealth. Pairing is by name only: nothing in the class
 * checks that a list and its partner have the same length or line up by index. Getters cover every
 * field, setters cover only part of them, and toString reports just four lists.
 */
package com.pelridor.xchat_core.home;

import java.util.List;

public class RankListInfo {

    /**
     * No field has an initializer, so each list is null until deserialization or a setter fills
     * it.
     */
    private List<String> roomList;
    private List<Integer> roomStealth;

    private List<String> charismaList;
    private List<Integer> charismaStealth;

    /**
     * The only String list without a Stealth partner, so there is no per-entry Integer for it.
     */
    private List<String> familyList;

    private List<String> localTyrantList;
    private List<Integer> localTyrantStealth;

    private List<String> onlineRechargeList;
    private List<Integer> onlineRechargeStealth;

    private List<String> gameTreasureOfEgyptList;
    private List<Integer> gameTreasureOfEgyptStealth;

    private List<String> gameFortuneList;

    private List<Integer> gameFortuneStealth;


    private List<String> gameFruitsList;
    private List<Integer> gameFruitsStealth;


    private List<String> gameOlympiansList;
    private List<Integer> gameOlympiansStealth;

    private List<String> gameFerrisWheelList;
    private List<Integer> gameFerrisWheelStealth;

    private List<String> gamePokerList;
    private List<Integer> gamePokerStealth;

    private List<String> gameYummyList;
    private List<Integer> gameYummyStealth;

    private List<String> gameRouletteList;
    private List<Integer> gameRouletteStealth;

    /**
     * Each getter returns the stored reference itself, not a copy, so a caller that changes the
     * returned list changes this object's data.
     */
    public List<String> getRoomList() {
        return roomList;
    }

    public List<Integer> getRoomStealth() {
        return roomStealth;
    }

    public List<String> getCharismaList() {
        return charismaList;
    }

    public List<Integer> getCharismaStealth() {
        return charismaStealth;
    }

    public List<String> getFamilyList() {
        return familyList;
    }


    public List<String> getLocalTyrantList() {
        return localTyrantList;
    }

    public List<Integer> getLocalTyrantStealth() {
        return localTyrantStealth;
    }

    public List<String> getOnlineRechargeList() {
        return onlineRechargeList;
    }

    public List<Integer> getOnlineRechargeStealth() {
        return onlineRechargeStealth;
    }

    public List<String> getGameTreasureOfEgyptList() {
        return gameTreasureOfEgyptList;
    }

    public List<Integer> getGameTreasureOfEgyptStealth() {
        return gameTreasureOfEgyptStealth;
    }

    public List<String> getGameFruitsList() {
        return gameFruitsList;
    }

    public List<Integer> getGameFruitsStealth() {
        return gameFruitsStealth;
    }

    public List<String> getGameFortuneList() {
        return gameFortuneList;
    }

    public List<Integer> getGameFortuneStealth() {
        return gameFortuneStealth;
    }


    public List<String> getGameOlympiansList() {
        return gameOlympiansList;
    }

    public List<Integer> getGameOlympiansStealth() {
        return gameOlympiansStealth;
    }

    public List<String> getGameFerrisWheelList() {
        return gameFerrisWheelList;
    }

    public List<Integer> getGameFerrisWheelStealth() {
        return gameFerrisWheelStealth;
    }

    public List<String> getGamePokerList() {
        return gamePokerList;
    }

    public List<Integer> getGamePokerStealth() {
        return gamePokerStealth;
    }

    public List<String> getGameYummyList() {
        return gameYummyList;
    }

    public List<Integer> getGameYummyStealth() {
        return gameYummyStealth;
    }

    public List<String> getGameRouletteList() {
        return gameRouletteList;
    }

    public List<Integer> getGameRouletteStealth() {
        return gameRouletteStealth;
    }

    /**
     * Setters exist for only part of the fields. roomList, roomStealth, charismaList, familyList,
     * localTyrantList and both gameRoulette lists have none, so they can be filled only by code
     * that writes private fields directly.
     */
    public void setCharismaStealth(List<Integer> charismaStealth) {
        this.charismaStealth = charismaStealth;
    }

    /**
     * Setters store the caller's list without copying it, so later changes the caller makes to
     * that list show through the getters.
     */
    public void setGameFerrisWheelList(List<String> gameFerrisWheelList) {
        this.gameFerrisWheelList = gameFerrisWheelList;
    }

    public void setGameFerrisWheelStealth(List<Integer> gameFerrisWheelStealth) {
        this.gameFerrisWheelStealth = gameFerrisWheelStealth;
    }

    public void setGameFortuneList(List<String> gameFortuneList) {
        this.gameFortuneList = gameFortuneList;
    }

    public void setGameFortuneStealth(List<Integer> gameFortuneStealth) {
        this.gameFortuneStealth = gameFortuneStealth;
    }

    public void setGameFruitsList(List<String> gameFruitsList) {
        this.gameFruitsList = gameFruitsList;
    }

    public void setGameFruitsStealth(List<Integer> gameFruitsStealth) {
        this.gameFruitsStealth = gameFruitsStealth;
    }

    public void setGameOlympiansList(List<String> gameOlympiansList) {
        this.gameOlympiansList = gameOlympiansList;
    }

    public void setGameOlympiansStealth(List<Integer> gameOlympiansStealth) {
        this.gameOlympiansStealth = gameOlympiansStealth;
    }

    public void setGamePokerList(List<String> gamePokerList) {
        this.gamePokerList = gamePokerList;
    }

    public void setGamePokerStealth(List<Integer> gamePokerStealth) {
        this.gamePokerStealth = gamePokerStealth;
    }

    public void setGameTreasureOfEgyptList(List<String> gameTreasureOfEgyptList) {
        this.gameTreasureOfEgyptList = gameTreasureOfEgyptList;
    }

    public void setGameTreasureOfEgyptStealth(List<Integer> gameTreasureOfEgyptStealth) {
        this.gameTreasureOfEgyptStealth = gameTreasureOfEgyptStealth;
    }

    public void setGameYummyList(List<String> gameYummyList) {
        this.gameYummyList = gameYummyList;
    }

    public void setGameYummyStealth(List<Integer> gameYummyStealth) {
        this.gameYummyStealth = gameYummyStealth;
    }

    /**
     * Sets only the Stealth half; localTyrantList has no setter, so this pair can be updated only
     * on the Integer side.
     */
    public void setLocalTyrantStealth(List<Integer> localTyrantStealth) {
        this.localTyrantStealth = localTyrantStealth;
    }

    /**
     * Unlike the localTyrant pair, both halves of the onlineRecharge pair have setters.
     */
    public void setOnlineRechargeList(List<String> onlineRechargeList) {
        this.onlineRechargeList = onlineRechargeList;
    }

    public void setOnlineRechargeStealth(List<Integer> onlineRechargeStealth) {
        this.onlineRechargeStealth = onlineRechargeStealth;
    }

    @Override
    public String toString() {
        // Reports only charismaList, familyList, localTyrantList and roomList, in that order. All
        // Stealth lists and all game and recharge lists are left out of the output.
        return "RankListInfo{" +
                "charismaList=" + charismaList +
                ", familyList=" + familyList +
                ", localTyrantList=" + localTyrantList +
                ", roomList=" + roomList +
                '}';
    }
}
