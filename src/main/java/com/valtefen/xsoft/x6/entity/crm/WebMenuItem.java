package com.valtefen.xsoft.x6.entity.crm;

import java.util.List;

/**
 * A toolbar menu entry a web page asks for: its title and icon, the page or JS callback it runs,
 * and the entries of its sub-menu.
 */
public class WebMenuItem {

    private String title;

    private String icon;

    private String url;

    private String callback;

    private List<WebMenuItem> sub;

    public WebMenuItem() {
    }

    public String getTitle() {
        return title;
    }

    public String getIcon() {
        return icon;
    }

    public String getUrl() {
        return url;
    }

    public String getCallback() {
        return callback;
    }

    public List<WebMenuItem> getSub() {
        return sub;
    }
}
