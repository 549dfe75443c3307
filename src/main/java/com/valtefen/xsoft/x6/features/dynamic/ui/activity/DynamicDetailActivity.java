/*
 * Shows one dynamic and its comment, like and forward lists, with all requests going through
 * IDynamicDetailPresenter. onCreate builds the header, the three tabs and the list fragment, then
 * asks for the detail. After a comment, like or delete succeeds, the matching handle* callback
 * marks the result changed and loads the detail again; handLoadDetail then redraws from the fresh
 * Dynamic. mData supplies the id and timestamp for every request, while mDynamic stays null until
 * a full Dynamic is known, so the header, the tab lists and the like and forward buttons wait for
 * it. The comment bar and emoji panel swap with the bottom tool bar, and back closes the bar
 * first.
 */
package com.valtefen.xsoft.x6.features.dynamic.ui.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.common.activity.AppBaseActivity;
import com.android.common.widget.NineGridLayout;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.valtefen.xsoft.x6.AppPreference;
import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.databinding.ActivityDynamicDetailBinding;
import com.valtefen.xsoft.x6.entity.dynamic.BaseDynamic;
import com.valtefen.xsoft.x6.entity.dynamic.Dynamic;
import com.valtefen.xsoft.x6.entity.dynamic.DynamicComment;
import com.valtefen.xsoft.x6.entity.dynamic.DynamicLike;
import com.valtefen.xsoft.x6.entity.dynamic.DynamicMessageContent;
import com.valtefen.xsoft.x6.entity.video.VideoToH5dBean;
import com.valtefen.xsoft.x6.features.chat.ui.fragment.EmojiSmileItemFragment;
import com.valtefen.xsoft.x6.features.crm.ui.fragment.CrmWebViewFragment;
import com.valtefen.xsoft.x6.features.dynamic.DynamicContentInputFilter;
import com.valtefen.xsoft.x6.features.dynamic.adpater.DynamicImagesGridAdapter;
import com.valtefen.xsoft.x6.features.dynamic.presenter.DynamicDetailPresenter;
import com.valtefen.xsoft.x6.features.dynamic.presenter.IDynamicDetailPresenter;
import com.valtefen.xsoft.x6.features.dynamic.ui.fragment.DynamicDetailFragment;
import com.valtefen.xsoft.x6.features.dynamic.ui.fragment.ShareDialogFragment;
import com.valtefen.xsoft.x6.features.dynamic.ui.i.IDynamicDetailView;
import com.valtefen.xsoft.x6.listener.ClickHandlers;
import com.valtefen.xsoft.x6.listener.LinkMovementListener;
import com.valtefen.xsoft.x6.utils.DateUtil;
import com.valtefen.xsoft.x6.utils.FrescoUtil;
import com.valtefen.xsoft.x6.utils.H5Utils;

import java.util.ArrayList;

import okhttp3.HttpUrl;

/**
 * One dynamic with its comments, likes and forwards (one tab each, listed by
 * DynamicDetailFragment). The bottom bar comments, likes and forwards; a comment can answer
 * another one. Coming back after a change gives RESULT_OK with the dynamic in "data".
 */
public class DynamicDetailActivity extends AppBaseActivity implements IDynamicDetailView, ClickHandlers,
        SwipeRefreshLayout.OnRefreshListener, TabLayout.OnTabSelectedListener {

    /**
     * Tab indexes follow the order in which onCreate adds the three tabs; setTabTitles,
     * showTabList and the type lookup rely on this order.
     */
    private static final int TAB_COMMENT = 0, TAB_LIKE = 1, TAB_RETWEET = 2;

    private ActivityDynamicDetailBinding binding;
    /**
     * Header layout inflated into vHeader; showDynamic looks its views up by id on every redraw.
     */
    private View contentView;
    /**
     * Built in code rather than taken from the layout, and added to the root of vTab.
     */
    private TabLayout vTabs;
    private DynamicDetailFragment mFragment;
    private IDynamicDetailPresenter mPresenter;
    /**
     * Created on first show and reused for later shows; onDestroy dismisses it.
     */
    private ProgressDialog progressDialog;
    /**
     * Null until the emoji button is first pressed; after that it is only hidden or shown, never
     * removed.
     */
    private EmojiSmileItemFragment mEmojiFragment;

    /**
     * What was opened: a Dynamic from a list, or the dynamic of a notice (id and timestamp only)
     * until the detail arrives.
     */
    private BaseDynamic<?> mData;
    /**
     * Set from the intent when it already holds a Dynamic, otherwise only by handLoadDetail; while
     * null nothing can be drawn, liked or forwarded.
     */
    private Dynamic mDynamic;
    /**
     * The comment being answered, or null for a plain comment.
     */
    private DynamicComment mReplyTo;

    /**
     * No type extra is put, so the screen opens on the comments tab.
     */
    public static Intent newIntent(Context context, Dynamic dynamic) {
        Intent intent = new Intent(context, DynamicDetailActivity.class);
        intent.putExtra("data", dynamic);
        return intent;
    }

    /**
     * From a dynamic notice; type "点赞" opens the likes, "分享" the forwards, any other the comments.
     */
    public static Intent newIntent(Context context, DynamicMessageContent dynamic, String type) {
        Intent intent = new Intent(context, DynamicDetailActivity.class);
        intent.putExtra("data", dynamic);
        intent.putExtra("type", type);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The common fragment layout must be set first, because the binding below is inflated into
        // its R.id.content container.
        setContentView(R.layout.activity_common_fragment);
        setDisplayHomeAsUpEnabled(true);
        setTitle(R.string.title_activity_dynamic_detail);
        // attachToRoot is true, so the detail layout becomes a child of that container.
        binding = ActivityDynamicDetailBinding.inflate(getLayoutInflater(), (ViewGroup) findViewById(R.id.content), true);
        binding.setOnClick(this);
        binding.refreshLayout.setOnRefreshListener(this);

        contentView = LayoutInflater.from(this).inflate(R.layout.layout_dynamic_detail_content,
                (ViewGroup) binding.vHeader.getRoot(), true);
        ((TextView) contentView.findViewById(R.id.tv_content)).setOnTouchListener(new LinkMovementListener());
        ((TextView) contentView.findViewById(R.id.tv_original)).setOnTouchListener(new LinkMovementListener());
        // The knowledge card stays hidden until showDynamic finds an original with a non-zero
        // type.
        binding.llKnowledge.setVisibility(View.GONE);
        binding.llKnowledge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onKnowledgeDetail();
            }
        });

        // Three tabs with no text yet; setTabTitles fills them in.
        vTabs = new TabLayout(this);
        vTabs.addTab(vTabs.newTab());
        vTabs.addTab(vTabs.newTab());
        vTabs.addTab(vTabs.newTab());
        ((ViewGroup) binding.vTab.getRoot()).addView(vTabs, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // A notice extra is a BaseDynamic but not a Dynamic, so in that case mDynamic stays null
        // until the detail arrives.
        mData = getIntent().getParcelableExtra("data");
        if (mData instanceof Dynamic) {
            mDynamic = (Dynamic) mData;
        }
        String type = getIntent().getStringExtra("type");
        // The tab is selected before the listener is added, so this first selection does not reach
        // showTabList. For example "分享" selects TAB_RETWEET (2), and a null type selects
        // TAB_COMMENT (0).
        vTabs.getTabAt("点赞".equals(type) ? TAB_LIKE : "分享".equals(type) ? TAB_RETWEET : TAB_COMMENT).select();
        vTabs.addOnTabSelectedListener(this);
        // With no Dynamic yet, every title shows a count of 0.
        setTabTitles();

        // The fragment gets mData, which may be a notice. commitNow attaches it synchronously, so
        // showDynamic and showProgress can reach it right away.
        mFragment = DynamicDetailFragment.newInstance(mData);
        getSupportFragmentManager().beginTransaction().replace(R.id.v_content, mFragment).commitNow();
        // A Dynamic handed over from a list draws the header at once, before the network detail
        // arrives; the tab list itself is filled only by handLoadDetail.
        if (mDynamic != null) {
            showDynamic();
        }

        // Created only after mFragment exists, since showProgress forwards to the fragment.
        mPresenter = new DynamicDetailPresenter(this);
        // Id and timestamp come from mData rather than mDynamic, so a start from a notice loads as
        // well.
        mPresenter.loadDetail(mData.getId(), mData.getTimestamp());
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh sends the same detail request; showProgress(false) later stops the swipe
        // spinner.
        mPresenter.loadDetail(mData.getId(), mData.getTimestamp());
    }

    /**
     * Author, text, the forwarded original, pictures and the knowledge card of mDynamic.
     */
    private void showDynamic() {
        SimpleDraweeView avatar = contentView.findViewById(R.id.avatar);
        FrescoUtil.loadThumbAvatar(mDynamic.getLogo(), mDynamic.getGender(), avatar);
        ((TextView) contentView.findViewById(R.id.tv_name)).setText(mDynamic.getNickname());
        ((TextView) contentView.findViewById(R.id.tv_business_name)).setText(mDynamic.getBusinessName());
        ((TextView) contentView.findViewById(R.id.tv_date)).setText(DateUtil.formatDynamicDateString(mDynamic.getCreateTime()));
        TextView tvContent = contentView.findViewById(R.id.tv_content);
        tvContent.setText(DynamicContentInputFilter.getFormatDynamicContent(this, mDynamic));
        // The formatted text is always set, but the view is hidden when the raw content is empty.
        tvContent.setVisibility(TextUtils.isEmpty(mDynamic.getContent()) ? View.GONE : View.VISIBLE);

        Dynamic original = mDynamic.getOriginal();
        // An original with a non-zero type is a knowledge item: it is shown as the card below, not
        // as quoted text.
        boolean knowledge = original != null && original.getType() != 0;
        TextView tvOriginal = contentView.findViewById(R.id.tv_original);
        ArrayList<Object> images = new ArrayList<>();
        // Quoted-original branch: taken when the dynamic points at a shared id even though
        // original is null, or when an original that is not knowledge came along. Example:
        // sharedDynamicId 5 and original null give the "original deleted" text and no images.
        if (mDynamic.getSharedDynamicId() > 0 || (original != null && !knowledge)) {
            tvOriginal.setVisibility(View.VISIBLE);
            if (original == null) {
                tvOriginal.setText(R.string.original_deleted);
            } else {
                tvOriginal.setText(TextUtils.concat("@", original.getNickname(), "：",
                        DynamicContentInputFilter.getFormatDynamicContent(this, original)));
                if (original.getImgs() != null) {
                    images.addAll(original.getImgs());
                }
            }
        } else {
            // Own content: an optional video is added before the dynamic's own pictures, so a
            // video always sits at grid index 0.
            tvOriginal.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(mDynamic.getVideo())) {
                // The video field holds JSON text parsed into VideoToH5dBean; a bean without a
                // video URL is left out.
                VideoToH5dBean video = new Gson().fromJson(mDynamic.getVideo(), VideoToH5dBean.class);
                if (video != null && !TextUtils.isEmpty(video.getVideoUrl())) {
                    images.add(video);
                }
            }
            if (mDynamic.getImgs() != null) {
                images.addAll(mDynamic.getImgs());
            }
        }
        // A forward shows only the original's pictures, never a video.
        setImages((NineGridLayout) contentView.findViewById(R.id.v_images), images);

        binding.llKnowledge.setVisibility(knowledge ? View.VISIBLE : View.GONE);
        if (knowledge) {
            binding.tvKnowledgeTitle.setText(original.getTitle());
            binding.tvKnowledgeContent.setText(original.getContent());
            // img is preferred and img_url is the fallback; an empty result loads Uri.EMPTY
            // instead of being parsed.
            String img = original.getImg() != null ? original.getImg() : original.getImg_url();
            FrescoUtil.loadImage(TextUtils.isEmpty(img) ? Uri.EMPTY : Uri.parse(img), binding.picture);
        }

        // Only acclaimed == 1 counts as liked.
        binding.setAcclaimed(mDynamic.getAcclaimed() == 1);
        // Each button shows its count, or the action's name when the count is 0 (see countText).
        binding.btnToolComment.setValue(countText(mDynamic.getCommentCount(), R.string.comment));
        binding.btnToolLike.setValue(countText(mDynamic.getLikeCount(), R.string.like));
        binding.btnToolRetweet.setValue(countText(mDynamic.getRetweetCount(), R.string.retweet));
        // Tab titles are refreshed from the list sizes of the newly shown Dynamic.
        setTabTitles();
    }

    /**
     * Example: 12 gives "12", while 0 or a negative count gives the named string resource instead.
     */
    private String countText(int count, int name) {
        return count > 0 ? String.valueOf(count) : getString(name);
    }

    /**
     * A video sits first and plays; a picture opens the preview of the pictures.
     */
    private void setImages(NineGridLayout vImages, ArrayList<Object> images) {
        final DynamicImagesGridAdapter adapter = new DynamicImagesGridAdapter(this, images);
        vImages.setAdapter(adapter);
        vImages.setOnItemClickListener(new NineGridLayout.OnItemClickListener() {
            @Override
            public void onItemClick(NineGridLayout gridLayout, View v, int position) {
                Object item = adapter.getItem(position);
                if (item instanceof VideoToH5dBean) {
                    startActivity(VideoPlayActivity.newIntent(DynamicDetailActivity.this, (VideoToH5dBean) item));
                    return;
                }
                // The preview gets pictures only: when a video leads the list it is removed and
                // the index shifted down. Example: [video, a, b] with b tapped at position 2 gives
                // preview [a, b] at index 1.
                ArrayList<Object> pictures = new ArrayList<>(adapter.getData());
                int index = position;
                if (pictures.get(0) instanceof VideoToH5dBean) {
                    pictures.remove(0);
                    index--;
                }
                // The remaining items go to the preview as one JSON string.
                startActivity(PreviewDynamicImagesActivity.newIntent(DynamicDetailActivity.this,
                        new Gson().toJson(pictures), index));
            }
        });
        // An empty list hides the grid entirely.
        vImages.setVisibility(images.isEmpty() ? View.GONE : View.VISIBLE);
    }

    /**
     * Only reachable through the knowledge card, which showDynamic shows only when mDynamic has a
     * knowledge original, so neither is null here.
     */
    private void onKnowledgeDetail() {
        Dynamic item = mDynamic.getOriginal();
        HttpUrl url = null;
        // A direct url wins; otherwise a tk builds a shared portal link; with neither, the web
        // screen gets a null url.
        if (item.getUrl() != null) {
            url = HttpUrl.parse(item.getUrl());
        } else if (!TextUtils.isEmpty(item.getTk())) {
            url = H5Utils.getSharedPortal(item.getId(), item.getTk(), item.getType());
        }
        startActivity(CrmWebViewFragment.newIntent(this, item.getTitle(), url));
    }

    /**
     * Counts come from the sizes of the lists, not from the comment, like and retweet counters,
     * and read 0 while mDynamic is null.
     */
    private void setTabTitles() {
        vTabs.getTabAt(TAB_COMMENT).setText(getString(R.string.format_dynamic_tab_comment, size(mDynamic == null ? null : mDynamic.getComments())));
        vTabs.getTabAt(TAB_LIKE).setText(getString(R.string.format_dynamic_tab_like, size(mDynamic == null ? null : mDynamic.getAcclaims())));
        vTabs.getTabAt(TAB_RETWEET).setText(getString(R.string.format_dynamic_tab_retweet, size(mDynamic == null ? null : mDynamic.getRetweets())));
    }

    private static int size(ArrayList<?> list) {
        return list == null ? 0 : list.size();
    }

    /**
     * The list of the selected tab goes to the fragment.
     */
    private void showTabList() {
        // Without a Dynamic there is nothing to list; the tab stays selected, and handLoadDetail
        // fills it later.
        if (mDynamic == null) {
            return;
        }
        switch (vTabs.getSelectedTabPosition()) {
            case TAB_LIKE:
                mFragment.setAdapter(mDynamic.getAcclaims());
                break;
            case TAB_RETWEET:
                mFragment.setAdapter(mDynamic.getRetweets());
                break;
            // TAB_COMMENT and any other position show the comments.
            default:
                mFragment.setAdapter(mDynamic.getComments());
                break;
        }
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        showTabList();
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public void onClick(View view) {
        // Tool buttons are matched by identity with the roots of their included layouts; the send
        // and emoji buttons are matched by id.
        if (view == binding.btnToolComment.getRoot()) {
            // null opens a plain comment rather than a reply.
            onClickComment(null);
        } else if (view == binding.btnToolLike.getRoot()) {
            // Liking waits for a full Dynamic; the outcome comes back through handleSubmitLike or
            // handleSubmitLikeFailed.
            if (mDynamic != null) {
                mPresenter.submitLike(new DynamicLike(mDynamic.getId(), mDynamic.getTimestamp()));
            }
        } else if (view == binding.btnToolRetweet.getRoot()) {
            if (mDynamic != null) {
                ShareDialogFragment.show(getSupportFragmentManager(), mDynamic);
            }
        } else if (view.getId() == R.id.btn_send_comment) {
            sendComment();
        } else if (view.getId() == R.id.btn_send_emoji) {
            toggleEmoji();
        }
    }

    /**
     * Opens the comment bar; with a comment of someone else it answers that comment.
     */
    public void onClickComment(DynamicComment comment) {
        // A reply target is kept only for someone else's comment. Example: a comment whose uid
        // equals the logged-in user's id gives mReplyTo null and the default hint.
        mReplyTo = comment != null && comment.getUid() != AppPreference.getInstance().getLoginUserId() ? comment : null;
        binding.etComment.setHint(mReplyTo == null ? getString(R.string.layout_hint_comment)
                : getString(R.string.format_dynamic_reply_hint, mReplyTo.getNickname()));
        // The tool bar and the send bar swap, so only one of them is visible at a time.
        binding.vBottomBar.setVisibility(View.GONE);
        binding.vBottomSendMessageBar.setVisibility(View.VISIBLE);
        binding.etComment.requestFocus();
        showSoftInput();
    }

    /**
     * Undoes onClickComment: the keyboard, text, reply target and emoji panel are all reset, so
     * the next bar starts empty.
     */
    private void closeCommentBar() {
        hideSoftInput();
        binding.etComment.setText(null);
        mReplyTo = null;
        if (mEmojiFragment != null) {
            getSupportFragmentManager().beginTransaction().hide(mEmojiFragment).commitNow();
        }
        binding.vBottomSendMessageBar.setVisibility(View.GONE);
        binding.vBottomBar.setVisibility(View.VISIBLE);
    }

    /**
     * Keeps the emoji panel and the soft keyboard exclusive: showing the panel hides the keyboard,
     * and hiding the panel brings the keyboard back. The first press adds the fragment; later
     * presses only show or hide it.
     */
    private void toggleEmoji() {
        if (mEmojiFragment == null) {
            mEmojiFragment = new EmojiSmileItemFragment();
            getSupportFragmentManager().beginTransaction().add(R.id.fl_emoji, mEmojiFragment).commitNow();
            hideSoftInput();
        } else if (mEmojiFragment.isHidden()) {
            getSupportFragmentManager().beginTransaction().show(mEmojiFragment).commitNow();
            hideSoftInput();
        } else {
            getSupportFragmentManager().beginTransaction().hide(mEmojiFragment).commitNow();
            showSoftInput();
        }
    }

    private void sendComment() {
        // Whitespace-only text counts as empty and only shows a toast.
        String text = binding.etComment.getText().toString().trim();
        if (text.isEmpty()) {
            showShortToast(getString(R.string.toast_comment_empty));
            return;
        }
        DynamicComment comment = new DynamicComment();
        // The comment is addressed by mData's id and timestamp, so commenting works before the
        // detail has loaded.
        comment.setId(mData.getId());
        comment.setTimestamp(mData.getTimestamp());
        comment.setComment(text);
        // A reply adds the answered comment's author as receiver. The bar stays open until
        // handleSubmitComment closes it, so a failed send keeps the text.
        if (mReplyTo != null) {
            comment.setReceiverId(mReplyTo.getUid());
        }
        mPresenter.submitComment(comment);
    }

    public void deleteComment(DynamicComment comment) {
        // The timestamp sent is the dynamic's, taken from mData, not one from the comment.
        mPresenter.deleteComment(comment, mData.getTimestamp());
    }

    /**
     * A change was made: the list that opened this screen reloads.
     */
    private void setChanged() {
        // Runs after every successful change; setResult may be called several times, and the last
        // call decides what the caller receives.
        Intent data = new Intent();
        data.putExtra("data", mDynamic);
        setResult(RESULT_OK, data);
    }

    @Override
    public void showProgress(boolean show) {
        // Callbacks can still arrive while the activity is finishing; they are ignored then.
        if (isFinishing()) {
            return;
        }
        // During a pull refresh the swipe spinner is already showing, so the fragment's own
        // progress stays off; any hide also stops the swipe spinner.
        mFragment.showProgress(show && !binding.refreshLayout.isRefreshing());
        if (!show) {
            binding.refreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void showProgressDialog(boolean show) {
        if (isFinishing()) {
            return;
        }
        if (show) {
            if (progressDialog == null) {
                progressDialog = new ProgressDialog(this);
                progressDialog.setMessage(getString(R.string.waiting));
                progressDialog.setCanceledOnTouchOutside(false);
            }
            progressDialog.show();
        } else if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void handLoadDetail(Dynamic dynamic) {
        // A null detail is ignored and the current display is kept.
        if (isFinishing() || dynamic == null) {
            return;
        }
        // Replaces mDynamic, then redraws the header, the tab titles and the selected tab's list.
        mDynamic = dynamic;
        showDynamic();
        showTabList();
    }

    @Override
    public void handLoadDetailFailed(String msg, int code) {
        if (isFinishing()) {
            return;
        }
        showShortToast(msg);
        // The fragment shows the failure view only when nothing is on screen yet; with a dynamic
        // already shown, only the toast appears.
        if (mDynamic == null) {
            mFragment.showMsgView(R.drawable.ic_loading_data_failed, msg);
        }
    }

    @Override
    public void handleSubmitComment(DynamicComment comment) {
        if (isFinishing()) {
            return;
        }
        // Closes the bar, switches to the comments tab, marks the change and reloads, so the new
        // comment arrives with the fresh detail.
        closeCommentBar();
        // If another tab was open, this selection fires onTabSelected and shows the current
        // comments until the reload replaces them.
        vTabs.getTabAt(TAB_COMMENT).select();
        setChanged();
        mPresenter.loadDetail(mData.getId(), mData.getTimestamp());
    }

    @Override
    public void handleSubmitCommentFailed(String msg) {
        if (!isFinishing()) {
            showShortToast(msg);
        }
    }

    @Override
    public void handleSubmitLike(int acclaimNum, int type) {
        if (isFinishing()) {
            return;
        }
        // The like button follows type at once, with 1 meaning liked; the counts change only after
        // the reload.
        binding.setAcclaimed(type == 1);
        setChanged();
        mPresenter.loadDetail(mData.getId(), mData.getTimestamp());
    }

    @Override
    public void handleSubmitLikeFailed(String msg) {
        if (!isFinishing()) {
            showShortToast(msg);
        }
    }

    @Override
    public void handleDeleteComment(DynamicComment comment) {
        if (isFinishing()) {
            return;
        }
        // Nothing is removed locally: the reload brings back the list without the comment.
        setChanged();
        mPresenter.loadDetail(mData.getId(), mData.getTimestamp());
    }

    @Override
    public void handleDeleteCommentFailed(String msg) {
        if (!isFinishing()) {
            showShortToast(msg);
        }
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open comment bar; only a second press leaves the screen.
        if (binding.vBottomSendMessageBar.getVisibility() == View.VISIBLE) {
            closeCommentBar();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before the window goes away, then the presenter's onDestroy runs
        // ahead of the base class.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        mPresenter.onDestroy();
        super.onDestroy();
    }
}
