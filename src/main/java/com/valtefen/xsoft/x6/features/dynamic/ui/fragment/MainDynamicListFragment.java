package com.valtefen.xsoft.x6.features.dynamic.ui.fragment;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.valtefen.xsoft.x6.AppPreference;
import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.dao.DaoHelper;
import com.valtefen.xsoft.x6.databinding.LayoutMainDynamicAlertBinding;
import com.valtefen.xsoft.x6.databinding.LayoutMainToolbarBinding;
import com.valtefen.xsoft.x6.entity.User;
import com.valtefen.xsoft.x6.features.dynamic.ui.activity.DynamicMessagesActivity;
import com.valtefen.xsoft.x6.features.dynamic.ui.activity.PublishDynamicActivity;
import com.valtefen.xsoft.x6.listener.ClickHandlers;
import com.valtefen.xsoft.x6.utils.DateUtil;

/**
 * Tab 0 of the main screen: the company feed, with a banner above it for a trial account and a
 * bubble with the number of unread dynamic notices (the "admin_dynamic" conversation). Its toolbar
 * opens the publish screen.
 */
public class MainDynamicListFragment extends DynamicListFragment implements ClickHandlers {

    private static final String DYNAMIC_CONVERSATION = "admin_dynamic";

    private LayoutMainDynamicAlertBinding alertBinding;

    /**
     * The banner and the notice bubble sit above the list of the base fragment.
     */
    @Override
    public View setupView(LayoutInflater inflater, @Nullable ViewGroup container) {
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        // The main screen has no action bar: each tab brings its own toolbar.
        LayoutMainToolbarBinding toolbarBinding = LayoutMainToolbarBinding.inflate(inflater, root, true);
        toolbarBinding.actionBarTitle.setText(R.string.main_tab_dynamic);
        toolbarBinding.actionBar.inflateMenu(R.menu.menu_dynamic_publish);
        toolbarBinding.actionBar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                startActivity(new Intent(getContext(), PublishDynamicActivity.class));
                return true;
            }
        });
        alertBinding = LayoutMainDynamicAlertBinding.inflate(inflater, root, true);
        alertBinding.setOnClick(this);
        boolean trial = !AppPreference.getInstance().isNormalEnvironment();
        alertBinding.setShowAlert(trial);
        alertBinding.setAlert(trial ? getString(R.string.dynamic_trial_alert) : null);
        User user = DaoHelper.getUserDao().getLoginUser();
        alertBinding.setDeadline(trial && user != null && user.getDeadline() > 0
                ? getString(R.string.format_dynamic_trial_deadline,
                DateFormat.format(DateUtil.FORMAT_YYYY_MM_DD, user.getDeadline()))
                : null);
        View list = super.setupView(inflater, root);
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        updateDynamicMessage();
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Coming back from the notices screen, which marks them read, or from publishing, which
        // asks for a reload.
        updateDynamicMessage();
        if (AppPreference.getInstance().isRefreshDynamic()) {
            AppPreference.getInstance().setRefreshDynamic(false);
            onRefresh();
        }
    }

    /**
     * Shows the number of unread dynamic notices; the bubble hides at 0.
     */
    public void updateDynamicMessage() {
        if (alertBinding == null) {
            return;
        }
        EMConversation conversation = EMClient.getInstance().chatManager().getConversation(DYNAMIC_CONVERSATION);
        alertBinding.setMessage(conversation == null ? 0 : conversation.getUnreadMsgCount());
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.v_dynamic_message) {
            startActivity(new Intent(getContext(), DynamicMessagesActivity.class));
        }
    }
}
