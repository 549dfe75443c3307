/*
 * Static helpers that point Fresco DraweeViews at images: avatars and group pictures from the
 * server's pic download endpoint, arbitrary Uris, Android resources, animated images and a
 * zoomable full-size view. Most methods build an ImageRequest, which may be resized or allowed to
 * go to the network, wrap it in a controller from Fresco.newDraweeControllerBuilder and install
 * that controller on the view. The view's current controller is passed in as the old one.
 * getImageUri builds the address that both the avatar loaders and getCacheFile use, so the
 * disk-cache lookup uses the same string the download was requested with. Fresco has to be
 * initialized before any of these is called.
 */
package com.valtefen.xsoft.x6.utils;

import android.net.Uri;
import android.text.TextUtils;

import com.valtefen.xsoft.x6.AppConstants;
import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.widget.CircleProgressBarDrawable;
import com.android.common.views.zoomable.DoubleTapZoomableController;
import com.android.common.views.zoomable.ZoomableDraweeView;
import com.facebook.binaryresource.FileBinaryResource;
import com.facebook.cache.common.SimpleCacheKey;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.DraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.core.ImagePipelineFactory;
import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

import java.io.File;

import okhttp3.HttpUrl;

public class FrescoUtil {
    /**
     * The placeholder and the failure image are set to the same drawable, chosen by gender: an
     * empty gender picks ic_not_avatar and any non-empty value picks ic_avatar_women. A zero fade
     * duration lets the downloaded picture replace the placeholder without a cross-fade. An empty
     * id yields a null Uri, so the controller has nothing to fetch.
     */
    public static void loadAvatar(String id, String gender, DraweeView<GenericDraweeHierarchy> draweeView, String type) {
        int draw = TextUtils.isEmpty(gender) ? R.drawable.ic_not_avatar : R.drawable.ic_avatar_women;

        GenericDraweeHierarchy hierarchy = draweeView.getHierarchy();
        hierarchy.setFailureImage(draw);
        hierarchy.setFadeDuration(0);
        hierarchy.setPlaceholderImage(draw);

        Uri uri = TextUtils.isEmpty(id) ? null : getImageUri(id, type);
        loadImage(uri, draweeView);
    }

    /**
     * Follows the same pattern as loadAvatar, but with a fixed worker drawable and a
     * caller-supplied absolute URL instead of an id routed through getImageUri.
     */
    public static void loadWorkerAvatar(String url, DraweeView<GenericDraweeHierarchy> draweeView) {
        GenericDraweeHierarchy hierarchy = draweeView.getHierarchy();
        hierarchy.setFailureImage(R.drawable.ic_avatar_worker);
        hierarchy.setFadeDuration(0);
        hierarchy.setPlaceholderImage(R.drawable.ic_avatar_worker);

        Uri uri = TextUtils.isEmpty(url) ? null : Uri.parse(url);
        loadImage(uri, draweeView);
    }

    public static void loadOriginalAvatar(String id, String gender, DraweeView<GenericDraweeHierarchy> draweeView) {
        loadAvatar(id, gender, draweeView, "img");
    }

    public static void loadThumbAvatar(String id, String gender, DraweeView<GenericDraweeHierarchy> draweeView) {
        loadAvatar(id, gender, draweeView, "img");
    }

    /**
     * Unlike the gender overload, this leaves the hierarchy untouched, so any placeholder or
     * failure image set in the layout or by an earlier call stays in effect.
     */
    public static void loadAvatar(String id, DraweeView<GenericDraweeHierarchy> draweeView) {
        Uri uri = TextUtils.isEmpty(id) ? null : getImageUri(id, "img");
        loadImage(uri, draweeView);
    }

    public static void loadGroupAvatar(String id, DraweeView<GenericDraweeHierarchy> draweeView) {
        Uri uri = TextUtils.isEmpty(id) ? null : getImageUri(id, "group");
        loadImage(uri, draweeView);
    }

    /**
     * addPathSegments splits id on slashes, and the empty segment left by the trailing slash of
     * the fixed path is replaced by the first id segment. For example, id abc with type img gives
     * the base URL followed by api/pic/download/abc?type=img.
     */
    public static Uri getImageUri(String id, String type) {
        HttpUrl httpUrl = AppConstants.HttpConfig.BASE_HTTP_URL.newBuilder().addPathSegments("api/pic/download/").addPathSegments(id)
                .addQueryParameter("type", type).build();
        return Uri.parse(httpUrl.toString());
    }

    public static void loadImage(Uri uri, DraweeView draweeView) {
        // setOldController lets Fresco reuse the controller already attached to the view rather
        // than allocate a new one. Tap-to-retry lets a failed load be restarted by tapping the
        // view.
        DraweeController newController = Fresco.newDraweeControllerBuilder()
                .setUri(uri)
                .setTapToRetryEnabled(true)
                .setOldController(draweeView.getController())
                .build();
        draweeView.setController(newController);
    }

    public static void loadZoomableImage(Uri uri, ZoomableDraweeView zoomableDraweeView) {
        // Decoding is capped near 1920 by 1920 pixels, so a large photo is not decoded at full
        // resolution. FULL_FETCH as the lowest permitted level lets the request go all the way to
        // the network.
        ImageRequest request = ImageRequestBuilder.newBuilderWithSource(uri)
                .setResizeOptions(new ResizeOptions(1920, 1920))
                .setLowestPermittedRequestLevel(ImageRequest.RequestLevel.FULL_FETCH)
                .build();

        // Each call installs a fresh double-tap zoom controller, so zoom state from a previous
        // image is not carried over, and it caps the scale at six times.
        DoubleTapZoomableController zoomableController = DoubleTapZoomableController.newInstance(zoomableDraweeView.getContext());
        zoomableController.setMaxScaleFactor(6.0f);
        zoomableController.setEnabled(true);
        zoomableDraweeView.setZoomableController(zoomableController);

        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setImageRequest(request)
                .build();

        // Show a progress indicator only when the image is not yet in the disk cache
        FileBinaryResource resource = (FileBinaryResource) Fresco.getImagePipelineFactory().getMainFileCache().getResource(new SimpleCacheKey(uri.toString()));
        // A null resource and a cache entry whose file no longer exists both count as not cached.
        if (resource == null || !resource.getFile().exists()) {
            zoomableDraweeView.getHierarchy().setProgressBarImage(new CircleProgressBarDrawable());
        }

        zoomableDraweeView.setController(controller);
    }

    /**
     * Evicting the Uri from Fresco's caches first forces a fresh fetch, so content that changed
     * under the same address is reloaded. Progressive rendering lets partial JPEG scans appear
     * while the download runs, and the listener receives this controller's load callbacks.
     */
    public static void loadNotCacheImage(Uri uri, DraweeView draweeView, ControllerListener<? super ImageInfo> listener) {

        ImagePipelineFactory.getInstance().getImagePipeline().evictFromCache(uri);
        ImageRequest request = ImageRequestBuilder.newBuilderWithSource(uri)
                .setProgressiveRenderingEnabled(true)
                .build();

        PipelineDraweeControllerBuilder builder = Fresco.newDraweeControllerBuilder();
        builder.setImageRequest(request)
                .setControllerListener(listener)
                .setOldController(draweeView.getController());
        draweeView.setController(builder.build());
    }

    /**
     * ResizeOptions asks the pipeline to decode closer to width by height, which saves memory for
     * small views. Unlike the Uri-only overload, no tap-to-retry is configured.
     */
    public static void loadImage(Uri uri, DraweeView draweeView, int width, int height) {
        ImageRequest request = ImageRequestBuilder.newBuilderWithSource(uri).setResizeOptions(new ResizeOptions(width, height))
                .setLowestPermittedRequestLevel(ImageRequest.RequestLevel.FULL_FETCH)
                .build();

        DraweeController newController = Fresco.newDraweeControllerBuilder()
                .setImageRequest(request)
                .setOldController(draweeView.getController())
                .build();
        draweeView.setController(newController);
    }

    public static void loadImageResourceId(int resourceId, DraweeView draweeView) {
        // newBuilderWithResourceId turns the resource id into a res Uri, so bundled drawables go
        // through the same pipeline and caches as network images.
        ImageRequest request = ImageRequestBuilder.newBuilderWithResourceId(resourceId).setLowestPermittedRequestLevel(ImageRequest.RequestLevel.FULL_FETCH).build();
        DraweeController newController = Fresco.newDraweeControllerBuilder()
                .setImageRequest(request)
                .setOldController(draweeView.getController())
                .build();
        draweeView.setController(newController);
    }

    public static void loadImageResourceId(int resourceId, DraweeView draweeView, int width, int height) {
        ImageRequest request = ImageRequestBuilder.newBuilderWithResourceId(resourceId)
                .setResizeOptions(new ResizeOptions(width, height))
                .setLowestPermittedRequestLevel(ImageRequest.RequestLevel.FULL_FETCH)
                .build();
        DraweeController newController = Fresco.newDraweeControllerBuilder()
                .setImageRequest(request)
                .setOldController(draweeView.getController())
                .build();
        draweeView.setController(newController);
    }

    /**
     * Combines the resize options of the width and height overload with a caller listener that
     * receives this request's submit, success and failure callbacks.
     */
    public static void loadImage(Uri uri, DraweeView draweeView, ControllerListener<? super ImageInfo> listener, int width, int height) {
        ImageRequest request = ImageRequestBuilder.newBuilderWithSource(uri).setResizeOptions(new ResizeOptions(width, height))
                .setLowestPermittedRequestLevel(ImageRequest.RequestLevel.FULL_FETCH)
                .build();

        PipelineDraweeControllerBuilder builder = Fresco.newDraweeControllerBuilder();
        builder.setImageRequest(request)
                .setControllerListener(listener)
                .setOldController(draweeView.getController());
        draweeView.setController(builder.build());
    }

    public static void loadGif(Uri uri, DraweeView draweeView, ControllerListener<? super ImageInfo> listener) {
        ImageRequest request = ImageRequestBuilder.newBuilderWithSource(uri).setLowestPermittedRequestLevel(ImageRequest.RequestLevel.FULL_FETCH).build();
        PipelineDraweeControllerBuilder builder = Fresco.newDraweeControllerBuilder().setImageRequest(request);
        builder.setControllerListener(listener);

        // Auto-play starts an animated image such as a GIF as soon as it is ready, so the caller
        // does not have to start the animation from the listener.
        builder.setAutoPlayAnimations(true);
        builder.setOldController(draweeView.getController());
        draweeView.setController(builder.build());
    }

    public static void loadLocalImage(Uri uri, DraweeView draweeView, int width, int height) {
        ImageRequest request = ImageRequestBuilder.newBuilderWithSource(uri).setResizeOptions(new ResizeOptions(width, height))
                .build();

        DraweeController newController = Fresco.newDraweeControllerBuilder()
                .setImageRequest(request)
                .setOldController(draweeView.getController())
                .build();
        draweeView.setController(newController);
    }

    public static void loadImage(Uri uri, DraweeView draweeView, ControllerListener<? super ImageInfo> listener) {
        ImageRequest request = ImageRequestBuilder.newBuilderWithSource(uri).setLowestPermittedRequestLevel(ImageRequest.RequestLevel.FULL_FETCH).build();

        PipelineDraweeControllerBuilder builder = Fresco.newDraweeControllerBuilder().setImageRequest(request);
        builder.setControllerListener(listener)
                .setOldController(draweeView.getController());
        draweeView.setController(builder.build());
    }

    /**
     * Looks up the main disk cache under the key that getImageUri produces for the same id and
     * type. It returns the backing file, or null when that image is not cached.
     */
    public static File getCacheFile(String id, String type) {
        FileBinaryResource resource = (FileBinaryResource) Fresco.getImagePipelineFactory().getMainFileCache().getResource(new SimpleCacheKey(getImageUri(id, type).toString()));
        return resource == null ? null : resource.getFile();
    }

    /**
     * Returns Uri.EMPTY rather than null for an empty path. Otherwise the path is appended to
     * BASE_HTTP_URL as segments with no query, so a/b.jpg becomes the base URL followed by
     * a/b.jpg.
     */
    public static Uri getUri(String imagePath) {
        if (TextUtils.isEmpty(imagePath))
            return Uri.EMPTY;
        HttpUrl imageUrl = AppConstants.HttpConfig.BASE_HTTP_URL.newBuilder().addPathSegments(imagePath).build();
        return Uri.parse(imageUrl.toString());
    }
}
