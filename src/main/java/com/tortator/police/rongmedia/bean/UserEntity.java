package com.tortator.police.rongmedia.bean;

import java.util.List;

/**
 * Login reply: the session token, the user id, the permission keys and the user's profile.
 */
public class UserEntity {
    /**
     * The fields have no setters and are filled from the login JSON. MyDaiBanActivity reads
     * UserInfo back from the preferences with Gson.
     */
    private String token;
    private String userId;
    /**
     * Keys such as "xinWenSuCai:daJi:list"; stored as its toString text and searched as a string.
     */
    private List<String> permissionList;
    private UserInfo userInfo;

    public String getToken() {
        return token;
    }

    public String getUserId() {
        return userId;
    }

    public List<String> getPermissionList() {
        return permissionList;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    /**
     * Profile kept as JSON under "userInfo" in the preferences. An empty roleLevel marks a media
     * resource user; otherwise it holds a RoleLevelEn value.
     */
    public static class UserInfo {
        private String userName;
        private String nickName;
        /**
         * This is text, not a number. MyDaiBanActivity parses it with Integer.valueOf and uses
         * level 0 when it is missing or not numeric.
         */
        private String roleLevel;
        private String workOrganName;
        private String phonenumber;
        private String policeCertificateUrl;

        public String getUserName() {
            return userName;
        }

        public String getNickName() {
            return nickName;
        }

        public String getRoleLevel() {
            return roleLevel;
        }

        public String getWorkOrganName() {
            return workOrganName;
        }

        public String getPhonenumber() {
            return phonenumber;
        }

        public String getPoliceCertificateUrl() {
            return policeCertificateUrl;
        }
    }
}
