package com.valtefen.xsoft.x6.listener;

/**
 * Marks an object that a web page reaches as window.app through addJavascriptInterface.
 */
public interface OnJsListener {
}
