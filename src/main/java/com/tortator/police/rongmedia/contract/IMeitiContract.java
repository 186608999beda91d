/*
 * Declares model and view callbacks with matching methods for a UserEntity.UserInfo and a
 * MediaResourceEntitle ranking list. The view also takes no-data and show-more flags.
 */
package com.tortator.police.rongmedia.contract;

import com.tortator.police.rongmedia.bean.MediaResourceEntitle;
import com.tortator.police.rongmedia.bean.UserEntity;

import java.util.List;

public interface IMeitiContract {
    interface IModelCallback{

        void getUserInfoFromShare(UserEntity.UserInfo userInfo);

        void rankingList(List<MediaResourceEntitle> entities);

    }
    interface IViewCallback{
        void setUserInfoFromShare(UserEntity.UserInfo userInfo);

        void setrankingList(List<MediaResourceEntitle> entities);
        void onShowNoData(boolean status);
        void onShowMore(boolean status);

    }
}
