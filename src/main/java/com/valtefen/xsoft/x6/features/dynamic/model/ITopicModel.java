/*
 * Paged topic access: the full list page by page, or the matches for search text page by page.
 */
package com.valtefen.xsoft.x6.features.dynamic.model;

import com.android.common.mvp.IBaseModel;

/**
 * Lists and searches topics.
 */
public interface ITopicModel extends IBaseModel {
    void loadTopicList(int page);

    void searchTopic(String text, int page);
}
