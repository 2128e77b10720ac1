package app.billing;

import java.util.List;

/**
 * Listeners are kept in BillingManager.listeners. VipDialog is registered only while it is
 * started.
 */
public interface PurchaseListener {
    /**
     * 购买成功后调用
     * @param items 购买的商品列表
     */
    void onPurchasesUpdated(List<GoogleItem> items);

    /**
     * 当流程发生错误时调用
     */
    void onBillingError(int errorCode);
}
