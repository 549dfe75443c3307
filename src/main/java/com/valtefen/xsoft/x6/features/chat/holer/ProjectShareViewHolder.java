/*
 * Renders a shared project-card message. After the base bind, it reads the "content" JSON
 * attribute and its nested "content" object, then dispatches on the integer "stage" to a per-stage
 * parser. Each parser turns the JSON into a ChatMessageContent of the matching entity with Gson,
 * sets the icon, title and three text lines on the binding, and returns the parsed object. That
 * object is kept in mData, and a tap on the content opens a web page built from its id, stage and
 * customer id. A static binding adapter loads images for the card.
 */
package com.valtefen.xsoft.x6.features.chat.holer;

import android.content.Context;
import android.databinding.BindingAdapter;
import android.databinding.ViewDataBinding;
import android.graphics.Color;
import android.net.Uri;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.SuperscriptSpan;
import android.view.View;

import com.valtefen.xsoft.x6.AppConstants;
import com.valtefen.xsoft.x6.BR;
import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.adapter.ChatAdapter;
import com.valtefen.xsoft.x6.entity.project.Acceptance;
import com.valtefen.xsoft.x6.entity.project.ChatMessageContent;
import com.valtefen.xsoft.x6.entity.project.ConstructionPlan;
import com.valtefen.xsoft.x6.entity.project.Contract;
import com.valtefen.xsoft.x6.entity.project.Design;
import com.valtefen.xsoft.x6.entity.project.Inspection;
import com.valtefen.xsoft.x6.entity.project.Measure;
import com.valtefen.xsoft.x6.entity.project.QuotedPrice;
import com.valtefen.xsoft.x6.features.crm.ui.fragment.CrmWebViewFragment;
import com.valtefen.xsoft.x6.listener.EMSendMessageCallBack;
import com.valtefen.xsoft.x6.utils.DateUtil;
import com.valtefen.xsoft.x6.utils.FrescoUtil;
import com.android.common.util.JsonUtil;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.reflect.TypeToken;
import com.hyphenate.exceptions.HyphenateException;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import java.lang.reflect.Type;

import okhttp3.HttpUrl;

import org.json.JSONException;
import org.json.JSONObject;

public class ProjectShareViewHolder<T extends ViewDataBinding> extends MessageViewHolder<T> {

    public ProjectShareViewHolder(T binding, EMSendMessageCallBack messageListener) {
        super(binding, messageListener);
        // Taps are ignored until a bind has produced parsed share content.
        binding.setVariable(BR.onContentClick, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (mData == null) return;
                startProjectShareDetail(v.getContext());
            }

        });
    }

    @Override
    public void onBindViewHolder(ChatAdapter chatAdapter, int position) {
        super.onBindViewHolder(chatAdapter, position);
        // Reset first, so a recycled holder never opens the previous row's share when parsing
        // fails below.
        mData = null;
        try {
            JSONObject jsonObjectAttribute = message.getJSONObjectAttribute("content");
            JSONObject content = jsonObjectAttribute.getJSONObject("content");
            // getInt throws JSONException when "stage" is missing or not numeric; the catch below
            // then leaves mData null.
            int stage = content.getInt("stage");
            // content is declared JSONObject, so the first branch runs whenever it is non-null;
            // both turn the object back into JSON text for Gson.
            String data = content instanceof JSONObject
                    ? NBSJSONObjectInstrumentation.toString(content) : content.toString();
            // 消息类型 1-量房；2-设计；3-报价；4-合同；6-施工计划；7-巡检；8-验收；
            mData = null;
            // Stages 1 and 2 store their result only through this assignment, while the other
            // parsers also set mData themselves. Any stage not listed, such as 5, leaves mData
            // null and the card is cleared below.
            switch (stage) {
                case 1:
                    mData = measure(data);
                    break;
                case 2:
                    mData = design(data);
                    break;
                case 3:
                    mData = quotedPrice(data);
                    break;
                case 4:
                    mData = contract(data);
                    break;
                case 6:
                    mData = constructionPlan(data);
                    break;
                case 7:
                    mData = inspection(data);
                    break;
                case 8:
                    mData = acceptance(data);
                    break;
            }
        } catch (HyphenateException | JSONException e) {
            e.printStackTrace();
        }

        // The text fields are cleared when there is no usable data, but a stage icon already set
        // by a parser stays.
        if (mData == null || mData.getData() == null) {
            binding.setVariable(BR.imageUrl, "");
            binding.setVariable(BR.title, null);
            binding.setVariable(BR.text1, null);
            binding.setVariable(BR.text2, null);
            binding.setVariable(BR.text3, null);
        }
    }

    private ChatMessageContent<Measure> measure(String body) {
        // The icon is set before parsing, so a known stage keeps its icon even when the JSON does
        // not parse.
        binding.setVariable(BR.icon, ContextCompat.getDrawable(getContext(), R.drawable.ic_mearusre));

        Type type = new TypeToken<ChatMessageContent<Measure>>() {
        }.getType();
        ChatMessageContent<Measure> message = (ChatMessageContent<Measure>) JsonUtil.json2Bean(body, type);
        if (message == null || message.getData() == null) return message;

        Measure data = message.getData();
        binding.setVariable(BR.title, getTitle(getString(R.string.measure_room), data.getCustomerName()));

        // An actual area of 120.5 produces the prefix followed by "120.5m2"; the spans below then
        // turn the trailing "2" into a small superscript so it reads as square metres.
        SpannableStringBuilder sb = new SpannableStringBuilder(getString(R.string.format_measure_area));
        sb.append(String.valueOf(data.getActualArea()));
        sb.append("m2");

        // start equals the builder length, so the range [start - 1, start) covers only the final
        // "2".
        int start = sb.length();
        SuperscriptSpan superSpan = new SuperscriptSpan();
        //角标字体
        sb.setSpan(superSpan, start - 1, start, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(10, true);// true表示单位为dip
        sb.setSpan(sizeSpan, start - 1, start, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.setVariable(BR.text1, sb);
        binding.setVariable(BR.text2, getString(R.string.format_measure_unit, data.getHouseType()));
        CharSequence date = formatDate(data.getCompleteDate());
        binding.setVariable(BR.text3, getString(R.string.format_measure_completed_date, date));

        return message;
    }

    private ChatMessageContent<Design> design(String body) {
        binding.setVariable(BR.icon, ContextCompat.getDrawable(getContext(), R.drawable.ic_design));

        Type type = new TypeToken<ChatMessageContent<Design>>() {
        }.getType();
        ChatMessageContent<Design> message = (ChatMessageContent<Design>) JsonUtil.json2Bean(body, type);
        if (message == null || message.getData() == null) return message;

        Design data = message.getData();
        binding.setVariable(BR.title, getTitle(getString(R.string.design), data.getCustomerName()));
        binding.setVariable(BR.text1, getString(R.string.format_project_share_name, data.getDesignName()));
        binding.setVariable(BR.text2, getString(R.string.format_design_style, data.getStyle()));
        // Design cards have only two detail lines, so the third is cleared explicitly to drop text
        // left over from a recycled row.
        binding.setVariable(BR.text3, null);

        return message;
    }

    private ChatMessageContent<QuotedPrice> quotedPrice(String body) {
        binding.setVariable(BR.icon, ContextCompat.getDrawable(getContext(), R.drawable.ic_price));

        Type type = new TypeToken<ChatMessageContent<QuotedPrice>>() {
        }.getType();
        ChatMessageContent<QuotedPrice> message = (ChatMessageContent<QuotedPrice>) JsonUtil.json2Bean(body, type);
        // The same value is also assigned by the caller's switch; storing it here as well makes it
        // available even before this method returns.
        mData = message;
        if (message == null || message.getData() == null) return message;

        QuotedPrice data = message.getData();
        binding.setVariable(BR.title, getTitle(getString(R.string.quoted_price), data.getCustomerName()));
        binding.setVariable(BR.text1, getString(R.string.format_project_share_name, data.getName()));
        binding.setVariable(BR.text2, getString(R.string.format_project_share_type, data.getTemplateName()));
        binding.setVariable(BR.text3, getString(R.string.format_quote_total, data.getTotalPrices()));

        return message;
    }

    private ChatMessageContent<Contract> contract(String body) {
        binding.setVariable(BR.icon, ContextCompat.getDrawable(getContext(), R.drawable.ic_contract));

        Type type = new TypeToken<ChatMessageContent<Contract>>() {
        }.getType();
        ChatMessageContent<Contract> message = (ChatMessageContent<Contract>) JsonUtil.json2Bean(body, type);
        mData = message;
        if (message == null || message.getData() == null) return message;

        Contract data = message.getData();
        binding.setVariable(BR.title, getTitle(getString(R.string.contract), data.getCustomerName()));
        binding.setVariable(BR.text1, getString(R.string.format_project_share_name, data.getName()));
        binding.setVariable(BR.text2, getString(R.string.format_project_share_type, data.getType()));
        binding.setVariable(BR.text3, getString(R.string.format_contract_amount, data.getFinalAmount()));

        return message;
    }

    /**
     * Status 0 shows planned start and end dates with a not-started summary. Status 1 shows the
     * actual start and planned end with a started summary. Any other status shows the actual start
     * and end and a completed line. For the first two, a non-zero overDays swaps in an
     * HTML-formatted overdue string.
     */
    private ChatMessageContent<ConstructionPlan> constructionPlan(String body) {
        binding.setVariable(BR.icon, ContextCompat.getDrawable(getContext(), R.drawable.ic_construct));

        Type type = new TypeToken<ChatMessageContent<ConstructionPlan>>() {
        }.getType();
        ChatMessageContent<ConstructionPlan> message = (ChatMessageContent<ConstructionPlan>) JsonUtil.json2Bean(body, type);
        mData = message;
        if (message == null || message.getData() == null) return message;

        ConstructionPlan data = message.getData();

        binding.setVariable(BR.title, getTitle(getString(R.string.construction), data.getCustomerName()));

        //0=未开始 1=已开始施工 其他=已完工
        CharSequence startDate = formatDate(data.getPlanStartDate());
        CharSequence endDate = formatDate(data.getPlanEndDate());
        CharSequence realStartDate = formatDate(data.getStartDate());
        CharSequence realEndtDate = formatDate(data.getEndDate());

        int status = data.getStatus();
        if (status == 0) {
            binding.setVariable(BR.text1, getString(R.string.format_construct_plan_start_date, startDate));
            binding.setVariable(BR.text2, getString(R.string.format_construct_plan_end_date, endDate));
            // The overdue strings go through Html.fromHtml, so their string resources can carry
            // markup around the day count.
            CharSequence summary = data.getOverDays() == 0 ? getString(R.string.construct_not_started)
                    : Html.fromHtml(getString(R.string.format_construct_not_started_overdue, data.getOverDays()));
            binding.setVariable(BR.text3, summary);

        } else if (status == 1) {
            binding.setVariable(BR.text1, getString(R.string.format_construct_start_date, realStartDate));
            binding.setVariable(BR.text2, getString(R.string.format_construct_plan_end_date, endDate));
            CharSequence summary = data.getOverDays() == 0 ? getString(R.string.construct_started)
                    : Html.fromHtml(getString(R.string.format_construct_has_started_overdue, data.getOverDays()));
            binding.setVariable(BR.text3, summary);

        } else {
            binding.setVariable(BR.text1, getString(R.string.format_construct_start_date, realStartDate));
            binding.setVariable(BR.text2, getString(R.string.format_construct_end_date, realEndtDate));
            binding.setVariable(BR.text3, getString(R.string.construct_construct_completed));
        }

        return message;
    }

    private ChatMessageContent<Inspection> inspection(String body) {
        binding.setVariable(BR.icon, ContextCompat.getDrawable(getContext(), R.drawable.ic_inspect));

        Type type = new TypeToken<ChatMessageContent<Inspection>>() {
        }.getType();
        ChatMessageContent<Inspection> message = (ChatMessageContent<Inspection>) JsonUtil.json2Bean(body, type);
        mData = message;
        if (message == null || message.getData() == null) return message;

        Inspection data = message.getData();
        binding.setVariable(BR.title, getTitle(getString(R.string.inspection), data.getCustomerName()));
        binding.setVariable(BR.text1, getString(R.string.format_project_share_type, data.getTypeName()));
        binding.setVariable(BR.text2, getString(R.string.format_project_share_name, data.getName()));

        // The problem count is inserted into an HTML string resource and rendered as styled text.
        CharSequence summary = Html.fromHtml(getString(R.string.format_inspection_problem, data.getNumber()));
        binding.setVariable(BR.text3, summary);

        return message;
    }

    private ChatMessageContent<Acceptance> acceptance(String body) {
        binding.setVariable(BR.icon, ContextCompat.getDrawable(getContext(), R.drawable.ic_accept));

        Type type = new TypeToken<ChatMessageContent<Acceptance>>() {
        }.getType();
        ChatMessageContent<Acceptance> message = (ChatMessageContent<Acceptance>) JsonUtil.json2Bean(body, type);
        mData = message;
        if (message == null || message.getData() == null) return message;

        Acceptance data = message.getData();

        binding.setVariable(BR.title, getTitle(getString(R.string.acceptance), data.getCustomerName()));
        binding.setVariable(BR.text1, getString(R.string.format_project_share_type, data.getTypeName()));
        binding.setVariable(BR.text2, getString(R.string.format_project_share_name, data.getName()));

        // The qualified and unqualified counts are the first and second format arguments of the
        // HTML resource.
        CharSequence summary = Html.fromHtml(getString(R.string.format_acceptance_qualified,
                data.getQualifiedNum(), data.getUnQualifiedNum()));
        binding.setVariable(BR.text3, summary);

        return message;
    }

    /**
     * Raw-typed result of the last successful parse for the bound row; null when parsing failed or
     * the stage is not handled. The click handler reads it.
     */
    private ChatMessageContent mData;

    /**
     * @param customerName 显示格式：量房<font color="#c9c9c9"> • </font>客户名的量房
     */
    private CharSequence getTitle(String title, String customerName) {
        // For title "量房" and customer "C", this returns "量房 • C的量房", with the bullet and its
        // spaces at 16dip in #c9c9c9; a null customer gives "量房 • 的量房".
        SpannableStringBuilder ret = new SpannableStringBuilder(title);
        SpannableString spanString = new SpannableString(" • ");
        spanString.setSpan(new AbsoluteSizeSpan(16, true), 0, spanString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanString.setSpan(new ForegroundColorSpan(Color.parseColor("#c9c9c9")), 0, spanString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ret.append(spanString)
                .append(customerName == null ? "" : customerName).append("的").append(title);
        return ret;
    }

    /**
     * Runs only from the content click, after the null check on mData. The token and business id
     * come from message attributes and default to empty strings.
     */
    private void startProjectShareDetail(Context context) {
        String token = message.getStringAttribute("tk", "");
        String businessid = message.getStringAttribute("businessid", "");
        Object shareData = mData.getData();
        QuotedPrice quotedPrice = shareData instanceof QuotedPrice ? (QuotedPrice) shareData : null;
        // is_budget stays "0" unless the shared data is a quote with a non-empty is_budgets value.
        String isBudget = "0";
        if (quotedPrice != null && !TextUtils.isEmpty(quotedPrice.getIs_budgets()))
            isBudget = quotedPrice.getIs_budgets();
        // The path segments are appended to the base URL, and every value is added as an encoded
        // query parameter by OkHttp's builder.
        HttpUrl projectShareUrl = AppConstants.HttpConfig.BASE_HTTP_URL
                .newBuilder().addPathSegments("H5/#/shared/project")
                .addQueryParameter("id", String.valueOf(mData.getId()))
                .addQueryParameter("stage", String.valueOf(mData.getStage()))
                .addQueryParameter("customerID", mData.getCustomerId())
                .addQueryParameter("businessid", businessid)
                .addQueryParameter("tk", token)
                .addQueryParameter("is_budget", isBudget)
                .build();
        // The page opens with the project-sharing title through the intent that CrmWebViewFragment
        // builds.
        context.startActivity(CrmWebViewFragment.newIntent(getContext(), getString(R.string.title_project_sharing),
                projectShareUrl));

    }

    /**
     * 统一日期格式，显示格式为：2017-09-08
     */
    private CharSequence formatDate(String date) {
        return DateUtil.getDateString(DateUtil.FORMAT_YYYY_MM_DD, date);
    }

    /**
     * Delegates to Context.getString, which formats the resource string with the given arguments.
     */
    private String getString(int resId, Object... formatArgs) {
        return getContext().getString(resId, formatArgs);
    }

    private String getString(int resId) {
        return getContext().getString(resId);
    }

    /**
     * Data binding calls this for any SimpleDraweeView with an actualImageUri attribute. Null
     * becomes "" so that Uri.parse gets a non-null string, and the image is requested at 180×180.
     */
    @BindingAdapter({"actualImageUri"})
    public static void loadImage(SimpleDraweeView view, String actualImageUri) {
        if (actualImageUri == null) actualImageUri = "";
        Uri imageUri = Uri.parse(actualImageUri);
        FrescoUtil.loadImage(imageUri, view, 180, 180);
    }
}
