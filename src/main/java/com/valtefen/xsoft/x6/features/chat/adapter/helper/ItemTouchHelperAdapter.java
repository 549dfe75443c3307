package com.valtefen.xsoft.x6.features.chat.adapter.helper;

/**
 * An adapter whose rows the user can drag to a new place.
 */
public interface ItemTouchHelperAdapter {

    void onItemMove(int fromPosition, int toPosition);
}
