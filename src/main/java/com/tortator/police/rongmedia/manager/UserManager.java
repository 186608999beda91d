/*
 * Holds the current UserEntity in one shared instance. getInstance creates the instance lazily on
 * first call and returns the same object afterwards. getUserEntity returns null until
 * setUserEntity has been called.
 */
package com.tortator.police.rongmedia.manager;

import com.tortator.police.rongmedia.bean.UserEntity;

/**
 * <p>
 * 用户管理
 * </p>
 */
public class UserManager {
    private static UserManager sUserManager;
    private UserEntity userEntity;

    private UserManager(){

    }

    public static UserManager getInstance(){
        if (sUserManager == null){
            sUserManager = new UserManager();
        }
        return sUserManager;
    }

    /**
     * 设置用户信息
     */
    public void setUserEntity(UserEntity userEntity){
        this.userEntity = userEntity;
    }

    public UserEntity getUserEntity(){
        return userEntity;
    }
}
