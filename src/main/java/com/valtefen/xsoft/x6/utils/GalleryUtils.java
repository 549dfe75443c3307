/*
 * Reads the device's MediaStore into app entities: image lists, video lists with thumbnail paths,
 * and per-bucket album summaries for both kinds. The list and album queries sort rows by
 * DATE_ADDED ascending and then walk the cursor backwards from its last row, so results come out
 * newest first. When an album name is given, images and videos are filtered by bucket display
 * name, and queryAlbum groups rows by that same name. queryByAlbum, queryVideo and queryAlbum
 * catch any exception, print it and return an empty list. getVideo instead closes a cursor that
 * the caller supplies.
 */
package com.valtefen.xsoft.x6.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.valtefen.xsoft.x6.features.photo.entity.Album;
import com.valtefen.xsoft.x6.features.photo.entity.MediaImage;
import com.valtefen.xsoft.x6.features.photo.entity.MediaVideo;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

public class GalleryUtils {
    // 查询本地图片
    public static ArrayList<MediaImage> queryByAlbum(ContentResolver resolver, String albumName) {
        // A count of -1 means no limit, so every image in the album is returned.
        return queryByAlbum(resolver, albumName, -1);
    }

    /**
     * A null album name drops the selection, so this returns the newest count images across all
     * buckets.
     */
    public static ArrayList<MediaImage> queryByAlbum(ContentResolver resolver, int count) {
        return queryByAlbum(resolver, null, count);
    }

    public static ArrayList<MediaImage> loadAll(ContentResolver resolver) {
        return queryByAlbum(resolver, null, -1);
    }

    private static ArrayList<MediaImage> queryByAlbum(ContentResolver resolver, String albumName, int count) {
        StringBuilder queryCondition = null;
        // The selection uses a ? placeholder, so the album name is passed as a bound argument
        // rather than spliced into the SQL text.
        if (albumName != null) { // select * from images where bucket_display_name='xxx'
            queryCondition = new StringBuilder(15);
            queryCondition.append(MediaStore.Images.Media.BUCKET_DISPLAY_NAME).append("=?");
        }
        Cursor cursor = null;
        try {
            cursor = resolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{
                            MediaStore.Images.Media._ID, //0
                            MediaStore.Images.Media.BUCKET_DISPLAY_NAME,  //1
                            MediaStore.Images.Media.DATA, //2
                            MediaStore.Images.Media.DATE_ADDED, //3
                            MediaStore.Images.Media.SIZE //4
                    },
                    queryCondition != null ? queryCondition.toString() : null,
                    queryCondition != null ? new String[]{albumName} : null,
                    MediaStore.Images.Media.DATE_ADDED
            );
            // On a fresh cursor, moveToNext steps to the first row and returns false when there
            // are no rows, so an empty result returns early.
            if (cursor == null || cursor.moveToNext() == false) return new ArrayList<>(0);

            // The capacity is the total row count, which is an upper bound because skipped paths
            // and the count cap can drop rows.
            ArrayList<MediaImage> images = new ArrayList<>(cursor.getCount());
            MediaImage image;
            int columnIndexData = -1;
            String imagePath = null;
            // Walk from newest to oldest
            cursor.moveToLast();
            // Rows with an empty path, or a path that is a directory, are skipped and do not count
            // toward the cap. The loop stops once a positive count is reached or the first row has
            // been read. For example, count 3 over ten rows whose newest row is a directory reads
            // four rows and returns three images.
            do {
                columnIndexData = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                imagePath = cursor.getString(columnIndexData);
                if (!TextUtils.isEmpty(imagePath) && !new File(imagePath).isDirectory()) {
                    image = new MediaImage();

                    image.setSize(cursor.getLong(cursor.getColumnIndex(MediaStore.Images.Media.SIZE)));
                    image.setId(cursor.getInt(cursor.getColumnIndex(MediaStore.Images.Media._ID)));
                    image.setBucketDisplayName(cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_DISPLAY_NAME)));
                    image.setOriginalPath(imagePath);
                    images.add(image);
                }
            } while ((count <= 0 || images.size() < count) && cursor.moveToPrevious());

            cursor.close();
            return images;
        } catch (Exception e) {
            // Any exception during the query or the walk yields the empty list below rather than
            // the images gathered so far.
            e.printStackTrace();
        } finally {
            if (cursor != null) cursor.close();
        }
        return new ArrayList<>(0);
    }


    /**
     * Unlike the image query, there is no count cap and no path filtering: every matching row
     * becomes a MediaVideo, newest first, with its thumbnail path looked up by video id.
     */
    public static ArrayList<MediaVideo> queryVideo(ContentResolver resolver, String albumName) {
        String[] projection = new String[]{
                MediaStore.Video.Media._ID,  //0
                MediaStore.Video.Media.DATA,  //1
                MediaStore.Video.Media.DATE_ADDED,  //2
                MediaStore.Video.Media.DURATION,    //3
                MediaStore.Video.Media.SIZE,    //4
                MediaStore.Video.Media.BUCKET_DISPLAY_NAME
        };
        StringBuilder queryCondition = null;
        if (albumName != null) { // select * from videos where bucket_display_name='xxx'
            queryCondition = new StringBuilder(15);
            queryCondition.append(MediaStore.Video.Media.BUCKET_DISPLAY_NAME).append("=?");
        }
        Cursor cursor = null;
        try {
            cursor = resolver.query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, projection,
                    queryCondition != null ? queryCondition.toString() : null,
                    queryCondition != null ? new String[]{albumName} : null,
                    MediaStore.Video.Media.DATE_ADDED
            );
            if (cursor == null || cursor.moveToNext() == false) return new ArrayList<>(0);

            ArrayList<MediaVideo> videos = new ArrayList<>(cursor.getCount());
            MediaVideo video;
            cursor.moveToLast();
            long id = -1;
            String[] videoProjection = new String[]{
                    MediaStore.Video.Thumbnails.VIDEO_ID, MediaStore.Video.Thumbnails.DATA
            };
            Cursor thumbnail = null;
            do {
                video = new MediaVideo();
                video.setId(cursor.getInt(cursor.getColumnIndex(MediaStore.Video.Media._ID)));
                video.setDuration(cursor.getInt(cursor.getColumnIndex(MediaStore.Video.Media.DURATION)));
                video.setOriginalPath(cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.DATA)));
                video.setSize(cursor.getLong(cursor.getColumnIndex(MediaStore.Video.Media.SIZE)));
                id = cursor.getInt(cursor.getColumnIndex(MediaStore.Video.Media._ID));
                // One thumbnails query runs per video, matched on VIDEO_ID. The thumbnail path
                // stays unset when no row is found.
                thumbnail = resolver.query(MediaStore.Video.Thumbnails.EXTERNAL_CONTENT_URI, videoProjection, MediaStore.Video.Thumbnails.VIDEO_ID + "=?", new String[]{String.valueOf(id)}, null);
                // Generates the thumbnail if it does not exist yet
                Bitmap bitmap = MediaStore.Video.Thumbnails.getThumbnail(resolver, id, MediaStore.Video.Thumbnails.MICRO_KIND, null);
                // Only the side effect of getThumbnail is used. The returned bitmap is recycled at
                // once so its pixels are not held in memory.
                if (bitmap != null) bitmap.recycle();
                if (thumbnail != null) {
                    if (thumbnail.moveToFirst()) {
                        video.setThumbnails(thumbnail.getString(thumbnail.getColumnIndex(MediaStore.Video.Thumbnails.DATA)));
                    }
                    // Each per-video cursor is closed inside the loop, so cursors do not pile up
                    // across many videos.
                    thumbnail.close();
                }
                videos.add(video);
            } while (cursor.moveToPrevious());

            cursor.close();
            return videos;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) cursor.close();
        }
        return new ArrayList<>(0);
    }


    /**
     * The string passed here becomes the name of the leading album that covers every image;
     * queryVideoAlbum does the same for videos.
     */
    public static ArrayList<Album> queryImageAlbum(ContentResolver resolver) {
        return queryImageAlbum(resolver, "所有照片");
    }

    public static ArrayList<Album> queryVideoAlbum(ContentResolver resolver) {
        return queryVideoAlbum(resolver, "所有视频");
    }

    /**
     * The selection is null, so every image is read. Ascending DATE_ADDED order lets queryAlbum
     * walk backwards from the newest row.
     */
    private static ArrayList<Album> queryImageAlbum(ContentResolver resolver, String allName) {
        Cursor cursor = resolver.query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{
                        MediaStore.Images.Media.DATA,  //0
                        MediaStore.Images.Media.BUCKET_DISPLAY_NAME,   //1
                        MediaStore.Images.Media.DATE_ADDED,    //2
                        MediaStore.Images.Media.SIZE    //3
                }, null, null,
                MediaStore.Images.Media.DATE_ADDED + " asc"
        );

        return queryAlbum(cursor, allName);
    }

    /**
     * queryAlbum reads this cursor with the Images column constants, which name the same _data and
     * bucket_display_name columns as the Video ones.
     */
    private static ArrayList<Album> queryVideoAlbum(ContentResolver resolver, String allName) {
        Cursor cursor = resolver.query(
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                new String[]{
                        MediaStore.Video.Media.DATA,  //0
                        MediaStore.Video.Media.BUCKET_DISPLAY_NAME,   //1
                        MediaStore.Video.Media.DATE_ADDED,    //2
                        MediaStore.Video.Media.SIZE    //3
                }, null, null,
                MediaStore.Video.Media.DATE_ADDED + " asc"
        );

        return queryAlbum(cursor, allName);
    }

    /**
     * The result starts with the all-items album, whose query is all, followed by one album per
     * bucket in the order of each bucket's newest item. A null or empty cursor yields just that
     * first album, without setting its count or recent path. For rows oldest to newest A1, B1, A2,
     * the walk meets A2, B1 and A1 and returns all (count 3, recent A2), A (count 2, recent A2)
     * and B (count 1, recent B1).
     */
    private static ArrayList<com.valtefen.xsoft.x6.features.photo.entity.Album> queryAlbum(Cursor cursor, String allName) {
        try {
            ArrayList<Album> albums = new ArrayList<>();
            HashMap<String, Album> registerMap = new HashMap<>();

            Album album = new Album();
            album.setName(allName);
            album.setQuery("all");
            albums.add(album);

            if (cursor == null) return albums;
            if (cursor.moveToNext() == false) return albums;

            cursor.moveToLast();

            // The all album takes the total row count, and takes the newest path from the last row
            // as its cover.
            album.setCount(cursor.getCount());
            album.setRecent(cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA)));
            String albumName;
            Album newAlbum;
            do {
                albumName = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_DISPLAY_NAME));

                // The first row seen for a bucket is its newest, so that row's path becomes the
                // album's recent item, and later rows only raise the count. A null bucket name is
                // a valid HashMap key and gathers into one album.
                if (registerMap.containsKey(albumName) == false) {
                    newAlbum = new Album();
                    newAlbum.setName(albumName);
                    newAlbum.setQuery(albumName);

                    newAlbum.setCount(1);
                    albums.add(newAlbum);
                    registerMap.put(albumName, newAlbum);

                    newAlbum.setRecent(cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA)));

                } else {
                    // Reusing the album variable does no harm, because the all album is already in
                    // the list and is not read through this variable again.
                    album = registerMap.get(albumName);
                    album.setCount(album.getCount() + 1);
                }
            } while (cursor.moveToPrevious());

            cursor.close();
            albums.trimToSize();

            return albums;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) cursor.close();
        }
        return new ArrayList<>(0);
    }

    /**
     * Builds a MediaVideo from the first row of a caller-supplied cursor and takes ownership of
     * it: on a normal return the cursor is closed unless it is null. A null or empty cursor gives
     * null. The thumbnail is generated before the thumbnails table is queried, so a thumbnail
     * created by this call can already be found.
     */
    public static MediaVideo getVideo(ContentResolver resolver, Cursor cursor) {
        if (cursor == null) {
            return null;
        }
        MediaVideo video = null;
        if (cursor.moveToFirst()) {
            video = new MediaVideo();
            int duration = cursor.getInt(cursor.getColumnIndex(MediaStore.Video.Media.DURATION));
            int id = cursor.getInt(cursor.getColumnIndex(MediaStore.Video.Media._ID));
            long size = cursor.getLong(cursor.getColumnIndex(MediaStore.Video.Media.SIZE));
            Bitmap bitmap = MediaStore.Video.Thumbnails.getThumbnail(resolver, id, MediaStore.Video.Thumbnails.MICRO_KIND, null);
            if (bitmap != null) bitmap.recycle();

            String[] videoProjection = new String[]{
                    MediaStore.Video.Thumbnails.VIDEO_ID, MediaStore.Video.Thumbnails.DATA
            };
            Cursor thumbnailCursor = resolver.query(MediaStore.Video.Thumbnails.EXTERNAL_CONTENT_URI, videoProjection,
                    MediaStore.Video.Thumbnails.VIDEO_ID + "=?", new String[]{String.valueOf(id)}, null);

            video.setId(id);
            video.setOriginalPath(cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.DATA)));
            video.setDuration(duration);
            video.setSize(size);
            if (thumbnailCursor != null) {
                if (thumbnailCursor.moveToFirst()) {
                    video.setThumbnails(thumbnailCursor.getString(thumbnailCursor.getColumnIndex(MediaStore.Video.Thumbnails.DATA)));
                }
                thumbnailCursor.close();
            }
        }
        cursor.close();
        return video;
    }

    /**
     * The string is parsed as a Uri and queried directly, so it should be a content Uri the
     * resolver can answer.
     */
    public static MediaImage queryImageByPath(Context context, String path) {
        return queryImageByPath(context, Uri.parse(path));
    }

    /**
     * Reads only the first row and returns null when the cursor is null or empty, or when the path
     * is empty or a directory. Size and date are projected but not copied. Exceptions are not
     * caught here; the finally block only closes the cursor.
     */
    public static MediaImage queryImageByPath(Context context, Uri uri) {
        MediaImage image = null;
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, new String[]{
                            MediaStore.Images.Media._ID, //0
                            MediaStore.Images.Media.BUCKET_DISPLAY_NAME,  //1
                            MediaStore.Images.Media.DATA, //2
                            MediaStore.Images.Media.DATE_ADDED, //3
                            MediaStore.Images.Media.SIZE //4
                    },
                    null,
                    null,
                    null
            );
            if (cursor == null || cursor.moveToFirst() == false) return null;

            int columnIndexData = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
            String imagePath = cursor.getString(columnIndexData);
            if (!TextUtils.isEmpty(imagePath) && !new File(imagePath).isDirectory()) {
                image = new MediaImage();

                image.setId(cursor.getInt(cursor.getColumnIndex(MediaStore.Images.Media._ID)));
                image.setBucketDisplayName(cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_DISPLAY_NAME)));
                image.setOriginalPath(imagePath);
                cursor.close();
            }
        } finally {
            if (cursor != null) cursor.close();
        }
        return image;
    }
}
