/*
 * Maps numeric stage codes to a label and a drawable icon for each feedback type. The static
 * lookups scan all constants in declaration order and compare stage codes.
 */
package com.valtefen.xsoft.x6.features.crm;

import com.valtefen.xsoft.x6.R;

public enum EnumFeedbackType {
    MEASURE_ROOM("量房", R.drawable.ic_mearusre, 1),
    DESIGN("设计", R.drawable.ic_design, 2),
    QUOTED_PRICE("报价", R.drawable.ic_price, 3),
    CONTRACT("合同", R.drawable.ic_contract, 4),
    MATERIAL("材料", R.drawable.ic_material, 5),
    CONSTRUCTION("施工", R.drawable.ic_construct, 6),
    INSPECTION("巡检", R.drawable.ic_inspect, 7),
    ACCEPTANCE("验收", R.drawable.ic_accept, 8),
    RECEIPT("收款", R.drawable.ic_receipt, 9),
    CHANGE_ORDER("变更单", R.drawable.ic_change_order, 12),
    STAND_QUOTED_PRICE("标准报价", R.drawable.ic_price, 15);
    /**
     * Holds the constructor's label argument, which getName() returns.
     */
    private String name;
    private int icon;
    private int stage;

    EnumFeedbackType(String label, int icon, int stage) {
        this.name = label;
        this.icon = icon;
        this.stage = stage;
    }

    public String getName() {
        return name;
    }

    public int getIcon() {
        return icon;
    }

    public int getStage() {
        return stage;
    }

    /**
     * Returns the constant whose stage matches, or null for codes that no constant uses, such as
     * 10, 11, 13 or 14, which the sequence skips.
     */
    public static EnumFeedbackType getValue(int stage) {
        for (EnumFeedbackType tmp : values()) {
            if (tmp.getStage() == stage) {
                return tmp;
            }
        }
        return null;
    }

    /**
     * Runs the same scan as getValue but returns the label. An unknown stage gives null, so
     * callers that display the result must handle that.
     */
    public static String getName(int stage) {
        for (EnumFeedbackType tmp : values()) {
            if (tmp.getStage() == stage) {
                return tmp.getName();
            }
        }
        return null;
    }

    /**
     * Falls back to 0 when no constant matches, so getIcon(10) gives 0. Both getIcon(3) and
     * getIcon(15) give the same price icon.
     */
    public static int getIcon(int stage) {
        EnumFeedbackType value = getValue(stage);
        return value == null ? 0 : value.getIcon();
    }
}
