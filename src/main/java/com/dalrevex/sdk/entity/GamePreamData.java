/*
 * Read-only holder for one game's parameters. GamePream carries the union-level values and nests
 * ChlParams for the channel. Both have getters only, so nothing in code sets their fields.
 */
package com.dalrevex.sdk.entity;

/**
 * One game of the basic info sync: the union's game parameters and, inside them, the channel's.
 */
public class GamePreamData {
    private GamePream gamePream;

    public GamePream getGamePream() {
        return gamePream;
    }

    /**
     * Static, so it can be created without a GamePreamData instance.
     */
    public static class GamePream {
        private String gameName;
        private String gamePid;
        private String currency;
        private String superGameId;
        private String superGameName;
        private String gamePlatform;
        private String keyCode;
        private String companyGamekeyCode;
        private String channleId;
        /**
         * Channel-side values, kept apart from this class's gamePid and gameName even though they
         * share those names.
         */
        private ChlParams chlParams;

        public String getGameName() {
            return gameName;
        }

        public String getGamePid() {
            return gamePid;
        }

        public String getCurrency() {
            return currency;
        }

        public String getSuperGameId() {
            return superGameId;
        }

        public String getSuperGameName() {
            return superGameName;
        }

        public String getGamePlatform() {
            return gamePlatform;
        }

        public String getKeyCode() {
            return keyCode;
        }

        public String getCompanyGamekeyCode() {
            return companyGamekeyCode;
        }

        public String getChannleId() {
            return channleId;
        }

        public ChlParams getChlParams() {
            return chlParams;
        }
    }

    /**
     * 渠道参数: gameSDKKey, when set, is the encrypted "sdkPid_gameId".
     */
    public static class ChlParams {
        /**
         * This gamePid is the channel's own; GamePream.getGamePid gives the union-level one.
         */
        private String gamePid;
        private String gameId;
        private String gameName;
        private String gameSDKKey;

        public String getGamePid() {
            return gamePid;
        }

        public String getGameId() {
            return gameId;
        }

        public String getGameName() {
            return gameName;
        }

        public String getGameSDKKey() {
            return gameSDKKey;
        }
    }
}
