/*
 * Searches a directory tree on a background AsyncTask for files whose extension matches a filter,
 * and hands the matches back through OnFileListCallback. getFileList keeps only the part of the
 * filter after its last dot. scanSDCard walks the tree recursively and adds a FileInfo for each
 * match to a list owned by the task. onPostExecute passes that list to the callback once the scan
 * has finished.
 */
package com.valtefen.xsoft.x6.features.file.utils;

import android.os.AsyncTask;

import com.valtefen.xsoft.x6.entity.FileInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class GetFileList {

    /**
     * 以下为获取文件监听回调
     */
    public interface OnFileListCallback {
        void SearchFileListInfo(List<FileInfo> fileInfos);
    }

    /**
     * @param path   文件搜索路径，指向起始根路径即可
     * @param filter 文件搜索过滤扩展名，取最后一个"."之后的部分进行匹配
     */
    public static void getFileList(String path, String filter, final OnFileListCallback onFileListCallback) {

        //定义AsyncTask
        AsyncTask<String, String, String> task = new AsyncTask<String, String, String>() {
            // Filled on the background thread by scanSDCard and read only in onPostExecute, which
            // AsyncTask runs after doInBackground returns.
            ArrayList<FileInfo> list = new ArrayList<FileInfo>();

            @Override
            protected String doInBackground(String... params) {
                // Keeps only the text after the last dot, so "*.mp3" and "mp3" both become "mp3";
                // with no dot, lastIndexOf gives -1 and the whole string is kept.
                String filter = params[1].substring(params[1].lastIndexOf(".") + 1);

                //扫描SD卡文件信息
                scanSDCard(new File(params[0]), filter, list);

                return null;
            }

            //线程之后
            @Override
            protected void onPostExecute(String rst) {
                //检索完毕，回调
                onFileListCallback.SearchFileListInfo(list);
            }
        };

        //执行这个AsyncTask
        task.execute(path, filter, "");

    }

    //扫描SD卡文件信息
    private static void scanSDCard(File dir, String filter, ArrayList<FileInfo> list) {
        //文件目录
        if (dir.isDirectory()) {
            // listFiles returns null when a directory can't be listed, and such folders are then
            // skipped instead of scanned.
            File[] files = dir.listFiles();
            if (files != null) {
                for (File file : files) {

                    if (file.isFile()) {
                        String fileName = file.getName();
                        String fileTitle = file.getName();

                        String suffix_name = "";
                        // A name without a dot has no extension, so it is never matched.
                        if (fileName.contains(".")) {
                            //截取后缀名
                            suffix_name = (fileName).substring(fileName.lastIndexOf(".") + 1);
                        } else {
                            continue;
                        }

                        // The comparison ignores case, so "Song.MP3" matches a filter of "mp3";
                        // for "a.tar.gz" only "gz" is compared.
                        if (filter != null && filter.equalsIgnoreCase(suffix_name)) {
                            FileInfo fileInfo = new FileInfo();

                            fileInfo.setFileName(fileTitle);
                            fileInfo.setFilePath(file.getAbsolutePath());

                            list.add(fileInfo);
                        }
                    } else {
                        // Anything that is not a plain file is recursed into; a path that is
                        // neither a directory nor a file adds nothing.
                        scanSDCard(file, filter, list);
                    }
                }
            }
        } else if (dir.isFile()) {

            // Reached only when the starting path is itself a file, which is then checked with the
            // same extension rule.
            String fileName = dir.getName();
            String fileTitle = dir.getName();

            String suffix_name = "";
            if (fileName.contains(".")) {
                //截取后缀名
                suffix_name = (fileName).substring(fileName.lastIndexOf(".") + 1);
            } else {
                return;
            }

            if (filter != null && filter.equalsIgnoreCase(suffix_name)) {
                FileInfo fileInfo = new FileInfo();
                fileInfo.setFileName(fileTitle);
                fileInfo.setFilePath(dir.getAbsolutePath());
                list.add(fileInfo);
            }


        }
    }
}
