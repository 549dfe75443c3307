package com.valtefen.xsoft.x6.features.file.utils;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.annotation.DrawableRes;

import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.entity.FileInfo;
import com.android.common.util.AppDataFile;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Finds a chat's pictures and documents through the media store. A group chat's downloads are kept
 * in the download folder under the group's id, so the chat's own files are those below that
 * folder; when a file is being picked to send, every file of the media store counts.
 * <p>
 * Both lists come newest first as a map: "list" holds the FileInfos and "cate" the day groups
 * (see {@link #getMediaFiles} and {@link #getFileCategory}).
 */
public class FileManager {

    private static final String[] PROJECTION = {MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.DATE_ADDED};

    private static FileManager sInstance;

    public static synchronized FileManager getInstance() {
        if (sInstance == null) {
            sInstance = new FileManager();
        }
        return sInstance;
    }

    /**
     * The pictures; "cate" holds the end index (exclusive) of each day's group but the last.
     */
    public Map<String, Object> getMediaFiles(Context context, Uri uri, boolean isSendFile, String groupId) {
        ArrayList<FileInfo> list = query(context, uri, isSendFile, groupId, false);
        ArrayList<Integer> ends = new ArrayList<>();
        for (int i = 1; i < list.size(); i++) {
            if (!list.get(i).getAddTimeStr().equals(list.get(i - 1).getAddTimeStr())) {
                ends.add(i);
            }
        }
        return result(list, ends);
    }

    /**
     * The documents (word, excel, ppt, pdf, txt); "cate" holds the start index of each day's group.
     */
    public Map<String, Object> getFileCategory(Uri uri, Context context, boolean isSendFile, String groupId) {
        ArrayList<FileInfo> list = query(context, uri, isSendFile, groupId, true);
        ArrayList<Integer> starts = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            if (i == 0 || !list.get(i).getAddTimeStr().equals(list.get(i - 1).getAddTimeStr())) {
                starts.add(i);
            }
        }
        return result(list, starts);
    }

    /**
     * The kind of document a file format (extension without the dot) names, or null.
     */
    public FileInfo.MimeType getMimeType(String format) {
        if (format == null) {
            return null;
        }
        switch (format.toLowerCase(Locale.US)) {
            case "doc":
            case "docx":
                return FileInfo.MimeType.WORD;
            case "xls":
            case "xlsx":
                return FileInfo.MimeType.EXCEL;
            case "ppt":
            case "pptx":
                return FileInfo.MimeType.PPT;
            case "pdf":
                return FileInfo.MimeType.PDF;
            case "txt":
                return FileInfo.MimeType.TXT;
            default:
                return null;
        }
    }

    @DrawableRes
    public int getMimeDrawable(FileInfo.MimeType type) {
        switch (type) {
            case WORD:
                return R.drawable.ic_word;
            case EXCEL:
                return R.drawable.ic_excel;
            case PPT:
                return R.drawable.ic_ppt;
            case PDF:
                return R.drawable.ic_pdf;
            default:
                return R.drawable.ic_txt;
        }
    }

    /**
     * Asks the media scanner to add a file, so the lists above find it.
     */
    public void scanFileAsync(Context context, String filePath) {
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(filePath))));
    }

    private ArrayList<FileInfo> query(Context context, Uri uri, boolean isSendFile, String groupId, boolean documents) {
        ArrayList<FileInfo> list = new ArrayList<>();
        String selection = null;
        String[] selectionArgs = null;
        if (!isSendFile) {
            selection = MediaStore.MediaColumns.DATA + " LIKE ?";
            selectionArgs = new String[]{new File(AppDataFile.getDownloadFile(), groupId).getAbsolutePath() + "/%"};
        }
        Cursor cursor = context.getContentResolver().query(uri, PROJECTION, selection, selectionArgs,
                MediaStore.MediaColumns.DATE_ADDED + " DESC");
        if (cursor == null) {
            return list;
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        try {
            while (cursor.moveToNext()) {
                String path = cursor.getString(0);
                if (path == null) {
                    continue;
                }
                FileInfo.MimeType type = getMimeType(FileUtil.getFileFormat(path));
                if (documents && type == null) {
                    continue;
                }
                FileInfo info = new FileInfo();
                info.setFilePath(path);
                info.setFileName(new File(path).getName());
                info.setAddTimeStr(format.format(new Date(cursor.getLong(1) * 1000)));
                if (type != null) {
                    info.setLogo(getMimeDrawable(type));
                }
                list.add(info);
            }
        } finally {
            cursor.close();
        }
        return list;
    }

    private static Map<String, Object> result(ArrayList<FileInfo> list, ArrayList<Integer> indexes) {
        int[] cate = new int[indexes.size()];
        for (int i = 0; i < cate.length; i++) {
            cate[i] = indexes.get(i);
        }
        Map<String, Object> result = new HashMap<>(2);
        result.put("list", list);
        result.put("cate", cate);
        return result;
    }
}
