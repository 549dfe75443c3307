/*
 * Shows the CRM home list: row 0 is a banner carousel and every later row is a CrmItem shifted
 * down by one position. At construction the banners are taken from a business list stored as JSON
 * in shared preferences, matched on the current business name, with a one-entry placeholder when
 * nothing is found. The static bannersList is read directly by the nested pager adapter and the
 * header holder. The pager has two extra wrap-around pages, jumps back into the real range after
 * each update, and advances itself on a timer that runs only while the header is attached and not
 * being dragged.
 */
package com.valtefen.xsoft.x6.features.crm.adapter;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.util.SparseArrayCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.graphics.Palette;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.valtefen.xsoft.x6.BR;
import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.UserPreference;
import com.valtefen.xsoft.x6.entity.contacts.AppBanners;
import com.valtefen.xsoft.x6.entity.contacts.Business;
import com.valtefen.xsoft.x6.entity.crm.CrmItem;
import com.valtefen.xsoft.x6.features.crm.ui.activity.MyWebviewActivity;
import com.valtefen.xsoft.x6.utils.AppUtils;
import com.valtefen.xsoft.x6.utils.FrescoUtil;
import com.valtefen.xsoft.x6.utils.ImageLoader;
import com.valtefen.xsoft.x6.utils.SharePreferenceUtil;
import com.android.common.adapter.BaseRecyclerViewAdapter;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;

@NBSInstrumented
public class CrmAdapter extends BaseRecyclerViewAdapter<CrmItem, BaseRecyclerViewAdapter.BaseViewHolder> {
    private Context context;
    /**
     * Static, so every adapter instance and both nested classes share one list. setBannersList
     * replaces it only on a matching business, so otherwise an earlier value stays.
     */
    public static List<AppBanners> bannersList = new ArrayList<>();
    /**
     * Holds the most recently created header holder so that notifyDataChanged can reach it;
     * creating another header holder replaces it.
     */
    private AdsViewHolder adsViewHolder;
    private List<Business> businessList = new ArrayList<>();

    public CrmAdapter(Context context, List<? extends CrmItem> data) {
        super(context, data);
    	this.context = context;
        // Banners must be loaded before the header binds, because the pager adapter sizes its view
        // cache and page count from bannersList.
        setBannersList();
    }


    /**
     * The anonymous TypeToken keeps the generic element type, so Gson builds Business objects
     * rather than maps.
     */
    public List<Business> businessesFromJson(String json) {
        Type listType = new TypeToken<List<Business>>() {
        }.getType();
        Gson gson = new Gson();
        return NBSGsonInstrumentation.fromJson(gson,json,listType);
    }

    public void setBannersList() {

        SharePreferenceUtil sharedata = new SharePreferenceUtil(context, "shared_data");

        String josnsource_businessList = sharedata.getBusinsessList();
        // Missing or empty JSON skips the lookup and leaves bannersList as it was; only the
        // placeholder check below still applies.
        if (josnsource_businessList != null && !josnsource_businessList.equals("")) {
            businessList = businessesFromJson(josnsource_businessList);
            String name = UserPreference.getInstance().getBusinessName();
            Iterator<Business> iter = businessList.iterator();

            // The loop does not stop at a match, so with duplicate business names the last one's
            // banners win. A null current name matches nothing.
            while (iter.hasNext()) {
                Business next = iter.next();
                if (name != null && name.equals(next.getName())) {
                    bannersList = next.getAppBannerses();
                }
            }
        }

        // The carousel divides page numbers by the banner count, so the list must never be empty;
        // a single placeholder entry guarantees at least one.
        if (bannersList == null || bannersList.size() == 0) {
            bannersList = new ArrayList<>();
            AppBanners appBanners = new AppBanners();
            appBanners.setHost("host");
            appBanners.setRf("rf");
            appBanners.setSecret("secret");
            bannersList.add(appBanners);
        }
    }

    public void notifyDataChanged() {
        // Nothing happens until a header holder has been created.
        if(null != adsViewHolder) {
            adsViewHolder.notifyDataSetChange();
        }
    }

    @Override
    public int getItemCount() {
        // One extra row for the banner header, so data item i sits at adapter position i + 1.
        return super.getItemCount() + 1;
    }

    @Override
    public int getDefaultItemViewType(int position) {
        if (position == 0) {
            // Layout resource ids double as view types, so onCreateDefaultViewHolder can inflate
            // the type it receives directly.
            return R.layout.layout_crm_top_ads;
        }

        return getItem(position).getLayout();
    }

    @Override
    public void onViewAttachedToWindow(BaseViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // Auto-advance runs only while the header is on screen: attaching starts the timer and
        // detaching cancels it.
        if (holder.getItemViewType() == R.layout.layout_crm_top_ads) {
            ((AdsViewHolder) holder).startScroll();
        }
    }

    @Override
    public void onViewDetachedFromWindow(BaseViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        if (holder.getItemViewType() == R.layout.layout_crm_top_ads) {
            ((AdsViewHolder) holder).stopScroll();
        }
    }

    @Override
    public BaseViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        ViewDataBinding binding = null;

        switch (viewType) {
            case R.layout.layout_crm_top_ads:
                // The header uses a plain view holder rather than data binding; every other type
                // gets a CrmViewHolder around its binding.
                adsViewHolder = new AdsViewHolder(getLayoutInflater().inflate(viewType, parent, false), context);
                return adsViewHolder;
            case R.layout.list_crm_work_report_item:
                binding = DataBindingUtil.inflate(getLayoutInflater(), viewType, parent, false);
                break;
            case R.layout.list_crm_customer_related_margin_top_item:
                binding = DataBindingUtil.inflate(getLayoutInflater(), viewType, parent, false);
                break;
            case R.layout.list_crm_customer_related_item:
                binding = DataBindingUtil.inflate(getLayoutInflater(), viewType, parent, false);
                break;
            default:
                binding = DataBindingUtil.inflate(getLayoutInflater(), viewType, parent, false);
                break;
        }
        return new CrmViewHolder(binding);
    }

    @Override
    public void onBindDefaultViewHolder(BaseRecyclerViewAdapter.BaseViewHolder viewHolder, final int position) {
        int itemViewType = viewHolder.getItemViewType();

        if (itemViewType != R.layout.layout_crm_top_ads) {
            ((CrmViewHolder) viewHolder).onBind(this, position);
        } else {
            ((AdsViewHolder) viewHolder).onBind();
        }
    }

    @Override
    public CrmItem getItem(int position) {
        if (position == 0) {
            // Position 0 is the header and has no item, so callers must check the view type before
            // using the result.
            return null;
        } else {
            return super.getItem(position - 1);
        }
    }

    private static class CrmViewHolder extends BaseRecyclerViewAdapter.BaseViewHolder {
        ViewDataBinding binding;

        CrmViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        void onBind(CrmAdapter adapter, int position) {
            CrmItem item = adapter.getItem(position);
            // binding variable ids: 44 icon, 35 name, 58 summary
            binding.setVariable(BR.icon, ContextCompat.getDrawable(itemView.getContext(), item.getIcon()));
            binding.setVariable(BR.name, item.getName());

            if (getItemViewType() == R.layout.list_crm_work_report_item) {
                // Work-report rows show today's day of the month instead of the item's summary,
                // e.g. "7" on the 7th.
                Calendar cal = Calendar.getInstance();
                binding.setVariable(BR.summary, String.valueOf(cal.get(Calendar.DATE)));
            } else {
                binding.setVariable(BR.summary, item.getSummary());
            }
        	// Applies the bindings at once so a recycled row does not briefly show the previous
        	// item's values.
        	binding.executePendingBindings();
        }
    }


    /**
     * Supplies the carousel pages: one image view per page, each showing banner page % banner
     * count and opening the banner's URL on tap.
     */
    private static class AdsAdapter extends PagerAdapter {
        private Context context;
        /**
         * Views are cached by page position and reused when a page is instantiated again. The
         * initial capacity comes from the banner count at creation.
         */
        private SparseArrayCompat<SimpleDraweeView> views = new SparseArrayCompat<SimpleDraweeView>(bannersList.size());

        private AdsAdapter(Context context) {
            this.context = context;
        }

        public int getSize() {
            return bannersList.size();
        }

        @Override
        public int getCount() {
            // With 3 banners, pages 0..4 show banners 0,1,2,0,1. Page 0 repeats page 3 and page 4
            // repeats page 1, which lets finishUpdate swap between them unnoticed.
            return bannersList.size() + 2;
        }

        private AppBanners getItem(int i) {
            return bannersList.get(i);
        }

        @Override
        public SimpleDraweeView instantiateItem(ViewGroup container, final int position) {
            SimpleDraweeView simpleDraweeView = views.get(position);
            if (null == simpleDraweeView) {
                GenericDraweeHierarchy gdh = new GenericDraweeHierarchyBuilder(container.getResources())
                        .setFadeDuration(0)
                        .setActualImageScaleType(ScalingUtils.ScaleType.FIT_CENTER)
                        .build();

                ViewGroup.LayoutParams layoutParams = new ViewPager.LayoutParams();
                simpleDraweeView = new SimpleDraweeView(container.getContext(), gdh);
                simpleDraweeView.setLayoutParams(layoutParams);
                views.put(position, simpleDraweeView);
            }

            // A cached view is removed again in destroyItem, so it has no parent when it is added
            // back here.
            container.addView(simpleDraweeView);

            // For example, page 4 with 3 banners maps to banner 1.
            final int finalPosition = position % bannersList.size();
            String address = "https://files.example/file/read/" + bannersList.get(finalPosition).getId() + "," + bannersList.get(finalPosition).getSecret() + ",common";
        	FrescoUtil.loadImage(Uri.parse(address), simpleDraweeView);
            simpleDraweeView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View clickedView) {
                    NBSActionInstrumentation.onClickEventEnter(clickedView, this);
                    // The banner is looked up at tap time. Banners with a null or empty URL ignore
                    // the tap.
                    String url = bannersList.get(finalPosition).getUrl();
                    if (url != null && !url.isEmpty()) {
                        Intent intent = new Intent(context, MyWebviewActivity.class);
                        intent.putExtra("url", url);
                        context.startActivity(intent);
                    }
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
            return simpleDraweeView;
        }

        @Override
        public void finishUpdate(ViewGroup container) {
            ViewPager viewPager = (ViewPager) container;
            int position = viewPager.getCurrentItem();
            Log.i("CrmViewHolder", "finishUpdate position " + position);
            // jump silently from the extra edge pages back into the real range
            if (position == 0) {
                // With 3 banners, page 0 jumps to page 3 and page 4 jumps to page 1. Each pair
                // shows the same banner, and smooth scrolling is off so the swap is not seen.
                viewPager.setCurrentItem(bannersList.size(), false);
            } else if (position >= getCount() - 1) {
                viewPager.setCurrentItem(1, false);
            }
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Only detaches the view; it stays in the cache for the next instantiateItem at that
            // position.
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }

    /**
     * Header row holder: builds the pager and indicator dots on first bind, sizes the pager to a
     * banner image's aspect ratio, and drives auto-advance and status bar tinting.
     */
    @NBSInstrumented
    public static class AdsViewHolder extends BaseRecyclerViewAdapter.BaseViewHolder {
        Context context;
        ViewPager viewPager;
        TabLayout vIndicator;
        AdsAdapter mAdapter;
        /**
         * Last selected banner index, or -1 before any page has been selected.
         */
        int currentPos = -1;
        private Runnable mAdsRunnable;

        AdsViewHolder(View itemView, Context context) {
            super(itemView);
            this.context = context;
            if (mAdapter != null) {
                mAdapter.notifyDataSetChanged();
            }
            viewPager = (ViewPager) itemView.findViewById(R.id.v_pager);
            vIndicator = (TabLayout) itemView.findViewById(R.id.v_indicator);
            BitmapFactory.Options options = new BitmapFactory.Options();
            // Reads only the drawable's dimensions without allocating pixels. Height is screen
            // width divided by the aspect ratio; for example, a 750x300 image gives 2.5, and a
            // 1080-pixel screen gives 432.
            options.inJustDecodeBounds = true;
            NBSBitmapFactoryInstrumentation.decodeResource(itemView.getResources(), R.drawable.crm_ads_1, options);
            float ratio = (float) options.outWidth / options.outHeight;
            int width = itemView.getResources().getDisplayMetrics().widthPixels;
            viewPager.getLayoutParams().height = (int) (width / ratio);
            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                public void onPageSelected(int position) {
                    NBSActionInstrumentation.onPageSelectedEnter(position, this);
                    // Turns the page into a banner index for the dot and the color. startScroll
                    // restarts the timer, so after any selection the next advance waits a full
                    // period.
                    int currentPosition = position % mAdapter.getSize();
                    vIndicator.getTabAt(currentPosition).select();
                    changeStatusBarColor(currentPosition);
                    startScroll();
                    currentPos = currentPosition;
                    NBSActionInstrumentation.onPageSelectedExit();
                }

                public void onPageScrollStateChanged(int state) {
                    // Any drag or settle cancels auto-advance; it resumes at the next page
                    // selection.
                    if (state != ViewPager.SCROLL_STATE_IDLE) {
                        stopScroll();
                    }
                }
            });
        }

        public void notifyDataSetChange() {
            if (mAdapter != null) {
                // The dots are rebuilt before the pager is notified, so both match the current
                // banner count.
                initIndicator();
                mAdapter.notifyDataSetChanged();
            }
        }

        public void updateStatusBarColor() {
            if (viewPager != null) {
                // The page is turned into a banner index before recoloring.
                changeStatusBarColor(viewPager.getCurrentItem() % mAdapter.getSize());
            }
        }

        /**
         * Takes a banner index, not a pager page. It leaves the status bar as it is when no bitmap
         * comes back. The color is set only from API 21 on.
         */
        private void changeStatusBarColor(final int currentItem) {

            if (mAdapter == null || viewPager == null) {
                return;
            }
            // Fetches the current banner's image from the same id-and-secret address the pager
            // loads. When no bitmap comes back, the method returns before any palette work.
            Bitmap image = new ImageLoader().getImageByAsyncTask("https://files.example/file/read/" + bannersList.get(currentItem).getId() + "," + bannersList.get(currentItem).getSecret() + ",common");
            if (image == null) {
                return;
            }
            Palette.Builder builder = new Palette.Builder(image);
            // Palette analyzes a copy scaled down to about 16 pixels of area, and the vibrant
            // color falls back to colorPrimaryDark.
            builder.resizeBitmapArea(16);
            builder.generate(new Palette.PaletteAsyncListener() {
                public void onGenerated(Palette palette) {
                    int color = palette.getVibrantColor(ContextCompat.getColor(viewPager.getContext(),R.color.colorPrimaryDark));
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        AppUtils.getActivity(viewPager.getContext()).getWindow().setStatusBarColor(color);
                    }
                }
            });
        }

        private void initIndicator() {
            // Clearing first means repeated calls leave exactly one dot per banner.
            vIndicator.removeAllTabs();
            int size = mAdapter.getSize();

            for (int i = 0; i < size; i++) {
                TabLayout.Tab tab = vIndicator.newTab();
                ImageView view = new ImageView(itemView.getContext());
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int) itemView.getResources().getDimension(R.dimen.circle_indicator_width), ViewGroup.LayoutParams.MATCH_PARENT);
                params.gravity = Gravity.TOP;
                view.setLayoutParams(params);
                view.setScaleType(ImageView.ScaleType.CENTER);
                // Lets the selector drawable follow the tab's state, so the selected dot looks
                // different.
                view.setDuplicateParentStateEnabled(true);

                view.setImageResource(R.drawable.selector_crm_ads_indicator);
                tab.setCustomView(view);

                // The custom image's parent is the tab's own view. It gets the side padding that
                // spaces the dots and is disabled, so the dots act only as indicators.
                ViewGroup parent = (ViewGroup) view.getParent();
                parent.setPadding(4, 0, 4, 0);
                parent.setEnabled(false);

                vIndicator.addTab(tab);
            }
        }

        void setAdapter() {
            // Runs only on the first bind; later binds keep the existing pages, and data changes
            // must go through notifyDataSetChange.
            if (mAdapter == null) {
                mAdapter = new AdsAdapter(context);
                viewPager.setAdapter(mAdapter);
                initIndicator();
            }
        }

        void onBind() {
            setAdapter();
        }

        public void startScroll() {
            if (mAdsRunnable == null) {
                mAdsRunnable = new Runnable() {
                    @Override
                    public void run() {
                        int currentItem = viewPager.getCurrentItem();
                        // Advances one banner. For example, with 3 banners page 2 goes to page 3
                        // with animation, while page 3 (banner 0) maps to 1, which is not greater,
                        // so it jumps to page 1 without animation.
                        int position = currentItem % mAdapter.getSize() + 1;
                        if (position == 0) {
                            position = mAdapter.getSize();
                        } else if (position >= mAdapter.getCount() - 1) {
                            position = 1;
                        }

                        viewPager.setCurrentItem(position, currentItem < position);
                    }
                };
            } else {
                // Cancels a pending advance before reposting, so repeated calls keep a single
                // timer.
                itemView.removeCallbacks(mAdsRunnable);
            }

            itemView.postDelayed(mAdsRunnable, AUTO_SCROLL_MILLIS);
        }

        public void stopScroll() {
            if (mAdsRunnable != null) {
                // Nothing needs cancelling before the runnable has been created.
                itemView.removeCallbacks(mAdsRunnable);
            }
        }
    }

    /**
     * Delay in milliseconds between automatic advances; each page selection restarts it.
     */
    private static final int AUTO_SCROLL_MILLIS = 3000;
}
