/*
 * Copies eight text values of one decision-inventory model into the matching text views of a list
 * row. Each value goes to setText as the model returns it, with no formatting, default or null
 * handling.
 */
package vote.adapter;

import com.valtatra.sipps.business.vote.model.DecisionInventoryListItemModel;
import com.valtatra.sipps.business.vote.view.DecisionInventoryRecyclerItemView;
import ui.recycler.ItemPresenter;

/**
 * 决策清单列表项
 */
public class DecisionInventoryItemBinder extends ItemPresenter<DecisionInventoryRecyclerItemView, DecisionInventoryListItemModel> {
    /**
     * Every one of the eight text views is overwritten on each bind, so a recycled row never keeps
     * text from an earlier item.
     */
    @Override
    public void onBind(DecisionInventoryRecyclerItemView itemView, DecisionInventoryListItemModel itemModel) {
        //账号名称
        itemView.getAccountView().setText(itemModel.getAccount());
        //可分摊余额
        itemView.getApportionedView().setText(itemModel.getShareMoney());
        //实际可用余额
        itemView.getAvailableView().setText(itemModel.getAvailableBalance());
        //已使用
        itemView.getUsedAmountView().setText(itemModel.getPaymentMoney());
        //筹集金额
        itemView.getRaiseAmountView().setText(itemModel.getSelfeMoney());
        //账号地址
        itemView.getTv_account_address().setText(itemModel.getADDRESS());
        //可分摊面积
        itemView.getTv_available_area_value().setText(itemModel.getSharingarea());
        //平摊费用
        itemView.getTv_average_amount_value().setText(itemModel.getAveragecost());
    }
}
