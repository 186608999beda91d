/*
 * Declares login callbacks: the model side receives a UserEntity to save and a code string, and
 * the view side gets a boolean named account for the login way, the code, and a call to move to
 * the main activity.
 */
package com.tortator.police.rongmedia.contract;

import com.tortator.police.rongmedia.bean.UserEntity;

public interface ILoginContract {

    interface IModelCallback {
        void saveToDB(UserEntity userEntity);

        void getCode(String s);

    }

    interface IViewCallback {

        void onLoginWay(boolean account);

        void setCode(String s);

        void toMainActivity();

    }

}
