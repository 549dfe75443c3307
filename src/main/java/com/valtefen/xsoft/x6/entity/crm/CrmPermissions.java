/*
 * Models one node of a permission tree: an id, a function path and name, a function type, an
 * approval flag and an optional list of child nodes of the same type, so the tree can nest to any
 * depth. Gson fills the exposed fields under the snake_case keys given by @SerializedName.
 * iconType and parentId have no @Expose and are set through the seven-argument constructor or the
 * setters. The nested abstract classes hold path string constants grouped by area. Parcelable
 * support writes the whole subtree recursively.
 */
package com.valtefen.xsoft.x6.entity.crm;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CrmPermissions implements Parcelable{
    /**
     * Constant holder only: it is abstract and has nothing but static final strings, so callers
     * refer to values such as CustomerSea.ADD without creating an instance.
     */
    public abstract static class CustomerSea{
        public static final String CUSTOMER_SEA = "/m/customer_sea";
        public static final String ADD = "/m/customer_sea/add";
        public static final String DELETE = "/m/customer_sea/delete";
        public static final String CLAIM = "/m/customer_sea/claim";
        public static final String DISTRIBUTE = "/m/customer_sea/distribute";
        public static final String RECORD = "/m/customer_sea/record";
        public static final String UPDATE = "/m/customer_sea/update";
        public static final String DETAIL = "/m/customer_sea/detail";
        public static final String LIST = "/m/customer_sea/list";
    }

    /**
     * Paths under /m/customer, grouped further by nested classes for contract, escape approval,
     * team and worker paths. Names such as UPDATE or DELETE repeat across groups, so the
     * qualifying class name decides which string is used.
     */
    public abstract static class MyCustomer{
        public static final String CUSTOMER="/m/customer";

        public static final String ADD_CLAIM = "/m/customer/add_claim";
        public static final String PROFILE = "/m/customer/profile";
        public static final String PRICE = "/m/customer/application/price";
        public static final String DESIGN = "/m/customer/application/design";
        public static final String FILE = "/m/customer/application/file";
        public static final String CHANGE_ORDER = "/m/customer/application/change";
        public static final String INSPECTION = "/m/customer/application/inspection";
        public static final String CONSTRUCTION = "/m/customer/application/construction";
        public static final String APPLY = "/m/customer/applications/apply";
        public static final String ACCEPTANCE="/m/customer/application/acceptance";
        public static final String PROCEED = "/m/customer/application/proceed";
        public static final String METERIALS = "/m/customer/application/materials";//申请订货
        public static final String PAYMENT = "/m/customer/application/payment";//申请收款

        public static final String METERIAL_ORDER = "/m/customer/application/place-order";//申请下单
        public static final String HOUSE_SURVEY = "/m/customer/application/house-survey";//安排复尺
        public static final String APP="/m/customer/application";

        public static final String UPDATE="/m/customer/update";
        public static final String DETAIL="/m/customer/detail";
        public static final String SHOUQIAN="/m/customer/sale";
        public static final String RETURN_TO_SEA="/m/customer/return_to_sea";
        /**
         * Four of these five values are relative strings without a leading slash, unlike CONTRACT.
         * Code that joins or compares them has to account for the difference.
         */
        public abstract static class Contract{
            public static final String ADD="contract/add";
            public static final String CANCEL_SIGN="contract/cancelSign";
            public static final String CONTRACT="/m/customer/application/contract";//签署合同
            public static final String DELETE="contract/delete";
            public static final String TELL_CUSTOMER="contract/tellcustomer";
        }
        /**
         * ESCAPE_CUSTOMERS and RECOVER sit under /m/escape, outside the /m/customer prefix that
         * the rest of this group uses.
         */
        public abstract static class EscapeApproval{
            public static final String ESCAPE_CUSTOMERS = "/m/escape";
            public static final String RECOVER = "/m/escape/recover";

            public static final String APPROVAL="/m/customer/approval";
            public static final String CREATE="/m/customer/approval/create";
            public static final String REFUSE="/m/customer/approval/refuse";
            public static final String UPDATE="/m/customer/approval/update";
            public static final String DETAIL="/m/customer/approval/detail";
            public static final String AGREE="/m/customer/approval/agree";
        }
        public abstract static class Team{
            public static final String TEAM = "/m/customer/team";
            public static final String ADD = "/m/customer/team/add";
            public static final String DELETE = "/m/customer/team/delete";
            public static final String UPDATE = "/m/customer/team/update";
            public static final String CHANGE_LORD = "/m/customer/team/set_owner";//变更负责人
        }
        public abstract static class Worker{
            public static final String ADD = "/m/customer/dispatched_worke/add";
            public static final String DELETE = "/m/customer/dispatched_worke/delete";
        }

        public static final String RECORD="/m/customer/record";
        public static final String DELETE="/m/customer/delete";

    }

    public abstract static class ApprovalList{
        public static final String LIST = "/m/approval";
    }

    public abstract static class ApprovalApplyList{
        public static final String ROOT = "/m/approvalForApply";
    }

    public abstract static class ChangedOrderList{
        public static final String ROOT = "/m/ChangedOrder";
    }

    public abstract static class CheckIn{
        public static final String ROOT = "/m/CheckIn";
    }

    public abstract static class WorkReport{
        public static final String ROOT = "/m/workReport";
    }

    public abstract static class Complain{
        public static final String COMPLAIN="/m/complain";
    }
    public abstract static class Repair{
        public static final String REPAIR="/m/repair";
    }
    public abstract static class EnterpriseReport{
        public static final String REPORT="/m/enterprise-report";
    }
    /**
     * Unlike the other root paths, this value has no leading slash.
     */
    public abstract static class CompanyInfo{
        public static final String COMPANY_INFO="m-website/home";
    }

    /**
     * The one-argument constructor sets only this field.
     */
    @Expose
    private long id;
    @Expose
    @SerializedName("func_path")
    private String funcPath;
    @Expose
    @SerializedName("func_name")
    private String funcName;
    @Expose
    @SerializedName("func_type")
    /*功能类型（0 系统 1 功能 2 操作）
    * 增加 1 图标 2 只显示名称无图标*/
    private int funcType;
    @Expose
    @SerializedName("auth_type")
    private int authType;// 0 不需要审批 1需要审批
    /**
     * Child nodes of the same type, which let the permission tree nest to any depth. The list is
     * null when the JSON lacks func_childs or when a parcel carried a null list.
     */
    @Expose
    @SerializedName("func_childs")
    private ArrayList<CrmPermissions> funcChildes;

    private int iconType;//2:只显示名称无图标

    private long parentId;

    public CrmPermissions() {
    }

    public CrmPermissions(long id) {
        this.id = id;
    }

    /**
     * Builds a node in code with both the server fields and the local iconType and parentId.
     * funcChildes stays null until setFuncChildes is called.
     */
    public CrmPermissions(long id, String funcPath, String funcName, int funcType, int authType,int iconType,long parentId) {
        this.id = id;
        this.funcPath = funcPath;
        this.funcName = funcName;
        this.funcType = funcType;
        this.authType = authType;
        this.iconType=iconType;
        this.parentId=parentId;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getFuncPath() {
        return funcPath;
    }

    public void setFuncPath(String funcPath) {
        this.funcPath = funcPath;
    }

    public String getFuncName() {
        return funcName;
    }

    public void setFuncName(String funcName) {
        this.funcName = funcName;
    }

    public int getFuncType() {
        return funcType;
    }

    public void setFuncType(int funcType) {
        this.funcType = funcType;
    }

    public int getAuthType() {
        return authType;
    }

    public void setAuthType(int authType) {
        this.authType = authType;
    }

    public ArrayList<CrmPermissions> getFuncChildes() {
        return funcChildes;
    }

    public void setFuncChildes(ArrayList<CrmPermissions> funcChildes) {
        this.funcChildes = funcChildes;
    }

    public int getIconType() {
        return iconType;
    }

    public void setIconType(int iconType) {
        this.iconType = iconType;
    }

    public long getParentId() {
        return parentId;
    }

    public void setParentId(long parentId) {
        this.parentId = parentId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeString(this.funcPath);
        dest.writeString(this.funcName);
        dest.writeInt(this.funcType);
        dest.writeInt(this.authType);
        dest.writeInt(this.iconType);
        dest.writeTypedList(this.funcChildes);
        dest.writeLong(this.parentId);
    }

    protected CrmPermissions(Parcel in) {
        this.id = in.readLong();
        this.funcPath = in.readString();
        this.funcName = in.readString();
        this.funcType = in.readInt();
        this.authType = in.readInt();
        this.iconType = in.readInt();
        // Uses this class's own CREATOR, so each child and all its descendants are rebuilt
        // recursively before parentId is read.
        this.funcChildes = in.createTypedArrayList(CrmPermissions.CREATOR);
        this.parentId = in.readLong();
    }

    public static final Creator<CrmPermissions> CREATOR = new Creator<CrmPermissions>() {
        @Override
        public CrmPermissions createFromParcel(Parcel source) {
            return new CrmPermissions(source);
        }

        @Override
        public CrmPermissions[] newArray(int size) {
            return new CrmPermissions[size];
        }
    };
}
