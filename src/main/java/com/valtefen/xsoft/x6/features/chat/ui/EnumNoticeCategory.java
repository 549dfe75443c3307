/*
 * Maps the three system-notice chat accounts to their numeric category codes: feedback, system
 * alerts and approvals.
 */
package com.valtefen.xsoft.x6.features.chat.ui;

/**
 * Class Desc：消息       环信id
 *                     1：意见反馈 sys_alert_customer
 *                     2：系统消息 sys_alert_msg
 *                     3：审批消息 sys_alert_approval
 */
public enum EnumNoticeCategory {
    
    FEEDBACK(1, "sys_alert_customer"),
    SYS_ALERTS(2, "sys_alert_msg"),
    APPROVAL(3, "sys_alert_approval");

    private final int category;
    private final String account;

    EnumNoticeCategory(int category, String account) {
        this.category = category;
        this.account = account;
    }

    public int getCategory() {
        return category;
    }

    public String getAccount() {
        return account;
    }

    /**
     * Linear search by exact account string; returns null when nothing matches, including for a
     * null account.
     */
    public static EnumNoticeCategory getValue(String account){
        EnumNoticeCategory[] categories = EnumNoticeCategory.values();
        for (EnumNoticeCategory category : categories){
            if(category.getAccount().equals(account)){
                return category;
            }
        }
        return null;
    }
}
