package com.valtefen.xsoft.x6.listener;

import android.view.View;

/**
 * Click handler that layouts bind as their onClick (or click) variable. The bindings forward each
 * bound view's click to it, so one handler serves every clickable view of a layout and tells them
 * apart by view id.
 */
public interface ClickHandlers {
    void onClick(View view);
}
