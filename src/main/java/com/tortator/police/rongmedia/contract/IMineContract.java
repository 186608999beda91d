/*
 * Declares model and view callbacks with matching pairs for user info, a score-and-rank total, and
 * a list of MineInfoEnter entries, and the view also takes no-data and show-more flags. The rank
 * travels as a String beside the MaterialTotalEntity rather than inside it. getMaterialTotal
 * carries a MineInfoEnter list, not a total.
 */
package com.tortator.police.rongmedia.contract;

import com.tortator.police.rongmedia.bean.UserEntity;
import com.tortator.police.rongmedia.bean.usercenter.MaterialTotalEntity;
import com.tortator.police.rongmedia.bean.usercenter.MineInfoEnter;

import java.util.List;

public interface IMineContract {
    interface IModelCallback{

        void getUserInfoFromShare(UserEntity.UserInfo userInfo);

        void getScoreAndRankTotal(MaterialTotalEntity total, String rank);

        void getMaterialTotal(List<MineInfoEnter> entitys);
    }
    interface IViewCallback{
        void setUserInfoFromShare(UserEntity.UserInfo userInfo);

        void setScoreAndRankTotal(MaterialTotalEntity total, String rank);

        void setMaterialTotal(List<MineInfoEnter> entitys);

        void onShowNoData(boolean status);
        void onShowMore(boolean status);
    }
}
