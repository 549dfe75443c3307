/*
 * Builds a drop-down customer filter in a PopupWindow. It holds two text fields, a wrapping group
 * of stage chips, paired views for several status rows, and four buttons that write one code onto
 * the construction entry. Chip taps come back through selectedListener and are kept in
 * selectedStages (type 0 entries) or selectedStatus (all others), while the buttons write their
 * code into statuses.get(5) and updateStatus repaints them. show resets clickBtn, and only if a
 * button is clicked before the popup closes does the dismiss handler rebuild the construction part
 * of selectedStatus and hand both lists and the two texts to the OnOkClickListener. Everything
 * else depends on the constructor, which creates the selection lists and the default status list
 * that the rows and buttons read.
 */
package com.valtefen.xsoft.x6.features.crm.ui;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.entity.contacts.CustomerStatus;
import com.valtefen.xsoft.x6.features.crm.presenter.IMyCustomersPresenter;
import com.google.android.flexbox.FlexboxLayout;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.ArrayList;

/**
 * 对话框
 */
@NBSInstrumented
public class CustomerFilterDialog implements View.OnClickListener {
    private Context mContext;
    /**
     * Cached from the context and used for the dimensions that set margins and chip widths, and
     * for the default entry labels.
     */
    private Resources rs;

    /**
     * Returns the live list, which is the default one from createStatus until setStatuses replaces
     * it.
     */
    public ArrayList<CustomerStatus> getStatuses() {
        return statuses;
    }

    /**
     * The member text is returned as typed, while getOwnerString trims its value.
     */
    public String getMemberString() {
        return memberEdit.getText().toString();
    }

    public String getOwnerString() {
        return etOwner.getText().toString().trim();
    }

    /**
     * A null or empty list makes setupStatusView fall back to createStatus, which also adds that
     * list's archive entry to selectedStatus. selectedStatus is not emptied here, so entries taken
     * from the previous list stay selected. The list needs at least six entries, because onClick,
     * updateStatus, clearStatus and the dismiss handler all read index 5 as the construction
     * entry.
     */
    public void setStatuses(ArrayList<CustomerStatus> statuses) {
        this.statuses = statuses;
        setupStatusView();
    }

    /**
     * Null until setStages is first called; show uses that null or empty state to decide whether
     * to ask the presenter for stages.
     */
    public ArrayList<CustomerStatus> getStages() {
        return stages;
    }

    /**
     * Returns the live list that the chip listener edits and that the OK callback receives.
     */
    public ArrayList<CustomerStatus> getSelectedStages() {
        return selectedStages;
    }

    /**
     * Counts the archive entry too, because createStatus pre-selects it and clearing keeps it. So
     * with the default list this is at least 1 while archive stays chosen.
     */
    public int getSelectedSize() {
        return selectedStages.size() + selectedStatus.size();
    }

    public void setStages(ArrayList<CustomerStatus> stages) {
        this.stages = stages;
        int count = stages.size();
        int marginLeft = (int) rs.getDimension(R.dimen.marginLeft);
        // Old chips are removed first, so each call replaces the previous set rather than
        // appending to it.
        vStages.removeAllViews();
        // Sizes the chips so four fit across one line with three gaps between them. For example, a
        // 1080 px container and a 30 px marginLeft give (1080 - 90) / 4 = 247 px. The value
        // depends on vStages already having been laid out: before layout getWidth() is 0 and the
        // result is not positive.
        int width = (vStages.getWidth() - 3 * marginLeft) / 4;
        for (int i = 0; i < count; i++) {
            CustomerStatusView s_view = new CustomerStatusView(mContext);
            FlexboxLayout.LayoutParams params = new FlexboxLayout.LayoutParams(
                    FlexboxLayout.LayoutParams.WRAP_CONTENT,
                    FlexboxLayout.LayoutParams.WRAP_CONTENT);
            // A grow and shrink of zero keep each chip at its own size of at least minWidth, so
            // the flexbox wraps extra chips to a new line instead of stretching or squeezing them.
            params.flexGrow = 0.0f;
            params.flexShrink = 0.0f;
            params.minWidth = width;
            s_view.setGravity(Gravity.CENTER);
            s_view.setLayoutParams(params);
            s_view.setStatus(stages.get(i));
            // Stage chips share the status rows' listener, so where a chip's entry ends up depends
            // only on its type: type 0 goes to selectedStages.
            s_view.setOnSelectedListener(selectedListener);
            vStages.addView(s_view, params);
        }
    }

    /**
     * Receives every selection callback from the chips and the status row views. It keeps the two
     * selection lists matching what the user has picked.
     */
    private CustomerStatusView.OnSelectedListener selectedListener = new CustomerStatusView.OnSelectedListener() {
        @Override
        public void onSelected(CustomerStatus status) {
            // Entries of type 0 are stages and go to selectedStages; every other type goes to
            // selectedStatus.
            if (status.getType() == 0) { // 客户阶段
                selected(selectedStages, status);
            } else { // 其他
                selected(selectedStatus, status);
            }
        }

        private void selected(ArrayList<CustomerStatus> list, CustomerStatus status) {
            // Stage entries toggle: the first callback adds the entry and the next one removes it.
            // contains and remove depend on how CustomerStatus defines equality.
            if (status.getType() == 0) {
                if (!list.contains(status)) {
                    list.add(status);
                } else {
                    list.remove(status);
                }
            } else if(status.getStatus() != -1){
                if (!list.contains(status)) {
                    list.add(status);
                }
            }else {
                if(list.contains(status)) {
                    list.remove(status);
                }
            }
        }
    };

    /**
     * May be null. In that case dismissal reports nothing, and the only effect of the OK button is
     * to close the popup.
     */
    private OnOkClickListener mOkClickListener;

    private EditText memberEdit;
    private EditText etOwner;
    private FlexboxLayout vStages;
    /**
     * Each of the six rows holds the pair of views that setupStatusView builds for one type:
     * vliangfang type 1, vsheji type 3, vhetong type 2, vVisit type 5, vOrderMoney type 6 and
     * llPigeonhole type 7.
     */
    private LinearLayout vliangfang;
    private LinearLayout vsheji;
    private LinearLayout vhetong;
    private LinearLayout vVisit;
    private LinearLayout vOrderMoney;

    /**
     * These four buttons write a single code onto statuses.get(5): btnConstruction 0,
     * btnConstructioned 1, btnConstructionFinished 2 and btnConstructionStoped 3. -1 means none of
     * them is chosen.
     */
    private Button btnConstructioned;// 签单
    private Button btnConstructionStoped;// 停工
    private Button btnConstruction;// 进行中
    private Button btnConstructionFinished;// 完工
    private LinearLayout llPigeonhole;

    private IMyCustomersPresenter mPresenter;
    private PopupWindow window;
    private ArrayList<CustomerStatus> stages;
    /**
     * Selected type 0 entries, filled only through selectedListener.
     */
    private ArrayList<CustomerStatus> selectedStages;
    /**
     * Selected entries of every non-stage type. When the OK callback fires, it holds at most one
     * type 4 entry, added by the dismiss handler.
     */
    private ArrayList<CustomerStatus> selectedStatus;
    /**
     * Index 5 must be the construction entry, because the buttons and the dismiss handler use it
     * by position.
     */
    private ArrayList<CustomerStatus> statuses;


    public CustomerFilterDialog(Context context, IMyCustomersPresenter presenter) {
        mContext = context;
        mPresenter = presenter;
        rs = mContext.getResources();

        // Both lists must exist before initView runs: setupStatusView calls createStatus on first
        // use, and createStatus adds the archive entry to selectedStatus.
        selectedStages = new ArrayList<>();
        selectedStatus = new ArrayList<>(6);
        initView();
    }

    private void initView() {
        // Inflated with no parent; the popup supplies the outer size below, full width and as tall
        // as its content.
        View dialogView = LayoutInflater.from(mContext).inflate(R.layout.dialog_mycustomer_filliter, null);
        btnConstruction = (Button) dialogView.findViewById(R.id.btn_construction);
        btnConstructioned = (Button) dialogView.findViewById(R.id.btn_constructioned);
        btnConstructionStoped = (Button) dialogView.findViewById(R.id.btn_construction_stoped);
        btnConstructionFinished = (Button) dialogView.findViewById(R.id.btn_construction_finished);

        vliangfang = (LinearLayout) dialogView.findViewById(R.id.liangfang);
        vsheji = (LinearLayout) dialogView.findViewById(R.id.sheji);
        vhetong = (LinearLayout) dialogView.findViewById(R.id.hetong);
        vOrderMoney = (LinearLayout) dialogView.findViewById(R.id.ll_order_money);
        vVisit = (LinearLayout) dialogView.findViewById(R.id.ll_visit);
        llPigeonhole = (LinearLayout) dialogView.findViewById(R.id.ll_pigeonhole);

        memberEdit = (EditText) dialogView.findViewById(R.id.memberEdit);
        etOwner = (EditText) dialogView.findViewById(R.id.et_owner);

        vStages = (FlexboxLayout) dialogView.findViewById(R.id.v_stages);
        window = new PopupWindow(dialogView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        // Focus, together with INPUT_METHOD_NEEDED, lets the two EditText fields inside the popup
        // receive keyboard input. ADJUST_RESIZE resizes the popup to make room for the keyboard.
        window.setFocusable(true);
        window.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        window.setOutsideTouchable(true);
        // The popup is given a background drawable that is made fully transparent with alpha 0.
        // Having a background is what lets outside touches close a PopupWindow on older platform
        // releases.
        Drawable bg = mContext.getResources().getDrawable(R.drawable.bg_customer_filter_stages);
        bg.setColorFilter(0xffffffff, PorterDuff.Mode.SRC_OVER);
        bg.setAlpha(0);
        window.setBackgroundDrawable(bg);


        // OK and clear share onClick with the four construction buttons, and each of these clicks
        // sets clickBtn.
        dialogView.findViewById(R.id.btn_ok).setOnClickListener(this);
        dialogView.findViewById(R.id.btn_clear).setOnClickListener(this);

        // On first construction statuses is null, so this call builds the default entries and
        // their rows.
        setupStatusView();
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // show sets clickBtn to -1 and any button click overwrites it. Opening and then
                // tapping outside therefore closes the popup silently. After any click, including
                // clear or a construction button, a later outside tap reports just as OK does.
                if (clickBtn == -1 || mOkClickListener == null) { // 关闭窗口，或者筛选后才回调
                    return;
                }
                String member = memberEdit.getText().toString();
                // The owner text is passed untrimmed here, unlike getOwnerString.
                String owner = etOwner.getText().toString();// 负责人
                //选中按钮
                CustomerStatus status = statuses.get(5);
                // The loop runs over a clone because removing from selectedStatus while iterating
                // it directly would throw ConcurrentModificationException. Dropping every type 4
                // entry first means the construction entry appears at most once. It is added back
                // below only if a code is set.
                final ArrayList<CustomerStatus> list = (ArrayList<CustomerStatus>) selectedStatus.clone();
                for (CustomerStatus s : list) {
                    if (s.getType() == 4) {
                        selectedStatus.remove(s);
                    }
                }
                // For example, after pressing btnConstructionFinished the code is 2 and the entry
                // is added. After pressing the same button again the code is -1 and the entry is
                // left out.
                if (status.getStatus() > -1) {
                    selectedStatus.add(status);
                }
                // The live lists are passed rather than copies, so later taps in the dialog change
                // what the receiver is holding.
                mOkClickListener.onOkClick(selectedStatus, selectedStages, member, owner);
            }
        });

        btnConstruction.setOnClickListener(this);
        btnConstructioned.setOnClickListener(this);
        btnConstructionStoped.setOnClickListener(this);
        btnConstructionFinished.setOnClickListener(this);


    }


    //创建需跟进
    private ArrayList<CustomerStatus> createStatus() {
        // Default entries in a fixed order. Index 5 is the type 4 construction entry that the
        // buttons drive, and index 6 is the type 7 archive entry. The second constructor argument
        // matches the type codes that setupStatusView switches on.
        ArrayList<CustomerStatus> list = new ArrayList<>();
        list.add(new CustomerStatus(rs.getString(R.string.visit), 5, -1));
        list.add(new CustomerStatus("定金", 6, -1));//定金节点
        list.add(new CustomerStatus(rs.getString(R.string.measure_room), 1, -1));
        list.add(new CustomerStatus(rs.getString(R.string.design), 3, -1));
        list.add(new CustomerStatus(rs.getString(R.string.contract), 2, -1));
        list.add(new CustomerStatus(rs.getString(R.string.construction), 4, -1));
        // This is the only default entry built with 0 instead of -1 as its last argument. Its non
        // -1 status is what lets clearStatus keep it selected.
        list.add(new CustomerStatus(rs.getString(R.string.pigenohole), 7, 0));

        //初始就是选中归档
        selectedStatus.add(list.get(6));

        return list;
    }

    /**
     * Id of the last button clicked since show, or -1 if none. The dismiss handler reports only
     * when this is not -1.
     */
    private int clickBtn = -1;

    /**
     * Creates two linked views for each entry of type 1, 3, 2, 5, 6 or 7, placed in that type's
     * row. Entries of any other type, including the type 4 construction entry and type 0 stages,
     * get no view here. vStages is left untouched.
     */
    private void setupStatusView() {
        if (statuses == null || statuses.isEmpty()) {
            statuses = createStatus();
        }
        int count = statuses.size();
        int marginRight = (int) rs.getDimension(R.dimen.marginRight);
        // Every row is emptied before rebuilding, so calling this again after setStatuses replaces
        // the views rather than adding more.
        vliangfang.removeAllViews();
        vsheji.removeAllViews();
        vhetong.removeAllViews();
        vVisit.removeAllViews();
        vOrderMoney.removeAllViews();
        llPigeonhole.removeAllViews();
        // Entries are placed in list order. Two entries of the same type would put four views into
        // one row.
        for (int i = 0; i < count; i++) {
            CustomerStatus cs = statuses.get(i);
            if (cs.getType() == 1) { // 量房
                // The two views point at each other through mObverView. statusValue 0 and 1 tell
                // them apart, and both receive the same CustomerStatus instance from statuses.
                CustomerStatusView view = new CustomerStatusView(mContext);
                CustomerStatusView obverView = new CustomerStatusView(mContext);
                view.mObverView = obverView;
                obverView.mObverView = view;

                view.statusValue = 0;
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // Equal weight with the same right margin gives the two views equal shares of the
                // row's space.
                params.rightMargin = marginRight;
                params.weight = 1.0f;
                view.setGravity(Gravity.CENTER);
                view.setLayoutParams(params);
                view.setStatus(statuses.get(i));
                view.setOnSelectedListener(selectedListener);
                vliangfang.addView(view, params);

                obverView.statusValue = 1;
                LinearLayout.LayoutParams params_reve = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params_reve.rightMargin = marginRight;
                params_reve.weight = 1.0f;
                obverView.setGravity(Gravity.CENTER);
                obverView.setLayoutParams(params_reve);
                obverView.setStatus(statuses.get(i));
                obverView.setOnSelectedListener(selectedListener);
                // The partner view is set up exactly like the first one, except for its
                // statusValue.
                vliangfang.addView(obverView, params_reve);

            } else if (cs.getType() == 3) { // 设计
                // Same paired construction as type 1, placed in vsheji.
                CustomerStatusView view = new CustomerStatusView(mContext);
                CustomerStatusView obverView = new CustomerStatusView(mContext);
                view.mObverView = obverView;
                obverView.mObverView = view;

                view.statusValue = 0;

                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.rightMargin = marginRight;
                params.weight = 1.0f;
                view.setGravity(Gravity.CENTER);
                view.setLayoutParams(params);
                view.setStatus(statuses.get(i));
                view.setOnSelectedListener(selectedListener);
                vsheji.addView(view, params);

                obverView.statusValue = 1;

                LinearLayout.LayoutParams params_reve = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params_reve.rightMargin = marginRight;
                params_reve.weight = 1.0f;
                obverView.setGravity(Gravity.CENTER);
                obverView.setLayoutParams(params_reve);
                obverView.setStatus(statuses.get(i));
                obverView.setOnSelectedListener(selectedListener);
                vsheji.addView(obverView, params_reve);

            } else if (cs.getType() == 2) {// 合同
                // Same paired construction, placed in vhetong.
                CustomerStatusView view = new CustomerStatusView(mContext);
                CustomerStatusView obverView = new CustomerStatusView(mContext);
                view.mObverView = obverView;
                obverView.mObverView = view;

                view.statusValue = 0;
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.rightMargin = marginRight;
                params.weight = 1.0f;
                view.setGravity(Gravity.CENTER);
                view.setLayoutParams(params);
                view.setStatus(statuses.get(i));
                view.setOnSelectedListener(selectedListener);
                vhetong.addView(view, params);

                obverView.statusValue = 1;

                LinearLayout.LayoutParams params_reve = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params_reve.rightMargin = marginRight;
                params_reve.weight = 1.0f;
                obverView.setGravity(Gravity.CENTER);
                obverView.setLayoutParams(params_reve);
                obverView.setStatus(statuses.get(i));
                obverView.setOnSelectedListener(selectedListener);
                vhetong.addView(obverView, params_reve);


            } else if (cs.getType() == 5) {// 跟进
                // Same paired construction, placed in vVisit.
                CustomerStatusView view = new CustomerStatusView(mContext);
                CustomerStatusView obverView = new CustomerStatusView(mContext);
                view.mObverView = obverView;
                obverView.mObverView = view;

                view.statusValue = 0;
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.rightMargin = marginRight;
                params.weight = 1.0f;
                view.setGravity(Gravity.CENTER);
                view.setLayoutParams(params);
                view.setStatus(statuses.get(i));
                view.setOnSelectedListener(selectedListener);
                vVisit.addView(view, params);

                obverView.statusValue = 1;

                LinearLayout.LayoutParams params_reve = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params_reve.rightMargin = marginRight;
                params_reve.weight = 1.0f;
                obverView.setGravity(Gravity.CENTER);
                obverView.setLayoutParams(params_reve);
                obverView.setStatus(statuses.get(i));
                obverView.setOnSelectedListener(selectedListener);
                vVisit.addView(obverView, params_reve);


            } else if (cs.getType() == 6) {// 订单款项
                // Same paired construction, placed in vOrderMoney.
                CustomerStatusView view = new CustomerStatusView(mContext);
                CustomerStatusView obverView = new CustomerStatusView(mContext);
                view.mObverView = obverView;
                obverView.mObverView = view;

                view.statusValue = 0;
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.rightMargin = marginRight;
                params.weight = 1.0f;
                view.setGravity(Gravity.CENTER);
                view.setLayoutParams(params);
                view.setStatus(statuses.get(i));
                view.setOnSelectedListener(selectedListener);
                vOrderMoney.addView(view, params);

                obverView.statusValue = 1;

                LinearLayout.LayoutParams params_reve = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params_reve.rightMargin = marginRight;
                params_reve.weight = 1.0f;
                obverView.setGravity(Gravity.CENTER);
                obverView.setLayoutParams(params_reve);
                obverView.setStatus(statuses.get(i));
                obverView.setOnSelectedListener(selectedListener);
                vOrderMoney.addView(obverView, params_reve);
            }else if(cs.getType()==7){//归档

                // Same paired construction, placed in llPigeonhole. clearStatus never visits this
                // row.
                CustomerStatusView view = new CustomerStatusView(mContext);
                CustomerStatusView obverView = new CustomerStatusView(mContext);
                view.mObverView = obverView;
                obverView.mObverView = view;

                view.statusValue = 0;
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.rightMargin = marginRight;
                params.weight = 1.0f;
                view.setGravity(Gravity.CENTER);
                view.setLayoutParams(params);
                view.setStatus(statuses.get(i));
                view.setOnSelectedListener(selectedListener);
                llPigeonhole.addView(view, params);

                obverView.statusValue = 1;

                LinearLayout.LayoutParams params_reve = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params_reve.rightMargin = marginRight;
                params_reve.weight = 1.0f;
                obverView.setGravity(Gravity.CENTER);
                obverView.setLayoutParams(params_reve);
                obverView.setStatus(statuses.get(i));
                obverView.setOnSelectedListener(selectedListener);
                llPigeonhole.addView(obverView, params_reve);

            }
        }
    }

    /**
     * Resets the views in every row except llPigeonhole, empties the selection lists, clears the
     * construction code and both text fields. It does not dismiss the popup.
     */
    private void clearStatus() {
        int count = vliangfang.getChildCount();
        for (int i = 0; i < count; i++) {
            CustomerStatusView view = (CustomerStatusView) vliangfang.getChildAt(i);
            view.clearStatus();
            // The lists are cleared inside the loops, so a list is emptied only when at least one
            // of these rows has children. With the default entries every row has two.
            selectedStatus.clear();
        }
        int count1 = vsheji.getChildCount();
        for (int i = 0; i < count1; i++) {
            CustomerStatusView view = (CustomerStatusView) vsheji.getChildAt(i);
            view.clearStatus();
            selectedStatus.clear();
        }
        int count2 = vhetong.getChildCount();
        for (int i = 0; i < count2; i++) {
            CustomerStatusView view = (CustomerStatusView) vhetong.getChildAt(i);
            view.clearStatus();
            selectedStatus.clear();
        }
        // Stage chips are reset here too, so a clear removes both status and stage choices.
        int count3 = vStages.getChildCount();
        for (int i = 0; i < count3; i++) {
            CustomerStatusView view = (CustomerStatusView) vStages.getChildAt(i);
            view.clearStatus();
            selectedStages.clear();
        }
        int count4 = vVisit.getChildCount();
        for (int i = 0; i < count4; i++) {
            CustomerStatusView view = (CustomerStatusView) vVisit.getChildAt(i);
            view.clearStatus();
            selectedStages.clear();
        }
        int count5 = vOrderMoney.getChildCount();
        for (int i = 0; i < count5; i++) {
            CustomerStatusView view = (CustomerStatusView) vOrderMoney.getChildAt(i);
            view.clearStatus();
            selectedStages.clear();
        }

        // The archive row keeps its chips, so its entry stays in the selection.
        for (CustomerStatus s : statuses) {
            // The contains check stops repeated clears from adding the same archive entry twice.
            if (s.getType() == 7 && s.getStatus() != -1 && !selectedStatus.contains(s)) {
                selectedStatus.add(s);
            }
        }

        // Sets the construction code back to -1 and repaints, so no construction button stays
        // highlighted.
        CustomerStatus status= statuses.get(5);
        status.setStatus(-1);
        updateStatus();

        memberEdit.setText("");
        etOwner.setText("");
    }

    /**
     * Resetting clickBtn first means a reopened popup reports only after a fresh button click.
     */
    public void show(View anchor) {
        clickBtn = -1;
        // The negative offset draws the popup 14 px higher than the anchor's bottom edge.
        window.showAsDropDown(anchor, 0, -14);
        if (stages == null || stages.isEmpty()) {
            // The presenter is asked for stages only while none are loaded, so reopening the popup
            // does not request them again.
            mPresenter.getStages();
        }
    }

    public void dismiss() {
        // Closing the popup here runs the OnDismissListener, which may report the selection
        // depending on clickBtn.
        window.dismiss();
    }

    //点击事件
    @Override
    public void onClick(View v) {
        // The enter and exit instrumentation calls wrap the whole handler. Nothing in the switch
        // returns early, so the exit call is reached on every normal path.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // The construction entry whose code the four buttons toggle.
        CustomerStatus status = statuses.get(5);
        // Every click records its id, including the construction buttons, so the next dismissal
        // will report.
        clickBtn = v.getId();
        switch (clickBtn) {
            case R.id.btn_clear:
                clearStatus();
                break;
            // Closing the popup fires the dismiss handler with clickBtn set to this button's id,
            // which triggers the callback.
            case R.id.btn_ok: // 直接回调
                dismiss();
                break;
            case R.id.btn_construction:
                // Pressing the button that matches the current code clears it to -1; any other
                // button replaces the code. For example, with code 1 set, pressing btnConstruction
                // gives 0, and pressing it again gives -1.
                if (status.getStatus() == 0) {
                    status.setStatus(-1);
                } else {
                    status.setStatus(0);
                }
                break;
            case R.id.btn_constructioned:
                if (status.getStatus() == 1) {
                    status.setStatus(-1);
                } else {
                    status.setStatus(1);
                }
                break;
            case R.id.btn_construction_stoped:
                if (status.getStatus() == 3) {
                    status.setStatus(-1);
                } else {
                    status.setStatus(3);
                }
                break;
            case R.id.btn_construction_finished:
                if (status.getStatus() == 2) {
                    status.setStatus(-1);
                } else {
                    status.setStatus(2);
                }
                break;
            default:
                break;
        }
        // Runs after every click, including clear and OK, so the buttons always match the entry's
        // code.
        this.updateStatus();
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * First paints all four buttons in the normal style, then highlights only the one matching the
     * code. A code of -1 or any other value leaves all four normal.
     */
    private void updateStatus() {
        CustomerStatus status = statuses.get(5);
        btnConstruction.setBackgroundResource(R.drawable.customer_n_fillter_normal);
        btnConstruction.setTextColor(ContextCompat.getColor(mContext, R.color.c999999));
        btnConstructioned.setBackgroundResource(R.drawable.customer_n_fillter_normal);
        btnConstructioned.setTextColor(ContextCompat.getColor(mContext, R.color.c999999));
        btnConstructionStoped.setBackgroundResource(R.drawable.customer_n_fillter_normal);
        btnConstructionStoped.setTextColor(ContextCompat.getColor(mContext, R.color.c999999));
        btnConstructionFinished.setBackgroundResource(R.drawable.customer_n_fillter_normal);
        btnConstructionFinished.setTextColor(ContextCompat.getColor(mContext, R.color.c999999));
        switch (status.getStatus()) {
            case 0:
                btnConstruction.setBackgroundResource(R.drawable.cutomer_n_fillter_hover);
                btnConstruction.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                break;
            case 1:
                btnConstructioned.setBackgroundResource(R.drawable.cutomer_n_fillter_hover);
                btnConstructioned.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                break;
            case 2:
                btnConstructionFinished.setBackgroundResource(R.drawable.cutomer_n_fillter_hover);
                btnConstructionFinished.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                break;
            case 3:
                btnConstructionStoped.setBackgroundResource(R.drawable.cutomer_n_fillter_hover);
                btnConstructionStoped.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                break;
        }

    }


    /**
     * Can be called at any time before the popup closes, because the dismiss handler reads the
     * field at that moment.
     */
    public void setOnOkClickListener(OnOkClickListener listener) {
        mOkClickListener = listener;
    }

    /**
     * Receives the selected non-stage entries, the selected stages, and the member and owner
     * texts, in that order.
     */
    public interface OnOkClickListener {
        void onOkClick(ArrayList<CustomerStatus> status,
                       ArrayList<CustomerStatus> stages,
                       String member,String ownerString);
    }


}
