/*
 * Merges the employee and friend-list callbacks so that one view can receive both.
 */
package com.valtefen.xsoft.x6.features.contacts.ui.i;

public interface IContactsListView  extends IEmployeeView,IFriendsListView{
}
