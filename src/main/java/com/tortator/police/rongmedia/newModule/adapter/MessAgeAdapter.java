/*
 * Binds message rows: title, description and creation time go into text views, and the status
 * string sets up an action button. roleLevel must be given through setRolevel before any row
 * binds, because convert calls equals on it; that role then decides whether the button is shown.
 */
package com.tortator.police.rongmedia.newModule.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tortator.police.rongmedia.R;
import com.tortator.police.rongmedia.bean.MessageContentEntitle;
import com.tortator.police.rongmedia.model.entity.RoleLevelEn;
import com.tortator.police.rongmedia.util.CommonUtils;

public class MessAgeAdapter extends BaseQuickAdapter<MessageContentEntitle, BaseViewHolder> {
    
    /**
     * Role value compared with RoleLevelEn constants; it is unset until setRolevel is called.
     */
    private String roleLevel;
    public MessAgeAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageContentEntitle item) {

        helper.setText(R.id.tvMessageContent, CommonUtils.avoidNullMethod(item.getTitle()));
        helper.setText(R.id.tvContent, CommonUtils.avoidNullMethod(item.getDes()));
        helper.setText(R.id.tvDate, CommonUtils.avoidNullMethod(item.getCreateTime()));
        String status = CommonUtils.avoidNullMethod(item.getStatus());
        TextView tvFunction = helper.getView(R.id.tvFunction);
        // Status "0" labels the button 签收 and "1" labels it 报送, each with a child click
        // registration; other statuses neither change the text nor register a click.
        if (status.equals("0")){
            tvFunction.setText("签收");
            helper.addOnClickListener(R.id.tvFunction);
        }else if (status.equals("1")){
            tvFunction.setText("报送");
            helper.addOnClickListener(R.id.tvFunction);
        }
        // For KESUO and XIANJI roles the button is hidden only when status is "2"; for any other
        // role it is always hidden. E.g. a XIANJI user with status "1" sees 报送.
        if (roleLevel.equals(RoleLevelEn.KESUO.getValue())) {
            if (status.equals("2")){
                tvFunction.setVisibility(View.GONE);
            }else {
                tvFunction.setVisibility(View.VISIBLE);
            }
        }else if (roleLevel.equals(RoleLevelEn.XIANJI.getValue())) {
            if (status.equals("2")){
                tvFunction.setVisibility(View.GONE);
            }else {
                tvFunction.setVisibility(View.VISIBLE);
            }
        }else {
            tvFunction.setVisibility(View.GONE);

        }


    }

    public void setRolevel( String roleLevel){
        this.roleLevel = roleLevel;

    }
}
